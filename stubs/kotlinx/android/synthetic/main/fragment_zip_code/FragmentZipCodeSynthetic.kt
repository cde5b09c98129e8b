// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_zip_code:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_zip_code

import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.ellenia.filetDoChef.R

/**
 * These throw without a view; the plugin's give null.
 */
val Fragment.container: FrameLayout
    get() = view!!.findViewById(R.id.container)

val Fragment.first_step_container: LinearLayout
    get() = view!!.findViewById(R.id.first_step_container)

val Fragment.zip_wrapper: TextInputLayout
    get() = view!!.findViewById(R.id.zip_wrapper)

val Fragment.zip: EditText
    get() = view!!.findViewById(R.id.zip)

val Fragment.zip_button: Button
    get() = view!!.findViewById(R.id.zip_button)

val Fragment.dunno_zip_button: Button
    get() = view!!.findViewById(R.id.dunno_zip_button)

val Fragment.loading: ProgressBar
    get() = view!!.findViewById(R.id.loading)
