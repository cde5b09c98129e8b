// Stands in for the Kotlin Android Extensions synthetic properties of layout widget_amount_button:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.widget_amount_button

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ellenia.filetDoChef.R

val View.decreaseButton: Button
    get() = findViewById(R.id.decreaseButton)

val View.amountTextView: TextView
    get() = findViewById(R.id.amountTextView)

val View.increaseButton: Button
    get() = findViewById(R.id.increaseButton)
