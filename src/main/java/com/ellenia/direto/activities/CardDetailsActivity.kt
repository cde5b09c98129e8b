package com.ellenia.direto.activities

import android.os.Bundle
import com.ellenia.direto.base.DeliveryActivity

/**
 * Hosts the card form or the selected card; the enter transition waits for the card view.
 */
class CardDetailsActivity : DeliveryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition runs only once supportStartPostponedEnterTransition is called for this
        // activity.
        supportPostponeEnterTransition()
    }
}
