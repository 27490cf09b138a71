/*
 * Chooses one of the text editor view model's flows by variant and collects it into a block that
 * carries the fragment and that variant.
 */
package unnamed

import com.mengniu.files.viewer.text.TextEditorFragment

// 收集视图模型中的状态流，collect 不会正常返回
internal suspend fun collectTextEditorState(fragment: TextEditorFragment, variant: Int) {
    when (variant) {
        0 -> fragment.getViewModel().editorState.collect(TextEditorCollectorBlock(fragment, 0))
        1 -> fragment.getViewModel().contentState.collect(TextEditorCollectorBlock(fragment, 1))
        2 -> fragment.getViewModel().loadStateHolder.flow.collect(TextEditorCollectorBlock(fragment, 2))
        // Variants 0 and 3 collect the same editorState flow and differ only in the block's
        // variant.
        3 -> fragment.getViewModel().editorState.collect(TextEditorCollectorBlock(fragment, 3))
        else -> fragment.getViewModel().saveStateHolder.flow.collect(TextEditorCollectorBlock(fragment, 4))
    }
}
