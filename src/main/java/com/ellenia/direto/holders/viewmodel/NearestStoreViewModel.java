/*
 * Wraps a BrandViewModel for a nearest-store row, exposing it under two public final fields that
 * always point to the same instance, alongside private LiveData for a store title and subtitle.
 */
package com.ellenia.direto.holders.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.ellenia.direto.viewmodel.BaseViewModel;
import com.ellenia.direto.viewmodel.BrandViewModel;

public final class NearestStoreViewModel extends BaseViewModel {

    public final BrandViewModel brand;

    public final BrandViewModel brandViewModel;

    private final MutableLiveData<String> storeTitle = new MutableLiveData<>();

    private final MutableLiveData<String> storeSubtitle = new MutableLiveData<>();


    public NearestStoreViewModel(BrandViewModel brand) {
        this.brand = brand;
        this.brandViewModel = brand;
    }
}
