/*
 * Turns an upsell response into a Result posted to the given LiveData: any status other than
 * "success" becomes an Error whose message is the status, otherwise a Success.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.model.wrapper.UpsellItemsResponse
import com.ellenia.direto.utils.OnNextSubscriber

class RequestUpsellItemsSubscriber(private val data: MutableLiveData<UpsellItemRepository.Result>)
    : OnNextSubscriber<UpsellItemsResponse>() {

    override fun onNext(response: UpsellItemsResponse) {
        if (response.status != "success") {
            data.postValue(UpsellItemRepository.Result.Error(Throwable(message = response.status)))
        } else {
            // Missing items become an empty list rather than null.
            data.postValue(UpsellItemRepository.Result.Success(response.data.items ?: listOf()))
        }
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        // postValue may be called from any thread.
        data.postValue(UpsellItemRepository.Result.Error(t))
    }
}
