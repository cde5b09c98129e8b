/*
 * Pins a GenericMaskedInput to a mask that picks the document layout from the digits alone, set by
 * each constructor.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ellenia.direto.utils.InputMask;
import com.ellenia.direto.utils.TextHelper;

/**
 * A document input formatted as a CPF up to eleven digits and as a CNPJ beyond:
 * 00.000.000/0000-00.
 */
public class CpfOrCnpjInput extends GenericMaskedInput {

    public CpfOrCnpjInput(Context context) {
        super(context);
        setInputMask(new CpfOrCnpj());
    }

    public CpfOrCnpjInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputMask(new CpfOrCnpj());
    }

    public CpfOrCnpjInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputMask(new CpfOrCnpj());
    }

    /**
     * Lets code outside the class reformat the current text on demand.
     */
    public void applyMask() {
        applyInputMask();
    }

    private static class CpfOrCnpj implements InputMask {
        @Override
        public String mask(String value) {
            return TextHelper.formatDocument(value);
        }

        @Override
        public String unmask(String value) {
            // Keeps only digits, so "12.345" gives "12345" and applyInputMask hands the formatter
            // bare digits.
            return value.replaceAll("[^0-9]", "");
        }
    }
}
