/*
 * Shows a promotions screen with a loyalty program summary and a member-get-member code that can
 * be shared. Clicks go to a PromotionsPresenter, and results come back through showLoading,
 * hideLoading, showError and the loyaltyProgramInfo field. updatePrizesText turns
 * loyaltyProgramInfo into the loyalty_prizes line. applyThemeColor stores the theme color in a
 * field, tints the views, and then calls updatePrizesText so the highlight uses the new color.
 * updateDividerVisibility reads the current visibility of the loyalty and member groups, so it
 * only gives the right result after both have been set.
 */
package com.ellenia.direto.fragments

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ellenia.direto.R
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.interfaces.NavigationTabInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.wrapper.LoyaltyProgramInfoWrapper
import com.ellenia.direto.presenters.PromotionsPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.StatusBarColor
import kotlinx.android.synthetic.main.fragment_promotions.*

class PromotionsFragment : BasePresenterFragment(), NavigationTabInterface {

    // Set from outside this class and read by buildLoyaltyText and updatePrizesText; while it is
    // null, updatePrizesText returns without touching the view.
    var loyaltyProgramInfo: LoyaltyProgramInfoWrapper? = null

    // Stays red until applyThemeColor runs; the ForegroundColorSpans in updatePrizesText use this
    // field.
    private var color = Color.RED

    override val snackLayout: View? get() = container

    override fun createPresenter(): BasePresenter = PromotionsPresenter()

