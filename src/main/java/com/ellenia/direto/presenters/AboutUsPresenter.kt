/*
 * Loads the about-us page for the configured brand and store from the web service and passes the
 * result to the attached fragment. loadCustomPage first shows a loading indicator, then subscribes
 * with the default schedulers. Each response shows either a generic error or the page data.
 * Loading is hidden when the stream completes or fails. Every view call is wrapped in
 * runWhenAttached.
 */
package com.ellenia.direto.presenters

import android.os.Bundle
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.fragments.AboutUsFragment
import com.ellenia.direto.model.wrapper.CustomPageResponse
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.filetDoChef.R

class AboutUsPresenter : SimplePresenter<AboutUsFragment>() {

    val mStoreRepository: StoreRepository by lazy { StoreRepository() }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
    }

    fun loadCustomPage(){
        runWhenAttached {
            it.showLoading()
        }
        // The store!! throws if no store is configured, before any request is made and after
        // loading is already shown.
        DeliveryApplication.getInstance().webservices.aboutUs(AppSettings.default.brand,
                AppSettings.default.store!!).compose(DefaultSchedulers.create()).subscribe(object: OnNextSubscriber<CustomPageResponse>(){
            override fun onNext(customPageResponse: CustomPageResponse) {
                // Only status exactly "success" with non-null data counts as a success. Returning
                // skips showPage, and loading is still hidden in onCompleted.
                if(customPageResponse.status()!= "success" ||customPageResponse.data()==null){
                    runWhenAttached {
                        it.showError(app.getString(R.string.generic_error))
                    }
                    return
                }
                runWhenAttached {
                    it.showPage(customPageResponse.data())
                }
            }

            override fun onCompleted(){
                super.onCompleted()
                runWhenAttached {
                    it.hideLoading()
                }
            }

            // A failed call shows no error message here; only the loading indicator is hidden.
            override fun onError(e: Throwable) {
                super.onError(e)
                runWhenAttached {
                    it.hideLoading()
                }
            }
        })
    }

}
