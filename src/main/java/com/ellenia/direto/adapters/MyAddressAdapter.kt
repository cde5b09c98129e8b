/*
 * Lists the user's saved addresses, each copied into a MyAddress, plus one more row after them
 * while loading. A row's type follows from its position alone: below addresses.size it is an
 * address, and at addresses.size it is the loading row. showLoading and hideLoading insert or
 * remove just that row, while setAddresses redraws the whole list.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.fragments.MyAddressesFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.GenericLoadingViewHolder
import com.ellenia.direto.holders.MyAddressViewHolder
import com.ellenia.direto.model.entity.Address
import com.ellenia.filetDoChef.R

/**
 * The user's saved addresses; while they load, one loading row follows them.
 */
class MyAddressAdapter(private val fragment: MyAddressesFragment) : DeliveryAdapter() {

    /**
     * Filled only by setAddresses, so later changes to the caller's list don't reach the adapter.
     */
    private val addresses = ArrayList<MyAddress>()
    private var loading = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ADDRESS) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_my_address, parent, false)
            MyAddressViewHolder(v, fragment)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            GenericLoadingViewHolder<Any?>(v)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (position < addresses.size) {
            (holder as BaseViewHolder<Any?>).bind(addresses[position])
        }
    }

    override fun getItemViewType(position: Int) = if (position < addresses.size) VIEW_TYPE_ADDRESS else VIEW_TYPE_LOADING

    /**
     * For example, three addresses while loading give four rows, with the loading row at position
     * 3.
     */
    override fun getItemCount() = addresses.size + if (loading) 1 else 0

    fun showLoading() {
        if (!loading) {
            loading = true
            // The new row's position is addresses.size, right after the last address. The flag
            // check keeps it to a single row.
            notifyItemInserted(addresses.size)
        }
    }

    fun hideLoading() {
        if (loading) {
            loading = false
            notifyItemRemoved(addresses.size)
        }
    }

    /**
     * The loading flag stays as it was, so a loading row that is showing follows the new
     * addresses.
     */
    fun setAddresses(addresses: MutableList<Address>) {
        this.addresses.clear()
        addresses.mapTo(this.addresses) { MyAddress(it.title, it.subtitle, it) }
        notifyDataSetChanged()
    }

    class MyAddress(val title: String, val subtitle: String, val address: Address)

    companion object {
        private const val VIEW_TYPE_ADDRESS = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}
