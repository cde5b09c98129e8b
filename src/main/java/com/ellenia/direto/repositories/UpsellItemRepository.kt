/*
 * Asks the web service for upsell suggestions for a set of item ids and returns a LiveData, which
 * RequestUpsellItemsSubscriber fills with a Success or an Error Result.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.utils.AppSettings

class UpsellItemRepository {

    val application = DeliveryApplication.getInstance()

    var label = ""
    /**
     * itemIds and timestamp hold the ids, as strings, and the time of the latest request.
     */
    var itemIds = listOf<String>()
    var timestamp = 0L

    var result = MutableLiveData<Result>()

    /**
     * Asks the store for items to suggest beside those in the cart.
     */
    fun requestUpsellItems(storeCode: String, itemIds: List<Long>): LiveData<Result> {
        this.itemIds = itemIds.map { it.toString() }
        timestamp = System.currentTimeMillis()
        // Each request gets a fresh LiveData, so observers of an earlier call do not see later
        // results, and result always refers to the newest request.
        result = MutableLiveData()
        application.webservices.upsellItems(AppSettings.default.brand, storeCode, itemIds)
            .compose(DefaultSchedulers.create())
            .subscribe(RequestUpsellItemsSubscriber(result))
        return result
    }

    /**
     * Success carries the suggested items, and Error carries the failure, including a non-success
     * status wrapped in a Throwable.
     */
    sealed class Result {
        data class Success(val data: List<Item>?) : Result()
        data class Error(val error: Throwable?) : Result()
    }

    companion object
}
