// Stand-in for android.arch.lifecycle:livedata 1.1.1 Transformations (not served): LiveData that follow
// another one through a mapping (map) or through the LiveData a mapping picks (switchMap).
package android.arch.lifecycle;

import android.arch.core.util.Function;

public class Transformations {

    private Transformations() {
    }

    public static <X, Y> LiveData<Y> map(LiveData<X> source, final Function<X, Y> func) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, x -> result.setValue(func.apply(x)));
        return result;
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> trigger, final Function<X, LiveData<Y>> func) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(trigger, new Observer<X>() {
            LiveData<Y> current;

            @Override
            public void onChanged(X x) {
                LiveData<Y> next = func.apply(x);
                if (current == next) {
                    return;
                }
                if (current != null) {
                    result.removeSource(current);
                }
                current = next;
                if (current != null) {
                    result.addSource(current, result::setValue);
                }
            }
        });
        return result;
    }
}
