package com.solvefen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solvefen.Base.MyApplication;
import com.solvefen.stubs.server.LocalServer;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs a test as program 2, the older Java app: its own manifest and resources
 * (test_config_legacy.properties), MyApplication (App below, named in each test class's @Config), and the local stand-in server (started here unless
 * -Dsolvefen.server names one; one server class for the runner and the sandbox, so tests may set its
 * paid flag).
 */
public class LegacyTestRunner extends RobolectricTestRunner {

    public LegacyTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            if (System.getProperty("solvefen.server") == null) {
                System.setProperty("solvefen.server", LocalServer.start());
            }
        } catch (IOException e) {
            throw new InitializationError(e);
        }
        // google-maps-services accepts only keys of the Directions key's form
        if (System.getProperty("solvefen.maps.key") == null) {
            System.setProperty("solvefen.maps.key", "AIzaLocalStandIn");
        }
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config_legacy.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.solvefen.stubs.server").build();
    }

    /** MyApplication on a device with a connected Wi-Fi network (Robolectric's networks have no type name). */
    public static class App extends MyApplication {
        @Override
        public void onCreate() {
            ShadowConnectivityManager cm = Shadows.shadowOf((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
            cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
            cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            cm.setActiveNetworkInfo(wifi);
            Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            super.onCreate();
        }
    }

    /** Runs the main looper while the app's background work answers, until done holds or seconds pass. */
    public static boolean idleUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(30);
        }
        return false;
    }

    /** The visible texts under v, joined by " | ". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        texts(v, sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The shown view under v whose text is text, or null. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
