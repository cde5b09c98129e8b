/*
 * Binds the required toolbar of ToolBarWebViewFragment and clears it on unbind.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.filetDoChef.R;

public class ToolBarWebViewFragment_ViewBinding implements Unbinder {
    private ToolBarWebViewFragment target;

    public ToolBarWebViewFragment_ViewBinding(ToolBarWebViewFragment target, View source) {
        this.target = target;
        // Throws at bind time if the layout has no toolbar view of type Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ToolBarWebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled here, a second unbind throws.
        this.target = null;

        target.mToolbar = null;
    }
}
