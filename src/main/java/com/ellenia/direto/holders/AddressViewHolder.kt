/*
 * Shows one address's title and, when it has one, its subtitle in a list row. Each bind subscribes
 * taps on the row to an AddressBindAction built from this holder and that address.
 */
package com.ellenia.direto.holders

import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.fragments.MyStreetFragment
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.widgets.DeliveryTextView
import com.jakewharton.rxbinding.view.RxView

/**
 * One address found by the street search; a tap selects it through the fragment's presenter.
 */
class AddressViewHolder(v: View, private val fragment: MyStreetFragment) : BaseViewHolder<Address>(v) {

    override fun bind(address: Address) {
        itemView.findViewById<DeliveryTextView>(R.id.title).text = address.title
        val subtitle = address.subtitle
        itemView.findViewById<DeliveryTextView>(R.id.subtitle).visibility = if (subtitle.isEmpty()) View.GONE else View.VISIBLE
        itemView.findViewById<DeliveryTextView>(R.id.subtitle).text = subtitle

        RxView.clicks(itemView).subscribe(AddressBindAction(this, address))
    }

    companion object {
        /**
         * Gives code that holds only the holder access to the private fragment, which the click
         * action at 39 is given instead of the fragment itself.
         */
        fun fragmentOf(holder: AddressViewHolder): MyStreetFragment = holder.fragment
    }
}
