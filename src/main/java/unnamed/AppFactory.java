/*
 * Gathers unrelated helpers and callbacks in one class. Static methods build byte sequences from
 * hex or UTF-8 text, binary-search a newline-separated label list, keep a sorted queue of watchdog
 * timeouts, and render FTP directory listings one line per file. Instance methods implement the
 * interfaces: JSON persistence of session configs, padding where each pad byte holds the pad
 * length, SMB1 header detection, exception wrapping, and a masked preference summary. The int
 * `kind` is fixed at construction, and within this class only get() switches on it. Every other
 * instance method behaves the same for any kind.
 */
package unnamed;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;

import androidx.datastore.core.CorruptionException;
import androidx.preference.Preference;

import com.hierynomus.mssmb.SMB1NotSupportedException;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.mengniu.files.R;
import com.takisoft.preferencex.EditTextPreference;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.ArraysKt;

import net.schmizz.sshj.connection.ConnectionException;

import org.apache.ftpserver.command.impl.listing.FileFilter;
import org.apache.ftpserver.command.impl.listing.FileFormater;
import org.apache.ftpserver.command.impl.listing.ListArgument;
import org.apache.ftpserver.command.impl.listing.RegexFileFilter;
import org.apache.ftpserver.command.impl.listing.VisibleFileFilter;
import org.apache.ftpserver.ftplet.FileSystemView;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpFile;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.math.raw.Mod;
import org.json.JSONObject;

public final class AppFactory implements ErrorChainer, ComponentInstanceFactory, ConfigSerializer, PacketParser, MenuPresenterCallback, SettingsTransform, InstanceSupplier, Preference.SummaryProvider, FileFormater, BlockPadding, ExceptionMapper {
    /**
     * Shared instances that differ only in their kind value, 1 through 6.
     */
    public static final AppFactory FIRST = new AppFactory((byte) 0, 1);
    public static final AppFactory SECOND = new AppFactory((byte) 0, 2);
    public static final AppFactory THIRD = new AppFactory((byte) 0, 3);
    public static final AppFactory FOURTH = new AppFactory((byte) 0, 4);
    public static final AppFactory FIFTH = new AppFactory((byte) 0, 5);
    /**
     * Returned by defaultValue() as the config to use before any has been read.
     */
    public static final SessionConfigs EMPTY_CONFIG = new SessionConfigs(null, null, null, null, null);
    public static final AppFactory SIXTH = new AppFactory((byte) 0, 6);
    /**
     * Read by get(): 18 yields a new LimitedExecutor and every other value yields
     * EmptyValue.INSTANCE. BufferedPaddedCipher creates an instance with kind 24 to use as its
     * padding.
     */
    public final int kind;

    // precomputes values for the prefixes of the exponent's bits; the table is not kept
    public AppFactory(int modulus) {
        // Every instance from this constructor gets kind 9, whatever the modulus.
        this.kind = 9;
        HashMap<Integer, Integer> powers = new HashMap<>();
        // Two less than the modulus, so the loop walks the bits of modulus - 2.
        int exponent = modulus - 2;
        // Bit length of the exponent. For modulus 131 the exponent is 129 (binary 10000001), so
        // bits is 8 and bit runs from 1 to 7.
        int bits = 32 - Integer.numberOfLeadingZeros(exponent);
        // n0inv for modPow: the 32-bit inverse of -modulus, so modulus * n0inv is -1 modulo 2^32.
        int inverse = Mod.inverse32(-modulus);
        for (int bit = 1; bit < bits; bit++) {
            // Each power of two below the top bit is a candidate. Values under 64 are never
            // stored, and containsKey skips repeats.
            int power = 1 << (bit - 1);
            if (power >= 64 && !powers.containsKey(power)) {
                powers.put(power, modPow(modulus, inverse, power));
            }
            // For each set bit of the exponent, the bits below it form a candidate. For 129 at bit
            // 7 that is 129 & 127 = 1, which is under 64 and skipped, so the map ends with the
            // single key 64.
            int mask = 1 << bit;
            if ((exponent & mask) != 0) {
                mask--;
                int low = mask & exponent;
                if (low >= 64 && !powers.containsKey(low)) {
                    powers.put(low, modPow(modulus, inverse, low));
                }
            }
        }
    }

