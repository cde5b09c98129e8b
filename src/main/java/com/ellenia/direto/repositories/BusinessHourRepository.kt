/*
 * Loads business hours from the web service and publishes them as a Result in LiveData.
 * fetchBusinessHours makes a fresh LiveData on each call and starts the request. The subscriber
 * sends each response through publishBusinessHours, and a failed request becomes Error.
 * getBusinessHours turns that Result into a plain list, which is empty for any Error or null data.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.wrapper.BusinessHoursResponse
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import timber.log.Timber

class BusinessHourRepository {

    /**
     * Success can still carry a null list, and Error can carry a null throwable exactly as onError
     * received it.
     */
    sealed class Result {
        data class Success(val data: List<BusinessHour>?) : Result()
        data class Error(val error: Throwable?) : Result()
    }

    private val application = DeliveryApplication.getInstance()
    private var query: String = ""
    private var resultLiveData = MutableLiveData<Result>()

    fun fetchBusinessHours(storeId: String): LiveData<Result> {
        // Because each call makes a new LiveData, a response reaches only the caller of this call,
        // not observers of an earlier call.
        this.resultLiveData = MutableLiveData()
        this.query = storeId

        requestBusinessHours(this.resultLiveData)

        return this.resultLiveData
    }

    /**
     * The hours of the store; empty when they could not be had.
     */
    fun getBusinessHours(storeCode: String): LiveData<List<BusinessHour>> =
        Transformations.map(fetchBusinessHours(storeCode)) { (it as? Result.Success)?.data ?: emptyList() }

    private fun requestBusinessHours(data: MutableLiveData<Result>) {
        val businessHoursObservable = application.webservices.businessHours(
            AppSettings.default.brand,
            AppSettings.default.store.orEmpty()
        )
            .compose(DefaultSchedulers.create())

        businessHoursObservable.subscribe(
            object : OnNextSubscriber<BusinessHoursResponse>() {
                override fun onNext(response: BusinessHoursResponse?) {
                    publishBusinessHours(data, response)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Error is published after the base handler runs, so observers get a value
                    // instead of waiting indefinitely.
                    data.value = Result.Error(e)
                }

            })
    }

    companion object {
        @JvmStatic
        fun publishBusinessHours(data: MutableLiveData<Result>, response: BusinessHoursResponse?) {
            val businessHours = response?.data?.business_hours

            // A null response, null data, or missing business_hours all end here as an Error,
            // never as an empty Success.
            if (businessHours == null) {
                val error = Throwable("Got empty business hours")
                Timber.e(error, "")
                // value is set synchronously, which LiveData allows only on the main thread.
                data.value = Result.Error(error)
                return
            } else {
                data.value = Result.Success(response?.data?.business_hours ?: ArrayList())
            }
        }
    }
}
