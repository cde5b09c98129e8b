package com.ellenia.direto.fragments

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import com.ellenia.direto.R

class SetupToolbarAction(private val fragment: StoreFragment) : () -> Unit {
    override fun invoke() {
        // The toolbar must be set as the action bar before the action bar can be shown.
        fragment.appCompatActivity.setSupportActionBar(fragment.requireView().findViewById<Toolbar>(R.id.toolbar))
        fragment.appCompatActivity.supportActionBar?.show()
        fragment.setBottomNavigationShown(true)
        // A zero scroll makes the listener redraw its state for the current position.
        fragment.scrollListener?.onScrolled(fragment.requireView().findViewById<RecyclerView>(R.id.menuRecyclerView), 0, 0)
    }
}
