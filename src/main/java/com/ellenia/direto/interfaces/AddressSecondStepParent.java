/*
 * Callbacks for a parent view that moves past an address step and receives the address once it is
 * saved.
 */
package com.ellenia.direto.interfaces;

import com.ellenia.direto.interfaces.views.BaseView;
import com.ellenia.direto.model.entity.Address;

public interface AddressSecondStepParent extends BaseView {

    void onNextStep();

    void onAddressSaved(Address address);
}
