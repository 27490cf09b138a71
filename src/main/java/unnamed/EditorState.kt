/*
 * Coordinates loading and saving one file's text. reload launches a load on the scope. loadText
 * reads bytes on IO, picks a charset, decodes on Default, then publishes the charset, the text and
 * DONE. save encodes on Default, writes on IO and publishes its own state. Each state flow holds
 * null, RUNNING, DONE or the caught exception.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets
import java.util.function.Supplier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The text editor's view model for one file: the charset the text is read and written in (editorState), the text as
 * read (contentState), and the states of loading and saving (a marker while running, DONE, or the error).
 */
class EditorState(@JvmField val path: ContentUri) {
    @JvmField val editorState = MutableStateFlow<Charset?>(null)
    /**
     * The supplier reads editorState at each call, so a holder sees a charset change made after it
     * was taken.
     */
    @JvmField val charsetProvider = Supplier<Charset?> { editorState.value }
    @JvmField val contentState = MutableStateFlow<String?>(null)
    @JvmField val loadStateHolder = TaskFlow()
    @JvmField val saveStateHolder = TaskFlow()
    @JvmField var collectJob: Job? = null
    @JvmField var observeJob: Job? = null
    @JvmField var textChanged = false
    /**
     * charsetChosen stays true once set, so every later reload keeps the user's charset instead of
     * detecting one.
     */
    private var charsetChosen = false
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later reloads and saves
     * can still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + IntentHelper.MAIN)

    class TaskFlow {
        @JvmField val flow = MutableStateFlow<Any?>(null)
    }

    /** Reads the file again (FragmentCoroutine 16), dropping a load or save still running. */
    fun reload() {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = FragmentCoroutine(this, null, 16) as suspend CoroutineScope.() -> Unit)
    }

    /** Reads the file again in the charset the user chose. */
    fun chooseCharset(charset: Charset) {
        // The flag and the charset are set before reload, so the load it starts sees the user's
        // choice.
        charsetChosen = true
        editorState.value = charset
        reload()
    }

    /** StateWatcher's body: reads the bytes, takes the chosen charset or detects one, and decodes (FragmentCoroutine 15). */
    suspend fun loadText() {
        loadStateHolder.flow.value = RUNNING
        try {
            val content = withContext(Dispatchers.IO) { LoadedContent(FileIo.readAllBytes(path)) }
            // The !! holds because chooseCharset sets the charset together with the flag.
            val charset = if (charsetChosen) editorState.value!! else detectCharset(content.data)
            @Suppress("UNCHECKED_CAST")
            val text = withContext(Dispatchers.Default,
                FragmentCoroutine(content, charset, null, 15) as suspend CoroutineScope.() -> String)
            // Charset and text are published only after decoding succeeds, so a failed load keeps
            // the previous text in contentState.
            editorState.value = charset
            textChanged = false
            contentState.value = text
            loadStateHolder.flow.value = DONE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loadStateHolder.flow.value = e
        }
    }

    /** Writes the text in the current charset (FragmentCoroutine 17). */
    fun save(text: String) {
        // A save still running is cancelled before the new one starts, so an older text's write is
        // dropped if it has not finished.
        collectJob?.cancel()
        collectJob = scope.launch {
            saveStateHolder.flow.value = RUNNING
            try {
                @Suppress("UNCHECKED_CAST")
                val bytes = withContext(Dispatchers.Default,
                    FragmentCoroutine(text, this@EditorState, null, 17) as suspend CoroutineScope.() -> ByteArray)
                // use closes the stream even when write throws, and the exception then reaches the
                // catch below as a failed save.
                withContext(Dispatchers.IO) { FileIo.newOutputStream(path).use { it.write(bytes) } }
                // textChanged is cleared only after the write returns, so a failed save leaves it
                // as it was.
                textChanged = false
                saveStateHolder.flow.value = DONE
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                saveStateHolder.flow.value = e
            }
        }
    }

    companion object {
        /**
         * RUNNING and DONE are compared by identity, and each is a new Any, so no other value can
         * match them.
         */
        @JvmField val RUNNING = Any()
        @JvmField val DONE = Any()
        /** The charsets the editor offers to read a file in. */
        @JvmField val CHARSETS = listOf("UTF-8", "GBK", "GB18030", "UTF-16", "ISO-8859-1")

        /** UTF-8 when the bytes are valid UTF-8, else GBK. */
        @JvmStatic
        fun detectCharset(bytes: ByteArray): Charset {
            return try {
                // REPORT on both makes decode throw instead of substituting, so any invalid
                // sequence means GBK. Bytes C3 A9 decode and give UTF-8, a lone trailing C3 gives
                // GBK, and empty input gives UTF-8.
                StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes))
                StandardCharsets.UTF_8
            } catch (e: CharacterCodingException) {
                Charset.forName("GBK")
            }
        }
    }
}
