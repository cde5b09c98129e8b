// Stand-in for android.arch.lifecycle:livedata-core 1.1.1 Observer (not served): told each new value of a
// LiveData.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
