/*
 * Collects helpers reached through the companion. They cover wrappers that send ContentUri file
 * operations to each path's FileSystemProvider, little-endian and Windows file-time byte codecs,
 * and writing and reading two UTF-16 names through FileHandle ioctl calls. They also cover HTTP
 * status-line parsing, app-locale persistence in an XML file, carry-less multiplication and
 * reduction on long arrays, coroutine job helpers and JVM-to-Kotlin name tables. File operations
 * compare providers: same-provider copies and moves are delegated, others go through
 * PermissionUtil.copyAcrossProviders, and move then deletes the source. The arithmetic runs
 * multiplyPolynomial into reduceGf128, which multiplyAndReduce combines and squareNTimes repeats.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Xml
import android.view.MotionEvent

import com.google.android.gms.internal.measurement.zzsi
import com.hierynomus.mssmb2.SMBApiException
import com.hierynomus.mssmb2.SMB2MessageCommandCode as Smb2Command
import com.hierynomus.protocol.commons.buffer.Buffer as DataBuffer
import com.hierynomus.protocol.commons.buffer.Endian
import com.hierynomus.sshj.common.RemoteAddressProvider as SshConnection
import com.hierynomus.protocol.commons.buffer.Buffer.BufferException
import com.hierynomus.smbj.common.SMBRuntimeException
import com.mengniu.files.provider.common.ByteString
import com.mengniu.files.provider.common.ByteStringListPath
import com.mengniu.files.provider.common.ByteStringPath
import com.mengniu.files.provider.common.PosixGroup
import com.mengniu.files.provider.common.PosixUser
import com.mengniu.files.provider.common.ProgressCopyOption

import java.io.File
import java.nio.charset.StandardCharsets as TextCharsets
import java.nio.file.attribute.FileTime as FileTimeStamp
import java.nio.file.attribute.UserPrincipal as OwnerPrincipal
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException
import java.nio.channels.ClosedByInterruptException
import java.util.Collections
import java.util.EnumSet
import java.util.Objects

import java8.nio.channels.SeekableByteChannel
import java8.nio.file.AtomicMoveNotSupportedException
import java8.nio.file.CopyOption
import java8.nio.file.DirectoryStream
import java8.nio.file.FileSystemException
import java8.nio.file.LinkOption
import java8.nio.file.NoSuchFileException
import java8.nio.file.OpenOption
import java8.nio.file.StandardCopyOption
import java8.nio.file.StandardOpenOption
import java8.nio.file.attribute.BasicFileAttributes
import java8.nio.file.attribute.FileAttribute
import java8.nio.file.attribute.FileAttributeView
import java8.nio.file.spi.FileSystemProvider

import kotlinx.coroutines.DisposableHandle as CompletionHandle
import kotlinx.coroutines.Job as JobK
import okhttp3.Protocol as HttpProtocol
import okhttp3.internal.http.StatusLine
import org.bouncycastle.crypto.Digest as ByteDigest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import kotlinx.coroutines.flow.FlowCollector

abstract class FileIo {
    abstract fun configure(target: ConfigTarget, values: MutableSet<Any?>)

    abstract fun getValue(target: ConfigTarget): Int

    companion object {
        /**
         * Monitor shared by persistApplicationLocales and readApplicationLocales, so within this
         * process a write and a read of the locale record file never interleave.
         */
        @JvmField
        val lock = Any()

        @JvmField
        val HEX_DIGITS_UPPER =
            charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'
            )

        /**
         * Lowercase counterpart of HEX_DIGITS_UPPER with the same indexing, and the same shared,
         * writable array.
         */
        @JvmField
        val HEX_DIGITS_LOWER =
            charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'
            )

        /**
         * Fixed 24-byte template exposed as a raw field; code that fills in bytes must copy it
         * first, since every user sees this one array.
         */
        @JvmField
        val SMB1_NEGOTIATE_PACKET =
            byteArrayOf(
                0xFF.toByte(), 0x53, 0x4D, 0x42, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            )

        /**
         * Fixed header template shared the same way as SMB1_NEGOTIATE_PACKET, so copy it before
         * writing into it.
         */
        @JvmField
        val SMB2_HEADER_TEMPLATE =
            byteArrayOf(
                -2, 83, 77, 66, 64, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0
            )

        /**
         * One shared WatchEventKind per kind name, so producers and consumers of watch events can
         * refer to the same objects.
         */
        @JvmField
        val overflowKind = WatchEventKind("OVERFLOW")

        @JvmField
        val entryCreateKind = WatchEventKind("ENTRY_CREATE")

        @JvmField
        val entryDeleteKind = WatchEventKind("ENTRY_DELETE")

        @JvmField
        val entryModifyKind = WatchEventKind("ENTRY_MODIFY")

        /**
         * Set lazily by closeSharedSession on its first successful lookup; reading it earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var sharedSessionRepository: SharedSessionRepository

        @JvmStatic
        fun getProvider(path: ContentUri): FileSystemProvider {
            // The provider comes from the path's own file system; move, copy and resolvePath
            // compare these results to decide whether one provider can handle both paths.
            return path.getFileSystem().provider()
        }

        @JvmStatic
        fun parseNegotiateResponse(handle: FileHandle): ViewDrawableHelper {
            val endian = Endian.LE
            // The ioctl is sent with a fixed control code and an empty input array, and its output
            // is parsed little-endian from the start.
            val buffer: DataBuffer<*> = SmbDataBuffer(handle.ioctl(589992, 0, 0, ByteArray(0)), true, endian)
            try {
                // The first 32-bit word must equal the fixed tag that writeNegotiateRequest
                // writes; any other value is reported as an SMBApiException carrying a fixed
                // status and the negotiate command code.
                if (endian.readUInt32(buffer) != 2684354572L) {
                    val command = Smb2Command.SMB2_NEGOTIATE
                    throw SMBApiException(3221226103L, command, null)
                }

                // Two 16-bit fields are read and ignored just to move the read position past them.
                buffer.readUInt16()
                buffer.readUInt16()
                // Offsets and byte lengths of the two UTF-16LE names follow, then a 32-bit flags
                // word; with the tag and skipped fields that is 4 + 2 + 2 + 8 + 4 = 20 bytes,
                // which is why name offsets are taken relative to position 20.
                val substituteOffset = endian.readUInt16(buffer)
                val substituteLength = endian.readUInt16(buffer)
                val printOffset = endian.readUInt16(buffer)
                val printLength = endian.readUInt16(buffer)
                val flags = endian.readUInt32(buffer)
                // Seeking rather than reading on lets the names sit in either order. Example:
                // substituteOffset 0 and substituteLength 8 start reading at byte 20 and take 4
                // characters.
                buffer.rpos(substituteOffset + 20)
                val charset = TextCharsets.UTF_16LE
                // Lengths are byte counts and each UTF-16 unit is two bytes, hence the halving to
                // a character count.
                val substituteName = buffer.readString(charset, substituteLength / 2)
                buffer.rpos(printOffset + 20)
                val printName = buffer.readString(charset, printLength / 2)
                // The flags word is tested for the value 1 through PermissionUtil.hasFlag and
                // becomes the third constructor argument, the same field writeNegotiateRequest
                // writes as 1 or 0.
                val relative = PermissionUtil.hasFlag(flags, 1L)
                return ViewDrawableHelper(substituteName, printName, relative)
            } catch (e: BufferException) {
                // Running past the end of a short reply surfaces as an unchecked
                // SMBRuntimeException instead of the checked buffer exception.
                throw SMBRuntimeException(e)
            }
        }

        // Carry-less multiplication of two 114-bit values split into 57-bit halves (Karatsuba).
        @JvmStatic
        fun multiplyPolynomial(a: LongArray, b: LongArray, result: LongArray) {
            val a0 = a[0]
            // Upper half of a: the top 7 bits of a[0] joined with a[1] shifted up by 7, then
            // masked to 57 bits, so bits of a[1] from 50 upward are dropped.
            val aHigh = ((a[1] shl 7) xor (a0 ushr 57)) and 0x1ffffffffffffffL
            val aLow = a0 and 0x1ffffffffffffffL
            val b0 = b[0]
            val bHigh = ((b0 ushr 57) xor (b[1] shl 7)) and 0x1ffffffffffffffL
            val bLow = b0 and 0x1ffffffffffffffL
            // Six words hold three two-word partial products: low halves at 0..1, high halves at
            // 2..3, and the product of the xor-ed halves at 4..5.
            val products = LongArray(6)
            // result doubles as the 8-entry lookup table for carrylessMultiplyHalf, so it must
            // hold at least 8 longs with result[0] zero; it is overwritten with the answer only
            // after all three products are done.
            carrylessMultiplyHalf(result, aLow, bLow, products, 0)
            carrylessMultiplyHalf(result, aHigh, bHigh, products, 2)
            carrylessMultiplyHalf(result, aLow xor aHigh, bLow xor bHigh, products, 4)
            // middle is the term both inner 57-bit digits need: digit 1 is p4^p0^p1^p2 and digit 2
            // is p5^p3^p1^p2, the Karatsuba combination in which subtraction is xor.
            val middle = products[1] xor products[2]
            val low = products[0]
            val high = products[3]
            val mixLow = products[4] xor low xor middle
            val mixHigh = middle xor (products[5] xor high)
            // Repacks four 57-bit digits into 64-bit words: digit k starts at bit 57k, so digit 1
            // spans words 0 and 1 (7 bits, then the rest), digit 2 starts at bit 50 of word 1, and
            // digit 3 at bit 43 of word 2.
            result[0] = low xor (mixLow shl 57)
            result[1] = (mixLow ushr 7) xor (mixHigh shl 50)
            result[2] = (mixHigh ushr 14) xor (high shl 43)
            result[3] = high ushr 21
        }

        @JvmStatic
        fun carrylessMultiplyHalf(table: LongArray, x: Long, y: Long, out: LongArray, offset: Int) {
            // Builds table[k] = k times y for k = 1..7 under carry-less multiplication. Example: y
            // = 0b11 gives table[3] = 0b110 xor 0b11 = 0b101. table[0] is read below but never
            // written, so it must already be zero.
            table[1] = y
            val y2 = y shl 1
            table[2] = y2
            val y3 = y2 xor y
            table[3] = y3
            val y4 = y shl 2
            table[4] = y4
            table[5] = y4 xor y
            val y6 = y3 shl 1
            table[6] = y6
            table[7] = y6 xor y

            // Bits 0..2 of x seed the low word; the loop then covers 9-bit windows at shifts 48,
            // 39, 30, 21, 12 and 3, that is bits 3..56, so x contributes its low 57 bits.
            var low = table[x.toInt() and 7]
            var high = 0L
            var shift = 48
            do {
                val bits = (x ushr shift).toInt()
                // Each window is three 3-bit digits, each looked up and placed 0, 3 or 6 bits up,
                // giving that window's product with y.
                val part = table[bits and 7] xor
                        (table[(bits ushr 3) and 7] shl 3) xor
                        (table[(bits ushr 6) and 7] shl 6)
                low = low xor (part shl shift)
                // Shift counts are taken mod 64, so ushr -shift acts as ushr (64 - shift). The
                // bits that shl shift pushes past bit 63 land in high instead of being lost.
                high = high xor (part ushr -shift)
                shift -= 9
            } while (shift > 0)

            // The first word keeps product bits 0..56; the second word continues from bit 57,
            // joining the top of low with high shifted up by 7.
            out[offset] = 0x1ffffffffffffffL and low
            // When bit 56 of y is set, (y shl 7) shr 63 is all ones, and the mask then picks x
            // bits 11, 20, ..., 56, the top bit of each 9-bit window. This adds into high a
            // contribution the shifted table entries cannot hold.
            out[offset + 1] =
                ((((x and 0x100804020100800L and ((y shl 7) shr 63)) ushr 8) xor high) shl 7) xor (low ushr 57)
        }

        @JvmStatic
        fun invokeOnCompletion(
            job: JobK,
            invokeImmediately: Boolean,
            handler: AbstractJob,
        ): CompletionHandle {
            // JobCore gets its own attachHandler. Any other Job goes through the three-argument
            // invokeOnCompletion overload, which is the internal coroutines API that the
            // file-level @OptIn allows. handler.isOnCancelling() decides whether the callback
            // fires when cancelling starts rather than on final completion.
            return when (job) {
                is JobCore -> job.attachHandler(invokeImmediately, handler)

                else -> job.invokeOnCompletion(handler.isOnCancelling(), invokeImmediately, handler::invoke)
            }
        }

        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // True only when every bit of source is set in the event's source. Example: event
            // source 0x2 with source 0x3 gives 0x2, not 0x3, so false.
            return (event.source and source) == source
        }

        @JvmStatic
        fun encodeLongWithLeadingLength(value: Long): ByteArray {
            // Counts bytes up to the highest non-zero byte by repeated arithmetic shifts; value 0
            // still gets length 1.
            var rest = value
            var length = 1
            while (true) {
                rest = rest shr 8
                if (rest == 0L) {
                    break
                }
                length++
            }
            // Layout is the length byte, then the value's bytes big-endian. Example: 0x1234 has
            // length 2, giving [2, 0x12, 0x34].
            val bytes = ByteArray(length + 1)
            bytes[0] = length.toByte()
            for (index in 1..length) {
                bytes[index] = (value shr ((length - index) * 8)).toByte()
            }
            return bytes
        }

        @JvmStatic
        @Throws(IOException::class)
        fun move(source: ContentUri, target: ContentUri, vararg copyOptions: CopyOption) {
            // With the same provider, that provider performs the move itself with the options
            // unchanged, atomic moves included.
            val provider = getProvider(source)
            if (provider == getProvider(target)) {
                provider.move(source, target, *copyOptions)
                return
            }
            // Across providers a move is a copy followed by deleting the source, so an atomic move
            // cannot be offered.
            var copyOptions1: Array<out CopyOption> = copyOptions.copyOf()
            val parsed = Checks.parseCopyOptions(copyOptions1)
            if (parsed.atomicMove) {
                throw AtomicMoveNotSupportedException(
                    source.toString(),
                    target.toString(),
                    "Cannot move file atomically to foreign provider"
                )
            }
            // Unless both COPY_ATTRIBUTES and NOFOLLOW_LINKS were given, the options are rebuilt.
            // REPLACE_EXISTING and the progress listener with its interval carry over, attribute
            // copying and no-follow are forced on, and any other option is dropped. When both are
            // present, the caller's options pass through as they are.
            if (!parsed.copyAttributes || !parsed.noFollowLinks) {
                val replaceExisting = parsed.replaceExisting
                val progressInterval = parsed.progressInterval
                val listener = parsed.progressListener
                val list = ArrayList<CopyOption>()
                if (replaceExisting) {
                    list.add(StandardCopyOption.REPLACE_EXISTING)
                }
                list.add(StandardCopyOption.COPY_ATTRIBUTES)
                list.add(LinkOption.NOFOLLOW_LINKS)
                if (listener != null) {
                    list.add(ProgressCopyOption(progressInterval, listener))
                }
                copyOptions1 = list.toTypedArray()
            }

            // The target is complete before the source is touched; a failing copy throws here and
            // leaves the source in place.
            PermissionUtil.copyAcrossProviders(source, target, *copyOptions1)
            try {
                // If deleting the source fails, the new target is deleted so the move does not
                // leave two copies. Errors from that cleanup are attached as suppressed, and the
                // original error is rethrown.
                delete(source)
            } catch (ioe: IOException) {
                // A NoSuchFileException means the source is already gone, so the target is kept as
                // the only copy, though the exception still reaches the caller.
                if (ioe !is NoSuchFileException) {
                    try {
                        delete(target)
                    } catch (ioe2: IOException) {
                        CoroutineLauncher.addSuppressed(ioe, ioe2)
                    } catch (unsupported2: UnsupportedOperationException) {
                        CoroutineLauncher.addSuppressed(ioe, unsupported2)
                    }
                }
                throw ioe
            } catch (unsupported: UnsupportedOperationException) {
                try {
                    delete(target)
                } catch (ioe2: IOException) {
                    CoroutineLauncher.addSuppressed(unsupported, ioe2)
                } catch (unsupported2: UnsupportedOperationException) {
                    CoroutineLauncher.addSuppressed(unsupported, unsupported2)
                }
                throw unsupported
            }
        }

        @JvmStatic
        fun multiplyAndReduce(x: LongArray, y: LongArray, out: LongArray) {
            // Eight longs because multiplyPolynomial uses its result array as a lookup table with
            // indices up to 7, and a fresh array supplies the zero it needs in entry 0. The first
            // four words hold the product passed to reduceGf128.
            val product = LongArray(8)
            multiplyPolynomial(x, y, product)
            reduceGf128(product, out)
        }

        @JvmStatic
        fun newByteChannel(
            path: ContentUri,
            options: Set<OpenOption>,
            vararg attributes: FileAttribute
        ): SeekableByteChannel {
            try {
                val providers = FileProviders.installedProviders
                return path.getFileSystem().provider().newByteChannel(path, options, *attributes)
            } catch (unsupported: UnsupportedOperationException) {
                // Providers that cannot open a byte channel signal it with
                // UnsupportedOperationException, rethrown as a checked IOException so callers
                // handle a single failure type.
                throw IOException(unsupported)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun newSeekableByteChannel(path: ContentUri, vararg options: OpenOption): SeekableByteChannel {
            try {
                val providers = FileProviders.installedProviders
                // The varargs become a set because the provider call takes one; duplicate options
                // collapse.
                val set = HashSet<OpenOption>(options.size)
                Collections.addAll(set, *options)

                // no initial attributes
                val attributes = arrayOf<FileAttribute>()
                // The provider here comes from FileProviders.providerOf, not from the path's file
                // system as in newByteChannel.
                return FileProviders.providerOf(path).newByteChannel(path, set, *attributes)
            } catch (unsupported: UnsupportedOperationException) {
                throw IOException(unsupported)
            }
        }

        /** The size in bytes of the file at the path. */
        @JvmStatic
        @Throws(IOException::class)
        fun sizeOf(path: ContentUri): Long = readBasicAttributes(path).size()

        @JvmStatic
        @Throws(IOException::class)
        fun newDirectoryStream(path: ContentUri): DirectoryStream {
            val providers = FileProviders.installedProviders
            // Every entry is accepted; any filtering is up to the caller.
            return path.getFileSystem().provider().newDirectoryStream(path, DirectoryFilters.ACCEPT_ALL)
        }

        @JvmStatic
        fun newInputStream(path: ContentUri, vararg options: OpenOption): PathInputStream {
            val providers = FileProviders.installedProviders
            val stream = path.getFileSystem().provider().newInputStream(path, *options)
            // requireNonNull turns a null stream from the provider into a NullPointerException
            // before wrapping.
            return PathInputStream(Objects.requireNonNull(stream))
        }

        @JvmStatic
        fun newOutputStream(path: ContentUri, vararg options: OpenOption): PathOutputStream {
            val providers = FileProviders.installedProviders
            val stream = path.getFileSystem().provider().newOutputStream(path, *options)
            // Same wrapping as newInputStream, for the output side.
            return PathOutputStream(Objects.requireNonNull(stream))
        }

        @JvmStatic
        fun closeSharedSession() {
            // Every exception, a failed lookup included, is swallowed; if the lookup failed, the
            // property stays unset and the next call tries again.
            try {
                // Resolves the repository from the app's component registry once; later calls
                // reuse the stored instance.
                if (!::sharedSessionRepository.isInitialized) {
                    val app = ComponentApp.getInstance()
                    app.checkNotDeleted()
                    val component = app.components.get(SessionsComponent::class.java) as SessionsComponentImpl
                    sharedSessionRepository =
                        component.sharedSessionRepositoryProvider.get() as SharedSessionRepository
                }
                val repository = sharedSessionRepository
                // A repository that is not enabled is left alone.
                if (repository.enabled) {
                    repository.refresh()
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            val codeStartIndex: Int
            val protocol: HttpProtocol
            // Three forms are accepted, matched case-sensitively: 'HTTP/1.x ' with x 0 or 1, 'ICY
            // ' treated as HTTP/1.0, and 'SOURCETABLE ' treated as HTTP/1.1. codeStartIndex marks
            // where the 3-digit code begins.
            if (StringSuffixes.hasPrefix(statusLine, "HTTP/1.", false)) {
                // Index 8 must be the space after 'HTTP/1.x', and the length check also rejects a
                // bare 'HTTP/1.1'.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                protocol = when (statusLine[7] - '0') {
                    0 -> HttpProtocol.HTTP_1_0
                    1 -> HttpProtocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStartIndex = 9
            } else if (StringSuffixes.hasPrefix(statusLine, "ICY ", false)) {
                protocol = HttpProtocol.HTTP_1_0
                codeStartIndex = 4
            } else if (StringSuffixes.hasPrefix(statusLine, "SOURCETABLE ", false)) {
                protocol = HttpProtocol.HTTP_1_1
                codeStartIndex = 12
            } else {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Three characters for the code must exist after the prefix.
            if (statusLine.length < codeStartIndex + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Example: 'HTTP/1.1 200 OK' gives protocol HTTP_1_1, code 200 from '200', and message
            // 'OK'.
            val code = StringSuffixes.toIntOrNull(statusLine.substring(codeStartIndex, codeStartIndex + 3))
                ?: throw ProtocolException("Unexpected status line: $statusLine")

            // Text after the code must start with a space. 'HTTP/1.1 200' with nothing after it
            // gives an empty message, while 'HTTP/1.1 2000' is rejected.
            val message = if (statusLine.length > codeStartIndex + 3) {
                if (statusLine[codeStartIndex + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(codeStartIndex + 4)
            } else {
                ""
            }

            return StatusLine(protocol, code, message)
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun listEntries(parser: XmlPullParser): ArrayList<ErrorStatus> {
            // Precondition: the parser sits on the parent element's start tag, whose depth is
            // captured. The LinkedHashSet drops repeated names while keeping first-seen order.
            val set = LinkedHashSet<XmlName>()
            val depth = parser.depth
            var event = parser.eventType
            // Event 3 is END_TAG and 2 is START_TAG. The loop ends at the parent's own end tag and
            // records start tags exactly one level deeper, skipping grandchildren.
            while (event != 3 || parser.depth != depth) {
                if (event == 2 && parser.depth == depth + 1) {
                    set.add(XmlName(Objects.requireNonNull(parser.namespace), Objects.requireNonNull(parser.name)))
                }
                event = parser.next()
            }

            // One ErrorStatus per distinct child name, in the order first seen.
            val list = ArrayList<ErrorStatus>(CollectionUtils.collectionSizeOrDefault(set, 10))
            for (name in set) {
                list.add(ErrorStatus(name))
            }
            return list
        }

        @JvmStatic
        fun persistApplicationLocales(context: Context, s: String) {
            // The whole write runs under lock, so readApplicationLocales in this process never
            // reads a half-written file.
            synchronized(lock) {
                // An empty string means no stored locales, so the record file is deleted instead
                // of written.
                if (s != "") {
                    val stream = try {
                        // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content
                        // rather than appending.
                        context.openFileOutput(
                            "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                            0
                        )
                    } catch (e: FileNotFoundException) {
                        Log.w(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing "
                        )
                        return
                    }
                    // Writes one locales element whose application_locales attribute holds s;
                    // readApplicationLocales reads back exactly that attribute.
                    val serializer = Xml.newSerializer()
                    try {
                        serializer.setOutput(stream, null)
                        serializer.startDocument("UTF-8", true)
                        serializer.startTag(null, "locales")
                        serializer.attribute(null, "application_locales", s)
                        serializer.endTag(null, "locales")
                        serializer.endDocument()
                    } catch (e: Exception) {
                        // Serialization errors are only logged. The stream is still closed in
                        // finally, and the file may be left partial.
                        Log.w(
                            "AppLocalesStorageHelper",
                            "Storing App Locales : Failed to persist app-locales in storage ",
                            e
                        )
                    } finally {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                        }
                    }
                    return
                }
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(path: ContentUri, vararg options: OpenOption): ByteArray {
            // use closes the stream even when readAll throws.
            newInputStream(path, *options).use { stream ->
                return StreamBytes.readAll(stream)
            }
        }

        @JvmStatic
        fun readBasicAttributes(path: ContentUri, vararg options: LinkOption): BasicFileAttributes {
            val providers = FileProviders.installedProviders
            // Follows links unless NOFOLLOW_LINKS is passed in options.
            return path.getFileSystem().provider().readAttributes(path, BasicFileAttributes::class.java, *options)
        }

        @JvmStatic
        fun readUnsignedShort(offset: Int, bytes: ByteArray): Int {
            // Little-endian: bytes [0x34, 0x12] at offset give 0x1234; masking with 0xFF stops
            // bytes of 0x80 and above from sign-extending.
            return (bytes[offset].toInt() and 0xFF) + ((bytes[offset + 1].toInt() and 0xFF) shl 8)
        }

        @JvmStatic
        fun readUnsignedInt(offset: Int, bytes: ByteArray): Int {
            // Little-endian 32 bits returned as Int, so a top byte of 0x80 or more yields a
            // negative number; readUnsignedLong masks that back.
            return (bytes[offset].toInt() and 0xFF) + ((bytes[offset + 1].toInt() and 0xFF) shl 8) + ((bytes[offset + 2].toInt() and 0xFF) shl 16) + ((bytes[offset + 3].toInt() and 0xFF) shl 24)
        }

        @JvmStatic
        fun readUnsignedLong(offset: Int, bytes: ByteArray): Long {
            // The low word is masked to 32 unsigned bits and the high word shifted into the top,
            // giving the raw 8-byte little-endian value.
            return (readUnsignedInt(offset, bytes).toLong() and 0xFFFFFFFFL) + (readUnsignedInt(offset + 4, bytes).toLong() shl 32)
        }

        @JvmStatic
        fun readApplicationLocales(context: Context): String {
            var s = ""
            synchronized(lock) {
                // A missing file means nothing is stored, and the method returns an empty string
                // at once.
                val stream = try {
                    context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                } catch (e: FileNotFoundException) {
                    return ""
                }
                try {
                    val parser = Xml.newPullParser()
                    parser.setInput(stream, "UTF-8")
                    val depth = parser.depth
                    while (true) {
                        val next = parser.next()
                        // Event 1 is END_DOCUMENT; an END_TAG at or above the starting depth also
                        // ends the scan.
                        if (next == 1 || (next == 3 && parser.depth <= depth)) {
                            break
                        }
                        // Skips end tags, text (event 4) and any element other than locales; the
                        // first locales start tag wins.
                        if (next == 3 || next == 4 || parser.name != "locales") {
                            continue
                        }
                        s = parser.getAttributeValue(null, "application_locales")
                        break
                    }
                } catch (e: XmlPullParserException) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } catch (e: IOException) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                    )
                } finally {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                    }
                }
                // An empty or unreadable record is deleted, so the next read finds no file.
                if (s.isEmpty()) {
                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                }
            }
            return s
        }

        @JvmStatic
        fun readSymbolicLinkByteString(path: ContentUri): ByteString? {
            // The link target is read through the provider from FileProviders.providerOf.
            val target = FileProviders.providerOf(path).readSymbolicLink(path)
            if (target is ByteStringPath) {
                return target.byteString
            }
            // A target that is not a ByteStringPath is reported through ErrorLog.providerMismatch;
            // if that returns, the result is null.
            ErrorLog.providerMismatch(target)
            return null
        }

        @JvmStatic
        fun readWindowsFileTime(offset: Int, bytes: ByteArray): Long {
            val first = readUnsignedInt(offset, bytes).toLong() and 0xFFFFFFFFL
            val second = readUnsignedInt(offset + 4, bytes).toLong() shl 32
            // Joins the two little-endian halves into a 64-bit count, divides by 10000
            // (truncating), then subtracts the fixed offset. Example: 116444736010000000 becomes
            // 11644473601000, then 1000.
            return (first or second) / 10000L - 11644473600000L
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // Reads the presence marker that writeNullableParcelable writes; 0 means null, and no
            // payload follows.
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else null
        }

        @JvmStatic
        fun reduceGf128(product: LongArray, out: LongArray) {
            val x0 = product[0]
            val x1 = product[1]
            val x2 = product[2]
            val x3 = product[3]
            // Limb 3 is folded down first. Its bits reappear xor-ed into limb 2 (ushr 40 and 49)
            // and into limb 1 (shl 15 and 24), so each bit lands in two places.
            val folded2 = x2 xor ((x3 ushr 40) xor (x3 ushr 49))
            // Limb 2, now holding the folded part, is folded the same way into limbs 1 and 0.
            val folded1 = x1 xor ((x3 shl 15) xor (x3 shl 24)) xor ((folded2 ushr 40) xor (folded2 ushr 49))
            // Bits of limb 1 from 49 upward are folded once more into limb 0, at bit offsets 0 and
            // 9.
            val carry = folded1 ushr 49
            out[0] = x0 xor ((folded2 shl 15) xor (folded2 shl 24)) xor carry xor (carry shl 9)
            // out[1] keeps 49 bits, so the reduced value is 64 + 49 bits wide, the size
            // multiplyPolynomial reads back.
            out[1] = 0x1ffffffffffffL and folded1
        }

        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?, flags: Int) {
            // Marker 1 then the payload, or 0 alone; keep this in step with readParcelable.
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
        }

        @JvmStatic
        fun resolvePath(base: ContentUri, other: ContentUri): ContentUri {
            // Both paths must be ByteStringListPath; a mismatch is reported through ErrorLog
            // before the casts below.
            asByteStringListPath(base)
            asByteStringListPath(other)
            // When class, provider and file system all match, the path type's own resolve does the
            // work.
            if (base.javaClass == other.javaClass && getProvider(base) == getProvider(other)) {
                val basePath = base as ByteStringListPath
                if (basePath.getFileSystem() == (other as ByteStringListPath).getFileSystem()) {
                    return basePath.resolve(other)
                }
            }
            val otherPath = other as ByteStringListPath
            val segments = otherPath.segments
            // For a foreign path, an absolute other is returned as is, and an empty one leaves
            // base unchanged.
            if (otherPath.isAbsolute) {
                return other
            }
            if (otherPath.isEmpty()) {
                return base
            }
            var path = base as ByteStringListPath
            var index = 0
            // Otherwise each segment of other is rebuilt with createPath and appended, so the
            // result belongs to base's file system. Example: base /a with other b/c gives /a/b/c.
            while (index < segments.size) {
                val segment = segments[index] as ByteString
                index++
                path = path.resolve(path.createPath(segment))
            }
            return path
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // Both cases are accepted: 'c' and 'C' give 12. Any other character throws
            // IllegalArgumentException.
            return when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class, FileSystemException::class)
        fun updateAttributes(path: ContentUri, vararg options: LinkOption) {
            // With a PosixFileView, restoreContext runs on it; without one, the request is
            // reported through ErrorLog.unsupportedOperation.
            val view = getAttributeView(path, PosixFileView::class.java, *options) as PosixFileView?
            if (view != null) {
                view.restoreContext()
                return
            }
            ErrorLog.unsupportedOperation()
        }

        @JvmStatic
        fun toInterruptedIOException(e: ClosedByInterruptException): InterruptedIOException {
            // Thread.interrupted() clears the thread's interrupt flag, so the interruption is
            // carried by the returned exception alone, with the original exception as its cause.
            Thread.interrupted()
            val interruptedIOException = InterruptedIOException()
            interruptedIOException.initCause(e)
            return interruptedIOException
        }

        @JvmStatic
        fun encodeLongLengthPrefixed(value: Long): ByteArray {
            // Counts bytes the same way as encodeLongWithLeadingLength.
            var rest = value
            var length = 1
            while (true) {
                rest = rest shr 8
                if (rest == 0L) {
                    break
                }
                length++
            }
            // Here the length byte goes last: 0x1234 gives [0x12, 0x34, 2].
            val bytes = ByteArray(length + 1)
            bytes[length] = length.toByte()
            for (index in 0 until length) {
                bytes[index] = (value shr ((length - index - 1) * 8)).toByte()
            }
            return bytes
        }

        @JvmStatic
        fun xorBlocks(x: LongArray, y: LongArray, out: LongArray) {
            // Adds two four-word values with no carries, since addition here is xor.
            out[0] = x[0] xor y[0]
            out[1] = x[1] xor y[1]
            out[2] = x[2] xor y[2]
            out[3] = y[3] xor x[3]
        }

        @JvmStatic
        fun setGroup(path: ContentUri, group: PosixGroup, vararg options: LinkOption) {
            // Gets the group view and sets the group on it, or reports through
            // ErrorLog.unsupportedOperation when the provider has no such view.
            val view = getAttributeView(path, PosixGroupView::class.java, *options) as PosixGroupView?
            if (view != null) {
                view.setGroup(group)
                return
            }
            ErrorLog.unsupportedOperation()
        }

        @JvmStatic
        fun asByteStringListPath(path: ContentUri): ByteStringListPath? {
            // Returns the path itself when it has the right type; otherwise it reports through
            // ErrorLog.providerMismatch, and null follows if that returns.
            if (path is ByteStringListPath) {
                return path
            }
            ErrorLog.providerMismatch(path)
            return null
        }

        @JvmStatic
        fun checkAccess(path: ContentUri, set: Set<*>) {
            val options = arrayOf<LinkOption>()
            val providers = FileProviders.installedProviders
            // The view is looked up with no link options, and set is passed to the view's setMode.
            val view = path.getFileSystem().provider()
                .getFileAttributeView(path, PosixFileView::class.java, *options) as PosixFileView?
            if (view != null) {
                view.setMode(set)
                return
            }
            ErrorLog.unsupportedOperation()
        }

        // Delta swap: exchanges the bits selected by mask with the bits shift positions above them.
        @JvmStatic
        fun deltaSwap(x: Int, mask: Int, shift: Int): Int {
            val t = mask and ((x ushr shift) xor x)
            return x xor (t xor (t shl shift))
        }

        @JvmStatic
        fun setOwner(path: ContentUri, owner: OwnerPrincipal, vararg options: LinkOption) {
            // Gets the owner view and sets the owner on it, or reports through
            // ErrorLog.unsupportedOperation when the provider has no such view.
            val view = getAttributeView(path, PosixOwnerView::class.java, *options) as PosixOwnerView?
            if (view != null) {
                view.setOwner(owner)
                return
            }
            ErrorLog.unsupportedOperation()
        }

        @JvmStatic
        fun deltaSwapLong(x: Long, shift: Int, mask: Long): Long {
            // Same swap as deltaSwap on 64 bits, though shift comes before mask here. Example: x
            // 0b01, shift 1, mask 1 gives t = 1 and a result of 0b01 xor 0b11 = 0b10.
            val t = mask and ((x ushr shift) xor x)
            return x xor (t xor (t shl shift))
        }

        @JvmStatic
        fun setSecurityContext(path: ContentUri, context: ByteString, vararg options: LinkOption) {
            // Passes the given context to setContext on the PosixFileView, with the same ErrorLog
            // fallback as the other setters.
            val view = getAttributeView(path, PosixFileView::class.java, *options) as PosixFileView?
            if (view != null) {
                view.setContext(context)
                return
            }
            ErrorLog.unsupportedOperation()
        }

        @JvmStatic
        fun mapJavaClassName(s: String): String? {
            // Maps JVM names to Kotlin names: primitives, boxed types, collection interfaces,
            // companion holders and Function0..Function22. Any other string gives null, and
            // 'boolean' and 'java.lang.Boolean' share one branch.
            return when (s) {
                "kotlin.jvm.internal.DoubleCompanionObject" -> "kotlin.Double.Companion"
                "java.lang.Integer" -> "kotlin.Int"
                "java.lang.Cloneable" -> "kotlin.Cloneable"
                "java.lang.annotation.Annotation" -> "kotlin.Annotation"
                "java.lang.Comparable" -> "kotlin.Comparable"
                "java.util.Map" -> "kotlin.collections.Map"
                "java.util.Set" -> "kotlin.collections.Set"
                "double" -> "kotlin.Double"
                "kotlin.jvm.internal.ByteCompanionObject" -> "kotlin.Byte.Companion"
                "java.lang.CharSequence" -> "kotlin.CharSequence"
                "java.util.Collection" -> "kotlin.collections.Collection"
                "java.lang.Float" -> "kotlin.Float"
                "java.lang.Short" -> "kotlin.Short"
                "kotlin.jvm.internal.CharCompanionObject" -> "kotlin.Char.Companion"
                "kotlin.jvm.internal.LongCompanionObject" -> "kotlin.Long.Companion"
                "java.util.Map\$Entry" -> "kotlin.collections.Map.Entry"
                "int" -> "kotlin.Int"
                "byte" -> "kotlin.Byte"
                "char" -> "kotlin.Char"
                "long" -> "kotlin.Long"
                "boolean", "java.lang.Boolean" -> "kotlin.Boolean"
                "java.util.List" -> "kotlin.collections.List"
                "kotlin.jvm.internal.ShortCompanionObject" -> "kotlin.Short.Companion"
                "float" -> "kotlin.Float"
                "short" -> "kotlin.Short"
                "java.lang.Character" -> "kotlin.Char"
                "kotlin.jvm.internal.EnumCompanionObject" -> "kotlin.Enum.Companion"
                "java.lang.Byte" -> "kotlin.Byte"
                "java.lang.Enum" -> "kotlin.Enum"
                "java.lang.Long" -> "kotlin.Long"
                "kotlin.jvm.internal.FloatCompanionObject" -> "kotlin.Float.Companion"
                "java.util.Iterator" -> "kotlin.collections.Iterator"
                "java.util.ListIterator" -> "kotlin.collections.ListIterator"
                "kotlin.jvm.internal.StringCompanionObject" -> "kotlin.String.Companion"
                "java.lang.Double" -> "kotlin.Double"
                "java.lang.Number" -> "kotlin.Number"
                "java.lang.Object" -> "kotlin.Any"
                "java.lang.String" -> "kotlin.String"
                "java.lang.Iterable" -> "kotlin.collections.Iterable"
                "kotlin.jvm.internal.BooleanCompanionObject" -> "kotlin.Boolean.Companion"
                "java.lang.Throwable" -> "kotlin.Throwable"
                "kotlin.jvm.internal.IntCompanionObject" -> "kotlin.Int.Companion"
                "kotlin.jvm.functions.Function10" -> "kotlin.Function10"
                "kotlin.jvm.functions.Function11" -> "kotlin.Function11"
                "kotlin.jvm.functions.Function12" -> "kotlin.Function12"
                "kotlin.jvm.functions.Function13" -> "kotlin.Function13"
                "kotlin.jvm.functions.Function14" -> "kotlin.Function14"
                "kotlin.jvm.functions.Function15" -> "kotlin.Function15"
                "kotlin.jvm.functions.Function16" -> "kotlin.Function16"
                "kotlin.jvm.functions.Function17" -> "kotlin.Function17"
                "kotlin.jvm.functions.Function18" -> "kotlin.Function18"
                "kotlin.jvm.functions.Function19" -> "kotlin.Function19"
                "kotlin.jvm.functions.Function20" -> "kotlin.Function20"
                "kotlin.jvm.functions.Function21" -> "kotlin.Function21"
                "kotlin.jvm.functions.Function22" -> "kotlin.Function22"
                "kotlin.jvm.functions.Function0" -> "kotlin.Function0"
                "kotlin.jvm.functions.Function1" -> "kotlin.Function1"
                "kotlin.jvm.functions.Function2" -> "kotlin.Function2"
                "kotlin.jvm.functions.Function3" -> "kotlin.Function3"
                "kotlin.jvm.functions.Function4" -> "kotlin.Function4"
                "kotlin.jvm.functions.Function5" -> "kotlin.Function5"
                "kotlin.jvm.functions.Function6" -> "kotlin.Function6"
                "kotlin.jvm.functions.Function7" -> "kotlin.Function7"
                "kotlin.jvm.functions.Function8" -> "kotlin.Function8"
                "kotlin.jvm.functions.Function9" -> "kotlin.Function9"
                else -> null
            }
        }

        @JvmStatic
        fun writeNegotiateRequest(handle: FileHandle, data: ViewDrawableHelper) {
            // The casts throw ClassCastException unless key and val1 are Strings.
            val substituteName = data.key as String
            // Sizes are bytes, at two per UTF-16 unit of each name.
            val substituteSize = substituteName.length * 2
            val printName = data.val1 as String
            val printSize = printName.length * 2

            val buffer: DataBuffer<*> = SmbDataBuffer()
            buffer.putUInt32(2684354572L)
            // Data length covers both names plus the 12 bytes after this field's neighbours: four
            // 16-bit fields and the 32-bit flags. Example: names 'ab' and 'c' give 4 + 12 + 2 =
            // 18.
            buffer.putUInt16(substituteSize + 12 + printSize)
            buffer.putUInt16(0)
            buffer.putUInt16(0)
            // Substitute offset was written as 0 and its length follows; the print offset equals
            // the substitute size because the print name directly follows. These are the fields
            // parseNegotiateResponse reads.
            buffer.putUInt16(substituteSize)
            buffer.putUInt16(substituteSize)
            buffer.putUInt16(printSize)
            // data.enabled is written as 1 or 0, the flag parseNegotiateResponse reads back.
            buffer.putUInt32(if (data.enabled) 1L else 0L)
            val charset = TextCharsets.UTF_16LE
            buffer.putString(substituteName, charset)
            buffer.putString(printName, charset)
            val bytes = buffer.array()
            // Sends the readable slice of the backing array, from rpos for available bytes, with a
            // fixed control code.
            handle.ioctl(589988, buffer.rpos(), buffer.available(), bytes)
        }

        @JvmStatic
        fun setThreadName(thread: Thread, connection: SshConnection) {
            val address = connection.remoteSocketAddress
            // A null address becomes 'DISCONNECTED'. The name takes the form sshj-<thread class
            // simple name>-<remote>-<current millis>.
            val remote = address?.toString() ?: "DISCONNECTED"
            val currentTimeMillis = System.currentTimeMillis()
            thread.name = String.format(
                "sshj-%s-%s-%d",
                thread.javaClass.simpleName,
                remote,
                currentTimeMillis
            )
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copy(source: ContentUri, target: ContentUri, vararg copyOptions: CopyOption) {
            val provider = getProvider(source)
            // With the same provider, that provider copies; otherwise copyAcrossProviders gets the
            // options as given, unlike move, which may rewrite them.
            if (provider == getProvider(target)) {
                provider.copy(source, target, *copyOptions)
                return
            }
            PermissionUtil.copyAcrossProviders(source, target, *copyOptions)
        }

        @JvmStatic
        fun mapJavaSimpleName(s: String): String? {
            return when (s) {
                "kotlin.jvm.internal.DoubleCompanionObject" -> "Companion"
                "java.lang.Integer" -> "Int"
                "java.lang.Cloneable" -> "Cloneable"
                "java.lang.annotation.Annotation" -> "Annotation"
                "java.lang.Comparable" -> "Comparable"
                "java.util.Map" -> "Map"
                "java.util.Set" -> "Set"
                "double" -> "Double"
                "kotlin.jvm.internal.ByteCompanionObject" -> "Companion"
                "java.lang.CharSequence" -> "CharSequence"
                "java.util.Collection" -> "Collection"
                "java.lang.Float" -> "Float"
                "java.lang.Short" -> "Short"
                "kotlin.jvm.internal.CharCompanionObject" -> "Companion"
                "kotlin.jvm.internal.LongCompanionObject" -> "Companion"
                "java.util.Map\$Entry" -> "Entry"
                "int" -> "Int"
                "byte" -> "Byte"
                "char" -> "Char"
                "long" -> "Long"
                "boolean", "java.lang.Boolean" -> "Boolean"
                "java.util.List" -> "List"
                "kotlin.jvm.internal.ShortCompanionObject" -> "Companion"
                "float" -> "Float"
                "short" -> "Short"
                "java.lang.Character" -> "Char"
                "kotlin.jvm.internal.EnumCompanionObject" -> "Companion"
                "java.lang.Byte" -> "Byte"
                "java.lang.Enum" -> "Enum"
                "java.lang.Long" -> "Long"
                "kotlin.jvm.internal.FloatCompanionObject" -> "Companion"
                "java.util.Iterator" -> "Iterator"
                "java.util.ListIterator" -> "ListIterator"
                "kotlin.jvm.internal.StringCompanionObject" -> "Companion"
                "java.lang.Double" -> "Double"
                "java.lang.Number" -> "Number"
                "java.lang.Object" -> "Any"
                "java.lang.String" -> "String"
                "java.lang.Iterable" -> "Iterable"
                "kotlin.jvm.internal.BooleanCompanionObject" -> "Companion"
                "java.lang.Throwable" -> "Throwable"
                "kotlin.jvm.internal.IntCompanionObject" -> "Companion"
                "kotlin.jvm.functions.Function10" -> "Function10"
                "kotlin.jvm.functions.Function11" -> "Function11"
                "kotlin.jvm.functions.Function12" -> "Function12"
                "kotlin.jvm.functions.Function13" -> "Function13"
                "kotlin.jvm.functions.Function14" -> "Function14"
                "kotlin.jvm.functions.Function15" -> "Function15"
                "kotlin.jvm.functions.Function16" -> "Function16"
                "kotlin.jvm.functions.Function17" -> "Function17"
                "kotlin.jvm.functions.Function18" -> "Function18"
                "kotlin.jvm.functions.Function19" -> "Function19"
                "kotlin.jvm.functions.Function20" -> "Function20"
                "kotlin.jvm.functions.Function21" -> "Function21"
                "kotlin.jvm.functions.Function22" -> "Function22"
                "kotlin.jvm.functions.Function0" -> "Function0"
                "kotlin.jvm.functions.Function1" -> "Function1"
                "kotlin.jvm.functions.Function2" -> "Function2"
                "kotlin.jvm.functions.Function3" -> "Function3"
                "kotlin.jvm.functions.Function4" -> "Function4"
                "kotlin.jvm.functions.Function5" -> "Function5"
                "kotlin.jvm.functions.Function6" -> "Function6"
                "kotlin.jvm.functions.Function7" -> "Function7"
                "kotlin.jvm.functions.Function8" -> "Function8"
                "kotlin.jvm.functions.Function9" -> "Function9"
                else -> null
            }
        }

        @JvmStatic
        @Throws(FileSystemException::class)
        fun createDirectory(path: ContentUri, vararg attributes: FileAttribute) {
            val providers = FileProviders.installedProviders
            // Any attributes are passed straight to the provider's createDirectory.
            path.getFileSystem().provider().createDirectory(path, *attributes)
        }

        @JvmStatic
        fun countDirectoryEntries(path: ContentUri, vararg options: LinkOption): Long {
            // Returns the size from basic attributes, as sizeOf does, but honouring the given link
            // options.
            return readBasicAttributes(path, *options).size()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createFile(path: ContentUri, vararg attributes: FileAttribute) {
            val write = StandardOpenOption.WRITE
            val createNew = StandardOpenOption.CREATE_NEW
            try {
                val providers = FileProviders.installedProviders
                // CREATE_NEW makes opening fail when the file already exists; the channel is
                // closed at once, leaving an empty file.
                val set = EnumSet.of(createNew, write)
                FileProviders.providerOf(path).newByteChannel(path, set, *attributes).close()
            } catch (unsupported: UnsupportedOperationException) {
                // Providers without byte channels fall back to an output stream with the same two
                // options; attributes are not passed on this path.
                val options = arrayOf<OpenOption>(createNew, write)
                val providers = FileProviders.installedProviders
                path.getFileSystem().provider().newOutputStream(path, *options).close()
            }
        }

        @JvmStatic
        fun squareNTimes(count: Int, x: LongArray, out: LongArray) {
            val expanded = LongArray(4)
            // The first pass expands x; later passes expand the previous result in out, so out
            // carries the running value.
            FastScrollDefaultsHolder.interleave(2, x, expanded)
            var remaining = count
            while (true) {
                reduceGf128(expanded, out)
                // The count check comes after the reduce, so a count of 0 or less still runs one
                // pass.
                if (--remaining <= 0) {
                    return
                }
                FastScrollDefaultsHolder.interleave(2, out, expanded)
            }
        }

        @JvmStatic
        fun unquote(s0: String): String {
            var s = s0
            val length = s.length
            // Only a string of at least two characters that starts and ends with a double quote is
            // unquoted; others return unchanged.
            if (length >= 2 && s[0] == '"') {
                val last = length - 1
                if (s[last] == '"') {
                    val result = StringBuffer(length)
                    var index = 1
                    while (index < last) {
                        var c = s[index]
                        // A backslash makes the next character literal, except when it is the last
                        // character before the closing quote, where it is kept. Example: a quoted
                        // a, backslash, quote, b gives a"b.
                        if (c == '\\' && index != length - 2) {
                            index++
                            c = s[index]
                        }
                        result.append(c)
                        index++
                    }
                    s = result.toString()
                }
            }

            return s
        }

        @JvmStatic
        fun updateDigestInt(value: Int, digest: ByteDigest) {
            // Feeds the int big-endian: 0x01020304 gives the bytes 01, 02, 03, 04 in that order.
            digest.update((value ushr 24).toByte())
            digest.update((value ushr 16).toByte())
            digest.update((value ushr 8).toByte())
            digest.update(value.toByte())
        }

        @JvmStatic
        fun writeUnsignedShort(value: Long, offset: Int, bytes: ByteArray) {
            // Little-endian low 16 bits; toUInt().toByte() keeps the low 8 bits of each shifted
            // value, and higher bits are ignored.
            bytes[offset] = value.toUInt().toByte()
            bytes[offset + 1] = (value shr 8).toUInt().toByte()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun delete(path: ContentUri) {
            val providers = FileProviders.installedProviders
            // Failures, a missing file included, propagate to the caller.
            path.getFileSystem().provider().delete(path)
        }

        @JvmStatic
        fun writeUnsignedInt(value: Long, offset: Int, bytes: ByteArray) {
            // Little-endian low 32 bits, the inverse of readUnsignedInt.
            bytes[offset] = value.toUInt().toByte()
            bytes[offset + 1] = (value shr 8).toUInt().toByte()
            bytes[offset + 2] = (value shr 16).toUInt().toByte()
            bytes[offset + 3] = (value shr 24).toUInt().toByte()
        }

        @JvmStatic
        fun deleteIfExists(path: ContentUri) {
            val providers = FileProviders.installedProviders
            val provider = path.getFileSystem().provider()
            // Only NoSuchFileException is swallowed; any other delete failure propagates.
            try {
                provider.delete(path)
            } catch (e: NoSuchFileException) {
            }
        }

        @JvmStatic
        fun writeUnsignedLong(value: Long, offset: Int, bytes: ByteArray) {
            // Little-endian, all 8 bytes; the inverse of readUnsignedLong.
            bytes[offset] = value.toUInt().toByte()
            bytes[offset + 1] = (value shr 8).toUInt().toByte()
            bytes[offset + 2] = (value shr 16).toUInt().toByte()
            bytes[offset + 3] = (value shr 24).toUInt().toByte()
            bytes[offset + 4] = (value shr 32).toUInt().toByte()
            bytes[offset + 5] = (value shr 40).toUInt().toByte()
            bytes[offset + 6] = (value shr 48).toUInt().toByte()
            bytes[offset + 7] = (value shr 56).toUInt().toByte()
        }

        @JvmStatic
        suspend fun emitAllFromChannel(collector: FlowCollector<Any?>, channel: ProducerChannel, consume: Boolean) {
            // A ThrowingCollector holds an earlier failure, which is rethrown before the channel
            // is read.
            if (collector is ThrowingCollector) {
                throw collector.error
            }
            try {
                val iterator = ChannelValueIterator(channel.channel)
                // Emits each value until the channel is exhausted; emit may suspend, holding the
                // next read until the collector is ready.
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                // With consume set, a failure cancels the channel with that cause and normal
                // completion cancels it with no cause; without consume the channel stays open.
                if (consume) {
                    ChannelCancellation.cancelConsumed(channel, e)
                }
                throw e
            }
            if (consume) {
                channel.cancel(null)
            }
        }

        @JvmStatic
        fun writeWindowsFileTime(value: Long, offset: Int, bytes: ByteArray) {
            val j = 10000L
            val k = 11644473600000L
            // The inverse of readWindowsFileTime: 0 is written as 0, and any other value has the
            // offset added and is scaled by 10000. Example: 1000 becomes 116444736010000000, which
            // reads back as 1000.
            val fileTime = if (value != 0L) (value + k).toULong() * j.toULong() else value.toULong()
            writeUnsignedLong(fileTime.toLong(), offset, bytes)
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            // With no job in the context there is no check; an inactive job throws its own
            // cancellation exception.
            val job = context.get(JobKeys.JOB) as JobK?
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        @Throws(zzsi::class)
        fun uriToFile(uri: Uri): File {
            // Only file-scheme URIs with no query and no authority are accepted; each violation
            // throws zzsi with its own message.
            if (uri.scheme != "file") {
                throw zzsi("Scheme must be 'file'")
            } else if (!TextUtils.isEmpty(uri.query)) {
                throw zzsi("Did not expect uri to have query")
            } else if (!TextUtils.isEmpty(uri.authority)) {
                throw zzsi("Did not expect uri to have authority")
            } else {
                return File(uri.path)
            }
        }

        @JvmStatic
        fun objectsEqual(o: Any?, o1: Any?): Boolean {
            // Identity comes first, so two nulls are equal; a null left side with a non-null right
            // is false without calling equals.
            return o === o1 || o != null && o == o1
        }

        @JvmStatic
        fun exists(path: ContentUri, vararg options: LinkOption): Boolean {
            val providers = FileProviders.installedProviders
            try {
                var followLinks = true
                // NOFOLLOW_LINKS is the only accepted option. Any other raises AssertionError,
                // which the IOException handler below does not catch.
                for (option in options) {
                    if (option != LinkOption.NOFOLLOW_LINKS) {
                        throw AssertionError("Should not get here")
                    }
                    followLinks = false
                }
                if (followLinks) {
                    // When following links, checkAccess with no modes tests that the target
                    // exists.
                    path.getFileSystem().provider().checkAccess(path)
                    return true
                }
                // Without following, reading the entry's own attributes proves it exists, so a
                // link whose target is missing still counts.
                FileProviders.providerOf(path)
                    .readAttributes(path, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
                return true
            } catch (e: IOException) {
                // Any IOException gives false, so a path that cannot be read looks the same as a
                // missing one.
                return false
            }
        }

        @JvmStatic
        fun newSession(s: String, config: SessionConfig): ConfiguredSession {
            // The key in config.settings goes through ResultChecks.check before the session is
            // built.
            ResultChecks.check(config.settings.key)
            return ConfiguredSession(s, config)
        }

        @JvmStatic
        fun getAttributeView(
            path: ContentUri,
            type: Class<*>,
            vararg options: LinkOption
        ): FileAttributeView? {
            val providers = FileProviders.installedProviders
            // Null when the provider lacks the requested view type; the setters above report that
            // case through ErrorLog.unsupportedOperation.
            return path.getFileSystem().provider().getFileAttributeView(path, type, *options)
        }

        @JvmStatic
        fun getCurrentJob(context: CoroutineContext): JobK? {
            // Returns the context's job; without one, it reports through ErrorLog.illegalState
            // with the context and yields null if that returns.
            val job = context.get(JobKeys.JOB) as JobK?
            if (job != null) {
                return job
            }
            ErrorLog.illegalState("Current context doesn't contain Job in it: ", context)
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getLastModifiedTime(path: ContentUri, vararg options: LinkOption): FileTimeStamp {
            // Reads through the provider from FileProviders.providerOf, following links unless
            // NOFOLLOW_LINKS is given.
            return FileProviders.providerOf(path)
                .readAttributes(path, BasicFileAttributes::class.java, *options)
                .lastModifiedTime()
        }

        @JvmStatic
        @Throws(FileSystemException::class)
        fun getOwnerAttribute(path: ContentUri, vararg options: LinkOption): OwnerPrincipal? {
            val providers = FileProviders.installedProviders
            val view = path.getFileSystem().provider()
                .getFileAttributeView(path, PosixOwnerView::class.java, *options) as PosixOwnerView?
            if (view != null) {
                // The owner is typed as PosixUser here, so the view's getOwner must yield one.
                val user: PosixUser = view.getOwner()
                return user
            }
            ErrorLog.unsupportedOperation()
            return null
        }

        /** Crashlytics' worker-thread check: on the main thread it only logs, as its enforcement is off. */
        @JvmStatic
        fun checkBackgroundThread() {
            // Threads without a Looper have a null myLooper, which never equals the main looper,
            // so they pass without logging.
            if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
                android.util.Log.d("FirebaseCrashlytics",
                    "Must be called on a background thread, was called on " + Thread.currentThread().name + ".")
            }
        }
    }
}
