package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData

/**
 * What the camera has read off the card so far, under the keys the card form fills from:
 * cardNumber, cardHolderName, cardExpiry and cardCVV.
 */
class CameraViewModel : BaseViewModel() {

    val cardDetails = HashMap<String, String>()

    val cardDetailsLiveData = MutableLiveData<HashMap<String, String>>()
}
