package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData

/**
 * The flavour search bar, which gives way to the category picker.
 */
class PizzaItemSearchViewModel : BaseViewModel() {
    /**
     * Holds no value until its owner sets whether the picker shows.
     */
    @JvmField val categoriesVisible = MutableLiveData<Boolean>()
}
