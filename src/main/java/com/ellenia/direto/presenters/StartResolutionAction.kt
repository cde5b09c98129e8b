/*
 * Starts the resolution carried by a location-settings Status, using the attached fragment's
 * activity and request code 1.
 */
package com.ellenia.direto.presenters

import com.ellenia.direto.fragments.MyLocationFragment
import com.google.android.gms.common.api.Status

internal class StartResolutionAction (private val status: Status) : Function1<MyLocationFragment, Unit>{
    override fun invoke(view: MyLocationFragment) {
        status.startResolutionForResult(view.activity, 1)
    }
}
