// Stands in for the Kotlin Android Extensions synthetic properties of layout camera_fragment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.camera_fragment

import android.support.v4.app.Fragment
import android.widget.FrameLayout
import com.ellenia.filetDoChef.R

/**
 * No view throws here, whereas the plugin gave null.
 */
val Fragment.camera_preview: FrameLayout
    get() = view!!.findViewById(R.id.camera_preview)