    override fun onAddressAction() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_promotions, container, false)
        return view
    }

    override fun setUserVisibleHint(isUserVisible: Boolean) {
        super.setUserVisibleHint(isUserVisible)
        // Each time the fragment becomes visible, the toolbar gets the promotions title and
        // becomes the activity's action bar again; becoming hidden changes nothing.
        if (isUserVisible) {
            whenInitialized {
                toolbar.title = getString(R.string.promotions_title)
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }
        }
    }

    override fun setupViews() {
        code.setOnClickListener { onCodeClicked() }
        send_code_button.setOnClickListener { shareCode() }

        // Calling this also runs updatePrizesText, which does nothing while loyaltyProgramInfo is
        // still null.
        applyThemeColor(AppSettings.default.color)

        // The action bar and its up arrow are set up only on a fresh creation, not when savedState
        // is being restored; the arrow routes to the activity's onBackPressed.
        if (savedState == null) {
            appCompatActivity.setSupportActionBar(toolbar)

            appCompatActivity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
            }

            toolbar.setNavigationOnClickListener {
                appCompatActivity.onBackPressed()
            }
        }
    }

    // Because of the as? cast, the click does nothing if the presenter is not a
    // PromotionsPresenter.
    private fun onCodeClicked() {
        (presenter as? PromotionsPresenter)?.handleCodeClick()
    }

    private fun shareCode() {
        (presenter as? PromotionsPresenter)?.shareMemberGetMemberCode()
    }

    // Hides every content group and the progress bar so only the spinner is left; hideLoading
    // hides just the spinner, so the groups stay hidden until other code shows them.
    override fun showLoading() {
        loading.visibility = View.VISIBLE
        empty_view_group.visibility = View.GONE
        member_get_member_group.visibility = View.GONE
        loyalty_group.visibility = View.GONE
        divider_group.visibility = View.GONE
        loyalty_progressbar.visibility = View.GONE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun showError(error: String) {
        Toast.makeText(appCompatActivity, error, Toast.LENGTH_LONG).show()
    }

    fun applyThemeColor(color: Int) {
        this.color = color
        StatusBarColor.setColor(activity, this.color, true)

        toolbar.setBackgroundColor(this.color)
        send_code_button.setTextColor(this.color)

        prizes_to_redeem.setTextColor(color)

        // With no context or no share icon, the method returns here and skips the icon tint, the
        // progress bar color and the text refresh.
        val context = context ?: return
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_share) ?: return
        // Wrapping lets DrawableCompat apply the tint on older platform levels as well.
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapDrawable, this.color)
        send_code_button.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            wrapDrawable,
            null
        )

        loyalty_progressbar.color = this.color

        updatePrizesText()
    }

    fun updateDividerVisibility() {
        // For example, a visible loyalty group with a GONE member group gives a GONE divider.
        if (loyalty_group.visibility == View.VISIBLE && member_get_member_group.visibility == View.VISIBLE) {
            divider_group.visibility = View.VISIBLE
        } else {
            divider_group.visibility = View.GONE
        }
    }

    private fun buildLoyaltyText(): String {

        // An available prize takes priority over every baseCountType.
        if (loyaltyProgramInfo?.prizeAvailable == true) {
            return getString(R.string.loyalty_prize_available)
        }

        val baseCountType = loyaltyProgramInfo?.loyaltyprogram?.baseCountType
        if (baseCountType == "spent_money_accumulated_value") {
            return getString(
                R.string.loyalty_spent_money_approved_description,
                loyaltyProgramInfo?.approved.formatCurrency()
            )
        }
        // toInt truncates the value, so approved 3.7 with returningText "visits" gives "3 visits";
        // a null approved leaves a leading space.
        if (baseCountType == "returning") {
            return (loyaltyProgramInfo?.approved?.toInt() ?: "").toString() + " " + (loyaltyProgramInfo?.returningText
                ?: "")
        }
        // Every other type, including unknown ones, falls back to the minimum-value description.
        return getString(
            R.string.loyalty_spent_minimum_value_description,
            loyaltyProgramInfo?.loyaltyprogram?.valueBaseCountFormatted ?: ""
        )
    }

    fun updatePrizesText() {
        // A null wrapper or a null baseCountType returns early, so any text already shown stays as
        // it is.
        val wrapper = loyaltyProgramInfo ?: return

        val program = wrapper.loyaltyprogram
        val baseCountType = program?.baseCountType ?: return

        var description = buildLoyaltyText()

        // With a prize available, the whole description is coloured and no pending suffix is
        // added.
        if (wrapper.prizeAvailable == true) {
            loyalty_prizes.visibility = View.VISIBLE
            loyalty_prizes.text =
                SpannableString(description).apply {
                    setSpan(
                        ForegroundColorSpan(color),
                        0, description.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            return
        }

        var text = description

        // For this type the line is hidden, even though buildLoyaltyText produced a text.
        if (baseCountType == "spent_money_minimum_value") {
            loyalty_prizes.visibility = View.GONE
            return
        } else if (baseCountType == "returning") {
            // The value is truncated by toInt; a result of 0, or a null, adds no suffix.
            val pending = loyaltyProgramInfo?.pending?.toInt() ?: 0

            if (pending != 0) {
                text +=
                    ", " + getString(
                        R.string.loyalty_spent_money_pending_description,
                        pending.toString()
                    )
            }

        } else if (baseCountType == "progressive") {
            val steps = loyaltyProgramInfo?.loyaltyprogram?.steps ?: arrayListOf()
            var missing = 0

            val current = (loyaltyProgramInfo?.approved?.toInt() ?: 0)

            // The first step in list order that is greater than current sets missing; for steps 5
            // and 10 with current 7, missing is 3. If no step is greater, missing stays 0.
            steps.find { step ->
                val currentStep = step.step ?: 0
                if (currentStep > current) {
                    missing = currentStep - current
                    true
                } else {
                    false
                }
            }

            // This replaces the text from buildLoyaltyText, so the highlight covers the whole
            // progressive sentence.
            description =
                getString(R.string.loyalty_progressive_description, missing.toString())
            text = description

        } else {
            // The remaining types, such as spent_money_accumulated_value, append
            // pendingDescription exactly as given.
            val pending = loyaltyProgramInfo?.pendingDescription
            if (pending != null && baseCountType != "spent_money_minimum_value") {
                text += ", " + getString(
                    R.string.loyalty_spent_money_pending_description,
                    pending
                )
            }
        }

        loyalty_prizes.visibility = View.VISIBLE
        // Only the leading description is highlighted, not the appended pending part
        loyalty_prizes.text =
            SpannableString(text).apply {
                setSpan(
                    ForegroundColorSpan(color),
                    0, description.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
    }
}
