// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_on_or_off_payment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_on_or_off_payment

import android.support.constraint.Group
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.CardView
import android.support.v7.widget.Toolbar
import android.widget.Button
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

/**
 * Throws with no view and never caches, whereas the plugin gave null.
 */
val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.cardPreview: CardView
    get() = view!!.findViewById(R.id.cardPreview)

val Fragment.cards_viewpager: ViewPager
    get() = view!!.findViewById(R.id.cards_viewpager)

val Fragment.insert_card_details_btn: RoundCornersButton
    get() = view!!.findViewById(R.id.insert_card_details_btn)

val Fragment.add_card_btn: Button
    get() = view!!.findViewById(R.id.add_card_btn)

val Fragment.pay_offline_btn: Button
    get() = view!!.findViewById(R.id.pay_offline_btn)

val Fragment.loading_group: Group
    get() = view!!.findViewById(R.id.loading_group)
