// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_parent_address:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_parent_address

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.ellenia.filetDoChef.R

/**
 * No view throws here, whereas the plugin gave null.
 */
val Fragment.viewpager: ViewPager
    get() = view!!.findViewById(R.id.viewpager)
