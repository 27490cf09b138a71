// Stands in for firebase-sessions' settings fetch callbacks: suspend lambdas given the JSON read, or the failure's message.
package unnamed

import org.json.JSONObject

typealias JsonCallback = suspend (JSONObject) -> Unit

typealias MessageCallback = suspend (String) -> Unit
