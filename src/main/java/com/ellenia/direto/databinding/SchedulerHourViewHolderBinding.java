/*
 * Base type for the hour row binding: it exposes the row's four guidelines, selection icon and
 * hour text view and holds the SchedulerHourViewModel that the implementation binds to them.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellenia.direto.holders.viewmodel.SchedulerHourViewModel;

public abstract class SchedulerHourViewHolderBinding extends ViewDataBinding {

    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    public final ImageView selectIcon;
    public final TextView hourText;
    @Bindable
    protected SchedulerHourViewModel mViewModel;

    protected SchedulerHourViewHolderBinding(Object _bindingComponent, View _root
        , Guideline guidelineBottom
        , Guideline guidelineLeft
        , Guideline guidelineRight
        , Guideline guidelineTop
        , ImageView selectIcon
        , TextView hourText
    ) {
        // The 1 reserves a single observer slot, which the implementation uses for the hour text
        // LiveData.
        super(_bindingComponent, _root, 1);
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.selectIcon = selectIcon;
        this.hourText = hourText;
    }
    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(SchedulerHourViewModel viewModel);
}
