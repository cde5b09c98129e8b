// Stand-in for android.arch.lifecycle:livedata 1.1.1 ComputableLiveData (not served, and Room's generated
// DAOs extend it): a LiveData whose value compute() works out on the disk executor when it first gets an
// active observer and again after each invalidate() while it has active observers.
package android.arch.lifecycle;

import android.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComputableLiveData<T> {

    private final Executor executor;

    private final LiveData<T> liveData;

    private final AtomicBoolean invalid = new AtomicBoolean(true);

    private final AtomicBoolean computing = new AtomicBoolean(false);

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            boolean computed;
            do {
                computed = false;
                // Only one thread computes at a time; an invalidation during it makes the loop go again
                if (computing.compareAndSet(false, true)) {
                    try {
                        T value = null;
                        while (invalid.compareAndSet(true, false)) {
                            computed = true;
                            value = compute();
                        }
                        if (computed) {
                            liveData.postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                }
            } while (computed && invalid.get());
        }
    };

    private final Runnable invalidationRunnable = new Runnable() {
        @Override
        public void run() {
            boolean active = liveData.hasActiveObservers();
            if (invalid.compareAndSet(false, true) && active) {
                executor.execute(refreshRunnable);
            }
        }
    };

    public ComputableLiveData() {
        this(ArchTaskExecutor.getIOThreadExecutor());
    }

    public ComputableLiveData(Executor executor) {
        this.executor = executor;
        liveData = new LiveData<T>() {
            @Override
            protected void onActive() {
                ComputableLiveData.this.executor.execute(refreshRunnable);
            }
        };
    }

    public LiveData<T> getLiveData() {
        return liveData;
    }

    public void invalidate() {
        ArchTaskExecutor.getInstance().executeOnMainThread(invalidationRunnable);
    }

    protected abstract T compute();
}
