/*
 * Shows a bottom sheet of three radio buttons for choosing how one key is sorted, and only fills
 * it in when its parent is an OptionsFragment. onCreateDialog inflates the layout, tints the
 * buttons with the app colour, checks the button that matches the parent's stored flag for
 * sortKey, and routes clicks to onSortOptionSelected. That method hands the chosen flag to the
 * parent's applySort and then closes the sheet after a short delay.
 */
package com.ellenia.direto.fragments

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.View

import com.ellenia.direto.extensions.setButtonTint
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import kotlinx.android.synthetic.main.sort_property_fragment.view.*

import java.util.Timer
import java.util.TimerTask

class SortPropertyFragment:  BottomSheetDialogFragment() {

    /**
     * Key used both to read the parent's sortFlags and in applySort; if no flag is stored under
     * it, no button starts checked.
     */
    var sortKey: String? = null

    /**
     * Daemon timer shared by every selection made in this fragment.
     */
    private var dismissTimer =  Timer("schedule", true)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {

        val contentView = View.inflate(context, R.layout.sort_property_fragment, null)
        // With any other parent the content view is never set and no listeners are attached.
        parentFragment.let { fragment ->
            if(fragment is OptionsFragment<*, *>) {
                setContentView(contentView)
                contentView.rbSortName.setButtonTint(AppSettings.default.color)
                contentView.rbSortPrice.setButtonTint(AppSettings.default.color)
                contentView.rbSortDefault.setButtonTint(AppSettings.default.color)

                val flag = fragment.sortFlags[sortKey]
                flag?.let {
                    when (it) {
                        OptionsFragment.SortFlag.Name -> contentView.sortButton.check(R.id.rbSortName)
                        OptionsFragment.SortFlag.Price -> contentView.sortButton.check(R.id.rbSortPrice)
                        OptionsFragment.SortFlag.Default -> contentView.sortButton.check(R.id.rbSortDefault)
                    }
                }

                contentView.rbSortName.setOnClickListener { onSortOptionSelected(it) }
                contentView.rbSortPrice.setOnClickListener { onSortOptionSelected(it) }
                contentView.rbSortDefault.setOnClickListener { onSortOptionSelected(it) }
            }
        }
    }

    fun onSortOptionSelected(view: View) {
        when(view.id) {
            // These casts only succeed because listeners are attached just when the parent is an
            // OptionsFragment.
            R.id.rbSortDefault -> (parentFragment as OptionsFragment<*, *>).applySort(sortKey, OptionsFragment.SortFlag.Default)
            R.id.rbSortName -> (parentFragment as OptionsFragment<*, *>).applySort(sortKey, OptionsFragment.SortFlag.Name)
            R.id.rbSortPrice -> (parentFragment as OptionsFragment<*, *>).applySort(sortKey, OptionsFragment.SortFlag.Price)
        }

        // Runs on the timer's own thread after 500 ms, so the new choice stays visible briefly;
        // each tap schedules another dismiss.
        dismissTimer.schedule(object : TimerTask() {
            override fun run() {
                dialog?.dismiss()
            }
        },500)
    }
}
