// Stands in for the Kotlin Android Extensions synthetic properties of layout item_options_fragment:
// the compiler plugin that generated them does not work with Kotlin 2. Each property finds its
// view by id.
package kotlinx.android.synthetic.main.item_options_fragment

import android.support.constraint.ConstraintLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ellenia.direto.widgets.DeliveryRecyclerView
import com.ellenia.filetDoChef.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Each property repeats findViewById on every access, where the plugin caches views per fragment,
 * and view!! throws when the fragment has no view, where the plugin yields null.
 */
val Fragment.container: CoordinatorLayout
    get() = view!!.findViewById(R.id.container)

val Fragment.emptyView: ConstraintLayout
    get() = view!!.findViewById(R.id.emptyView)

val Fragment.loading: LinearLayout
    get() = view!!.findViewById(R.id.loading)

val Fragment.loadingHeader: ShimmerFrameLayout
    get() = view!!.findViewById(R.id.loadingHeader)

val Fragment.loadingProperty: ShimmerFrameLayout
    get() = view!!.findViewById(R.id.loadingProperty)

val Fragment.loadingNotes: ShimmerFrameLayout
    get() = view!!.findViewById(R.id.loadingNotes)

val Fragment.loadingOptionOne: ShimmerFrameLayout
    get() = view!!.findViewById(R.id.loadingOptionOne)

val Fragment.loadingOptionTwo: ShimmerFrameLayout
    get() = view!!.findViewById(R.id.loadingOptionTwo)

val Fragment.loadingOptionThree: ShimmerFrameLayout
    get() = view!!.findViewById(R.id.loadingOptionThree)

val Fragment.itemOptionsRecyclerView: DeliveryRecyclerView
    get() = view!!.findViewById(R.id.itemOptionsRecyclerView)

val Fragment.actionsWrapper: View
    get() = view!!.findViewById(R.id.actionsWrapper)

val Fragment.toolbar: Toolbar
    get() = view!!.findViewById(R.id.toolbar)

val Fragment.itemImage: ImageView
    get() = view!!.findViewById(R.id.itemImage)
