/*
 * Puts many unrelated roles behind one class: toolbar and file-list menu callbacks, a content
 * provider client, a lock-free task slot, an SMB packet parser chain, crash and analytics hooks, a
 * message-handler scanner, and elliptic-curve, Diffie-Hellman and hash-tree routines. A
 * constructor fixes kind and fills target. Every instance method then casts target to the one type
 * it needs, so a holder serves only the methods that match what it was built with. Only get and
 * toString switch on kind; the other methods rely on the cast alone. encryptBlocks and
 * decryptBlocks both split the message with unpackBits and must address leaves the same way.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.hierynomus.mssmb.SMB1NotSupportedException;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MimeType;
import com.mengniu.files.filelist.ConfirmDeleteFilesDialogFragment;
import com.mengniu.files.filelist.CreateArchiveDialogFragment;
import com.mengniu.files.filelist.FileItemSet;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.filelist.RenameFileDialogFragment;

import com.google.common.flogger.LogSite;

import java.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

import net.engio.mbassy.dispatch.el.ElFilter;
import net.engio.mbassy.listener.Enveloped;
import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.IMessageFilter;
import net.engio.mbassy.listener.Listener;
import net.engio.mbassy.listener.MessageHandler;
import net.engio.mbassy.listener.Synchronized;
import net.engio.mbassy.subscription.MessageEnvelope;

import org.bouncycastle.crypto.constraints.ConstraintUtils;
import org.bouncycastle.crypto.params.DHPrivateKeyParameters;
import org.bouncycastle.util.Pack;

/**
 * Holds one object in target and uses it according to kind. Each method casts target to the type
 * it needs, so calling a method on a holder built for another kind fails with ClassCastException.
 */
public final class TypedHolder implements MenuPresenter, IdleCallback, MenuActions, PacketParser, ValueSupplier, CipherKeyPairGenerator, ImageHideCallback, ContentQueryWrapper, EventSink, ConnectionFailedCallback, MenuBuilderCallback, KeyParser {
    /**
     * One static slot shared by all holders; volatile, so a reference written on one thread is
     * seen by reads on other threads.
     */
    public static volatile TypedHolder instance;
    /**
     * A single LockHolder, created when the class loads and shared by every instance.
     */
    public static final LockHolder sLock = new LockHolder();
    /**
     * Set once in each constructor; only get and toString read it.
     */
    public final int kind;
    /**
     * Not final, because setState replaces it; every other method only reads it.
     */
    public Object target;

    /**
     * Kind 1 gets the filter cache that scanHandlers reads. Kind 16 gets the queue that
     * pollResponse and toString use. Any kind not listed gets an empty CopyOnWriteArrayList.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new HashMap<Class<?>, IMessageFilter>();
                return;
            // Kind 14 starts the flow at NoValueMarker, which addTask treats as an empty slot that
            // any task may take.
            case 14:
                this.target = StateFlowKt.MutableStateFlow(NoValueMarker.INSTANCE);
                return;
            case 16:
                this.target = new ConcurrentLinkedQueue<PendingResponse>();
                return;
            default:
                // Each holder gets its own fresh list, so no two holders share one.
                this.target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * target stays null and the flag is not stored.
     */
    public TypedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public TypedHolder(int kind, Object target) {
        this.kind = kind;
        // Any object is accepted here; a wrong type only shows up later, when a method casts
        // target.
        this.target = target;
    }

    public TypedHolder(ServiceClient serviceClient) {
        this.kind = 5;
        // A null client fails here with NullPointerException, rather than later in onEvent.
        Objects.requireNonNull(serviceClient);
        this.target = serviceClient;
    }

    public TypedHolder(boolean value) {
        this.kind = 4;
        // Kind 4 keeps the flag in an AtomicBoolean, so threads can read and change it without a
        // lock.
        this.target = new AtomicBoolean(value);
    }

    public TypedHolder(TextView textView) {
        this.kind = 20;
        // Kind 20 wraps the view in a TextViewHolder rather than storing it directly.
        this.target = new TextViewHolder(textView);
    }

