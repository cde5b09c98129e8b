/*
 * Copies an OrderWarning's message and the result of its getDisabled() into LiveData for a warning
 * row. The warning must not be null, since its fields are read directly.
 */
package com.ellenia.direto.holders.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.ellenia.direto.model.OrderWarning;
import com.ellenia.direto.viewmodel.BaseViewModel;

public final class OrderWarningViewModel extends BaseViewModel {

    public final MutableLiveData<String> message = new MutableLiveData<>();

    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    public OrderWarningViewModel(OrderWarning warning) {
        message.setValue(warning.message);
        visible.setValue(warning.getDisabled());
    }
}
