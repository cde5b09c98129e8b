// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_login:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_login

import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.widget.Button
import android.widget.TextView
import com.ellenia.filetDoChef.R
import com.facebook.login.widget.LoginButton

/**
 * Throws with no view and never caches, whereas the plugin gave null.
 */
val Fragment.email: TextInputEditText
    get() = view!!.findViewById(R.id.email)

val Fragment.password_wrapper: TextInputLayout
    get() = view!!.findViewById(R.id.password_wrapper)

val Fragment.password: TextInputEditText
    get() = view!!.findViewById(R.id.password)

val Fragment.reset_password: TextView
    get() = view!!.findViewById(R.id.reset_password)

val Fragment.login_button: Button
    get() = view!!.findViewById(R.id.login_button)

val Fragment.facebook_login_button: LoginButton
    get() = view!!.findViewById(R.id.facebook_login_button)
