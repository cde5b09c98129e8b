package com.ellenia.direto.fragments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.ellenia.direto.base.BasePresenterFragment
import com.ellenia.direto.interfaces.BottomNavigationInterface
import com.ellenia.direto.interfaces.NavigationTabInterface
import com.ellenia.direto.interfaces.presenters.BasePresenter
import com.ellenia.direto.model.entity.Order
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.presenters.StoreParentPresenter
import com.ellenia.filetDoChef.R

import icepick.State

/**
 * The store screen: the tabs of the bottom navigation (menu, orders, promotions, cart, profile or
 * log in) in a pager, with the last order's footer above them.
 */
class StoreParentFragment : BasePresenterFragment(), BottomNavigationInterface {

    /**
     * One tab: its tag, its bottom navigation item and how its page is made. Pages that can switch
     * keep their place when the tabs change with the user; the others are made again.
     */
    data class NavigationItemInfo(
            val tag: String,
            val menuItem: AHBottomNavigationItem,
            val fragment: () -> Fragment = EmptyFragmentFactory,
            val canSwitch: Boolean = false
    ) {
        val navigationItem: AHBottomNavigationItem
            get() = menuItem
    }

    /**
     * Null before the first user is known, true after a login (a later logout starts over at the
     * menu), false once the logged-out tabs are shown.
     */
    var userChanged: Boolean? = null

    @JvmField
    @State
    var currentTabSelected: Int = 0

    /**
     * The tags of the tabs visited before the current one.
     */
    val navigationStack: MutableList<String> = arrayListOf()

    var menuTitle: String = ""

    var mNumberOfItemsInCart: Int = 0

    /**
     * Built on first use. Its key order sets each page's id (see setupViews), so reordering the
     * map changes those ids.
     */
    val navigationItems: Map<String, NavigationItemInfo> by lazy { NavigationItemsFactory(this).invoke() }

    /**
     * The tags on screen, in tab order. The pager and the bottom bar both read positions from it.
     */
    private var shownTags: List<String> = emptyList()

    private var adapter: PAdapter? = null

    /**
     * Each tab fragment is made once, on first use, and kept for the life of this fragment.
     */
    val storeFragment: Fragment by lazy { tabFragment(StoreFragment::class.java) }
    val lastOrdersFragment: Fragment by lazy { tabFragment(LastOrdersFragment::class.java) }
    val profileFragment: Fragment by lazy { tabFragment(ProfileFragment::class.java) }
    val promotionsFragment: Fragment by lazy { tabFragment(PromotionsFragment::class.java) }
    val reviewOrderFragment: Fragment by lazy { tabFragment(ReviewOrderFragment::class.java) }
    val authenticationFragment: Fragment by lazy { tabFragment(AuthenticationFragment::class.java) }

