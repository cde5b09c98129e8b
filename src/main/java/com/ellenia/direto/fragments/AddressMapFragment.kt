/*
 * Lets the user pick a location by panning a map, and writes the camera's center back into the
 * view model's address as latitude and longitude strings. The map loads asynchronously after the
 * view is created, so map stays null until onMapReady runs. Position updates that arrive before
 * then only store the location, and onMapReady then centers the camera on it. The pin view grows
 * while the camera moves and returns to normal size when it comes to rest.
 */
package com.ellenia.direto.fragments

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.ellenia.direto.databinding.AddressMapFragmentBinding
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.MapHelper
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.viewmodel.AddressMapViewModel
import com.ellenia.filetDoChef.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.address_map_fragment.*

class AddressMapFragment : BaseFragment<AddressMapViewModel, AddressMapFragmentBinding>(), OnMapReadyCallback {

    override val layoutId: Int = R.layout.address_map_fragment
    override val viewModelClass: Class<AddressMapViewModel> = AddressMapViewModel::class.java
    private var map: GoogleMap? = null
    // Default camera target, used until the view model supplies a position.
    private var location: LatLng = LatLng(-23.5500, -46.6333)

    companion object {
        // A null location keeps the stored one but still recenters on it. If the map is not ready,
        // the safe call skips the move and onMapReady applies the stored location later.
        fun updateLocation(fragment: AddressMapFragment, location: LatLng?) {
            location?.let {
                fragment.location = it
            }
            fragment.map?.moveCamera(CameraUpdateFactory.newLatLng(fragment.location))
        }
    }

    override fun setupObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // fragment's view references are not touched afterwards.
        viewModel.position.observe(viewLifecycleOwner, Observer { AddressMapFragment.updateLocation(this, it) })
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        toolbar.apply {
            (activity as AppCompatActivity).setSupportActionBar(this)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationOnClickListener {

                activity?.onBackPressed()
            }
        }

        StatusBarColor.setColor(activity, AppSettings.default.color, true)
        toolbar.setBackgroundColor(AppSettings.default.color)

        // This fragment is passed as the OnMapReadyCallback, so onMapReady receives the loaded
        // map.
        MapHelper.loadMapAsync(childFragmentManager, this)
        finishButton.setBackgroundTint(AppSettings.default.color)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap.apply {
            moveCamera(CameraUpdateFactory.newLatLng(location))
        }

        // Enlarges the pin by 25% while the camera moves. The idle listener below resets it to
        // 1.0.
        map?.setOnCameraMoveStartedListener {
            pin.scaleX = 1.25f
            pin.scaleY = 1.25f
        }

        map?.setOnCameraIdleListener {
            pin.scaleX = 1.00f
            pin.scaleY = 1.00f
        }

        map?.setOnCameraMoveListener {
            with(viewModel) {
                val googleCenter = map?.cameraPosition?.target
                mapTouched = true

                googleCenter?.run {
                    // copy runs only when an address already exists. While address is null it
                    // stays null and the camera coordinates are dropped.
                    address = address?.copy(
                        lat = latitude.toString(),
                        lng = longitude.toString()
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
