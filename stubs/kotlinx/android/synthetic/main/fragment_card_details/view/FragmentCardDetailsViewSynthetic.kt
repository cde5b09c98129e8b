// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_card_details (on a View):
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_card_details.view

import android.view.View
import android.widget.EditText
import com.ellenia.filetDoChef.R

val View.credit_card_number: EditText
    get() = findViewById(R.id.credit_card_number)

val View.credit_card_holder_name: EditText
    get() = findViewById(R.id.credit_card_holder_name)

val View.credit_card_expiration: EditText
    get() = findViewById(R.id.credit_card_expiration)

val View.credit_card_security_code: EditText
    get() = findViewById(R.id.credit_card_security_code)
