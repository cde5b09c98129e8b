// Stand-in for android.arch.core:runtime 1.1.1 ArchTaskExecutor (not served): the shared TaskExecutor of
// LiveData, ComputableLiveData and Room; a test may put its own in its place with setDelegate.
package android.arch.core.executor;

import java.util.concurrent.Executor;

public class ArchTaskExecutor extends TaskExecutor {

    private static volatile ArchTaskExecutor instance;

    private static final Executor IO_THREAD_EXECUTOR = runnable -> getInstance().executeOnDiskIO(runnable);

    private final TaskExecutor defaultTaskExecutor = new DefaultTaskExecutor();

    private volatile TaskExecutor delegate = defaultTaskExecutor;

    private ArchTaskExecutor() {
    }

    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) {
                    instance = new ArchTaskExecutor();
                }
            }
        }
        return instance;
    }

    public static Executor getIOThreadExecutor() {
        return IO_THREAD_EXECUTOR;
    }

    /** Null puts the default executor back. */
    public void setDelegate(TaskExecutor taskExecutor) {
        delegate = taskExecutor == null ? defaultTaskExecutor : taskExecutor;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }
}
