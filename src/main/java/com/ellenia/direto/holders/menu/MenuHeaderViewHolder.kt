/*
 * Fills the store header of the menu with name, timetable preview and delivery fee, and colors the
 * timetable by open state. A button opens a business-hours dialog that can start a scheduler
 * activity through the hosting StoreFragment. The background and logo images load with Glide, and
 * each load is given a listener from GlideListenerIdlingResource. Tapping the logo opens the photo
 * screen, and the background image's content description is set to the store name.
 */
package com.ellenia.direto.holders.menu

import android.graphics.drawable.Drawable
import android.support.constraint.Group
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.ellenia.direto.R
import com.ellenia.direto.adapters.BusinessHoursAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.isEmptyText
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.fragments.StoreFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.model.ItemRowBase
import com.ellenia.direto.model.MenuHeader
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.GlideListenerIdlingResource
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.RoundCornersImageView
import com.jakewharton.rxbinding.view.clicks
import timber.log.Timber

/**
 * fragment is cast to StoreFragment when the dialog's schedule button is pressed, so any other
 * host type throws ClassCastException at that point.
 */
class MenuHeaderViewHolder(view: View, val fragment: BasePresenterFragment) : BaseViewHolder<ItemRowBase>(view) {

    /**
     * Replaced on every bind and kept in a field for as long as the holder lives.
     */
    private lateinit var backgroundListener: GlideListenerIdlingResource.Listener<Drawable>
    private lateinit var logoListener: GlideListenerIdlingResource.Listener<Drawable>

