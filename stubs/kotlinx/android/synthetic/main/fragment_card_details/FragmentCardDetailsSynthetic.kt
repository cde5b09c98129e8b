// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_card_details:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_card_details

import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.ellenia.filetDoChef.R

/**
 * The plugin's Fragment getters cache each found view and give null when there is no view. These
 * getters search again on every access and throw at view!! instead.
 */
val Fragment.constraint_layout: ConstraintLayout
    get() = view!!.findViewById(R.id.constraint_layout)

val Fragment.cardPreview: CardView
    get() = view!!.findViewById(R.id.cardPreview)

val Fragment.viewpager: ViewPager
    get() = view!!.findViewById(R.id.viewpager)

val Fragment.btn_photo: ImageButton
    get() = view!!.findViewById(R.id.btn_photo)

val Fragment.left_button: Button
    get() = view!!.findViewById(R.id.left_button)

val Fragment.right_button: FloatingActionButton
    get() = view!!.findViewById(R.id.right_button)

val Fragment.save_card_checkbox: CheckBox
    get() = view!!.findViewById(R.id.save_card_checkbox)

val Fragment.billing_address_checkbox: CheckBox
    get() = view!!.findViewById(R.id.billing_address_checkbox)

val Fragment.btn_save: Button
    get() = view!!.findViewById(R.id.btn_save)

val Fragment.finishOrder: LinearLayout
    get() = view!!.findViewById(R.id.finishOrder)

val Fragment.chevronIcon: ImageView
    get() = view!!.findViewById(R.id.chevronIcon)

val Fragment.orderDetails: LinearLayout
    get() = view!!.findViewById(R.id.orderDetails)

val Fragment.finishOrderBtn: Button
    get() = view!!.findViewById(R.id.finishOrderBtn)

val Fragment.finish_order_group: Group
    get() = view!!.findViewById(R.id.finish_order_group)

val Fragment.phony_form: LinearLayout
    get() = view!!.findViewById(R.id.phony_form)
