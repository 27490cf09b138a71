// Stands in for Firebase Crashlytics' CrashlyticsCore: the controller it hands to; nothing is collected or sent.
package unnamed;

public final class CrashController {
    public final CrashReporter controller;

    public CrashController(CrashReporter controller) {
        this.controller = controller;
    }
}
