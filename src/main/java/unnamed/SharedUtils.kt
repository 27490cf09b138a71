/*
 * Holds two kinds of helpers. The first is an open callback base: its session hooks do nothing by
 * default, and most node hooks pass each event on to the NextFilter holder, with abstract members
 * for Intents and a float value on a Drawable. The second is a companion of static helpers. These
 * format and compare X.500 RDN values (escapeRdnValue feeds appendAttribute and normalizeName, and
 * namesEqual relies on normalizeName), hash strings to hex, validate MIME types, adjust TextView
 * padding and layout parameters by API level, store Parcelable state in Bundles, and support
 * coroutine producers and coroutine exception reporting.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.mengniu.files.file.MimeType
import com.mengniu.files.util.ParcelableState
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Hashtable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import org.apache.commons.net.io.CopyStreamException
import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import org.apache.commons.net.io.CopyStreamListener
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String
import org.bouncycastle.asn1.ASN1UniversalString
import org.bouncycastle.asn1.x500.AttributeTypeAndValue
import org.bouncycastle.asn1.x500.RDN

/**
 * Subclasses override only the hooks they need; every hook not overridden keeps the default
 * behaviour shown below.
 */
abstract class SharedUtils(
    @JvmField public val type: Int
) {
    /**
     * The session hooks onStart, onClose, onMessage and onFinish have empty default bodies.
     */
    public open fun onStart(handler: SessionHandler, holder: NextFilter?) {}

    public open fun onClose(handler: SessionHandler) {}

    public open fun onMessage(handler: SessionHandler, message: String?, holder: NextFilter?) {}

    public open fun onFinish(handler: SessionHandler) {}

    /**
     * Node hooks from here on, except onEmit, relay the event unchanged to the holder method of
     * the same name. An override that still wants the holder to see the event must call it itself.
     */
    public open fun onAdded(holder: NextFilter, key: NodeKey?) { holder.onAdded(key) }

    public open fun onChanged(holder: NextFilter, key: NodeKey?, change: NodeChange) {
        holder.onChanged(key, change)
    }

    public open fun onCancel(holder: NextFilter, key: NodeKey) { holder.onCancel(key) }

    public open fun onError(holder: NextFilter, key: NodeKey, throwable: Throwable) {
        holder.onError(key, throwable)
    }

    public open fun onRemoved(holder: NextFilter, key: NodeKey) { holder.onRemoved(key) }

    public open fun onResume(holder: NextFilter, key: NodeKey, value: NodeValue) {
        holder.onResume(key, value)
    }

    public open fun onFirstEvent(holder: NextFilter, key: NodeKey, value: NodeValue?) {
        holder.onFirstEvent(key, value)
    }

    public open fun onUpdated(holder: NextFilter, key: NodeKey?) { holder.onUpdated(key) }

    /**
     * Unlike the other node hooks, this does not call holder. It casts holder.binding to
     * SessionBinding, which throws ClassCastException for any other type, and dispatches key and
     * result to that binding's handler together with its parent.
     */
    public open fun onEmit(holder: NextFilter, key: NodeKey, result: NodeResult?) {
        val binding = holder.binding as SessionBinding
        val parent = binding.parent
        val handler = binding.handler
        val shared = SessionHandler.shared
        handler.dispatch(parent, key, result)
    }

    public open fun onRelease(holder: NextFilter, key: NodeKey) { holder.onRelease(key) }

    /**
     * Any IOException from holder.onSend propagates; the annotation declares it to Java callers.
     */
    @Throws(IOException::class)
    public open fun onSend(holder: NextFilter, key: NodeKey, payload: Any?) {
        holder.onSend(key, payload)
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public open fun createSession(host: Context, input: Any?): NextFilter? = null

    public override fun toString(): String {
        val str: String
        // The only use of type in this class: 13 prints the simple class name, and any other value
        // prints the default Object string.
        if (this.type != 13) {
            str = super.toString()
        } else {
            str = javaClass.getSimpleName()
        }
        return str
    }

    public abstract fun buildIntent(host: Context, args: Any?): Intent

    public abstract fun handleResult(intent: Intent?, code: Int): Any?

    public abstract fun setDrawableValue(drawable: Drawable, value: Float)

    public abstract fun getDrawableValue(drawable: Drawable): Float

    public companion object {

        @JvmField
        public val LOCK: Any = Any()

        @JvmField
        public val ALL_ONES_MASK: ByteArray = byteArrayOf(
            -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1
        )

        @JvmField
        public val FIREBASE_EVENT_NAMES: Array<String> = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        @JvmField
        public val FIREBASE_PARAM_KEYS: Array<String> = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )

        /**
         * Lowercase hex digits indexed by nibble value; for example, index 10 gives 'a' and index
         * 15 gives 'f'.
         */
        @JvmField
        public val HEX_DIGITS: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmField
        public var initialized: Boolean = false

        @JvmField
        public var cachedMethod: Method? = null

        /**
         * Compares two RDNs attribute by attribute in position order, so the same attributes in a
         * different order make them unequal. Sizes must match, and each pair needs types that
         * satisfy sameAs and equal normalizeName values, so letter case, escaped outer spaces and
         * runs of spaces do not matter.
         */
        @JvmStatic
        public fun namesEqual(name: RDN, other: RDN): Boolean {
            if (name.valueSet.elements.size != other.valueSet.elements.size) return false
            val attributes = name.attributes()
            val otherAttributes = other.attributes()
            if (attributes.size != otherAttributes.size) return false
            for (i in attributes.indices) {
                val attribute = attributes[i]
                val otherAttribute = otherAttributes[i]
                // The identity check lets the same object, or two nulls, pass. A single null, a
                // type mismatch or different normalized values returns false at once.
                if (attribute !== otherAttribute &&
                    (attribute == null || otherAttribute == null ||
                            !attribute.type.sameAs(otherAttribute.type) ||
                            normalizeName(attribute.value) != normalizeName(otherAttribute.value))
                ) return false
            }
            return true
        }

        /**
         * Non-string values and ASN1UniversalString are written as '#' plus the hex of their
         * encoding. Other strings use their text, with a leading '#' escaped as \# so it cannot be
         * read as a hex form.
         */
        @JvmStatic
        public fun escapeRdnValue(value: ASN1Encodable): String? {
            val sb = StringBuilder()
            var escapedHash = true
            if (value !is ASN1String || value is ASN1UniversalString) {
                try {
                    sb.append('#')
                    val byteArray = value.primitive().encoded()
                    val encoder = HexCodec.encoder
                    sb.append(HexCodec.encode(byteArray, 0, byteArray.size))
                } catch (_: IOException) {
                    ErrorUtils.illegalArgument("Other value has no encoded form")
                    return null
                }
            } else {
                val str = value.text()
                if (str.isNotEmpty() && str[0] == '#') sb.append('\\')
                sb.append(str)
            }
            // Every " \ + , ; < = > is prefixed with a backslash. When the text began with an
            // escaped '#', the first two characters are skipped so that backslash is not escaped
            // again. Each insert lengthens the buffer, so length grows and i jumps past the pair;
            // for example, a,b becomes a\,b.
            var length = sb.length
            if (sb.length < 2 || sb[0] != '\\' || sb[1] != '#') escapedHash = false
            var i = if (escapedHash) 2 else 0
            while (i != length) {
                val charAt = sb[i]
                if (charAt == '"' || charAt == '\\' || charAt == '+' || charAt == ',' || charAt == ';' || charAt == '<' || charAt == '=' || charAt == '>') {
                    sb.insert(i, "\\")
                    i += 2
                    length++
                } else {
                    i++
                }
            }
            // Leading spaces are escaped one by one. Each insert shifts the rest right, so start
            // moves two places to the next original character; for example, two spaces then x
            // become \ \ x.
            var start = 0
            if (sb.length > 0) {
                while (sb.length > start && sb[start] == ' ') {
                    sb.insert(start, "\\")
                    start += 2
                }
            }
            // Trailing spaces are escaped from the end backwards. An insert before sb[end] does
            // not move the characters to its left, so end steps down by one. The loop stops at
            // start, so a value of only spaces, already escaped at the front, is not escaped
            // twice.
            var end = sb.length - 1
            while (end >= start && sb[end] == ' ') {
                sb.insert(end, '\\')
                end--
            }
            return sb.toString()
        }

        @JvmStatic
        public fun appendRdn(builder: StringBuilder, name: RDN, hashtable: Hashtable<*, *>) {
            // A multi-valued RDN writes every attribute, joined by '+'. A single-valued one writes
            // its first attribute, and one without a first attribute writes nothing.
            if (name.valueSet.elements.size > 1) {
                var first = true
                for (attr in name.attributes()) {
                    if (first) {
                        first = false
                    } else {
                        builder.append('+')
                    }
                    appendAttribute(builder, attr, hashtable)
                }
                return
            }
            if (name.firstAttribute() != null) {
                appendAttribute(builder, name.firstAttribute(), hashtable)
            }
        }

        /**
         * Writes label=escaped value. The label is looked up in lookup by attribute type, falling
         * back to the type's identifier() when no entry exists.
         */
        @JvmStatic
        public fun appendAttribute(stringBuilder: StringBuilder, attribute: AttributeTypeAndValue, lookup: Hashtable<*, *>) {
            val str = lookup[attribute.type] as String?
            var label: String? = str
            if (str == null) {
                label = attribute.type.identifier()
            }
            stringBuilder.append(label)
            stringBuilder.append('=')
            stringBuilder.append(escapeRdnValue(attribute.value))
        }

        @JvmStatic
        public fun digestByName(algorithm: String): ASN1ObjectIdentifier? {
            // Only these four exact, case-sensitive names are recognised. Any other name goes to
            // ErrorUtils.illegalArgument, and null is returned if that call returns.
            return when (algorithm) {
                "SHA-256" -> DigestOids.SHA256
                "SHA-512" -> DigestOids.SHA512
                "SHAKE128" -> DigestOids.SHAKE128
                "SHAKE256" -> DigestOids.SHAKE256
                else -> {
                    ErrorUtils.illegalArgument("unrecognized digest: $algorithm")
                    null
                }
            }
        }

        @JvmStatic
        public fun isValidMimeType(mimeType: String): Boolean {
            // The '/' must sit at index 1 or later and before the last character, so neither the
            // type nor the subtype part is empty.
            var slash = TextSearch.indexOfChar(mimeType, '/', 0, 6)
            if (slash != -1 && 1 <= slash && slash < mimeType.length - 1) {
                val semicolon = TextSearch.indexOfChar(mimeType, ';', 0, 6)
                // A ';' must come at least two characters after '/', which leaves a non-empty
                // subtype, so "text/;a=b" fails, and it must not be the last character.
                if (semicolon != -1 && (semicolon >= mimeType.length - 1 || slash + 2 > semicolon)) {
                    return false
                }
                // A '+' before any ';' must leave at least one character between '/' and '+'
                // (slash + 2 is the earliest allowed index), and with a ';' it must come before
                // semicolon - 1. Example: a/b+c gives slash 1 and plus 3; 3 is not below 1 + 2, so
                // it passes, while a/+c fails.
                val plus = TextSearch.indexOfChar(mimeType, '+', 0, 6)
                if (plus != -1 && (semicolon == -1 || plus <= semicolon)) {
                    slash += 2
                    if (plus >= (if (semicolon != -1) semicolon - 1 else mimeType.length) || slash > plus) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Hashes the UTF-8 bytes of text with MD5 and returns the hex form produced by
         * ByteBlock.hex.
         */
        @JvmStatic
        public fun md5Hex(text: String): String {
            val factory = ByteBlockFactory.INSTANCE
            return ByteBlock.wrap(text.toByteArray(TextCharsets.UTF_8)).digest("MD5").hex()
        }

        /**
         * A null input hashes like an empty string. Each of the 64 digest bytes is masked to
         * 0..255 and padded to two hex digits (byte 10 gives 0a), and the 128-character result is
         * upper-cased.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        public fun sha512Hex(str: String?): String {
            val digest = MessageDigest.getInstance("SHA-512")
            digest.reset()
            digest.update((str ?: "").toByteArray(StandardCharsets.UTF_8))
            val hash = digest.digest()
            val sb = StringBuilder(hash.size shl 1)
            for (i in hash.indices) {
                val hexString = Integer.toHexString(hash[i].toInt() and 255)
                if (hexString.length == 1) sb.append('0')
                sb.append(hexString)
            }
            return sb.toString().uppercase()
        }

        /**
         * Suspends until [producer] is closed, then runs [onClose]; must be called from the producer's own context.
         */
        @JvmStatic
        public fun awaitClose(producer: ProducerCoroutine, onClose: Runnable, continuation: SuspendContinuation): Any? {
            // Resumable state machine. A continuation of this type with the sign bit set in label
            // is a resumption, so the bit is cleared and its saved state reused; otherwise a new
            // state object wraps the caller's continuation.
            val state: AwaitCloseContinuation
            if (continuation is AwaitCloseContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                state = continuation
            } else {
                state = AwaitCloseContinuation(continuation)
            }
            var callback = onClose
            val result = state.result
            when (state.label) {
                // First entry: checks it runs inside producer's job, then saves onClose in the
                // state so it survives suspension. It registers a close handler that resumes the
                // cancellable, and suspends if the result is not ready yet.
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    if (state.context.get(JobElement.KEY) !== producer) {
                        ErrorUtils.illegalState("awaitClose() can only be invoked from the producer context")
                        return null
                    }
                    val outcome: Any?
                    try {
                        state.onClose = callback
                        state.label = 1
                        val cancellable = CancellableHolder(1, CoroutineHelpers.intercepted(state))
                        cancellable.prepare()
                        producer.invokeOnClose(ResumeHandler(1, cancellable))
                        outcome = cancellable.awaitResult()
                    } catch (e: Throwable) {
                        callback.run()
                        throw e
                    }
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // Resumed after the producer closed: the saved callback is restored, and a failed
                // result still runs it before rethrowing.
                1 -> {
                    callback = state.onClose
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        callback.run()
                        throw e
                    }
                }
                else -> {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Reached without suspending or after a successful resume; onClose runs here once and
            // Unit is returned.
            callback.run()
            return Unit
        }

        /**
         * Clears the half-open range from startIndex up to endIndex; when startIndex >= endIndex,
         * nothing is written.
         */
        @JvmStatic
        public fun fillNulls(array: Array<Any?>, startIndex: Int, endIndex: Int) {
            for (i in startIndex until endIndex) {
                array[i] = null
            }
        }

        /**
         * Wraps value in double quotes after putting a backslash before each inner quote; for
         * example, a"b becomes "a\"b".
         */
        @JvmStatic
        public fun quote(value: String): String { return "\"${TextReplace.replace(value, "\"", "\\\"")}\"" }

        /**
         * Canonical form for namesEqual, built from escapeRdnValue. A '#' hex value is decoded
         * back to ASN.1 and replaced by its text when it is a string type. The result is then
         * lower-cased, stripped of escaped leading and trailing spaces, and has space runs
         * collapsed.
         */
        @JvmStatic
        public fun normalizeName(value: ASN1Encodable): String? {
            val escapeRdnValue: String = escapeRdnValue(value)!!
            var str = escapeRdnValue
            if (escapeRdnValue.isNotEmpty() && escapeRdnValue[0] == '#') {
                val decoded: ASN1Primitive
                try {
                    decoded = ASN1Primitive.fromByteArray(HexCodec.decode(escapeRdnValue.length - 1, escapeRdnValue))
                } catch (e: IOException) {
                    Failures.withCause("unknown encoding in name: ", e)
                    return null
                }
                if (decoded is ASN1String) str = decoded.text()
            }
            val canonical = TextCase.toLower(str)
            // Strings shorter than two characters cannot hold an escaped space pair, so they are
            // returned as is.
            if (canonical.length < 2) return canonical
            val length = canonical.length - 1
            var i = 0
            // i skips leading backslash-space pairs and length2 walks back over trailing ones.
            // Example: \ ab\  gives i = 2 and length2 = 3, so the substring is ab.
            while (i < length && canonical[i] == '\\' && canonical[i + 1] == ' ') i += 2
            val i2 = i + 1
            var length2 = length
            while (length2 > i2 && canonical[length2 - 1] == '\\' && canonical[length2] == ' ') length2 -= 2
            // The lower-cased string is reused unchanged when nothing was trimmed at either end.
            val substring: String = if (i <= 0 && length2 >= length) canonical else canonical.substring(i, length2 + 1)
            // The string is rebuilt only when it holds two adjacent spaces; each space that
            // follows a space is dropped, so a, three spaces, b becomes a b.
            if (substring.indexOf("  ") < 0) return substring
            val sb = StringBuilder()
            var previous = substring[0]
            sb.append(previous)
            for (index in 1 until substring.length) {
                val current = substring[index]
                if (previous == ' ' && current == ' ') {
                    previous = current
                } else {
                    sb.append(current)
                    previous = current
                }
            }
            return sb.toString()
        }

        /**
         * Checks the first count slots in order and reports the first null through
         * NullErrors.elementIsNull, with a message built from "at index " and that index.
         */
        @JvmStatic
        public fun requireNonNullElements(count: Int, array: Array<Any?>) {
            for (index in 0 until count) {
                if (array[index] == null) {
                    NullErrors.elementIsNull(StringJoin.appendInt(index, "at index "))
                    return
                }
            }
        }

        /**
         * Combines scope with the producer dispatcher and starts block with
         * CoroutineStart.DEFAULT, passing the coroutine as its receiver. The returned
         * ProducerCoroutine is the job awaitClose requires in its calling context.
         */
        @JvmStatic
        public fun createProducer(scope: ValueProvider, block: Function2<Any?, Any?, Any?>): ProducerCoroutine {
            val buffer = ChannelFactory.create(0, BufferOverflow.SUSPEND, 4)
            val context = CoroutineHelpers.combineContext(scope, DispatcherRegistry.producerDispatcher)
            val channel = ProducerCoroutine(context, buffer)
            channel.start(CoroutineStart.DEFAULT, channel, block)
            return channel
        }

        @JvmStatic
        public fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Removes the wrapper added by wrapCallback on API 26 and above; any other callback
            // passes through unchanged.
            return if (callback is CallbackWrapper && Build.VERSION.SDK_INT >= 26) {
                callback.wrapped
            } else {
                callback
            }
        }

        /**
         * Sets bottom padding so the last baseline sits i pixels above the bottom edge: padding is
         * i minus the font's bottom (or descent without font padding). Example: i = 20 and bottom
         * = 5 give padding 15. Nothing changes unless i exceeds that extent, and a negative i goes
         * to Failures.negativeValue.
         */
        @JvmStatic
        public fun applyBottomFontPadding(textView: TextView, i: Int) {
            if (i >= 0) {
                val fontMetricsInt = textView.paint.fontMetricsInt
                val bottom: Int = if (textView.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
                if (i > Math.abs(bottom)) {
                    textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, i - bottom)
                }
            } else {
                Failures.negativeValue()
            }
        }

        /**
         * From API 28 the platform call handles this. Earlier, top padding is i plus the negative
         * top (or ascent without font padding); for example, i = 30 and top = -25 give padding 5,
         * placing the first baseline i pixels below the top.
         */
        @JvmStatic
        public fun applyTopFontPadding(textView: TextView, i: Int) {
            if (i >= 0) {
                if (Build.VERSION.SDK_INT >= 28) {
                    TextViewApi28.setFirstBaselineToTopHeight(textView, i)
                    return
                }
                val fontMetricsInt = textView.paint.fontMetricsInt
                val topBoundToMeasure = if (textView.includeFontPadding) {
                    fontMetricsInt.top
                } else {
                    fontMetricsInt.ascent
                }
                if (i > Math.abs(topBoundToMeasure)) {
                    textView.setPadding(textView.paddingLeft, topBoundToMeasure + i, textView.paddingRight, textView.paddingBottom)
                }
            } else {
                Failures.negativeValue()
            }
        }

        /**
         * From API 28 the params come straight from the view. Earlier they are rebuilt from a copy
         * of its paint, its break strategy, its hyphenation frequency and a chosen text direction
         * heuristic; password fields always use LTR.
         */
        @JvmStatic
        public fun createTextLayoutParams(textView: AppCompatTextView): TextLayoutParams {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return TextLayoutParams(TextViewApi28.textMetricsParams(textView))
            }
            val paint = TextPaint(textView.paint)
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            val textDirectionHeuristic: TextDirectionHeuristic = if (textView.transformationMethod !is PasswordTransformationMethod) {
                if (sdk >= 28 && (textView.inputType and 15) == 3) {
                    val directionality = Character.getDirectionality(
                        TextViewApi28.digitStrings(FormatApi24.decimalFormatSymbols(textView.textLocale))[0].codePointAt(0)
                    )
                    if (directionality.toInt() == 1 || directionality.toInt() == 2) {
                        TextDirectionHeuristics.RTL
                    } else {
                        TextDirectionHeuristics.LTR
                    }
                } else {
                    val rtl = textView.layoutDirection == 1
                    // Maps View text-direction values to heuristics. Other values fall back to
                    // first-strong, choosing RTL when the layout direction is RTL.
                    when (textView.textDirection) {
                        2 -> TextDirectionHeuristics.ANYRTL_LTR
                        3 -> TextDirectionHeuristics.LTR
                        4 -> TextDirectionHeuristics.RTL
                        5 -> TextDirectionHeuristics.LOCALE
                        6 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                        7 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (rtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                }
            } else {
                TextDirectionHeuristics.LTR
            }
            return TextLayoutParams(paint, textDirectionHeuristic, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        public fun wrapCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            // Wraps only on API 26 and 27, never wraps null and never wraps twice, pairing the
            // callback with textView.
            return if (Build.VERSION.SDK_INT in 26..27 && callback !is CallbackWrapper && callback != null) {
                CallbackWrapper(callback, textView)
            } else {
                callback
            }
        }

        @JvmStatic
        public fun requireMimeType(mimeType: String) {
            // Returns quietly for a valid type; otherwise it goes to ErrorUtils.illegalArgument
            // with the message "Failed requirement.".
            if (isValidMimeType(mimeType)) {
                MimeType.CREATOR
            } else {
                ErrorUtils.illegalArgument("Failed requirement.")
            }
        }

        @JvmStatic
        public fun requireBundle(key: String, bundle: Bundle): Bundle? {
            // A missing value, or one that is not a Bundle, gives null here; that leads to an
            // error naming key, and then null is returned.
            val bundle2 = bundle.getBundle(key)
            if (bundle2 != null) {
                return bundle2
            }
            ErrorUtils.illegalArgument(
                StringConcat.join(
                    "No valid saved state was found for the key '",
                    key,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            )
            return null
        }

        /**
         * Reads under the class's full name, the key putParcelableState writes with the saved
         * object's runtime class, so handle must be that exact class. The app class loader is set
         * before unparcelling, and the cast throws if nothing matching is stored.
         */
        @JvmStatic
        public fun getParcelableState(bundle: Bundle, handle: kotlin.reflect.KClass<*>): ParcelableState {
            val jClass = handle.java
            val className = jClass.name
            bundle.classLoader = ClassLoaders.app
            val parcelable = bundle.getParcelable<Parcelable>(className)
            return parcelable as ParcelableState
        }

        @JvmStatic
        public fun putParcelableState(bundle: Bundle, state: ParcelableState) {
            bundle.putParcelable(state.javaClass.name, state)
        }

        /**
         * Adds extra spacing so consecutive baselines are i pixels apart, subtracting the font's
         * line spacing from getFontMetricsInt(null). Example: i = 24 and spacing 19 give extra 5,
         * with the multiplier kept at 1. A negative i goes to Failures.negativeValue.
         */
        @JvmStatic
        public fun applyLineSpacing(textView: TextView, i: Int) {
            if (i >= 0) {
                val fontMetricsInt = textView.paint.getFontMetricsInt(null)
                if (i != fontMetricsInt) {
                    textView.setLineSpacing((i - fontMetricsInt).toFloat(), 1.0f)
                }
            } else {
                Failures.negativeValue()
            }
        }

        /**
         * MD5 hex of algorithm and key joined by ':'; for example, a and b hash the string a:b.
         */
        @JvmStatic
        public fun hashPair(algorithm: String, key: String): String { return md5Hex(algorithm + ":" + key) }

        /**
         * Offers th to every registered handler. A handler that throws has its error reported to
         * the current thread's uncaught handler and the loop continues. Afterwards th gets a
         * diagnostic of context added as suppressed and is itself passed to the uncaught handler.
         */
        @JvmStatic
        public fun handleCoroutineException(context: CoroutineContext, th: Throwable) {
            @Suppress("UNCHECKED_CAST")
            for (handler in ExceptionHandlers.all as List<ExceptionHandler>) {
                try {
                    handler.handle(th)
                } catch (th2: Throwable) {
                    // A handler that rethrows th itself is reported as th; any other error is
                    // wrapped with th added as suppressed.
                    val throwable: Throwable = if (th === th2) {
                        th
                    } else {
                        RuntimeException("Exception while trying to handle coroutine exception", th2).apply {
                            ThrowableHelper.addSuppressed(this, th)
                        }
                    }
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
                }
            }
            // If attaching the diagnostic fails, that failure is ignored and th is still delivered
            // below.
            try {
                ThrowableHelper.addSuppressed(th, DiagnosticCoroutineContextException(context))
            } catch (unused: Throwable) {
            }

            val currentThread2 = Thread.currentThread()
            currentThread2.uncaughtExceptionHandler.uncaughtException(currentThread2, th)
        }

        /**
         * Copies in 8192-byte chunks until read returns -1. With a listener, writes go through a
         * ListeningOutputStream that shares counter, and an IOException from either stream becomes
         * CopyStreamException carrying counter's value.
         */
        @JvmStatic
        @Throws(CopyStreamException::class)
        public fun copyStream(inputStream: InputStream, outputStream: FilterOutputStream, listener: CopyStreamListener?) {
            val counter = AtomicLong()
            try {
                var target = outputStream
                if (listener != null) {
                    target = ListeningOutputStream(outputStream, outputStream, listener, counter)
                }
                val buffer = ByteArray(8192)
                val defaultBuffer = IoDefaults.buffer
                while (true) {
                    val read = inputStream.read(buffer)
                    if (-1 == read) {
                        return
                    }
                    target.write(buffer, 0, read)
                }
            } catch (e: IOException) {
                counter.get()
                throw CopyStreamException("IOException caught while copying.", counter.get(), e)
            }
        }

        /**
         * Wraps the log call in a LogTask and hands it to executor inside a ContextTask, without
         * waiting for it. The context is the frame's attached one, or one resolved from the frame
         * when nothing or only the root context is attached.
         */
        @JvmStatic
        public fun logAsync(level: Level, executor: Executor, exception: Exception, message: String, vararg args: Any?) {
            val task = LogTask(level, exception, message, args, 7, false)
            val mode = LogSettings.mode
            val frame = ContextStorage.current()
            val attached = frame.attached
            val context = if (attached == null || attached === ContextConstants.ROOT) ContextResolver.resolve(frame) else attached
            val marker = TaskMarker()
            executor.execute(ContextTask(marker, context, task, 14, false))
        }

        /**
         * Formats length elements starting at offset as [a, b, c]. An element that is owner itself
         * prints as (this Collection), so a collection that contains itself does not recurse. The
         * initial capacity allows two brackets plus three characters per element.
         */
        @JvmStatic
        public fun formatArray(array: Array<Any?>, offset: Int, length: Int, owner: ArrayBackedCollection): String {
            val stringBuilder = StringBuilder((length * 3) + 2)
            stringBuilder.append('[')
            for (index in 0 until length) {
                if (index > 0) {
                    stringBuilder.append(", ")
                }
                val obj = array[offset + index]
                if (obj === owner) {
                    stringBuilder.append("(this Collection)")
                } else {
                    stringBuilder.append(obj)
                }
            }
            stringBuilder.append(']')
            return stringBuilder.toString()
        }
    }
}
