/*
 * Formats nullable Doubles as money, bounded decimals or distances. Null counts as zero except
 * where the result is nullable.
 */
@file:JvmName("DoubleExtensionsKt")

package com.ellenia.direto.extensions

import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.filetDoChef.R

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import kotlin.math.roundToInt

fun Double?.formatCurrency(): String {
    // NaN also becomes 0, and rounding to whole cents turns 12.3456 into 1235 and then 12.35.
    val anInt: Int = (((if (this?.isNaN() == true) 0.0 else this) ?: 0.0) * 100).roundToInt()
    val standartPrice: Double = anInt / 100.0
    return NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
        currency = Currency.getInstance(DeliveryApplication.getInstance().resources.getString(R.string.currency))
    }.format(standartPrice)
}

fun Double?.formatCurrencyOrNull() = this?.formatCurrency()
/**
 * Only two integer digits survive, so 123.4 prints as 23.4.
 */
fun Double?.formatDecimal(): String = NumberFormat.getInstance().apply {
    maximumIntegerDigits = 2
    minimumIntegerDigits = 0
}.format(this ?: 0.0)

fun Double?.formatDistance() = when {
    this == null -> null
    // Values above 1000 are shown in kilometres, so 1500 gives 1.5km while 1000 gives 1000m. The
    // decimal mark follows the default locale.
    this > 1000.0 -> "${String.format("%.1f", (this / 1000.0))}km"
    else -> "${String.format("%.0f", this)}m"
}