    public TypedHolder(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 26;
        // PlatformContentInfo needs API level 25 or later. Older devices get the compat
        // implementation with the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformContentInfo(contentUri, clipDescription, linkUri);
        } else {
            this.target = new CompatContentInfo(contentUri, clipDescription, linkUri, 6);
        }
    }

    /**
     * An unstable client does not tie this process to the provider's process. The client is null
     * when no provider matches the URI, and close and query allow for that.
     */
    public TypedHolder(Context context, Uri uri) {
        this.kind = 24;
        // The client stays acquired until close releases it, and query uses it until then.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Prints the record's time, site and message to standard error. The timestamp is in
     * nanoseconds and is divided by 1,000,000 to get milliseconds, so 2,500,000 ns becomes 2 ms.
     */
    public static void logError(String message, LogRecord logRecord) {
        StringBuilder sb = new StringBuilder();
        // Integer division drops the remainder, so 2,999,999 ns also gives 2 ms.
        Date date = new Date(logRecord.timestampNanos / 1000000L);
        // The time is formatted in the device's default time zone and locale.
        sb.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        sb.append(": logging error [");
        LogSite site = logRecord.site;
        // Nothing is printed without a site; the record goes to Checks.fail instead.
        if (site != null) {
            ByteStrings.appendSite(1, site, sb);
            StringBuilder line = sb.append("]: ").append(message);
            System.err.println(line);
            System.err.flush();
            return;
        }
        // If Checks.fail returns, nothing is printed and the method simply ends.
        Checks.fail("cannot request log site information prior to postProcess()");
    }

    // Splits the big-endian bit stream of the bytes into count values of bitsPerValue bits each.
    public static int[] unpackBits(byte[] bytes, int bitsPerValue, int count) {
        // Example: bytes {0xAB, 0xCD}, 4 bits and count 3 give {0xA, 0xB, 0xC}, and the last 4
        // bits are never read. bytes must supply at least count × bitsPerValue bits, rounded up to
        // whole bytes, or indexing runs past the end. A count of 0 returns an empty array.
        int[] values = new int[count];
        // A BigInteger buffer lets leftover bits of earlier bytes and values wider than a byte sit
        // together without overflow.
        BigInteger buffer = BigInteger.ZERO;
        // Index of the next byte to be read from bytes.
        int byteIndex = 0;
        // Number of low bits in buffer that no value has used yet.
        int bufferedBits = 0;
        for (int i = 0; i < count; i++) {
            // A byte is read only when fewer than bitsPerValue bits are waiting. With 4-bit
            // values, every second value is served from bits that are already buffered.
            for (; bufferedBits < bitsPerValue; bufferedBits += 8) {
                // & 255 turns the signed byte into 0..255; without it, (byte) 0xAB would be −85.
                buffer = buffer.shiftLeft(8).add(BigInteger.valueOf(bytes[byteIndex] & 255));
                byteIndex++;
            }
            // What remains counts bits kept for later values. For the third value of the example,
            // 0xABCD holds 8 unused bits, and 8 − 4 leaves the final D.
            bufferedBits -= bitsPerValue;
            // The shift drops bits held back for the next value. The buffer is never trimmed, so
            // the mod by 2^bitsPerValue drops bits of values already returned.
            values[i] = buffer.shiftRight(bufferedBits).mod(BigInteger.valueOf(2).pow(bitsPerValue)).intValue();
        }
        return values;
    }

    /**
     * An argument that is not a DhKeyState fails the cast before target changes. The modulus is
     * checked only after target is already replaced.
     */
    @Override
    public void setState(KeyParameters keyParameters) {
        DhKeyState keyState = (DhKeyState) keyParameters;
        this.target = keyState;
        // The modulus is read through the cast parameter, so it is the same object that target now
        // holds.
        ConstraintUtils.bitsOfSecurityFor(keyState.params.modulus);
        DhParams dhParams = ((DhKeyState) this.target).params;
        ((SecureRandom) Randoms.CURRENT.get()).getClass();
    }

    /**
     * Removes only callbacks posted with this menu as token, which is how postDelayed posts them.
     */
    @Override
    public void cancelMessages(MenuBuilder menu, MenuItem menuItem) {
        ((MenuHost) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void hide(ActionHost actionHost) {
        // All the work is done by the static ActionHost.finish on the given host.
        ActionHost.finish(actionHost);
    }

    /**
     * getClass() works as a null check: a null actionHost throws NullPointerException.
     */
    @Override
    public void validate(ActionHost actionHost) {
        // The call only checks the host for null; nothing else happens.
        actionHost.getClass();
    }

    /**
     * The idle state is ignored; being idle triggers no work here.
     */
    @Override
    public void onIdle(IdleState idleState) {
    }

    /**
     * View.GONE, so the image also gives up its layout space.
     */
    @Override
    public void hideImage() {
        ((ImageView) this.target).setVisibility(View.GONE);
    }

    /**
     * Logs the event only when neither origin "clx" nor name "_ae" is blocked and the bundle holds
     * none of the keys in EventFilters.paramKeys. The "_r" entry is written into the caller's own
     * bundle.
     */
    @Override
    public void logAdImpression(Bundle bundle) {
        // getClass on the next line throws NullPointerException if target is null, before anything
        // is logged.
        AnalyticsConnectorImpl connector = (AnalyticsConnectorImpl) (AnalyticsConnector) this.target;
        connector.getClass();
        // If either the origin or the event name is blocked, nothing is logged and the bundle is
        // left untouched.
        if (!EventFilters.blockedOrigins.contains("clx") && !EventFilters.blockedEvents.contains("_ae")) {
            CompactList paramKeys = EventFilters.paramKeys;
            // The count is read once, before the scan starts.
            int count = paramKeys.count;
            int i = 0;
            while (true) {
                if (i >= count) {
                    // Reached only after every listed key has been checked and none was found in
                    // the bundle.
                    bundle.putLong("_r", 1L);
                    connector.measurement.logEvent("clx", "_ae", bundle);
                    return;
                } else if (bundle.containsKey((String) paramKeys.get(i))) {
                    // A single listed key anywhere in the bundle cancels logging, and "_r" is then
                    // not added.
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * The first matching parser ends the search. An empty array gives false.
     */
    @Override
    public boolean matchesAny(byte[] bytes) {
        // target must be a PacketParser array; each element's own matchesAny decides.
        for (PacketParser packetParser : (PacketParser[]) this.target) {
            if (packetParser.matchesAny(bytes)) {
                return true;
            }
        }
        return false;
    }

    public PendingTask getCurrent() {
        // Returns the flow's current value without waiting for a change.
        return (PendingTask) ((MutableStateFlow) this.target).getValue();
    }

    @Override
    public void close() {
        // The client is null when no provider matched at construction.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * The selection is fixed to "query = ?", so selectionArgs supplies the value for its one
     * placeholder. Null comes back both when there is no client and when the provider call throws
     * RemoteException, and the result alone does not tell these apart.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The sort order and the cancellation signal are both null, so the provider's default
            // order applies and the query cannot be cancelled.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // The exception is logged at warning level, and the caller sees only the null.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Kind 21 yields the package name. Every other kind takes the default branch: it expects a
     * SingleInstanceFactory whose content is a Context and builds a new SessionsConfigReader on each
     * call.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 21:
                // Kind 21 expects target to be a ContextProvider whose get returns a Context.
                Context context = (Context) ((ContextProvider) this.target).get();
                String packageName = context.getPackageName();
                // A null package name goes to NullCheck.fail; null is returned only if that call
                // returns.
                if (packageName == null) {
                    NullCheck.fail("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                // The factory's content must already be a Context, or this cast fails.
                Context context2 = (Context) ((SingleInstanceFactory) this.target).content;
                return new SessionsConfigReader(context2);
        }
    }

    /**
     * Parsers are tried in array order, and the first whose matchesAny accepts the bytes reads
     * them, so order decides priority when formats overlap. With no match, null is returned only
     * if ErrorReporter.fail returns.
     */
    @Override
    public ReceivedPacket read(byte[] bytes) throws SMB1NotSupportedException, Buffer.BufferException {
        for (PacketParser packetParser : (PacketParser[]) this.target) {
            if (packetParser.matchesAny(bytes)) {
                // Returns whatever that parser's read produces; its exceptions reach the caller
                // unchanged.
                return packetParser.read(bytes);
            }
        }
        // Reached only when no parser matched, including when the array is empty.
        ErrorReporter.fail("Unknown packet format received.");
        return null;
    }

    /**
     * Synchronized on the handler, so crashes from several threads are handled one after another.
     * The calling thread blocks in TaskUtils.await until the submitted CrashEvent finishes or
     * times out. Timeouts and other failures are only logged, never rethrown.
     */
    public void handleUncaughtException(CrashInfo crashInfo, Thread thread, Throwable th) {
        // The controller itself is the lock, so another thread that synchronizes on the same
        // controller also waits here.
        CrashReportController crashHandler = (CrashReportController) this.target;
        synchronized (crashHandler) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // The message string is built even when debug logging is off.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            FileIo.checkBackgroundThread();
            // The time is taken before submitting, so the event carries the moment of the crash
            // rather than the moment the task runs.
            long currentTimeMillis = System.currentTimeMillis();
            // The CrashEvent carries the controller, the time taken above, the throwable, the
            // thread and crashInfo to the worker's executor.
            TaskResult result = ((SettingsProvider) crashHandler.worker.executor).submit(new CrashEvent(crashHandler, currentTimeMillis, th, thread, crashInfo));
            try {
                // The lock is held while waiting, so a second crashing thread waits through this
                // whole wait before its own handling starts.
                TaskUtils.await(result);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public void removeAll(MenuBuilder menu) {
        // The callback is read from the ActionMenuView each time, so a presenter set later is
        // picked up.
        MenuBuilderCallback menuPresenter = ((ActionMenuView) this.target).mMenuBuilderCallback;
        // Forwards only when a presenter is set; otherwise the call does nothing.
        if (menuPresenter != null) {
            menuPresenter.removeAll(menu);
        }
    }

    /**
     * A RelativeCornerSize passes through unchanged. Any other value is wrapped with the offset
     * negated, so an offset of 4 gives AdjustedCornerSize(-4, value).
     */
    public CornerSize wrap(CornerSize cornerValue) {
        if (cornerValue instanceof RelativeCornerSize) {
            return cornerValue;
        }
        return new AdjustedCornerSize(-((OffsetSource) this.target).getOffset(), cornerValue);
    }

    @Override
    public void clearSelection(ActionHost actionHost) {
        // Only checks the host for null; the host is not used otherwise.
        actionHost.getClass();
        PrincipalValue selectedFilesValue = ((FileListFragment) this.target).getViewModel().selectedFilesValue;
        // requireValue expects selectedFilesValue to hold a set already.
        FileItemSet fileItemSet = (FileItemSet) CompatUtils.requireValue(selectedFilesValue);
        // An empty selection returns early, so observers see no update.
        if (fileItemSet.items.isEmpty()) {
            return;
        }
        // clear() changes the set in place. Setting the same set again is what notifies observers
        // of selectedFilesValue.
        fileItemSet.clear();
        selectedFilesValue.setValue(fileItemSet);
    }

    /**
     * For each of treeCount trees, picks the leaf named by the next height bits of message.
     * Returns that leaf's secret together with its authentication path up to the tree's root.
     * Trees occupy consecutive ranges of 2^height leaves, so with height 3, tree 2 and index 5
     * give leaf (2 << 3) + 5 = 21.
     */
    public ForsSignature[] encryptBlocks(BlockCursor address, byte[] message, byte[] secretSeed, byte[] publicSeed) {
        // All later address changes go to leafAddress; address itself is read only through
        // getKeyPairAddress.
        BlockCursor leafAddress = new BlockCursor(address);
        BlockCipherParams blockCipherParams = (BlockCipherParams) this.target;
        int height = blockCipherParams.height;
        int treeCount = blockCipherParams.treeCount;
        // message must hold at least height × treeCount bits; see unpackBits.
        int[] indices = unpackBits(message, height, treeCount);
        ForsSignature[] holders = new ForsSignature[treeCount];
        for (int i = 0; i < treeCount; i++) {
            // unpackBits takes each value mod 2^height, so index lies between 0 and 2^height − 1.
            int index = indices[i];
            // These fields are set again on every pass, so each tree starts from the same settings
            // no matter what the previous pass wrote into leafAddress.bytes.
            leafAddress.setType(6);
            leafAddress.setKeyPairAddress(address.getKeyPairAddress());
            leafAddress.setTreeHeight(0);
            leafAddress.setTreeIndex((i << height) + index);
            // The secret is derived while the tree height is 0 and the index points at the chosen
            // leaf.
            byte[] secret = blockCipherParams.deriveSecret(leafAddress, publicSeed, secretSeed);
            // Written after deriveSecret and before any hashing, so secret derivation and hashing
            // see different address bytes; the inner loop keeps the same order.
            Pack.intToBigEndian(3, leafAddress.bytes, 16);
            // One path node per level, from the leaf's sibling at level 0 up to just below the
            // root.
            byte[][] authPath = new byte[height][];
            // Entry level of the path is the root of the sibling subtree of 2^level leaves beside
            // the chosen leaf's subtree.
            for (int level = 0; level < height; level++) {
                // first leaf of the sibling subtree at this level
                int start = (i << height) + ((index >>> level ^ 1) << level);
                // Example: height 3, tree 1, index 5 (leaf 13), level 1. Here (5 >>> 1 ^ 1) << 1 =
                // 6, so start is 8 + 6 = 14 and the sibling covers leaves 14 and 15.
                byte[] node;
                if (start >>> level << level != start) {
                    node = null;
                } else {
                    // The stack head is index 0. Each new leaf is merged with the head while their
                    // heights match, so after 2^level leaves exactly one entry remains: the
                    // subtree root.
                    LinkedList stack = new LinkedList<>();
                    // nodeAddress starts from leafAddress, so it carries the same key pair address
                    // and the bytes written above.
                    BlockCursor nodeAddress = new BlockCursor(leafAddress);
                    // Level 0 builds one leaf, so the sibling is a single leaf hash; level 2
                    // builds four leaves and merges them into one root.
                    for (int j = 0; j < 1 << level; j++) {
                        nodeAddress.setType(6);
                        nodeAddress.setKeyPairAddress(leafAddress.getKeyPairAddress());
                        nodeAddress.setTreeHeight(0);
                        int nodeIndex = start + j;
                        nodeAddress.setTreeIndex(nodeIndex);
                        byte[] leafSecret = blockCipherParams.deriveSecret(nodeAddress, publicSeed, secretSeed);
                        Pack.intToBigEndian(3, nodeAddress.bytes, 16);
                        // The leaf node is the hash of the derived secret at height 0, the same
                        // value decryptBlocks rebuilds from a signature's secret.
                        byte[] current = blockCipherParams.hashLeaf(nodeAddress, publicSeed, leafSecret);
                        // Stack heights run one above tree heights: a lone leaf is pushed as 1,
                        // and merging leaves 14 and 15 pushes their parent 7 as 2, so equal
                        // heights still pair siblings.
                        int nodeHeight = 1;
                        nodeAddress.setTreeHeight(1);
                        while (!stack.isEmpty() && ((PendingEntry) stack.get(0)).height == nodeHeight) {
                            // A merged node is always a right child, so decrementing and then
                            // halving gives the parent index. For example, 15 becomes 7, the
                            // parent of 14 and 15.
                            nodeIndex--;
                            nodeIndex /= 2;
                            nodeAddress.setTreeIndex(nodeIndex);
                            // The entry taken from the stack is the left sibling and current is
                            // the right one; hashNode receives them in that order.
                            current = blockCipherParams.hashNode(nodeAddress, publicSeed, ((PendingEntry) stack.remove(0)).node, current);
                            nodeHeight++;
                            nodeAddress.setTreeHeight(nodeHeight);
                        }
                        // Pushed at index 0, so the newest node is always the one compared next.
                        stack.add(0, new PendingEntry(current, nodeHeight));
                    }
                    // With 2^level leaves the merges end in a single entry, and that entry is the
                    // sibling subtree's root.
                    node = ((PendingEntry) stack.get(0)).node;
                }
                authPath[level] = node;
            }
            // decryptBlocks reads the secret back as first and the path as second.
            holders[i] = new ForsSignature(secret, authPath, 6, false);
        }
        return holders;
    }

    @Override
    public boolean onFileMenuItemSelected(ActionHost actionHost, MenuItem menuItem) {
        // Only checks the item for null before the id is compared.
        menuItem.getClass();
        FileListFragment fileListFragment = (FileListFragment) this.target;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_open) {
            fileListFragment.openFiles(fileListFragment.getViewModel().getSelectedFiles());
            return true;
        } else if (itemId == R.id.action_create) {
            // A new file is created from the first selected item.
            fileListFragment.createFile((FileItem) CollectionHelpers.first(fileListFragment.getViewModel().getSelectedFiles()), true);
            return true;
        } else if (itemId == R.id.action_cut) {
            FileItemSet fileItemSet = fileListFragment.getViewModel().getSelectedFiles();
            fileListFragment.getViewModel();
            // Cut and copy differ only in the flag given to FileClipboard.put: false for cut, true
            // for copy.
            FileClipboard.put(fileItemSet, false);
            fileListFragment.getViewModel().selectFiles(fileItemSet, false);
            return true;
        } else if (itemId == R.id.action_copy) {
            FileItemSet fileItemSet2 = fileListFragment.getViewModel().getSelectedFiles();
            fileListFragment.getViewModel();
            FileClipboard.put(fileItemSet2, true);
            fileListFragment.getViewModel().selectFiles(fileItemSet2, false);
            return true;
        } else if (itemId == R.id.action_delete) {
            // The set is handed to a confirmation dialog; nothing is deleted here.
            FileItemSet fileItemSet3 = fileListFragment.getViewModel().getSelectedFiles();
            ConfirmDeleteFilesDialogFragment confirmDeleteFilesDialogFragment = new ConfirmDeleteFilesDialogFragment();
            ConfirmDeleteFilesDialogFragment.Args args = new ConfirmDeleteFilesDialogFragment.Args(fileItemSet3);
            IntentHelper.putArgs(confirmDeleteFilesDialogFragment, args, ClassReferenceHelper.forClass(ConfirmDeleteFilesDialogFragment.Args.class));
            DialogFragments.show(confirmDeleteFilesDialogFragment, fileListFragment);
            return true;
        } else if (itemId == R.id.action_extract) {
            FileItemSet selected = fileListFragment.getViewModel().getSelectedFiles();
            // Each selected item is mapped through ArchiveFiles.toArchiveRoot into a new set,
            // which is put on the clipboard as a copy.
            FileItemSet fileItemSet4 = Objects2.newFileItemSet();
            for (FileItem fileItem : (Iterable<FileItem>) selected) {
                fileItemSet4.add(ArchiveFiles.toArchiveRoot(fileItem));
            }
            fileListFragment.getViewModel();
            FileClipboard.put(fileItemSet4, true);
            fileListFragment.getViewModel().selectFiles(fileItemSet4, false);
            // selectFiles is called first with the mapped set and then with the original
            // selection.
            fileListFragment.getViewModel().selectFiles(selected, false);
            return true;
        } else if (itemId == R.id.action_archive) {
            FileItemSet items = fileListFragment.getViewModel().getSelectedFiles();
            CreateArchiveDialogFragment createArchiveDialogFragment = new CreateArchiveDialogFragment();
            CreateArchiveDialogFragment.Args args2 = new CreateArchiveDialogFragment.Args(items);
            IntentHelper.putArgs(createArchiveDialogFragment, args2, ClassReferenceHelper.forClass(CreateArchiveDialogFragment.Args.class));
            DialogFragments.show(createArchiveDialogFragment, fileListFragment);
            return true;
        } else if (itemId == R.id.action_share) {
            FileItemSet filesToShare = fileListFragment.getViewModel().getSelectedFiles();
            // Capacity comes from the set's size, or 10 when no size is available.
            ArrayList paths = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filesToShare, 10));
            for (FileItem fileItem : (Iterable<FileItem>) filesToShare) {
                paths.add(fileItem.path);
            }
            // The MIME types are built in a second pass over the same set, and shareFiles receives
            // the paths and types as two separate lists.
            ArrayList mimeTypes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(filesToShare, 10));
            for (FileItem fileItem : (Iterable<FileItem>) filesToShare) {
                String mimeType = fileItem.mimeType;
                mimeTypes.add(new MimeType(mimeType));
            }
            fileListFragment.shareFiles(paths, mimeTypes);
            fileListFragment.getViewModel().selectFiles(filesToShare, false);
            return true;
        } else if (itemId == R.id.action_rename) {
            FileItemSet selectedFiles = fileListFragment.getViewModel().getSelectedFiles();
            // With zero or several files selected, no dialog opens, yet the item still counts as
            // handled.
            if (selectedFiles.items.size() == 1) {
                FileItem currentFile = (FileItem) CollectionHelpers.first(selectedFiles);
                currentFile.getClass();
                RenameFileDialogFragment renameFileDialogFragment = new RenameFileDialogFragment();
                RenameFileDialogFragment.Args args3 = new RenameFileDialogFragment.Args(currentFile);
                IntentHelper.putArgs(renameFileDialogFragment, args3, ClassReferenceHelper.forClass(RenameFileDialogFragment.Args.class));
                DialogFragments.show(renameFileDialogFragment, fileListFragment);
            }
            return true;
        } else if (itemId != R.id.action_select_all) {
            return false;
        } else {
            fileListFragment.selectAllFiles();
            return true;
        }
    }

    /**
     * Builds handler metadata for cls and its supertypes. A method is dropped when a subclass in
     * the collected list declares the same name and parameter types. Each kept method must have an
     * enabled Handler and exactly one parameter. Other methods are reported on standard
     * output and skipped, never thrown.
     */
    public ListenerMetadata scanHandlers(Class cls) {
        Class listenerClass = cls;
        ListenerMetadata metadata = new ListenerMetadata();
        metadata.items = new ArrayList<>();
        // Read from cls itself and stored whether or not any handler is found.
        metadata.listenerAnnotation = (Listener) ReflectionUtils.getAnnotation(cls, Listener.class);
        ArrayList methodList = new ArrayList<>();
        ReflectionUtils.collectMethods(cls, methodList);
        int size = methodList.size();
        Method[] methods = new Method[size];
        methodList.toArray(methods);
        // Every method is compared with every other one, so the work grows with the square of the
        // method count.
        for (int i = 0; i < size; i++) {
            Method method = methods[i];
            int j = 0;
            search:
            while (true) {
                if (j < size) {
                    Method other = methods[j];
                    // The other method must come from a strict subclass of this method's class and
                    // have the same name before the parameters are compared.
                    if (!method.getDeclaringClass().equals(other.getDeclaringClass())
                            && method.getDeclaringClass().isAssignableFrom(other.getDeclaringClass())
                            && method.getName().equals(other.getName())) {
                        Class[] parameterTypes = method.getParameterTypes();
                        Class[] otherParameterTypes = other.getParameterTypes();
                        int k = 0;
                        while (true) {
                            if (k >= otherParameterTypes.length) {
                                // overridden in a subclass, so this declaration is skipped
                                break search;
                            }
                            // The first differing parameter type ends this comparison, and the
                            // search moves on to the next j.
                            if (!parameterTypes[k].equals(otherParameterTypes[k])) {
                                break;
                            }
                            k++;
                        }
                    }
                    j++;
                    continue;
                }
                // Reached once the override search finds nothing; break search skips straight to
                // the next method.
                net.engio.mbassy.listener.Handler handler = (net.engio.mbassy.listener.Handler) ReflectionUtils.getAnnotation(method, net.engio.mbassy.listener.Handler.class);
                if (handler.enabled() && method != null && ReflectionUtils.getAnnotation(method, net.engio.mbassy.listener.Handler.class) != null) {
                    // A handler with zero or several parameters is reported and left out.
                    if (method.getParameterTypes().length != 1) {
                        System.out.println("Found no or more than one parameter in messageHandler [" + method.getName()
                                + "]. A messageHandler must define exactly one parameter");
                    } else {
                        Enveloped envelope = (Enveloped) ReflectionUtils.getAnnotation(method, Enveloped.class);
                        // With an envelope annotation, the single parameter must be
                        // MessageEnvelope or a subclass of it.
                        if (envelope != null && !MessageEnvelope.class.isAssignableFrom(method.getParameterTypes()[0])) {
                            System.out.println("Message envelope configured but no subclass of MessageEnvelope found as parameter");
                        } else {
                            // An envelope whose messages list is empty also leaves the handler
                            // out, after the message printed below.
                            if (envelope == null || envelope.messages().length != 0) {
                                // use the most specific declaration found in the listener's class hierarchy
                                Class current = listenerClass;
                                Method declared;
                                while (true) {
                                    if (current.equals(method.getDeclaringClass())) {
                                        declared = null;
                                        break;
                                    }
                                    try {
                                        declared = current.getDeclaredMethod(method.getName(), method.getParameterTypes());
                                    } catch (NoSuchMethodException e) {
                                        // Each miss moves one class up the hierarchy.
                                        current = current.getSuperclass();
                                        continue;
                                    }
                                    break;
                                }
                                if (declared != null) {
                                    method = declared;
                                }
                                // Filter instances are cached by class in target, so every
                                // listener scanned by this holder shares one instance per filter
                                // class. If a filter class cannot be instantiated, the scan
                                // returns null once ErrorReporter.propagate returns.
                                HashMap filterCache = (HashMap) this.target;
                                IMessageFilter[] filters;
                                // No declared filters: null for now, replaced by an empty array
                                // below.
                                if (handler.filters().length == 0) {
                                    filters = null;
                                } else {
                                    filters = new IMessageFilter[handler.filters().length];
                                    Filter[] filterAnnotations = handler.filters();
                                    int index = 0;
                                    for (Filter filterAnnotation : filterAnnotations) {
                                        // Looked up by filter class, so a filter class that is
                                        // used twice is built only once.
                                        IMessageFilter filter = (IMessageFilter) filterCache.get(filterAnnotation.value());
                                        if (filter == null) {
                                            try {
                                                // Needs a no-argument constructor the code can
                                                // reach; any exception goes to
                                                // ErrorReporter.propagate.
                                                filter = (IMessageFilter) filterAnnotation.value().newInstance();
                                                filterCache.put(filterAnnotation.value(), filter);
                                            } catch (Exception e) {
                                                ErrorReporter.propagate(e);
                                                return null;
                                            }
                                        }
                                        filters[index] = filter;
                                        index++;
                                    }
                                }
                                // Handlers without filters get an empty array, never null.
                                if (filters == null) {
                                    filters = new IMessageFilter[0];
                                }
                                // Read from method again, which may now be the redeclared subclass
                                // method rather than the scanned one.
                                Enveloped envelopeAnnotation = (Enveloped) ReflectionUtils.getAnnotation(method, Enveloped.class);
                                // An envelope lists its message types; otherwise the handler's
                                // single parameter type is the message type.
                                Class[] messageTypes = envelopeAnnotation != null ? envelopeAnnotation.messages() : method.getParameterTypes();
                                // Lets non-public handler methods be invoked.
                                method.setAccessible(true);
                                // MessageHandler reads its settings from these keys.
                                HashMap hashMap = new HashMap<>();
                                hashMap.put("handler", method);
                                // A condition adds an ElFilter after the declared filters and
                                // needs ElSupport.factory. Without a factory, the scan returns
                                // null if Checks.fail returns.
                                if (handler.condition().length() > 0) {
                                    if (!ElFilter.isELAvailable()) {
                                        Checks.fail("A handler uses an EL filter but no EL implementation is available.");
                                        return null;
                                    }
                                    // The declared filters are copied in order, and the last slot
                                    // is left for the ElFilter.
                                    IMessageFilter[] extendedFilters = new IMessageFilter[filters.length + 1];
                                    for (int n = 0; n < filters.length; n++) {
                                        extendedFilters[n] = filters[n];
                                    }
                                    extendedFilters[filters.length] = new ElFilter();
                                    filters = extendedFilters;
                                }
                                hashMap.put("filter", filters);
                                String condition = handler.condition();
                                // Bare expressions are wrapped, so "msg.size > 3" becomes
                                // "${msg.size > 3}". An empty condition is stored as "${}" but
                                // adds no ElFilter.
                                if (!condition.trim().startsWith("${") && !condition.trim().startsWith("#{")) {
                                    condition = StringHelper.concat("${", condition, "}");
                                }
                                hashMap.put("condition", condition);
                                // Priority, invocation and delivery are copied straight from the
                                // Handler annotation.
                                hashMap.put("priority", handler.priority());
                                hashMap.put("invocation", handler.invocation());
                                hashMap.put("invocationMode", handler.delivery());
                                hashMap.put("envelope", envelopeAnnotation != null);
                                boolean rejectSubtypes = handler.rejectSubtypes();
                                // Starts as true and is cleared when the method lacks
                                // Synchronized.
                                boolean isSynchronized = true;
                                // Stored inverted: true means subtypes of the message types are
                                // accepted.
                                hashMap.put("subtypes", !rejectSubtypes);
                                // Each handler keeps a back reference to the metadata that holds
                                // it.
                                hashMap.put("listener", metadata);
                                if (ReflectionUtils.getAnnotation(method, Synchronized.class) == null) {
                                    isSynchronized = false;
                                }
                                // True only when the method has Synchronized.
                                hashMap.put("synchronized", isSynchronized);
                                hashMap.put("messages", messageTypes);
                                MessageHandler handlerContainer = new MessageHandler(hashMap);
                                metadata.items.add(handlerContainer);
                                // Leaves the search loop once the handler is stored, moving on to
                                // the next method.
                                break;
                            }
                            System.out.println("Message envelope configured but message types defined for handler");
                        }
                    }
                }
                // Reached after a diagnostic, after a disabled annotation, or when a handler was
                // added; the next method is then scanned.
                break;
            }
        }
        // The result can hold no handlers at all, for example when cls has no annotated methods.
        return metadata;
    }

    /**
     * Rebuilds each tree root from the leaf secret and path made by encryptBlocks, then hashes all
     * roots together. address is the caller's cursor and is changed in place.
     */
    public byte[] decryptBlocks(ForsSignature[] holders, byte[] message, byte[] publicSeed, BlockCursor address) {
        // Two reused slots: nodes[0] holds the current node and nodes[1] its parent.
        byte[][] nodes = new byte[2][];
        BlockCipherParams blockCipherParams = (BlockCipherParams) this.target;
        int treeCount = blockCipherParams.treeCount;
        byte[][] roots = new byte[treeCount][];
        int height = blockCipherParams.height;
        // Uses the same split as encryptBlocks, so the same message picks the same leaf in each
        // tree.
        int[] indices = unpackBits(message, height, treeCount);
        for (int i = 0; i < treeCount; i++) {
            int index = indices[i];
            // A signature's first is the leaf secret and its second is the authentication path, as
            // encryptBlocks stores them.
            byte[] leafData = (byte[]) holders[i].first;
            address.setTreeHeight(0);
            address.setTreeIndex((i << height) + index);
            // The secret is hashed into the leaf node at height 0, which is where the climb to the
            // root starts.
            nodes[0] = blockCipherParams.hashLeaf(address, publicSeed, leafData);
            byte[][] authPath = (byte[][]) holders[i].second;
            address.setTreeIndex((i << height) + index);
            int next;
            // Example: height 3, tree 1, index 5 (leaf 13). Bit 0 is 1, so (13 − 1) / 2 = 6; bit 1
            // is 0, so 6 / 2 = 3; bit 2 is 1, so (3 − 1) / 2 = 1, the root of tree 1.
            for (int level = 0; level < height; level = next) {
                next = level + 1;
                // The parent sits one level up, so the height is raised before hashing.
                address.setTreeHeight(next);
                byte[] bytes = address.bytes;
                // Bit level of index tells which side the current node is on. A 0 means it is a
                // left child, so the path node goes on the right.
                if ((index & 1 << level) == 0) {
                    // For a left child the index is halved; for a right child it is decremented
                    // and then halved. Either way, 14 and 15 both give parent 7.
                    address.setTreeIndex(Pack.bigEndianToInt(bytes, 28) / 2);
                    nodes[1] = blockCipherParams.hashNode(address, publicSeed, nodes[0], authPath[level]);
                } else {
                    address.setTreeIndex((Pack.bigEndianToInt(bytes, 28) - 1) / 2);
                    nodes[1] = blockCipherParams.hashNode(address, publicSeed, authPath[level], nodes[0]);
                }
                // The parent becomes the current node for the next level.
                nodes[0] = nodes[1];
            }
            // After height steps, the current node is this tree's root.
            roots[i] = nodes[0];
        }
        // A new cursor of type 4 with the same key pair address hashes all roots joined in tree
        // order, from 0 to treeCount − 1.
        BlockCursor rootAddress = new BlockCursor(address);
        rootAddress.setType(4);
        rootAddress.setKeyPairAddress(address.getKeyPairAddress());
        return blockCipherParams.hashRoots(rootAddress, publicSeed, Hashes.concat(roots));
    }

    /**
     * Lock-free: retries until compareAndSet finds the value it read. The new task replaces an
     * empty or cancelled task, or a scheduled task of lower order. A scheduled task of equal or
     * higher order stays, and so does a completed task. Any other state goes to
     * Preconditions.unexpectedState without retrying.
     */
    public void addTask(PendingTask pendingTask) {
        // A null task throws NullPointerException before the flow is touched.
        pendingTask.getClass();
        MutableStateFlow publisher = (MutableStateFlow) this.target;
        Object current;
        Object next;
        do {
            // Re-read on every pass, so a retry sees what another thread wrote in between.
            current = publisher.getValue();
            PendingTask currentTask = (PendingTask) current;
            next = currentTask;
            // Empty (NoValueMarker) and cancelled slots go to the else branch and take the new
            // task.
            if (next instanceof CancelledTask ? false : !Objects2.areEqual(next, NoValueMarker.INSTANCE)) {
                if (!(next instanceof ScheduledSlotTask)) {
                    if (!(next instanceof CompletedTask)) {
                        Preconditions.unexpectedState();
                        return;
                    }
                } else if (pendingTask.order > currentTask.order) {
                    // Strictly greater: a new task of order 5 replaces a scheduled task of order
                    // 3, but one of order 3 does not.
                    next = pendingTask;
                }
            } else {
                next = pendingTask;
            }
            // The flow's NULL symbol is used in place of null when comparing and setting.
            Object nullValue = NullSurrogateKt.NULL;
            // Null is replaced by the flow's NULL symbol on both sides before compareAndSet, so both
            // compare as the sentinel rather than as null.
            if (current == null) {
                current = nullValue;
            }
            if (next == null) {
                next = nullValue;
            }
        } while (!publisher.compareAndSet(current, next));
    }

    /**
     * First cancels every pending callback whatever its token, then posts at most one. The
     * runnable gets the entry after menu, or null when menu is last. It uses menu as token so
     * cancelMessages can remove it, and it runs 200 ms from now on the uptime clock.
     */
    @Override
    public void postDelayed(MenuBuilder menu, MenuPayload payload) {
        MenuHost menuHost = (MenuHost) this.target;
        Handler handler = menuHost.handler;
        // A null token removes every pending callback and message, not only those posted for this
        // menu.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = menuHost.entries;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            // Entries are matched by identity; when nothing matches, i becomes -1.
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((MenuEntry) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        // A menu not found in entries gets nothing posted, but earlier callbacks are already gone.
        if (i != -1) {
            // With entries A, B, C and menu B, the runnable gets C; with menu C it gets null.
            int i2 = i + 1;
            // MenuRunnable receives this holder, the next entry, the payload, the menu and the
            // value 1.
            handler.postAtTime(new MenuRunnable(this, i2 < arrayList.size() ? (MenuEntry) arrayList.get(i2) : null, payload, menu, 1), menu, SystemClock.uptimeMillis() + 200L);
        }
    }

    public void recordTimestamp(int i) {
        // target must be an FtpSession.
        ResponseSource responseSource = ((FtpSession) this.target).source;
        // Only a ResponseTracker keeps times; other sources ignore the call.
        if (responseSource instanceof ResponseTracker) {
            ((ResponseTracker) responseSource).recordTime(i, System.currentTimeMillis());
        }
    }

    @Override
    public void onEvent(ConnectionStatus connectionStatus) {
        // Error code 0 means success, and the client connects with its own scopes.
        boolean success = connectionStatus.errorCode == 0;
        ServiceClient serviceClient = (ServiceClient) this.target;
        if (success) {
            // No account is passed; only the client's own scopes go to connect.
            serviceClient.connect(null, serviceClient.getScopes());
            return;
        }
        // With no failedListener, the failure is dropped without notice.
        ConnectionFailedListener listener = serviceClient.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(connectionStatus);
        }
    }

    @Override
    public boolean dispatchMenuItem(MenuBuilder menu, MenuItem menuItem) {
        boolean handled;
        // The ActionMenuView's listener must be a ToolbarHost, because the toolbar is reached
        // through it.
        MenuItemCallback callback = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        // Each entry's provider gets the item first, in list order, and the first to return true
        // ends dispatch. The MenuItemClickListener is asked only when no provider handled it.
        // Without a callback, the item counts as unhandled.
        if (callback != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarHost) callback).toolbar;
            // Providers are read from a CopyOnWriteArrayList, so the iteration sees a fixed copy
            // of the list.
            Iterator it = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();
            while (true) {
                if (!it.hasNext()) {
                    MenuItemClickListener menuItemClickListener = toolbar.mOnMenuItemClickListener;
                    if (menuItemClickListener != null) {
                        handled = menuItemClickListener.onMenuItemClick(menuItem);
                    } else {
                        handled = false;
                    }
                    break;
                } else if (((MenuListenerEntry) it.next()).provider.onItemSelected(menuItem)) {
                    handled = true;
                    break;
                }
            }
            // handled is true only when a provider or the click listener accepted the item.
            if (handled) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public String toString() {
        // Only kind 16 has a queue to show.
        switch (this.kind) {
            case 16:
                // Kind 16 shows the queued responses; other kinds use the identity form.
                return ((ConcurrentLinkedQueue) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * END_MARKER is matched by identity and consumed: onEndOfQueue fires for it and null is
     * returned. An empty queue also returns null, but without the callback.
     */
    public PendingResponse pollResponse(ResponseSource responseSource) {
        // poll returns null on an empty queue without blocking.
        PendingResponse response = (PendingResponse) ((ConcurrentLinkedQueue) this.target).poll();
        // An equal but different object is returned like any other response; only the marker
        // object itself ends the queue.
        if (response == ResponseTracker.END_MARKER) {
            responseSource.onEndOfQueue();
            return null;
        }
        return response;
    }

    /**
     * The first byte is the SEC 1 point encoding: 2 or 3 means compressed, 4 uncompressed, and 6
     * or 7 hybrid. 0 is rejected, and -1 means the stream ended.
     */
    @Override
    public org.bouncycastle.crypto.params.AsymmetricKeyParameter readPublicKey(ByteArrayInputStream byteArrayInputStream) throws IOException {
        EcDomain ecKeyHolder = (EcDomain) this.target;
        boolean compressed = true;
        // read returns the byte as 0 to 255, or -1 at the end of the stream.
        int read = byteArrayInputStream.read();
        if (read < 0) {
            throw new EOFException();
        } else if (read == 0) {
            ErrorReporter.fail("Sender's public key invalid.");
            return null;
        } else {
            if (read != 2 && read != 3) {
                compressed = false;
                if (read != 4 && read != 6 && read != 7) {
                    // The code is written in hex without padding, so 5 gives "5" and 31 gives
                    // "1f".
                    ErrorReporter.failWith("Sender's public key has invalid point encoding 0x", Integer.toString(read, 16));
                    return null;
                }
            }
            EcCurve ecCurve = ecKeyHolder.curve;
            // After the prefix byte, compressed points carry one coordinate and others carry two,
            // so a field size of 32 gives 33 or 65 bytes.
            int size = ecCurve.getFieldSize();
            if (!compressed) {
                size *= 2;
            }
            byte[] encoded = new byte[size + 1];
            // The prefix byte is kept as the first byte of the array passed to decodePoint.
            encoded[0] = (byte) read;
            // A short read is treated as end of stream.
            if (StreamUtil.readFully(byteArrayInputStream, encoded, 1, encoded.length - 1) == encoded.length - 1) {
                return new EcPublicKey(ecCurve.decodePoint(encoded), ecKeyHolder);
            }
            throw new EOFException();
        }
    }

    /**
     * The public value is generator^private mod modulus. For example, modulus 23, generator 5 and
     * private 6 give 5^6 = 15625 ≡ 8.
     */
    @Override
    public TaggedPair generateKeyPair() {
        BigInteger base = DhKeys.BASE;
        DhKeyState keyState = (DhKeyState) this.target;
        DhParams params = keyState.params;
        // The private value depends on the params and on the state's random source, which must be
        // a SecureRandom.
        BigInteger privateValue = DhKeys.generatePrivateValue(params, (SecureRandom) keyState.random);
        // modPow keeps the result below the modulus, so the public value lies between 0 and
        // modulus − 1.
        BigInteger publicValue = params.generator.modPow(privateValue, params.modulus);
        // The pair is tagged 5 and holds the public key first and the private key second.
        return new TaggedPair(5, new DhPublicKey(publicValue, params), new DHPrivateKeyParameters(privateValue, params));
    }
}
