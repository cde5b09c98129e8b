package com.ellenia.direto.interfaces;

import android.text.Spanned;

import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData;

import java.util.List;

/**
 * Checkout feedback shown by the view; setPaymentId records the ID of the created payment.
 */
public interface CheckoutMakerInterface {

    void showText(Spanned text);

    void showTextWithCancel(Spanned text, boolean showCancel);

    void showPaymentForm(OnlinePaymentFormData data);

    void showMissingFields(List<MissingField> missingFields);

    void showError(String message);

    void setPaymentId(long paymentId);
}
