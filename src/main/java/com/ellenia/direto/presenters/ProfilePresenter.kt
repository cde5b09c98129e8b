/*
 * Drives the profile screen: it loads the user, their addresses, payment cards and opt-out
 * preferences from the web services, and sends the edits the screen makes to each of them. Every
 * request goes through DefaultSchedulers and is answered by a subscriber object. Every UI effect
 * is handed to runWhenAttached as an action object rather than applied to the fragment directly.
 * onCreate must run before onRestoreState because it assigns storeLiveData, which the card-loading
 * observer reads. Shared state is the addresses list, the bkpUser snapshot compared against on
 * edits, and the subscription fields that let a reload cancel its earlier request.
 */
package com.ellenia.direto.presenters

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView

import com.ellenia.direto.R
import com.ellenia.direto.adapters.ProfileAdapter
import com.ellenia.direto.base.DefaultSchedulers
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.wrapper.UserCardsResponse
import com.ellenia.direto.model.wrapper.UserOptoutsResponse
import com.ellenia.direto.repositories.AddressRepository
import com.ellenia.direto.repositories.StoreRepository
import com.ellenia.direto.repositories.UserRepository
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.OnNextSubscriber
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.direto.widgets.GenericMaskedInput

import rx.Subscription
import kotlin.jvm.internal.Ref

class ProfilePresenter : SimplePresenter<ProfileFragment>() {

    companion object

    /**
     * Stays null until onCreate. Observers added through the safe call in onRestoreState are
     * silently skipped while it is null, so cards would never load.
     */
    @JvmField
    var storeLiveData: LiveData<Store?>? = null

    //region ===  vars  =======================================================

    private var userSubscription: Subscription? = null
    /**
     * Each load keeps its subscription here so that calling it again unsubscribes the previous
     * request before starting a new one.
     */
    private var addressesSubscription: Subscription? = null
    private var cardsSubscription: Subscription? = null
    private var optoutsSubscription: Subscription? = null

    private val userRepository: UserRepository by lazy { UserRepository() }

    private val storeRepository: StoreRepository by lazy { StoreRepository() }

    val addressRepository: AddressRepository by lazy { AddressRepository() }

    /**
     * saveAddress uses this list to tell new addresses from known ones by equality.
     * onRemoveAddress drops addresses that were never saved remotely from it.
     */
    var addresses: MutableList<Address> = ArrayList()

    //endregion

    //region ===  lifecycle  ====================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        storeLiveData = storeRepository.getStores()

