// Stands in for the Kotlin Android Extensions synthetic properties of layout order_fragment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.order_fragment

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

/**
 * Without a view these throw, unlike the plugin.
 */
val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.orderRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.orderRecyclerView)

val Fragment.btn_back: RoundCornersButton
    get() = view!!.findViewById(R.id.btn_back)
