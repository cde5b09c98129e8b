package com.ellenia.direto.interfaces;

/**
 * Something that can stop reacting for a while and pick up again.
 */
public interface Pausable {

    /**
     * Nothing here says whether repeated pause or resume calls are allowed.
     */
    void pause();

    void resume();
}
