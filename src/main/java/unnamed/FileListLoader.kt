/*
 * Loads files on the IO dispatcher. Only while the fragment is still added, it shows the status
 * view when no files came back, or binds one thumbnail item per file into the container.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import java.io.File

import kotlinx.coroutines.withContext

internal suspend fun loadFileList(viewModel: HomeFragment, statusView: TextView, container: LinearLayout, variant: Int) {
    var files: List<File> = FileListDefaults.EMPTY

    try {
        // A failed load is swallowed and leaves the empty default, so the user sees the status
        // view.
        files = withContext(DispatcherSet.io, FileListLoadBlock(viewModel, null, variant))
    } catch (e: Exception) {
        // 加载失败时沿用空列表
    }

    if (viewModel.isAdded()) {
        if (files.isEmpty()) {
            statusView.visibility = View.VISIBLE
        } else {
            for (file in files) {
                val axisDim = when (variant) {
                    0 -> 98
                    else -> 124
                }
                HomeFragment.bindThumbnailItem(viewModel, container, file, axisDim)
            }
        }
    }
}
