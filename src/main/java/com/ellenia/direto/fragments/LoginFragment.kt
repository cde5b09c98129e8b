/*
 * Runs an email and password sign-in screen and hands each action to a LoginPresenter, which
 * answers through showLoading, hideLoading, showError and the field-error methods. setupViews
 * wires the login, Facebook, reset-password and keyboard-done actions, plus a typo suggestion that
 * is checked again on every edit of the email. The fragment also registers itself with the host
 * activity as a CredentialListener. A stored credential then fills the fields and, when it has a
 * password, is submitted through the same onAddressAction path as the login button.
 */
package com.ellenia.direto.fragments

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TextInputLayout
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.CredentialListener
import com.ellenia.direto.interfaces.LoginActivityInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.presenters.LoginPresenter
import com.ellenia.direto.utils.Utils
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.credentials.Credential

import icepick.State

import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : BasePresenterFragment ( ) , CredentialListener {
    
    // ButterKnife writes these views straight into the fields, which is why each needs @JvmField.
    // The code also reaches the same layout through synthetic accessors such as login_button, so
    // both refer to the same views.
    @BindView( R.id.container ) @JvmField
    var mContainer : View? = null
    
    @BindView( R.id.email_wrapper ) @JvmField
    var mEmailWrapper : TextInputLayout? = null
    
    @BindView( R.id.facebook_login_button ) @JvmField
    var mFacebookLoginButton : LoginButton? = null
    
    @BindView( R.id.loading ) @JvmField
    var mLoading : View? = null
    
    @BindView( R.id.login_button ) @JvmField
    var mLoginButton : View? = null
    
    @BindView( R.id.email ) @JvmField
    var mEmail : TextView? = null
    
    @BindView( R.id.password ) @JvmField
    var mPassword : TextView? = null
    
    // Icepick keeps this flag across recreation. It is cleared only when a retrieved credential
    // already carries a password.
    @State @JvmField
    var mShouldSaveNewCredential = true
    
    override fun onCreateView( inflater : LayoutInflater , container : ViewGroup? , savedInstanceState : Bundle? ) : View? = inflater.inflate( R.layout.fragment_login , container , false )
    
    override fun createPresenter() : BasePresenter = LoginPresenter ( )
    
    // The cast throws ClassCastException if the host activity does not implement
    // LoginActivityInterface.
    override fun setupViews( ) {
        ( activity as LoginActivityInterface ).setCredentialListener( this )
        
        login_button.setOnClickListener {

            onAddressAction( )
        }
        
        facebook_login_button.setOnClickListener {
            ga3.logEvent( "auth" , "signin_fb_login" )
            // No sign-in happens here. The fragment only broadcasts this action locally, and
            // whichever receiver is registered for it does the work.
            val _intent = Intent ( "ready_to_facebook_login" )
            LocalBroadcastManager.getInstance( appCompatActivity ).sendBroadcast( _intent )
        }
        
        reset_password.setOnClickListener {
            ga3.logEvent( "auth" , "pw_recover" )
            val _inflater = LayoutInflater.from( context )
            val _layout = _inflater.inflate( R.layout.dialog_reset_password , null , false )
            val _email = _layout.findViewById<EditText>(R.id.email)
            // Copies the typed login email into the dialog so the user does not have to type it
            // again.
            val _prefill = if ( mEmail!!.text.toString().isNotEmpty() ) mEmail!!.text.toString() else ""
            _email.setText( _prefill )
            
            val _builder = AlertDialog.Builder( appCompatActivity , R.style.DeliveryAlertDialog )
            // Only the positive button sends the dialog's current email text to the presenter. The
            // negative button and a back press just close the dialog.
            _builder.setTitle( R.string.recover_password_title ).setView( _layout ).setPositiveButton( R.string.recover_password ) { _ : DialogInterface? , _ : Int -> ( presenter as LoginPresenter ).resetPassword( _email.text.toString() ) }.setNegativeButton( R.string.cancel ) { dialog : DialogInterface , _ : Int -> dialog.dismiss() }.setCancelable( true ).show()
        }
        
        // The keyboard's Done action runs the login button's click listener, so keyboard
        // submission follows the same path. It returns true to consume Done and false so that
        // other actions keep their default handling.
        password.setOnEditorActionListener { _ : TextView? , actionId : Int , event : KeyEvent? ->
            if ( actionId == EditorInfo.IME_ACTION_DONE ) {
                mLoginButton!!.performClick()
                true
            } else false
        }
        
        email.addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged( s : Editable? ) { }

                override fun beforeTextChanged( s : CharSequence? , start : Int , count : Int , after : Int ) { }

                override fun onTextChanged( s : CharSequence? , start : Int , before : Int , count : Int ) { showEmailSuggestion() }
            } )
    }
    
    fun onAddressAction( ) {
        ga3.logEvent( "auth" , "signin_submit" )
        ( presenter as LoginPresenter ).login( mEmail!!.text.toString().lowercase() , mPassword!!.text.toString() )
    }
    
    // Turns on the spinner and disables both buttons and both fields; hideLoading undoes each
    // change.
    override fun showLoading( ) {
        mLoading!!.visibility = View.VISIBLE
        mLoginButton!!.isEnabled = false
        mFacebookLoginButton!!.isEnabled = false
        mEmail!!.isEnabled = false
        mPassword!!.isEnabled = false
    }
    
    override fun hideLoading( ) {
        mLoading!!.visibility = View.GONE
        mLoginButton!!.isEnabled = true
        mFacebookLoginButton!!.isEnabled = true
        mEmail!!.isEnabled = true
        mPassword!!.isEnabled = true
    }
    
    // Clears any earlier email error first, so a stale message disappears as the user types. The
    // message is shown again only when suggestEmail returns a value.
    fun showEmailSuggestion( ) {
        mEmailWrapper!!.error = null
        val _suggestion = ValidationUtil.suggestEmail( mEmail!!.text.toString() )
        if ( _suggestion != null ) {
            val _message = getString( R.string.you_meant , _suggestion )
            // tapping the suggestion puts it into the email field
            val _textMessage = Utils.makeClickable( _message , _suggestion ) { mEmail!!.setText( _suggestion ) }
            mEmailWrapper!!.error = _textMessage
            // The error TextView needs LinkMovementMethod before the clickable span reacts to
            // taps. The ?. skips this step when that view is not found.
            mEmailWrapper!!.findViewById<TextView>(com.ellenia.direto.R.id.textinput_error)?.movementMethod = LinkMovementMethod.getInstance()
        }
    }
    
    override fun showError( message : String ) { Snackbar.make( mContainer!! , message , Snackbar.LENGTH_LONG ).show() }
    
    // Turns the inputs back on and shows the confirmation as a snackbar by reusing showError.
    fun showResetPasswordMessage( ) {
        hideLoading()
        showError( getString( R.string.reset_password_sent ) )
    }

    // Passing null clears the field's error.
    fun showEmailError( message : String? ) { mEmailWrapper!!.error = message }
    
    fun showPasswordError( message : String? ) { password_wrapper.error = message }
    
    // The credential id always fills the email field. Without a password the user finishes signing
    // in by hand, and with one the form submits at once.
    override fun onCredentialRetrieved( credential : Credential ) {
        mEmail!!.setText( credential.id )
        if ( credential.password != null ) {
            mShouldSaveNewCredential = false
            mPassword!!.setText( credential.password )
            onAddressAction()
        }
    }
    
    override fun onDestroyView( ) { super.onDestroyView() }
}
