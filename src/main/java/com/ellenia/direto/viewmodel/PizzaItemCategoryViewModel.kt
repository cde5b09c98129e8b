package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData

/**
 * The title over a group of flavours.
 */
class PizzaItemCategoryViewModel(name: String) : BaseViewModel() {
    /**
     * Set once from the constructor; nothing here changes the title afterwards.
     */
    @JvmField val text = MutableLiveData<String>().apply { value = name }
}
