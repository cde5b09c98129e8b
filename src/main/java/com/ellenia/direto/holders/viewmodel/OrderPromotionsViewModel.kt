/*
 * Turns an optional loyalty-program record into LiveData for a promotions view: a plain
 * description, a partly colored description, visibility flags for the progress area and bar, and
 * progress percentages with step circles. Everything is computed once in the init block from the
 * constructor argument and never updated afterwards. The colored text depends on prizeAvailable
 * first and then on baseCountType, while buildCircles supplies step markers only for the
 * "progressive" type.
 */
package com.ellenia.direto.holders.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.direto.model.LoyaltySteps
import com.ellenia.direto.model.OrderPromotions
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.viewmodel.BaseViewModel
import com.ellenia.filetDoChef.R

class OrderPromotionsViewModel(private val orderPromotions: OrderPromotions?) : BaseViewModel() {
    @JvmField val description = MutableLiveData<String>()
    @JvmField val progressVisible = MutableLiveData<Boolean>()
    @JvmField val barVisible = MutableLiveData<Boolean>()
    @JvmField val styledDescription = MutableLiveData<SpannableString>()
    val progressData = MutableLiveData<OrderPromotionsData>()

    /**
     * Each circle pairs its label text with its position as a fraction of the program total.
     */
    data class OrderPromotionsData(var progressPercent: Double, var subProgressPercent: Double,
                                   var circles: List<Pair<String, Double>>) {
    }

    init {
        description.value = orderPromotions?.loyaltyProgram?.loyaltyprogram?.description ?: ""
        // A prize being available overrides every count type; for "returning", approved 3.7 shows
        // as "3" because toInt truncates.
        var styledDesc = if (orderPromotions?.loyaltyProgram?.prizeAvailable == true)
            app.resources.getString(R.string.loyalty_prize_available)
        else if (orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType == "spent_money_accumulated_value")
            app.resources.getString(R.string.loyalty_spent_money_approved_description, orderPromotions?.loyaltyProgram?.approved.formatCurrency())
        else if (orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType == "returning")
            "${orderPromotions?.loyaltyProgram?.approved?.toInt() ?: ""} ${orderPromotions?.loyaltyProgram?.returningText ?: ""}"
        else
            app.resources.getString(R.string.loyalty_spent_minimum_value_description, orderPromotions?.loyaltyProgram?.loyaltyprogram?.valueBaseCountFormatted
                    ?: "")
        // Marks the end of the leading phrase to color, so suffixes appended below stay in the
        // default color.
        var indexOfPhrase = styledDesc.length

        // Suffixes apply only when no prize is available and the type is not
        // spent_money_minimum_value.
        if (orderPromotions?.loyaltyProgram?.prizeAvailable != true && orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType != "spent_money_minimum_value") {
            if (orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType == "returning") {
                // A pending count of zero, or null, appends nothing.
                orderPromotions?.loyaltyProgram?.pending?.toInt()?.let {
                    if (it != 0) {
                        styledDesc += ", " + app.resources.getString(R.string.loyalty_spent_money_pending_description, it.toString())
                    }
                }
            } else if (orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType == "progressive") {
                // Takes the first step in list order above approved: steps 5 and 10 with approved
                // 7 give begin 3, and approved past every step leaves begin at 0.
                var begin = 0
                val approved = orderPromotions?.loyaltyProgram?.approved?.toInt() ?: 0
                // Distance to the first step not yet reached
                for (loyaltyStep in orderPromotions?.loyaltyProgram?.loyaltyprogram?.steps ?: ArrayList<LoyaltySteps>()) {
                    val step = loyaltyStep.step ?: 0
                    if (step > approved) {
                        begin = step - approved
                        break
                    }
                }
                // The progressive text replaces the earlier string outright, and the next line
                // makes the whole of it colored.
                styledDesc = app.resources.getString(R.string.loyalty_progressive_description, begin.toString())
                indexOfPhrase = styledDesc.length
            } else {
                // For any other count type, the pending description is appended only when it is
                // non-null.
                orderPromotions?.loyaltyProgram?.pendingDescription?.let {
                    styledDesc += ", " + app.resources.getString(R.string.loyalty_spent_money_pending_description, it)
                }
            }
        }
        val styledDescription = SpannableString(styledDesc)
        // Colors only characters 0 until indexOfPhrase with the app's default color.
        styledDescription.setSpan(ForegroundColorSpan(AppSettings.default.color), 0, indexOfPhrase,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        this.styledDescription.value = styledDescription
        // Progress stays visible unless the type is spent_money_minimum_value with no prize; the
        // bar hides for that type even when a prize is available.
        progressVisible.value = orderPromotions?.loyaltyProgram?.prizeAvailable == true
                || orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType != "spent_money_minimum_value"
        barVisible.value = orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType != "spent_money_minimum_value"
        // Missing percentages fall back to 0.0, so the bars render empty.
        val progressData = OrderPromotionsData(
                orderPromotions?.loyaltyProgram?.approvedPercent ?: 0.0,
                orderPromotions?.loyaltyProgram?.pendingPercent ?: 0.0,
                buildCircles()
        )
        this.progressData.value = progressData
    }

    /**
     * Returns an empty list for every type except "progressive".
     */
    private fun buildCircles(): List<Pair<String, Double>> {
        val baseCountType = orderPromotions?.loyaltyProgram?.loyaltyprogram?.baseCountType
        val circles = mutableListOf<Pair<String, Double>>()
        if (baseCountType == "progressive") {
            (orderPromotions?.loyaltyProgram?.loyaltyprogram?.steps ?: ArrayList<LoyaltySteps>()).forEach {
                val revardStep = it.step
                // Steps with a null step value, or a null program total, produce no circle.
                if (revardStep != null) {
                    val revardTotal = orderPromotions?.loyaltyProgram?.total
                    if (revardTotal != null) {
                        val circleText = it.buildRewardText()
                        // A step of 10 with a total of 40 places its circle at 0.25.
                        val percent = (revardStep.toDouble() / revardTotal.toDouble())
                        circles.add(Pair<String, Double>(circleText ?: "", percent))
                    }
                }
            }

        }

        return circles
    }
}
