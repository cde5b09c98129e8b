// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_my_addresses:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_my_addresses

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

/**
 * Throws with no view and never caches, whereas the plugin gave null.
 */
val Fragment.my_addresses_container: FrameLayout
    get() = view!!.findViewById(R.id.my_addresses_container)

val Fragment.my_addresses_recyclerView: RecyclerView
    get() = view!!.findViewById(R.id.my_addresses_recyclerView)

val Fragment.my_addresses_empty_view: LinearLayout
    get() = view!!.findViewById(R.id.my_addresses_empty_view)

val Fragment.empty_view_text: TextView
    get() = view!!.findViewById(R.id.empty_view_text)

val Fragment.not_logged_container: LinearLayout
    get() = view!!.findViewById(R.id.not_logged_container)

val Fragment.login_button: RoundCornersButton
    get() = view!!.findViewById(R.id.login_button)
