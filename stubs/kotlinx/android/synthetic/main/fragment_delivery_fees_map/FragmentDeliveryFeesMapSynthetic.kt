// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_delivery_fees_map:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_delivery_fees_map

import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import com.ellenia.filetDoChef.R

/**
 * No view throws here, whereas the plugin gave null.
 */
val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)
