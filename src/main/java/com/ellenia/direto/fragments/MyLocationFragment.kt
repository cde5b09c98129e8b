/*
 * Shows addresses near the device and moves between three screens: a list of nearby addresses, a
 * second step hosted as a child fragment, and an empty view for when GPS is off or nothing was
 * found. The current step is stored in the presenter, and each show method sets it before changing
 * which of the list, empty view and child container is visible. setupViews rebuilds the screen
 * from that step, with the loading flag and chosen address restored through Icepick. A saved
 * address is passed up to a parent that is held only weakly.
 */
package com.ellenia.direto.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ellenia.direto.R
import com.ellenia.direto.adapters.NearbyAddressAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.extensions.setBackgroundTint
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.AddressInterface
import com.ellenia.direto.interfaces.AddressParentInterface
import com.ellenia.direto.interfaces.AddressSecondStepParent
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.MyLocationPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.widgets.RoundCornersButton

import icepick.State

import java.lang.ref.WeakReference

class MyLocationFragment : BasePresenterFragment(), AddressInterface, AddressSecondStepParent {

  /**
   * Null until setAddressParent runs; a weak reference means the fragment does not keep the parent
   * alive, so calls through it are silently skipped once the parent is gone.
   */
  private var parentReference: WeakReference<AddressParentInterface>? = null

  /**
   * Restored by Icepick so setupViews can show the loading overlay again after the fragment is
   * recreated.
   */
  @JvmField
  @State
  var mIsLoadingVisible = false
  /**
   * Address for the second step; setupViews falls back to an empty Address when this is null.
   */
  @JvmField
  @State
  var mAddress: Address? = null
  @JvmField
  @State
  var mWentToNextTab: Boolean? = false


  private var adapter: NearbyAddressAdapter? = null
  /**
   * Reads and writes go to the presenter, so the step lasts as long as the presenter does and
   * setupViews can redraw the matching screen.
   */
  private var step: MyLocationPresenter.CurrentStep
      get() = presenter<MyLocationPresenter>().step
      set(value) {
        presenter<MyLocationPresenter>().step = value
      }

