/*
 * Binds a row holding a user message to a data-bound layout. The companion create inflates the
 * layout and wraps its binding. bind copies the message's title and body into a view model and
 * hands that view model to the binding. It also sends close-button clicks to the view model and
 * tints the info icon with the app's configured color.
 */
package com.ellenia.direto.holders

import android.databinding.DataBindingUtil
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.ellenia.direto.R
import com.ellenia.direto.databinding.UserMessageViewHolderBinding
import com.ellenia.direto.model.ItemRowBase
import com.ellenia.direto.model.MenuUserMessage
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.UserMessageViewModel
import com.jakewharton.rxbinding.view.clicks

class UserMessageViewHolder(private val binding: UserMessageViewHolderBinding)
    : BaseViewHolder<ItemRowBase>(binding.root) {
    companion object {
        fun create(container: ViewGroup): BaseViewHolder<ItemRowBase> {
            val inflater = LayoutInflater.from(container.context)
            val binding = DataBindingUtil.inflate<UserMessageViewHolderBinding>(inflater, com.ellenia.filetDoChef.R.layout.user_message_view_holder,
                    container, false)
            return UserMessageViewHolder(binding)
        }
    }

    /**
     * One view model per holder, built on first access and reused, so each bind overwrites the
     * values left by the previous row.
     */
    private val viewModel by lazy { UserMessageViewModel() }

    override fun bind(item: ItemRowBase?) {
        // A null item passes through as null, leaving actions, title and body null; a non-null
        // item of another type throws ClassCastException.
        val message = item as MenuUserMessage?
        viewModel.actions = message?.userMessage
        viewModel.messageTitle.value = message?.userMessage?.title
        viewModel.messageBody.value = message?.userMessage?.body
        // The binding receives the view model after its fields are filled, so the layout reads the
        // current row's values.
        binding.setViewModel(viewModel)
        itemView.findViewById<ImageView>(R.id.closeButton)
                .clicks()
                .subscribe { viewModel.onCloseClicked() }

        // Wrapping through DrawableCompat lets setTint apply on older platform versions before the
        // icon is set on the ImageView.
        val icon = DrawableCompat.wrap(itemView.resources.getDrawable(com.ellenia.filetDoChef.R.drawable.ic_outline_info_24px))
        DrawableCompat.setTint(icon, AppSettings.default.color)
        itemView.findViewById<ImageView>(R.id.icon)
                .setImageDrawable(icon)
    }
}
