/*
 * Entry activity that records a push-opened event from its launch intent, layers a brand style
 * over its theme, and supplies an address fragment as its content. createFragment also creates the
 * analytics helper and logs an app-open event each time it runs.
 */
package com.ellenia.direto.activities

import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment

import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.DeliveryFragment
import com.ellenia.direto.fragments.MainAddressFragment
import com.ellenia.direto.helpers.WebserviceHelper
import com.ellenia.direto.utils.Analytics
import com.ellenia.filetDoChef.R

class MainActivity: DeliveryActivity() {

    private var analytics: Analytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch intent is passed as is, so opens that did not come from a push reach the same
        // call.
        WebserviceHelper.trackPushOpened(this.intent)
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // Every theme lookup reapplies BrandActivity over the base theme with force set, so its
        // attributes override the ones already present.
        theme.applyStyle(R.style.BrandActivity, true)
        return theme
    }

    override fun setupTheme() { setTheme(R.style.MainActivity) }

    /**
     * Logs the app open event and creates the address fragment
     */
    override fun createFragment(): Fragment {
        analytics = Analytics.create(this)
        analytics!!.firebaseAnalytics.logEvent("app_open", Bundle())
        setTheme(R.style.BrandActivity)
        return Fragment.instantiate(this, MainAddressFragment::class.java.name).apply {
            // The fragment receives an empty arguments bundle rather than none.
            arguments = Bundle()
        }
    }
}