  /**
   * requireView throws if called before the view exists or after it is destroyed.
   */
  override val snackLayout: View
    get() = requireView().findViewById<View>(R.id.my_location_container) as LinearLayout

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(com.ellenia.filetDoChef.R.layout.fragment_my_location, container, false)
  }

  override fun createPresenter(): BasePresenter {
    return MyLocationPresenter()
  }

  /**
   * The adapter must be created before the step dispatch below, because showNearbyAddresses
   * dereferences it with !!.
   */
  override fun setupViews() {
    // Read up front but used only by the NO_GPS branch.
    val permission = ContextCompat.checkSelfPermission(appCompatActivity, Manifest.permission.ACCESS_FINE_LOCATION)

    if (mIsLoadingVisible) {
      showLoading()
    } else {
      hideLoading()
    }

    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).layoutManager = LinearLayoutManager(appCompatActivity)

    adapter = NearbyAddressAdapter(this@MyLocationFragment)
    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).adapter = adapter

    // With step NO_GPS and permission already granted, the search is restarted through
    // onAddressAction instead of showing the empty view again.
    when (step) {
      MyLocationPresenter.CurrentStep.LOCATION_LIST -> showNearbyAddresses(presenter<MyLocationPresenter>().getAddresses())
      MyLocationPresenter.CurrentStep.SECOND -> showSecondStep(mAddress ?: Address())
      MyLocationPresenter.CurrentStep.NO_GPS -> if (permission == PackageManager.PERMISSION_GRANTED) {
        onAddressAction()
      } else {
        showNoGps()
      }
    }

    requireView().findViewById<ImageView>(R.id.pin_drop).setColorFilter(AppSettings.default.color)
    requireView().findViewById<RoundCornersButton>(R.id.empty_view_button).setBackgroundTint(AppSettings.default.color)
    requireView().findViewById<RoundCornersButton>(R.id.empty_view_button).setOnClickListener { this@MyLocationFragment.onEnableGpsClick() }
  }

  /**
   * Starts a location search only when neither the list nor the second step is showing, for
   * example from NO_GPS; otherwise it just reveals the list.
   */
  fun onAddressAction() {
    showRecyclerView()
    if ((step != MyLocationPresenter.CurrentStep.LOCATION_LIST) && (step != MyLocationPresenter.CurrentStep.SECOND)) {
      presenter<MyLocationPresenter>().onInitLocationSearch()
    }
  }

  override fun showLoading() {
    // loadingEnabled gates only showing; hideLoading always clears the flag and hides the overlay.
    if (loadingEnabled) {
      mIsLoadingVisible = true
      requireView().findViewById<LinearLayout>(R.id.loading).visibility = View.VISIBLE
    }
  }

  override fun hideLoading() {
    mIsLoadingVisible = false
    requireView().findViewById<LinearLayout>(R.id.loading).visibility = View.GONE
  }

  override fun showError(message: String) {
    Snackbar.make(requireView().findViewById<LinearLayout>(R.id.my_location_container), message, Snackbar.LENGTH_LONG).show()
  }

  fun showNearbyAddresses(addresses: List<Address>) {
    step = MyLocationPresenter.CurrentStep.LOCATION_LIST
    requireView().findViewById<ConstraintLayout>(R.id.empty_view_container).visibility = View.GONE
    // Drops any second-step child so it does not stay on screen over the list.
    removeSecondStep()
    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).visibility = View.VISIBLE
    // Setting addresses requires setupViews to have created the adapter first.
    adapter!!.addresses = addresses
  }

  fun showSecondStep(address: Address) {
    step = MyLocationPresenter.CurrentStep.SECOND
    mAddress = address
    requireView().findViewById<ConstraintLayout>(R.id.empty_view_container).visibility = View.GONE
    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).visibility = View.GONE
    // After recreation the child fragment manager may already hold the second step, so this check
    // keeps it from being added twice.
    if (childFragmentManager.findFragmentById(R.id.second_step_container) == null) {
      val fragment = AddressSecondStepFragment.newInstance(appCompatActivity, mAddress
          ?: Address(), false, arguments!!) as AddressSecondStepFragment
      fragment.source = "gps_select_address"

      childFragmentManager.beginTransaction().add(R.id.second_step_container, fragment).commit()
    }
  }

  private fun removeSecondStep() {
    childFragmentManager.findFragmentById(R.id.second_step_container)?.let {
      childFragmentManager.beginTransaction().remove(it).commit()
    }
  }

  /**
   * Returns to the list using the addresses the presenter already holds, without a new search.
   */
  override fun onNextStep() {
    step = MyLocationPresenter.CurrentStep.LOCATION_LIST
    requireView().findViewById<ConstraintLayout>(R.id.empty_view_container).visibility = View.GONE
    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).visibility = View.VISIBLE
    adapter!!.addresses = presenter<MyLocationPresenter>().getAddresses()
    removeSecondStep()
  }

  /**
   * If the parent was collected or never set, the saved address is dropped.
   */
  override fun onAddressSaved(address: Address) {
    parentReference?.get()?.onAddressSelected(address)
  }

  fun showNoGps() {
    hideLoading()
    requireView().findViewById<ConstraintLayout>(R.id.empty_view_container).visibility = View.VISIBLE
    step = MyLocationPresenter.CurrentStep.NO_GPS
    requireView().findViewById<TextView>(R.id.empty_view_description).setText(com.ellenia.filetDoChef.R.string.turn_on_gps_description)
    requireView().findViewById<RoundCornersButton>(R.id.empty_view_button).setText(com.ellenia.filetDoChef.R.string.turn_on_gps)
    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).visibility = View.GONE
    removeSecondStep()

    // Replaces the listener set in setupViews, so from here the button restarts the search
    // directly instead of logging and asking for permission.
    requireView().findViewById<RoundCornersButton>(R.id.empty_view_button).setOnClickListener { presenter<MyLocationPresenter>().onInitLocationSearch() }


  }

  /**
   * Nothing was found near the device: the empty view now leads to the next tab.
   */
  fun changeEmptyView() {
    hideLoading()
    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).visibility = View.GONE
    requireView().findViewById<ConstraintLayout>(R.id.empty_view_container).visibility = View.VISIBLE
    requireView().findViewById<TextView>(R.id.empty_view_description).setText(com.ellenia.filetDoChef.R.string.no_address_found)
    requireView().findViewById<RoundCornersButton>(R.id.empty_view_button).setText(com.ellenia.filetDoChef.R.string.search_another_way)
    // Unlike the no-GPS view, this does not change step; the button hands control to the parent's
    // onAddressAction.
    requireView().findViewById<RoundCornersButton>(R.id.empty_view_button).setOnClickListener(ChangeEmptyViewOnClickListener(this))
  }

  fun showRecyclerView() {
    requireView().findViewById<ConstraintLayout>(R.id.empty_view_container).visibility = View.GONE
    requireView().findViewById<RecyclerView>(R.id.my_location_recyclerView).visibility = View.VISIBLE
  }

  override fun setAddressParent(reference: AddressParentInterface) {
    parentReference = WeakReference(reference)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only request code 1 is handled: RESULT_OK shows loading and searches again, and any other
    // result code falls back to the no-GPS view.
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        showLoading()
        presenter<MyLocationPresenter>().onInitLocationSearch()
      } else {
        showNoGps()
      }
    }
  }

  /**
   * Logs the event before asking the presenter for GPS permission.
   */
  private fun onEnableGpsClick() {
    ga3.logEvent("address", "enable_gps")
    presenter<MyLocationPresenter>().askForGpsPermission()
  }

  /**
   * A nested class, not an inner one, so it reaches the fragment's private parentReference through
   * the instance it is given.
   */
  class ChangeEmptyViewOnClickListener(private val fragment: MyLocationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
      fragment.parentReference?.get()?.onAddressAction()
    }

  }

  companion object {
    /**
     * Kept in the companion, so it is shared by every instance of this fragment rather than held
     * per screen.
     */
    private var loadingEnabled = true
  }


}
