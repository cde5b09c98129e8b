/*
 * Runs the address selection screen, with a toolbar and tabs over a view pager whose pages are
 * address-input fragments that report back here through AddressParentInterface. setupViews reads
 * the launch arguments and builds a map from tab key to fragment and title. It attaches the
 * adapter to the pager only after the remote config stream picks which tab comes first. When a
 * child page picks an address, onAddressSelected either opens a store screen in a fresh task or
 * returns the address to the caller. onAddressAction moves to the next tab, wrapping around.
 */
package com.ellenia.direto.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.util.Pair
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView

import com.ellenia.direto.adapters.ViewPagerAdapter
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.base.DeliveryApplication
import com.ellenia.direto.base.IntentsFactory
import com.ellenia.direto.extensions.ga3
import com.ellenia.direto.extensions.hideKeyboard
import com.ellenia.direto.extensions.logEvent
import com.ellenia.direto.interfaces.AddressInterface
import com.ellenia.direto.interfaces.AddressParentInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.presenters.AddressParentPresenter
import com.ellenia.direto.utils.AppSettings
import com.ellenia.direto.utils.StatusBarColor
import com.ellenia.direto.utils.TextHelper
import com.ellenia.filetDoChef.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.rxbinding.support.v4.view.RxViewPager

import icepick.State

import kotlinx.android.synthetic.main.fragment_parent_address.*

import rx.Subscriber

import timber.log.Timber

class AddressParentFragment : BasePresenterFragment(), AddressParentInterface {

    @BindView(R.id.toolbar)
    @JvmField
    var mToolBar: Toolbar? = null
    @BindView(R.id.tabs)
    @JvmField
    var mTabs: TabLayout? = null
    @BindView(R.id.viewpager)
    @JvmField
    var mViewPager: ViewPager? = null
    @BindView(R.id.container)
    @JvmField
    var mContainer: View? = null


