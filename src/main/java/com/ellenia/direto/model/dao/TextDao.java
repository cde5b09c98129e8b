/*
 * Declares inserting any number of Text rows and observing one by store id and key.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Text;

public interface TextDao {

    void insert(Text... texts);

    LiveData<Text> getText(long storesId, String key);

}
