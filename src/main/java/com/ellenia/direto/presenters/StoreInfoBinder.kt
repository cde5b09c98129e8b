/*
 * Copies a loaded store's identity, delivery details, phone and theme colours onto a store
 * fragment and its menu adapter, saves the store id, observes that store's cart through the
 * presenter, and applies the category colour app-wide and to the status bar.
 */
package com.ellenia.direto.presenters

import android.graphics.Color
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.filetDoChef.R

internal class StoreInfoBinder
constructor(private val presenter: StorePresenter, private val store: Store)
    : (StoreFragment) -> Unit {
    override fun invoke(frag: StoreFragment) {
        with(frag) {
            with(store) {
                mStoreId = id
                // Saved under store_id only when the id is non-null.
                mStoreId?.run {
                    AppPreferences.instance.putLong("store_id", this)
                }
                mStoreEncodedName = encodedName
                // The adapter must be set before invoke, since this unwrap throws on null.
                menuAdapter!!.clear()
                if (mIsLoading > 0)
                    layoutManager!!.scrollToPosition(0)
                mStoreName = name
                menuAdapter!!.setStoreName(name)
                frag.address = store.address
                // An unknown open status counts as open for delivery.
                mIsDeliveryAvailable = isOpenNow ?: true
                with(this@StoreInfoBinder.presenter) {
                    // Here this is the presenter, passed both as the observe owner and to the
                    // observer.
                    mCartRepository.getCartWithItems(this@StoreInfoBinder.store.id)
                            .observe(this, StoreCartObserver(this, frag))
                }
                mCheapestDeliveryFee = cheapestDeliveryFee
                showMoreInfoOption()
                mReliableCheapestDeliveryFee = reliableCheapestDeliveryFee
                mFreeDeliveryText = freeDeliveryText

                mFormattedPhone = phone ?: this@StoreInfoBinder.presenter.app.getString(R.string.telephone_not_given)

                mBackgroundColor = theme.backgroundColor

                // Color.parseColor throws IllegalArgumentException if the theme string is not a
                // valid colour.
                menuAdapter!!.backgroundColor = Color.parseColor(mBackgroundColor)

                val categoryColor = theme.categoriesColor
                mCategoriesColor = categoryColor
                // This shared colour is what VoucherMessageAction later uses for its alerts.
                AppSettings.default.color = Color.parseColor(categoryColor)

                StatusBarColor.setColor(requireActivity(), Color.parseColor(categoryColor), true)

                menuAdapter?.subtitle = address?.fullAddress()
                menuAdapter?.hours = hours
            }
        }
    }
}
