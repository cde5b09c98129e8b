// Stand-in for android.arch.core:runtime 1.1.1 TaskExecutor (not served): where the arch components run
// their disk work and their main-thread work.
package android.arch.core.executor;

public abstract class TaskExecutor {

    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract void postToMainThread(Runnable runnable);

    public abstract boolean isMainThread();

    public void executeOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }
}
