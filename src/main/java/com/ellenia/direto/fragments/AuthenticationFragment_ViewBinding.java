/*
 * Binds the toolbar of AuthenticationFragment, which must exist, and its loading container, which
 * is optional.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.filetDoChef.R;

public final class AuthenticationFragment_ViewBinding implements Unbinder {
    private AuthenticationFragment target;

    public AuthenticationFragment_ViewBinding(AuthenticationFragment target, View source) {
        this.target = target;
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        // Plain findViewById leaves mLoading null when the layout has no loading_container, so
        // code using mLoading has to allow null.
        target.mLoading = source.findViewById(com.ellenia.direto.R.id.loading_container);
    }

    @Override
    public void unbind() {
        AuthenticationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mLoading = null;
    }
}
