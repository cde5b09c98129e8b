/*
 * Gives the list a row that shows nothing. The holder is built from the dummy_view_holder layout
 * through data binding, and bind ignores its data.
 */
package com.ellenia.direto.holders

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.databinding.DummyViewHolderBinding
import com.ellenia.filetDoChef.R

class DummyViewHolder(private var binding: DummyViewHolderBinding) : BaseViewHolder<Any?>(binding.root) {
    override fun bind(data: Any?) {  }

    companion object {

        fun create(parent: ViewGroup): DummyViewHolder {
            // The layout is inflated with attachToParent false because the RecyclerView adds the
            // row itself.
            val binding = DataBindingUtil.inflate<DummyViewHolderBinding>(
                    LayoutInflater.from(parent.context), R.layout.dummy_view_holder, parent, false)
            return DummyViewHolder(binding)
        }
    }
}
