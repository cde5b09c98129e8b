/*
 * Holds display state for a store row as LiveData: name, address, hours, phone, distance and
 * visibility flags. The four names the data binding reads are aliases for the same LiveData
 * objects, so setting name also updates storeName. The constructor sets only the brand, so store
 * and every LiveData value start unset.
 */
package com.ellenia.direto.holders.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.ellenia.direto.model.entity.Store;
import com.ellenia.direto.viewmodel.BaseViewModel;
import com.ellenia.direto.viewmodel.BrandViewModel;

public final class StoreViewModel extends BaseViewModel {

    /**
     * Public and non-final; it stays null until assigned from outside this class.
     */
    public Store store;

    public final MutableLiveData<String> name = new MutableLiveData<>();

    public final MutableLiveData<String> address = new MutableLiveData<>();

    public final MutableLiveData<String> hours = new MutableLiveData<>();

    public final MutableLiveData<Integer> visibility = new MutableLiveData<>();

    public final MutableLiveData<String> distance = new MutableLiveData<>();

    public final MutableLiveData<String> phone = new MutableLiveData<>();

    public final MutableLiveData<Integer> favoriteVisibility = new MutableLiveData<>();

    public final MutableLiveData<Integer> distanceVisibility = new MutableLiveData<>();

    // the names the data binding reads
    public final MutableLiveData<String> storeName = name;
    public final MutableLiveData<String> storeAddress = address;
    public final MutableLiveData<String> storeHours = hours;
    public final MutableLiveData<Integer> isFavoriteVisible = favoriteVisibility;

    /**
     * brand is non-final, so replacing it later leaves brandViewModel on the original instance.
     */
    public BrandViewModel brand;

    public final BrandViewModel brandViewModel;

    public StoreViewModel(BrandViewModel brand) {
        this.brand = brand;
        this.brandViewModel = brand;
    }
}
