package com.ellenia.direto.utils

import android.view.View
import android.view.ViewTreeObserver

object ViewTreeObserverUtil {

    @JvmStatic
    fun removeOnGlobalLayoutListener(view: View?, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
