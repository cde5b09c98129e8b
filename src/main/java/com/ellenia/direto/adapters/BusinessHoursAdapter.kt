/*
 * Renders one row per BusinessHour from a fixed list, showing a highlighted background for the
 * entry open now, the short weekday, and one or two shift texts. Views are recycled, so a bind has
 * to overwrite each view it relies on. Shifts are read by index, so the list needs a first entry,
 * and a second one whenever hasSecondShift is true.
 */
package com.ellenia.direto.adapters

import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ellenia.direto.holders.BusinessHourViewHolder
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.filetDoChef.R

/**
 * Adapter to business hours
 */
class BusinessHoursAdapter(private val hours: List<BusinessHour>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.business_hour_item, parent, false)
        return BusinessHourViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder as BusinessHourViewHolder
        val item = hours[position]

        val itemView = row.itemView
        val ctx = itemView.context

        // isOpenNow must be non-null or the bind throws. Otherwise the background is cleared, so a
        // recycled row that was highlighted does not keep its colour.
        if (item.isOpenNow!!) {
            itemView.setBackgroundDrawable(AppCompatResources.getDrawable(ctx, R.color.default_background_color))
        }else{
            itemView.setBackgroundDrawable(null)
        }

        val weekday = itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.weekday)
        weekday.text = item.shortWeekday

        // A shift whose start equals its end, for example 00:00 to 00:00, is shown as full time
        // instead of as a range.
        if (item.shifts[0].start == item.shifts[0].end) {
            val firstShift = itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.firstShift)
            firstShift.text = ctx.getString(R.string.business_hour_full_time)
        } else {
            val firstShift = itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.firstShift)
            firstShift.text = ctx.getString(R.string.business_hour_shift, item.shifts[0].start, item.shifts[0].end)
        }

        // A null flag writes nothing to the second shift view. True formats the second shift the
        // same way as the first, and false blanks the text.
        if (item.hasSecondShift != null) {
            if(item.hasSecondShift == true){
                val secondShift = itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.secondShift)

                if (item.shifts[1].start == item.shifts[1].end) {
                    secondShift.text = ctx.getString(R.string.business_hour_full_time)
                } else {
                    secondShift.text = ctx.getString(R.string.business_hour_shift, item.shifts[1].start, item.shifts[1].end)
                }
            }else{
                val secondShift = itemView.findViewById<DeliveryTextView>(com.ellenia.direto.R.id.secondShift)
                secondShift.text = ""
            }
        }
    }

    override fun getItemCount(): Int {
        return hours.size
    }
}
