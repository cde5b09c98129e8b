/*
 * Declares a batch insert of user messages and an observable lookup of one message by id.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.UserMessage;

import java.util.List;

public interface UserMessageDao {

    List<Long> insert(UserMessage... userMessages);

    LiveData<UserMessage> getMessageLiveData(long userMessageId);
}
