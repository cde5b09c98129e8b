/*
 * Reuses the order screen with no list padding and the back button hidden, and shows a close icon
 * in the toolbar.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.ellenia.filetDoChef.R

import kotlinx.android.synthetic.main.order_fragment.*

class OrderSingleFragment : OrderFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderRecyclerView.setPadding(0, 0, 0, 0)

        btn_back.visibility = View.GONE
        context?.let {
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
                    ContextCompat.getDrawable(it, R.drawable.ic_close_white_24px))

            // Toolbar navigation runs the activity's back handling and is only set when a context
            // is available.
            toolbar.setNavigationOnClickListener { (activity as AppCompatActivity).onBackPressed() }
        }
    }
}
