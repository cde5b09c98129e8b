/*
 * Declares one boolean query an implementer answers to say whether a photo can be opened.
 */
package com.ellenia.direto.interfaces;

public interface PhotoOpenerActivity {

    boolean canOpenPhoto();
}