    /**
     * Created in setupViews and filled with pages only once remote config emits, so until then it
     * holds no pages and is not yet set on the pager.
     */
    private var pagerAdapter: ViewPagerAdapter? = null
    /**
     * Icepick saves and restores this across recreation, and it starts from
     * AppSettings.default.color. It tints the status bar, toolbar and tabs.
     */
    @State @JvmField
    var mToolbarColor: Int = AppSettings.default.color
    private var hideMyAddress: Boolean = false
    private var shouldGoToAddress: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_parent_address, container, false)
        return view
    }

    override fun createPresenter(): BasePresenter {
        return AddressParentPresenter()
    }

    override fun setupViews() {
        val args = arguments ?: Bundle()
        // Both flags default to false when the bundle lacks them. shouldGoToAddress steers
        // onAddressSelected, and hideMyAddress leaves out the MY_ADDRESSES tab.
        shouldGoToAddress = args.getBoolean(shouldGoToAddressKey, false)
        hideMyAddress = args.getBoolean(hideMyAddressKey, false)

        // Uses the title passed in the arguments, falling back to the addresses_selection_title
        // string.
        mToolBar!!.setTitle(args.getString(titleKey, resources.getString(R.string.addresses_selection_title)))
        mToolBar!!.setBackgroundColor(mToolbarColor)
        appCompatActivity.setSupportActionBar(mToolBar)
        appCompatActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mToolBar!!.setNavigationOnClickListener { appCompatActivity.onBackPressed() }

        // Captured here; the remote config subscriber sets the adapter on this instance
        val pager = mViewPager

        // Every child gets the same arguments bundle. Each is cast to AddressInterface so it can
        // be given this fragment as its parent.
        val myLocation = Fragment.instantiate(activity, MyLocationFragment::class.java.name, arguments) as AddressInterface
        val zipCode = Fragment.instantiate(activity, ZipCodeFragment::class.java.name, arguments) as AddressInterface
        val myStreet = Fragment.instantiate(activity, MyStreetFragment::class.java.name, arguments) as AddressInterface

        myLocation.setAddressParent(this)
        zipCode.setAddressParent(this)
        myStreet.setAddressParent(this)

        // mutableMapOf keeps insertion order, so tabs that are not the default are added as
        // MY_LOCATION, ZIP_CODE, MY_STREET, then MY_ADDRESSES if present. The keys are the values
        // compared against the remote address_default_tab string.
        val fragmentTabMap: MutableMap<String, Pair<Fragment, Int>> = mutableMapOf(
                "MY_LOCATION" to Pair(myLocation as Fragment, R.string.tab_my_location),
                "ZIP_CODE" to Pair(zipCode as Fragment, R.string.tab_zip_code),
                "MY_STREET" to Pair(myStreet as Fragment, R.string.tab_my_street))

        if (!hideMyAddress) {
            val myAddress = Fragment.instantiate(activity, MyAddressesFragment::class.java.name, arguments) as AddressInterface
            myAddress.setAddressParent(this)
            fragmentTabMap.put("MY_ADDRESSES", Pair(myAddress as Fragment, R.string.tab_my_addresses))
        }

        // Pages are held by the host activity's fragment manager, not this fragment's child
        // manager.
        pagerAdapter = ViewPagerAdapter(appCompatActivity.supportFragmentManager)

        // The analytics event depends only on the page index; any index of 3 or more logs
        // view_saved_tab. The keyboard is hidden on every page change.
        RxViewPager.pageSelections(viewpager)
                .subscribe {
                    when (it) {
                        0 -> ga3.logEvent("address", "view_gps_tab")
                        1 -> ga3.logEvent("address", "view_zip_tab")
                        2 -> ga3.logEvent("address", "view_street_tab")
                        else -> ga3.logEvent("address", "view_saved_tab")
                    }

                    activity?.hideKeyboard()
                }

        val remoteConfig = DeliveryApplication
                .getInstance()
                .remoteConfig
        remoteConfig
                .subscribe(object : Subscriber<FirebaseRemoteConfig>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        Timber.e(e, "")
                        // showError dereferences mContainer with !!, so the error is shown only
                        // while the view is attached and bound.
                        if (isAdded && mContainer != null) {
                            showError(getString(R.string.generic_error))
                        }
                    }

                    override fun onNext(remoteConfig: FirebaseRemoteConfig) {
                        // The config may arrive after this fragment has been detached, and
                        // resources cannot be read then, so the pages are built only while it is
                        // added.
                        if (isAdded) {
                            // The default tab is chosen with TextHelper.firstNonEmpty from the
                            // remote value and MY_LOCATION; the remote value is replaced by null
                            // when ignoreDefaultTab is set. Example: the remote value ZIP_CODE
                            // gives the tab order ZIP_CODE, MY_LOCATION, MY_STREET, MY_ADDRESSES.
                            // A key missing from the map, such as MY_ADDRESSES when hidden, skips
                            // this block and keeps the plain order.
                            val defaultTab = TextHelper.firstNonEmpty(if (ignoreDefaultTab) null else remoteConfig.getString("address_default_tab"), "MY_LOCATION")
                            fragmentTabMap[defaultTab]?.let {
                                pagerAdapter!!.addFragment(it.first, resources.getString(it.second!!).uppercase())
                                // Removed so the loop below does not add the default tab a second
                                // time.
                                fragmentTabMap.remove(defaultTab)
                            }

                            for (tab in fragmentTabMap.keys) {
                                fragmentTabMap[tab]?.let {
                                    pagerAdapter!!.addFragment(it.first, resources.getString(it.second!!).uppercase())
                                }
                            }

                            // The adapter is attached only after all its pages are added, through
                            // the pager reference captured in setupViews.
                            pager!!.adapter = pagerAdapter
                        }
                    }
                })
        mTabs!!.setupWithViewPager(mViewPager)

        StatusBarColor.setColor((appCompatActivity as Activity), mToolbarColor, true)
        mToolBar?.setBackgroundColor(mToolbarColor)
        mTabs?.setBackgroundColor(mToolbarColor)
        mTabs!!.setSelectedTabIndicatorColor(ContextCompat.getColor(context!!, R.color.white))
    }

    override fun onAddressAction() {
        mViewPager?.let {
            pagerAdapter?.let {
                // Advances with wrap-around: with 4 tabs at index 3, (3+1)%4 is 0, the first tab.
                // It does nothing if the pager or adapter is null.
                val currentItem = mViewPager!!.currentItem + 1
                mViewPager!!.setCurrentItem(currentItem % pagerAdapter!!.count, true)
            }
        }
    }

    override fun onAddressSelected(address: Address) {
        // Both conditions must hold: the flag is set and a non-empty store is configured. NEW_TASK
        // with CLEAR_TASK replaces the whole back stack with the store screen.
        if (shouldGoToAddress && AppSettings.default.store?.isNotEmpty() == true) {
            val intent = IntentsFactory.storeEncodedAddressIntent(context, AppSettings.default.store!!, address)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity?.startActivity(intent)
        } else {
            // Otherwise the address goes back under resultAddressKey with RESULT_OK, and the host
            // activity is closed.
            val result = Intent()
            result.putExtra(resultAddressKey, address)
            activity!!.setResult(Activity.RESULT_OK, result)
            activity!!.finish()
        }
    }

    override fun showError(message: String) {
        // Requires mContainer to be bound, or the !! throws.
        Snackbar.make(mContainer!!, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Has no effect on this screen.
     */
    override fun showLoading() {

    }

    /**
     * Has no effect on this screen.
     */
    override fun hideLoading() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Key names used for the arguments bundle and the result intent. ignoreDefaultTab lives in the
     * companion, so it is shared by every instance.
     */
    companion object {
        val resultAddressKey = "resultAddress"
        val ignoreDeliveryAreaKey = "ignore_delivery_area"
        val titleKey = "title"
        val hideMyAddressKey = "hide_my_address"
        val shouldGoToAddressKey = "should_go_to_address"
        private var ignoreDefaultTab = false
    }
}
