/*
 * Holds three untyped slots, enabled, key and val1, whose meaning depends on how the instance was
 * built. It can be a host View with ForegroundInfo, for drawing a foreground drawable the host
 * does not draw itself. It can be a wake lock and a wifi lock toggled together, a message or name
 * with an exception or value, or an EC key with a SecureRandom for ECNR signing and verifying
 * through DsaSigner. It can also be a monitor object with a queue of listeners. Each method casts
 * key and val1 to the types of one role, so callers must use only the methods matching the setup
 * used.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.TintTypedArray;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Objects;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.math.ec.ECConstants;

public class ViewDrawableHelper implements DsaSigner {
    /**
     * Foreground role: true when the host draws the foreground itself, which makes the drawing
     * methods no-ops; lock role: locks held; signer: signing mode; listener role: a drain is
     * running.
     */
    public boolean enabled = false;
    public Object key;
    public Object val1;
    
    /**
     * The order fixes the indices 0 to 3 that loadAttributes reads, so reordering changes which
     * attribute each read gets.
     */
    public static final int[] FOREGROUND_ATTRS = {
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            android.R.attr.foregroundTintMode,
            android.R.attr.foregroundTint
    };
    /**
     * Shared instance with enabled true and both slots null.
     */
    public static final ViewDrawableHelper EMPTY = new ViewDrawableHelper(true, null, null);

    /**
     * Creates a non-reference-counted wake lock and wifi lock with the given tag
     */
    public ViewDrawableHelper(String tag) {
        PowerManager.WakeLock wakeLock = ((PowerManager) SystemServices.powerManager.getValue()).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // Without reference counting, one release() frees the lock however many acquire() calls
        // came before, which matches the on/off toggle in setLocked; enabled starts false, meaning
        // not held.
        wakeLock.setReferenceCounted(false);
        key = wakeLock;
        WifiManager.WifiLock wifiLock = ((WifiManager) SystemServices.wifiManager.getValue()).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, tag);
        wifiLock.setReferenceCounted(false);
        val1 = wifiLock;
    }

    /**
     * Result role, used by EMPTY and the failure factories: enabled is the success flag, key the
     * message and val1 the cause.
     */
    public ViewDrawableHelper(boolean enabled, String key, Exception val) {
        this.enabled = enabled;
        this.key = key;
        this.val1 = val;
    }

    public ViewDrawableHelper(String name, String value, boolean flag) {
        // Both checks run before any field is set, so a null argument throws NullPointerException.
        Objects.requireNonNull(name);
        Objects.requireNonNull(value);
        this.key = name;
        this.val1 = value;
        this.enabled = flag;
    }


    /**
     * Apply tint
     */
    public void applyTint() {
        // Acts only when a drawable and tint info exist and a tint list or mode has been set;
        // mutate() gives the drawable its own state, so the tint does not spread to drawables
        // sharing its constant state, and the mutated instance replaces the stored one.
        if ((ForegroundInfo)val1 != null && (Drawable) ((ForegroundInfo)val1).drawable != null && ((TintInfo) ((ForegroundInfo)val1).tintInfo) != null  && ((((TintInfo) ((ForegroundInfo)val1).tintInfo).hasTintList) || (((TintInfo) ((ForegroundInfo)val1).tintInfo).hasTintMode))) {
            ((ForegroundInfo)val1).drawable = ((Drawable) ((ForegroundInfo)val1).drawable).mutate();

            if(((TintInfo) ((ForegroundInfo)val1).tintInfo).hasTintList) {
                ((Drawable) ((ForegroundInfo)val1).drawable).setTintList((ColorStateList) ((TintInfo) ((ForegroundInfo)val1).tintInfo).tintList);
            }

            if (((TintInfo) ((ForegroundInfo)val1).tintInfo).hasTintMode) {
                ((Drawable) ((ForegroundInfo)val1).drawable).setTintMode((PorterDuff.Mode) ((TintInfo) ((ForegroundInfo)val1).tintInfo).tintMode );
            }

            // Re-applies the host's drawable state to the possibly new mutated instance.
            if (((Drawable) ((ForegroundInfo)val1).drawable).isStateful()) {
                ((Drawable) ((ForegroundInfo)val1).drawable).setState(((View) key).getDrawableState());
            }
        }
    }

    /**
     * Draw drawable helper
     */
    public void draw(Canvas canvas) {
        // Skipped when enabled, because the host then draws the foreground itself.
        if (!enabled) {
            final View host = (View) key;
            final Drawable dr = val1 != null ? (Drawable) ((ForegroundInfo)val1).drawable : null;
            if (dr != null)
            {
                Rect foregroundBounds = (Rect) ((ForegroundInfo)val1).containerBounds;
                Rect selfBounds = (Rect) ((ForegroundInfo)val1).drawableBounds;

                // The container is reset to the host's full size on every draw, so size changes
                // need no extra hook.
                foregroundBounds.set(0, 0, host.getWidth(), host.getHeight());

                final int ld = host.getLayoutDirection();
                // Places the intrinsic size inside the container by gravity, resolving START and
                // END with the layout direction; example: a 100x50 host, a 20x20 drawable and
                // START|TOP in left-to-right give bounds (0, 0, 20, 20).
                Gravity.apply(((ForegroundInfo)val1).gravity, dr.getIntrinsicWidth(), dr.getIntrinsicHeight(), foregroundBounds, selfBounds, ld);
                dr.setBounds(selfBounds);
                dr.draw(canvas);
            }
        }
    }

    /**
     * Set drawable helper hotspot
     */
    public void setHotspot(float x, float y) {
        if (!enabled) {
            final Drawable dr = val1 != null ? (Drawable) ((ForegroundInfo)val1).drawable : null;
            if (dr != null) {
                dr.setHotspot(x, y);
            }
        }
    }

    /**
     * Update drawable helper state
     */
    public void updateDrawableState() {
        final View host = (View) key;
        if (!enabled) {
            final int[] state = host.getDrawableState();
            final Drawable dr = val1 != null ? (Drawable) ((ForegroundInfo)val1).drawable : null;
            // Invalidates only when setState reports a change; a stateless drawable never gets
            // setState.
            if (dr != null && dr.isStateful() && dr.setState(state)) {
                host.invalidate();
            }
        }
    }


    /**
     * Returns a new helper holding this one and its parameter array
     */
    public ViewDrawableHelper withParams() {
        // key must be non-null here, which is checked through NoValue.require with the given
        // message.
        NoValue.require("execute parameter required", key != null);
        // val1 must hold an ExecuteParameter array or null, or this cast fails.
        ExecuteParameter[] params = (ExecuteParameter[]) val1;
        ViewDrawableHelper helper;
        (helper = new ViewDrawableHelper()).enabled = params != null && enabled;
        helper.key = params;
        helper.val1 = this;
        return helper;
    }

    public ViewDrawableHelper() {
    }

    /**
     * Returns a new helper with the flag set
     */
    public static ViewDrawableHelper newInstance() {
        ViewDrawableHelper helper;
        (helper = new ViewDrawableHelper()).enabled = true;
        return helper;
    }

    /**
     * Returns a failed helper carrying the given message
     */
    public static ViewDrawableHelper failure(String message) {
        // enabled false marks a failure, unlike EMPTY and newInstance, which are true.
        return new ViewDrawableHelper(false, message, null);
    }

    public static ViewDrawableHelper failureWithCause(String message, Exception cause) {
        return new ViewDrawableHelper(false, message, cause);
    }



    public ViewDrawableHelper(View view) {
        // Foreground role: val1 stays null until setDrawable with a non-null drawable, setGravity
        // or a tint setter creates the ForegroundInfo.
        key = view;
    }

    /**
     * Reads the foreground attributes, unless the host handles them itself
     */
    public void loadAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // A FrameLayout, or an app targeting M or later on M or later, handles the foreground
        // natively. enabled is then true and every drawing method here does nothing.
        final boolean isDncLib = (key instanceof FrameLayout)
                || (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);

        this.enabled = isDncLib;

        if (isDncLib) {
            return;
        }

        // Indices below follow FOREGROUND_ATTRS; the drawable and color list are read through the
        // TintTypedArray, and the int values through the wrapped TypedArray.
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attributeSet, FOREGROUND_ATTRS, defStyleAttr, defStyleRes);
        final TypedArray attrs = a.getWrappedTypeArray();


        if (attrs.hasValue(0)) {
            // The drawable is set before the tint values, and each tint setter re-runs applyTint,
            // so the tint reaches this drawable.
            setDrawable(a.getDrawable(0));
        }
        if (attrs.hasValue(1)) {
            setGravity(attrs.getInt(1, 0));
        }

        if (attrs.hasValue(2)) {
            PorterDuff.Mode mode;
            int tintMode = attrs.getInt(2, -1);
            // Maps the attribute's int to a PorterDuff mode, e.g. 5 gives SRC_IN; any unlisted
            // value, including -1 from getInt's default, gives null, and setTintMode still marks a
            // mode as set.
            switch (tintMode) {
                case 3:
                    mode = PorterDuff.Mode.SRC_OVER;
                    break;
                case 5:
                    mode = PorterDuff.Mode.SRC_IN;
                    break;
                case 9:
                    mode = PorterDuff.Mode.SRC_ATOP;
                    break;
                case 14:
                    mode = PorterDuff.Mode.MULTIPLY;
                    break;
                case 15:
                    mode = PorterDuff.Mode.SCREEN;
                    break;
                case 16:
                    mode = PorterDuff.Mode.ADD;
                    break;
                default:
                    mode = null;
            }
            this.setTintMode(mode);
        }

        if (attrs.hasValue(3)) {
            this.setTintList(a.getColorStateList(3));
        }

        // Releases the array; neither a nor attrs may be used afterwards.
        a.recycle();
    }

    public void jumpToCurrentState() {
        if (!enabled) {
            final Drawable dr = val1 != null ? (Drawable) ((ForegroundInfo)val1).drawable : null;
            if (dr != null) {
                dr.jumpToCurrentState();
            }
        }
    }

    @Override
    public void init(final boolean forSigning, final CipherParameters param) {
        EcPrivateKey kParam;
        SecureRandom kRandom = null;

        // enabled records the mode: generateSignature needs true and verifySignature needs false.
        this.enabled = forSigning;
        if (forSigning) {
            // A RandomParams wrapper supplies both the random source and the private key; with a
            // bare private key, kRandom stays null and falls back to Randoms.getSecureRandom().
            if (param instanceof RandomParams) {
                RandomParams rParam = (RandomParams) param;
                kRandom = rParam.random;

                kParam = (EcPrivateKey) rParam.params;
            } else {
                kParam = (EcPrivateKey) param;
            }
            key = kParam;
            if (kRandom == null) {
                kRandom = Randoms.getSecureRandom();
            } else {
                ThreadLocal localRandom = Randoms.localRandom;
            }
        } else {
            key = (EcPublicKey) param;
        }

        // Null in verifying mode, since kRandom is only set when signing.
        val1 = kRandom;

        DrawableUtils.checkKey("ECNR", (EcKey) key, forSigning);

        Randoms.verifyState();
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        // Works only in signing mode; otherwise Checks.fail is called and null is returned.
        if (this.enabled) {
            final BigInteger order = getOrder();
            // Reads the message as an unsigned big-endian number, which must be below the group
            // order n, or the call reports an error and returns null.
            final BigInteger input = new BigInteger(1, message);

            if (input.compareTo(order) >= 0) {
                CharSequenceUtil.error("input too large for ECNR key");
                return null;
            }

            EcPrivateKey privKey = (EcPrivateKey) (EcKey) key;
            BigInteger r;
            TaggedPair keyPair;
            // Each pass makes a fresh ephemeral pair (k, kG) and sets r = (x(kG) + e) mod n; the
            // loop repeats until r is non-zero.
            do {
                EcDomain domain = privKey.domain;
                SecureRandom rand = (SecureRandom) val1;
                domain.order.bitLength();

                if (rand == null) {
                    rand = Randoms.getSecureRandom();
                } else {
                    ThreadLocal localRandom = Randoms.localRandom;
                }

                ResultUtils.validate(domain.curve);
                Objects.requireNonNull(Randoms.localSettings.get());

                BigInteger n = domain.order;

                int nBitLength = n.bitLength();
                // The weight floor is a quarter of n's bit length, e.g. 64 for a 256-bit order;
                // candidates whose ResultUtils.getWeight falls below it are drawn again.
                int minWeight = nBitLength >>> 2;

                // ephemeral private value in [1, n) with enough weight
                BigInteger d;
                for (; ; ) {
                    d = BigIntegerUtils.createRandom(nBitLength, rand);

                    if (d.compareTo(ECConstants.ONE) < 0 || d.compareTo(n) >= 0) {
                        continue;
                    }

                    if (ResultUtils.getWeight(d) < minWeight) {
                        continue;
                    }
                    break;
                }
                // y = k·G is the ephemeral public point, and keyPair.second holds k.
                EcPoint y = new PointMultiplier(0).multiply(domain.generator, d);
                keyPair = new TaggedPair(5, new EcPublicKey(y, domain), new EcPrivateKey(d, domain));

                EcPoint point = ((EcPublicKey) keyPair.first).point;
                point.checkNormalized();
                // The x-coordinate is read in affine form, checked by checkNormalized, and added
                // to e mod n.
                r = point.affineX.toBigInteger().add(input).mod(order);

            } while (r.equals(ECConstants.ZERO));

            // q_ is the long-term private value d; BigInteger.mod keeps s in [0, n).
            BigInteger q_ = privKey.value;
            // s = k - r * d (mod n)
            return new BigInteger[]{r, ((EcPrivateKey) keyPair.second).value.subtract(r.multiply(q_)).mod(order)};
        }

        Checks.fail("not initialised for signing");
        return null;
    }

    @Override
    public boolean verifySignature(final BigInteger r, final BigInteger s, final byte[] message) {
        // Works only in verifying mode, where enabled is false after init with a public key; in
        // signing mode Checks.fail is called and false is returned.
        if (!this.enabled) {
            EcPublicKey publicKey = (EcPublicKey) (EcKey) this.key;
            EcDomain domain = publicKey.domain;
            BigInteger n = domain.order;

            int nBits = n.bitLength();

            BigInteger input = new BigInteger(1, message);
            // Checks bit length rather than value, so an input with n's bit length but not below n
            // passes and is compared after reduction mod n.
            if (input.bitLength() > nBits) {
                CharSequenceUtil.error("input too large for ECNR key.");
                return false;
            }

            BigInteger n2 = domain.order;
            BigInteger v = null;
            // An r outside [1, n) or an s outside [0, n) leaves v null, so the result is false.
            if (r.compareTo(ECConstants.ONE) >= 0 && r.compareTo(n2) < 0 && s.compareTo(ECConstants.ZERO) >= 0 && s.compareTo(n2) < 0) {
                EcPoint g = domain.generator;
                EcPoint pubPoint = publicKey.point;

                // For a valid signature, s·G + r·Q = (k − r·d)·G + r·d·G = k·G, which recovers the
                // signer's ephemeral point.
                EcPoint P = PointMath.sumOfTwoMultiplies(g, s, pubPoint, r).normalize();

                if (!P.isInfinity()) {
                    P.checkNormalized();
                    // r − x(kG) = e mod n, so v matches the reduced input exactly when the
                    // signature is valid; a point at infinity leaves v null.
                    v = r.subtract(P.affineX.toBigInteger()).mod(n2);
                }
            }
            return v != null && v.equals(input.mod(n));
        }

        Checks.fail("not initialised for verifying");
        return false;
    }

    @Override
    public BigInteger getOrder() {
        return ((EcKey) key).domain.order;
    }

    /**
     * Passes the layout direction on to the drawable
     */
    public void setLayoutDirection(int layoutDirection) {
        if (!enabled) {
            final Drawable dr = val1 != null ? (Drawable) ((ForegroundInfo)val1).drawable : null;
            if (dr != null) {
                dr.setLayoutDirection(layoutDirection);
            }
        }
    }

    /**
     * Updates the drawable's visibility when it changed
     */
    public void setVisibleState(boolean visible) {
        if (!enabled) {
            final Drawable dr = val1 != null ? (Drawable) ((ForegroundInfo)val1).drawable : null;
            // Calls setVisible only on a change, with restart false so animations are not
            // restarted.
            if (dr != null && visible != dr.isVisible()) {
                dr.setVisible(visible, false);
            }
        }
    }

    /**
     * Acquires or releases the wake lock and wifi lock together
     */
    public void setLocked(boolean locked) {
        final WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) val1;
        final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) key;


        // Acts only on a change of state; the wake lock is taken before the wifi lock and released
        // after it.
        if (enabled != locked) {
            if (locked) {
                wakeLock.acquire();
                wifiLock.acquire();
            } else {
                wifiLock.release();
                wakeLock.release();
            }

            // enabled tracks whether both locks are held, so a repeated call with the same value
            // does nothing.
            enabled = locked;
        }
    }

    /**
     * Drawable rendering
     */
    public void setDrawable(Drawable dr) {
        final View host = (View) key;

        // With no ForegroundInfo yet, clearing to null returns early, and a non-null drawable
        // creates the info.
        if (val1 == null) {
            if (dr == null) {
                return;
            }
            val1 = new ForegroundInfo(1);
        }
        final Drawable old = (Drawable) ((ForegroundInfo)val1).drawable;

        // The same instance needs no work and triggers no relayout.
        if (dr != old) {
            // The old drawable is hidden if attached, detached from the host's callback and
            // unscheduled, so it no longer drives redraws of the host.
            if (old != null) {
                if (host.isAttachedToWindow()) {
                    ((Drawable) ((ForegroundInfo)val1).drawable).setVisible(false, false);
                }

                ((Drawable) ((ForegroundInfo)val1).drawable).setCallback(null);
                host.unscheduleDrawable((Drawable) ((ForegroundInfo)val1).drawable);
            }
            ((ForegroundInfo)val1).drawable = dr;
            if (dr != null) {
                // Lets the host's draw pass run, which a view may otherwise skip.
                host.setWillNotDraw(false);
                dr.setLayoutDirection(host.getLayoutDirection());
                if (dr.isStateful()) {
                    dr.setState(host.getDrawableState());
                }

                // Re-applies any tint already stored to the new drawable.
                applyTint();

                if (host.isAttachedToWindow()) {
                    // Visible only when the window and every ancestor are shown.
                    final boolean visible = host.getWindowVisibility() == View.VISIBLE &&
                            host.isShown();
                    dr.setVisible(visible, false);
                }

                // The host is the callback, so the drawable's invalidations and scheduled frames
                // reach it.
                dr.setCallback(host);
            }
            // Runs for any change, including removal, so the host re-measures and redraws.
            host.requestLayout();
            host.invalidate();
        }
    }

    /**
     * Sets the gravity, defaulting to start and top
     */
    public void setGravity(final int requestedGravity) {
        int gravity = requestedGravity;
        if (val1 == null) {
            val1 = new ForegroundInfo(1);
        }

        ForegroundInfo info = (ForegroundInfo)val1;
        // Compares against the unadjusted request; example: CENTER_VERTICAL is stored as
        // CENTER_VERTICAL|START, so repeating the same request finds a difference and requests
        // layout again.
        if (info.gravity != requestedGravity) {
            // Missing horizontal bits default to START and missing vertical bits to TOP, so 0
            // becomes START|TOP.
            if ((requestedGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }

            if ((requestedGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            info.gravity = gravity;
            ((View) key).requestLayout();
        }
    }

    /**
     * Sets the tint list and applies it
     */
    public void setTintList(ColorStateList tint) {
        // Creates the info and tint holder on demand; a null list still counts as set through
        // hasTintList.
        if ((ForegroundInfo)val1 == null) {
            val1 = new ForegroundInfo(1);
        }
        if (((TintInfo) ((ForegroundInfo)val1).tintInfo) == null) {
            ((ForegroundInfo)val1).tintInfo = new TintInfo(0);
        }
        ((TintInfo) ((ForegroundInfo)val1).tintInfo).tintList = tint;
        ((TintInfo) ((ForegroundInfo)val1).tintInfo).hasTintList = true;

        applyTint();
    }

    /**
     * Sets the tint mode and applies it
     */
    public void setTintMode(PorterDuff.Mode tintMode) {
        // Same lazy setup as setTintList; a null mode, as loadAttributes passes for unlisted
        // values, still sets hasTintMode.
        if ((ForegroundInfo)val1 == null) {
            val1 = new ForegroundInfo(1);
        }
        if (((TintInfo) ((ForegroundInfo)val1).tintInfo) == null) {
            ((ForegroundInfo)val1).tintInfo = new TintInfo(0);
        }
        ((TintInfo) ((ForegroundInfo)val1).tintInfo).tintMode = tintMode;
        ((TintInfo) ((ForegroundInfo)val1).tintInfo).hasTintMode = true;

        applyTint();
    }

    /**
     * Tells whether the given drawable is the one held here
     */
    public boolean isCurrentDrawable(Drawable dr) {
        noValue:
        {
            // In native mode no drawable is held here, so the answer is false; otherwise it is an
            // identity comparison.
            if (enabled) {
                break noValue;
            }
            return val1 != null && ((ForegroundInfo)val1).drawable == dr;
        }
        return false;
    }

    public String getName() {
        // Name/value and result roles: key must be a String.
        return (String) key;
    }

    /**
     * Queues a listener
     */
    public void addListener(QueuedListener l) {
        // key is the monitor, so it must be non-null; the deque is created on the first add.
        synchronized (key) {
            if (val1 == null) {
                val1 = new ArrayDeque<QueuedListener>();
            }
            ((ArrayDeque) val1).add(l);
        }
    }

    /**
     * Delivers the event to each queued listener, draining the queue.
     */
    public void notifyListeners(ListenerEvent event) {
        synchronized (key) {
            // Returns at once with no queue or while a drain runs; enabled marks the drain, so a
            // nested or concurrent call leaves delivery to the running loop, which picks up
            // listeners added meanwhile.
            if (val1 == null || enabled) {
                return;
            }
            enabled = true;
        }

        for (; ; ) {
            final QueuedListener l;
            synchronized (key) {
                // Polls one listener under the lock and calls it outside, so other threads can add
                // listeners during delivery; the flag is cleared in the same locked step that
                // finds the queue empty.
                l = (QueuedListener) ((ArrayDeque) val1).poll();
                if (l == null) {
                    enabled = false;
                    return;
                }
            }
            // If a listener throws, enabled stays true and later calls return without delivering.
            l.onEvent(event);
        }
    }
}
