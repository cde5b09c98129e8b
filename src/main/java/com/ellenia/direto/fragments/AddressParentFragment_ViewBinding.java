/*
 * Fills the container, toolbar, view pager and tab fields of AddressParentFragment from its
 * layout, and clears them on unbind.
 */
package com.ellenia.direto.fragments;

import android.support.design.R;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class AddressParentFragment_ViewBinding implements Unbinder {
    private AddressParentFragment target;

    public AddressParentFragment_ViewBinding(AddressParentFragment target, View source) {
        this.target = target;
        // R here is the imported design-library R. Plain findViewById returns null when the id is
        // absent, unlike the three Utils.findRequiredViewAsType lookups.
        target.mContainer = source.findViewById(R.id.container);
        // These ids are fully qualified because the imported name R refers to the design-library
        // class.
        target.mToolBar = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabs = Utils.findRequiredViewAsType(source, com.ellenia.filetDoChef.R.id.tabs, "field 'mTabs'", TabLayout.class);
    }

    @Override
    public void unbind() {
        AddressParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw. The four fields are then cleared so
        // the fragment keeps no view references after unbinding.
        this.target = null;

        target.mContainer = null;
        target.mToolBar = null;
        target.mViewPager = null;
        target.mTabs = null;
    }
}
