package com.ellenia.direto.model.entity;

/**
 * What the screens read from a store before the whole row is loaded: Store and BasicStore both
 * answer it.
 */
public interface BasicStoreInterface {

    long getId();

    String getColor();

    String getEncoded();

    /**
     * Boxed, so callers must handle null apart from false.
     */
    Boolean getAgeRestrictionEnabled();
}
