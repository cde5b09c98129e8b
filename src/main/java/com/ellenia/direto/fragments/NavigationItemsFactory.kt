/*
 * Builds the bottom-navigation entries for the given StoreParentFragment. There are six items
 * keyed by tag, and each pairs a titled, iconed menu item with a function that fetches the
 * matching child fragment from that StoreParentFragment. Because mapOf keeps insertion order,
 * iteration yields menu, orders, profile, promotions, cart and authentication in that sequence.
 */
package com.ellenia.direto.fragments

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.ellenia.direto.fragments.StoreParentFragment.NavigationItemInfo
import com.ellenia.filetDoChef.R

internal class NavigationItemsFactory(private val fragment: StoreParentFragment) : () -> Map<String, NavigationItemInfo> {
    /**
     * Titles are resolved on every call through getString, so the fragment must be attached to a
     * context when this is invoked. A new map with new items is created each time.
     */
    override fun invoke(): Map<String, NavigationItemInfo> =
            mapOf(
                    "menu" to
                            NavigationItemInfo(
                                    tag = "menu",
                                    menuItem = AHBottomNavigationItem(fragment.menuTitle, R.drawable.ic_view_list),
                                    fragment = { fragment.storeFragment },
                                    canSwitch = true
                            ),
                    "my_orders" to
                            NavigationItemInfo(
                                    tag = "my_orders",
                                    menuItem = AHBottomNavigationItem(fragment.getString(R.string.side_menu_my_orders), R.drawable.ic_orders),
                                    fragment = { fragment.lastOrdersFragment }
                            ),
                    "my_profile" to
                            NavigationItemInfo(
                                    tag = "my_profile",
                                    menuItem = AHBottomNavigationItem(fragment.getString(R.string.side_menu_change_info), R.drawable.ic_person),
                                    fragment = { fragment.profileFragment }
                            ),
                    "promotions" to
                            NavigationItemInfo(
                                    tag = "promotions",
                                    menuItem = AHBottomNavigationItem(fragment.getString(R.string.promotions_title), R.drawable.ic_loyalty),
                                    fragment = { fragment.promotionsFragment }
                            ),
                    "cart" to
                            NavigationItemInfo(
                                    tag = "cart",
                                    menuItem = AHBottomNavigationItem(fragment.getString(R.string.navigation_cart), R.drawable.ic_cart),
                                    fragment = { fragment.reviewOrderFragment },
                                    canSwitch = true
                            ),
                    "authentication" to
                            NavigationItemInfo(
                                    tag = "authentication",
                                    menuItem = AHBottomNavigationItem(fragment.getString(R.string.log_in), R.drawable.ic_person),
                                    fragment = { fragment.authenticationFragment }
                            )
            )
}
