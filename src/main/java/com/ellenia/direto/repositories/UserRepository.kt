/*
 * Keeps sign-in state in two places: a token string in AppPreferences and a User row behind
 * UserDao. Logged-in status is read from the token alone. login writes the token at once and then
 * stores the user on a background task through executeAsync. logout clears the token at once and
 * then rewrites the stored user on a background task. updateUserInfo is the only network call, and
 * it hands back an Observable for the caller to run.
 */
package com.ellenia.direto.repositories

import android.arch.lifecycle.LiveData
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.executeAsync
import com.ellenia.direto.model.dao.UserDao
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.utils.AppSettings
import rx.Observable

class UserRepository {

    companion object {
        /**
         * Reads only the preference and never the DAO, so it can change while a user row is still
         * stored.
         */
        val isLoggedIn: Boolean
            get() = AppPreferences.instance.getString("token", "").isNotEmpty()

        val token : String
            get() = AppPreferences.instance.getString("token","")

        fun logoutUser(repository: UserRepository) = repository.logout()

        /**
         * Writes a fresh User carrying only these four fields on a background task, in place of the
         * stored one (same uid); no result callback is passed.
         */
        fun setLoggedUserInfo(repository: UserRepository,name: String?, document: String?, telephone: String?, email: String?) {
            // The anonymous function is typed to return Any, so it returns true; the result is
            // never used because the callback is null.
            executeAsync(fun(): Any {
                repository.userDao.insert(User().apply {
                    this.name = name
                    this.email = email
                    this.document = document
                    this.telephone = telephone
                })
                return true
            }, null)
        }

    }

    /**
     * The database is looked up on first DAO use, not when the repository is built.
     */
    private val userDao : UserDao by lazy {
        DeliveryApplication.getInstance().database.userDao()
    }

    /**
     * Each read of this property calls getUser on the DAO again.
     */
    val userLiveData: LiveData<User>
        get() = this@UserRepository.userDao.getUser()

    fun saveUser(user: User) = executeAsync({this@UserRepository.userDao.insert(user)},null)

    /**
     * The token is saved synchronously before the insert runs, so isLoggedIn is already true while
     * the insert is pending; when resultFun is not null it gets the same user object once the
     * insert finishes.
     */
    fun login(user: User, token: String, resultFun: ((User) -> Unit)?) {
        AppPreferences.instance.putString("token",token)
        executeAsync({this@UserRepository.userDao.insert(user); user},resultFun)
    }

    /**
     * Sends the data the second sign-in step completes; the caller subscribes.
     */
    fun updateUserInfo(email: String, cellphone: String, document: String, birthday: String): Observable<LoginResponse> =
        DeliveryApplication.getInstance().webservices.updateUserInfo(AppSettings.default.brand, AppSettings.default.store.orEmpty(), email, cellphone, document, birthday)

    /**
     * The token is cleared right away; the background task loads the stored user and passes it
     * unchanged to update, and does nothing when no user is stored.
     */
    fun logout() {
        AppPreferences.instance.putString("token","")
        executeAsync({this@UserRepository.userDao.loadUser()?.let { this@UserRepository.userDao.update(it) }}, null)
    }
}
