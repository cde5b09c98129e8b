/*
 * Broadcast receiver bound to the review-order fragment. On receipt it casts the fragment's
 * presenter to ReviewOrderPresenterInterface, which throws ClassCastException for any other type.
 */
package com.ellenia.direto.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ellenia.direto.interfaces.presenters.ReviewOrderPresenterInterface

class LoginBroadcastReceiver(
    private val fragment: ReviewOrderFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent)
    {   
       (fragment.presenter as ReviewOrderPresenterInterface);
       
    }
}
