// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_search_menu:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_search_menu

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.EditText
import com.ellenia.filetDoChef.R

val Fragment.toolbar: Toolbar?
    get() = view?.findViewById(R.id.toolbar)

val Fragment.searchBar: EditText?
    get() = view?.findViewById(R.id.searchBar)

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.storeRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.storeRecyclerView)
