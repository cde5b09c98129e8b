/*
 * Full-screen viewer for one image whose URL comes from the image_url argument. setupViews blacks
 * out the system bars, shows the spinner and loads the image with Glide. On success or failure the
 * spinner is hidden, the image or a broken-image icon is shown, and the activity's postponed enter
 * transition is resumed. An upward fling or the close button finishes the activity with the
 * shared-element return transition, and isLoading follows the spinner and is kept as Icepick
 * state.
 */
package com.ellenia.direto.fragments

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.view.ViewCompat
import android.support.v7.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.DeliveryImageUrl
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.PhotoPresenter
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.filetDoChef.R
import com.github.chrisbanes.photoview.OnSingleFlingListener

import icepick.State
import kotlinx.android.synthetic.main.fragment_photo.*

class PhotoFragment : BasePresenterFragment() {
    // Icepick saves and restores this through @State, and @JvmField exposes it as a plain field
    // Icepick can reach.
    @JvmField
    @State
    var isLoading = true

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photo, parent, false)
    }

    override fun createPresenter(): BasePresenter {
        return PhotoPresenter()
    }

    override fun setupViews() {
        if (Build.VERSION.SDK_INT >= 21) {
            activity!!.window.navigationBarColor = ResourcesCompat.getColor(activity!!.resources, R.color.black, appCompatActivity.theme)
            if (Build.VERSION.SDK_INT >= 26) {
                val decor = activity!!.window.decorView
                // Clears only the light-navigation-bar flag, so the bar's icons stay light on
                // black and the other flags are kept.
                decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }


        StatusBarColor.setColor(appCompatActivity, ContextCompat.getColor(appCompatActivity, R.color.black), false)


        // arguments!! throws if the fragment was created without arguments.
        val url = arguments!!.getString("image_url")

        showLoading()
        // Loading into a SimpleTarget instead of the view lets these callbacks choose what the
        // view shows.
        Glide.with(this).load(DeliveryImageUrl(url)).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                hideLoading()
                imageView.setImageDrawable(resource)
                // The transition resumes only once the image is set, so it animates the loaded
                // picture.
                resumePostponedTransition()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                hideLoading()
                imageView.setImageDrawable(AppCompatResources.getDrawable(context!!, R.drawable.ic_broken_image_black_96dp))
                // CENTER shows the icon at its own size instead of scaling it to the view.
                imageView.scaleType = ImageView.ScaleType.CENTER
                resumePostponedTransition()
            }
        })

        imageView.setOnSingleFlingListener(object : OnSingleFlingListener {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                // A negative velocityY is upward on screen; only an upward fling faster than 5
                // closes, and any other fling returns false so the view handles it.
                if (velocityY < -5.0f) {
                    onAddressAction()
                    return true
                }
                return false
            }
        })

        close.setOnClickListener { onAddressAction() }
    }

    fun resumePostponedTransition() {
        // The name is set again here so the shared element matches the one the opening screen
        // used.
        ViewCompat.setTransitionName(imageView, getString(R.string.item_image_transition_name))
        imageView.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first so it runs once; returning false
                        // cancels that frame while the transition starts.
                        imageView.viewTreeObserver.removeOnPreDrawListener(this)
                        ActivityCompat.startPostponedEnterTransition(activity!!)
                        return false
                    }
                })
    }

    fun onAddressAction() {
        ViewCompat.setTransitionName(imageView, getString(R.string.item_image_transition_name))
        // Setting the name before finishing lets the image animate back to where it came from.
        appCompatActivity.supportFinishAfterTransition()
    }

    fun isNetworkErrorEnabled(): Boolean {
        // Closes the screen and reports the case as handled.
        onAddressAction()
        return true
    }

    override fun showLoading() {
        // Kept in step with the spinner's visibility here and in hideLoading.
        isLoading = true
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        isLoading = false
        loading.visibility = View.GONE
    }

    override fun showError(message: String?) {

    }

    companion object

}
