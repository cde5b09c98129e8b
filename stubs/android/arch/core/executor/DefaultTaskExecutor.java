// Stand-in for android.arch.core:runtime 1.1.1 DefaultTaskExecutor (not served): disk work on a small
// thread pool, main-thread work through a Handler on the main Looper.
package android.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {

    private final AtomicInteger threadCount = new AtomicInteger();

    private final ExecutorService diskIO = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io_" + threadCount.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
