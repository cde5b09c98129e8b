package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.interfaces.AddressParentInterface
import com.ellenia.direto.interfaces.AddressSecondStepParent
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.AddressSecondStepPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.NoOpsAddressSecondStepParent
import com.ellenia.direto.widgets.RoundCornersButton
import com.ellenia.filetDoChef.R

import icepick.State

/**
 * Second step of every address tab: the address found is completed (number, complement and what
 * the search left empty) and sent to be checked against the delivery area.
 */
class AddressSecondStepFragment : BasePresenterFragment() {

    /**
     * Saved across recreation; once set, setupViews keeps it rather than reading the arguments
     * again, so an address pinned on the map survives rotation.
     */
    @JvmField @State var mAddress: Address? = null
    /**
     * Saved with mAddress and read from the arguments only together with it.
     */
    @JvmField @State var mShowCompleteForm = false
    /** Analytics action sent when the address is confirmed. */
    @JvmField @State var source: String = ""

    /**
     * Another name for source; setting either changes the same saved value.
     */
    var analyticsAction: String
        get() = source
        set(value) {
            source = value
        }

    /**
     * The tab that holds this step; without one the callbacks go nowhere.
     */
    private val secondStepParent: AddressSecondStepParent
        get() = parentFragment as? AddressSecondStepParent ?: NoOpsAddressSecondStepParent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_address_second_step, container, false)
    }

    override fun createPresenter(): BasePresenter = AddressSecondStepPresenter()

    override fun setupViews() {
        // The presenter reads the delivery-area flag from the screen's arguments.
        presenter!!.onRestoreState(arguments)
        // Only on first setup: after recreation the saved address may differ from the arguments,
        // and it is not overwritten.
        if (mAddress == null) {
            mAddress = arguments!!.getParcelable(addressKey)
            mShowCompleteForm = arguments!!.getBoolean(showCompleteFormKey, false)
        }
        // With no address the form shows blanks and the confirm sends an empty address with what
        // was typed.
        val address = mAddress ?: Address()

        requireView().findViewById<TextView>(R.id.second_step_address).text = address.fullAddress()
        requireView().findViewById<EditText>(R.id.street_input).setText(address.street)
        requireView().findViewById<EditText>(R.id.number_input).setText(address.number)
        requireView().findViewById<EditText>(R.id.complement_input).setText(address.complement)
        requireView().findViewById<EditText>(R.id.neighborhood_input).setText(address.neighborhood)

        // Street and neighbourhood are asked only when the search left them empty, or when the
        // whole form is wanted.
        requireView().findViewById<View>(R.id.street_wrapper).visibility =
                if (mShowCompleteForm || address.street.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.neighborhood_wrapper).visibility =
                if (mShowCompleteForm || address.neighborhood.isNullOrBlank()) View.VISIBLE else View.GONE

        val confirmButton = requireView().findViewById<RoundCornersButton>(R.id.confirm_address_button)
        // Takes the app's colour on every setup.
        confirmButton.setBackgroundTint(AppSettings.default.color)
        confirmButton.setOnClickListener { onConfirmAddress() }
        // Goes on to the tab's next step; the tab decides what that shows.
        requireView().findViewById<Button>(R.id.change_address_button).setOnClickListener { secondStepParent.onNextStep() }
    }

    private fun onConfirmAddress() {
        ga3.logEvent("address", source)
        activity?.hideKeyboard()
        // Sends the typed values; mAddress itself is not changed by this.
        presenter<AddressSecondStepPresenter>().confirmAddress(formAddress(), mShowCompleteForm)
    }

    /**
     * The address with what the user typed.
     */
    private fun formAddress(): Address {
        val view = requireView()
        // Hidden inputs still hold the values set in setupViews, so a street or neighbourhood not
        // asked for keeps the searched one. Every value is trimmed.
        return (mAddress ?: Address()).copy(
                street = view.findViewById<EditText>(R.id.street_input).text.toString().trim(),
                number = view.findViewById<EditText>(R.id.number_input).text.toString().trim(),
                complement = view.findViewById<EditText>(R.id.complement_input).text.toString().trim(),
                neighborhood = view.findViewById<EditText>(R.id.neighborhood_input).text.toString().trim())
    }

    /**
     * Where the presenter sends the confirmed address: back to the tab, which hands it to the
     * address screen.
     */
    fun onAddressAction(): AddressParentInterface = object : AddressParentInterface {
        override fun onAddressSelected(address: Address) {
            secondStepParent.onAddressSaved(address)
        }

        override fun onAddressAction() {
            secondStepParent.onNextStep()
        }
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.second_step_loading).visibility = View.VISIBLE
        // Disabled while the check runs, so the address cannot be sent twice.
        requireView().findViewById<RoundCornersButton>(R.id.confirm_address_button).isEnabled = false
    }

    override fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.second_step_loading).visibility = View.GONE
        requireView().findViewById<RoundCornersButton>(R.id.confirm_address_button).isEnabled = true
    }

    override fun showError(message: String?) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Request code 2 is the map the presenter opens when the server cannot place the address; the
     * pinned address is sent again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled results and missing data are ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra leaves mAddress null, and the typed values are then laid over an
            // empty address.
            mAddress = data.getParcelableExtra("address")
            // Sent again at once, with the form's current text over the pinned address.
            presenter<AddressSecondStepPresenter>().confirmAddress(formAddress(), mShowCompleteForm)
        }
    }

    companion object {
        private const val addressKey = "second_step_address"
        private const val showCompleteFormKey = "show_complete_form"

        /**
         * The step gets the tab's arguments, so it knows whether the delivery area is checked.
         */
        fun newInstance(context: AppCompatActivity, address: Address, showCompleteForm: Boolean, arguments: Bundle): Fragment {
            // Copied, so the caller's bundle does not get the keys added below.
            val args = Bundle(arguments)
            args.putParcelable(addressKey, address)
            args.putBoolean(showCompleteFormKey, showCompleteForm)
            return Fragment.instantiate(context, AddressSecondStepFragment::class.java.name, args)
        }
    }
}
