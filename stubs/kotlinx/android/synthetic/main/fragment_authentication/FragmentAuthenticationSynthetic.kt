// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_authentication:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_authentication

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.ellenia.filetDoChef.R

/**
 * Throws with no view, unlike the plugin, which gave null.
 */
val Fragment.tabs: TabLayout
    get() = view!!.findViewById(R.id.tabs)

val Fragment.viewpager: ViewPager?
    get() = view?.findViewById(R.id.viewpager)
