/*
 * Pins a GenericMaskedInput to a currency mask that reads the digits as cents; getRawText turns
 * the shown text back into a plain decimal.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.ellenia.direto.utils.InputMask;
import com.ellenia.filetDoChef.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * An amount input: the digits typed are cents, shown in the app's currency ("1250" reads
 * R$ 12,50).
 */
public class MoneyInput extends GenericMaskedInput {

    public MoneyInput(Context context) {
        super(context);
        setInputMask(new Money(context));
    }

    public MoneyInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputMask(new Money(context));
    }

    public MoneyInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputMask(new Money(context));
    }

    /**
     * The amount without formatting, with a dot before the cents ("12.50"), or "" when empty.
     */
    public String getRawText() {
        Editable text = getText();
        String digits = getInputMask().unmask(text == null ? "" : text.toString());
        if (digits.isEmpty()) {
            return "";
        }
        // Cents become units by moving the point two places, so "5" gives "0.05".
        return new BigDecimal(digits).movePointLeft(2).toPlainString();
    }

    private static class Money implements InputMask {
        private final NumberFormat format;

        Money(Context context) {
            // Separators and symbol follow the device locale, while the currency itself comes from
            // a string resource.
            format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            format.setCurrency(Currency.getInstance(context.getString(R.string.currency)));
        }

        @Override
        public String mask(String value) {
            if (value.isEmpty()) {
                // An empty field stays empty instead of showing zero.
                return "";
            }
            // Each typed digit shifts the amount: shown digits 1250 plus a typed 3 become 12503,
            // read as 125.03.
            return format.format(new BigDecimal(value).movePointLeft(2));
        }

        @Override
        public String unmask(String value) {
            return value.replaceAll("[^0-9]", "");
        }
    }
}
