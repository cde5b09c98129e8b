/*
 * Base binding for a layout with no variables and no observed fields, so it passes 0 slots to
 * ViewDataBinding.
 */
package com.ellenia.direto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DummyViewHolderBinding extends ViewDataBinding {

    protected DummyViewHolderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
