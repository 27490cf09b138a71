/*
 * Bundles unrelated behaviours behind many interfaces, and the constructor-chosen kind plus the
 * single target object decide what each call does. Most methods cast target to the type they need
 * and delegate to it. With a 256-entry table of long[4] as target, it multiplies 256-bit field
 * elements. With an array of Column, it adds, subtracts, reduces, splits and packs vectors of
 * 256-coefficient polynomials, and it fans per-column calls out over them. With a Provider as
 * target it hands out JCA objects bound to that provider, and with UI, binder or field-writer
 * targets it forwards menu, toggle, animation, parcel and serialization calls. Its SMB side pages
 * through a server's shares with NetrShareEnum over DCE/RPC, and it rewrites paths that stopped on
 * a symbolic link.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.common.util.concurrent.ListenableFuture;
import com.hierynomus.mserref.NtStatus;
import com.hierynomus.mssmb2.SMB2Error;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.protocol.transport.TransportException;
import com.hierynomus.smbj.common.SmbPath;
import com.hierynomus.smbj.paths.PathResolver;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.paths.PathResolveException;
import com.hierynomus.smbj.share.StatusHandler;
import com.mengniu.files.R;
import com.mengniu.files.file.FileItem;
import com.mengniu.files.file.MimeType;
import com.mengniu.files.filelist.BreadcrumbLayout;
import com.mengniu.files.filelist.ConfirmDeleteFilesDialogFragment;
import com.mengniu.files.filelist.CreateArchiveDialogFragment;
import com.mengniu.files.filelist.FileItemSet;
import com.mengniu.files.filelist.FileListActivity;
import com.mengniu.files.filelist.FileListFragment;
import com.mengniu.files.filelist.RenameFileDialogFragment;
import com.mengniu.files.fileproperties.FilePropertiesDialogFragment;
import com.mengniu.files.ui.ThemedSpeedDialView;
import com.rapid7.client.dcerpc.PDUType;
import com.rapid7.client.dcerpc.PFCFlag;
import com.rapid7.client.dcerpc.RPCException;
import com.rapid7.client.dcerpc.io.PacketInput;
import com.rapid7.client.dcerpc.io.PacketOutput;
import com.rapid7.client.dcerpc.messages.Request;
import com.rapid7.client.dcerpc.messages.Response;
import com.rapid7.client.dcerpc.mserref.SystemErrorCode;
import com.rapid7.client.dcerpc.mssrvs.messages.NetrOpCode;
import com.rapid7.client.dcerpc.mssrvs.messages.NetrShareEnumResponse;
import com.rapid7.client.dcerpc.mssrvs.objects.ShareEnumStruct;
import com.rapid7.client.dcerpc.mssrvs.objects.ShareInfo1;
import com.rapid7.client.dcerpc.transport.exceptions.RPCFaultException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bouncycastle.crypto.modes.kgcm.KGCMUtil_256;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Most methods cast target to one fixed type, so a method may only be called on an instance whose
 * target has that type; any other target fails with a ClassCastException at the first cast.
 */
