/*
 * Retries an address change by re-running changeAddress with the original subscriber's view,
 * dialog and address.
 */
package com.ellenia.direto.presenters

class OnChangeAddressRunnable(private val outer: ChangeAddressErrorAction) : Runnable {
    override fun run() { outer.parent.presenter.changeAddress(outer.parent.view, outer.parent.dialog, outer.parent.address) }
}