    /**
     * The byte argument is unused and only separates this overload from the int constructor.
     */
    public AppFactory(byte marker, int kind) {
        this.kind = kind;
    }

    /**
     * Binary search over `lines`, a bytewise-sorted list of lines each ending in byte 10
     * (newline), for the line equal to labels[startIdx..] joined with '.' (byte 46). Returns the
     * matched line as UTF-8, or null. Each line must hold at least one byte before its newline,
     * and the data must end with a newline, because the forward scan reads past startLine without
     * a bounds check.
     */
    public static final String findLineBytes(ByteSequence lines, ByteSequence[] labels, int startIdx) {
        ByteSequence defaultLabel = SuffixLabels.DEFAULT;
        int length = lines.size();
        int start = 0;
        // The unsearched region is [start, length): a match moves start past the current line, and
        // a miss below cuts length to middle.
        while (start < length) {
            int middle = (start + length) / 2;
            // Backs up from the midpoint to the previous newline, or to -1 at the start of the
            // data, so startLine is the first byte of a whole line.
            while (middle > -1 && lines.getByte(middle) != 10) {
                middle--;
            }
            int startLine = middle + 1;
            int offset = 1;
            int endLine;
            // Starts at offset 1, so a line's first byte is never taken as its terminator.
            while (true) {
                endLine = startLine + offset;
                if (lines.getByte(endLine) == 10) {
                    break;
                }
                offset++;
            }
            int endApplicable = endLine - startLine;
            int idx = startIdx;
            int expectDot = 0;
            int pos = 0;
            int limit = 0;
            int cmp;
            // Walks labels and line together. expectDot injects a '.' between labels, and pos = -1
            // cancels the pos++ so the next label starts at its byte 0.
            while (true) {
                int b;
                if (expectDot != 0) {
                    b = 46;
                    expectDot = 0;
                } else {
                    b = labels[idx].getByte(pos) & 0xff;
                }
                // Bytes compare as unsigned values, matching the bytewise sort order of the list.
                cmp = b - (lines.getByte(startLine + limit) & 0xff);
                if (cmp != 0) {
                    break;
                }
                limit++;
                pos++;
                if (limit == endApplicable) {
                    break;
                }
                if (labels[idx].size() != pos) {
                    continue;
                }
                if (idx == labels.length - 1) {
                    break;
                }
                idx++;
                pos = -1;
                expectDot = 1;
            }
            // A positive cmp means the labels sort after this line, so the search continues in the
            // later half.
            if (cmp >= 0) {
                if (cmp > 0) {
                    start = endLine + 1;
                    continue;
                }
                // Equal so far: compare what is left. The line has `after` bytes left and the
                // labels have appendableRemaining (separators not counted). With labels
                // com,example against the line com.exa, after is 0 and appendableRemaining is 4,
                // so the labels are longer and the search moves later.
                int after = endApplicable - limit;
                int appendableRemaining = labels[idx].size() - pos;
                idx++;
                for (; idx < labels.length; idx++) {
                    appendableRemaining += labels[idx].size();
                }
                // Equal lengths are a match. Longer labels search later. Shorter labels fall
                // through to the earlier half.
                if (appendableRemaining >= after) {
                    if (appendableRemaining <= after) {
                        return lines.substring(startLine, endApplicable + startLine).string(TextCharsets.UTF_8);
                    }
                    start = endLine + 1;
                    continue;
                }
            }
            length = middle;
        }
        return null;
    }

