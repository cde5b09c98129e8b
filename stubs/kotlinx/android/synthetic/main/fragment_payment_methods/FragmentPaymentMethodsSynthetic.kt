// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_payment_methods:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_payment_methods

import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.widget.RelativeLayout
import com.ellenia.direto.widgets.DeliveryRecyclerView
import com.ellenia.filetDoChef.R

/**
 * No view throws here, whereas the plugin gave null.
 */
val Fragment.recyclerView: DeliveryRecyclerView
    get() = view!!.findViewById(R.id.recyclerView)

val Fragment.changeContainer: RelativeLayout
    get() = view!!.findViewById(R.id.changeContainer)

val Fragment.finishButton: ConstraintLayout
    get() = view!!.findViewById(R.id.finishButton)
