// Stands in for the Kotlin Android Extensions synthetic properties of layout main_address_fragment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.main_address_fragment

import android.support.constraint.Group
import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

/**
 * These throw without a view; the plugin's give null.
 */
val Fragment.imageView: ImageView
    get() = view!!.findViewById(R.id.imageView)

val Fragment.labelEmpty: TextView
    get() = view!!.findViewById(R.id.labelEmpty)

val Fragment.buttonDelivery: RoundCornersButton
    get() = view!!.findViewById(R.id.buttonDelivery)

val Fragment.buttonTakeout: RoundCornersButton
    get() = view!!.findViewById(R.id.buttonTakeout)

val Fragment.contentGroup: Group
    get() = view!!.findViewById(R.id.contentGroup)

val Fragment.loadingGroup: Group
    get() = view!!.findViewById(R.id.loadingGroup)

val Fragment.emptyViewGroup: Group
    get() = view!!.findViewById(R.id.emptyViewGroup)
