/*
 * Each instance is fixed to one kind, so one collector serves one flow. Kinds 0 and 1 cast the
 * value and throw ClassCastException on another type, and kind 3 ignores the value. Any kind
 * outside 0 to 3 is handled as a save state.
 */
package unnamed

import com.mengniu.files.viewer.text.TextEditorFragment
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the text editor does with each value of a view-model flow, by kind: 0 shows the charset, 1 puts the text
 * read into the editor, 2 shows loading and its error, 3 checks the charset in the menu, 4 tells of a save.
 */
class TextEditorCollectorBlock(private val fragment: TextEditorFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> fragment.onCharsetChanged(value as Charset?)
            1 -> fragment.onTextLoaded(value as String?)
            2 -> fragment.onLoadState(value)
            3 -> fragment.requireActivity().invalidateOptionsMenu()
            else -> fragment.onSaveState(value)
        }
    }
}
