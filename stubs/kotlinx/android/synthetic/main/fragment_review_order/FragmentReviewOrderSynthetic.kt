// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_review_order:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_review_order

import android.support.v4.app.Fragment
import android.support.constraint.ConstraintLayout
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.TextInputEditText
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.ObservableScrollView
import com.ellenia.direto.widgets.UpsellWidget
import com.ellenia.filetDoChef.R

/**
 * After onDestroyView, and before onCreateView returns, the view is null, so each getter here
 * throws at view!!. The plugin's getter gives null at that point, and it clears its per-fragment
 * view cache in onDestroyView.
 */
val Fragment.coordinatorLayout: CoordinatorLayout
    get() = view!!.findViewById(R.id.coordinatorLayout)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.scrollView: ObservableScrollView
    get() = view!!.findViewById(R.id.scrollView)

val Fragment.scroll_container: LinearLayout
    get() = view!!.findViewById(R.id.scroll_container)

val Fragment.user_name_container: LinearLayout
    get() = view!!.findViewById(R.id.user_name_container)

val Fragment.user_name: TextView
    get() = view!!.findViewById(R.id.user_name)

val Fragment.change_user_name_button: Button
    get() = view!!.findViewById(R.id.change_user_name_button)

val Fragment.address: TextView
    get() = view!!.findViewById(R.id.address)

val Fragment.change_address_button: Button
    get() = view!!.findViewById(R.id.change_address_button)

val Fragment.time_estimate: TextView
    get() = view!!.findViewById(R.id.time_estimate)

val Fragment.order_schedule_card: LinearLayout
    get() = view!!.findViewById(R.id.order_schedule_card)

val Fragment.schedule: TextView
    get() = view!!.findViewById(R.id.schedule)

val Fragment.change_schedule_button: Button
    get() = view!!.findViewById(R.id.change_schedule_button)

val Fragment.hidden_schedule_order_container: TextView
    get() = view!!.findViewById(R.id.hidden_schedule_order_container)

val Fragment.change_order_info_button: Button
    get() = view!!.findViewById(R.id.change_order_info_button)

val Fragment.upsell_widget: UpsellWidget
    get() = view!!.findViewById(R.id.upsell_widget)

val Fragment.order_notes: TextInputEditText
    get() = view!!.findViewById(R.id.order_notes)

val Fragment.invoice_document_container: LinearLayout
    get() = view!!.findViewById(R.id.invoice_document_container)

val Fragment.invoice_document: EditText
    get() = view!!.findViewById(R.id.invoice_document)

val Fragment.voucher_button_container: LinearLayout
    get() = view!!.findViewById(R.id.voucher_button_container)

val Fragment.voucher_button: Button
    get() = view!!.findViewById(R.id.voucher_button)

val Fragment.voucher_radio_button: RadioButton
    get() = view!!.findViewById(R.id.voucher_radio_button)

val Fragment.voucher_discount_container: RelativeLayout
    get() = view!!.findViewById(R.id.voucher_discount_container)

val Fragment.voucher_radio: RadioButton
    get() = view!!.findViewById(R.id.voucher_radio)

val Fragment.voucher_discount: DeliveryTextView
    get() = view!!.findViewById(R.id.voucher_discount)

val Fragment.voucher_restrictions: TextView
    get() = view!!.findViewById(R.id.voucher_restrictions)

val Fragment.loyalty_button: LinearLayout
    get() = view!!.findViewById(R.id.loyalty_button)

val Fragment.loyalty_description: TextView
    get() = view!!.findViewById(R.id.loyalty_description)

val Fragment.loyalty_progressive_description: TextView
    get() = view!!.findViewById(R.id.loyalty_progressive_description)

val Fragment.loyalty_applied_container: LinearLayout
    get() = view!!.findViewById(R.id.loyalty_applied_container)

val Fragment.loyalty_radio: RadioButton
    get() = view!!.findViewById(R.id.loyalty_radio)

val Fragment.loyalty_prize: DeliveryTextView
    get() = view!!.findViewById(R.id.loyalty_prize)

val Fragment.member_get_member_button: LinearLayout
    get() = view!!.findViewById(R.id.member_get_member_button)

val Fragment.member_get_member_description: TextView
    get() = view!!.findViewById(R.id.member_get_member_description)

val Fragment.member_get_member_discount_container: RelativeLayout
    get() = view!!.findViewById(R.id.member_get_member_discount_container)

val Fragment.mgm_radio: RadioButton
    get() = view!!.findViewById(R.id.mgm_radio)

val Fragment.member_get_member_discount: DeliveryTextView
    get() = view!!.findViewById(R.id.member_get_member_discount)

val Fragment.free_delivery_progress_card: LinearLayout
    get() = view!!.findViewById(R.id.free_delivery_progress_card)

val Fragment.check_outline: ImageView
    get() = view!!.findViewById(R.id.check_outline)

val Fragment.free_delivery_progress: TextView
    get() = view!!.findViewById(R.id.free_delivery_progress)

val Fragment.free_delivery_progressbar: ProgressBar
    get() = view!!.findViewById(R.id.free_delivery_progressbar)

val Fragment.free_delivery_minimum_value: TextView
    get() = view!!.findViewById(R.id.free_delivery_minimum_value)

val Fragment.free_delivery_value: TextView
    get() = view!!.findViewById(R.id.free_delivery_value)

val Fragment.subtotal: TextView
    get() = view!!.findViewById(R.id.subtotal)

val Fragment.deliveryFee: LinearLayout
    get() = view!!.findViewById(R.id.deliveryFee)

val Fragment.delivery_fee_label: TextView
    get() = view!!.findViewById(R.id.delivery_fee_label)

val Fragment.delivery_fee_notes: TextView
    get() = view!!.findViewById(R.id.delivery_fee_notes)

/**
 * Nothing is cached, so each read walks the view tree again. Code that reads total three times
 * makes three findViewById searches here, where the plugin makes one and reuses the cached view.
 */
val Fragment.total: TextView
    get() = view!!.findViewById(R.id.total)

val Fragment.empty_cart_icon: ImageView
    get() = view!!.findViewById(R.id.empty_cart_icon)

val Fragment.empty_view_button: Button
    get() = view!!.findViewById(R.id.empty_view_button)

val Fragment.cart_loading: ProgressBar
    get() = view!!.findViewById(R.id.cart_loading)

val Fragment.finishButton: ConstraintLayout
    get() = view!!.findViewById(R.id.finishButton)

val Fragment.finishButtonLabel: TextView
    get() = view!!.findViewById(R.id.finishButtonLabel)

val Fragment.finishButtonTotal: TextView
    get() = view!!.findViewById(R.id.finishButtonTotal)
