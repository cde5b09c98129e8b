/*
 * Carries a card form's result to the payment call. Gson uses the names in the annotations, and a
 * hand-written Parcelable lets it travel in a Bundle or Intent. writeToParcel and CREATOR must
 * keep the same order: card, then the save flag, then the token.
 */
package com.ellenia.direto.model.wrapper

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.model.Card
import com.google.gson.annotations.SerializedName

/**
 * What the card form hands to the payment: the card, whether to save it, or a Google Pay token
 * instead.
 */
@SuppressLint("ParcelCreator")
data class OnlinePaymentFormData(
        @SerializedName("card")
        var card: Card?,

        @SerializedName("should_save_card")
        var should_save_card: Boolean?,

        @SerializedName("google_pay_raw_token")
        var google_pay_raw_token: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(card)
        parcel.writeValue(should_save_card)
        parcel.writeString(google_pay_raw_token)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OnlinePaymentFormData> {
            override fun createFromParcel(parcel: Parcel): OnlinePaymentFormData {
                val cl = OnlinePaymentFormData::class.java.classLoader
                // readValue needs this class's loader to rebuild the card; a null written by
                // writeValue comes back as null, so both casts allow null.
                return OnlinePaymentFormData(parcel.readValue(cl) as Card?, parcel.readValue(cl) as Boolean?, parcel.readString())
            }

            override fun newArray(size: Int): Array<OnlinePaymentFormData?> = arrayOfNulls(size)
        }
    }
}