    /**
     * Inserts node into the watchdog's time-ordered queue and starts the daemon watchdog thread
     * together with the head sentinel on first use. The caller must hold WatchdogTimeout.lock,
     * because condition.signal needs the lock held.
     */
    public static final void scheduleTimeout(WatchdogTimeout node, long timeoutNanos, boolean hasDeadline) {
        ReentrantLock lock = WatchdogTimeout.lock;
        if (WatchdogTimeout.head == null) {
            WatchdogTimeout.head = new WatchdogTimeout();
            Thread watchdog = new WatchdogThread("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long nanoTime = System.nanoTime();
        // With both a timeout and a deadline the earlier one wins: a 5 s timeout and a deadline 3
        // s away give timeoutAt = now + 3 s. Having neither is an AssertionError.
        if (timeoutNanos != 0 && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            node.timeoutAt = timeoutNanos + nanoTime;
        } else {
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.timeoutAt = node.deadlineNanoTime();
        }
        // Ordering compares time left relative to one nanoTime sample, not absolute timeoutAt
        // values, so nanoTime wraparound cannot misorder the queue.
        long remaining = node.timeoutAt - nanoTime;
        WatchdogTimeout previous = WatchdogTimeout.head;
        // the queue stays sorted by the time left until each timeout
        while (true) {
            WatchdogTimeout next = previous.next;
            if (next == null || remaining < next.timeoutAt - nanoTime) {
                break;
            } else {
                previous = next;
            }
        }
        node.next = previous.next;
        previous.next = node;
        // Only a new front entry changes how long the watchdog should wait, so only then is the
        // waiting thread woken.
        if (previous == WatchdogTimeout.head) {
            WatchdogTimeout.condition.signal();
        }
    }

    /**
     * Called by the watchdog with WatchdogTimeout.lock held, as condition.await requires. Null
     * means no timeout is due yet and the caller should loop. The head sentinel means the queue
     * stayed idle.
     */
    public static WatchdogTimeout takeExpired() throws InterruptedException {
        WatchdogTimeout head = WatchdogTimeout.head;
        WatchdogTimeout first = head.next;
        if (first == null) {
            long startNanos = System.nanoTime();
            WatchdogTimeout.condition.await(WatchdogTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            WatchdogTimeout currentHead = WatchdogTimeout.head;
            // a queue that stayed empty for the idle timeout returns the head itself
            if (currentHead.next != null || System.nanoTime() - startNanos < WatchdogTimeout.IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return WatchdogTimeout.head;
        }
        long nanoTime = System.nanoTime();
        // An entry not yet due makes the thread wait up to its remaining time and then return
        // null, so the caller re-checks the queue from the start.
        long waitNanos = first.timeoutAt - nanoTime;
        if (waitNanos > 0) {
            WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // The expired entry is unlinked from the front and marked with state 2 before being handed
        // to the caller.
        WatchdogTimeout currentHead = WatchdogTimeout.head;
        currentHead.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    /**
     * Odd-length input is rejected through Checks.fail. Otherwise each character pair becomes one
     * byte, the first digit shifted into the high nibble, so output length is half the string
     * length.
     */
    public static ByteSequence decodeHex(String str) {
        if (str.length() % 2 != 0) {
            Checks.fail("Unexpected hex string: ".concat(str));
            return null;
        }
        int length = str.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int index = i * 2;
            int high = FileIo.hexDigitValue(str.charAt(index)) << 4;
            bytes[i] = (byte) (FileIo.hexDigitValue(str.charAt(index + 1)) + high);
        }
        return new ByteSequence(bytes);
    }

    /**
     * Ignores timeSource and reads the wall clock, so every call gives a fresh expiry with the
     * same fixed limits and flags.
     */
    public static CachedSettings createDefaultPolicy(TimeSource timeSource) {
        SessionLimits sessionLimits = new SessionLimits(8, 8);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        // the defaults expire after one hour
        return new CachedSettings(System.currentTimeMillis() + 3600000, sessionLimits, featureFlags, 10.0d, 1.2d, 60);
    }

    public static ByteSequence encodeUtf8(String str) {
        // The source string is kept in the utf8 field next to its encoded bytes.
        ByteSequence sequence = new ByteSequence(str.getBytes(TextCharsets.UTF_8));
        sequence.utf8 = str;
        return sequence;
    }

    /**
     * Montgomery-style halving. With n0inv * n congruent to -1 modulo 2^32, each 32-bit step adds
     * the multiple of n that clears the low 32 bits and then shifts them off, dividing by 2^32
     * modulo n. The result is congruent to 2^-exp modulo n, but may not be fully reduced.
     */
    public static int modPow(int n, int n0inv, int exp) {
        int ym = 1;
        while (exp >= 32) {
            ym = (int) ((((long) n0inv) * ((long) ym) & 4294967295L) * ((long) n) + ((long) ym) >>> 32);
            exp -= 32;
        }
        // exp of 0, or any multiple of 32, needs no partial step.
        if (exp <= 0) {
            return ym;
        }
        // -1 >>> -exp keeps the low exp bits, because int shift distances are taken modulo 32. The
        // last step divides by 2^exp the same way.
        int i = -1;
        return (int) ((((long) ym) + (((long) n) * (((long) n0inv) * ((long) ym) & (i >>> (-exp))))) >>> exp);
    }

    /**
     * Builds an ls-style listing for a path. A plain file lists as itself and a directory as its
     * children. An FtpException or a null child list yields "".
     */
    public static String listDirectory(ListArgument column, FileSystemView fileView, FileFormater formatter) {
        List list = null;
        try {
            // getFile may throw FtpException without declaring it
            if (false) {
                throw (FtpException) null;
            }
            FtpFile file = fileView.getFile(column.getFile());
            if (file.isFile()) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(file);
                list = arrayList;
            } else {
                list = file.listFiles();
            }
        } catch (FtpException unused) {
        }
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = column.getOptions().length;
        // defaultFilter stays null when the 'a' option is present, so hidden entries are included
        // and a pattern filter is built without a base filter.
        VisibleFileFilter defaultFilter = null;
        FileFilter filter = null;
        // without the 'a' option a default filter applies
        int i = 0;
        while (true) {
            if (i >= length) {
                defaultFilter = new VisibleFileFilter();
                filter = defaultFilter;
                break;
            } else if ('a' == column.getOptions()[i]) {
                break;
            } else {
                i++;
            }
        }
        String pattern = column.getPattern();
        if (pattern != null) {
            filter = new RegexFileFilter(pattern, defaultFilter);
        }
        // Two passes over the same list put every directory before every file.
        sb.append(formatEntries(list, filter, formatter, true));
        sb.append(formatEntries(list, filter, formatter, false));
        return sb.toString();
    }

    /**
     * Copies the full array through Kotlin's copyOfRange, so later writes to bytes do not reach
     * the sequence.
     */
    public static ByteSequence wrapBytes(byte[] bytes) {
        ByteSequence empty = ByteSequence.EMPTY;
        int length = bytes.length;
        PermissionUtil.checkOffsetAndCount(bytes.length, 0L, length);
        return new ByteSequence(ArraysKt.copyOfRange(bytes, 0, length));
    }

    /**
     * Skips null entries, entries the filter rejects (no filter accepts all), and entries whose
     * directory flag differs from `directories`.
     */
    public static String formatEntries(List list, FileFilter filter, FileFormater formatter, boolean directories) {
        StringBuilder sb = new StringBuilder();
        for (FtpFile file : (List<FtpFile>) list) {
            if (file == null || filter != null && !filter.accept(file) || file.isDirectory() != directories) {
                continue;
            }
            sb.append(formatter.format(file));
        }
        return sb.toString();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closing) {
    }

    @Override
    public CachedSettings buildSettings(TimeSource timeSource, JSONObject json) {
        return createDefaultPolicy(timeSource);
    }

    @Override
    public Object defaultValue() {
        return EMPTY_CONFIG;
    }

    /**
     * Formats one ls -l style line: permissions, link count, owner, group, size, date, name, then
     * TextLines.EOL.
     */
    @Override
    public String format(FtpFile file) {
        StringBuilder sb = new StringBuilder();
        char[] permissions = new char[10];
        Arrays.fill(permissions, '-');
        // Only the first four of the ten permission characters are filled, and 'x' appears only
        // for directories.
        permissions[0] = file.isDirectory() ? 'd' : '-';
        permissions[1] = file.isReadable() ? 'r' : '-';
        permissions[2] = file.isWritable() ? 'w' : '-';
        permissions[3] = file.isDirectory() ? 'x' : '-';
        sb.append(permissions);
        sb.append("   ");
        sb.append(String.valueOf(file.getLinkCount()));
        sb.append(' ');
        sb.append(file.getOwnerName());
        sb.append(' ');
        sb.append(file.getGroupName());
        sb.append(' ');
        // Directories report size 0. Sizes are right-aligned to 12 columns, so 12345 gets seven
        // leading spaces, and longer values are appended unpadded.
        String size = String.valueOf(file.isFile() ? file.getSize() : 0L);
        if (size.length() <= 12) {
            size = "            ".substring(0, 12 - size.length()).concat(size);
        }
        sb.append(size);
        sb.append(' ');
        long lastModified = file.getLastModified();
        TimeZone zone = ListingDates.TIME_ZONE;
        String date;
        // A negative timestamp prints as twelve dashes instead of a date.
        if (lastModified < 0L) {
            date = "------------";
        } else {
            StringBuilder dateBuilder = new StringBuilder(16);
            Calendar calendar = new GregorianCalendar(zone);
            calendar.setTimeInMillis(lastModified);
            // Calendar.MONTH is 0-based, matching a MONTH_NAMES array that starts with the first
            // month.
            dateBuilder.append(ListingDates.MONTH_NAMES[calendar.get(Calendar.MONTH)]);
            dateBuilder.append(' ');
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // A single-digit day is padded with a space so the day column is always two characters
            // wide.
            if (day < 10) {
                dateBuilder.append(' ');
            }
            dateBuilder.append(day);
            dateBuilder.append(' ');
            // entries older than about half a year show the year instead of the time
            if (Math.abs(System.currentTimeMillis() - lastModified) > 15811200000L) {
                int year = calendar.get(Calendar.YEAR);
                // The leading space makes the year five characters wide, the same width as the
                // HH:mm form.
                dateBuilder.append(' ');
                dateBuilder.append(year);
            } else {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                if (hour < 10) {
                    dateBuilder.append('0');
                }
                dateBuilder.append(hour);
                dateBuilder.append(':');
                int minute = calendar.get(Calendar.MINUTE);
                if (minute < 10) {
                    dateBuilder.append('0');
                }
                dateBuilder.append(minute);
            }
            date = dateBuilder.toString();
        }
        sb.append(date);
        sb.append(' ');
        sb.append(file.getName());
        sb.append(TextLines.EOL);
        return sb.toString();
    }

    @Override
    public boolean matchesAny(byte[] packet) {
        // SMB1 header: 0xFF 'S' 'M' 'B'
        return packet[0] == -1 && packet[1] == 83 && packet[2] == 77 && packet[3] == 66;
    }

    @Override
    public Throwable chain(Exception exc) {
        // An existing ConnectionException is returned as is, so it is not wrapped twice.
        if (exc instanceof ConnectionException) {
            return (ConnectionException) exc;
        }
        return new ConnectionException(exc);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 18:
                // Every call builds a new LimitedExecutor with its own single-thread executor.
                return new LimitedExecutor(1, Executors.newSingleThreadExecutor());
            default:
                // Every kind other than 18 lands here.
                return EmptyValue.INSTANCE;
        }
    }

    /**
     * PKCS#7-style check: the last byte gives the pad length, and that many trailing bytes must
     * all equal it. Returns the count, or fails through CipherErrors.fail with "pad block
     * corrupted".
     */
    @Override
    public int padCount(byte[] block) throws InvalidCipherTextException {
        byte padValue = block[block.length - 1];
        int count = padValue & 255;
        int position = block.length - count;
        // checks every padding byte without an early exit
        int failed = (count - 1 | position) >> 31;
        for (int i = 0; i < block.length; i++) {
            // The mask is all ones only for i >= position, so just the padding bytes are compared.
            // With length 16 and a last byte of 4, bytes 12 to 15 must all be 4.
            failed |= (block[i] ^ padValue) & ~(i - position >> 31);
        }
        if (failed == 0) {
            return count;
        }
        CipherErrors.fail("pad block corrupted");
        return 0;
    }

    @Override
    public void writeTo(Object value, OutputTarget target) throws IOException {
        // Serializes the config as JSON in UTF-8. The target's stream must be a FileOutputStream.
        byte[] bytes = JsonFormat.DEFAULT.encode(SessionConfigs.Companion.serializer(), (SessionConfigs) value).getBytes(TextCharsets.UTF_8);
        FileOutputStream fileOutputStream = (FileOutputStream) target.stream;
        fileOutputStream.write(bytes);
    }

    @Override
    public Object readFrom(FileInputStream fileInputStream) throws CorruptionException {
        // Any failure while reading, decoding or casting is reported as CorruptionException.
        try {
            JsonFormat json = JsonFormat.DEFAULT;
            byte[] content = Pairs.readBytes(fileInputStream);
            String text = new String(content, TextCharsets.UTF_8);
            return (SessionConfigs) json.decode(SessionConfigs.Companion.serializer(), text);
        } catch (Exception e) {
            throw new CorruptionException("Cannot parse session configs", e);
        }
    }

    /**
     * A non-empty value is shown masked by the password transformation.
     */
    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        String text = editTextPreference.getText();
        // a set value is shown masked, otherwise the default summary applies
        if (text != null && text.length() != 0) {
            return PasswordTransformationMethod.getInstance().getTransformation(text, null);
        }
        if (DefaultSummary.instance == null) {
            DefaultSummary.instance = new DefaultSummary();
        }
        // Reached only with null or empty text, so the summary becomes the not_set string.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            return editTextPreference.getContext().getString(R.string.not_set);
        }
        return editTextPreference.getText();
    }

    /**
     * Nothing to seed, because this padding uses no randomness.
     */
    @Override
    public void init(SecureRandom secureRandom) {
    }

    @Override
    public Object create(StateHolder holder) {
        // The Executor is looked up under the ExecutorQualifier-qualified key in holder.
        Executor executor = (Executor) holder.get(new DependencyKey(ExecutorQualifier.class, Executor.class));
        return new ExecutorHolder(executor);
    }

    /**
     * Fills the block from offset to its end with the count of filled bytes and returns that
     * count. Offset 13 in a 16-byte block writes three bytes of 3.
     */
    @Override
    public int addPadding(int offset, byte[] block) {
        byte padValue = (byte) (block.length - offset);
        while (offset < block.length) {
            block[offset] = padValue;
            offset++;
        }
        return padValue;
    }

    @Override
    public ReceivedPacket read(byte[] packet) throws SMB1NotSupportedException {
        // Any packet handed here is refused with SMB1NotSupportedException.
        throw new SMB1NotSupportedException();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    public Throwable toSmbRuntimeException(Exception t) {
        // Same as chain, but for SMBRuntimeException: an existing one is returned unwrapped.
        if (t instanceof SMBRuntimeException) {
            return (SMBRuntimeException) t;
        }
        return new SMBRuntimeException(t);
    }
}