    override fun bind(item: ItemRowBase?) {
        val context = itemView.context
        item as MenuHeader

        itemView.findViewById<DeliveryTextView>(R.id.store_name).text = item.storeName
        itemView.findViewById<DeliveryTextView>(R.id.store_time_table).text = item.storeTimeTablePreview
        itemView.findViewById<DeliveryTextView>(R.id.delivery_areas_fees_text).text = item.deliveryFeeAndTime

        // A null preview is replaced with an empty String so isEmptyText is always called on a
        // non-null value.
        itemView.findViewById<DeliveryTextView>(R.id.store_time_table).visibility = if (((item.storeTimeTablePreview) ?: String()).isEmptyText()){
            View.GONE
        } else {
            View.VISIBLE
        }

        when {
            // The branches are checked in order. Missing hours or an empty preview only clears the
            // compound drawables. When both are present, isOpenNow picks green text with the
            // visible clock icon; otherwise the icon is hidden and the text is red.
            item.businessHours == null -> {itemView.findViewById<DeliveryTextView>(R.id.store_time_table).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)}
            item.storeTimeTablePreview?.isEmpty() == true -> {itemView.findViewById<DeliveryTextView>(R.id.store_time_table).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)}
            item.isOpenNow -> {
                itemView.findViewById<DeliveryTextView>(R.id.store_time_table).setTextColor(ContextCompat.getColor(context, com.ellenia.filetDoChef.R.color.green))
                itemView.findViewById<ImageView>(R.id.store_time_img).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.store_time_img).setColorFilter(ContextCompat.getColor(context, com.ellenia.filetDoChef.R.color.green))
            }
            else -> {
                itemView.findViewById<ImageView>(R.id.store_time_img).visibility = View.GONE
                itemView.findViewById<DeliveryTextView>(R.id.store_time_table).setTextColor(ContextCompat.getColor(context, com.ellenia.filetDoChef.R.color.red))
            }
        }

        itemView.findViewById<Button>(R.id.store_time_table_button)
                .clicks()
                .subscribe {
                    // The event is logged on every click, including clicks before the hours have
                    // loaded.
                    ga3.logEvent("menu", "view_open_hours")
                    // Before the hours have loaded, a click only writes a debug log with a stack
                    // trace and shows no dialog.
                    if (item.businessHours == null) Timber.d(Throwable(), "Business hours clicked in open until before it even loaded")
                    else {
                        // The view is inflated with no parent because the AlertDialog provides its
                        // container.
                        val view = LayoutInflater.from(context).inflate(com.ellenia.filetDoChef.R.layout.dialog_business_hours, null, false)

                        view.findViewById<RecyclerView>(R.id.storeRecyclerView).layoutManager = LinearLayoutManager(context)
                        view.findViewById<RecyclerView>(R.id.storeRecyclerView).adapter = BusinessHoursAdapter(item.businessHours!!)
                        view.findViewById<Button>(R.id.scheduleButton).setBackgroundTint(AppSettings.default.color)

                        // canSchedule false hides both groups. true with no date shows
                        // scheduleGroup, offering to schedule. true with a date shows
                        // scheduledTimeGroup.
                        if (item.canSchedule){
                            if (item.scheduleDate.isNullOrEmpty()){
                                view.findViewById<Group>(R.id.scheduleGroup).visibility = View.VISIBLE
                                view.findViewById<Group>(R.id.scheduledTimeGroup).visibility = View.GONE
                            } else {
                                view.findViewById<Group>(R.id.scheduleGroup).visibility = View.GONE
                                view.findViewById<Group>(R.id.scheduledTimeGroup).visibility = View.VISIBLE
                            }
                        } else {
                            view.findViewById<Group>(R.id.scheduleGroup).visibility = View.GONE
                            view.findViewById<Group>(R.id.scheduledTimeGroup).visibility = View.GONE
                        }

                        // This text is set even when its group is hidden; a null scheduleDate is
                        // passed to the format as-is.
                        view.findViewById<TextView>(R.id.textScheduleHour).text = context.getString(com.ellenia.filetDoChef.R.string.order_scheduled_for, item.scheduleDate)

                        val dialog = AlertDialog.Builder(context, com.ellenia.filetDoChef.R.style.DeliveryAlertDialog)
                                .setTitle(context.getString(com.ellenia.filetDoChef.R.string.business_hour_title))
                                .setView(view)
                                .setCancelable(true)
                                .show()

                        // The listener is attached after show() so it can reference the dialog and
                        // dismiss it.
                        view.findViewById<Button>(R.id.scheduleButton).setOnClickListener {
                            // This local shadows the constructor property; the scheduler result
                            // returns to this fragment under request code 104.
                            val fragment = fragment as StoreFragment
                            val context = fragment.context
                            // With no configured store, an empty string is passed as the store
                            // argument.
                            fragment.startActivityForResult(IntentsFactory.schedulerIntent(context, AppSettings.default.store ?: ""), 104)
                            dialog.dismiss()
                        }
                    }
                }

        // Each image load gets a fresh listener that replaces the previous one in the field.
        backgroundListener = GlideListenerIdlingResource.newListener()
        // centerCrop fills the view, and the placeholder color shows until the image arrives.
        var options = RequestOptions().centerCrop().placeholder(com.ellenia.filetDoChef.R.color.image_placeholder)
        Glide.with(context)
                .load(DeliveryImageUrl(item.backgroundImageUrl))
                .apply(options)
                .listener(backgroundListener as RequestListener<Drawable>)
                .into(itemView.findViewById<ImageView>(R.id.background_image))

        logoListener = GlideListenerIdlingResource.newListener()
        options = RequestOptions().centerCrop().placeholder(com.ellenia.filetDoChef.R.color.gray)
        Glide.with(context)
                .load(DeliveryImageUrl(item.logoImageUrl))
                .apply(options)
                .listener(logoListener as RequestListener<Drawable>)
                .into(itemView.findViewById<RoundCornersImageView>(R.id.logo_image))

        //Event clicking on the store logo
        if (!item.logoImageUrl.isNullOrEmpty()) {
            // The click opens the photo screen only when a logo URL exists; the !! holds because
            // of the check above.
            itemView.findViewById<RoundCornersImageView>(R.id.logo_image).setOnClickListener {
                context.startActivity(IntentsFactory.photoIntent(context, item.logoImageUrl!!))
            }
        }


        // The description is assigned during a global layout pass, giving accessibility services
        // the store name for the background image.
        itemView.findViewById<ImageView>(R.id.background_image).viewTreeObserver.addOnGlobalLayoutListener {
            itemView.findViewById<ImageView>(R.id.background_image).contentDescription = item.storeName
        }




    }

}
