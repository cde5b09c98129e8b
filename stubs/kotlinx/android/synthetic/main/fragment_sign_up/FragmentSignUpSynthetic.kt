// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_sign_up:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_sign_up

import android.support.v4.app.Fragment
import android.widget.Button
import com.ellenia.filetDoChef.R

/**
 * Throws without a view; the plugin gives null.
 */
val Fragment.reset_password_with_document: Button
    get() = view!!.findViewById(R.id.reset_password_with_document)
