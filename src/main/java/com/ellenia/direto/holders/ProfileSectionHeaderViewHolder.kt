/*
 * Puts a profile section's title into the row's title view.
 */
package com.ellenia.direto.holders

import android.view.View
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.adapters.ProfileAdapter

/**
 * The title over a section of the profile.
 */
class ProfileSectionHeaderViewHolder(view: View) : BaseViewHolder<Any?>(view) {

    override fun bind(data: Any?) {
        // The cast throws on null or on any type other than ProfileItems.
        val item = data as ProfileAdapter.ProfileItems
        itemView.findViewById<TextView>(R.id.title).text = item.title
    }
}
