// Stands in for the Kotlin Android Extensions synthetic properties of layout fragment_photo:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.fragment_photo

import android.support.v4.app.Fragment
import android.widget.ImageButton
import android.widget.ProgressBar
import com.ellenia.filetDoChef.R
import com.github.chrisbanes.photoview.PhotoView

/**
 * No view throws here, whereas the plugin gave null.
 */
val Fragment.imageView: PhotoView
    get() = view!!.findViewById(R.id.imageView)

val Fragment.close: ImageButton
    get() = view!!.findViewById(R.id.close)

val Fragment.loading: ProgressBar
    get() = view!!.findViewById(R.id.loading)
