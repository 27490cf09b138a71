/*
 * Holds the coroutine work behind a server edit model. invoke casts argument to the type that the
 * chosen connect routine needs. Each routine moves one state holder of the model from ErrorResult
 * through LoadingResult to a result, and only whether the blocking call throws decides success or
 * failure. runJobScoped runs a block on a pausing dispatcher that is tied to the caller's Job
 * through a state controller. fetchJson sends an HTTPS GET and passes either a parsed JSON object
 * or a message to one of two callbacks.
 */
package unnamed

import com.mengniu.files.storage.FtpServer
import com.mengniu.files.storage.ServerEditViewModel
import com.mengniu.files.storage.SftpServer
import com.mengniu.files.storage.SmbServer
import com.mengniu.files.storage.WebDavServer

import java.io.BufferedReader
import java.io.InputStreamReader

import javax.net.ssl.HttpsURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Each connect method runs only from an ErrorResult state. It shows LoadingResult, runs blocking
 * work on the IO dispatcher where cancellation interrupts the thread, then stores SuccessResult or
 * ActionFailedResult.
 */
class ServerConnectCoroutine(
    val model: Any?,
    val argument: Any?,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    // The case runs the connect method of its index on the model and the argument.
    override suspend fun invoke(scope: CoroutineScope) {
        val model = model as ServerEditViewModel
        // Any kind outside 0 to 5 throws, and an argument of the wrong type fails its cast with
        // ClassCastException before any state changes.
        when (kind) {
            0 -> connectFtp(model, argument as FtpServer)
            1 -> connectSftp(model, argument as SftpServer)
            2 -> connectContentUri(model, argument as ContentUri)
            3 -> connectSmb(model, argument as SmbServer)
            4 -> connectWebDav(model, argument as WebDavServer)
            5 -> connectFileStore(model, argument as FileStoreConfig)
            else -> throw IllegalStateException("kind $kind")
        }
    }

    suspend fun connectFtp(model: ServerEditViewModel, server: FtpServer) {
        val state = model.stateFlow
        // as? yields null for every state that is not an ErrorResult, including LoadingResult, so
        // a second request made while one is running stops at this check.
        val current = (state.value as? ErrorResult)
        if (current == null) {
            // If Checks.fail returns, the method returns without touching the state.
            Checks.fail("Check failed.")
            return
        }
        state.value = LoadingResult(server)
        val result: EditResult = try {
            // The value returned by the blocking call is discarded; only whether it throws matters
            // here.
            runInterruptible(Dispatchers.IO, NotifierCallback(7, server))
            SuccessResult(server, Unit)
        } catch (e: Exception) {
            // CancellationException is also an Exception, so cancellation during the blocking work
            // is stored as an ActionFailedResult rather than propagated.
            ActionFailedResult(server, e)
        }
        state.value = result
    }

    suspend fun connectSftp(model: ServerEditViewModel, server: SftpServer) {
        val state = model.stateFlow
        val current = (state.value as? ErrorResult)
        if (current == null) {
            Checks.fail("Check failed.")
            return
        }
        state.value = LoadingResult(server)
        val result: EditResult = try {
            runInterruptible(Dispatchers.IO, NotifierCallback(8, server))
            SuccessResult(server, Unit)
        } catch (e: Exception) {
            ActionFailedResult(server, e)
        }
        state.value = result
    }

    suspend fun connectContentUri(model: ServerEditViewModel, uri: ContentUri) {
        // Unlike the other routines, this one uses loadState, and the loader's return value is
        // kept in the SuccessResult.
        val state = model.loadState
        val current = (state.value as? ErrorResult)
        if (current == null) {
            Checks.fail("Check failed.")
            return
        }
        state.value = LoadingResult(uri)
        val result: EditResult = try {
            val s = runInterruptible(Dispatchers.IO, ContentUriLoader(uri, 0))
            SuccessResult(uri, s)
        } catch (e: Exception) {
            ActionFailedResult(uri, e)
        }
        state.value = result
    }

    suspend fun connectSmb(model: ServerEditViewModel, server: SmbServer) {
        val state = model.stateFlow
        val current = (state.value as? ErrorResult)
        if (current == null) {
            Checks.fail("Check failed.")
            return
        }
        state.value = LoadingResult(server)
        val result: EditResult = try {
            runInterruptible(Dispatchers.IO, NotifierCallback(9, server))
            SuccessResult(server, Unit)
        } catch (e: Exception) {
            ActionFailedResult(server, e)
        }
        state.value = result
    }

    suspend fun connectWebDav(model: ServerEditViewModel, server: WebDavServer) {
        val state = model.stateFlow
        val current = (state.value as? ErrorResult)
        if (current == null) {
            Checks.fail("Check failed.")
            return
        }
        state.value = LoadingResult(server)
        val result: EditResult = try {
            runInterruptible(Dispatchers.IO, NotifierCallback(10, server))
            SuccessResult(server, Unit)
        } catch (e: Exception) {
            ActionFailedResult(server, e)
        }
        state.value = result
    }

    suspend fun connectFileStore(model: ServerEditViewModel, config: FileStoreConfig) {
        val state = model.stateFlow
        val current = (state.value as? ErrorResult)
        if (current == null) {
            Checks.fail("Check failed.")
            return
        }
        state.value = LoadingResult(config)
        val result: EditResult = try {
            runInterruptible(Dispatchers.IO, FileStoreConnector(config, 0))
            SuccessResult(config, Unit)
        } catch (e: Exception) {
            ActionFailedResult(config, e)
        }
        state.value = result
    }

    suspend fun runJobScoped(scope: CoroutineScope, logSink: LifecycleRegistry, server: LifecycleState, invoker: Function2<Any?, Any?, Any?>): Any? {
        // The Job is handed to StateController, so a scope without one fails the check and null is
        // returned if fail returns.
        val job = scope.coroutineContext[Job]
        if (job == null) {
            Checks.fail("when[State] methods should have a parent job")
            return null
        }
        val dispatcher = PausingQueueDispatcher()
        // Created before the block starts and finished in the finally block, so finish runs
        // whether the block returns, throws or is cancelled.
        val controller = StateController(logSink, server, dispatcher.queue, job)
        return try {
            // The block runs on the pausing dispatcher, and its value becomes the result of
            // runJobScoped.
            withContext(dispatcher, invoker as suspend CoroutineScope.() -> Any?)
        } finally {
            controller.finish()
        }
    }

    suspend fun fetchJson(fetcher: ConfigFetcher, headers: Map<*, *>, onSuccess: JsonCallback, onFailure: MessageCallback) {
        try {
            val url = ConfigFetcher.endpointUrl(fetcher)
            // A URL that does not use https fails this cast, and the ClassCastException reaches
            // onFailure through the catch below.
            val connection = url.openConnection() as HttpsURLConnection
            connection.setRequestMethod("GET")
            connection.setRequestProperty("Accept", "application/json")
            // Caller headers are set after Accept, so an Accept key in headers replaces it; a key
            // or value that is not a String throws and goes to onFailure.
            headers.entries.forEach { (key, value) ->
                connection.setRequestProperty(key as String, value as String)
            }
            // Reading the response code sends the request, so network errors surface from this
            // call.
            val responseCode = connection.getResponseCode()
            // Only 200 counts as success; any other code, such as 204, produces "Bad response
            // code: 204".
            if (responseCode == 200) {
                val inputStream = connection.getInputStream()
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val result = StringBuilder()
                var line: String?
                do {
                    line = bufferedReader.readLine()
                    // readLine drops line terminators, so the lines are joined without newlines,
                    // which JSON parsing does not need.
                    line?.let(result::append)
                } while (line != null)
                bufferedReader.close()
                inputStream.close()
                // A body that is not a JSON object throws JSONException, which is caught below and
                // reported through onFailure.
                val jsonObject = JSONObject(result.toString())
                // This call sits inside the try block, so an exception thrown by onSuccess is also
                // passed to onFailure.
                onSuccess.invoke(jsonObject)
            } else {
                val s = "Bad response code: $responseCode"
                onFailure.invoke(s)
            }
        } catch (e: Exception) {
            val message = e.message
            // Falls back to toString when the message is null, so onFailure always receives a
            // non-null string.
            val s = message ?: e.toString()
            onFailure.invoke(s)
        }
    }
}
