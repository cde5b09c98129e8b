// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_user_profile:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_user_profile

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ProgressBar
import com.ellenia.filetDoChef.R

val Fragment.toolbar: Toolbar?
    get() = view?.findViewById(R.id.toolbar)

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.recycler_view: RecyclerView
    get() = view!!.findViewById(R.id.recycler_view)

val Fragment.loading: ProgressBar
    get() = view!!.findViewById(R.id.loading)
