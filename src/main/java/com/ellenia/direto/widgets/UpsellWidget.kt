/*
 * Shows suggested items as a title stacked over a horizontally scrolling RecyclerView. The caller
 * attaches an Adapter to recyclerView and passes it a lambda that receives each tapped item. The
 * adapter builds every card in code and binds the item's name, formatted price and image, which
 * Glide loads. All sizes go through the companion's dp helper, so they scale with screen density.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.model.entity.Item
import com.ellenia.filetDoChef.R

/**
 * The cart's "order it too" strip: a title over a horizontal list of suggested items.
 */
class UpsellWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Public so the owner can attach an UpsellWidget.Adapter. The widget itself sets only the
     * layout manager and padding.
     */
    val recyclerView: RecyclerView = RecyclerView(context)

    init {
        orientation = VERTICAL
        // 16dp in pixels. The title uses it whole on three sides, and the list uses half of it at
        // each end.
        val padding = dp(context, 16)

        addView(DeliveryTextView(context).apply {
            setText(R.string.upsell_title)
            setPadding(padding, padding, padding, 0)
        })

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Half padding plus clipToPadding off lets cards scroll under the edge padding instead of
        // being cut at it. With each card's own 8dp padding, the first card's content starts 8dp +
        // 8dp = 16dp in, in line with the title.
        recyclerView.setPadding(padding / 2, 0, padding / 2, 0)
        recyclerView.clipToPadding = false
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Holds the suggestion list and reports taps through onItemListener. The list is empty until
     * setItems is called.
     */
    class Adapter(private val onItemListener: (Item) -> Unit) : RecyclerView.Adapter<Adapter.Holder>() {

        /**
         * Empty at first, so getItemCount is 0 and the strip shows no cards before setItems.
         */
        private var items: List<Item> = emptyList()

        /**
         * Replaces the whole list and rebinds every row. The list is kept as given, not copied, so
         * later changes to it appear only at the next notify.
         */
        fun setItems(items: List<Item>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            val size = dp(context, 96)
            val row = LinearLayout(context).apply {
                orientation = VERTICAL
                val padding = dp(context, 8)
                setPadding(padding, padding, padding, padding)
                // The card is as wide as the image plus both paddings: 96dp + 2 × 8dp = 112dp. A
                // long name therefore wraps under the image instead of widening the card.
                layoutParams = RecyclerView.LayoutParams(size + 2 * padding, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val image = RoundCornersImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            row.addView(image, LayoutParams(size, size))
            // Names are capped at two lines.
            val name = DeliveryTextView(context).apply { maxLines = 2 }
            row.addView(name)
            val price = DeliveryTextView(context)
            row.addView(price)
            return Holder(row, image, name, price)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.name.text = item.name
            holder.price.text = item.formattedPrice
            // The image URL goes through DeliveryImageUrl before loading. Loading into the same
            // view on a rebind replaces that view's earlier request.
            Glide.with(holder.itemView.context)
                    .load(DeliveryImageUrl(item.imageUrl))
                    .into(holder.image)
            // A new listener is set at each bind and captures this position's item, so a recycled
            // row reports the item it now shows.
            holder.itemView.setOnClickListener { onItemListener(item) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(view: View, val image: ImageView, val name: TextView, val price: TextView) : RecyclerView.ViewHolder(view)
    }

    companion object {
        /**
         * toInt() drops the fraction. For example, 16dp at density 1.5 gives 24px, and 1dp at
         * density 0.75 gives 0.
         */
        private fun dp(context: Context, value: Int): Int =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
    }
}
