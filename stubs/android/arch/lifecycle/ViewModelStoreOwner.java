// Stand-in for android.arch.lifecycle:viewmodel 1.1.1 ViewModelStoreOwner (not served): what holds a
// ViewModelStore (support 28's Fragment and FragmentActivity).
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
