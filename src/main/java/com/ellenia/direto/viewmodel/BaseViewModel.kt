/*
 * Gives subclasses empty onCreate and onActivityResult hooks to override, plus resultIntent and
 * navigationIntent LiveData. It also gives them the application object, which app fetches anew
 * through getApp() on every read.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.content.Intent
import android.os.Bundle
import com.ellenia.direto.base.DeliveryApplication

open class BaseViewModel : ViewModel() {

    open fun onCreate(activity: Activity, extras: Bundle?) {}
    open fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    val resultIntent = MutableLiveData<Intent>()
    val navigationIntent = MutableLiveData<Intent>()

    val app: DeliveryApplication
        get() = getApp()

    companion object {
        fun getApp(): DeliveryApplication = DeliveryApplication.getInstance()
    }
}
