// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_store:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_store

import android.support.constraint.ConstraintLayout
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.ellenia.filetDoChef.R

/**
 * These throw without a view where the plugin's give null; no cache.
 */
val Fragment.coordinator_layout: CoordinatorLayout
    get() = view!!.findViewById(R.id.coordinator_layout)

val Fragment.appbar: AppBarLayout
    get() = view!!.findViewById(R.id.appbar)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.menuRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.menuRecyclerView)

val Fragment.alert: LinearLayout
    get() = view!!.findViewById(R.id.alert)

val Fragment.titleText: TextView
    get() = view!!.findViewById(R.id.titleText)

val Fragment.subtitleText: TextView
    get() = view!!.findViewById(R.id.subtitleText)

val Fragment.free_delivery_progress_footer: ConstraintLayout
    get() = view!!.findViewById(R.id.free_delivery_progress_footer)

val Fragment.button_close: ImageButton
    get() = view!!.findViewById(R.id.button_close)
