package com.ellenia.direto.interfaces;

/**
 * A tab of the address screen, told which screen owns it.
 */
public interface AddressInterface {

    /**
     * Implementations get their parent here; nothing else in this contract supplies it.
     */
    void setAddressParent(AddressParentInterface parent);
}
