/*
 * Models a loyalty reward that Gson reads from JSON and that Android components pass as a
 * Parcelable. getPrizeText builds display text from the benefit type and value, using
 * formatBenefit for the amount and app string resources for the wording. Parcelling writes the six
 * fields in a fixed order, and createFromParcel reads them back in that same order.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.formatCurrency
import com.ellenia.filetDoChef.R
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class LoyaltyProgram(
    @SerializedName("benefit_type") var benefitTypeString: String?,
    @SerializedName("base_count_type") var baseCountTypeString: String?,
    @SerializedName("benefit_value") var benefitValue: String?,
    @SerializedName("value_base_count") var valueBaseCount: Double?,
    @SerializedName("description") var description: String?,
    @SerializedName("status") var status: String?
) : Parcelable {
    /**
     * Formats only the amount. For fixed_value it parses benefitValue as a Double, using 0.0 when
     * the value is null or not numeric, then applies formatCurrency. For percentage it inserts the
     * raw string, and any other type gives an empty string.
     */
    private fun formatBenefit(): String? {
        return when (benefitTypeString) {
            "fixed_value" -> (benefitValue?.toDoubleOrNull() ?: 0.0).formatCurrency()
            "percentage" -> "$benefitValue"
            else -> ""
        }
    }

    /**
     * Percentage adds the sign after formatting, so a benefitValue of 10 fills value_prize with
     * 10%. Shipping ignores benefitValue, menu_item shows it as it is, and an unknown or null type
     * gives an empty string.
     */
    fun getPrizeText(): String = when (benefitTypeString) {
        "fixed_value" -> DeliveryApplication.getInstance()
            .resources
            .getString(R.string.value_prize, formatBenefit())

        "percentage" -> DeliveryApplication.getInstance()
            .resources
            .getString(R.string.value_prize, "${formatBenefit()}%")

        "shipping" -> DeliveryApplication.getInstance()
            .resources
            .getString(R.string.free_shipping_prize)

        "menu_item" -> benefitValue ?: ""

        else -> ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyProgram> {
        override fun createFromParcel(source: Parcel): LoyaltyProgram {
            return LoyaltyProgram(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readDouble() else null,
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<LoyaltyProgram?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, position: Int) {
        parcel.writeString(this.benefitTypeString)
        parcel.writeString(this.baseCountTypeString)
        parcel.writeString(this.benefitValue)
        // A 1 or 0 int marks whether a Double follows. createFromParcel reads this flag before it
        // reads the Double, so a null value stays null after the round trip.
        this.valueBaseCount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(this.description)
        parcel.writeString(this.status)
    }
}
