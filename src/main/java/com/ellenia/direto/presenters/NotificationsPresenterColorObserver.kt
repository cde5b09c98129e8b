package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.ellenia.direto.fragments.NotificationsFragment
import com.ellenia.direto.model.entity.BasicStore
import com.ellenia.direto.utils.StatusBarColor

class NotificationsPresenterColorObserver(private val presenter: NotificationsPresenter) :
    Observer<BasicStore?> {

    override fun onChanged(basicStore: BasicStore?) {
        basicStore?.let { store ->
            presenter.runWhenAttached { fragment: NotificationsFragment ->
                fragment.appCompatActivity.supportActionBar?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.parseColor(store.color)
                    )
                )
                StatusBarColor.setColor(fragment.activity, Color.parseColor(store.color), true)
            }
        }
    }
}
