package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData

/**
 * A list row showing a product: title, description, a detail line and an icon when there is one.
 */
open class ItemViewModel : BaseViewModel() {
    @JvmField val title = MutableLiveData<String>()
    @JvmField val description = MutableLiveData<String>()
    @JvmField val detail = MutableLiveData<String>()
    @JvmField val showIcon = MutableLiveData<Boolean>()
}
