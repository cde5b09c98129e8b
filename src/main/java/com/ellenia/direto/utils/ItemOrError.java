/*
 * Pair of a result and an error, set only in the constructor; nothing checks which one is null.
 */
package com.ellenia.direto.utils;

public final class ItemOrError<U> {

    private U item;
    private Throwable error;

    public ItemOrError(U item, Throwable error) {
        this.item = item;
        this.error = error;
    }

    public U getItem() {
        return item;
    }

    public Throwable getError() {
        return error;
    }

}
