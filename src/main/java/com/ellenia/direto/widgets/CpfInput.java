/*
 * Pins a GenericMaskedInput to the CPF mask; each constructor sets it, and setInputMask reformats
 * any text already present.
 */
package com.ellenia.direto.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ellenia.direto.utils.InputMask;

/**
 * A document input formatted as a CPF: 000.000.000-00.
 */
public class CpfInput extends GenericMaskedInput {

    public CpfInput(Context context) {
        super(context);
        setInputMask(new InputMask.CPF());
    }

    public CpfInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputMask(new InputMask.CPF());
    }

    public CpfInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputMask(new InputMask.CPF());
    }

    /**
     * Lets code outside the class reformat the current text on demand.
     */
    public void refresh() {
        applyInputMask();
    }
}
