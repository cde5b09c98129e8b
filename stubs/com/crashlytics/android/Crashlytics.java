// Stand-in for com.crashlytics.android.Crashlytics (the crash-report service's kit for Fabric):
// plain; Fabric's logger writes to Logcat.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * An empty kit: unlike the real one, it records and sends no crash.
 */
public class Crashlytics extends Kit {
}
