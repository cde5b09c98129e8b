/*
 * An observer that recolors the about-us toolbar from the observed store's color each time the
 * value changes.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.utils.ColorUtil

class AboutUsPresenterLoadColorsObserver(val myPresenter: AboutUsPresenter) : Observer<Any> {
    override fun onChanged(value: Any?) {
       // A null value passes through and gives parseColor a null color.
       var myValue = (value as BasicStore?)
        myPresenter.runWhenAttached {
            it.setToolbarColor(ColorUtil.parseColor(myValue?.color))
        }
    }

}
