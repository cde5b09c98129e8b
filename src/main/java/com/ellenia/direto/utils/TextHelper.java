/*
 * Builds display text: currency and percent strings in the default locale using the currency code
 * from R.string.currency, the first non-empty of several strings, and Brazilian CPF and CNPJ
 * numbers with their punctuation. The document formatters strip non-digits first and accept
 * partial input, placing separators only after the groups present, so they fit text that is still
 * being typed.
 */
package com.ellenia.direto.utils;

import android.content.Context;

import com.ellenia.filetDoChef.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class TextHelper {
    public static String formatCurrency(Context context, Double pValue) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        // Currency.getInstance throws IllegalArgumentException if the resource is not an ISO 4217
        // code.
        Currency currency = Currency.getInstance(context.getString(R.string.currency));
        format.setCurrency(currency);
        format.setMaximumFractionDigits(2);
        // Exactly two decimals, e.g. 1234.5 shows as 1,234.50 plus the symbol under an English
        // locale.
        format.setMinimumFractionDigits(2);
        return format.format(pValue);
    }

    public static String formatPercent(Context context, Double pValue) {
        // The percent instance multiplies by 100, so 0.125 gives "12.5%" and 0.5 gives "50%",
        // since at least zero decimals are shown.
        NumberFormat format = NumberFormat.getPercentInstance(Locale.getDefault());
        Currency currency = Currency.getInstance(context.getString(R.string.currency));
        format.setCurrency(currency);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);
        return format.format(pValue);
    }

    /**
     * Returns "" rather than null when every value is null or empty or no values are given.
     */
    public static String firstNonEmpty(String... pValues) {
        for (String value : pValues) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    public static String formatDocument(String text) {
        String cpfCnpj = text.replaceAll("[^0-9]", "");
        // Eleven or fewer digits are treated as a CPF, more as a CNPJ.
        if (cpfCnpj.length() <= 11) {
            return formatCpf(cpfCnpj);
        }

        // CNPJ layout: 00.000.000/0000-00
        String s = cpfCnpj.replaceAll("[^0-9]", "");
        String d1 = s.substring(0, Math.min(2, s.length()));
        String d2 = s.length() > 2 ? s.substring(2, Math.min(5, s.length())) : "";
        String d3 = s.length() > 5 ? s.substring(5, Math.min(8, s.length())) : "";
        String d4 = s.length() > 8 ? s.substring(8, Math.min(12, s.length())) : "";
        // Groups of 2, 3, 3, 4 and 2 digits, and digits beyond 14 are dropped, e.g.
        // "12345678000195" becomes "12.345.678/0001-95", and 12 digits "123456789012" become
        // "12.345.678/9012".
        String d5 = s.length() > 12 ? s.substring(12, Math.min(14, s.length())) : "";

        String formatted = "";

        // A separator is added only before a group that is not empty, so partial input never ends
        // in a dangling mark.
        formatted = formatted + d1;

        if (!d2.isEmpty()) {
            formatted = formatted + ".";
            formatted = formatted + d2;
        }

        if (!d3.isEmpty()) {
            formatted = formatted + ".";
            formatted = formatted + d3;
        }

        if (!d4.isEmpty()) {
            formatted = formatted + "/";
            formatted = formatted + d4;
        }

        if (!d5.isEmpty()) {
            formatted = formatted + "-";
            formatted = formatted + d5;
        }

        return formatted;
    }

    /**
     * Groups of 3, 3, 3 and 2 digits, and digits beyond 11 are dropped, e.g. "12345678901" becomes
     * "123.456.789-01" and "1234" becomes "123.4".
     */
    public static String formatCpf(String cpf) {
        cpf = cpf.replaceAll("[^0-9]", "");
        String d1 = cpf.substring(0, Math.min(3, cpf.length()));
        // At exactly 3 digits substring(3, 3) is empty, so no dot follows the first group.
        String d2 = cpf.length() > 2 ? cpf.substring(3, Math.min(6, cpf.length())) : "";
        String d3 = cpf.length() > 5 ? cpf.substring(6, Math.min(9, cpf.length())) : "";
        String d4 = cpf.length() > 8 ? cpf.substring(9, Math.min(11, cpf.length())) : "";

        String formatted = "";

        formatted = formatted + d1;

        if (!d2.isEmpty()) {
            formatted = formatted + ".";
            formatted = formatted + d2;
        }

        if (!d3.isEmpty()) {
            formatted = formatted + ".";
            formatted = formatted + d3;
        }

        if (!d4.isEmpty()) {
            formatted = formatted + "-";
            formatted = formatted + d4;
        }

        return formatted;
    }

}
