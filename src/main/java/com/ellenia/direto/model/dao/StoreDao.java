/*
 * Declares store access: inserting a store for a long id, and reading stores by id or name, or as
 * BasicStore, either synchronously or as LiveData.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.BasicStore;
import com.ellenia.direto.model.entity.Store;

public interface StoreDao {

    long insert(Store store);

    LiveData<Store> getStore();

    Store loadStoreById(long storesId);

    LiveData<Store> getStoreById(long storesId);

    LiveData<BasicStore> getBasicStoreById(long storesId);

    LiveData<BasicStore> getBasicStores();

    LiveData<Store> getStoreByName(String name);

}
