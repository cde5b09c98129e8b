// Stand-in for android.arch.core:runtime 1.1.1 ArchTaskExecutor (not served): the shared TaskExecutor of
// LiveData, ComputableLiveData and Room.
package android.arch.core.executor;

import java.util.concurrent.Executor;

public class ArchTaskExecutor extends TaskExecutor {

    private static volatile ArchTaskExecutor instance;

    private static final Executor IO_THREAD_EXECUTOR = runnable -> getInstance().executeOnDiskIO(runnable);

    /**
     * This stub always uses a DefaultTaskExecutor; the library's ArchTaskExecutor lets setDelegate
     * replace it.
     */
    private final TaskExecutor delegate = new DefaultTaskExecutor();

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
