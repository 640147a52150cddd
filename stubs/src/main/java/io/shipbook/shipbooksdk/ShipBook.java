// Stand-in for the Shipbook logging SDK (not served by a registry): no remote log service here; the
// session is local and lines go to android.util.Log (see Log).
package io.shipbook.shipbooksdk;

import android.app.Application;
import java.util.Map;
import java.util.UUID;

public final class ShipBook {
    public interface SessionListener { void onSession(String sessionUrl); }

    static boolean innerLog;

    private ShipBook() {}

    public static void start(Application application, String appId, String appKey, SessionListener listener) {
        if (listener != null) listener.onSession("local:" + UUID.randomUUID());
    }
    public static void enableInnerLog(boolean enable) { innerLog = enable; }
    public static void addWrapperClass(String name) {}
    public static void registerUser(String uuid, String userName, String fullName, String email, String phoneNumber, Map<String, String> additionalInfo) {
        if (innerLog) android.util.Log.i("ShipBook", "user " + uuid + " " + additionalInfo);
    }
}
