// Stands in for the Kotlin Android Extensions synthetic properties of layout order_status_view_holder (on a View):
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.order_status_view_holder.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

val View.order_countdown: TextView
    get() = findViewById(R.id.order_countdown)

val View.waiting_view: View
    get() = findViewById(R.id.waiting_view)

val View.waiting_img: ImageView
    get() = findViewById(R.id.waiting_img)

val View.waiting_text: TextView
    get() = findViewById(R.id.waiting_text)

val View.progress_approved: ProgressBar
    get() = findViewById(R.id.progress_approved)

val View.approved_view: View
    get() = findViewById(R.id.approved_view)

val View.approved_img: ImageView
    get() = findViewById(R.id.approved_img)

val View.approved_text: TextView
    get() = findViewById(R.id.approved_text)

val View.progress_ready: ProgressBar
    get() = findViewById(R.id.progress_ready)

val View.ready_view: View
    get() = findViewById(R.id.ready_view)

val View.ready_img: ImageView
    get() = findViewById(R.id.ready_img)

val View.ready_text: TextView
    get() = findViewById(R.id.ready_text)

val View.order_schedule_date: TextView
    get() = findViewById(R.id.order_schedule_date)

val View.order_contact_number: TextView
    get() = findViewById(R.id.order_contact_number)

val View.store_address: TextView
    get() = findViewById(R.id.store_address)

val View.address_button: RoundCornersButton
    get() = findViewById(R.id.address_button)
