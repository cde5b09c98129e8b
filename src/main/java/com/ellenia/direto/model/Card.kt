/*
 * Holds a saved payment card as filled from JSON by Gson and carried between Android components as
 * a Parcelable. writeToParcel emits fields in constructor order: nullable numbers and booleans as
 * a presence flag then a value, strings directly, and the billing address as a flag then the
 * Address record. createFromParcel reads them back by position in that same order. toString gives
 * a masked display line, and the companion hands out brand name strings through getters.
 */
package com.ellenia.direto.model

import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.model.entity.Address
import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("is_primary") var isPrimary: Int?,
    @SerializedName("is_selected") var isSelected: String?,
    @SerializedName("id") var id: Long?,
    @SerializedName("card_brand") var cardBrand: String?,
    @SerializedName("card_last_numbers") var cardLastNumbers: String?,
    @SerializedName("card_expiry_month") var cardExpiryMonth: Int?,
    @SerializedName("card_expiry_year") var cardExpiryYear: Int?,
    @SerializedName("card_holder_name") var cardHolderName: String?,
    @SerializedName("reference") var reference: String?,
    @SerializedName("document") var document: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("card_brand_logo") var cardBrandLogo: String?,
    @SerializedName("card_brand_image") var cardBrandImage: String?,
    @SerializedName("cvv") var cvv: String?,
    @SerializedName("number") var number: String?,
    @SerializedName("billing_address") var billingAddress: Address?,
    @SerializedName("should_require_cvv") var shouldRequireCvv: Boolean? = false
) : Parcelable {

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<Card> {
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        // Arguments are positional, so every read here must match the write order in
        // writeToParcel; adding a field to only one side shifts every later value.
        Card(
            if (readInt() != 0) readInt() else null,
            readString(),
            if (readInt() != 0) readLong() else null,
            readString(),
            readString(),
            if (readInt() != 0) readInt() else null,
            if (readInt() != 0) readInt() else null,
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            readString(),
            if (readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
            if (readInt() != 0) readInt() != 0 else null
        )
      }

      override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }

    /**
     * Nothing in the companion reassigns these, so the getters below always return these literals.
     */
    private var visaName: String = "visa"
    private var mastercardName: String = "mastercard"
    private var amexName: String = "amex"
    const private val dinersName = "diners"
    const private val auraName = "aura"
    const private val jcbName = "jcb"

    fun getVisaName(): String {
      return visaName
    }

    fun getMastercardName(): String {
      return mastercardName
    }

    fun getAmexName(): String {
      return amexName
    }

  }

  /**
   * Example: brand "visa", last numbers "1234", month 3 and year 2030 give "visa **** **** ****
   * 1234 - 3/2030"; the month is not padded, and a null field prints as "null".
   */
  override fun toString(): String {
    return "$cardBrand **** **** **** $cardLastNumbers - $cardExpiryMonth/$cardExpiryYear"
  }

  override fun describeContents() = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    if (isPrimary != null) {
      writeInt(1)
      writeInt(isPrimary!!)
    } else {
      writeInt(0)
    }
    writeString(isSelected)
    if (id != null) {
      writeInt(1)
      writeLong(id!!)
    } else {
      writeInt(0)
    }
    writeString(cardBrand)
    writeString(cardLastNumbers)
    if (cardExpiryMonth != null) {
      writeInt(1)
      writeInt(cardExpiryMonth!!)
    } else {
      writeInt(0)
    }
    if (cardExpiryYear != null) {
      writeInt(1)
      writeInt(cardExpiryYear!!)
    } else {
      writeInt(0)
    }
    writeString(cardHolderName)
    writeString(reference)
    writeString(document)
    writeString(status)
    writeString(cardBrandLogo)
    writeString(cardBrandImage)
    writeString(cvv)
    writeString(number)
    // Address writes its fields inline with no class marker, so after the flag the reader calls
    // Address.CREATOR directly; a null address leaves only the 0.
    if (billingAddress != null) {
      writeInt(1)
      billingAddress!!.writeToParcel(parcel, 0)
    } else {
      writeInt(0)
    }
    // The constructor default is false, but a null value is still written as a lone 0 and read
    // back as null.
    if (shouldRequireCvv != null) {
      writeInt(1)
      writeInt(if (shouldRequireCvv!!) 1 else 0)
    } else {
      writeInt(0)
    }
  }
}
