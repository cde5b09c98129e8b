package com.ellenia.direto.widgets;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ellenia.direto.utils.InputMask;

/**
 * A text input that keeps its text formatted by an InputMask as the user types.
 */
public class GenericMaskedInput extends TextInputEditText {

    /**
     * The mask in use until setInputMask is called.
     */
    private InputMask inputMask = new InputMask.DoNothing();

    // Set while the input rewrites its own text, so the rewrite is not masked again.
    private boolean masking;

    public GenericMaskedInput(Context context) {
        super(context);
        init();
    }

    public GenericMaskedInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenericMaskedInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText in applyInputMask fires this watcher again. The flag stops that call
                // from masking once more.
                if (!masking) {
                    applyInputMask();
                }
            }
        });
    }

    public InputMask getInputMask() {
        return inputMask;
    }

    public void setInputMask(InputMask inputMask) {
        this.inputMask = inputMask;
        // A new mask applies to the existing text at once.
        applyInputMask();
    }

    /**
     * Formats the current text again and leaves the cursor at its end.
     */
    protected void applyInputMask() {
        Editable text = getText();
        String current = text == null ? "" : text.toString();
        // Unmasking first means text shaped by one mask can be reshaped by another. For example,
        // CPF punctuation is stripped to digits and then formatted again.
        String masked = inputMask.mask(inputMask.unmask(current));
        // Text already in its masked form is left untouched. That ends the watcher's cycle and
        // keeps the cursor where the user put it.
        if (!masked.equals(current)) {
            masking = true;
            setText(masked);
            masking = false;
            Editable result = getText();
            // Any change moves the cursor to the end, even an edit made in the middle.
            setSelection(result == null ? 0 : result.length());
        }
    }
}
