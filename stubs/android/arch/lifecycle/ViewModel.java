// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 ViewModel (not served): state kept for an activity or
// fragment across configuration changes, told by onCleared when its store is cleared.
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
