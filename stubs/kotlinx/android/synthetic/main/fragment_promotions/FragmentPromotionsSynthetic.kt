// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_promotions:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_promotions

import android.support.constraint.Group
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.ellenia.direto.widgets.DeliveryTextView
import com.ellenia.direto.widgets.DoubleProgressBar
import com.ellenia.filetDoChef.R

/**
 * The plugin caches views per fragment and gives null without a view. These getters search on
 * every access and throw when the view is null.
 */
val Fragment.container: CoordinatorLayout
    get() = view!!.findViewById(R.id.container)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.loyalty_progressbar: DoubleProgressBar
    get() = view!!.findViewById(R.id.loyalty_progressbar)

val Fragment.prizes_to_redeem: DeliveryTextView
    get() = view!!.findViewById(R.id.prizes_to_redeem)

val Fragment.loyalty_prizes: TextView
    get() = view!!.findViewById(R.id.loyalty_prizes)

val Fragment.code: DeliveryTextView
    get() = view!!.findViewById(R.id.code)

val Fragment.send_code_button: Button
    get() = view!!.findViewById(R.id.send_code_button)

val Fragment.loading: ProgressBar
    get() = view!!.findViewById(R.id.loading)

val Fragment.loyalty_group: Group
    get() = view!!.findViewById(R.id.loyalty_group)

val Fragment.divider_group: Group
    get() = view!!.findViewById(R.id.divider_group)

val Fragment.member_get_member_group: Group
    get() = view!!.findViewById(R.id.member_get_member_group)

val Fragment.empty_view_group: Group
    get() = view!!.findViewById(R.id.empty_view_group)
