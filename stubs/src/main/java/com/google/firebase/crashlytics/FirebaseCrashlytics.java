// Stand-in for Firebase Crashlytics' entry class (the served library needs a Firebase project, its build
// plugins and Google's servers, none of which are here): reports go to android.util.Log. The rest of the
// served Crashlytics library stays on the class path; the merged jar leaves out only this class.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public void setCustomKey(String key, String value) { Log.i(TAG, key + "=" + value); }

    public void setUserId(String identifier) { Log.i(TAG, "user " + identifier); }

    public void log(String message) { if (collectionEnabled) Log.i(TAG, message); }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e(TAG, "non-fatal", throwable);
    }
}