public class DispatchAdapter implements TableMultiplier, RequestFailureCallback, MenuItemClickListener, ViewCommand,
        ToggleListener, InstanceProvider, ClientCall, FutureCallable, JcaHelper, MenuCallback, ValueSource,
        ComponentRole, PathResolver {
    /**
     * Selects the branch in accept, animateExpand, onMainActionSelected, get and toString. The
     * constructors shown set 2 for Column vectors, 0, 20, 22 and 23, and the int constructors take
     * any value.
     */
    public final int kind;
    /**
     * Not final: buildTable replaces a null target with a freshly allocated table on its first
     * call.
     */
    public Object target;

    /**
     * Builds a vector of vectorLength polynomials that all share the same parameters. A length of
     * 0 gives an empty array, which makes every per-column loop a no-op.
     */
    public DispatchAdapter(BlockParams blockParams) {
        this.kind = 2;
        int count = blockParams.vectorLength;
        this.target = new Column[count];
        for (int i = 0; i < count; i++) {
            ((Column[]) this.target)[i] = new Column(blockParams);
        }
    }

    // Table-driven multiplication in GF(2^256), reducing by x^10 + x^5 + x^2 + 1.
    @Override
    public void multiply(long[] jArr) {
        // 256-bit accumulator held as four 64-bit words, lowest bits in word 0.
        long[] thisRorders = new long[4];
        // Horner's scheme starts with the table entry for the top byte of the operand, bits 248 to
        // 255, which is the high byte of word 3.
        KGCMUtil_256.copy(((long[][]) this.target)[((int) (jArr[3] >>> 56)) & 255], thisRorders);
        // Handles the remaining 31 bytes from byte 30 down to byte 0. Each step multiplies the
        // accumulator by x^8 and then adds the table entry for the next lower byte.
        for (int i = 30; i >= 0; i--) {
            long carry = thisRorders[0];
            long t54 = thisRorders[1];
            long t55 = thisRorders[2];
            long t56 = thisRorders[3];
            // The 8 bits pushed past bit 255 by the shift. Because x^256 equals x^10+x^5+x^2+1
            // here, a carry c folds back as c^(c<<10)^(c<<5)^(c<<2). For c = 1 that is 1^1024^32^4
            // = 0x425, and since c < 256 the result stays inside word 0.
            long carrya = t56 >>> 56;
            thisRorders[0] = carrya ^ (carrya << 10) ^ (carrya << 5) ^ (carrya << 2) ^ (carry << 8);
            // Shifts words 1 to 3 left by 8, each taking the top byte of the word below.
            thisRorders[1] = (carry >>> 56) | (t54 << 8);
            thisRorders[2] = (t54 >>> 56) | (t55 << 8);
            thisRorders[3] = (t55 >>> 56) | (t56 << 8);
            // Byte i sits in word i>>>3 at bit offset (i&7)*8. For example, i = 30 reads word 3
            // shifted right by 48, which is bits 240 to 247.
            KGCMUtil_256.add(((long[][]) this.target)[((int) (jArr[i >>> 3] >>> ((i & 7) << 3))) & 255], thisRorders, thisRorders);
        }
        // The product overwrites the operand in place.
        KGCMUtil_256.copy(thisRorders, jArr);
    }

    // Builds the 256-entry table of multiples of H; skipped when H is unchanged.
    @Override
    public void buildTable(long[] jArr) {
        // The target starts as null, or as a table from an earlier call.
        long[][] table = (long[][]) this.target;
        if (table == null) {
            this.target = new long[256][4];
        } else {
            long[] h = table[1];
            // The OR of the four XORs is zero only when all four words match the H stored in entry
            // 1, so the table is already built for this H.
            if ((jArr[0] ^ h[0] | jArr[1] ^ h[1] | jArr[2] ^ h[2] | jArr[3] ^ h[3]) == 0L) {
                return;
            }
        }
        // Entry 0 is never written and stays all zero from allocation, which gives 0·H = 0.
        KGCMUtil_256.copy(jArr, ((long[][]) this.target)[1]);
        // Fills entries in ascending order so that entry i>>1 is always ready before entry i needs
        // it. Even entries are the half-index entry times x, and odd entries add H to that. For
        // example, entry 2 is H·x, entry 3 is H·x+H, and entry 6 is entry 3 times x.
        for (int i = 2; i < 256; i += 2) {
            long[][] tables = (long[][]) this.target;
            long[] half = tables[i >> 1];
            long[] doubled = tables[i];
            long l = half[0];
            long l1 = half[1];
            long l2 = half[2];
            long l3 = half[3];
            // Shifts left by one bit across the four words. l3 >> 63 is all ones only when the top
            // bit was set, so masking with 0x425 folds x^256 back in as x^10+x^5+x^2+1.
            doubled[0] = l << 1 ^ l3 >> 63 & 0x425L;
            doubled[1] = l1 << 1 | l >>> 63;
            doubled[2] = l2 << 1 | l1 >>> 63;
            doubled[3] = l3 << 1 | l2 >>> 63;
            KGCMUtil_256.add(doubled, tables[1], tables[i + 1]);
        }
    }

    /**
     * Subtracts coefficient by coefficient over this vector's columns. The other vector needs at
     * least as many columns, and results may go negative because no reduction happens here;
     * reduce() lifts them.
     */
    public void subtract(DispatchAdapter other) {
        for (int i = 0; i < ((Column[]) this.target).length; i++) {
            Column column = ((Column[]) this.target)[i];
            Column column2 = ((Column[]) other.target)[i];
            for (int i2 = 0; i2 < 256; i2++) {
                ((int[]) column.values)[i2] = ((int[]) column.values)[i2] - ((int[]) column2.values)[i2];
            }
        }
    }

    /**
     * Converts the timeout to milliseconds for the int soTimeout field. A value of 0 is stored as
     * 0, and for example 3 seconds becomes 3000. Negative timeouts and values above
     * Integer.MAX_VALUE milliseconds go to Checks.illegalArgument instead of being stored.
     */
    public void setTimeout(long timeout, TimeUnit unit) {
        if (timeout >= 0) {
            long millis = unit.toMillis(timeout);
            if (millis <= 2147483647L) {
                ((SmbConfigSettings) this.target).soTimeout = (int) millis;
                return;
            }
            Checks.illegalArgument("Socket timeout should be less than 2147483647ms");
            return;
        }
        Checks.illegalArgument("Socket timeout should be either 0 (no timeout) or a positive value");
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the message's serialized
     * size as a varint, then the body. The size must be known before the body because the length
     * comes first. Nested writes are routed through this adapter, which the FieldWriter
     * constructor registers as the stream's writer.
     */
    public void writeField(int i, Object obj, Schema schema) throws IOException {
        FieldWriter codedOutputStream = (FieldWriter) this.target;
        Message message = (Message) obj;
        codedOutputStream.writeTag(i, 2);
        codedOutputStream.writeUInt32NoTag(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    /**
     * Passes all failure details unchanged to the Reporter in target.
     */
    @Override
    public void onFailure(String s, int status, Throwable reason, byte[] errorResponse, Map map) {
        ((Reporter) this.target).handleResponse(s, status, reason, errorResponse, map);
    }

    @Override
    public void accept(Object first, Object second) {
        try {
            switch (this.kind) {
                // Writes the interface token, then a presence flag: 0 for a null request, or 1
                // followed by the parcelable.
                case 21: {
                    BaseClient client = (AuthClient) first;
                    TaskHolder taskHolder = (TaskHolder) second;
                    ServiceProxy proxy = (AuthServiceProxy) client.getService();
                    AuthData extAuthData = (AuthData) this.target;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    if (extAuthData == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        extAuthData.writeToParcel(parcel, 0);
                    }
                    try {
                        // Transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so no
                        // reply parcel is passed.
                        proxy.remote.transact(1, parcel, null, 1);
                    } finally {
                        // Recycles the parcel in finally, so it goes back to the pool even when
                        // transact throws.
                        parcel.recycle();
                    }
                    // Completes the task with a null result only after the transaction call has
                    // returned without an exception.
                    taskHolder.source.setResult(null);
                    return;
                }
                default: {
                    TaskHolder taskHolder = (TaskHolder) second;
                    BaseClient client = (DataClient) first;
                    // This path does not complete the task itself; the TaskCallback sent across
                    // the binder holds the task holder for that.
                    TaskCallback callback = new TaskCallback(taskHolder);
                    ServiceProxy proxy = (DataServiceProxy) client.getService();
                    byte[] tpaData = ((DataRequest) this.target).toByteArray();
                    Parcel parcel = proxy.obtainData();
                    ParcelUtils.writeBinder(parcel, callback);
                    parcel.writeByteArray(tpaData);
                    // Sends the callback binder and the serialized request bytes as a one-way call
                    // with code 31.
                    proxy.transactOneway(parcel, 31);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions from the binder calls unwrapped, though the interface
            // method declares none.
            throw sneakyRethrow(undeclared);
        }
    }

    @Override
    public void animateExpand(boolean expand) {
        switch (this.kind) {
            case 11: {
                // Ignores the expand argument and forwards the view's current open state from its
                // saved instance state.
                FabMenuController controller = (FabMenuController) this.target;
                controller.onToggle(((ThemedSpeedDialView) controller.speedDialView).instanceState.isOpen);
                return;
            }
            default: {
                ThemedSpeedDialView themedSpeedDialView = (ThemedSpeedDialView) this.target;
                Animator animator = themedSpeedDialView.colorAnimator;
                // Cancels a colour animation that is still running, so two animations do not write
                // the same properties at once.
                if (animator != null) {
                    animator.cancel();
                }
                AnimatorSet animatorSet2 = new AnimatorSet();
                // Animates the background colour, the icon colour and the drawable level together.
                // The level goes to 10000 when expanding and to 0 when collapsing, 10000 being the
                // top of Android's drawable level range.
                animatorSet2.playTogether(ObjectAnimator.ofArgb(themedSpeedDialView.getMainFab(), ThemedSpeedDialView.MAIN_FAB_BACKGROUND_COLOR, new int[]{expand ? themedSpeedDialView.getMainFabOpenedBackgroundColor() : themedSpeedDialView.getMainFabClosedBackgroundColor()}), ObjectAnimator.ofArgb(themedSpeedDialView.getMainFab(), ThemedSpeedDialView.MAIN_FAB_ICON_COLOR, new int[]{expand ? themedSpeedDialView.getMainFabOpenedIconColor() : themedSpeedDialView.getMainFabClosedIconColor()}), ObjectAnimator.ofInt(themedSpeedDialView.getMainFab().getDrawable(), ThemedSpeedDialView.DRAWABLE_LEVEL, new int[]{expand ? 10000 : 0}));
                Context context = themedSpeedDialView.getContext();
                animatorSet2.setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime));
                animatorSet2.setInterpolator(new MotionInterpolator(1));
                animatorSet2.addListener(new AnimatorCallbacks(7, themedSpeedDialView));
                animatorSet2.start();
                // Kept so that the next toggle can cancel this animation.
                themedSpeedDialView.colorAnimator = animatorSet2;
                // The listener is told after the animation has started. With no listener, only the
                // animation runs.
                ToggleListener listener = themedSpeedDialView.toggleListener;
                if (listener != null) {
                    listener.animateExpand(expand);
                }
                return;
            }
        }
    }

    @Override
    public Mac createMac(String s) throws NoSuchAlgorithmException {
        // Each factory method here asks the JCA for the algorithm from the Provider in target
        // only. A provider that lacks the algorithm makes getInstance throw
        // NoSuchAlgorithmException, or NoSuchPaddingException for ciphers.
        return Mac.getInstance(s, (Provider) this.target);
    }

    @Override
    public ListenableFuture call() {
        // Wraps the callable in an AsyncWork, which is both the task handed to UnconfinedExecutor
        // and the future returned to the caller.
        Callable callable = (Callable) this.target;
        AsyncWork asyncWork = new AsyncWork(callable);
        UnconfinedExecutor.INSTANCE.execute(asyncWork);
        return asyncWork;
    }

    @Override
    public Signature createSignature(String s) throws NoSuchAlgorithmException {
        return Signature.getInstance(s, (Provider) this.target);
    }

    // Accessibility "page forward" action: moves to the next page if user input is enabled.
    @Override
    public boolean accepts(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PageAccessibilityProvider provider = (PageAccessibilityProvider) this.target;
        // The next index comes from the pager passed in, but the page change goes to the
        // provider's own pager, and only while user input is enabled there.
        int i = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = (ViewPager2) provider.viewPager;
        if (viewPager.isUserInputEnabled()) {
            viewPager.setCurrentItem(i, true);
        }
        // Reports the action as handled even when user input was disabled and nothing moved.
        return true;
    }

    @Override
    public MessageDigest createMessageDigest(String s) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(s, (Provider) this.target);
    }

    @Override
    public SecureRandom createSecureRandom() throws NoSuchAlgorithmException {
        // Requests the algorithm named "DEFAULT", which has to be registered by this provider.
        return SecureRandom.getInstance("DEFAULT", (Provider) this.target);
    }

    @Override
    public boolean onMainActionSelected() {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            // Kind 11 consumes nothing and returns false.
            case 11:
                break;
            default: {
                ToggleListener listener = ((ThemedSpeedDialView) this.target).toggleListener;
                if (listener != null) {
                    // Returns whatever the listener decides, or false when there is no listener.
                    z = listener.onMainActionSelected();
                }
                break;
            }
        }
        return z;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 7: {
                // Each call builds a new object. Kind 7 opens an events database helper with the
                // schema version and a fixed database name, using the context from the provider.
                Context context = (Context) ((ContextProvider) this.target).get();
                int intValue = Integer.valueOf(EventsDatabaseHelper.SCHEMA_VERSION);
                return new EventsDatabaseHelper(intValue, context, "com.google.android.datatransport.events");
            }
            case 9: {
                // Kind 9 wraps the service obtained from the provider.
                WrappedService service = (WrappedService) ((WrappedServiceProvider) this.target).get();
                return new ServiceWrapper(service);
            }
            default: {
                // Every other kind wraps the module's value source in a new SourceAdapter inside
                // an AdapterHolder.
                SourceModule module = (SourceModule) this.target;
                SourceAdapter adapter = new SourceAdapter((ValueSource) module.source);
                return new AdapterHolder(adapter);
            }
        }
    }

    @Override
    public CertificateFactory createCertificateFactory(String s) {
        try {
            return CertificateFactory.getInstance(s, (Provider) this.target);
        } catch (Throwable undeclared) {
            // The interface method declares no checked exception, so a CertificateException from
            // the lookup is rethrown unwrapped.
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Adds coefficient by coefficient with no reduction, so sums may exceed the modulus. The other
     * vector needs at least as many columns as this one.
     */
    public void add(DispatchAdapter other) {
        for (int i = 0; i < ((Column[]) this.target).length; i++) {
            Column column = ((Column[]) this.target)[i];
            Column column2 = ((Column[]) other.target)[i];
            for (int i2 = 0; i2 < 256; i2++) {
                ((int[]) column.values)[i2] = ((int[]) column.values)[i2] + ((int[]) column2.values)[i2];
            }
        }
    }

    // Adds the modulus 8380417 to every negative coefficient.
    public void reduce() {
        for (int i = 0; i < ((Column[]) this.target).length; i++) {
            Column column = ((Column[]) this.target)[i];
            for (int i2 = 0; i2 < 256; i2++) {
                int[] iArr = (int[]) column.values;
                // v >> 31 is -1 for a negative v and 0 otherwise, so the mask adds 0x7fe001
                // (8380417) only to negatives. For example, -5 becomes 8380412. One addition
                // reaches the range 0 to 8380416 only for inputs of at least -8380417.
                iArr[i2] = iArr[i2] + (iArr[i2] >> 31 & 0x7fe001);
            }
        }
    }

    /**
     * Returns true only when a known item id ran an action. It returns false when there is no
     * handler or when the id matches none of the actions.
     */
    @Override
    public boolean handleMenuItem(MenuBuilder menuBuilder, MenuItem menuItem) {
        MenuHandler handler = ((PopupMenuHolder) this.target).handler;
        boolean z = false;
        if (handler != null) {
            switch (handler.kind) {
                // Handler kind 0 is a breadcrumb segment's popup, whose subject is the path of
                // that segment.
                case 0: {
                    BreadcrumbLayout breadcrumbLayout = (BreadcrumbLayout) handler.owner;
                    ContentUri contentUri = (ContentUri) handler.subject;
                    int itemId = menuItem.getItemId();
                    if (itemId == R.id.action_copy_path) {
                        BreadcrumbListener luVar2 = breadcrumbLayout.listener;
                        // The breadcrumb listener has to be set before the menu is used; if it is
                        // missing, throwUninitialized reports the field name.
                        if (luVar2 == null) {
                            CommonUtils.throwUninitialized("listener");
                            throw null;
                        }
                        BaseFragment fragment = (FileListFragment) luVar2;
                        ClipboardHelper.copyText((ClipboardManager) SystemServices.clipboardManager.getValue(), ClipboardHelper.toDisplayString(contentUri), fragment.requireContext());
                        break;
                    }
                    if (itemId == R.id.action_open_in_new_task) {
                        BreadcrumbListener luVar = breadcrumbLayout.listener;
                        if (luVar == null) {
                            CommonUtils.throwUninitialized("listener");
                            throw null;
                        }
                        FileListFragment fragment = (FileListFragment) luVar;
                        // Opens the segment's path in a new FileListActivity task, started through
                        // the fragment.
                        Intent intent = Intents.newIntent(ClassReferenceHelper.classOf(FileListActivity.class)).setAction("android.intent.action.VIEW");
                        IntentHelper.putPath(intent, contentUri);
                        Intent intent1 = intent.addFlags(134742016);
                        ActivityLauncher.startActivitySafely(fragment, intent1);
                        break;
                    }
                    return z;
                }
                // Every other handler kind is a file item's popup, whose owner supplies the list
                // fragment.
                default: {
                    FileListFragment fileListFragment = ((FileItemActions) handler.owner).fragment;
                    FileItem fileItem = (FileItem) handler.subject;
                    String mimeType = fileItem.mimeType;
                    ContentUri contentUri2 = fileItem.path;
                    int itemId2 = menuItem.getItemId();
                    if (itemId2 == R.id.action_open_with) {
                        fileListFragment.openFile(fileItem, true);
                        break;
                    }
                    if (itemId2 == R.id.action_cut) {
                        FileItemSet o = CommonUtils.fileItemSetOf(fileItem);
                        fileListFragment.getViewModel();
                        // The second argument is false for cut and true for copy. The same
                        // FileItemSet is then deselected in the view model.
                        FileClipboard.put(o, false);
                        fileListFragment.getViewModel().selectFiles(o, false);
                        break;
                    }
                    if (itemId2 == R.id.action_copy) {
                        FileItemSet o2 = CommonUtils.fileItemSetOf(fileItem);
                        fileListFragment.getViewModel();
                        FileClipboard.put(o2, true);
                        fileListFragment.getViewModel().selectFiles(o2, false);
                        break;
                    }
                    if (itemId2 == R.id.action_delete) {
                        FileItemSet o3 = CommonUtils.fileItemSetOf(fileItem);
                        ConfirmDeleteFilesDialogFragment confirmDeleteFilesDialogFragment = new ConfirmDeleteFilesDialogFragment();
                        IntentHelper.putArgs(confirmDeleteFilesDialogFragment, new ConfirmDeleteFilesDialogFragment.Args(o3), ClassReferenceHelper.classOf(ConfirmDeleteFilesDialogFragment.Args.class));
                        DialogFragments.show(confirmDeleteFilesDialogFragment, fileListFragment);
                        break;
                    }
                    if (itemId2 == R.id.action_rename) {
                        RenameFileDialogFragment renameFileDialogFragment = new RenameFileDialogFragment();
                        IntentHelper.putArgs(renameFileDialogFragment, new RenameFileDialogFragment.Args(fileItem), ClassReferenceHelper.classOf(RenameFileDialogFragment.Args.class));
                        DialogFragments.show(renameFileDialogFragment, fileListFragment);
                        break;
                    }
                    if (itemId2 == R.id.action_extract) {
                        // Extract places the archive's root, not the archive file, on the
                        // clipboard in copy mode.
                        FileItemSet o4 = CommonUtils.fileItemSetOf(ArchiveFiles.toArchiveRoot(fileItem));
                        fileListFragment.getViewModel();
                        FileClipboard.put(o4, true);
                        fileListFragment.getViewModel().selectFiles(o4, false);
                        break;
                    }
                    if (itemId2 == R.id.action_archive) {
                        FileItemSet o5 = CommonUtils.fileItemSetOf(fileItem);
                        CreateArchiveDialogFragment createArchiveDialogFragment = new CreateArchiveDialogFragment();
                        IntentHelper.putArgs(createArchiveDialogFragment, new CreateArchiveDialogFragment.Args(o5), ClassReferenceHelper.classOf(CreateArchiveDialogFragment.Args.class));
                        DialogFragments.show(createArchiveDialogFragment, fileListFragment);
                        break;
                    }
                    if (itemId2 == R.id.action_share) {
                        // Shares a single file together with its own MIME type.
                        fileListFragment.shareFiles(Pairs.listOf(contentUri2), Pairs.listOf(new MimeType(mimeType)));
                        break;
                    }
                    if (itemId2 == R.id.action_copy_path) {
                        ClipboardHelper.copyText((ClipboardManager) SystemServices.clipboardManager.getValue(), ClipboardHelper.toDisplayString(contentUri2), fileListFragment.requireContext());
                        break;
                    }
                    if (itemId2 == R.id.action_add_bookmark) {
                        fileListFragment.addBookmark(contentUri2);
                        break;
                    }
                    if (itemId2 == R.id.action_create_shortcut) {
                        fileListFragment.createShortcut(contentUri2, mimeType);
                        break;
                    }
                    if (itemId2 == R.id.action_properties) {
                        FilePropertiesDialogFragment filePropertiesDialogFragment = new FilePropertiesDialogFragment();
                        IntentHelper.putArgs(filePropertiesDialogFragment, new FilePropertiesDialogFragment.Args(fileItem), ClassReferenceHelper.classOf(FilePropertiesDialogFragment.Args.class));
                        DialogFragments.show(filePropertiesDialogFragment, fileListFragment);
                        break;
                    }
                    return z;
                }
            }
            // Reached only through a break, which means one of the actions above ran.
            z = true;
        }
        return z;
    }

    @Override
    public Cipher createCipher(String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return Cipher.getInstance(s, (Provider) this.target);
    }

    @Override
    public AlgorithmParameters createAlgorithmParameters(String s) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(s, (Provider) this.target);
    }

    /**
     * Fetches share information level 1 page by page. Each page is one REQUEST PDU with a fresh
     * call id, and the reply is checked and unmarshalled before its shares are collected. Paging
     * continues while the server answers ERROR_MORE_DATA with a new resume handle.
     */
    public ArrayList enumerateShares() {
        try {
            ArrayList arrayList = new ArrayList<>();
            ResumeHandle resumeHandle = new ResumeHandle();
            while (true) {
                long j = resumeHandle.value;
                short opNum = NetrOpCode.NetrShareEnum.getOpCode();
                SystemErrorCode[] expectedErrors = new SystemErrorCode[]{SystemErrorCode.ERROR_MORE_DATA, SystemErrorCode.ERROR_SUCCESS};
                RpcTransport session = (RpcTransport) this.target;
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                PacketOutput ndrOutputStream = new PacketOutput(buffer);
                Request nonCallPdu = new Request();
                nonCallPdu.setPDUType(PDUType.REQUEST);
                // Call ids come from the transport's shared counter, so each request gets a
                // different id.
                nonCallPdu.setCallID(((AtomicInteger) session.callIds).getAndIncrement());
                // The request is always sent as a single fragment.
                nonCallPdu.setPFCFlags(EnumSet.of(PFCFlag.FIRST_FRAGMENT, PFCFlag.LAST_FRAGMENT));
                nonCallPdu.setOpNum(opNum);
                ByteArrayOutputStream dataBuilder = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(dataBuilder);
                PacketOutput ndrWriter = new PacketOutput(dos);
                // The stub is a fixed sequence of words with the current resume handle as the last
                // word, truncated to 32 bits.
                ndrWriter.writeInt(0);
                ndrWriter.writeInt(1);
                ndrWriter.writeInt(1);
                ndrWriter.writeInt((int) 131072);
                ndrWriter.writeInt(0);
                ndrWriter.writeInt(0);
                ndrWriter.writeInt(1048576);
                ndrWriter.writeInt(131076);
                ndrWriter.writeInt((int) j);
                nonCallPdu.setStub(dataBuilder.toByteArray());
                nonCallPdu.marshal(ndrOutputStream);
                byte[] stubData = buffer.toByteArray();
                // The reply buffer is sized to the transport's maximum receive size, and transact
                // returns how many bytes it filled.
                byte[] arrayBuffer = new byte[session.maxReceiveSize];
                LengthHolder responseSlice = new LengthHolder();
                responseSlice.value = session.transact(stubData, arrayBuffer);
                ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
                Response responsePdu = new Response();
                PDUType expectedType = PDUType.RESPONSE;
                responsePdu.setPDUType(expectedType);
                // Collect the stub data of every fragment until the last one arrives.
                while (true) {
                    ByteArrayInputStream inputBuffer = new ByteArrayInputStream(arrayBuffer, 0, responseSlice.value);
                    responsePdu.unmarshal(new PacketInput(inputBuffer));
                    outputBuffer.write(responsePdu.getStub());
                    if (responsePdu.getPFCFlags().contains(PFCFlag.LAST_FRAGMENT)) {
                        break;
                    }
                    byte[] fragment = ((FragmentReader) session.input).readFragment();
                    System.arraycopy(fragment, 0, arrayBuffer, 0, fragment.length);
                    responseSlice.value = fragment.length;
                }
                byte[] data = outputBuffer.toByteArray();
                ByteArrayInputStream b = new ByteArrayInputStream(data);
                PacketInput responseInput = new PacketInput(b);
                // The PDU type is checked against the last fragment unmarshalled.
                PDUType z = responsePdu.getPDUType();
                if (z != expectedType) {
                    if (z != PDUType.FAULT && z != PDUType.REJECT) {
                        // Any other unexpected type is reported through Errors.unexpectedPdu, and
                        // null is returned instead of a list.
                        Errors.unexpectedPdu("Expected PDU ", expectedType, " but got: ", z);
                        return null;
                    }
                    // For FAULT or REJECT, the status is the first stub word. An empty stub leaves
                    // it at -1, and either way it is thrown as an RPCFaultException.
                    int statusCode = -1;
                    try {
                        statusCode = responseInput.readInt();
                    } catch (EOFException e) {
                    }
                    throw new RPCFaultException(statusCode);
                }
                NetrShareEnumResponse.NetShareEnumResponse1 response = new NetrShareEnumResponse.NetShareEnumResponse1();
                response.unmarshal(responseInput);
                boolean validStatus = false;
                int responseCode = response.getReturnValue();
                // Only ERROR_MORE_DATA and ERROR_SUCCESS count as valid return values.
                for (int i = 0; i < 2; i++) {
                    if (expectedErrors[i] != null && expectedErrors[i].getValue() == responseCode) {
                        validStatus = true;
                        break;
                    }
                }
                if (validStatus) {
                    ShareEnumStruct.ShareEnumStruct1 shareEnumFullCtr = response.getShareEnumStruct();
                    if (shareEnumFullCtr != null && shareEnumFullCtr.getShareInfoContainer() != null && shareEnumFullCtr.getShareInfoContainer().getBuffer() != null) {
                        for (ShareInfo1 shareInfo : shareEnumFullCtr.getShareInfoContainer().getBuffer()) {
                            // Null entries stay null in the result, and a missing name or remark
                            // becomes null.
                            arrayList.add(shareInfo == null ? null : new ShareInfo(shareInfo.getType(), shareInfo.getNetName() == null ? null : shareInfo.getNetName().getValue(), shareInfo.getRemark() == null ? null : shareInfo.getRemark().getValue()));
                        }
                    }
                    // A return value of 0 (ERROR_SUCCESS) marks the last page. Shares from every
                    // page are returned together.
                    if (response.getReturnValue() == 0) {
                        return arrayList;
                    }
                    Long resumeHandleFromResponse = response.getResumeHandle();
                    // More data needs a new resume handle. A missing or unchanged handle throws,
                    // so the loop cannot keep sending the same request.
                    if (resumeHandleFromResponse == null) {
                        throw new TransportException("NetrShareEnum resume handle null.");
                    }
                    if (resumeHandleFromResponse.longValue() == resumeHandle.value) {
                        throw new TransportException("NetrShareEnum resume handle not updated.");
                    }
                    resumeHandle.value = resumeHandleFromResponse.longValue();
                } else {
                    // Any other return code throws an RPCException carrying the code, and the
                    // shares collected from earlier pages are not returned.
                    SystemErrorCode status = SystemErrorCode.getErrorCode(responseCode);
                    String statusName = status == null ? "" : "(" + status + ")";
                    String errMsg = String.format("%s returned error code: 0x%08X %s", "NetrShareEnum[1]", Integer.valueOf(responseCode), statusName);
                    RPCException e2 = new RPCException("NetrShareEnum[1]", responseCode);
                    SystemErrorCode errCause = SystemErrorCode.getErrorCode(responseCode);
                    throw e2;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    @Override
    public SecretKeyFactory createSecretKeyFactory(String s) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(s, (Provider) this.target);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Forwards the click as feature id 0 and returns the callback's answer.
        return ((MenuHolder) this.target).callback.onMenuItemSelected(0, menuItem);
    }

    public void releaseAll() {
        for (int i = 0; i < ((Column[]) this.target).length; i++) {
            ((Column[]) this.target)[i].release();
        }
    }

    public void setVisible(int i) {
        // Unregisters this adapter before resuming, then resumes the continuation with true only
        // when i is 0, which is View.VISIBLE.
        CallbackRegistry.remove(this);
        ((ContinuationHolder) this.target).resume(i == 0);
    }

    @Override
    public KeyFactory createKeyFactory(String s) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(s, (Provider) this.target);
    }

    // Packs the coefficients at 6 bits each (gamma2 == 95232) or 4 bits each (gamma2 == 261888).
    public void packBytes(BlockParams blockParams, byte[] bArr, int i) {
        for (int i2 = 0; i2 < ((Column[]) this.target).length; i2++) {
            Column column = ((Column[]) this.target)[i2];
            // Columns are written back to back starting at offset i, each polyW1PackedBytes apart.
            // The width comes from each column's own parameters.
            int i3 = (blockParams.polyW1PackedBytes * i2) + i;
            BlockParams blockParams2 = (BlockParams) column.params;
            int blockParams3 = blockParams2.gamma2;
            if (blockParams3 == 261888) {
                // Fits two 4-bit coefficients per byte with the even-indexed one in the low
                // nibble, which gives 128 bytes per polynomial.
                for (int i4 = 0; i4 < 128; i4++) {
                    int i5 = i4 * 2;
                    bArr[i3 + i4] = (byte) (((int[]) column.values)[i5] | (((int[]) column.values)[i5 + 1] << 4));
                }
            } else if (blockParams3 == 95232) {
                // Fits four 6-bit coefficients a, b, c, d into three bytes: a|b<<6, then
                // b>>2|c<<4, then c>>4|d<<2. Sixty-four groups give 192 bytes per polynomial.
                // Coefficients must fit in the bit width, because extra bits would spill into the
                // neighbouring field.
                for (int i6 = 0; i6 < 64; i6++) {
                    int i7 = (i6 * 3) + i3;
                    int[] iArr = (int[]) column.values;
                    int i8 = i6 * 4;
                    int second = iArr[i8 + 1];
                    bArr[i7] = (byte) ((byte) iArr[i8] | (second << 6));
                    int third = iArr[i8 + 2];
                    bArr[i7 + 1] = (byte) ((byte) (second >> 2) | (third << 4));
                    bArr[i7 + 2] = (byte) ((iArr[i8 + 3] << 2) | (byte) (third >> 4));
                }
            }
        }
    }

    /**
     * Pairs each column of this vector with the same-index column of the other vector and the
     * shared column.
     */
    public void combine(Column column, DispatchAdapter other) {
        for (int i = 0; i < ((Column[]) this.target).length; i++) {
            ((Column[]) this.target)[i].combine(column, ((Column[]) other.target)[i]);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                // Kind 2 prints each column with its index, joined by a comma and newline, for
                // example "[0 <col>,\n1 <col>]".
                String result = "[";
                for (int i = 0; i < ((Column[]) this.target).length; i++) {
                    result = result + i + " " + ((Column[]) this.target)[i].toString();
                    if (i != ((Column[]) this.target).length - 1) {
                        result = result.concat(",\n");
                    }
                }
                return result.concat("]");
            default:
                return super.toString();
        }
    }

    public void updateAll() {
        for (int i = 0; i < ((Column[]) this.target).length; i++) {
            ((Column[]) this.target)[i].update();
        }
    }

    // Splits each coefficient into a high part (kept here) and a low part (stored in other).
    public void splitInto(DispatchAdapter other) {
        int i2 = 0;
        while (i2 < ((Column[]) this.target).length) {
            Column q = ((Column[]) this.target)[i2];
            Column values = ((Column[]) other.target)[i2];
            int[] qValues = (int[]) q.values;
            int[] valuesValues = (int[]) values.values;
            for (int i6 = 0; i6 < 256; i6++) {
                int val = qValues[i6];
                // (val+4095)>>13 rounds to the nearest multiple of 8192, with the arithmetic shift
                // flooring negative values too. The low part therefore stays between -4095 and
                // 4096. For example, 12289 gives a high part of 2 and a low part of -4095, while
                // 4096 gives a high part of 0 and a low part of 4096.
                int round = (val + 4095) >> 13;
                qValues[i6] = round;
                valuesValues[i6] = val - (round << 13);
            }
            i2++;
        }
    }

    @Override
    public void onDismiss(MenuBuilder menuBuilder) {
    }

    public void resetAll() {
        for (int i = 0; i < ((Column[]) this.target).length; i++) {
            ((Column[]) this.target)[i].reset();
        }
    }

    /**
     * Hands back a copy and overwrites the held array with spaces, so afterwards the characters
     * exist only in the returned copy.
     */
    public char[] takeChars() {
        char[] cArr = (char[]) this.target;
        char[] cArr2 = (char[]) cArr.clone();
        Arrays.fill(cArr, ' ');
        return cArr2;
    }

    /** smbj's path resolver: the paths a share opens, a create answered STATUS_STOPPED_ON_SYMLINK going on at the link's target. */
    @Override
    public <T> T resolve(Session session, SMB2Packet packet, SmbPath path, PathResolver.ResolveAction<T> action) {
        // The response packet decides whether the path is rewritten before the action runs.
        return (T) resolveSymlink(session, packet, path, action);
    }

    @Override
    public <T> T resolve(Session session, SmbPath path, PathResolver.ResolveAction<T> action) {
        // Without a response packet there is nothing to resolve, so the path goes to the action
        // unchanged.
        return action.apply(path);
    }

    @Override
    public StatusHandler statusHandler() {
        // Treats a stop on a symlink as a non-error status, so that reply reaches resolve instead
        // of failing the create.
        return status -> status == NtStatus.STATUS_SUCCESS.getValue() || status == NtStatus.STATUS_STOPPED_ON_SYMLINK.getValue();
    }

    public Object resolveSymlink(Session session, SMB2Packet smbPath, SmbPath relativePath, PathResolver.ResolveAction symlinkResolver) {
        try {
            byte[] bytes = ByteArrays.EMPTY;
            // 0x8000002D: STATUS_STOPPED_ON_SYMLINK
            if (smbPath.getHeader().getStatusCode() == 2147483693L) {
                // Uses the first SymbolicLinkError among the error contexts; any other error data
                // is skipped.
                SMB2Error sbd = smbPath.getError();
                SMB2Error.SymbolicLinkError symlinkData = null;
                if (sbd != null) {
                    Iterator it = sbd.getErrorData().iterator();
                    while (it.hasNext()) {
                        SMB2Error.SMB2ErrorData referral = (SMB2Error.SMB2ErrorData) it.next();
                        if (referral instanceof SMB2Error.SymbolicLinkError) {
                            symlinkData = (SMB2Error.SymbolicLinkError) referral;
                            break;
                        }
                    }
                }
                if (symlinkData == null) {
                    throw new PathResolveException(smbPath.getHeader().getStatusCode(), "Create failed for " + relativePath + ": missing symlink data");
                }
                String path = relativePath.getPath();
                // The unparsed length counts the bytes at the end of the original path, in the
                // path charset, that lie beyond the link.
                int unparsedPathEnd = symlinkData.getUnparsedPathLength();
                byte[] pathBytes = path == null ? bytes : path.getBytes(Charsets.PATH_CHARSET);
                Charset charset = Charsets.PATH_CHARSET;
                // The trailing unparsed part of the request path. For a request "dir\lnk\f.txt"
                // whose unparsed bytes cover "\f.txt", this is "\f.txt".
                String relPath = new String(pathBytes, pathBytes.length - unparsedPathEnd, unparsedPathEnd, charset);
                String substituteName = symlinkData.getSubstituteName();
                String substPrefix;
                if (symlinkData.isAbsolute()) {
                    substPrefix = OffsetMessages.concat(substituteName, relPath);
                } else {
                    if (path != null) {
                        bytes = path.getBytes(charset);
                    }
                    // For a relative link, the prefix up to and including the link name is taken,
                    // and its last component is then dropped. In the example, the prefix "dir\lnk"
                    // keeps "dir\", so a substitute "tgt" yields "dir\tgt\f.txt".
                    String origPath = new String(bytes, 0, bytes.length - unparsedPathEnd, charset);
                    StringBuilder build = new StringBuilder();
                    int idx = origPath.lastIndexOf("\\");
                    if (idx != -1) {
                        build.append(origPath, 0, idx);
                        build.append('\\');
                    }
                    substPrefix = Strings.appendAll(build, substituteName, relPath);
                }
                // Splits on backslashes, keeping empty components produced by doubled or leading
                // separators.
                ArrayList decomposedPath = new ArrayList<>();
                int idx = 0;
                while (true) {
                    int sep = substPrefix.indexOf('\\', idx);
                    if (sep == -1) {
                        break;
                    }
                    decomposedPath.add(substPrefix.substring(idx, sep));
                    idx = sep + 1;
                }
                decomposedPath.add(substPrefix.substring(idx));
                int i = 0;
                while (i < decomposedPath.size()) {
                    String s = (String) decomposedPath.get(i);
                    // A "." is removed in place. A ".." removes itself and the component before
                    // it, or only itself at index 0. For example, "a\..\b" becomes "b".
                    if (".".equals(s)) {
                        decomposedPath.remove(i);
                        continue;
                    }
                    if ("..".equals(s)) {
                        if (i > 0) {
                            decomposedPath.remove(i);
                            i--;
                        }
                        decomposedPath.remove(i);
                        continue;
                    }
                    i++;
                }
                StringBuilder build2 = new StringBuilder();
                for (int i2 = 0; i2 < decomposedPath.size(); i2++) {
                    if (i2 > 0) {
                        build2.append('\\');
                    }
                    build2.append((String) decomposedPath.get(i2));
                }
                String substPrefix2 = build2.toString();
                // The rebuilt path keeps the original host name and share name, so only the path
                // inside the share changes.
                return symlinkResolver.apply(new SmbPath(relativePath.getHostname(), relativePath.getShareName(), substPrefix2));
            }
            // Any other status leaves the path unchanged.
            return symlinkResolver.apply(relativePath);
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    public DispatchAdapter(int i) {
        this.kind = i;
    }

    public DispatchAdapter(int i, Object o) {
        this.kind = i;
        this.target = o;
    }

    public DispatchAdapter() {
        this.kind = 23;
        this.target = new DefaultTarget();
    }

    /**
     * Only the owner is kept as target.
     */
    public DispatchAdapter(TargetOwner owner, OwnerOptions options) {
        this.kind = 20;
        this.target = owner;
    }

    public DispatchAdapter(FieldWriter codedOutputStream) {
        this.kind = 22;
        this.target = codedOutputStream;
        // Links the stream back to this adapter, so the stream can reach it through its writer
        // field.
        codedOutputStream.writer = this;
    }

    public DispatchAdapter(KeyContext keyContext, PublicKey key) {
        this.kind = 0;
        // Only the public key is kept as target.
        this.target = key;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, propagates unwrapped. The
     * declared return type lets callers write "throw sneakyRethrow(e)", and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