    // Every tab gets this fragment's arguments, the extras its activity was started with.
    private fun tabFragment(fragmentClass: Class<out Fragment>): Fragment =
            Fragment.instantiate(requireContext(), fragmentClass.name, arguments)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_store_parent, container, false)
    }

    override fun createPresenter(): BasePresenter = StoreParentPresenter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // savedInstanceState is null on a first start; the presenter gets it either way.
        presenter!!.onRestoreState(savedInstanceState)
    }

    override fun setupViews() {
        menuTitle = getString(R.string.menu)

        // The last lambda maps a position to the tag's index among all navigation items, not among
        // the shown ones. With keys menu, cart, profile and only cart, profile shown, position 0
        // gives 1.
        adapter = PAdapter(childFragmentManager,
                { shownTags.size },
                { position -> navigationItems.getValue(shownTags[position]).fragment() },
                { page -> pagePosition(page) },
                { position -> navigationItems.keys.indexOf(shownTags[position]).toLong() })
        pager.adapter = adapter

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The bar is moved only when it differs, so the bar and the pager do not keep
                // setting each other.
                if (bottomNavigation.currentItem != position) {
                    bottomNavigation.setCurrentItem(position, false)
                }
                onTabShown(position)
            }
        })

        bottomNavigation.setOnTabSelectedListener { position, wasSelected ->
            if (!wasSelected) {
                pager.setCurrentItem(position, false)
            }
            // Returning true lets the bar mark the tapped tab as selected.
            true
        }
        bottomNavigation.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
    }

    /**
     * After notifyDataSetChanged only a switchable page keeps its position. Any other page, or one
     * no longer shown, gets POSITION_NONE.
     */
    private fun pagePosition(page: Any): Int {
        val tag = shownTags.firstOrNull { navigationItems.getValue(it).fragment() === page }
                ?: return PagerAdapter.POSITION_NONE
        return if (navigationItems.getValue(tag).canSwitch) shownTags.indexOf(tag) else PagerAdapter.POSITION_NONE
    }

    /**
     * The tab left behind is pushed onto navigationStack. Showing the same tab again pushes
     * nothing, and an unknown position is ignored.
     */
    private fun onTabShown(position: Int) {
        val tag = shownTags.getOrNull(position) ?: return
        val previous = shownTags.getOrNull(currentTabSelected)
        if (previous != null && previous != tag) {
            navigationStack.add(previous)
        }
        currentTabSelected = position
        (navigationItems.getValue(tag).fragment() as? NavigationTabInterface)?.onAddressAction()
    }

    /**
     * view!! throws if read before onCreateView or after the view is destroyed.
     */
    val pager: ViewPager
        get() = view!!.findViewById(R.id.store_pager)

    val bottomNavigation: AHBottomNavigation
        get() = view!!.findViewById(R.id.bottom_navigation)

    /**
     * Shows the tabs with the given tags, in that order, keeping the selected index when it is
     * still there.
     */
    fun showNavigationItems(tags: List<String>) {
        // Set first: the adapter's lambdas read shownTags during notifyDataSetChanged.
        shownTags = tags
        bottomNavigation.removeAllItems()
        bottomNavigation.addItems(tags.map { navigationItems.getValue(it).menuItem })
        adapter!!.notifyDataSetChanged()

        // An index past the new tab count falls back to the first tab; index 4 with three tabs
        // gives 0.
        val position = if (currentTabSelected < tags.size) currentTabSelected else 0
        val samePage = pager.currentItem == position
        bottomNavigation.setCurrentItem(position, false)
        pager.setCurrentItem(position, false)
        // If the pager is already on that position, it reports no page change, so the tab is
        // marked shown here.
        if (samePage) onTabShown(position)
        // The cart's position may have moved with the new tags.
        refreshCartButton()
    }

    fun setUser(user: User) {
        // Each write of the stored user emits it again; the tabs are built once per login.
        if (userChanged == true) return
        // refreshCartButton and selectTag find tabs by these tags.
        showNavigationItems(listOf("menu", "my_orders", "promotions", "cart", "my_profile"))
        userChanged = true
    }

    /**
     * The title of the menu tab: the store's own text when it has one.
     */
    fun onAddressAction(): String = if (menuTitle.isEmpty()) getString(R.string.menu) else menuTitle

    /**
     * Does nothing when no cart tab is shown; an empty count clears the badge.
     */
    fun refreshCartButton() {
        val position = shownTags.indexOf("cart")
        if (position < 0) return
        bottomNavigation.setNotification(if (mNumberOfItemsInCart > 0) mNumberOfItemsInCart.toString() else "", position)
    }

    fun hideLastOrderFooter() {
        view?.findViewById<View>(R.id.last_order_footer)?.visibility = View.GONE
    }

    fun showLastOrderFooter(order: Order) {
        val footer = view?.findViewById<TextView>(R.id.last_order_footer) ?: return
        // An order without an id shows as 0.
        footer.text = getString(R.string.last_order_footer, order.orderId ?: 0L, order.statusText)
        footer.setOnClickListener(LastOrderFooterClickListener(this, order))
        footer.visibility = View.VISIBLE
    }

    fun showAgeAlert() {
        // Not cancelable, so only OK closes it.
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.age_alert_title)
                .setMessage(R.string.age_alert_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, AgeAlertOkListener(this))
                .show()
    }

    fun selectCartTab() {
        selectTag("cart")
    }

    fun selectMenuTab() {
        selectTag("menu")
    }

    private fun selectTag(tag: String) {
        // A tag not shown now is ignored.
        val position = shownTags.indexOf(tag)
        if (position >= 0) selectTab(position)
    }

    /**
     * Both the bar and the pager are set; the index is not checked against the tab count.
     */
    override fun selectTab(index: Int) {
        bottomNavigation.setCurrentItem(index, false)
        pager.setCurrentItem(index, false)
    }

    override fun setBottomNavVisible(visible: Boolean) {
        if (visible) bottomNavigation.restoreBottomNavigation() else bottomNavigation.hideBottomNavigation()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
    }
}
