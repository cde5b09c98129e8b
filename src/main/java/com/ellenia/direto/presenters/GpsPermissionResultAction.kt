/*
 * Applies one permission result to the location screen: code 1 runs the address action, code 0
 * asks again through the same subscriber, and any other code does nothing.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.MyLocationFragment
import com.ellenia.direto.utils.Ask
import rx.Subscriber

internal class GpsPermissionResultAction (private val subscriber: Subscriber<Ask.PermissionResult>,
                                        private val result: Ask.PermissionResult) : Function1<MyLocationFragment, Unit>{
    override fun invoke(view: MyLocationFragment) {
        when(result.resultCode) {
            1 -> {
                view.onAddressAction()
            }
            0 -> {
                result.requestAgain(view.activity!!, subscriber)
            }
        }
    }

}
