package com.ellenia.direto.viewmodel

import com.ellenia.direto.base.DeliveryApplication
import android.arch.lifecycle.MutableLiveData
import com.ellenia.direto.model.UserMessage
import com.ellenia.direto.repositories.UserMessageRepository

class UserMessageViewModel : BaseViewModel() {
    private val userMessageRepository: UserMessageRepository by lazy { DeliveryApplication.getUserMessageRepository() }

    /**
     * Plain property and LiveData fields; nothing here fills them.
     */
    var userMessage: UserMessage? = null
    val messageTitle = MutableLiveData<String>()
    val messageBody = MutableLiveData<String>()

}
