// Stands in for FirebaseApp and the Firebase Sessions component: no app is initialized, so nothing is read or sent.
package unnamed

class ComponentApp private constructor() {
    val components: ComponentRegistry = ComponentRegistry()

    fun checkNotDeleted() {
    }

    companion object {
        @JvmStatic
        fun getInstance(): ComponentApp = throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}

class ComponentRegistry {
    /**
     * Always null here, whereas FirebaseApp.get(Class) returns the component registered for that
     * type.
     */
    fun get(type: Class<*>): Any? = null
}

interface SessionsComponent

class SessionsComponentImpl : SessionsComponent {
    val sharedSessionRepositoryProvider: java.util.function.Supplier<SharedSessionRepository> =
        java.util.function.Supplier { SharedSessionRepository() }
}

class SharedSessionRepository {
    val enabled: Boolean = false

    fun refresh() {
    }
}
