/*
 * Lists addresses near the device using the saved-address row layout. Each holder gets its Address
 * wrapped in a NearbyAddress, and setting addresses redraws the whole list.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.fragments.MyLocationFragment
import com.ellenia.direto.holders.NearbyAddressViewHolder
import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R

/**
 * The addresses found near the device, nearest first.
 */
class NearbyAddressAdapter(private val fragment: MyLocationFragment) : RecyclerView.Adapter<NearbyAddressViewHolder>() {

    /**
     * Keeps the list it is given, so a change to that list shows only after it is set again.
     */
    var addresses: List<Address> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyAddressViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_my_address, parent, false)
        return NearbyAddressViewHolder(v, fragment)
    }

    override fun onBindViewHolder(holder: NearbyAddressViewHolder, position: Int) {
        // A fresh wrapper is made at each bind.
        holder.bind(NearbyAddress(addresses[position]))
    }

    override fun getItemCount(): Int = addresses.size

    class NearbyAddress(val address: Address)
}
