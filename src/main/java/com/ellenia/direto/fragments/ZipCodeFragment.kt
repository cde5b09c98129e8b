/*
 * Lets the user find an address by zip code in two steps: the first shows a zip field whose text
 * goes to ZipCodePresenter, and the second embeds an AddressSecondStepFragment as a child
 * fragment. showSecondStep switches to the second step, and onNextStep switches back to the zip
 * form. The @State fields keep the step, address, form flag and loading flag, so setupViews can
 * rebuild the same screen after recreation. An address saved in the second step is forwarded to
 * the parent given through setAddressParent.
 */
package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.core.BuildTypeConfig
import com.ellenia.direto.extensions.applyBackgroundColor
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.AddressInterface
import com.ellenia.direto.interfaces.AddressParentInterface
import com.ellenia.direto.interfaces.AddressSecondStepParent
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.ZipCodePresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.filetDoChef.R
import icepick.State
import kotlinx.android.synthetic.main.fragment_zip_code.*
import java.lang.ref.WeakReference

class ZipCodeFragment : BasePresenterFragment(), AddressInterface, AddressSecondStepParent {

    /**
     * icepick saves and restores these fields with the instance state, and setupViews then
     * reapplies them.
     */
    @JvmField @State var mColor: String? = null
    @JvmField @State var mAddress: Address? = null
    @JvmField @State var mStep = CurrentStep.FIRST
    @JvmField @State var mIsLoadingVisible = false
    @JvmField @State var mShowCompleteForm = false

    /**
     * The parent is held weakly, so this fragment does not keep it alive. It stays null until
     * setAddressParent is called, and while null, saved addresses go nowhere.
     */
    private var parentRef: WeakReference<AddressParentInterface>? = null

    enum class CurrentStep {
        FIRST, SECOND
    }

    override fun createPresenter() = ZipCodePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zip_code, container, false)
    }

    override fun setupViews() {
        // Replays the saved step. SECOND rebuilds the second step with the stored address, or an
        // empty Address if there is none. FIRST resets to the zip form.
        when(mStep) {
            CurrentStep.SECOND -> showSecondStep(this.mAddress ?: Address(), this.mShowCompleteForm)
            CurrentStep.FIRST -> onNextStep()
        }

        // Only the indicator's visibility comes from the saved flag here.
        if (mIsLoadingVisible) {
            loading.visibility = View.VISIBLE
        } else {
            loading.visibility = View.GONE
        }

        zip_button.setOnClickListener { submitZip() }
        zip_button.applyBackgroundColor(AppSettings.default.color)
        dunno_zip_button.setOnClickListener { openFindZip() }
        // Only the keyboard's Done action submits. Returning false for other actions leaves them
        // to the system.
        zip.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitZip()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Records the flag so a recreated view shows loading again. Disables all three inputs so no
     * second search starts meanwhile.
     */
    override fun showLoading() {
        mIsLoadingVisible = true
        loading.visibility = View.VISIBLE
        zip_button.isEnabled = false
        dunno_zip_button.isEnabled = false
        zip.isEnabled = false
    }

    override fun hideLoading() {
        mIsLoadingVisible = false
        loading.visibility = View.GONE
        zip_button.isEnabled = true
        dunno_zip_button.isEnabled = true
        zip.isEnabled = true
    }

    override fun showError(message: String) {
        Snackbar.make(container, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Puts the message inline on the zip input's wrapper, whereas showError uses a snackbar.
     */
    fun showZipError(message: String) {
        zip_wrapper.error = message
    }

    fun openFindZip() {
        ga3.logEvent("address", "find_zip")
        val intent = IntentsFactory.viewUriIntent(BuildTypeConfig.find_zip_uri)
        startActivity(intent)
    }

    fun submitZip() {
        ga3.logEvent("address", "submit_zip")
        (presenter as ZipCodePresenter).onSearchZip(zip.text.toString())
    }

    /**
     * Shows the zip form and removes any second-step child, so a later showSecondStep creates a
     * fresh one.
     */
    override fun onNextStep() {
        mStep = CurrentStep.FIRST
        first_step_container.visibility = View.VISIBLE
        childFragmentManager.findFragmentById(R.id.second_step_container)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Stores the step, flag and address before touching views, so they survive recreation.
     */
    fun showSecondStep(address: Address, showCompleteForm: Boolean) {
        mStep = CurrentStep.SECOND
        mShowCompleteForm = showCompleteForm
        mAddress = address

        first_step_container.visibility = View.GONE

        val secondStepFragment = childFragmentManager.findFragmentById(R.id.second_step_container)
        // A new child is added only when the container is empty. If one already exists, its
        // address and form flag are left as they were.
        if (secondStepFragment == null) {
            (AddressSecondStepFragment.newInstance(appCompatActivity, mAddress ?: Address(), showCompleteForm, arguments!!) as AddressSecondStepFragment).apply {
                analyticsAction = "zip_select_address"
                this@ZipCodeFragment.childFragmentManager.beginTransaction().add(R.id.second_step_container, this).commit()
            }
        }
    }

    /**
     * Does nothing if no parent was set or the parent has been collected.
     */
    override fun onAddressSaved(address: Address) {
        parentRef?.get()?.onAddressSelected(address)
    }

    override fun setAddressParent(api: AddressParentInterface) {
        this.parentRef = WeakReference(api)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
