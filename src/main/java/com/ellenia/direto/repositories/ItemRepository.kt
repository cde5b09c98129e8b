/*
 * Fetches an item's properties from the web service into LiveData, and reads a stored item with
 * its properties through the DAO. Both sources are created lazily on first use.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.wrapper.PropertiesList
import com.ellenia.direto.utils.AppSettings

class ItemRepository {

    private val itemDao by lazy {
        DeliveryApplication.getInstance().database.itemDao()
    }

    private val webservices by lazy {
        DeliveryApplication.getInstance().webservices
    }

    fun itemPropertiesById(xpos: Long): MutableLiveData<PropertiesList?> {
        val liveData = MutableLiveData<PropertiesList?>()
        // When AppSettings has no store, no request is made and the returned LiveData never
        // receives a value.
        AppSettings.default.store?.let { instance ->
            webservices.itemProperties(AppSettings.default.brand, instance, xpos)
                .compose(DefaultSchedulers.create())
                .subscribe({
                    liveData.postValue(it.data)
                }, {
                    it.printStackTrace()
                    // A failure posts null, so observers cannot tell it apart from a response with
                    // null data. postValue works from any thread.
                    liveData.postValue(null)
                })
        }
        return liveData
    }

    fun getItemWithProperties(xpos: Long): LiveData<ItemWithProperties?> {
        return this.itemDao.findLiveWithPropertiesById(xpos)
    }

}
