/*
 * Serves a text by key for whichever BasicStore the DAO currently emits, as LiveData. Each time a
 * store is seen, a throttled download of that store's texts is started and its results are
 * inserted into the text table, where the text query reads them.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.support.v4.util.ArrayMap
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.model.entity.Text
import com.ellenia.direto.utils.AppSettings

class TextRepository {

    private val storeRepository by lazy { StoreRepository() }

    /**
     * Maps store id to the time its last sync started, and is shared by all getText calls on this
     * instance.
     */
    private var lastSyncTimes: ArrayMap<Long, Long> = ArrayMap()

    private val webservices by lazy { DeliveryApplication.getInstance().webservices }
    private val textDao by lazy { DeliveryApplication.getInstance().database.textDao() }

    fun getText(keys: Text.Keys): LiveData<String?> {

        // switchMap swaps the text query when the store changes, and a null store detaches it. The
        // outer map turns a missing text into an empty string.
        return Transformations.map(Transformations.switchMap(storeRepository.getBasicStores()) { store ->
            if (store == null) null
            else {

                syncTexts(this, store)
                textDao.getText(store.id, keys.key)
            }
        }, { it?.value ?: "" })
    }

    companion object {

        private fun syncTexts(repository: TextRepository, store: BasicStore) {

            val currentTimeMillis = System.currentTimeMillis()

            // texts of a store are synced at most once every 30 seconds
            if (currentTimeMillis - (repository.lastSyncTimes[store.id] ?: 0L) > 30000) {
                // The time is stored before the request starts, so calls made while it is in
                // flight skip it. After a sync at 5000, a call at 40000 gives a gap of 35000,
                // which exceeds 30000, so a new sync runs.
                repository.lastSyncTimes[store.id] = System.currentTimeMillis()

                store.let {

                    repository.webservices
                            .texts(AppSettings.default.brand, store.encodedName.orEmpty())
                            .compose(DefaultSchedulers.create())
                            .subscribe({

                                val texts = it.data?.texts ?: listOf()

                                // A failed request removes the store's entry from lastSyncTimes,
                                // so the next getText retries at once instead of waiting 30
                                // seconds.
                                executeAsync(action = { repository.textDao.insert(*texts.toTypedArray()) }, listener = {})
                            }, { repository.lastSyncTimes.remove(store.id) })
                }
            }
        }
    }
}
