/*
 * Builds a voucher's description sentence in one of three ways: from the voucher's own value text
 * when it has one, else as a percentage, else as its value formatted as currency in the default
 * locale.
 */
package com.ellenia.direto.extensions;

import android.content.Context;

import com.ellenia.direto.model.entity.Voucher;
import com.ellenia.filetDoChef.R;

import java.text.NumberFormat;

public final class VoucherExtensionsKt {
    public static final String describeVoucher(Voucher $receiver, Context context) {
        if ($receiver.hasValueText()) {
            return context.getString(R.string.voucher_description_for_sentences_value_text, new Object[]{$receiver.valueText});
        } else if ($receiver.isPercentage()) {
            StringBuilder builder = new StringBuilder();
            Double value = $receiver.value;
            // The value is truncated to an int before "%" is appended, so 12.7 becomes "12%".
            return context.getString(R.string.voucher_description_for_sentences, new Object[]{builder.append(value != null ? Integer.valueOf((int) value.doubleValue()) : null).append("%").toString()});
        } else {
            return context.getString(R.string.voucher_description_for_sentences, new Object[]{NumberFormat.getCurrencyInstance().format($receiver.value)});
        }
    }
}
