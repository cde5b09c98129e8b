/*
 * Registers a local broadcast receiver for the "broadcast_login" action on the fragment's
 * activity, then sets up categories and user info.
 */
package com.ellenia.direto.presenters

import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.LoginBroadcastReceiver

class SetupLoginBroadcast : (ReviewOrderFragment) -> Unit {

    override fun invoke(view: ReviewOrderFragment) {
        val intentFilter = IntentFilter()

        intentFilter.addAction("broadcast_login")

        // Stored on the fragment first; that same instance is the one registered.
        view.receiver = LoginBroadcastReceiver(view)
        LocalBroadcastManager.getInstance(view.appCompatActivity)
            .registerReceiver(view.receiver!!, intentFilter)

        view.setupCategories()
        view.setupUserInfo()

    }
}
