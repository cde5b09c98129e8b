/*
 * Callbacks a screen implements so callers can show or hide progress and report an error message.
 */
package com.ellenia.direto.interfaces.views;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);
}
