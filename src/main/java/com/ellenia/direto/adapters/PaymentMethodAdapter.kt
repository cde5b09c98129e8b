/*
 * Shows payment methods in a RecyclerView, with an optional loading row at the top. mMethods is
 * the single backing list, and rows map to it by index. showLoading and hideLoading insert or
 * remove a PaymentLoading at index 0. setMethods drops the loader, then appends one PaymentItem
 * wrapper per PaymentMethod, and selectPaymentMethod flips selection flags by id. Each change is
 * made to mMethods at once, while the matching notify call is handed to postUpdate. Row type comes
 * from each item's getType, which returns 0 for payments and 1 for loading.
 */
package com.ellenia.direto.adapters

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.GenericLoadingViewHolder
import com.ellenia.direto.holders.PaymentMethodViewHolder
import com.ellenia.direto.model.PaymentMethod
import com.ellenia.filetDoChef.R

class PaymentMethodAdapter(
        private val presenterFragment: BasePresenterFragment,
        private var recyclerView: RecyclerView?
) : DeliveryAdapter() {

    /**
     * Rows in display order; showLoading and hideLoading keep the loader, when present, at index
     * 0.
     */
    @JvmField
    val mMethods = ArrayList<PaymentMethodItem>()

    /**
     * Copied into each PaymentItem as setMethods creates it; changing it later leaves existing
     * items unchanged.
     */
    @JvmField
    var color = Color.BLACK

    /**
     * Passed to each PaymentMethodViewHolder when it is created; holders already built keep the
     * value they got.
     */
    @JvmField
    var scale = 0.0

    override fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 0 gets the loading holder.
        return if (viewType == VIEW_TYPE_PAYMENT_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
            PaymentMethodViewHolder(view, presenterFragment, scale)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)
            GenericLoadingViewHolder<PaymentMethodItem>(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<PaymentMethodItem>
        viewHolder.onBind(mMethods[position])
    }

    fun selectPaymentMethod(id: Long?) {
        mMethods.forEachIndexed { index, paymentMethod ->
            if (paymentMethod is PaymentItem) {
                // The Long id is compared as text: 42 matches "42". A null id becomes "null", so
                // then every selected item is cleared.
                if (paymentMethod.id == id.toString()) {
                    // Only changed rows are notified, so repeating a call for the item already
                    // selected redraws nothing.
                    if (!paymentMethod.isSelected()) {
                        paymentMethod.setSelected(true)
                        postUpdate {
                            notifyItemChanged(index)
                        }
                    }
                } else if (paymentMethod.isSelected()) {
                    paymentMethod.setSelected(false)
                    postUpdate {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = mMethods[position].getType()

    override fun getItemCount() = mMethods.size

    fun setMethods(paymentMethods: List<PaymentMethod>) {
        hideLoading()
        // Read after hideLoading so the range starts after the removed loader: three items plus a
        // loader leaves three, and new rows are inserted from position 3.
        val initialPosition = mMethods.size
        mMethods.addAll(paymentMethods.map {
            PaymentItem().apply {
                id = it.id
                title = it.title
                subtitle = it.subtitle
                // Each PaymentMethod must carry a non-null enabled value, or this throws.
                enabled = it.enabled!!
                paymentMethod = it
                color = this@PaymentMethodAdapter.color
            }
        })
        postUpdate {
            notifyItemRangeInserted(initialPosition, paymentMethods.size)
        }
    }

    fun showLoading() {
        // Checking the top row keeps repeated calls from stacking more than one loader.
        if (mMethods.isEmpty() || mMethods[0].getType() != VIEW_TYPE_PAYMENT_LOADING) {
            mMethods.add(0, PaymentLoading())
            postUpdate {
                notifyItemInserted(0)
            }
        }
    }

    fun hideLoading() {
        if (mMethods.isNotEmpty() && mMethods[0].getType() == VIEW_TYPE_PAYMENT_LOADING) {
            mMethods.removeAt(0)
            postUpdate {
                notifyItemRemoved(0)
            }
        }
    }

    interface PaymentMethodItem {
        fun getType(): Int
    }

    class PaymentItem : PaymentMethodItem {
        @JvmField
        var id: String? = null
        @JvmField
        var title: String? = null
        @JvmField
        var subtitle: String? = null
        @JvmField
        var enabled: Boolean = false
        @JvmField
        var color: Int = 0
        internal var paymentMethod: PaymentMethod? = null
        private var selected = false

        fun setSelected(selected: Boolean) {
            this.selected = selected
            // Keeps the wrapped PaymentMethod's flag in step with this one; paymentMethod must
            // already be set, as setMethods does.
            paymentMethod!!.selected = selected
        }

        fun isSelected(): Boolean {
            // A true flag on the PaymentMethod is copied into the local flag. A local true is not
            // cleared here when that flag is false, so only setSelected(false) clears it.
            if (paymentMethod!!.selected) {
                selected = true
            }
            return selected
        }

        /**
         * Must equal VIEW_TYPE_PAYMENT_ITEM, which onCreateViewHolder and the loading checks
         * compare against.
         */
        override fun getType() = 0
    }

    class PaymentLoading : PaymentMethodItem {

        override fun getType() = 1
    }

    companion object {
        private const val VIEW_TYPE_PAYMENT_ITEM = 0
        private const val VIEW_TYPE_PAYMENT_LOADING = 1
    }
}
