/*
 * Shows a short toast saying the preferences were changed. ChangePreferencesSubscriber queues it
 * after a successful reply.
 */
package com.ellenia.direto.presenters

import android.widget.Toast

import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.filetDoChef.R

object PreferencesChangedAction : (ProfileFragment) -> Unit {

    override fun invoke(fragment: ProfileFragment) {
        Toast.makeText(fragment.context, R.string.preferences_changed_successfully, Toast.LENGTH_SHORT).show()
    }
}
