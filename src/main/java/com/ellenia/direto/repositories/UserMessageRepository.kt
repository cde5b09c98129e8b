/*
 * Fetches the current user message for the configured store from the web service and keeps it
 * updated with the read flag stored locally for the same id. getUserMessage starts the request.
 * When the response arrives, it attaches the DAO's LiveData for that id as a source, so every
 * local change re-posts the fetched message with the stored read value. saveUserMessage writes a
 * message through the DAO via executeAsync, which is what feeds those later updates.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.Webservices
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.UserMessage
import com.ellenia.direto.model.dao.UserMessageDao
import com.ellenia.direto.utils.AppSettings

class UserMessageRepository {
    private val userMessageDao: UserMessageDao by lazy {
        val app = DeliveryApplication.getInstance()
        return@lazy app.database.userMessageDao()
    }
    private val webservices: Webservices by lazy {
        val app = DeliveryApplication.getInstance()
        return@lazy app.webservices
    }

    fun getUserMessage() : LiveData<UserMessage>{
        val resultLiveData = MediatorLiveData<UserMessage>()
        // The returned LiveData stays empty if no store is configured, the request fails, or the
        // response carries no id.
        getWsUserMessage {internalMessage ->
            val savedMessageId = internalMessage.id ?: return@getWsUserMessage
            resultLiveData.addSource(userMessageDao.getMessageLiveData(savedMessageId), Observer {
                // copy the locally stored state onto the fetched message
                if (it != null) internalMessage.read = it.read
                resultLiveData.postValue(internalMessage)
            })
        }
        return resultLiveData
    }

    fun saveUserMessage(message: UserMessage) {
        executeAsync({ userMessageDao.insert(message) })
    }

    private fun getWsUserMessage(function: (message: UserMessage) -> Unit) {
        val store = AppSettings.default.store ?: return
        webservices.findUserMessage(AppSettings.default.brand, store)
                .compose(DefaultSchedulers.create())
                .subscribe({ function(it) }, { })
    }

}
