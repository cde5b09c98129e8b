/*
 * Shows the user's profile as a RecyclerView list driven by ProfileAdapter and sends user actions
 * to a ProfilePresenter. The adapter gets this fragment, and the public lambda fields forward taps
 * to the presenter, most of them logging an analytics event first. The presenter's results come
 * back through addAddress, removeAddress, updateAddress and updateUserInfo, which hand the change
 * to the adapter. Results from the address and card screens come back through onActivityResult,
 * keyed by request codes 15 and 16.
 */
package com.ellenia.direto.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import com.ellenia.direto.adapters.ProfileAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.NavigationTabInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.ProfilePresenter
import com.ellenia.filetDoChef.R
import kotlinx.android.synthetic.main.fragment_user_profile.*

class ProfileFragment : BasePresenterFragment(), NavigationTabInterface {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    override fun createPresenter(): BasePresenter = ProfilePresenter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The `!!` throws if the presenter has not been created by the time the activity is ready.
        presenter!!.onRestoreState(savedInstanceState)
    }

    override fun setupViews() {
        // The adapter is built with this fragment and the recycler view; it stays null until this
        // runs, so the update methods below skip quietly before then.
        adapter = ProfileAdapter(this, recycler_view)
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(context)
        // A null item animator turns off the default change animations, so refreshed rows redraw
        // in place.
        recycler_view.itemAnimator = null
    }

    var adapter: ProfileAdapter? = null

    override fun onAddressAction() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Runs only when the tab becomes visible, so the activity's support action bar takes
            // this fragment's toolbar and title.
            whenInitialized {
                toolbar?.title = getString(R.string.my_profile)
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // returns the created address
            15 -> {
                data?.let {
                    // A null result intent skips saving; otherwise the address parcelled under
                    // AddressParentFragment.resultAddressKey goes to the presenter.
                    getPresenter<ProfilePresenter>().saveAddress(it.getParcelableExtra(AddressParentFragment.resultAddressKey))
                }
            }
            // returns the outcome of saving a card
            16 -> {
                // A missing intent counts as not saved with an empty message, so no toast appears.
                // For example, saved_card false with a message shows that message, then reloads;
                // saved_card true only reloads. Cards are reloaded in every case.
                val savedCard = data?.getBooleanExtra("saved_card", false) ?: false
                val errorMessage = data?.getStringExtra("saved_card_error_msg") ?: ""
                if (!savedCard && errorMessage.isNotEmpty()) {
                    showError(errorMessage)
                }
                getPresenter<ProfilePresenter>().loadCards()

            }
        }
    }

    // These lambdas are fields so the same instances can be passed around as callbacks.
    val saveUserInfoAction: (ProfileAdapter.UserInfoValues) -> Unit = { values ->
        getPresenter<ProfilePresenter>().onSaveUserInfo(values)
    }

    val selectAddressAction: (Address) -> Unit = { address ->
        ga3.logEvent("profile", "select_address")
        getPresenter<ProfilePresenter>().onClickAddress(address)
    }

    val addNewAddressAction: () -> Unit = {
        ga3.logEvent("profile", "add_address")
        getPresenter<ProfilePresenter>().addNewAddress()
    }

    val selectCreditCardAction: (Card?) -> Unit = { card ->
        getPresenter<ProfilePresenter>().selectCreditCard(card)
    }

    val changePasswordAction: () -> Unit = {
        ga3.logEvent("profile", "password")
        getPresenter<ProfilePresenter>().changePassword()
    }

    val changeOptoutsAction: () -> Unit = {
        ga3.logEvent("profile", "optouts")
        getPresenter<ProfilePresenter>().loadOptouts()
    }

    // Logout needs confirmation: only the positive button calls the presenter, and the neutral
    // button only closes the dialog. The `!!` throws if the fragment is detached.
    val logoutAction: () -> Unit = {
        ga3.logEvent("profile", "logout")
        context!!.let { context ->
            AlertDialog.Builder(context, R.style.DeliveryAlertDialog)
                    .setTitle(R.string.would_you_like_to_logout)
                    .setMessage(R.string.you_will_need_to_login_again_to_order)
                    .setPositiveButton(R.string.logout, { di: DialogInterface, _ ->
                        di.dismiss()
                        getPresenter<ProfilePresenter>().logout()
                    })
                    .setNeutralButton(R.string.go_back, { di: DialogInterface, _ ->
                        di.dismiss()
                    })
                    .show()
        }
    }
    
    fun addAddress(address: Address) {
        adapter?.refreshAddress(address)
    }

    fun removeAddress(address: Address) {
        adapter?.removeAddress(address)
    }

    fun updateAddress(address: Address?) {
        // A null address is ignored; otherwise the adapter gets the selection together with the
        // select and add callbacks.
        if (address == null) return

        adapter?.selectAddress(address, selectAddressAction, addNewAddressAction)
    }

    fun updateUserInfo(userInfo: ProfileAdapter.UserInfoValues, errorMessage: String) {
        adapter?.addErrorUserInfo(userInfo, errorMessage)
    }

    fun hideKeyboard(editText: EditText, di: DialogInterface?) {

        // With no activity the manager is null, so the keyboard is left as is and only the dialog
        // is dismissed.
        var imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        di?.dismiss()
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading.visibility = View.GONE
    }

    override fun showError(message: String) {
        Toast.makeText(appCompatActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
