// Stand-in for android.arch.lifecycle:extensions 1.1.1 ViewModelProviders (not served): the
// ViewModelProvider of a support Fragment's store.
package android.arch.lifecycle;

import android.support.v4.app.Fragment;

public class ViewModelProviders {

    private ViewModelProviders() {
    }

    public static ViewModelProvider of(Fragment fragment) {
        // The library's of uses AndroidViewModelFactory here instead.
        return new ViewModelProvider(fragment.getViewModelStore(), new ViewModelProvider.NewInstanceFactory());
    }
}
