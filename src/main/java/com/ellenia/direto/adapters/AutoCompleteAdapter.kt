/*
 * Lists Address results in a RecyclerView, with each row an AddressViewHolder bound to the owning
 * MyStreetFragment. The list is private and changes only through setAddresses, which replaces it
 * entirely.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.fragments.MyStreetFragment
import com.ellenia.direto.holders.AddressViewHolder
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R

class AutoCompleteAdapter constructor(private val fragment: MyStreetFragment)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val addresses: MutableList<Address> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_my_address, parent, false)
        return AddressViewHolder(v, fragment)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Address>).bind(addresses[position])
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    /**
     * The old size is captured before clearing so the removal notice covers every old row, and the
     * new rows are then announced from position 0. An empty list simply removes all rows, for
     * example 4 removed and 0 inserted.
     */
    fun setAddresses(addresses: List<Address>){
        val size = this.addresses.size
        this.addresses.clear()
        this.notifyItemRangeRemoved(0, size)

        this.addresses.addAll(addresses)
        this.notifyItemRangeInserted(0, addresses.size)
    }
}
