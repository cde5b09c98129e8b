/*
 * Holds the views of an options header row (title, subtitle, description, overflow icon and four
 * layout guidelines) together with the row's view model. A subclass finds the views, passes them
 * to the constructor and implements setViewModel, which stores into mViewModel. getViewModel just
 * returns that stored value.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.viewmodel.OptionsHeaderViewModel;

public abstract class OptionsHeaderViewHolderBinding extends ViewDataBinding {
    public final TextView description;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    public final ImageView iconMore;
    public final TextView subtitle;
    public final TextView title;
    @Bindable
    protected OptionsHeaderViewModel mViewModel;

    protected OptionsHeaderViewHolderBinding(Object bindingComponent, View root_
        , TextView description, Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop, ImageView iconMore, TextView subtitle, TextView title) {
        // The 3 is the number of observed-field slots the base class keeps; the subclass registers
        // the title, hasFlavors and subtitle live data into slots 0 to 2.
        super(bindingComponent, root_, 3);
        this.description = description;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.iconMore = iconMore;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setViewModel(OptionsHeaderViewModel viewModel);

    public final OptionsHeaderViewModel getViewModel() {
        return mViewModel;
    }
}
