/*
 * Declares storing and updating the user, and reading it synchronously or as LiveData.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.User;

public interface UserDao {

    long insert(User user);

    int update(User user);

    User loadUser();

    LiveData<User> getUser();

}
