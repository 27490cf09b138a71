/*
 * Runs one of eighteen small suspend bodies, chosen by caseIndex, for the server-edit screens, an
 * error dialog, image-info loading, blocking actions, SMB host listing, lifecycle hookup, extras
 * checks, and text-editor setup and encoding. invoke calls create to build a fresh instance that
 * carries the same caseIndex and subject, with the call's argument usually stored in context, and
 * then runs invokeSuspend on that instance once. No body returns a suspension marker: each one
 * returns a result, launches child coroutines on the scope held in context, or throws. Every
 * throwable that leaves invokeSuspend is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.Parcelable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.mengniu.files.file.MimeType;
import com.mengniu.files.filejob.FileJobErrorDialogFragment;
import com.mengniu.files.storage.EditFtpServerFragment;
import com.mengniu.files.storage.EditSftpServerFragment;
import com.mengniu.files.storage.EditSmbServerFragment;
import com.mengniu.files.storage.EditWebDavServerFragment;
import com.mengniu.files.viewer.text.TextEditorBinding;
import com.mengniu.files.viewer.text.TextEditorFragment;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import java8.nio.file.attribute.BasicFileAttributes;
import jcifs.RuntimeCIFSException;
import jcifs.smb.SmbException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * A Function2 that takes the argument and then the continuation, which matches the arity of 2
 * passed to SuspendLambda by both constructors.
 */
