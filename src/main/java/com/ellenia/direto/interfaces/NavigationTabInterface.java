/*
 * Declares one method, onAddressAction, with the same signature that AddressParentInterface also
 * declares.
 */
package com.ellenia.direto.interfaces;

public interface NavigationTabInterface {

    void onAddressAction();

}
