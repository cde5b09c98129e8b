// Stands in for the Kotlin Android Extensions synthetic properties of layout brand_fragment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.brand_fragment

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ellenia.filetDoChef.R

/**
 * Throws with no view and never caches, whereas the plugin gave null.
 */
val Fragment.storeRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.storeRecyclerView)

val Fragment.buttonYes: Button
    get() = view!!.findViewById(R.id.buttonYes)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.textAsk: TextView
    get() = view!!.findViewById(R.id.textAsk)

val Fragment.textExplanation: TextView
    get() = view!!.findViewById(R.id.textExplanation)

val Fragment.logoImageView: ImageView
    get() = view!!.findViewById(R.id.logoImageView)
