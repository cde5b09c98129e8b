package com.ellenia.direto.repositories

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.Item

class UpsellItemRepository {

    val application = DeliveryApplication.getInstance()

    var label = ""
    var itemIds = listOf<String>()
    var timestamp = 0L

    /**
     * Holds the latest Success or Error for observers.
     */
    var result = MutableLiveData<Result>()

    sealed class Result {
        data class Success(val data: List<Item>?) : Result()
        data class Error(val error: Throwable?) : Result()
    }

    companion object
}
