/*
 * Loads the brand's info when the view model is created and decides where the app goes next: a
 * store screen, the brand screen, or this screen's own content showing the brand's title and
 * color. loadBrand drives the loading, content and error LiveData around one brandInfo call.
 * handleBrandResponse then writes brand-wide values into AppSettings.default and picks a path.
 * When the chosen store slug is not among the brand's stores, a second storeInfo call is made. Its
 * store goes through openStore, which writes the store's values into AppSettings.default and posts
 * the store intent on navigationIntent.
 */
package com.ellenia.direto.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.model.entity.Brand
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.BrandInfoResponse
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import com.google.firebase.messaging.FirebaseMessaging
import rx.Subscription

class MainAddressViewModel : BaseViewModel() {

  /**
   * Holds the brandInfo subscription so onCleared can cancel it; each loadBrand call overwrites
   * it.
   */
  private var subscription: Subscription? = null

  private val webservicesLazy = lazy { DeliveryApplication.getInstance().webservices }

  private val webservices by webservicesLazy

  val loadingVisibility = MutableLiveData<Int>()

  val contentVisibility = MutableLiveData<Int>()

  /**
   * Same LiveData object as contentVisibility, so both names always carry the same value.
   */
  @JvmField val groupVisibility = contentVisibility

  val errorMessageRes = MutableLiveData<Int>()

  val errorMessage = MutableLiveData<String>()

  val brandTitle = MutableLiveData<String>()

  val brandColor = MutableLiveData<Int>()

  /**
   * Retry reruns the whole brand load, including the store choice made in handleBrandResponse.
   */
  val retryClickListener = View.OnClickListener {
    loadBrand()
  }

  var brand: Brand? = null

  init {
    loadBrand()
    // The stored store slug is cleared on creation; handleBrandResponse or openStore writes it
    // again when a store is picked.
    AppSettings.default.store = null
  }

  override fun onCleared() {
    super.onCleared()
    subscription?.unsubscribe()
  }

  private fun loadBrand() {
    subscription = webservices.brandInfo(app.getString(R.string.BRAND))
        .compose(DefaultSchedulers.create())
        .doOnSubscribe {
          loadingVisibility.value = View.VISIBLE
          contentVisibility.value = View.GONE
          errorMessageRes.value = null
        }
        .doOnTerminate {
          loadingVisibility.postValue(View.GONE)
        }
        .subscribe(
            this::handleBrandResponse,
            {
              // Failed calls only set the resource error; a non-success response instead sets
              // errorMessage in handleBrandResponse.
              errorMessageRes.postValue(R.string.brand_info_error)
            }
        )
  }

  /**
   * A non-success status posts the server message, or the generic error, and stops; otherwise
   * brand settings are stored and one path is chosen.
   */
  private fun handleBrandResponse(response: BrandInfoResponse) {
    if (response.statusType != BaseResponse.Status.Success) {
      errorMessage.postValue(response.message ?: app.getString(R.string.generic_error))
      return
    }
    // The response's apiBaseUrl is handed to the app before the storeInfo call below may run.
    app.setEndpointUrl(response.data?.apiBaseUrl)
    errorMessage.postValue(null)

    brand = response.data?.brand
    brand?.let {
      with(AppSettings.default) {
        // `size ?: 0 > 1` parses as `(size ?: 0) > 1`, so 3 stores with a blank saved address give
        // true, and one store gives false.
        storeUnset = it.stores?.size ?: 0 > 1
            && AppPreferences.instance
            .getSavedAddress(DeliveryApplication.getInstance())
            .isNullOrBlank()

        color = it.settings?.getPrimaryColor() ?: Color.BLACK

        saveBrand(it.slug)
      }
    }

    brand?.id?.let {
      FirebaseMessaging.getInstance().subscribeToTopic("brand-$it")
    }

    // A null setting counts as false, so the store path is taken unless the brand asks for the
    // address first.
    if (!(brand?.settings?.shouldShowAddressFirst ?: false)) {
      val storeSize = brand?.stores?.size ?: 0
      var storeName: String? = app.getString(R.string.STORE)
      // With an empty STORE value and not exactly one store (e.g. 0 or 3), the brand screen opens
      // and nothing else runs; with exactly one store and an empty STORE value, the first store is
      // opened below.
      if (storeSize != 1 && storeName.isNullOrEmpty()) {
        IntentsFactory.brandIntent(app)
            .apply {
              addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                  Intent.FLAG_ACTIVITY_CLEAR_TASK or
                  Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            .let {
              navigationIntent.postValue(it)
              return
            }
      }
      run {
        var store: Store? = brand?.stores?.firstOrNull()
        if (!storeName.isNullOrEmpty()) {
          val settings = AppSettings.default
          // A saved address, when present, replaces the STORE value as the slug to look up.
          if (!AppPreferences.instance.getSavedAddress(DeliveryApplication.getInstance()).isNullOrEmpty()) {
            storeName = AppPreferences.instance
                .getSavedAddress(DeliveryApplication.getInstance())
          }
          settings.store = storeName
          AppPreferences.instance.getSavedAddress(DeliveryApplication.getInstance())
          // The brand's own stores are searched first, and a match is opened directly.
          store = brand?.stores?.firstOrNull {
            it.slug == settings.store
          }
              ?: run {
                // The selected store is not part of the brand, so it is fetched on its own
                webservices.storeInfo(settings.brand, settings.store ?: "")
                    .compose(DefaultSchedulers.create())
                    .doOnSubscribe {
                      loadingVisibility.value = View.VISIBLE
                      contentVisibility.value = View.GONE
                      errorMessageRes.value = null
                    }
                    .doOnTerminate {
                      loadingVisibility.postValue(View.GONE)
                    }
                    .subscribe({ storeResponse ->
                      if (storeResponse.statusType == BaseResponse.Status.Success) {
                        storeResponse.data?.let { data -> openStore(data) }
                      } else {
                        errorMessageRes.postValue(R.string.brand_info_error)
                      }
                    }, {
                      errorMessageRes.postValue(R.string.brand_info_error)
                    })
                // Returns before store?.let below, so the fetched store is opened only from the
                // subscribe callback.
                return
              }
        }
        store?.let { openStore(it) }
      }
    } else {
      // Address-first brands stay here, showing content with the brand's name and the color set
      // above.
      contentVisibility.postValue(View.VISIBLE)
      brandTitle.postValue(brand?.name)
      brandColor.postValue(AppSettings.default.color)
    }
  }

  /**
   * Overwrites the store slug, color and id in AppSettings.default with this store's values, then
   * posts a store intent whose flags clear the current task so the store screen becomes the new
   * root.
   */
  private fun openStore(store: Store) {
    with(AppSettings.default) {
      this.store = store.slug
      this.color = Color.parseColor(store.settings.primaryColor)
      id = store.id
      IntentsFactory.storeIntent(app, store).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NO_ANIMATION)
      }
          .let {
            navigationIntent.postValue(it)
          }
    }
  }

}
