/*
 * Holds a store's display colors and ordering options as a Room entity, a Gson model and a
 * Parcelable. The constructor fields are database columns. The @Ignore fields come only from JSON
 * and are carried in the parcel after the columns. Derived properties rename columns or turn
 * nullable numbers and flags into booleans, and getPrimaryColor converts the color string through
 * ColorUtil. The writer sends twenty-one values with writeValue, and the CREATOR reads the sixteen
 * constructor values first and the five extra fields after them.
 */
package com.ellenia.direto.model.entity

import android.annotation.SuppressLint
import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import com.ellenia.direto.utils.ColorUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A store's colors and ordering rules. Embedded in store under "_settings_".
 */
@SuppressLint("ParcelCreator")
@Entity(tableName = "store_settings")
data class StoreSettings(
    @JvmField @PrimaryKey(autoGenerate = true) @Expose(serialize = false) var uid: Long? = null,
    @JvmField @SerializedName("currency") var currency: String = "",
    @JvmField @ColumnInfo(name = "primary_color") @SerializedName("primary_color") var primaryColor: String = "",
    @JvmField @ColumnInfo(name = "secondary_color") @SerializedName("secondary_color") var secondaryColor: String = "",
    @JvmField @ColumnInfo(name = "font_color") @SerializedName("font_color") var fontColor: String = "",
    @JvmField @ColumnInfo(name = "background_color") @SerializedName("background_color") var backgroundColor: String = "",
    @JvmField @ColumnInfo(name = "accept_scheduled_orders") @SerializedName("accept_scheduled_orders") var acceptScheduledOrders: Int? = null,
    @JvmField @ColumnInfo(name = "show_user_document_invoice") @SerializedName("show_user_document_invoice") var showUserDocumentInvoice: Boolean? = null,
    @JvmField @ColumnInfo(name = "only_scheduled_orders") @SerializedName("only_scheduled_orders") var onlyScheduledOrders: Int? = null,
    @JvmField @ColumnInfo(name = "google_pay_enabled") @SerializedName("google_pay_enabled") var googlePayEnabled: Boolean? = null,
    @JvmField @ColumnInfo(name = "google_pay_merchant_id") @SerializedName("google_pay_merchant_id") var googlePayMerchantId: String? = null,
    @JvmField @ColumnInfo(name = "free_delivery_minimum_order") @SerializedName("free_delivery_minimum_order") var freeDeliveryMinimumOrder: Double? = null,
    @JvmField @ColumnInfo(name = "show_underage_notification") @SerializedName("show_underage_notification") var showUnderageNotification: Boolean? = null,
    @JvmField @ColumnInfo(name = "discount_for_cash_payment") @SerializedName("discount_for_cash_payment") var discountForCashPayment: Double? = null,
    @JvmField @ColumnInfo(name = "enable_post_checkout_eta") @SerializedName("enable_post_checkout_eta") var enablePostCheckoutEta: Boolean? = null,
    @JvmField @ColumnInfo(name = "apply_minimum_order_to_takeout") @SerializedName("apply_minimum_order_to_takeout") var applyMinimumOrderToTakeout: Boolean = false
) : Parcelable {

    /** Sent by the server, not kept in the database. */
    @Ignore @JvmField @SerializedName("charge_percentage") var chargePercentage: String? = null
    @Ignore @JvmField @SerializedName("notes") var notes: String? = null
    @Ignore @JvmField @SerializedName("always_open") var alwaysOpen: Int? = null
    @Ignore @JvmField @SerializedName("deep_link") var deepLink: String? = null
    @Ignore @JvmField @SerializedName("app_link") var appLink: String? = null

    // primary returns the raw color string, and categoriesColor returns secondaryColor.
    val primary: String get() = primaryColor
    val categoriesColor: String get() = secondaryColor
    // freeDeliveryFrom and freeDeliveryMinValue are two names for freeDeliveryMinimumOrder; both
    // are null when no value is set.
    val freeDeliveryFrom: Double? get() = freeDeliveryMinimumOrder
    val freeDeliveryMinValue: Double? get() = freeDeliveryMinimumOrder
    // Null counts as 0, so only a positive value turns scheduling on: null or 0 gives false, and 1
    // gives true.
    val isScheduleAvailable: Boolean get() = (acceptScheduledOrders ?: 0) > 0
    // Only an explicit true turns these on; null gives false.
    val invoiceEnabled: Boolean get() = showUserDocumentInvoice == true
    // Backed by a non-null column that is false unless set otherwise.
    val minimumOrderOnPickup: Boolean get() = applyMinimumOrderToTakeout
    val showCountdownTimer: Boolean get() = enablePostCheckoutEta == true

    // Parses primaryColor into an Int color through ColorUtil, while the string properties above
    // keep returning the raw text.
    fun getPrimaryColor(): Int = ColorUtil.parseColor(primaryColor)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Constructor fields come first in declaration order, then the five @Ignore fields.
        // createFromParcel reads them in this same order, so any new field must be added to both
        // places at matching positions.
        listOf(uid, currency, primaryColor, secondaryColor, fontColor, backgroundColor, acceptScheduledOrders, showUserDocumentInvoice,
            onlyScheduledOrders, googlePayEnabled, googlePayMerchantId, freeDeliveryMinimumOrder, showUnderageNotification,
            discountForCashPayment, enablePostCheckoutEta, applyMinimumOrderToTakeout, chargePercentage, notes, alwaysOpen,
            deepLink, appLink).forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StoreSettings> {
            override fun createFromParcel(parcel: Parcel): StoreSettings {
                val cl = StoreSettings::class.java.classLoader
                // applyMinimumOrderToTakeout is cast to non-null Boolean, matching its
                // declaration, while the other flags are cast to Boolean?.
                return StoreSettings(parcel.readValue(cl) as Long?, parcel.readValue(cl) as String, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as String, parcel.readValue(cl) as String, parcel.readValue(cl) as String,
                    parcel.readValue(cl) as Int?, parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Int?,
                    parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as String?, parcel.readValue(cl) as Double?,
                    parcel.readValue(cl) as Boolean?, parcel.readValue(cl) as Double?, parcel.readValue(cl) as Boolean?,
                    parcel.readValue(cl) as Boolean).apply {
                    // The @Ignore fields are not constructor parameters, so they are read after
                    // construction, in the order they were written.
                    chargePercentage = parcel.readValue(cl) as String?
                    notes = parcel.readValue(cl) as String?
                    alwaysOpen = parcel.readValue(cl) as Int?
                    deepLink = parcel.readValue(cl) as String?
                    appLink = parcel.readValue(cl) as String?
                }
            }

            override fun newArray(size: Int): Array<StoreSettings?> = arrayOfNulls(size)
        }
    }
}
