/*
 * Routes a location result for BrandViewModel. A real fix is passed on. An empty provider first
 * marks the permission as asked, and later loads brand info without location. A null location or
 * provider posts an error.
 */
package com.ellenia.direto.viewmodel

import android.location.Location

import com.ellenia.filetDoChef.R

internal class LocationHandler(val viewModel: BrandViewModel) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        // Did we get a location? Something meaningful
        if (location?.provider?.isNotEmpty() == true) {
            viewModel.handleLocation(location!!)
            return
        }

        // First time?
        if (location?.provider?.isEmpty() == true && !viewModel.getPermissionAsked()) {
            viewModel.markPermissionAsked()
            return
        }

        // No usable location, load without it
        if (location?.provider?.isEmpty() == true) {
            viewModel.loadBrandInfoWithoutLocation()
            return
        }

        viewModel.errorMessageId.value = R.string.unable_to_get_precise_gps

    }
}
