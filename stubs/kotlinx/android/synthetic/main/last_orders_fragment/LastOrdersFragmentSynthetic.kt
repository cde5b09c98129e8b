// Stands in for the Kotlin Android Extensions synthetic properties of layout last_orders_fragment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.last_orders_fragment

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.ImageView
import com.ellenia.filetDoChef.R

/**
 * Without a view these throw, unlike the plugin.
 */
val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.lastOrdersRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.lastOrdersRecyclerView)

val Fragment.iconImageView: ImageView
    get() = view!!.findViewById(R.id.iconImageView)

val Fragment.menuButton: Button
    get() = view!!.findViewById(R.id.menuButton)
