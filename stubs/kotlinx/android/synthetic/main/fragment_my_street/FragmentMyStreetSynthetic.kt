// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_my_street:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_my_street

import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

/**
 * Throws with no view and finds views on each read, whereas the plugin cached them and gave null.
 */
val Fragment.my_street_container: FrameLayout
    get() = view!!.findViewById(R.id.my_street_container)

val Fragment.first_step_container: LinearLayout
    get() = view!!.findViewById(R.id.first_step_container)

val Fragment.address: EditText
    get() = view!!.findViewById(R.id.address)

val Fragment.address_button: RoundCornersButton
    get() = view!!.findViewById(R.id.address_button)

val Fragment.address_list_container: LinearLayout
    get() = view!!.findViewById(R.id.address_list_container)

val Fragment.typed_street_first_step: TextView
    get() = view!!.findViewById(R.id.typed_street_first_step)

val Fragment.change_street_button_first_step: AppCompatButton
    get() = view!!.findViewById(R.id.change_street_button_first_step)

val Fragment.storeRecyclerView: RecyclerView
    get() = view!!.findViewById(R.id.storeRecyclerView)

val Fragment.loading: ProgressBar
    get() = view!!.findViewById(R.id.loading)
