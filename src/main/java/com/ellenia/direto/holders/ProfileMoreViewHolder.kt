/*
 * Shows a profile action row: bind sets the title and invokes the item's action on each tap; a
 * null item or action leaves the title empty and taps doing nothing.
 */
package com.ellenia.direto.holders

import android.view.View
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.adapters.ProfileAdapter
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView

class ProfileMoreViewHolder(view: View) : BaseViewHolder<Any?>(view) {

    override fun bind(item: Any?) {
        val profile = item as ProfileAdapter.ProfileItems?
        itemView.findViewById<TextView>(R.id.action_name).text = profile?.title
        RxView.clicks(itemView).map(VoidToUnit).subscribe { profile?.action?.invoke() }
    }
}
