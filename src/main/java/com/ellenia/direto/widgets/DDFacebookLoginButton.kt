package com.ellenia.direto.widgets

import android.content.Context
import android.util.AttributeSet
import com.facebook.login.widget.LoginButton

/**
 * The Facebook sign-in button of the sign-up screen; the screen starts the sign-in from its own
 * click listener.
 */
class DDFacebookLoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.buttonStyle)
    : LoginButton(context, attrs, defStyleAttr)
