/*
 * A Robolectric test that saves store id 11, hands the push service a new token, and expects that
 * token both in the pushToken preference and among the tokens the backend from AppRun.backend()
 * received.
 */
package com.ellenia.direto.services

import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.base.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstanceIDServiceTest {

    private val server = AppRun.backend()

    @Test
    fun aNewPushTokenIsKeptAndRegisteredAtTheBackend() {
        AppPreferences.instance.putLong("store_id", 11L)

        Robolectric.buildService(InstanceIDService::class.java).create().get().onNewToken("token-novo-123")

        waitFor("the token at the backend") { server.pushTokens().contains("token-novo-123") }
        assertEquals("token-novo-123", AppPreferences.instance.getString("pushToken", ""))
    }
}
