/*
 * Keeps a notes text field and an OptionsNotesViewModel in step both ways: changes to the view
 * model's notes LiveData are written into the field, and edits in the field are posted back to
 * notes and copied into the options item and list. A recycled holder is bound again, so onBind
 * first detaches the observer and text watcher from the previous bind before attaching new ones.
 */
package com.ellenia.direto.holders

import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.support.design.widget.TextInputEditText
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.R
import com.ellenia.direto.databinding.OptionsNotesViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.viewmodel.OptionsNotesViewModel
import com.ellenia.direto.viewmodel.data.OptionsData

class OptionsNotesViewHolder(private val binding: OptionsNotesViewHolderBinding) :
    BaseViewHolder<Any?>(binding.root) {
    /**
     * Watcher attached in the latest bind, kept so the next bind can remove it from the field.
     */
    private var notesWatcher: TextWatcher? = null
    /**
     * Removes the forever-observer registered in the latest bind; null when none was registered,
     * as when the view model or its notes is null.
     */
    private var removeNotesObserver: (() -> Unit)? = null

    companion object {
        fun create(parent: ViewGroup): OptionsNotesViewHolder {
            return OptionsNotesViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), com.ellenia.filetDoChef.R.layout.options_notes_view_holder, parent, false)
            )
        }
    }

    override fun onBind(item: Any?) {
        binding.viewModel = item as OptionsNotesViewModel?
        removeNotesObserver?.invoke()
        removeNotesObserver = null

        item.apply {
            binding.viewModel?.notes?.let { notes ->
                val observer = Observer<String?> {
                    itemView.findViewById<TextInputEditText>(R.id.notesText).setText(
                        Editable.Factory.getInstance().newEditable(it ?: "")
                    )
                }
                notes.observeForever(observer)
                removeNotesObserver = { notes.removeObserver(observer) }
            }
        }

        // Each bind replaces the watcher from the previous bind, so a recycled holder runs
        // only one watcher.
        notesWatcher?.let { itemView.findViewById<TextInputEditText>(R.id.notesText).removeTextChangedListener(it) }
        notesWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                item.apply {
                    // Writing notes into the field fires this watcher again; skipping text equal
                    // to the current value keeps that echo from being posted back.
                    if (editable.toString() != binding.viewModel?.notes?.value) {
                        binding.viewModel?.notes?.postValue(editable.toString())
                        // Mirror the note into the item and into the trailing notes entry of the options list
                        with(binding.viewModel) {
                            this?.options?.let { options ->
                                options.itemWithProperties?.item?.note = editable.toString()
                                options.optionsData?.value?.let { list ->
                                    (list[list.size - 1] as? OptionsData.Notes)?.let {
                                        it.text = editable.toString()
                                    }
                                    // Setting the same list again notifies observers of
                                    // optionsData that its Notes entry changed.
                                    options.optionsData?.value = list
                                }
                            }
                        }
                    }
                }
            }
        }
        itemView.findViewById<TextInputEditText>(R.id.notesText).addTextChangedListener(notesWatcher)

        // Losing focus hides the soft keyboard, if an activity is found for the view.
        itemView.findViewById<TextInputEditText>(R.id.notesText).setOnFocusChangeListener { view, hasFocus ->
            if(!hasFocus){
                view.findActivity()?.hideKeyboard(view)
            }
        }

    }

}
