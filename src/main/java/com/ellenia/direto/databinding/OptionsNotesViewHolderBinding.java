/*
 * Holds the notes input field and its wrapper for a notes row, along with a view model that the
 * subclass stores through setViewModel and getViewModel returns.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.ellenia.direto.viewmodel.OptionsNotesViewModel;

public abstract class OptionsNotesViewHolderBinding extends ViewDataBinding {
    public final TextInputEditText notesText;
    public final TextInputLayout notesWrapper;
    @Bindable
    protected OptionsNotesViewModel mViewModel;

    protected OptionsNotesViewHolderBinding(Object bindingComponent, View root_
        , TextInputEditText notesText, TextInputLayout notesWrapper) {
        // Zero observed-field slots: nothing in this row is driven by live data.
        super(bindingComponent, root_, 0);
        this.notesText = notesText;
        this.notesWrapper = notesWrapper;
    }

    public abstract void setViewModel(OptionsNotesViewModel viewModel);

    public final OptionsNotesViewModel getViewModel() {
        return mViewModel;
    }
}
