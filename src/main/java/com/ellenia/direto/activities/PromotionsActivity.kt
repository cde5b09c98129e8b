/*
 * Hosts a PromotionsFragment whose arguments are the launching intent's extras, so whatever the
 * caller put in the intent reaches the fragment.
 */
package com.ellenia.direto.activities

import android.os.Bundle
import android.support.v4.app.Fragment

import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.PromotionsFragment

open class PromotionsActivity : DeliveryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        return PromotionsFragment().apply {
            arguments = intent.extras
        }
    }
}
