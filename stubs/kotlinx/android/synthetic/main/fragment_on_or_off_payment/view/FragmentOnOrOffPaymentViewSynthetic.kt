// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_on_or_off_payment (on a View):
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_on_or_off_payment.view

import android.support.v7.widget.CardView
import android.view.View
import com.ellenia.filetDoChef.R

val View.cardPreview: CardView
    get() = findViewById(R.id.cardPreview)
