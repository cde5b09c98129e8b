/*
 * Shows one piece of the user's profile data, or that row's error in red in its place. For an
 * editable piece, a tap opens a dialog whose input is set up for the piece's type; confirming
 * writes the typed text into the row's value and then calls its onChange.
 */
package com.ellenia.direto.holders.profile

import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.TextView
import com.ellenia.direto.R
import com.ellenia.direto.adapters.ProfileAdapter
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.utils.InputMask
import com.ellenia.direto.widgets.GenericMaskedInput

/**
 * One piece of the user's data (name, CPF, phone or e-mail). A tap on an editable one opens a
 * dialog; the value typed there goes to the row's onChange.
 */
class UserInfoViewHolder(view: View) : BaseViewHolder<Any?>(view) {

    private val titleView = itemView.findViewById<TextView>(R.id.title)
    private val valueView = itemView.findViewById<TextView>(R.id.subtitle)
    /**
     * The layout's own value colors, taken once when the holder is built. A row bound after an
     * error row uses them to go back from red.
     */
    private val valueColors: ColorStateList = valueView.textColors

    override fun bind(data: Any?) {
        val item = data as ProfileAdapter.ProfileItems
        // A row without userInfo returns before any view is touched, so the recycled view keeps
        // whatever it last showed.
        val userInfo = item.userInfo ?: return

        titleView.setText(labelOf(userInfo.type))
        val error = item.error
        if (error != null) {
            valueView.text = error
            valueView.setTextColor(ContextCompat.getColor(itemView.context, com.ellenia.filetDoChef.R.color.red))
        } else {
            valueView.text = userInfo.value.orEmpty()
            valueView.setTextColor(valueColors)
        }

        if (userInfo.editable) {
            itemView.setOnClickListener { edit(userInfo) }
        } else {
            // Android marks a view clickable whenever a click listener is set, even a null one, so
            // clickability is cleared right after. Clearing the listener matters because the view
            // may be recycled from an editable row whose listener would otherwise still fire.
            itemView.setOnClickListener(null)
            itemView.isClickable = false
        }
    }

    private fun edit(userInfo: ProfileAdapter.UserInfoValues) {
        val context = itemView.context
        val input = GenericMaskedInput(context)
        // Document and phone get numeric and phone keyboards plus a CPF or telephone mask. E-mail
        // and name get text keyboards only, with no mask.
        when (userInfo.type) {
            ProfileAdapter.UserInfoTypes.DOCUMENT -> {
                input.inputType = InputType.TYPE_CLASS_NUMBER
                input.inputMask = InputMask.CPF()
            }
            ProfileAdapter.UserInfoTypes.PHONE -> {
                input.inputType = InputType.TYPE_CLASS_PHONE
                input.inputMask = InputMask.Telephone()
            }
            ProfileAdapter.UserInfoTypes.EMAIL -> input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            ProfileAdapter.UserInfoTypes.NAME -> input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        input.setText(userInfo.value.orEmpty())

        AlertDialog.Builder(context, com.ellenia.filetDoChef.R.style.DeliveryAlertDialog)
                .setTitle(labelOf(userInfo.type))
                .setView(input)
                .setPositiveButton(com.ellenia.filetDoChef.R.string.change) { dialog, _ ->
                    userInfo.value = input.text.toString()
                    // userInfo.value was set before this, so onChange, called after the dialog is
                    // dismissed, sees the text the user confirmed.
                    dialog.dismiss()
                    userInfo.onChange(userInfo)
                }
                .setNegativeButton(com.ellenia.filetDoChef.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Maps each of the four types to its label string resource. The same label serves as the row
     * title and the dialog title.
     */
    private fun labelOf(type: ProfileAdapter.UserInfoTypes): Int = when (type) {
        ProfileAdapter.UserInfoTypes.NAME -> com.ellenia.filetDoChef.R.string.user_info_name
        ProfileAdapter.UserInfoTypes.DOCUMENT -> com.ellenia.filetDoChef.R.string.user_info_document
        ProfileAdapter.UserInfoTypes.PHONE -> com.ellenia.filetDoChef.R.string.user_info_phone
        ProfileAdapter.UserInfoTypes.EMAIL -> com.ellenia.filetDoChef.R.string.user_info_email
    }
}
