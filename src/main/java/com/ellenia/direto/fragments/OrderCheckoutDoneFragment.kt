/*
 * Checkout confirmation screen on which every way out leads through goBack: the back button, the
 * toolbar navigation and the system back press. goBack logs a checkout "done_leave" event, sends a
 * local "CheckoutDone" broadcast and starts the active store intent. That intent uses the saved
 * store_id, with 0 when none is stored.
 */
package com.ellenia.direto.fragments

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.Toolbar
import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.widgets.RoundCornersButton

class OrderCheckoutDoneFragment: OrderFragment() {
    companion object {
        @JvmStatic
        fun OrderCheckoutDoneFragment.goBack() {
            // When the fragment has no context, nothing happens.
            context?.let {
                ga3.logEvent("checkout", "done_leave")

                LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("CheckoutDone"))

                startIntentForResult(IntentsFactory.activeStoreIntent(it, AppPreferences.instance.getLong("store_id", 0)))
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back button is made clickable, tinted with the app color and shown.
        view.findViewById<RoundCornersButton>(R.id.btn_back).isClickable = true
        view.findViewById<RoundCornersButton>(R.id.btn_back).setBackgroundTint(AppSettings.default.color)
        view.findViewById<RoundCornersButton>(R.id.btn_back).visibility = View.VISIBLE

        view.findViewById<RoundCornersButton>(R.id.btn_back).setOnClickListener {
            goBack()
        }

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            goBack()
        }

    }

    override fun allowsBackPress(): Boolean {
        // A system back press always runs goBack and then reports true.
        goBack()

        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
