/*
 * Hosts a fragment provided by DeliveryActivity and passes every activity result on to it once the
 * base class has handled it.
 */
package com.ellenia.direto.activities

import android.content.Intent

import com.ellenia.direto.base.DeliveryActivity

class AddressActivity : DeliveryActivity() {

    /**
     * Forwards the activity results to the hosted fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment is asserted non-null, so a result that arrives before a fragment exists
        // throws.
        fragment!!.onActivityResult(requestCode, resultCode, data)
    }
}
