/*
 * Uses ButterKnife to fill the three view fields of AboutUsFragment from its inflated layout, and
 * clears them again on unbind.
 */
package com.ellenia.direto.fragments;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellenia.filetDoChef.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    private AboutUsFragment target;

    public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type, so all three
        // views must be present in the layout.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, com.ellenia.direto.R.id.webview, "field 'mWebView'", WebView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        // Because target is nulled before the fields, a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
        target.mWebView = null;
        target.mToolbar = null;
    }
}
