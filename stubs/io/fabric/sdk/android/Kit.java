// Stand-in for io.fabric.sdk.android.Kit (Fabric): a component that Fabric.with starts.
package io.fabric.sdk.android;

/**
 * Empty, whereas Fabric's Kit declares abstract methods.
 */
public abstract class Kit {
}
