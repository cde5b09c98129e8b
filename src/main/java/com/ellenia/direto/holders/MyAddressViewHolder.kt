/*
 * Shows one saved address in the address list and, on tap, hands it back to the activity that
 * opened the list. ButterKnife binds the title and subtitle views in init, before any bind call.
 * onClick may first store the choice through the presenter's address repository, then sets
 * RESULT_OK with the address and finishes the activity.
 */
package com.ellenia.direto.holders

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ellenia.direto.adapters.MyAddressAdapter
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.fragments.AddressParentFragment
import com.ellenia.direto.fragments.MyAddressesFragment
import com.ellenia.direto.presenters.MyAddressesPresenter
import com.ellenia.direto.utils.Utils

open class MyAddressViewHolder(v: View, private val fragment: MyAddressesFragment) :
    BaseViewHolder<Any?>(v), View.OnClickListener {
    /**
     * Set in bind. onClick reads it with `!!`, which holds because the listener is attached only
     * in bind.
     */
    private var address: MyAddressAdapter.MyAddress? = null

    @BindView(com.ellenia.direto.R.id.title) protected lateinit var mTitle: TextView

    @BindView(com.ellenia.direto.R.id.subtitle) protected lateinit var mSubtitle: TextView

    init {
        ButterKnife.bind(this, v)
    }

    override fun bind(item: Any?) {
        // Throws for any other item type; otherwise it smart-casts `item`.
        item as MyAddressAdapter.MyAddress

        address = item
        mTitle.text = address!!.title
        // An empty subtitle hides the view instead of leaving a blank line.
        if (address!!.subtitle.isEmpty()) {
            mSubtitle.visibility = View.GONE
        } else {
            mSubtitle.visibility = View.VISIBLE
            mSubtitle.text = address!!.subtitle
        }
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val selectedAddress = address!!.address
        ga3.logEvent("address", "saved_select_address")
        val presenter = fragment.presenter as MyAddressesPresenter
        // Only persist the choice when the presenter has no origin set
        if (Utils.isNullOrEmpty(presenter.origin))
            // `mStoreId` must be non-null here. The completion callback does nothing.
            presenter.addressRepositoryLazy.value.saveAddress(selectedAddress, presenter.mStoreId!!) {}
        val result = Intent()
        result.putExtra(AddressParentFragment.resultAddressKey, selectedAddress)
        // `activity!!` throws if the fragment is detached when the click arrives.
        fragment.activity!!.setResult(Activity.RESULT_OK, result)
        fragment.activity!!.finish()
    }
}
