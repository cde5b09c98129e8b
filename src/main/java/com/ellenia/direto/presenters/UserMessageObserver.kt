/*
 * Routes user messages to the attached fragment. A blocking message is shown as a dialog, and any
 * other message with text goes to UserMessageLetAction. Null messages, and non-blocking messages
 * without text, are dropped.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.Observer
import com.ellenia.direto.model.UserMessage

internal class UserMessageObserver(private val internalPresenter: StorePresenter) : Observer<UserMessage> {
    override fun onChanged(userMessage: UserMessage?) {
        when {
            userMessage?.blocking == true -> internalPresenter.runWhenAttached(UserMessageDialogAction(userMessage))
            userMessage?.text != null -> internalPresenter.runWhenAttached(UserMessageLetAction(this, userMessage))
        }
    }
}
