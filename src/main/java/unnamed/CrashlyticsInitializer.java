/*
 * Function object for CrashlyticsSetup.initializeCrashlytics. It turns on crash collection only
 * when the running app has the expected package name and exactly one signing certificate whose
 * SHA-256 fingerprint matches a fixed colon-separated hex string. Any mismatch or lookup failure
 * leaves collection as it was, and the call still returns Unit.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CrashlyticsInitializer extends FunctionReferenceImpl implements Function0 {
    /**
     * Zero-arity reference; the trailing 1 goes to the flags parameter.
     */
    public static final CrashlyticsInitializer INSTANCE =
            new CrashlyticsInitializer(0, 1, CrashlyticsSetup.class, "initializeCrashlytics", "initializeCrashlytics()V");

    public CrashlyticsInitializer(int arity, int flags, Class owner, String name, String signature) {
        // Reorders its arguments to match the parent constructor, which takes flags last.
        super(arity, owner, name, signature, flags);
    }

    // Enables Crashlytics only for the expected package signed with the expected certificate.
    @Override
    public final Object invoke() {
        // Reading these fields keeps the static initialisation of their classes.
        List items = CrashlyticsSetup.items;
        char[] digits = HexDigits.DIGITS;
        if (Equality.equal(ApplicationHolder.get().getPackageName(), "com.example.explorer")) {
            PackageManager manager = SystemServices.packageManager();
            String packageName = ApplicationHolder.get().getPackageName();
            Objects.requireNonNull(packageName);
            PackageInfo packageInfo;
            try {
                packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A missing package is printed and then treated as no match instead of being
                // thrown.
                packageInfo = null;
            }
            if (packageInfo != null) {
                Signature[] signatures = packageInfo.signatures;
                // Zero signers and several signers both skip enabling.
                if (signatures != null && signatures.length == 1) {
                    Signature signature = signatures[0];
                    Objects.requireNonNull(signature);
                    MessageDigest digest;
                    try {
                        digest = MessageDigest.getInstance("SHA-256");
                    } catch (NoSuchAlgorithmException e) {
                        Errors.rethrow(e);
                        return null;
                    }
                    byte[] hash = digest.digest(signature.toByteArray());
                    // Two hex digits per byte plus a colon between bytes, so 32 SHA-256 bytes give
                    // 32*3-1 = 95 chars.
                    char[] hex = new char[hash.length * 3 - 1];
                    for (int i = 0; i < hash.length; i++) {
                        byte b = hash[i];
                        int pos = i * 3;
                        // The unsigned shift takes the high nibble. For example, byte 0xA7 indexes
                        // digits[10] and then digits[7].
                        hex[pos] = digits[(b & 0xff) >>> 4];
                        hex[pos + 1] = digits[b & 0xf];
                        if (i < hash.length - 1) {
                            hex[pos + 2] = ':';
                        }
                    }
                    // The comparison is exact and case-sensitive, so the DIGITS table must use the
                    // same letter case as this string.
                    if (new String(hex)
                            .equals("87:3B:9B:60:C7:7C:F7:F3:CD:5F:AE:66:D0:FE:11:2C:4A:86:97:3E:11:8E:E8:A2:9C:34:6C:4C:67:3C:97:F0")) {
                        try {
                            // A failure here is printed and otherwise ignored.
                            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
