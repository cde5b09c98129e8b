/*
 * Declares the scheduler date row's view fields and its view model slot, and leaves setViewModel
 * to a subclass. The constructor stores the views in order and reserves two observer slots, which
 * the subclass uses for the month and weekday text LiveData.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.SchedulerDateViewModel;

public abstract class SchedulerDateViewHolderBinding extends ViewDataBinding {

    /**
     * Holds the last view model passed to setViewModel. The subclass reads it on each pass and
     * points the icon's click handler at it.
     */
    @Bindable
    protected SchedulerDateViewModel mViewModel;

    public final TextView titleText;

    /**
     * The four guidelines only position the other views; no binding update reads them.
     */
    public final Guideline guidelineBottom;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final Guideline guidelineTop;

    public final ImageView icon;

    public final TextView subtitleText;

    protected SchedulerDateViewHolderBinding(Object _bindingComponent, View _root, TextView titleText
        , Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight
        , Guideline guidelineTop, ImageView icon, TextView subtitleText
        ) {
        super(_bindingComponent, _root, 2);
            this.titleText = titleText;
            this.guidelineBottom = guidelineBottom;
            this.guidelineLeft = guidelineLeft;
            this.guidelineRight = guidelineRight;
            this.guidelineTop = guidelineTop;
            this.icon = icon;
            this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(SchedulerDateViewModel viewModel);
}
