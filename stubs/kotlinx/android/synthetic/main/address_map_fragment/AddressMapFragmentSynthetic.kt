// Stands in for the Kotlin Android Extensions synthetic properties of layout address_map_fragment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.address_map_fragment

import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import com.ellenia.filetDoChef.R

/**
 * No view throws here, whereas the plugin's property gave null.
 */
val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.finishButton: AppCompatButton
    get() = view!!.findViewById(R.id.finishButton)

val Fragment.pin: ImageView
    get() = view!!.findViewById(R.id.pin)
