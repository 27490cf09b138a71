// Stands in for Play services' AuthAccountResult-like result: a version, a connection result code and the resolution intent.
package unnamed;

import android.content.Intent;

public class IntentResult {
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public IntentResult(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
