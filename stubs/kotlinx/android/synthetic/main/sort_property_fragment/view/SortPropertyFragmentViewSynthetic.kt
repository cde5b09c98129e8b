// Stands in for the Kotlin Android Extensions synthetic properties of layout sort_property_fragment (on a View):
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.sort_property_fragment.view

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.ellenia.filetDoChef.R

val View.sortButton: RadioGroup
    get() = findViewById(R.id.sortButton)

val View.rbSortDefault: RadioButton
    get() = findViewById(R.id.rbSortDefault)

val View.rbSortName: RadioButton
    get() = findViewById(R.id.rbSortName)

val View.rbSortPrice: RadioButton
    get() = findViewById(R.id.rbSortPrice)
