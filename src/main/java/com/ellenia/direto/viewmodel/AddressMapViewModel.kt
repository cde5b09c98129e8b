/*
 * Lets the user confirm an address on a map and hands the address back to the calling screen.
 * onCreate reads the address from the extras and seeds position. The save button runs saveAddress,
 * which returns at once when mapTouched is true and otherwise asks for confirmation first.
 * returnResult then puts the address into a RESULT_OK intent and finishes the activity.
 */
package com.ellenia.direto.viewmodel

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import android.view.View
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R
import com.google.android.gms.maps.model.LatLng

class AddressMapViewModel : BaseViewModel() {

    /**
     * Holds the address being edited. Whatever it holds when saving is sent back as the "address"
     * extra.
     */
    var address: Address? = null

    @JvmField val progressVisibility = MutableLiveData<Int>()
        .apply { value = View.GONE }

    val position = MutableLiveData<LatLng>()

    /**
     * Not set in this class. saveAddress reads it to decide whether to skip the confirmation
     * dialog.
     */
    var mapTouched = false

    val saveAddressClickListener = View.OnClickListener { v -> saveAddress(v) }

    /**
     * Same listener object as saveAddressClickListener, exposed as a Java field.
     */
    @JvmField val saveClickListener = saveAddressClickListener

    override fun onCreate(activity: Activity, extras: Bundle?) {
        super.onCreate(activity, extras)
        address = extras?.getParcelable<Parcelable>("address") as Address

        // Prefers lat over geoLat and lng over geoLng. With no usable value the map
        // starts at 0.0, 0.0.
        val lat = (address?.lat?.takeIf { it.isNotEmpty() } ?: address?.geoLat)?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        // Same rule as for lat. For example, lng "" with geoLng "-46.6" gives -46.6, while lng
        // "-46.7" is used even when geoLng is set.
        val lng = (address?.lng?.takeIf { it.isNotEmpty() } ?: address?.geoLng)?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0

        // Setting value directly must happen on the main thread, so onCreate has to be called from
        // it.
        position.value = LatLng(lat, lng)
    }

    private fun returnResult(activity: Activity?) {
        // With no activity, or one that is not a FragmentActivity, this returns without setting a
        // result or finishing.
        val it = activity as? FragmentActivity ?: return
        val intent = Intent()
        intent.putExtra("address", address)
        // The result has to be set before finish() for the caller to receive it.
        it.setResult(Activity.RESULT_OK, intent)
        it.finish()
    }

    private fun saveAddress(view: View) {
        if (mapTouched) {
            returnResult(view.findActivity())
        } else {
            // If the view has no activity, no dialog appears and nothing is returned.
            view.findActivity()?.let {
                AlertDialog.Builder(it, R.style.DeliveryAlertDialog)
                    .setTitle(R.string.warning)
                    .setMessage(R.string.you_havent_touched_the_map)
                    .setPositiveButton(R.string.confirm_position_yes) { dialog, _ ->
                        dialog.dismiss()

                        // Without picked coordinates, keep the address's own ones
                        if (address == null ||
                            address?.lat.isNullOrEmpty() ||
                            address?.lng.isNullOrEmpty()
                        ) {
                            // When the address is null this stays null. A null geoLat or
                            // geoLng is stored as empty text.
                            address = address?.copy(
                                lat = address?.geoLat?.toString().orEmpty(),
                                lng = address?.geoLng?.toString().orEmpty()
                            )
                        }

                        // This runs whether or not the coordinates were copied above, so
                        // confirming always ends in returnResult.
                        returnResult(view.findActivity())
                    }
                    .setNegativeButton(R.string.go_back) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(true)
                    .show()
            }
        }
    }

    companion object
}
