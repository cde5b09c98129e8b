/*
 * Shows one nearby address with a title, a subtitle and a "not available" label. Only addresses
 * inside the availability area are clickable, and a click passes the stored address to the
 * fragment's MyLocationPresenter.
 */
package com.ellenia.direto.holders

import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.adapters.NearbyAddressAdapter
import com.ellenia.direto.fragments.MyLocationFragment
import com.ellenia.direto.presenters.MyLocationPresenter
import com.ellenia.direto.widgets.DeliveryTextView

class NearbyAddressViewHolder(v: View, private val fragment: MyLocationFragment) : BaseViewHolder<Any?>(v), View.OnClickListener {
    override fun bind(item: Any?) {
        val nearbyAddress = item as NearbyAddressAdapter.NearbyAddress
        this.item = nearbyAddress

        itemView.findViewById<DeliveryTextView>(R.id.title).text = nearbyAddress.address.title
        itemView.findViewById<DeliveryTextView>(R.id.subtitle).text = nearbyAddress.address.subtitle
        // Both a null and a false availabilityArea count as unavailable, so the label shows and
        // the row gets no click listener.
        itemView.findViewById<DeliveryTextView>(R.id.notAvailableTextView).visibility =
            if (nearbyAddress.address.availabilityArea == true)
                View.GONE
            else
                View.VISIBLE
        itemView.setOnClickListener(
            if (nearbyAddress.address.availabilityArea == true)
                this
            else
                null
        )

    }

    /**
     * Written by bind and read by onClick. Only rows given a listener in bind can reach it.
     */
    private var item: NearbyAddressAdapter.NearbyAddress? = null

    override fun onClick(view: View) {
        val address = item!!.address
        (fragment.presenter as MyLocationPresenter).onSelectGoogleNearbyAddress(address)
    }
}
