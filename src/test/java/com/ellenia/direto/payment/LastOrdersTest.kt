package com.ellenia.direto.payment

import android.support.v7.widget.RecyclerView
import android.view.View
import com.ellenia.direto.AppRun.texts
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The store's "my orders" tab: the user's orders from the backend, and one ordered again.
 */
@RunWith(RobolectricTestRunner::class)
class LastOrdersTest {

    @Test
    fun aPastOrderGoesBackInTheCart() {
        val checkout = Checkout(withDish = false)
        checkout.app.webservices.submitOrder(AppSettings.default.brand, Checkout.STORE, UserRepository.token,
                mapOf("items" to listOf(mapOf("id" to 102, "quantity" to 2)), "is_takeout" to true)).toBlocking().first()

        val store = checkout.start(StoreActivity::class.java, IntentsFactory.storeEncodedIntent(checkout.app, Checkout.STORE))
        val parent = { store.supportFragmentManager.fragments.filterIsInstance<StoreParentFragment>().first() }
        waitFor("the user's tabs") { parent().bottomNavigation.itemsCount == 5 }
        parent().bottomNavigation.setCurrentItem(1)
        waitFor("the past order") { texts(store.findViewById(R.id.lastOrdersRecyclerView)).contains("Frango grelhado com legumes") }

        val list = store.findViewById<RecyclerView>(R.id.lastOrdersRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.repeatOrderButton) != null }
                .findViewById<View>(R.id.repeatOrderButton).performClick()
        waitFor("the order in the cart") { checkout.cart()?.items.orEmpty().any { it.item?.id == 102L } }
        assertEquals(2, checkout.cart()!!.items!!.first { it.item?.id == 102L }.item!!.amount)
        waitFor("the cart tab") { parent().bottomNavigation.currentItem == 3 }
    }
}
