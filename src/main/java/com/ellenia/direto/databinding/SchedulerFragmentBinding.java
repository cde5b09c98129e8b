/*
 * Holds the views of the scheduling screen together with its SchedulerViewModel, as an abstract
 * data-binding base. Among the views are date and hour RecyclerViews, a confirm button, a toolbar,
 * and progress and content Groups. The constructor fixes each reference once, a concrete subclass
 * implements setViewModel, and getViewModel reads the model back.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ellenia.direto.viewmodel.SchedulerViewModel;
import com.ellenia.direto.widgets.RoundCornersButton;

/**
 * Base binding for the scheduling screen.
 */
public abstract class SchedulerFragmentBinding extends ViewDataBinding {
    /**
     * contentGroup and progressGroup are ConstraintLayout Groups, so one visibility change covers
     * every view each of them references.
     */
    public final Group contentGroup;
    public final View divider;
    public final TextView errorText;
    public final Group progressGroup;
    public final ProgressBar progressBar;
    public final RecyclerView scheduleDateRecyclerview;
    public final TextView scheduleDescription;
    public final RecyclerView scheduleHourRecyclerview;
    public final ImageView scheduleIcon;
    public final RoundCornersButton schedulerConfirmButton;
    public final Toolbar schedulerToolbar;
    @Bindable
    protected SchedulerViewModel mViewModel;

    /**
     * Views arrive by position. The two RecyclerViews and the two Groups are same-type pairs whose
     * swap would still compile.
     */
    protected SchedulerFragmentBinding(Object _bindingComponent, View _root
        , Group contentGroup
        , View divider
        , TextView errorText
        , Group progressGroup
        , ProgressBar progressBar
        , RecyclerView scheduleDateRecyclerview
        , TextView scheduleDescription
        , RecyclerView scheduleHourRecyclerview
        , ImageView scheduleIcon
        , RoundCornersButton schedulerConfirmButton
        , Toolbar schedulerToolbar
    ) {
        // Reserves seven observed local-field slots in the base class.
        super(_bindingComponent, _root, 7);
        this.contentGroup = contentGroup;
        this.divider = divider;
        this.errorText = errorText;
        this.progressGroup = progressGroup;
        this.progressBar = progressBar;
        this.scheduleDateRecyclerview = scheduleDateRecyclerview;
        this.scheduleDescription = scheduleDescription;
        this.scheduleHourRecyclerview = scheduleHourRecyclerview;
        this.scheduleIcon = scheduleIcon;
        this.schedulerConfirmButton = schedulerConfirmButton;
        this.schedulerToolbar = schedulerToolbar;
    }

    public abstract void setViewModel(SchedulerViewModel viewModel);

    /**
     * Returns mViewModel, which is null until a model is stored.
     */
    public SchedulerViewModel getViewModel() {
        return mViewModel;
    }
}
