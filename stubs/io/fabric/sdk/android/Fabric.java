// Stand-in for io.fabric.sdk.android.Fabric (Fabric, the crash-report service's SDK): no reports
// leave the device; what it is given is written to Logcat.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private static final Logger LOGGER = new Logger() {
        @Override
        public void w(String tag, String text) {
            Log.w(tag, text);
        }

        @Override
        public void e(String tag, String text, Throwable throwable) {
            Log.e(tag, text, throwable);
        }
    };
    private static Fabric singleton;

    private Fabric() {
    }

    /**
     * Ignores context and kits, whereas Fabric starts each kit.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            Log.d("Fabric", "Initializing " + kits.length + " kit(s)");
        }
        return singleton;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
