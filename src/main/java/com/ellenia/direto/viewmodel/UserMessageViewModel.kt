/*
 * Holds one UserMessage for display and marks it as read when it is closed. The actions property
 * reads and writes the same userMessage field.
 */
package com.ellenia.direto.viewmodel

import com.ellenia.direto.base.DeliveryApplication
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.model.UserMessage
import com.ellenia.direto.repositories.UserMessageRepository

class UserMessageViewModel : BaseViewModel() {
    private val userMessageRepository: UserMessageRepository by lazy { DeliveryApplication.getUserMessageRepository() }

    var userMessage: UserMessage? = null
    val messageTitle = MutableLiveData<String>()
    val messageBody = MutableLiveData<String>()

    @JvmField val title = messageTitle
    @JvmField val body = messageBody

    var actions: UserMessage?
        get() = userMessage
        set(value) {
            userMessage = value
        }

    /**
     * A closed message is stored as read, so the menu does not show it again.
     */
    fun onCloseClicked() {
        // Nothing is saved when no message is set.
        val message = userMessage ?: return
        // The flag is set on the held object before it is passed to the repository.
        message.read = true
        userMessageRepository.saveUserMessage(message)
    }

}
