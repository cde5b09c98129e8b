// Stands in for the Kotlin Android Extensions synthetic properties of layout dialog_unavailable_at_the_moment (on a View):
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.dialog_unavailable_at_the_moment.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ellenia.filetDoChef.R

val View.text_unavailable_at_the_moment: TextView
    get() = findViewById(R.id.text_unavailable_at_the_moment)

val View.button_schedule: Button
    get() = findViewById(R.id.button_schedule)

val View.button_come_back_later: Button
    get() = findViewById(R.id.button_come_back_later)
