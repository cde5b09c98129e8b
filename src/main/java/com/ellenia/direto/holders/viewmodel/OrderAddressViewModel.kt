/*
 * Holds one display string for an order address: the take-out label for take-out orders, otherwise
 * the address text, which is null when there is no address.
 */
package com.ellenia.direto.holders.viewmodel

import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.model.OrderAddress
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.filetDoChef.R

class OrderAddressViewModel(private val address: OrderAddress?) : BaseViewModel() {

    val addressText: MutableLiveData<String?> = MutableLiveData()

    init {
        addressText.value = if (address?.isTakeOut == true) app.getString(R.string.delivery_method_takeout) else address?.address
    }

}
