/*
 * Shows a search result as a category header. For a SearchCategoryRow it hides the item container
 * and reuses the text view to show the category name in bold at the category_size dimension. A
 * click passes that category to the fragment's onAddressAction. Any other row type is left
 * untouched by bind.
 */
package com.ellenia.direto.holders

import android.graphics.Typeface
import android.support.constraint.ConstraintLayout
import android.util.TypedValue
import android.view.View
import com.ellenia.direto.R
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.model.ItemRowBase
import com.ellenia.direto.model.SearchCategoryRow
import com.ellenia.direto.widgets.DeliveryTextView

class CategoryHolder(view: View, private val fragment: SearchMenuFragment) : BaseViewHolder<Any?>(view) {
    override fun bind(data: Any?) {

        val row = data as ItemRowBase?

        if (row is SearchCategoryRow)
        {
            itemView.findViewById<ConstraintLayout>(R.id.item_container).visibility = View.GONE

            itemView.findViewById<DeliveryTextView>(R.id.text_unavailable_at_the_moment).visibility = View.VISIBLE

            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            itemView.findViewById<DeliveryTextView>(R.id.text_unavailable_at_the_moment).setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.resources.getDimension(com.ellenia.filetDoChef.R.dimen.category_size))
            itemView.findViewById<DeliveryTextView>(R.id.text_unavailable_at_the_moment).setTypeface(
                    null ,Typeface.BOLD )
            itemView.findViewById<DeliveryTextView>(R.id.text_unavailable_at_the_moment).text = row.category.name



            // A new listener replaces the old one on each bind, so a click always reports this
            // row's category.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    fragment.onAddressAction.onCategoryClick(row.category)
                }

            })
        }
    }
}
