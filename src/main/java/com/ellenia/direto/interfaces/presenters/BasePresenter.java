package com.ellenia.direto.interfaces.presenters;

import android.content.Context;
import android.os.Bundle;

import com.ellenia.direto.interfaces.views.BaseView;

/**
 * Contract between a screen and its presenter: the screen hands on its lifecycle and attaches
 * itself as the view.
 */
public interface BasePresenter {

    void onCreate(Bundle savedInstanceState);

    void onRestoreState(Bundle bundle);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void attachView(BaseView view);

    void detachView();

    void onPause();

    /**
     * Does nothing unless overridden, so presenters with nothing to inject can skip it.
     */
    default void onInject(Context context) {
    }

    /**
     * The screen's view is gone: what the presenter has for it waits for the next one.
     */
    default void onDestroyView() {
        // An override that does not call detachView leaves the old view attached.
        detachView();
    }
}
