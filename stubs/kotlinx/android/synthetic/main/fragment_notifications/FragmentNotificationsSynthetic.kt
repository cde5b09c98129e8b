// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_notifications:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_notifications

import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ProgressBar
import com.ellenia.filetDoChef.R

/**
 * No view throws here, whereas the plugin gave null.
 */
val Fragment.coordinator_layout: CoordinatorLayout
    get() = view!!.findViewById(R.id.coordinator_layout)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.storeRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.storeRecyclerView)

val Fragment.loading: ProgressBar
    get() = view!!.findViewById(R.id.loading)
