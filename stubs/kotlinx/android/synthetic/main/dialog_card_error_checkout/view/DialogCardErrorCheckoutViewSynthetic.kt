// Stands in for the Kotlin Android Extensions synthetic properties of layout dialog_card_error_checkout (on a View):
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.dialog_card_error_checkout.view

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.ellenia.filetDoChef.R

val View.close_button: ImageButton
    get() = findViewById(R.id.close_button)

val View.error_message: TextView
    get() = findViewById(R.id.error_message)

val View.change_payment: TextView
    get() = findViewById(R.id.change_payment)

val View.change_payment_button: Button
    get() = findViewById(R.id.change_payment_button)
