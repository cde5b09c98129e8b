/*
 * Loads a remote image into an ImageView through Glide, and hides the view when there is no URL.
 */
package com.ellenia.direto.extensions

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.filetDoChef.R

fun ImageView.loadImageUrl(url: String?) {
    if (url.isNullOrEmpty()) {
        this.visibility = View.GONE
        return
    }

    // The placeholder colour shows until the image arrives, and centerCrop fills the view.
    val options = RequestOptions()
        .placeholder(R.color.image_placeholder)
        .centerCrop()

    Glide.with(this.context)
        .load(DeliveryImageUrl(url))
        .apply(options)
        .into(this)
}