public final class FragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invoke, create and invokeSuspend. create copies the value, so a created
     * instance runs the same body. Values 0 to 16 each have their own case, and any other value
     * uses the default, which create rebuilds with 17.
     */
    public final int caseIndex;
    /**
     * A per-case value fixed at construction: for example the fragment for cases 1 to 5, the
     * Function0 for case 7, and the Charset for case 15.
     */
    public final Object subject;
    /**
     * Not final because create assigns the invoke argument after construction in most cases. For
     * cases 6, 14, 15 and the default it instead holds a captured value that is passed to the
     * four-argument constructor, and the argument is dropped.
     */
    public Object context;

    /**
     * Used where context is captured rather than supplied for each call, which happens in cases 6,
     * 14, 15 and the default.
     */
    public FragmentCoroutine(Object context, Object subject, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.context = context;
        this.subject = subject;
    }

    /**
     * Leaves context null. create fills it with the invoke argument right after construction.
     */
    public FragmentCoroutine(Object subject, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.subject = subject;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each call builds a fresh instance through create and runs it from the start. Only cases
        // 0, 6, 7, 12, 15 and the default pass the body's result back; the others discard it and
        // return Unit.
        switch (caseIndex) {
            case 0:
                // Cases 8 and 12 take an ExtrasMap as the argument, case 0 takes a Version, and
                // the rest take a CoroutineScope; an argument of the wrong type fails with
                // ClassCastException before any body runs.
                return ((FragmentCoroutine) create((Continuation) obj1, (Version) obj))
                        .invokeSuspend(Unit.INSTANCE);
            case 1:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
            case 8:
                ((FragmentCoroutine) create((Continuation) obj1, (ExtrasMap) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                // The body for case 11 always throws, so control does not come back to this line.
                throw null;
            case 12:
                return ((FragmentCoroutine) create((Continuation) obj1, (ExtrasMap) obj))
                        .invokeSuspend(Unit.INSTANCE);
            case 13:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                return ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
            case 16:
                ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((FragmentCoroutine) create((Continuation) obj1, (CoroutineScope) obj))
                        .invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The explicit casts check that subject has the type each case expects, and a mismatch
        // throws ClassCastException here instead of later inside the body.
        switch (caseIndex) {
            case 0:
                FragmentCoroutine versionCoroutine = new FragmentCoroutine(
                        (Version) subject,
                        continuation,
                        0);
                versionCoroutine.context = obj;
                return versionCoroutine;
            case 1:
                FragmentCoroutine editFtpServerFragment = new FragmentCoroutine(
                        (EditFtpServerFragment) subject,
                        continuation,
                        1);
                editFtpServerFragment.context = obj;
                return editFtpServerFragment;
            case 2:
                FragmentCoroutine editSftpServerFragment = new FragmentCoroutine(
                        (EditSftpServerFragment) subject,
                        continuation,
                        2);
                editSftpServerFragment.context = obj;
                return editSftpServerFragment;
            case 3:
                FragmentCoroutine editSmbServerFragment = new FragmentCoroutine(
                        (EditSmbServerFragment) subject,
                        continuation,
                        3);
                editSmbServerFragment.context = obj;
                return editSmbServerFragment;
            case 4:
                FragmentCoroutine editWebDavServerFragment = new FragmentCoroutine(
                        (EditWebDavServerFragment) subject,
                        continuation,
                        4);
                editWebDavServerFragment.context = obj;
                return editWebDavServerFragment;
            case 5:
                FragmentCoroutine errorDialogCoroutine = new FragmentCoroutine(
                        (FileJobErrorDialogFragment) subject,
                        continuation,
                        5);
                errorDialogCoroutine.context = obj;
                return errorDialogCoroutine;
            case 6:
                // context here is this instance's own field, so the captured ImageSource carries
                // over to the copy and the argument obj is not used.
                return new FragmentCoroutine(
                        (ImageSource) context,
                        (ContentUri) subject,
                        continuation,
                        6);
            case 7:
                FragmentCoroutine actionCoroutine = new FragmentCoroutine(
                        (Function0) subject,
                        continuation,
                        7);
                actionCoroutine.context = obj;
                return actionCoroutine;
            case 8:
                FragmentCoroutine progressCoroutine = new FragmentCoroutine(
                        (Function1) subject,
                        continuation,
                        8);
                progressCoroutine.context = obj;
                return progressCoroutine;
            case 9:
                FragmentCoroutine resultSinkCoroutine = new FragmentCoroutine(
                        (SmbHostSink) subject,
                        continuation,
                        9);
                resultSinkCoroutine.context = obj;
                return resultSinkCoroutine;
            case 10:
                FragmentCoroutine lifecycleListener = new FragmentCoroutine(
                        (LifecycleListener) subject,
                        continuation,
                        10);
                lifecycleListener.context = obj;
                return lifecycleListener;
            case 11:
                FragmentCoroutine taskCoroutine = new FragmentCoroutine(
                        (Task) subject,
                        continuation,
                        11);
                taskCoroutine.context = obj;
                return taskCoroutine;
            case 12:
                FragmentCoroutine extrasCoroutine = new FragmentCoroutine(
                        (Set) subject,
                        continuation,
                        12);
                extrasCoroutine.context = obj;
                return extrasCoroutine;
            case 13:
                FragmentCoroutine textEditorCoroutine = new FragmentCoroutine(
                        (TextEditorFragment) subject,
                        continuation,
                        13);
                textEditorCoroutine.context = obj;
                return textEditorCoroutine;
            case 14:
                return new FragmentCoroutine(
                        (HostActivity) context,
                        (TextEditorFragment) subject,
                        continuation,
                        14);
            case 15:
                return new FragmentCoroutine(
                        (LoadedContent) context,
                        (Charset) subject,
                        continuation,
                        15);
            case 16:
                FragmentCoroutine editorStateCoroutine = new FragmentCoroutine(
                        (EditorState) subject,
                        continuation,
                        16);
                editorStateCoroutine.context = obj;
                return editorStateCoroutine;
            default:
                // Any caseIndex above 16 is rebuilt as 17, so the copy also takes the default
                // branch.
                return new FragmentCoroutine(
                        (String) context,
                        (EditorState) subject,
                        continuation,
                        17);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each body first passes the resume value to ResultUtils.throwOnFailure and then works
        // only from context and subject.
        try {
            switch (caseIndex) {
                case 0:
                    ResultUtils.throwOnFailure(obj);
                    Version version = (Version) context;
                    if (version instanceof Version.Data) {
                        // Returns true only for a Version.Data whose value does not exceed
                        // subject's. For example, 3 against 5 gives true and 7 against 5 gives
                        // false, while any other Version kind gives false.
                        return version.value <= ((Version) subject).value;
                    }
                    return false;
                case 1:
                    CoroutineScope valueProvider = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    // Hands a FragmentTask to CoroutineLauncher.launch on the scope from invoke
                    // and returns Unit right afterwards. Cases 1, 3, 4 and 5 differ only in the
                    // fragment they pass and in the variant number, which runs from 1 to 4.
                    CoroutineLauncher.launch(
                            valueProvider,
                            null,
                            null,
                            new FragmentTask(
                                    (EditFtpServerFragment) subject,
                                    null,
                                    1),
                            3);
                    return Unit.INSTANCE;
                case 2:
                    CoroutineScope valueProvider2 = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    EditSftpServerFragment editSftpServerFragment = (EditSftpServerFragment) subject;
                    // Launches two SftpCoroutine variants, 0 and 1, on the same scope, with
                    // variant 0 handed over first.
                    CoroutineLauncher.launch(
                            valueProvider2,
                            null,
                            null,
                            new SftpCoroutine(editSftpServerFragment, null, 0),
                            3);
                    CoroutineLauncher.launch(
                            valueProvider2,
                            null,
                            null,
                            new SftpCoroutine(editSftpServerFragment, null, 1),
                            3);
                    return Unit.INSTANCE;
                case 3:
                    CoroutineScope valueProvider3 = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    CoroutineLauncher.launch(
                            valueProvider3,
                            null,
                            null,
                            new FragmentTask(
                                    (EditSmbServerFragment) subject,
                                    null,
                                    2),
                            3);
                    return Unit.INSTANCE;
                case 4:
                    CoroutineScope valueProvider4 = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    CoroutineLauncher.launch(
                            valueProvider4,
                            null,
                            null,
                            new FragmentTask(
                                    (EditWebDavServerFragment) subject,
                                    null,
                                    3),
                            3);
                    return Unit.INSTANCE;
                case 5:
                    CoroutineScope valueProvider5 = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    CoroutineLauncher.launch(
                            valueProvider5,
                            null,
                            null,
                            new FragmentTask(
                                    (FileJobErrorDialogFragment) subject,
                                    null,
                                    4),
                            3);
                    return Unit.INSTANCE;
                case 6:
                    ResultUtils.throwOnFailure(obj);
                    ContentUri uri = (ContentUri) subject;
                    // The attributes are read once and used twice: they feed MIME detection and
                    // they go into the returned ImageInfo.
                    BasicFileAttributes access = FileIo.readBasicAttributes(uri);
                    String mimeType = MimeDetector.detect(uri, access);
                    MimeTypes.validate(mimeType);
                    BitmapFactory.Options decodeInfoOptions = new BitmapFactory.Options();
                    // A bounds-only decode: BitmapFactory fills outWidth, outHeight and
                    // outMimeType without allocating pixels, so reading only the header stays
                    // cheap even for large images.
                    decodeInfoOptions.inJustDecodeBounds = true;
                    PathInputStream stream = FileIo.newInputStream(uri);
                    try {
                        BitmapFactory.decodeStream(stream, null, decodeInfoOptions);
                    } catch (Throwable decodeError) {
                        // On a decode error the stream is closed with that error passed along, and
                        // the error then propagates. On success the stream is closed just below
                        // instead.
                        try {
                            throw decodeError;
                        } finally {
                            DrawableUtils.closeSuppressed(stream, decodeError);
                        }
                    }
                    stream.close();
                    int outWidth = decodeInfoOptions.outWidth;
                    int outHeight = decodeInfoOptions.outHeight;
                    String outMimeType = decodeInfoOptions.outMimeType;
                    // outMimeType is null when the decoder did not recognise the format, and in
                    // that case the detected type is kept.
                    if (outMimeType != null) {
                        boolean supported = MimeTypes.isSupported(outMimeType);
                        String str = null;
                        // The decoder's type replaces the detected one only when
                        // MimeTypes.isSupported accepts it. For example, a file detected as one
                        // type whose header decodes as image/png ends up as image/png if that type
                        // is supported.
                        if (supported) {
                            Parcelable.Creator<MimeType> CREATOR = MimeType.CREATOR;
                            str = outMimeType;
                        }
                        if (str != null) {
                            mimeType = str;
                        }
                    }
                    return new ImageInfo(access, outWidth, outHeight, mimeType);
                case 7:
                    ResultUtils.throwOnFailure(obj);
                    // The Job found in this scope's context is the one the blocking action is tied
                    // to.
                    CoroutineContext source = ((CoroutineScope) context).getCoroutineContext();
                    Function0 action = (Function0) subject;
                    try {
                        // keeps the InterruptedException handler legal; the action may throw it undeclared
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ThreadJob runJob = new ThreadJob();
                        // runJob is registered as a completion handler on the parent Job with true
                        // as the second flag, and the returned handle is kept on runJob.
                        runJob.disposeHandle =
                                FileIo.invokeOnCompletion(
                                        JobKt.getJob(source),
                                        true,
                                        runJob);
                        AtomicIntegerFieldUpdater stateUpdater = ThreadJob.STATE_UPDATER;
                        while (true) {
                            // State 0 is compared-and-set to 0, which only confirms that no other
                            // thread changed it in between, and the loop retries only when that
                            // race is lost. States 2 and 3 go straight on to run the action, and
                            // any other state ends in throwIllegalState.
                            int state = stateUpdater.get(runJob);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    ThreadJob.throwIllegalState(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(runJob, state, 0)) {
                                continue;
                            }
                            try {
                                return action.invoke();
                            } finally {
                                // Runs whether the action returns or throws, so runJob is marked
                                // completed on both paths before the result or error leaves.
                                runJob.markCompleted();
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // An interrupt of the blocking action surfaces as a CancellationException,
                        // with the InterruptedException kept as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(interrupted);
                    }
                case 8:
                    // Passes the ExtrasMap given to invoke to the Function1 held in subject and
                    // ignores whatever it returns.
                    ResultUtils.throwOnFailure(obj);
                    ((Function1) subject).invoke((ExtrasMap) context);
                    return Unit.INSTANCE;
                case 9:
                    CoroutineScope valueProvider6 = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    Object defaultToken = RemoteSmbFile.DEFAULT_TOKEN;
                    SmbUrlHandler urlHandler = AppContext.getInstance().urlHandler;
                    URL smbUrl = new URL(null, "smb://", urlHandler);
                    AppContext appContext = AppContext.getInstance();
                    AppContext credsApp = AppContext.getInstance();
                    String userInfo = smbUrl.getUserInfo();
                    Credentials creds = credsApp.credentials;
                    String defaultDomain = creds.defaultDomain;
                    String defaultUser = creds.defaultUsername;
                    // Defaults come from the shared Credentials: a missing username becomes GUEST
                    // and a missing password becomes empty, while the domain may stay null.
                    if (defaultUser == null) {
                        defaultUser = "GUEST";
                    }
                    String defaultPass = creds.defaultPassword;
                    if (defaultPass == null) {
                        defaultPass = "";
                    }
                    ConnectionOptions connOpts = new ConnectionOptions(0);
                    connOpts.proxy = null;
                    String aDomain;
                    String aUser;
                    String aPass;
                    int auth;
                    if (userInfo != null) {
                        // percent-decode the user info, then split it as domain;user:password
                        String out;
                        try {
                            char[] userInfoChars = new char[userInfo.length()];
                            // decodeState 1 means the previous character was a percent sign, so
                            // the next two characters are read as one hex byte and skipped. For
                            // example, "a%3Bb" decodes to "a;b". A malformed escape throws
                            // NumberFormatException or StringIndexOutOfBoundsException, which
                            // leaves through sneakyThrow.
                            int decodeState = 0;
                            int outLength = 0;
                            for (int i = 0; i < userInfo.length(); i++) {
                                if (decodeState == 0) {
                                    char c = userInfo.charAt(i);
                                    if (c == '%') {
                                        decodeState = 1;
                                    } else {
                                        userInfoChars[outLength++] = c;
                                    }
                                } else if (decodeState == 1) {
                                    // The mask keeps the low byte, and the ASCII decode then turns
                                    // it into a single char.
                                    byte[] asByte = {(byte) (Integer.parseInt(userInfo.substring(i, i + 2), 16) & 255)};
                                    userInfoChars[outLength++] = new String(asByte, 0, 1, "ASCII").charAt(0);
                                    i++;
                                    decodeState = 0;
                                }
                            }
                            out = new String(userInfoChars, 0, outLength);
                        } catch (UnsupportedEncodingException encodingError) {
                            throw new RuntimeCIFSException(encodingError);
                        }
                        char ch;
                        int tmpStart;
                        int tokLen;
                        int tokStart = 0;
                        aDomain = null;
                        aPass = null;
                        // The scan stops at the first colon, and each semicolon before it moves
                        // the end of the domain, so the last one wins. For example, "dom;bob:pw"
                        // gives domain "dom", user "bob" and password "pw", while "a;b;c" gives
                        // domain "a;b" and user "c".
                        for (tmpStart = 0; tmpStart < out.length() && (ch = out.charAt(tmpStart)) != ':'; tmpStart++) {
                            if (ch == ';') {
                                aDomain = out.substring(0, tmpStart);
                                tokStart = tmpStart + 1;
                            }
                        }
                        tokLen = tmpStart;
                        aUser = out.substring(tokStart, tokLen);
                        // A password is taken only when a colon was found, so "bob:" yields an
                        // empty password rather than null.
                        if (tmpStart < out.length()) {
                            aPass = out.substring(tmpStart + 1);
                        }
                    } else {
                        aDomain = null;
                        aUser = null;
                        aPass = null;
                    }
                    // A value from the URL beats the stored default, and anything still missing
                    // becomes an empty string, so all three fields are non-null from here on.
                    connOpts.domain = aDomain != null ? aDomain : (defaultDomain != null ? defaultDomain : "");
                    connOpts.username = aUser != null ? aUser : (defaultUser != null ? defaultUser : "");
                    connOpts.password = aPass != null ? aPass : (defaultPass != null ? defaultPass : "");
                    userInfo = connOpts.username;
                    // The guest check ignores case and gives type 2. Otherwise the type is 3 if
                    // the domain, user or password is non-empty, else 1. For example, no user info
                    // and no stored username gives GUEST and type 2, and user info ":" with no
                    // stored domain gives type 1.
                    if ("guest".equalsIgnoreCase(userInfo)) {
                        auth = 2;
                    } else {
                        String connDomain = connOpts.domain;
                        auth = 1;
                        if (connDomain != null && !connDomain.isEmpty() || !connOpts.username.isEmpty() || !connOpts.password.isEmpty()) {
                            auth = 3;
                        }
                    }
                    connOpts.authType = auth;
                    connOpts.anonymousFallback = false;
                    connOpts.appContext = credsApp;
                    // getClass() is used only to throw NullPointerException here if the instance
                    // is null.
                    appContext.getClass();
                    SmbContext smbContext = new SmbContext(appContext, connOpts);
                    RemoteSmbFile smbRoot = new RemoteSmbFile(smbContext, smbUrl);
                    RemoteSmbFile[] smbFiles;
                    try {
                        // A listing failure is printed and ends the body with Unit, so no entry
                        // tasks start; any other exception propagates.
                        smbFiles = smbRoot.listFiles();
                    } catch (SmbException listError) {
                        listError.printStackTrace();
                        return Unit.INSTANCE;
                    }
                    ListingContext listingContext = AppContext.getInstance().listingContext;
                    // Each entry gets its own launched task, and all of them report to the same
                    // SmbHostSink.
                    for (RemoteSmbFile smbFile : smbFiles) {
                        SmbHostSink resultSink = (SmbHostSink) subject;
                        CoroutineLauncher.launch(
                                valueProvider6,
                                null,
                                null,
                                new SmbEntryTask(smbFile, listingContext, resultSink, null, 1),
                                3);
                    }
                    return Unit.INSTANCE;
                case 10:
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) context;
                    LifecycleListener listener = (LifecycleListener) subject;
                    Lifecycle lifecycle = listener.lifecycle;
                    // The enum comparison registers the listener when the lifecycle state is
                    // INITIALIZED or later. Otherwise the scope's Job is cancelled, but only if
                    // the context holds one.
                    if (lifecycle.currentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(listener);
                    } else {
                        Job job = (Job) scope.getCoroutineContext().get(Attributes.JOB_KEY);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                case 11:
                    ResultUtils.throwOnFailure(obj);
                    CoroutineScope valueProvider8 = (CoroutineScope) context;
                    // This body produces no result: after the resume check it throws a
                    // NullPointerException.
                    throw null;
                case 12:
                    ResultUtils.throwOnFailure(obj);
                    Iterable keys = ((ExtrasMap) context).asMap().keySet();
                    ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(keys, 10));
                    for (ExtraKey key : (Iterable<ExtraKey>) keys) {
                        names.add(key.name);
                    }
                    Set keys2 = (Set) subject;
                    // Returns true when subject is exactly the shared EMPTY_SET instance, or when
                    // any name in subject is missing from the map's key names. Any other empty set
                    // gives false. For example, subject {"a","b"} against keys named a and c gives
                    // true because b is missing.
                    if (keys2 != EmptySetHolder.EMPTY_SET) {
                        if (keys2 == null || !keys2.isEmpty()) {
                            Iterator it = keys2.iterator();
                            while (it.hasNext()) {
                                if (!names.contains((String) it.next())) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                    return true;
                case 13:
                    CoroutineScope valueProvider9 = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    TextEditorFragment textEditorFragment = (TextEditorFragment) subject;
                    // The callback is assigned before collector 0 is launched, and the field is
                    // read again afterwards.
                    textEditorFragment.onBackPressedCallback = new BackCallback(3, textEditorFragment);
                    CoroutineLauncher.launch(
                            valueProvider9,
                            null,
                            null,
                            new TextEditorStateCollector(textEditorFragment, null, 0),
                            3);
                    // The callback is registered and collectors 1 to 4 are started only if the
                    // field is still non-null at this point; otherwise the body ends in
                    // throwUninitialized.
                    BackCallback onBackPressedCallback = textEditorFragment.onBackPressedCallback;
                    if (onBackPressedCallback != null) {
                        ByteStrings.addCallback(textEditorFragment, onBackPressedCallback);
                        CoroutineLauncher.launch(
                                valueProvider9,
                                null,
                                null,
                                new TextEditorStateCollector(textEditorFragment, null, 1),
                                3);
                        CoroutineLauncher.launch(
                                valueProvider9,
                                null,
                                null,
                                new TextEditorStateCollector(textEditorFragment, null, 2),
                                3);
                        CoroutineLauncher.launch(
                                valueProvider9,
                                null,
                                null,
                                new TextEditorStateCollector(textEditorFragment, null, 3),
                                3);
                        CoroutineLauncher.launch(
                                valueProvider9,
                                null,
                                null,
                                new TextEditorStateCollector(textEditorFragment, null, 4),
                                3);
                        return Unit.INSTANCE;
                    }
                    Objects2.throwUninitialized("onBackPressedCallback");
                    throw null;
                case 14:
                    ResultUtils.throwOnFailure(obj);
                    HostActivity activity = (HostActivity) context;
                    TextEditorBinding binding = ((TextEditorFragment) subject).binding;
                    // Requires the fragment's binding to be set, and a null binding ends in
                    // throwUninitialized before the toolbar is touched.
                    if (binding == null) {
                        Objects2.throwUninitialized("binding");
                        throw null;
                    }
                    // Installs the binding's toolbar as the action bar and then shows the up
                    // arrow. getClass() throws NullPointerException if no ActionBar comes back.
                    activity.setActionBarToolbar((Toolbar) binding.toolbar);
                    ActionBar actionBar = activity.getActionBarController();
                    actionBar.getClass();
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    return Unit.INSTANCE;
                case 15:
                    ResultUtils.throwOnFailure(obj);
                    // Decodes the loaded bytes with the Charset from subject. Malformed input
                    // becomes the charset's replacement characters rather than an exception.
                    byte[] data = (byte[]) ((LoadedContent) context).data;
                    Charset charset = (Charset) subject;
                    charset.getClass();
                    return new String(data, charset);
                case 16:
                    CoroutineScope valueProvider10 = (CoroutineScope) context;
                    ResultUtils.throwOnFailure(obj);
                    EditorState editorState = (EditorState) subject;
                    // Cancels and clears both collectJob and observeJob, then keeps the Job of a
                    // new StateWatcher, variant 2, as observeJob. A repeat call therefore cancels
                    // the earlier watcher before it starts another.
                    Job cancellable = editorState.collectJob;
                    if (cancellable != null) {
                        cancellable.cancel(null);
                        editorState.collectJob = null;
                    }
                    cancellable = editorState.observeJob;
                    if (cancellable != null) {
                        cancellable.cancel(null);
                        editorState.observeJob = null;
                    }
                    editorState.observeJob = CoroutineLauncher.launch(
                            valueProvider10,
                            null,
                            null,
                            new StateWatcher(
                                    editorState,
                                    null,
                                    2),
                            3);
                    return Unit.INSTANCE;
                default:
                    ResultUtils.throwOnFailure(obj);
                    String text = (String) context;
                    // Encodes the text held in context with whatever Charset the EditorState's
                    // provider returns at this moment, and unmappable characters become the
                    // charset's replacement bytes.
                    Charset charset2 = (Charset) ((EditorState) subject).charsetProvider.get();
                    charset2.getClass();
                    byte[] bytes = text.getBytes(charset2);
                    bytes.getClass();
                    return bytes;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions such as MalformedURLException leave invokeSuspend without
            // being wrapped, even though it declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
