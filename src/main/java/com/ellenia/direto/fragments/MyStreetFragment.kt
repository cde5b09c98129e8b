/*
 * Runs a street-entry flow inside one fragment through three screens: a typed street query, a list
 * of address suggestions, and a nested second-step child fragment for the chosen address. The
 * current step, chosen address and loading flag live in Icepick @State fields, and setupViews
 * reads mStep to rebuild whichever screen was showing. Queries go to MyStreetPresenter, and the
 * suggestion list is refilled from that presenter's addresses and last query. The child fragment
 * reports back through onNextStep and onAddressSaved, and saved addresses go on to the parent
 * registered through setAddressParent.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.ellenia.direto.adapters.AutoCompleteAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.AddressInterface
import com.ellenia.direto.interfaces.AddressParentInterface
import com.ellenia.direto.interfaces.AddressSecondStepParent
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.MyStreetPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R

import icepick.State

import kotlinx.android.synthetic.main.fragment_my_street.*

import java.lang.ref.WeakReference

class MyStreetFragment : BasePresenterFragment(), AddressInterface, AddressSecondStepParent {

    private var autoCompleteAdapter: AutoCompleteAdapter? = null

    /**
     * Held weakly so this fragment does not keep the parent alive; if it was never set or has been
     * collected, onAddressSaved does nothing.
     */
    private var parentInterface: WeakReference<AddressParentInterface>? = null

    @State
    @JvmField
    var mAddress: Address? = null

    @State
    @JvmField
    var mColor: Int? = null

    /**
     * Read in setupViews so a spinner that was showing before recreation is shown again.
     */
    @State
    @JvmField
    var mIsLoadingVisible = false

    @State
    @JvmField
    var mStep = CurrentStep.FIRST

    enum class CurrentStep {
        FIRST, LOCATION_LIST, SECOND
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_street, container, false)
    }

    override fun createPresenter(): BasePresenter = MyStreetPresenter()

    /**
     * Every container is first reset to the first-step layout, and then the when on mStep switches
     * to the saved step. The adapter must exist before that when, because showAddressList
     * force-unwraps it.
     */
    override fun setupViews() {
        first_step_container.visibility = View.VISIBLE
        address_list_container.visibility = View.GONE
        if (mIsLoadingVisible)
            loading.visibility = View.VISIBLE
        else
            loading.visibility = View.GONE

        autoCompleteAdapter = AutoCompleteAdapter(this)
        storeRecyclerView.layoutManager = LinearLayoutManager(appCompatActivity)
        storeRecyclerView.adapter = autoCompleteAdapter

        when (mStep) {
            CurrentStep.LOCATION_LIST -> showAddressList((presenter as MyStreetPresenter).getAddresses, (presenter as MyStreetPresenter).getLastQueryOrEmpty)
            // Falls back to an empty Address if none was saved. A child fragment that is already
            // in the container is kept, because showSecondStep only adds one when the container is
            // empty.
            CurrentStep.SECOND -> showSecondStep(mAddress ?: Address())
            else -> showFirstStep()
        }

        change_street_button_first_step.setTextColor(AppSettings.default.color)
        address_button.setOnClickListener {
            onAddressAction()
        }
        address_button.setBackgroundTint(AppSettings.default.color)

        // Tears down the suggestion list and any second-step child and returns to FIRST, so a new
        // street can be typed.
        change_street_button_first_step.setOnClickListener {
            hideAddressList()
            removeSecondStep()
            showFirstStep()
        }

        // Only IME_ACTION_DONE submits the query and consumes the event; any other action returns
        // false so the default handling still runs.
        address.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    onAddressAction()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The field and button are disabled so a second query can't be submitted while one is loading.
     */
    override fun showLoading() {
        mIsLoadingVisible = true
        loading.visibility = View.VISIBLE
        address.isEnabled = false
        address_button.isEnabled = false
    }

    override fun hideLoading() {
        mIsLoadingVisible = false
        loading.visibility = View.GONE
        address.isEnabled = true
        address_button.isEnabled = true
    }

    override fun showError(string: String) {
        Snackbar.make(my_street_container, string, Snackbar.LENGTH_LONG).show()
    }

    fun onAddressAction() {
        ga3.logEvent("address", "submit_street")
        (presenter as MyStreetPresenter).loadAutoCompleteAddresses(address.text.toString())
    }

    fun hideFirstStep() {
        first_step_container.visibility = View.GONE
    }

    private fun showFirstStep() {
        mStep = CurrentStep.FIRST
        first_step_container.visibility = View.VISIBLE
    }

    /**
     * Call only after setupViews has created the adapter.
     */
    fun showAddressList(addresses: List<Address>, lastQuery: String) {
        mStep = CurrentStep.LOCATION_LIST
        typed_street_first_step.text = lastQuery
        autoCompleteAdapter!!.setAddresses(addresses)
        first_step_container.visibility = View.GONE
        address_list_container.visibility = View.VISIBLE
    }

    fun hideAddressList() {
        address_list_container.visibility = View.GONE
    }

    /**
     * Removes whatever child sits in the second-step container, if any, so the flow can go back to
     * an earlier screen.
     */
    private fun removeSecondStep() {
        val fragment = childFragmentManager.findFragmentById(com.ellenia.direto.R.id.second_step_container)
        if (fragment != null)
            childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit()
    }

    /**
     * The child is added only when the container is empty, so repeated calls don't stack
     * duplicates. The fragment must have arguments, because they are force-unwrapped and passed to
     * the child.
     */
    fun showSecondStep(address: Address) {
        mStep = CurrentStep.SECOND
        this.mAddress = address
        first_step_container.visibility = View.GONE
        val fragment = childFragmentManager.findFragmentById(com.ellenia.direto.R.id.second_step_container)
        if (fragment == null) {
            val secondStep = AddressSecondStepFragment.newInstance(appCompatActivity, this.mAddress
                    ?: Address(), false, arguments!!) as AddressSecondStepFragment
            secondStep.source = "street_select_address"
            childFragmentManager.beginTransaction()
                    .add(com.ellenia.direto.R.id.second_step_container, secondStep)
                    .commit()
        }
    }

    /**
     * Called by the second step to go back: the child is removed and the last suggestions are
     * shown again from the presenter.
     */
    override fun onNextStep() {
        hideFirstStep()
        removeSecondStep()
        showAddressList((presenter as MyStreetPresenter).getAddresses, (presenter as MyStreetPresenter).getLastQueryOrEmpty)
    }

    /**
     * Passes the saved address up to the registered parent.
     */
    override fun onAddressSaved(address: Address) {
        parentInterface?.get()?.onAddressSelected(address)
    }

    override fun setAddressParent(addressInterface: AddressParentInterface) {
        parentInterface = WeakReference(addressInterface)
    }

}
