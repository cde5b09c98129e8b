/*
 * Models a loyalty reward that Gson reads from JSON and that Android passes between components as
 * a Parcelable. Every constructor field is nullable. calculateDiscount turns the benefit type and
 * value into an amount off, but only when the reward is both available and applied. getDiscount
 * runs the same calculation on a copy with applied forced to true. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.Ignore
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class UserLoyalty(

    @SerializedName("id")
    @JvmField
    var loyaltyId: Long?,

    @SerializedName("description")
    @JvmField
    var description: String?,

    @SerializedName("benefit_type")
    @JvmField
    var benefitType: String?,

    @SerializedName("benefit_value")
    @JvmField
    var benefitValue: String?,

    @SerializedName("reward_type")
    @JvmField
    var rewardType: String?,

    @SerializedName("is_applied")
    @JvmField
    var applied: Boolean?,

    @SerializedName("is_reward_available")
    @JvmField
    var rewardAvailable: Boolean?

) : Parcelable {

    /**
     * Fills in defaults: id 0, empty strings, and both flags false.
     */
    private constructor(): this(0, "", "", "", "", false, false)

    /**
     * Public way to reach the defaulted constructor; the Byte argument is never read.
     */
    constructor(ignored: Byte) : this()

    /** Sent by the server with the reward, not kept in the database. */
    @Ignore
    @JvmField
    @SerializedName("is_eligible")
    var isEligible: Boolean? = null

    /**
     * Like isEligible, this is left out of equals, hashCode, toString and the parcel, so a parcel
     * round trip loses it.
     */
    @Ignore
    @JvmField
    @SerializedName("name")
    var name: String? = null

    /**
     * Null counts as disabled; only an explicit true enables.
     */
    val isEnabled: Boolean get() = rewardAvailable == true

    val type: String? get() = benefitType

    val prizeDescription: String? get() = description

    fun isFreeShipping(): Boolean = isShipping()

    /** What the reward takes off amount once applied. */
    fun getDiscount(amount: Double): Double = withApplied(this, true).calculateDiscount(amount)

    /**
     * Null or non-numeric text becomes 0.0, for example "abc" gives 0.0 and "10" gives 10.0.
     */
    fun parseBenefitValue(): Double {
        return benefitValue?.toDoubleOrNull() ?: 0.0
    }

    fun isApplied(): Boolean {
        return applied ?: false
    }

    fun isShipping(): Boolean {
        return benefitType == "shipping"
    }

    /**
     * For amount 50, "percentage" with "10" gives 5.0. "fixed_value" with "30" on amount 20 gives
     * 30, which is then capped to 20. Any other type, "shipping" included, gives 0.0.
     */
    fun calculateDiscount(amount: Double): Double {
        // Both flags must be exactly true; null in either one gives no discount.
        if(rewardAvailable != true || applied != true) return 0.0
        val discount = when(benefitType) {
            "percentage" -> amount * (parseBenefitValue() / 100)
            "fixed_value" -> parseBenefitValue()
            else -> 0.0
        }
        // Caps the discount so it never exceeds the amount it is taken from.
        return if(amount < discount) amount else discount
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only the seven constructor fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserLoyalty) return false

        if (loyaltyId != other.loyaltyId) return false
        if (description != other.description) return false
        if (benefitType != other.benefitType) return false
        if (benefitValue != other.benefitValue) return false
        if (rewardType != other.rewardType) return false
        if (applied != other.applied) return false
        if (rewardAvailable != other.rewardAvailable) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null field, so null fields still add to the result.
     */
    override fun hashCode(): Int {
        var result = loyaltyId.hashCode()
        result *= 31
        result += description.hashCode()
        result *= 31
        result += benefitType.hashCode()
        result *= 31
        result += benefitValue.hashCode()
        result *= 31
        result += rewardType.hashCode()
        result *= 31
        result += applied.hashCode()
        result *= 31
        result += rewardAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserLoyalty(id=$loyaltyId, description=$description, benefit_type=$benefitType, benefit_value=$benefitValue, reward_type=$rewardType, iz_applied=$applied, iz_reward_available=$rewardAvailable)"
    }

    /**
     * Each nullable Long or Boolean is preceded by a 1/0 presence flag, and its value is written
     * only when the flag is 1. Strings go straight through writeString, which carries null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (loyaltyId != null) {
            writeInt(1)
            writeLong(loyaltyId as Long)
        } else {
            writeInt(0)
        }
        writeString(description)
        writeString(benefitType)
        writeString(benefitValue)
        writeString(rewardType)
        if (applied != null) {
            writeInt(1)
            writeInt(if (applied == true) 1 else 0)

        } else {
            writeInt(0)
        }
        if (rewardAvailable != null) {
            writeInt(1)
            writeInt(if (rewardAvailable == true) 1 else 0)

        } else {
            writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserLoyalty> {
        /**
         * Reads in the exact order writeToParcel wrote; a flag of 0 means no value follows and the
         * field becomes null.
         */
        override fun createFromParcel(parcel: Parcel): UserLoyalty {
            var temp = parcel.readInt()

            val loyaltyId = if (temp != 0)  parcel.readLong() else null
            val description = parcel.readString()
            val benefitType = parcel.readString()
            val benefitValue = parcel.readString()
            val rewardType = parcel.readString()
            temp = parcel.readInt()
            val applied = if (temp != 0) parcel.readInt() != 0 else null
            temp = parcel.readInt()
            val rewardAvailable = if (temp != 0) parcel.readInt() != 0 else null

            return UserLoyalty(loyaltyId, description, benefitType, benefitValue, rewardType, applied, rewardAvailable)
        }

        override fun newArray(size: Int): Array<UserLoyalty?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds a new instance instead of changing the given one, so getDiscount leaves the
         * caller's applied state untouched.
         */
        fun withApplied(loyalty: UserLoyalty, applied: Boolean?): UserLoyalty {
            return UserLoyalty(
                loyalty.loyaltyId,
                loyalty.description,
                loyalty.benefitType,
                loyalty.benefitValue,
                loyalty.rewardType,
                applied,
                loyalty.rewardAvailable
            )
        }
    }
}
