/*
 * Gives a checkout screen two levels of default methods. Each of the six first-level methods
 * forwards its arguments to a matching second-level method, whose default does nothing. An
 * implementer overrides either level, and calling a first-level method reaches whichever of the
 * pair is overridden. Forwarding runs only one way, so overriding just a first-level method leaves
 * calls made under the second-level name doing nothing.
 */
package com.ellenia.direto.interfaces;

import android.text.Spanned;

import com.ellenia.direto.model.wrapper.MissingField;
import com.ellenia.direto.model.wrapper.OnlinePaymentFormData;

import java.util.List;

public interface CheckoutMakerInterface {

    default void showText(Spanned text) {
        showDialogError(text);
    }

    default void showTextWithCancel(Spanned text, boolean showCancel) {
        showAnotherMethodDialogError(text, showCancel);
    }

    default void showPaymentForm(OnlinePaymentFormData data) {
        showBillingAddressNeededDialog(data);
    }

    default void showMissingFields(List<MissingField> missingFields) {
        showFillAdditionalUserInfoDialog(missingFields);
    }

    default void showError(String message) {
        showSnackBar(message);
    }

    /**
     * The payment id reaches onShowCheckoutDone unchanged.
     */
    default void setPaymentId(long paymentId) {
        onShowCheckoutDone(paymentId);
    }

    // The presenters answer under these names; a screen may answer under the names above instead.

    default void showDialogError(Spanned text) {
    }

    default void showAnotherMethodDialogError(Spanned text, boolean showCancel) {
    }

    default void showBillingAddressNeededDialog(OnlinePaymentFormData data) {
    }

    default void showFillAdditionalUserInfoDialog(List<MissingField> missingFields) {
    }

    default void showSnackBar(String message) {
    }

    default void onShowCheckoutDone(long paymentId) {
    }
}
