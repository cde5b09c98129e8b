/*
 * A stepper widget that keeps an integer amount between min and max, shows it in a text view and
 * colours the increase and decrease buttons gray at their limits. Every setter and tap goes
 * through updateAmount, which clamps, refreshes the buttons and then the text. Only taps push the
 * (name, amount) pair to amountSubject, so values set from code are not published.
 */
package com.ellenia.direto.widgets

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.extensions.textColor
import com.ellenia.filetDoChef.R
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.widget_amount_button.*
import rx.subjects.BehaviorSubject

class AmountButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var max = 1
    private var min = 0
    private var amount = 0
    private var locked = false
    private var color = 0
    private var name: String? = null

    /**
     * A BehaviorSubject replays its latest pair to each new subscriber.
     */
    private var amountSubject: BehaviorSubject<Pair<String?, Int>> = BehaviorSubject.create<Pair<String?, Int>>()
    private val ga: FirebaseAnalytics by lazy { DeliveryApplication.getAnalytics() }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_amount_button, this, false)

        // The layout is inflated with attachToRoot false and added by hand after clearing any
        // children, so the widget holds exactly that one inflated view.
        if (childCount > 0) {
            removeAllViews()
        }

        addView(view)
        updateAmount(true)

        increaseButton.setOnClickListener({ onIncrease(this) })
        decreaseButton.setOnClickListener({ onDecrease(this) })
    }

    fun setMax(max: Int) {
        this.max = max
        updateAmount(true)
    }

    fun setMin(min: Int) {
        this.min = min
        updateAmount(true)
    }

    fun setAmount(amount: Int?) {
        this.amount = amount!!
        updateAmount(true)
    }

    /**
     * Max is applied before min, so when min exceeds max the amount ends at min: max 1, min 3 and
     * amount 2 give 1 and then 3.
     */
    private fun clampAmount() {
        this.amount = if (amount > this.max) this.max else amount
        this.amount = if (amount < this.min) this.min else amount
    }

    private fun updateAmount(fixLimits: Boolean) {
        if (fixLimits) {
            clampAmount()
        }

        updateButtons()

        amountTextView.text = amount.toString()
    }

    private fun notifyAmount() {
        amountSubject.onNext(Pair(this.name, amount))
    }

    /**
     * Gray marks a button at its limit; otherwise the text uses color, which stays 0 until
     * setColor is called.
     */
    private fun updateButtons() {
        if (amount >= max) {
            increaseButton.background = ContextCompat.getDrawable(context, R.drawable.ic_increment_gray)
            increaseButton.textColor = ContextCompat.getColor(context, R.color.gray)
        } else {
            increaseButton.background = ContextCompat.getDrawable(context, R.drawable.ic_increment_green)
            increaseButton.textColor = color
        }

        if (amount <= min) {
            decreaseButton.background = ContextCompat.getDrawable(context, R.drawable.ic_decrement_gray)
            decreaseButton.textColor = ContextCompat.getColor(context, R.color.gray)
        } else {
            decreaseButton.background = ContextCompat.getDrawable(context, R.drawable.ic_decrement_red)
            decreaseButton.textColor = color
        }
    }

    fun setColor(color: Int) {
        this.color = color
        updateButtons()
    }

    private fun onIncrease(button: AmountButton) {
        ga.logEvent("item", "add_option")

        // A tap at the limit still runs: with max 1 and amount 1 the amount becomes 2, is clamped
        // back to 1, and 1 is published again.
        button.amount++
        button.updateAmount(true)
        button.notifyAmount()
    }

    private fun onDecrease(button: AmountButton) {
        ga.logEvent("item", "remove_option")

        if (!button.locked) {
            button.amount--
            button.updateAmount(true)
            button.notifyAmount()
        }
    }
}
