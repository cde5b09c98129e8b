/*
 * Wraps one ScheduleHour for a row in the scheduler. It keeps the hour and its parent
 * SchedulerViewModel, and publishes the hour's time text and selection state as LiveData read once
 * at construction.
 */
package com.ellenia.direto.holders.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.ellenia.direto.model.ScheduleHour;
import com.ellenia.direto.viewmodel.BaseViewModel;
import com.ellenia.direto.viewmodel.SchedulerViewModel;

public final class SchedulerHourViewModel extends BaseViewModel {

    public final ScheduleHour scheduleHour;

    public final SchedulerViewModel scheduler;

    public final MutableLiveData<String> hourText = new MutableLiveData<>();

    public final MutableLiveData<Boolean> available = new MutableLiveData<>();

    public SchedulerHourViewModel(ScheduleHour hour, SchedulerViewModel scheduler) {
        this.scheduleHour = hour;
        this.scheduler = scheduler;

        // hour must not be null; both values are read through its getters.
        hourText.setValue(this.scheduleHour.getTime());
        // available takes the value of isSelected() at construction, not a separate availability
        // flag.
        available.setValue(this.scheduleHour.isSelected());
    }

}
