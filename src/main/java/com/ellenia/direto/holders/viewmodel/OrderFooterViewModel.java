/*
 * Turns an OrderFooter into LiveData values for an order footer row. The constructor formats the
 * money amounts, the discount text and the reward note, then calls updateVisibilities.
 * updateVisibilities derives each View visibility flag from whether the order is open, its
 * discount and reward, and whether a LastOrdersViewModel was supplied. Both constructor arguments
 * may be null, and without an order the amounts become null.
 */
package com.ellenia.direto.holders.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.view.View;

import com.ellenia.direto.extensions.DoubleExtensionsKt;
import com.ellenia.direto.model.OrderFooter;
import com.ellenia.direto.viewmodel.BaseViewModel;
import com.ellenia.direto.viewmodel.LastOrdersViewModel;

import kotlin.text.StringsKt;

public final class OrderFooterViewModel extends BaseViewModel {

    public final OrderFooter order;

    public final LastOrdersViewModel lastOrders;

    public final MutableLiveData<Integer> lastOrdersVisibility = new MutableLiveData<>();

    public final MutableLiveData<String> subtotal = new MutableLiveData<>();

    public final MutableLiveData<String> deliveryFee = new MutableLiveData<>();

    public final MutableLiveData<String> total = new MutableLiveData<>();

    public final MutableLiveData<String> discountText = new MutableLiveData<>();

    /**
     * Same LiveData object as discountText, so a value set through either name is seen through
     * both.
     */
    public final MutableLiveData<String> discountTextVisibility = discountText;

    public final MutableLiveData<String> note = new MutableLiveData<>();

    public final MutableLiveData<Integer> discountVisibility = new MutableLiveData<>();

    public final MutableLiveData<Integer> reorderVisibility = new MutableLiveData<>();

    public final MutableLiveData<Integer> detailsVisibility = new MutableLiveData<>();

    private final MutableLiveData<Integer> statusVisibility = new MutableLiveData<>();

    public final MutableLiveData<Integer> noteVisibility = new MutableLiveData<>();

    public final MutableLiveData<Boolean> canReorder = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isCancellable = new MutableLiveData<>();


    public OrderFooterViewModel(OrderFooter order, LastOrdersViewModel lastOrders) {
        this.order = order;
        this.lastOrders = lastOrders;

        // Each amount goes through formatCurrency only when both order and that amount are
        // present; otherwise the LiveData holds null.
        subtotal.setValue(this.order != null && this.order.subtotal != null ? DoubleExtensionsKt.formatCurrency(this.order.subtotal) : null);
        deliveryFee.setValue(this.order != null && this.order.deliveryFee != null ? DoubleExtensionsKt.formatCurrency(this.order.deliveryFee) : null);
        total.setValue(this.order != null && this.order.total != null ? DoubleExtensionsKt.formatCurrency(this.order.total) : null);
        // The formatted discount gets a leading minus and a space, so a discount formatted as
        // "5,00" is shown as "- 5,00".
        discountText.setValue("- " + (this.order != null && this.order.discount != null ? DoubleExtensionsKt.formatCurrency(this.order.discount) : null));
        note.setValue(this.order != null ? this.order.reward : null);


        // Runs after the text values are set, but it reads only order and lastOrders, apart from
        // the discountVisibility value it sets itself.
        updateVisibilities();

        // canReorder takes isOpen directly and is null when there is no order.
        canReorder.setValue(order != null ? order.isOpen : null);
        // isCancellable takes whatever getDisabled() returns, or null when there is no order.
        isCancellable.setValue(this.order != null ? this.order.getDisabled() : null);
    }

    /**
     * Recomputes every visibility from order and lastOrders, so calling it again reflects the
     * current state of those objects.
     */
    public final void updateVisibilities() {

        discountVisibility.setValue((this.order != null && this.order.discount != null ? this.order.discount : 0) > 0 ? View.VISIBLE : View.GONE);

        // Must follow the line above because it reads the value just set there. With a discount of
        // 5 and an open order the row is VISIBLE; once the order is not open it becomes GONE. With
        // no order, 0 > 0 fails and it stays GONE.
        discountVisibility.setValue((this.order != null && !this.order.isOpen) ? View.GONE : discountVisibility.getValue());

        reorderVisibility.setValue((this.order != null && !this.order.isOpen) ? View.GONE : View.VISIBLE);

        detailsVisibility.setValue((this.order != null && !this.order.isOpen) ? View.GONE : View.VISIBLE);

        // Hidden when there is no order, shown otherwise.
        statusVisibility.setValue((this.order != null ? this.order.isOpen : null) == null ? View.GONE : View.VISIBLE);

        // Shown only for an open order whose reward is non-null and not blank. A reward of "  "
        // counts as blank and hides the note.
        noteVisibility.setValue(((this.order != null && !this.order.isOpen) || ((this.order != null ? this.order.reward : null) == null || StringsKt.isBlank((CharSequence) (this.order != null ? this.order.reward : null)))) ? View.GONE : View.VISIBLE);

        // The last orders section is shown whenever a LastOrdersViewModel was passed in, whatever
        // the order holds.
        lastOrdersVisibility.setValue((lastOrders == null) ? View.GONE : View.VISIBLE);
    }

}
