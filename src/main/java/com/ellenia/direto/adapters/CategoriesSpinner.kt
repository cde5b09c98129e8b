/*
 * Supplies plain string labels to a spinner, one row per item, with each item id equal to its
 * position.
 */
package com.ellenia.direto.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.filetDoChef.R

/**
 * Category spinner adapter
 */
class CategoriesSpinner (private val items: List<String>): BaseAdapter(){

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getCount(): Int {
        return items.count()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Every call inflates a new view from the application context with no parent and ignores
        // convertView, so no view is reused.
        var view = LayoutInflater.from(DeliveryApplication.getInstance().baseContext!!).inflate(R.layout.category_spinner_adapter_item, null)
        val label = view.findViewById<TextView>(com.ellenia.direto.R.id.title)
        label.text = items[position]
        return view
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
