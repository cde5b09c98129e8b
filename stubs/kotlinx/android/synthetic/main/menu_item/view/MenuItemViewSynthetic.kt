// Stands in for the Kotlin Android Extensions synthetic properties of layout menu_item (on a View):
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.menu_item.view

import android.support.constraint.ConstraintLayout
import android.view.View
import com.ellenia.filetDoChef.R

val View.menu_item: ConstraintLayout
    get() = findViewById(R.id.menu_item)
