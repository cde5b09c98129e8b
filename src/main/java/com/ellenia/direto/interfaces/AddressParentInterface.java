/*
 * Callbacks a parent implements to hear that an address was selected or an address action was
 * triggered.
 */
package com.ellenia.direto.interfaces;

import com.ellenia.direto.model.entity.Address;

public interface AddressParentInterface {

    void onAddressSelected(Address address);

    void onAddressAction();
}
