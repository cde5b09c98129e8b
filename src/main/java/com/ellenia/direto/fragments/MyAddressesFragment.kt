/*
 * Lists the user's saved addresses through a MyAddressAdapter fed by a MyAddressesPresenter. When
 * no address list is shown, it falls back to a not-logged panel whose button opens the login
 * screen. Two Icepick-saved fields, mStep and mIsLoadingVisible, let setupViews rebuild the same
 * state after recreation. Addresses are reloaded after a login, signalled either by a RESULT_OK
 * for request code 3 or by a local "broadcast_login" broadcast received while the fragment is
 * started.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellenia.direto.adapters.MyAddressAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.interfaces.AddressInterface
import com.ellenia.direto.interfaces.AddressParentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.MyAddressesPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

import icepick.State

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.fragment_my_addresses.*

class MyAddressesFragment : BasePresenterFragment ( ) , AddressInterface {
    
    // Records which of the two screens setupViews should restore.
    enum class CurrentStep {
        NOT_LOGGED ,
        ADDRESSES_LIST
    }
    
    
    companion object {
        // request code 3 is handled in onActivityResult
        @JvmStatic
        fun startAddAddress(fragment: MyAddressesFragment) {
            // The intent comes from IntentsFactory.loginIntent, so this opens the login screen for
            // a result.
            val facebookInstantLogin = IntentsFactory.loginIntent(fragment.appCompatActivity)
            fragment.startActivityForResult(facebookInstantLogin, 3)
        }
    }
    
    private var adapter : MyAddressAdapter? = null
    
    private var loginReceiver : BroadcastReceiver? = null
    // Held weakly so the fragment does not keep its parent reachable.
    private var addressParent : WeakReference<AddressParentInterface>? = null
    @State @JvmField var mIsLoadingVisible = false
    @State @JvmField var mStep = CurrentStep.NOT_LOGGED
    
    override fun onCreateView( inflater : LayoutInflater , container : ViewGroup? , savedInstanceState : Bundle? ) : View? = inflater.inflate( R.layout.fragment_my_addresses , container , false )
    
    override fun createPresenter( ) : BasePresenter = MyAddressesPresenter ( )
    
    // The receiver is created and registered here and unregistered in onStop, so broadcasts arrive
    // only while the fragment is started. The isAdded and presenter checks skip the reload when
    // the fragment is detached.
    override fun onStart() {
        super.onStart( )
        val _intentFilter = IntentFilter ( "broadcast_login" )
        loginReceiver = object : BroadcastReceiver ( ) {
            override fun onReceive( context : Context? , intent : Intent? ) {
                if ( isAdded && presenter != null ) ( presenter as MyAddressesPresenter ).loadAddresses( )
            }
        }
        LocalBroadcastManager.getInstance( appCompatActivity ).registerReceiver(
            loginReceiver!! ,
            _intentFilter
        )
    }
    
    
    override fun onStop() {
        if ( loginReceiver != null ) LocalBroadcastManager.getInstance( appCompatActivity ).unregisterReceiver( loginReceiver!! )
        super.onStop()
    }
    
    override fun setupViews() {
        adapter = MyAddressAdapter( this )
        
        my_addresses_recyclerView.layoutManager = LinearLayoutManager ( appCompatActivity )
        my_addresses_recyclerView.adapter = adapter
        
        hideNotLogged()
        // Replays the saved loading state, which lives in the adapter rather than in a separate
        // view.
        if ( mIsLoadingVisible ) showLoading() else hideLoading()
        when ( mStep ) {
            // NOT_LOGGED is the default, so a fresh fragment opens on the not-logged panel.
            CurrentStep . NOT_LOGGED -> onAddressAction()
            // Shows the presenter's cached response again. When nothing is cached, an empty list
            // is used, which brings up the empty view.
            CurrentStep . ADDRESSES_LIST -> showAddresses( ( presenter as MyAddressesPresenter ).addressesResponse?.data?.addresses ?: ArrayList ( ) )
        }

        login_button.setBackgroundTint(AppSettings.default.color)

        login_button.setOnClickListener { startAddAddress( this@MyAddressesFragment ) }
    }
    
    // Sets the flag so setupViews can restore the spinner after recreation.
    override fun showLoading() {
        mIsLoadingVisible = true
        adapter!!.showLoading()
    }
    
    override fun hideLoading()  {
        mIsLoadingVisible = false
        adapter!!.hideLoading()
    }
    
    private fun showEmptyView() {
        empty_view_text.text = resources.getString( R.string.no_registered_addresses )
        my_addresses_empty_view.visibility = View.VISIBLE
    }
    
    private fun hideEmptyView() { my_addresses_empty_view.visibility = View.GONE }
    
    fun onAddressAction() {
        mStep = CurrentStep.NOT_LOGGED
        not_logged_container.visibility = View.VISIBLE
    }
    
    override fun setAddressParent( api : AddressParentInterface ) { addressParent = WeakReference ( api ) }
    
    fun hideNotLogged() { not_logged_container.visibility = View.GONE }
    
    override fun onActivityResult( requestCode : Int , resultCode : Int , data : Intent? ) {
        super.onActivityResult( requestCode , resultCode , data )
        // Only a successful login for request code 3 hides the panel and loads addresses. A
        // cancelled login leaves the panel showing.
        if ( resultCode == Activity.RESULT_OK ) {
            if ( requestCode == 3 ) {
                hideNotLogged()
                ( presenter as MyAddressesPresenter ).loadAddresses()
            }
        }
    }
    
    override fun showError( message : String ) { Snackbar.make( my_addresses_container , message , Snackbar.LENGTH_LONG ).show() }
    
    // A null list throws. An empty list shows the empty view without calling setAddresses, while
    // three addresses would hide the empty view and pass all three to the adapter.
    fun showAddresses( addresses : MutableList<Address>? ) {
        mStep = CurrentStep.ADDRESSES_LIST
        if ( addresses!!.isEmpty() ) {
            showEmptyView()
        } else {
            hideEmptyView()
            adapter!!.setAddresses( addresses )
        }
    }
    
    override fun onDestroyView() { super.onDestroyView() }
}
