// Stand-in for io.fabric.sdk.android.Logger (Fabric).
package io.fabric.sdk.android;

/**
 * Only w and e here, whereas Fabric's Logger has more levels.
 */
public interface Logger {
    void w(String tag, String text);

    void e(String tag, String text, Throwable throwable);
}
