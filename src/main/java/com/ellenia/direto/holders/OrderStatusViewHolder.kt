/*
 * Shows one order's progress as a row of steps (waiting, approved, ready), with filled bars
 * between them, a countdown or a scheduled date, and a takeout or delivery variant. onBind
 * attaches the view model and observes three of its streams. Store data switches the takeout
 * views, status data toggles the countdown and schedule views and feeds the estimate to a
 * repeating timer, and the status type redraws the steps. Each redraw first colours the steps
 * already passed without animation, then animates the step just reached. The holder keeps state
 * across these callbacks in its fields (last status type, estimate, whether a timer runs), and the
 * two progress drawables are reused across redraws so tints set earlier persist.
 */
package com.ellenia.direto.holders

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.databinding.OrderStatusViewHolderBinding
import com.ellenia.direto.extensions.findActivity
import com.ellenia.direto.holders.viewmodel.OrderStatusViewModel
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

import kotlinx.android.synthetic.main.order_status_view_holder.view.*

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Built through create, which inflates its layout; the model handed to onBind must be an
 * OrderStatusViewModel or null, as it is cast there.
 */
class OrderStatusViewHolder(
        private val binding: OrderStatusViewHolderBinding
) : BaseViewHolder<Any?>(binding.root) {

    /**
     * Once Rejected has been shown for the bound order this stays true, and later status updates
     * no longer recolour the already reached steps.
     */
    private var rejected = false

    /**
     * Last status type drawn; the statusType observer redraws only when a new value differs, so a
     * repeated emission leaves the views and any running animations alone.
     */
    private var statusType: Order.StatusType? = null
    /**
     * Latest estimatedTime from the status data, read by each new timer cycle; null counts as 0.
     */
    private var countdownMillis: Long? = null
    /**
     * Set when a timer starts and cleared when it stops, so the statusData observer does not start
     * a second timer while one runs.
     */
    private var countdownStarted = false

    /**
     * Made once per bar and assigned to that bar on every redraw, so a tint set on its
     * progress_color layer in an earlier redraw stays until overwritten.
     */
    private val approvedProgressDrawable =
            itemView.resources.getDrawable(R.drawable.order_single_progress) as LayerDrawable
    private val readyProgressDrawable =
            itemView.resources.getDrawable(R.drawable.order_single_progress) as LayerDrawable

    companion object {
        /**
         * attachToRoot is false, so the view comes back unattached and the parent decides when to
         * add it.
         */
        fun create(parent: ViewGroup): OrderStatusViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<OrderStatusViewHolderBinding>(
                    inflater,
                    R.layout.order_status_view_holder,
                    parent,
                    false
            )
            return OrderStatusViewHolder(binding)
        }
    }

    /**
     * Switches the ready step between takeout (store icon, address and a directions button) and
     * delivery (motorcycle icon, on-the-way text); a null isTakeOut takes the delivery branch.
     */
    private fun setTakeOut(isTakeOut: Boolean?, storeLat: String, storeLng: String){
        val view = itemView
        if (isTakeOut == true){
            view.address_button.visibility = View.VISIBLE
            view.address_button.setTextColor(AppSettings.default.color)
            // Each storeData emission replaces the listener, so the button opens directions to the
            // coordinates from the latest emission.
            view.address_button.setOnClickListener {
                itemView.context.startActivity(IntentsFactory.directionsIntent(storeLat, storeLng))
            }
            view.store_address.visibility = View.VISIBLE
            view.ready_img.setImageDrawable(view.resources.getDrawable(R.drawable.ic_store))
            view.ready_text.text = view.resources.getString(R.string.status_ready_for_takeout)
        }
        else{
            view.address_button.visibility = View.GONE
            view.store_address.visibility = View.GONE
            view.ready_img.setImageDrawable(view.resources.getDrawable(R.drawable.ic_silver_motorcycle))
            view.ready_text.text = view.resources.getString(R.string.on_the_way_status)
        }
    }

    /**
     * Starts one countdown cycle from the current countdownMillis; the flag is set first so the
     * statusData observer, seeing it true, only updates countdownMillis while this cycle runs.
     */
    private fun setCountdownTimer() {
        countdownStarted = true
        // Fires every second for countdownMillis (0 when unset); on finish it restarts with the
        // latest countdownMillis while there is time to count, so an updated estimate takes
        // effect only at the next cycle.
        val countdownTimer = object : WeakReferenceCountDownTimer<OrderStatusViewHolder>(this, countdownMillis ?: 0L, 1000) {

            override fun onFinish(holder: OrderStatusViewHolder) {
                // A countdown of 0 finishes as it starts, so it stops there rather than restarting
                // itself without end; the next estimate starts it again.
                if (!holder.countdownStarted || (holder.countdownMillis ?: 0L) <= 0L) {
                    // Cleared so that the next estimate arriving through the statusData observer
                    // starts a fresh timer.
                    holder.countdownStarted = false
                    refs.clear()
                } else
                    holder.setCountdownTimer()
            }

            // Each tick rewrites the countdown text with the time left in this cycle.
            override fun onTick(holder: OrderStatusViewHolder, millisUntilFinished: Long) {
                holder.updateCountdownText(millisUntilFinished)
            }

        }
        countdownTimer.start()
    }

    private fun updateStatusViewsUI(statusType: Order.StatusType?){
        val view = itemView
        // One tinted background per call, shared by every step view that this call colours.
        val layoutDrawable = view.resources.getDrawable(R.drawable.rounded_corners_order)
        layoutDrawable.setColorFilter(
                AppSettings.default.color,
                android.graphics.PorterDuff.Mode.SRC_ATOP
        )
        val approvedProgress =
                approvedProgressDrawable.findDrawableByLayerId(com.ellenia.direto.R.id.progress_color)
        val readyProgress =
                readyProgressDrawable.findDrawableByLayerId(com.ellenia.direto.R.id.progress_color)

        val approvedPb = view.progress_approved
        // Reassigned on each call so the bars draw the reused drawables, whose tints come from
        // earlier calls.
        approvedPb.progressDrawable = approvedProgressDrawable
        val readyPb = view.progress_ready
        readyPb.progressDrawable = readyProgressDrawable

        // Statuses already reached are shown without animation
        if (!rejected) {
            // Each case marks the steps before the given status: Approved, Waiting and Warning
            // colour only the waiting step, InTransit adds the approved step and fills its bar,
            // Done adds the ready step and fills both bars. Rejected and null fall to the empty
            // branch.
            when (statusType) {
                Order.StatusType.Approved -> {
                    applyTextAndIconColors(
                            view.waiting_text,
                            view.resources.getColor(R.color.black),
                            view.waiting_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.waiting_view.background = layoutDrawable
                }
                Order.StatusType.InTransit -> {
                    applyTextAndIconColors(
                            view.waiting_text,
                            view.resources.getColor(R.color.black),
                            view.waiting_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.waiting_view.background = layoutDrawable

                    applyTextAndIconColors(
                            view.approved_text,
                            view.resources.getColor(R.color.black),
                            view.approved_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.approved_view.background = layoutDrawable

                    approvedProgress.setColorFilter(
                            AppSettings.default.color,
                            android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    // Filled at once because, for InTransit, the approved bar belongs to a passed
                    // step; the ready bar is the one animated below.
                    view.progress_approved.progress = 100
                }
                Order.StatusType.Done -> {
                    applyTextAndIconColors(
                            view.waiting_text,
                            view.resources.getColor(R.color.black),
                            view.waiting_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.waiting_view.background = layoutDrawable

                    applyTextAndIconColors(
                            view.approved_text,
                            view.resources.getColor(R.color.black),
                            view.approved_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.approved_view.background = layoutDrawable

                    approvedProgress.setColorFilter(
                            AppSettings.default.color,
                            android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    view.progress_approved.progress = 100

                    applyTextAndIconColors(
                            view.ready_text,
                            view.resources.getColor(R.color.black),
                            view.ready_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.ready_view.background = layoutDrawable

                    readyProgress.setColorFilter(
                            AppSettings.default.color,
                            android.graphics.PorterDuff.Mode.SRC_ATOP
                    )
                    // Done has no case in the animated pass, so the ready bar shows full at once.
                    view.progress_ready.progress = 100
                }
                Order.StatusType.Waiting -> {
                    applyTextAndIconColors(
                            view.waiting_text,
                            view.resources.getColor(R.color.black),
                            view.waiting_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.waiting_view.background = layoutDrawable
                }
                Order.StatusType.Warning -> {
                    applyTextAndIconColors(
                            view.waiting_text,
                            view.resources.getColor(R.color.black),
                            view.waiting_img,
                            view.resources.getColor(R.color.white)
                    )
                    view.waiting_view.background = layoutDrawable
                }
                else -> {
                }
            }
        }

        // The newly reached status is animated
        val progressApproved = view.progress_approved
        val progressReady = view.progress_ready
        val approvedProgressColor =
                approvedProgressDrawable.findDrawableByLayerId(com.ellenia.direto.R.id.progress_color)
        val readyProgressColor =
                readyProgressDrawable.findDrawableByLayerId(com.ellenia.direto.R.id.progress_color)
        // Only Approved, InTransit and Rejected animate; an InTransit update, for example, fills
        // the ready bar over 300 ms and then tints the ready step.
        when (statusType) {
            Order.StatusType.Approved -> {
                approvedProgressColor.setColorFilter(
                        AppSettings.default.color,
                        android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                animateProgress(
                        progressApproved,
                        view.approved_view,
                        view.approved_img,
                        view.approved_text
                )
            }
            Order.StatusType.InTransit -> {
                readyProgressColor.setColorFilter(
                        AppSettings.default.color,
                        android.graphics.PorterDuff.Mode.SRC_ATOP
                )
                animateProgress(
                        progressReady,
                        view.ready_view,
                        view.ready_img,
                        view.ready_text
                )
            }
            Order.StatusType.Rejected -> {
                rejected = true
                view.waiting_text.setTextColor(view.resources.getColor(R.color.warmGray))
                // In animateBackground the colour faded in is the first one passed, so the waiting
                // step ends covered in white while its icon fades to warm gray.
                animateBackground(
                        view.waiting_view,
                        view.resources.getColor(R.color.white),
                        AppSettings.default.color
                )
                animateIconColor(
                        view.waiting_img,
                        view.resources.getColor(R.color.warmGray)
                )
            }
            else -> {
            }
        }
    }

    /**
     * The text colour is set directly, the icon colour as a tint over the image.
     */
    private fun applyTextAndIconColors(
            view: TextView,
            textColor: Int,
            imageView: ImageView,
            imgColor: Int
    ){
        view.setTextColor(textColor)
        imageView.setColorFilter(imgColor)
    }

    /**
     * Splits the remaining time into hours, minutes and seconds, dropping the millisecond rest: 3
     * 723 500 ms gives 3723 s, that is 1 h, 2 min, 3 s, shown as 01:02:03.
     */
    private fun updateCountdownText(millis: Long) {
        val seconds = millis / 1000
        val hours = (seconds / 3600).toInt()
        val minutes = ((seconds % 3600) / 60).toInt()
        val secs = (seconds % 60).toInt()
        val days = hours / 24
        val view = itemView
        // Above 48 hours the text becomes whole days: 71 h gives 71 / 24 = 2 days, while exactly
        // 48 h still shows 48:00:00.
        if (hours > 48) {
            view.order_countdown.text =
                    view.resources.getQuantityString(R.plurals.x_days, days, days)
        } else {
            view.order_countdown.text =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs)
        }
    }


    /**
     * Rebinds the view model and sets up the observers; the rejected latch resets only when a
     * different view model instance arrives, so rebinding the same one keeps it.
     */
    override fun onBind(model: Any?) {
        val vm = model as OrderStatusViewModel?
        if (binding.viewModel !== vm) rejected = false
        binding.viewModel = vm

        removeBoundObservers()

        // Without an activity the model stays bound but no observers are added, so the views keep
        // what they last showed.
        val activity = itemView.findActivity() ?: return

        observeBound(vm?.storeData, activity, Observer {
            setTakeOut(it?.isTakeout, it?.storeLat.toString(), it?.storeLng.toString())
        })

        // With a countdown the schedule date hides and the contact number follows
        // showStoreContact; otherwise both follow showScheduled and the countdown hides. The else
        // branch does not stop a running timer: it keeps ticking under the hidden view, and only
        // its own onFinish ends it.
        observeBound(vm?.statusData, activity, Observer {
            if (it?.showCountdownTimer == true) {
                itemView.order_contact_number.visibility = if (it.showStoreContact) View.VISIBLE else View.GONE
                itemView.order_countdown.visibility = View.VISIBLE
                itemView.order_schedule_date.visibility = View.GONE
                countdownMillis = it.estimatedTime
                if (!countdownStarted)
                    setCountdownTimer()
            } else {
                // Null status data or a null showScheduled hides both views.
                itemView.order_schedule_date.visibility = if (it?.showScheduled == true) View.VISIBLE else View.GONE
                itemView.order_contact_number.visibility = if (it?.showScheduled == true && it.showStoreContact == true) View.VISIBLE else View.GONE
                itemView.order_countdown.visibility = View.GONE
            }
        })

        // Compared with the last drawn type, so only a change reaches updateStatusViewsUI.
        observeBound(vm?.statusType, activity, Observer {
            if (statusType != it) {
                statusType = it
                updateStatusViewsUI(it)
            }
        })

    }

    /**
     * Fills the bar from 0 to 100 over 300 ms at a steady rate; the step's text, background and
     * icon change only when that ends, so the step lights up after its bar is full.
     */
    private fun animateProgress(
            progressBar: ProgressBar,
            view: View,
            imageView: ImageView,
            textView: TextView
    ) {
        // ObjectAnimator sets the value through the bar's setProgress.
        val progressAnim = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
        progressAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                //no-op
            }

            override fun onAnimationEnd(animation: Animator?) {
                textView.setTextColor(itemView.resources.getColor(R.color.black))
                // In animateBackground the first colour is the one faded in, so the step ends
                // tinted with the app colour while its icon turns white.
                animateBackground(
                        view,
                        AppSettings.default.color,
                        itemView.resources.getColor(R.color.white)
                )
                animateIconColor(
                        imageView,
                        itemView.resources.getColor(R.color.white)
                )
            }

            override fun onAnimationCancel(animation: Animator?) {
                //no-op
            }

            override fun onAnimationStart(animation: Animator?) {
                //no-op
            }
        })
        progressAnim.duration = 300.toLong()
        progressAnim.interpolator = LinearInterpolator()
        progressAnim.start()
    }

    /**
     * Fades colorFrom in over 500 ms. Each frame tints a fresh rounded drawable with colorFrom at
     * an alpha scaled by the animated fraction, so the view ends fully tinted with colorFrom.
     * colorTo only tints the drawable before the first frame and is then replaced.
     */
    private fun animateBackground(view: View, colorFrom: Int, colorTo: Int) {
        val layoutDrawable = itemView.resources.getDrawable(R.drawable.rounded_corners_order)
        layoutDrawable.setColorFilter(colorTo, PorterDuff.Mode.SRC_ATOP)
        val valueAnim = ValueAnimator.ofFloat(0f, 1f)
        valueAnim.addUpdateListener { anim ->
            val fractionAnim = anim.animatedValue as Float
            // SRC_ATOP paints the colour only over the drawable's own pixels, keeping its rounded
            // shape; at fraction 0.5 an opaque colour gets alpha round(255 × 0.5) = 128.
            layoutDrawable.setColorFilter(
                    withAlpha(colorFrom, fractionAnim),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            // The first frame, at fraction 0, shows the drawable with no tint at all.
            if (fractionAnim == 0f) {
                layoutDrawable.colorFilter = null
            }
            // The same drawable instance is reassigned each frame so the view picks up the new
            // tint.
            view.background = layoutDrawable
        }
        valueAnim.duration = 500.toLong()
        valueAnim.start()

    }

    /**
     * Same fade as animateBackground, applied as a tint on the icon: colorTo goes from transparent
     * to its own alpha over 500 ms, drawn only over the icon's pixels.
     */
    private fun animateIconColor(imageView: ImageView, colorTo: Int) {
        val valueAnim = ValueAnimator.ofFloat(0f, 1f)
        valueAnim.addUpdateListener { anim ->
            val fractionAnim = anim.animatedValue as Float
            imageView.setColorFilter(
                    withAlpha(colorTo, fractionAnim),
                    android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            if (fractionAnim == 0f) {
                imageView.colorFilter = null
            }
        }
        valueAnim.duration = 500.toLong()
        valueAnim.start()
    }

    /**
     * Scales the colour's own alpha and keeps red, green and blue; a colour at alpha 128 with
     * alpha 0.5 becomes alpha 64, and with 1 it is unchanged.
     */
    private fun withAlpha(color: Int, alpha: Float): Int {
        return Color.argb(
                (Color.alpha(color) * alpha).roundToInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        )
    }

}
