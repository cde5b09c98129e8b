/*
 * Exposes an order title row's title as LiveData, starting from an empty string when the item or
 * its title is null, so the initial value is never null.
 */
package com.ellenia.direto.holders.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.ellenia.direto.model.OrderTitle;
import com.ellenia.direto.viewmodel.BaseViewModel;

public final class OrderTitleViewModel extends BaseViewModel {

    private final OrderTitle order;

    public MutableLiveData<String> title = new MutableLiveData<>();

    public OrderTitleViewModel(OrderTitle item) {
        order = item;
        this.title.setValue(order == null || order.title == null ? "" : order.title);
    }

}
