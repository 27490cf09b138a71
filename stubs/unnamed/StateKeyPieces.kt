// Stands in for a library's metadata-map builder (unidentified R8 classes): keys that hold one value or repeat, the
// builder's single and repeated value maps, and its policies, kept by kind.
package unnamed

class KeyState(@JvmField val repeating: Boolean)

class KeyStateBuilder {
    @JvmField
    var policy: StateMergePolicy? = null

    @JvmField
    val singleValues: MutableMap<KeyState, Any?> = LinkedHashMap()

    @JvmField
    val repeatedValues: MutableMap<KeyState, Any?> = LinkedHashMap()

    companion object {
        /** The value of a key set without one. */
        @JvmField
        val EMPTY_VALUE: Any = Any()

        /** The values of a repeating key before any is added. */
        @JvmField
        val EMPTY_VALUES: List<Any?> = emptyList()
    }
}

class StatePolicy(@JvmField val kind: Int)

class StateMergePolicy(@JvmField val kind: Int)
