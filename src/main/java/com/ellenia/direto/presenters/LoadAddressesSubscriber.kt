/*
 * Stores the loaded addresses on the presenter, falling back to an empty list when the response
 * has no data. On success it observes the address matching the presenter's store id and forwards
 * each emission to the fragment.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.UserAddressesResponse
import com.ellenia.direto.utils.OnNextSubscriber

class LoadAddressesSubscriber(val presenter: ProfilePresenter) : OnNextSubscriber<UserAddressesResponse>() {

    override fun onNext(response: UserAddressesResponse) {
        presenter.addresses = response.data?.addresses ?: ArrayList()

        // Addresses are stored even when the status is not success. The presenter serves as
        // lifecycle owner, so each address it emits triggers an AddressChangeAction.
        if (response.statusType == BaseResponse.Status.Success) presenter.addressRepository
                .getAddressById(presenter.storeId)
                .observe(presenter, Observer<Address> { address -> presenter.runWhenAttached(AddressChangeAction(this, address)) })
    }

    override fun onError(e: Throwable) { presenter.runWhenAttached(LoadAddressesErrorAction(this, e)) }

    override fun onCompleted() { presenter.runWhenAttached { (it as ProfileFragment).hideLoading() } }
}
