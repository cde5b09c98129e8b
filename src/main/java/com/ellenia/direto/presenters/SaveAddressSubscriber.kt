/*
 * Handles the add-address call. On success with data, the address is stored locally and then
 * SaveAddressSuccessAction runs. Otherwise the address held in ref is stored and
 * SaveAddressFailureAction runs.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.wrapper.AddAddressResponse
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.utils.OnNextSubscriber
import kotlin.jvm.internal.Ref

class SaveAddressSubscriber(val presenter: ProfilePresenter, private val address: Address, private val ref: Ref.ObjectRef<Address>) : OnNextSubscriber<AddAddressResponse>() {
    override fun onNext(response: AddAddressResponse) {
        if (response.status == BaseResponse.Status.Success.rawValue && response.data != null) {
            // The id is copied before the local save so the stored address carries the id from the
            // response.
            address.id = response.data?.id
            presenter.addressRepository.saveAddress(address, presenter.storeId, SaveAddressSuccessAction(this))
        } else {
            presenter.addressRepository.saveAddress(ref.element, presenter.storeId, SaveAddressFailureAction(this))
        }
    }

    override fun onError(e: Throwable) {
        presenter.runWhenAttached(SaveAddressErrorAction(this, e))
    }

    /**
     * Completion hides loading whatever the result was. Errors are handled separately in onError.
     */
    override fun onCompleted() {
        presenter.runWhenAttached(SaveAddressCompletedAction)
    }
}
