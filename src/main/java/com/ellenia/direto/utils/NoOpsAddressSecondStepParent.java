/*
 * AddressSecondStepParent with every callback empty and final, so saving, errors, loading changes
 * and the next step cause no reaction.
 */
package com.ellenia.direto.utils;

import com.ellenia.direto.interfaces.AddressSecondStepParent;
import com.ellenia.direto.model.entity.Address;

public class NoOpsAddressSecondStepParent implements AddressSecondStepParent {
    @Override
    public final void onAddressSaved(Address address) {

    }
    @Override
    public final void showError(String message) {

    }
    @Override
    public final void showLoading() {

    }
    @Override
    public final void hideLoading() {

    }

    @Override
    public final void onNextStep() {

    }
}