        // Each non-null store emitted recolours the screen; null emissions are ignored.
        storeLiveData?.observe(this, Observer { store ->
            store?.let {
                runWhenAttached(ApplyStoreColorAction(it))
            }
        })
    }

    /**
     * Registers the user and address observers, then starts the user and address loads. Cards are
     * loaded only once the observed store reports online payment.
     */
    override fun onRestoreState(bundle: Bundle?) {
        userRepository.userLiveData
                .observe(this, ProfileUserObserver(this))
        addressRepository
                .getAddressById(storeId)
                .observe(this, AddressObserver(this))
        loadUser()
        loadAddresses()
        storeLiveData?.observe(this, Observer {
            it?.let {
                // Comparing with true treats a null onlinePayment as false. Each qualifying
                // emission calls loadCards, which cancels any cards request still running.
                if (it.onlinePayment == true) {
                    loadCards()
                }
            }
        })
        runWhenAttached(LoadOptionsAction)
    }

    /**
     * Subscriptions are not cancelled on pause, so requests already in flight keep running.
     */
    override fun onPause() {
        // nothing
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // nothing
    }

    //endregion

    //region ===  public methods  ===============================================

    fun addNewAddress() {
        runWhenAttached(AddNewAddressAction)
    }

    /**
     * Shows the loading state before the request is made. The result is handled by
     * ChangeOptoutsSubscriber.
     */
    fun loadOptouts() {
        runWhenAttached(ShowLoadingAction)

        //cancel previous load if any
        optoutsSubscription?.unsubscribe()

        val webservices = DeliveryApplication.getInstance().getWebservices()
        // Expects AppSettings.default.store to be set; the !! throws otherwise.
        val request = webservices.userOptouts(AppSettings.default.brand, AppSettings.default.store!!)
                .compose(DefaultSchedulers.create())
        optoutsSubscription = request.subscribe(ChangeOptoutsSubscriber(this))
    }

    fun changePassword() {
        runWhenAttached(ChangePasswordAction(this))
    }

    fun logout() {
        UserRepository.logoutUser(userRepository)
        runWhenAttached(LogoutAction)
    }

    fun onClickAddress(address: Address) {
        runWhenAttached(AddressClickAction(this, address))
    }

    /**
     * Makes three passes over the same field type: a change check, then validation, then building
     * the request body. For example, resubmitting an unchanged name "Ana" returns at the dirty
     * check, and an email "ana@" rejected by isValidEmail shows invalid_email without any request
     * being sent.
     */
    fun onSaveUserInfo(value: ProfileAdapter.UserInfoValues) {
        // With no store set, the edit is dropped without any feedback.
        val store = AppSettings.default.store ?: return

        // Checking each field against bkpUser first means retyping the saved value is a no-op.
        var isDirty = false
        // The cast throws ClassCastException if type is not a UserInfoTypes value.
        when (value.type as ProfileAdapter.UserInfoTypes) {
            ProfileAdapter.UserInfoTypes.NAME -> {
                // bkpUser takes the new value only once the server accepts it (updateUser), so a
                // refused value can be sent again.
                if (bkpUser.name != value.value) {
                    isDirty = true
                }
            }
            ProfileAdapter.UserInfoTypes.DOCUMENT -> {
                if (bkpUser.document != value.value) {
                    isDirty = true
                }
            }
            ProfileAdapter.UserInfoTypes.EMAIL -> {
                if (bkpUser.email != value.value) {
                    isDirty = true
                }
            }
            ProfileAdapter.UserInfoTypes.PHONE -> {
                if (bkpUser.phone != value.value) {
                    isDirty = true
                }
            }
        }

        if (!isDirty) {
            return
        }

        var error: String? = null
        when (value.type as ProfileAdapter.UserInfoTypes) {
            ProfileAdapter.UserInfoTypes.NAME -> {
                // A null value is validated as the empty string.
                if (!ValidationUtil.isValidName(value.value ?: "")) {
                    error = app.getString(com.ellenia.filetDoChef.R.string.name_error)
                }
            }
            ProfileAdapter.UserInfoTypes.DOCUMENT -> {
                if (!ValidationUtil.isValidDocument(value.value ?: "")) {
                    error = app.getString(com.ellenia.filetDoChef.R.string.document_error)
                }
            }
            ProfileAdapter.UserInfoTypes.EMAIL -> {
                if (!ValidationUtil.isValidEmail(value.value ?: "")) {
                    error = app.getString(com.ellenia.filetDoChef.R.string.invalid_email)
                }
            }
            ProfileAdapter.UserInfoTypes.PHONE -> {
                if (!ValidationUtil.isValidPhone(value.value ?: "")) {
                    error = app.getString(com.ellenia.filetDoChef.R.string.invalid_telephone)
                }
            }
        }

        if (error != null) {
            // The action carries the rejected value along with the message, so the screen can show
            // both.
            runWhenAttached(SaveUserInfoInvalidAction(error, value))
            return
        }

        // Each field is sent alone under its server key. For example, a PHONE edit "5551234"
        // becomes {"tel1": "5551234"}.
        val data = when (value.type as ProfileAdapter.UserInfoTypes) {
            ProfileAdapter.UserInfoTypes.NAME -> mapOf("name" to value.value)
            ProfileAdapter.UserInfoTypes.PHONE -> mapOf("tel1" to value.value)
            ProfileAdapter.UserInfoTypes.DOCUMENT -> mapOf("document" to value.value)
            ProfileAdapter.UserInfoTypes.EMAIL -> mapOf("email" to value.value)
        }

        ga3.logEvent("profile", "change_user_info")

        val webservices = DeliveryApplication.getInstance().getWebservices()
        val request = webservices.saveUserInfo(AppSettings.default.brand, store, data)
                .compose(DefaultSchedulers.create())
        // The subscription is not kept, so a second save does not cancel an earlier one.
        request.subscribe(SaveUserInfoSubscriber(this, value, data))
    }

    /**
     * If entryAddress equals an entry in addresses, the stored instance is used and nothing is
     * posted to the server; it goes to the repository instead. A new address that is not
     * local-only is posted to the server. Any other address is saved through addressRepository
     * under storeId.
     */
    fun saveAddress(entryAddress: Address) {
        val store = AppSettings.default.store ?: return

        var address: Address = entryAddress
        var isNew = true
        // The scan does not stop at a match, so with duplicate equal entries the last one wins.
        addresses.forEach {
            if (it == entryAddress) {
                address = it
                isNew = false
            }
        }

        if (isNew && !address.isLocalOnly()) {
            val webservices = DeliveryApplication.getInstance().getWebservices()
            val request = webservices.saveUserAddresses(AppSettings.default.brand, store, mapOf("address" to entryAddress.toParams()))
                    .compose(DefaultSchedulers.create())
            // The address is passed to SaveAddressSubscriber wrapped in a Ref.ObjectRef box. In
            // this branch it is the same object as entryAddress.
            request.subscribe(SaveAddressSubscriber(this, entryAddress, Ref.ObjectRef<Address>().apply { element = address }))
        } else {
            addressRepository.saveAddress(address, storeId) {
                runWhenAttached(AddressSavedAction(it))
            }
        }
    }

    fun selectCreditCard(card: Card?) {
        if (card == null) {
            ga3.logEvent("profile", "add_card")
            runWhenAttached(SelectCreditCardAction)
        } else {
            runWhenAttached(CreditCardOptionsAction(this, card))
        }
    }

    /**
     * Returns without loading when no store is set.
     */
    private fun loadAddresses() {
        val store = AppSettings.default.store ?: return

        //cancel previous load if any
        addressesSubscription?.unsubscribe()

        val webservices = DeliveryApplication.getInstance().getWebservices()
        val request = webservices.userAddresses(AppSettings.default.brand, store)
                .compose(DefaultSchedulers.create())
        addressesSubscription = request.subscribe(LoadAddressesSubscriber(this))
    }

    fun loadCards() {
        val store = AppSettings.default.store ?: return

        //cancel previous load if any
        cardsSubscription?.unsubscribe()

        val webservices = DeliveryApplication.getInstance().getWebservices()

        val request = webservices.userCards(AppSettings.default.brand, store)
                .compose(DefaultSchedulers.create())
        // The response is cast to UserCardsResponse; missing data or a missing card list shows
        // nothing. Errors are swallowed, and under RxJava's contract onCompleted does not follow
        // onError, so LoadCardsCompletedAction fires only after a successful load.
        cardsSubscription = request.subscribe(object : OnNextSubscriber<Any>() {
            override fun onNext(o: Any) {
                val response = o as UserCardsResponse
                response.getData()?.getCards()?.let {
                    runWhenAttached(ShowCardsAction(it))
                }
            }

            override fun onError(e: Throwable?) {}

            override fun onCompleted() {
                runWhenAttached(LoadCardsCompletedAction)
            }
        })
    }

    /**
     * Returns without loading when no store is set. LoadUserSubscriber handles the result.
     */
    private fun loadUser() {
        val store = AppSettings.default.store ?: return

        //cancel previous load if any
        userSubscription?.unsubscribe()

        //load user from server
        val webservices = DeliveryApplication.getInstance().getWebservices()

        val request = webservices.userInfo(AppSettings.default.brand, store)
                .compose(DefaultSchedulers.create())
        userSubscription = request.subscribe(LoadUserSubscriber(this))
    }

    fun showProfileOptOutOptions(response: UserOptoutsResponse) {
        runWhenAttached(ShowOptOutOptionsAction(this, response))
    }

    /**
     * Old error messages are cleared first so a retry never shows stale errors. The checks run in
     * order (current, new, confirmation) and the first failure marks only that field. For example,
     * a valid current password with a too-short new one flags only new_password_text_input.
     */
    fun submitPasswordChange(view: View, alert: AlertDialog) {
        view.findViewById<TextView>(R.id.error_message).visibility = View.GONE
        view.findViewById<TextInputLayout>(R.id.current_password_text_input).error = null
        view.findViewById<TextInputLayout>(R.id.new_password_text_input).error = null
        view.findViewById<TextInputLayout>(R.id.confirm_password_text_input).error = null

        val currentPassword = view.findViewById<GenericMaskedInput>(R.id.current_password_text).text.toString()
        val newPassword = view.findViewById<GenericMaskedInput>(R.id.new_password_text).text.toString()
        val confirm = view.findViewById<GenericMaskedInput>(R.id.confirm_password_text)
                .text.toString()

        if (!ValidationUtil.isValidPassword(currentPassword)) {
            view.findViewById<TextInputLayout>(R.id.current_password_text_input).error = app.getString(com.ellenia.filetDoChef.R.string.short_password)
            return
        }
        if (!ValidationUtil.isValidPassword(newPassword)) {
            view.findViewById<TextInputLayout>(R.id.new_password_text_input).error = app.getString(com.ellenia.filetDoChef.R.string.short_password)
            return
        }
        if (!ValidationUtil.passwordsMatch(newPassword, confirm)) {
            view.findViewById<TextInputLayout>(R.id.confirm_password_text_input).error = app.getString(com.ellenia.filetDoChef.R.string.invalid_repeat_password)
            return
        }

        // The confirmation is sent too, as re_new_password, alongside the two passwords.
        val map = mapOf("current_password" to currentPassword, "new_password" to newPassword, "re_new_password" to confirm)
        val webservices = DeliveryApplication.getInstance().getWebservices()
        val request = webservices.changePassword(AppSettings.default.brand, AppSettings.default.store!!, map)
                .compose(DefaultSchedulers.create())
        request.subscribe(ChangePasswordSubscriber(this, view, alert))
    }

    fun editAddress(address: Address) {
        runWhenAttached(EditAddressAction(this, address))
    }

    fun removeAddress(address: Address) {
        runWhenAttached(RemoveAddressDialogAction(this, address))
    }

    /**
     * All four fields are overwritten, nulls included, so later dirty checks in onSaveUserInfo
     * compare against these values. The same values are then pushed to the repository.
     */
    fun updateUser(name: String?, document: String?, phone: String?, email: String?) {
        bkpUser.name = name
        bkpUser.document = document
        bkpUser.phone = phone
        bkpUser.email = email

        UserRepository.setLoggedUserInfo(userRepository, name, document, phone, email)
    }

    /**
     * RemoveCardAction is dispatched before the delete request is made, so the screen drops the
     * card without waiting for the server. A card with a null id is sent as id 0.
     */
    fun removeCard(card: Card) {
        ga3.logEvent("profile", "remove_card")
        runWhenAttached(RemoveCardAction(card))
        val webservices = DeliveryApplication.getInstance().getWebservices()
        val request = webservices.deleteCard(AppSettings.default.brand, AppSettings.default.store!!, card.id ?: 0)
                .compose(DefaultSchedulers.create())
        request.subscribe(RemoveCardSubscriber(this))
    }

    /**
     * An empty name sets the field error and stops. Otherwise the new description is written onto
     * the address object before any request. Without a userAddress id no request is made, and
     * ChangeAddressFragmentAction is dispatched directly.
     */
    fun changeAddress(view: View, alert: AlertDialog, address: Address) {
        ga3.logEvent("profile", "change_address")
        val nameInput = view.findViewById<TextInputEditText>(R.id.address_name_text)
        if (nameInput.text.toString().isEmpty()) {
            view.findViewById<TextInputLayout>(R.id.address_name_text_input).error = app.getString(com.ellenia.filetDoChef.R.string.name_error)
            return
        } else {
            address.userAddress?.description = view.findViewById<TextInputEditText>(R.id.address_name_text).text.toString()
        }

        address.userAddress?.id?.let {
            val map = mapOf("description" to address.userAddress?.description, "id" to it.toLong())
            val webservices = DeliveryApplication.getInstance().getWebservices()
            webservices.editUserAddresses(AppSettings.default.brand, AppSettings.default.store!!, map)
                    .compose(DefaultSchedulers.create())
                    .subscribe(ChangeAddressSubscriber(this, address, view, alert))
        } ?: runWhenAttached(ChangeAddressFragmentAction(address, view, alert))
    }

    private var preferencesSubscription: Subscription? = null

    /**
     * Only checkedItems[0] is sent, under the "email" key, so the array must have at least one
     * element. Any earlier preferences request is cancelled first.
     */
    fun onChangePreferences(dialog: DialogInterface, checkedItems: BooleanArray) {
        val map = mapOf("email" to checkedItems[0])

        preferencesSubscription?.unsubscribe()

        val webservices = DeliveryApplication.getInstance().getWebservices()

        preferencesSubscription = webservices.userChangesOptouts(AppSettings.default.brand, AppSettings.default.store!!, map)
                .compose(DefaultSchedulers.create())
                .subscribe(ChangePreferencesSubscriber(this, dialog, checkedItems))
    }

    /**
     * An address with a remote id is deleted on the server, and RemoveAddressSubscriber handles
     * the outcome.
     */
    fun onRemoveAddress(address: Address) {
        ga3.logEvent("profile", "remove_address")

        address.userAddress?.id?.let {
            val param = mapOf("id" to it.toLong())
            val webservices = DeliveryApplication.getInstance().getWebservices()
            webservices.deleteUserAddresses(AppSettings.default.brand, AppSettings.default.store!!, param)
                    .compose(DefaultSchedulers.create())
                    .subscribe(RemoveAddressSubscriber(this, address))
        } ?: run {
            // address was never saved remotely, drop it locally
            addresses.remove(address)
            // Fires immediately because no server call is involved.
            runWhenAttached(AddressRemovedAction(address))
        }

    }

    //endregion

    //region ===  private methods  =============================================

    val storeId: Long by lazy { AppSettings.default.id }

    /**
     * Filled from getLoggedUser on first access, then changed only by updateUser. onSaveUserInfo
     * compares edits against it.
     */
    val bkpUser: User by lazy { DeliveryApplication.getInstance().getLoggedUser() }

    //endregion

    private class AddressObserver(private val presenter: ProfilePresenter) : Observer<Address> {
        /**
         * Every change, including a null address, is forwarded to AddressObserverAction.
         */
        override fun onChanged(address: Address?) {
            presenter.runWhenAttached(AddressObserverAction(address))
        }
    }
}
