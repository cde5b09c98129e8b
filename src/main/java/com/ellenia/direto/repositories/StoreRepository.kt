/*
 * Reads and writes stored Store and BasicStore records through StoreDao, exposing queries as
 * LiveData and running the insert and the one-off load through executeAsync, which hands the
 * result to a callback.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.dao.StoreDao
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.AppSettings

class StoreRepository {

    private val storeDao: StoreDao by lazy {
        DeliveryApplication.getInstance().database.storeDao()
    }

    fun saveStore(store: Store, function: (Store) -> Unit) {
        // The time is taken before the async work starts, so updatedAt reflects when saveStore was
        // called.
        val now = System.currentTimeMillis()
        executeAsync(action = {
            store.updatedAt = now
            storeDao.insert(store)
            return@executeAsync store
        }, listener = function)
    }

    fun getStores(): LiveData<Store?> {
        return storeDao.getStore()
    }

    fun getStoreById(id: Long): LiveData<Store?> {
        return storeDao.getStoreById(id)
    }

    fun getBasicStores(): LiveData<BasicStore?> {
        return storeDao.getBasicStores()
    }

    fun getBasicStoreById(id: Long): LiveData<BasicStore?> {
        return storeDao.getBasicStoreById(id)
    }

    /**
     * Looks up the store whose name is kept in AppSettings, and queries with an empty name when
     * none is set.
     */
    fun getCurrentStore(): LiveData<Store?> {
        return storeDao.getStoreByName(AppSettings.default.store ?: "")
    }

    fun getStore(id: Long, function: (Store) -> Unit) {
        // The loaded store is passed to function instead of being exposed as LiveData.
        executeAsync(action = { storeDao.loadStoreById(id) }, listener = function)
    }
}
