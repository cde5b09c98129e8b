/*
 * Builds the label for an order id row by filling the order_number string resource with the
 * order's id.
 */
package com.ellenia.direto.holders.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.ellenia.direto.model.OrderId;
import com.ellenia.direto.viewmodel.BaseViewModel;
import com.ellenia.filetDoChef.R;

public final class OrderIdViewModel extends BaseViewModel {

    private final OrderId order;

    public MutableLiveData<String> orderNumber = new MutableLiveData<>();

    /**
     * id holds the object that orderNumber held at construction, so reassigning the non-final
     * orderNumber would leave id on the old LiveData.
     */
    public final MutableLiveData<String> id = orderNumber;

    public OrderIdViewModel(OrderId item) {
        order = item;
        orderNumber.setValue(getApp().getResources().getString(R.string.order_number, String.valueOf(order != null ? order.getOrderId() : null)));
    }

}
