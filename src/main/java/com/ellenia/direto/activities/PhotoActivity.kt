package com.ellenia.direto.activities

import android.os.Bundle
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.fragments.PhotoFragment

/**
 * Shows the photo given by the "image_url" extra full screen.
 */
class PhotoActivity : DeliveryActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until supportStartPostponedEnterTransition is called.
        supportPostponeEnterTransition()
    }

    /**
     * Always PhotoFragment, so the fragment_name extra is never read here.
     */
    override fun getFragmentClassName(): String = PhotoFragment::class.java.name
}
