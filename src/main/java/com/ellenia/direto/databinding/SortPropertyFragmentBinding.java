/*
 * Holds the three sort RadioButtons, their RadioGroup and a label, as an abstract data-binding
 * base with no view model, so callers work with the views directly.
 */
package com.ellenia.direto.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Base binding for the sort choice.
 */
public abstract class SortPropertyFragmentBinding extends ViewDataBinding {
    public final RadioButton rbSortDefault;
    public final RadioButton rbSortName;
    public final RadioButton rbSortPrice;
    public final TextView selectSort;
    public final RadioGroup sortButton;

    /**
     * The three RadioButton parameters share a type, so passing them out of order compiles but
     * changes which option each field names.
     */
    protected SortPropertyFragmentBinding(Object _bindingComponent, View _root
        , RadioButton rbSortDefault
        , RadioButton rbSortName
        , RadioButton rbSortPrice
        , TextView selectSort
        , RadioGroup sortButton
    ) {
        // No observed local-field slots are reserved, as there is no bindable property here.
        super(_bindingComponent, _root, 0);
        this.rbSortDefault = rbSortDefault;
        this.rbSortName = rbSortName;
        this.rbSortPrice = rbSortPrice;
        this.selectSort = selectSort;
        this.sortButton = sortButton;
    }
}
