/*
 * Drives the web view screen and the store screen under Robolectric, and checks what each one
 * writes to AppPreferences and which activity it starts next. The first test builds
 * DeliveryActivity with a web view intent and calls the web view client's callbacks by hand. It
 * then reads back the stored grade time and the nested link's activity. The second test stores
 * that grade time before the store opens, waits for the review prompt and follows its positive
 * button.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.ActionBar
import android.support.v7.app.AlertDialog
import com.ellenia.direto.AppRun
import com.ellenia.direto.AppRun.STORE
import com.ellenia.direto.AppRun.waitFor
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.base.AppPreferences
import com.ellenia.direto.base.DeliveryActivity
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A survey page in the app's web view, under its title and Up button, records a good grade and
 * opens its nested links; the store then asks once to rate the app, opening its store page.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewAndReviewTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aGoodGradeInASurveyIsRecordedAndItsLinksOpenInTheApp() {
        // The grade is part of the loaded URL, and the test expects a nonzero
        // "gave_good_nps_rating" value once this page has finished loading.
        val survey = "https://exemplo.invalid/surveys/12?grade=10"
        val activity = Robolectric.buildActivity(DeliveryActivity::class.java,
                IntentsFactory.webViewIntent(app, survey, "Pesquisa")).setup().get()
        // The cast expects the activity built from webViewIntent to hold a ToolBarWebViewFragment,
        // and a null webView fails here with a NullPointerException.
        val webView = (activity.fragment as ToolBarWebViewFragment).webView!!
        assertEquals(survey, shadowOf(webView).lastLoadedUrl)
        assertEquals("Pesquisa", activity.supportActionBar!!.title)
        // Masking with DISPLAY_HOME_AS_UP tests only that bit, so any other display flags the
        // activity sets do not affect the check.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)

        // The page loads as the web view reports it to its client.
        val client = shadowOf(webView).webViewClient
        // The shadow web view loads nothing, so the test plays a load in the real order: started,
        // finished, then a tap on a link inside the page.
        client.onPageStarted(webView, survey, null)
        client.onPageFinished(webView, survey)
        client.shouldOverrideUrlLoading(webView, "https://exemplo.invalid/surveys/12/obrigado")

        // Only nonzero is checked, because the stored value is a time that depends on the clock.
        assertNotEquals(0L, AppPreferences.instance.getLong("gave_good_nps_rating", 0L))
        // The nested link is expected to open a new activity carrying the URL in its "url" extra,
        // not to load in the same web view.
        val nested = shadowOf(activity).nextStartedActivity
        assertEquals("https://exemplo.invalid/surveys/12/obrigado", nested.getStringExtra("url"))
    }

    @Test
    fun afterAGoodGradeTheStoreAsksToRateTheApp() {
        // Called for its side effect of setting up the backend the store loads from; the returned
        // server is not needed.
        AppRun.backend()
        AppPreferences.instance.putLong("gave_good_nps_rating", System.currentTimeMillis())
        val store = Robolectric.buildActivity(StoreActivity::class.java,
                IntentsFactory.storeEncodedIntent(app, STORE).setClass(app, StoreActivity::class.java)).setup().get()

        val question = app.getString(R.string.would_you_like_to_review_us)
        // The prompt appears only after asynchronous loading, so the test polls for it rather than
        // checking once.
        waitFor("the prompt") { prompt(question) != null }
        prompt(question)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.settle()

        val page = shadowOf(store).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("market://details?id=" + app.packageName, page.dataString)
        assertNotEquals(0L, AppPreferences.instance.getLong("redirected_to_play", 0L))
    }

    /**
     * getShownDialogs also returns dialogs already dismissed, so isShowing drops those, and the
     * question text picks the review prompt out from any other alert dialog.
     */
    private fun prompt(question: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .firstOrNull { it.isShowing && AppRun.texts(it.window!!.decorView).contains(question) }
}
