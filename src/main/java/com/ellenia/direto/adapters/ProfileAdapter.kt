/*
 * Backs the profile screen's RecyclerView with one flat list of rows, each tagged with a Sections
 * value that sets its view type and holder. The fragment fills the list section by section through
 * the reload methods. Each reload finds where to insert by scanning for the last row of the
 * sections meant to come before it, giving the order user info, addresses, cards, then the extra
 * options. After each change to the list, a matching notify call is passed to postAction. Later
 * edits find their row by section and payload.
 */
package com.ellenia.direto.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ellenia.direto.fragments.ProfileFragment
import com.ellenia.direto.holders.AddressesViewHolder
import com.ellenia.direto.holders.BaseViewHolder
import com.ellenia.direto.holders.ProfileMoreViewHolder
import com.ellenia.direto.holders.ProfileSectionHeaderViewHolder
import com.ellenia.direto.holders.UserCardsViewHolder
import com.ellenia.direto.holders.profile.UserInfoViewHolder
import com.ellenia.direto.model.Card
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.utils.ValidationUtil
import com.ellenia.filetDoChef.R

/**
 * itemGroup is private and never reassigned here, so every row is built with 0 as its position.
 */
class ProfileAdapter(private val profileFragment: ProfileFragment, private var recyclerView: RecyclerView) : DeliveryAdapter() {
    val items = arrayListOf<ProfileItems>()
    private var itemGroup = 0

    /**
     * The viewType numbers are the RecyclerView view types; getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    enum class Sections(val viewType: Int) {
        SECTION_TITLE(0), INFO(1), ADDRESSES(2), CREDITCARDS(3), MORE(4)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        return when (viewType) {
            Sections.SECTION_TITLE.viewType -> {
                val view = inflater.inflate(R.layout.profile_section_header, group, false)
                ProfileSectionHeaderViewHolder(view)
            }
            Sections.INFO.viewType -> {
                val view = inflater.inflate(R.layout.item_user_info, group, false)
                UserInfoViewHolder(view)
            }
            Sections.ADDRESSES.viewType -> {
                val view = inflater.inflate(R.layout.item_addresses, group, false)
                AddressesViewHolder(view)
            }
            Sections.CREDITCARDS.viewType -> {
                val view = inflater.inflate(R.layout.item_user_card, group, false)
                UserCardsViewHolder(view)
            }
            Sections.MORE.viewType -> {
                val view = inflater.inflate(R.layout.profile_options, group, false)
                ProfileMoreViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_user_info, group, false)
                UserInfoViewHolder(view)
            }
        }
    }

    /**
     * Every holder built above is treated as a BaseViewHolder of ProfileItems and receives the
     * whole row, whatever its section.
     */
    @Suppress("unchecked_cast")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<ProfileItems>).bind(this.items[position])
    }

    override fun getRecyclerView(): RecyclerView {
        return this.recyclerView
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.items[position].section.viewType
    }

    //region User Info
    enum class UserInfoTypes {
        NAME, DOCUMENT, PHONE, EMAIL
    }

    /**
     * value is mutable so reloadUserInfo can refresh rows in place; editable is fixed when the row
     * is built.
     */
    class UserInfoValues(val type: UserInfoTypes,
                         var value: String?,
                         val onChange: (UserInfoValues) -> Unit,
                         val editable: Boolean = true)

    /**
     * Updates the existing info rows in place if there are any, otherwise builds the header plus
     * one row per type at the top of the list.
     */
    fun reloadUserInfo(user: User?, onChange: (UserInfoValues) -> Unit) {
        var createItems = true

        this.items.forEachIndexed { index, profileItems ->
            if (profileItems.section == Sections.INFO) {
                profileItems.userInfo?.let {
                    if (it.type == UserInfoTypes.PHONE) {
                        it.value = user?.phone
                    } else if (it.type == UserInfoTypes.DOCUMENT) {
                        it.value = user?.document
                    } else if (it.type == UserInfoTypes.EMAIL) {
                        it.value = user?.email
                    } else if (it.type == UserInfoTypes.NAME) {
                        it.value = user?.fullName
                    }
                }
                // A reload also clears any validation error shown on the row.
                profileItems.error = null
                postAction { notifyItemChanged(index) }
                createItems = false
            }
        }
        if (createItems) {
            // Document is editable only while the current document fails ValidationUtil, so an
            // empty or null document stays editable.
            val userInfoItems = arrayListOf(
                    UserInfoValues(UserInfoTypes.NAME, user?.fullName, onChange),
                    UserInfoValues(UserInfoTypes.DOCUMENT, user?.document, onChange, !ValidationUtil.isValidDocument(user?.document ?: "")),
                    UserInfoValues(UserInfoTypes.PHONE, user?.phone, onChange),
                    UserInfoValues(UserInfoTypes.EMAIL, user?.email, onChange)
            )

            // Reversed so that inserting at the same index keeps the list order
            for (item in userInfoItems.reversed()) {
                items.add(0, ProfileItems(Sections.INFO, itemGroup, userInfo = item))
                postAction { notifyItemInserted(0) }
            }

            // Added last at index 0, the header ends up above the four rows: header, NAME,
            // DOCUMENT, PHONE, EMAIL at indices 0 to 4.
            items.add(0, ProfileItems(Sections.SECTION_TITLE, itemGroup, title = profileFragment.getString(R.string.user_info_section_title)))
            postAction { notifyItemInserted(0) }
        }
    }

    fun notifyUserInfoChanged() {
        // The count passed is four info types plus one header, so 5.
        postAction { notifyItemsFrom(UserInfoTypes.values().size + 1) }
    }

    /**
     * Sets the error on the info row whose type matches; if several match, the last one wins.
     */
    fun addErrorUserInfo(userInfoValues: UserInfoValues, error: String?) {
        var position = 0
        this.items.forEachIndexed { index, profileItems ->
            if (profileItems.section == Sections.INFO) {
                if (profileItems.userInfo?.type == userInfoValues.type) {
                    profileItems.error = error
                    position = index
                }
            }
        }
        // If no row matched, position stays 0 and the header row is refreshed instead.
        postAction { notifyItemChanged(position) }
    }
    //endregion

    //region Addresses
    class ProfileAddress(val address: Address?, val onSelect: (Address) -> Unit, val onRemove: () -> Unit, var selected: Boolean = false) {
        // A tap selects the address; on the row without one it runs onRemove, the add-address
        // action the profile passes in.
        val onClick: (() -> Unit)?
            get() = if (address != null) ({ onSelect(address) }) else onRemove

        /**
         * Never set, so address rows have no long-press action.
         */
        val onLongClick: (() -> Unit)? = null
    }

    /**
     * Builds the address section only once; if any address row exists, the call leaves the list
     * untouched.
     */
    fun reloadAddress(addresses: List<Address>?, onSelect: (Address) -> Unit, onRemove: () -> Unit) {
        var createItems = true
        // Ends as the index of the last info row, or -1 when there is none, so the section starts
        // at index 0.
        var position = -1
        this.items.forEachIndexed { index, profileItems ->
            if (profileItems.section == Sections.INFO) {
                position = index
            }

            if (profileItems.section == Sections.ADDRESSES) {
                createItems = false
            }
        }

        if (createItems) {
            position += 1
            items.add(position,
                    ProfileItems(Sections.ADDRESSES, itemGroup, address = ProfileAddress(null, onSelect, onRemove)))
            postAction { notifyItemInserted(position) }
            // With null addresses only the placeholder row is added, with no header. Example: info
            // rows at 0 to 4 give position 5; for [A, B] the result is header 5, A 6, B 7,
            // placeholder 8.
            addresses?.let {
                // Reversed so that inserting at the same index keeps the list order
                for (item in it.reversed()) {
                    items.add(position,
                            ProfileItems(Sections.ADDRESSES, itemGroup, address = ProfileAddress(item, onSelect, onRemove)))
                    postAction { notifyItemInserted(position) }
                }
                items.add(position, ProfileItems(Sections.SECTION_TITLE, itemGroup, title = profileFragment.getString(R.string.addresses_section_title)))
                postAction { notifyItemInserted(position) }
            }
        }
    }

    /**
     * Clears the old selection on all address rows, then marks the row with the same id or, if the
     * placeholder comes first, adds a new selected row just above it.
     */
    fun selectAddress(address: Address, onSelect: (Address) -> Unit, onRemove: () -> Unit) {

        var position = -1
        var finishSelect = false
        this.items.forEachIndexed { index, profileItems ->
            if (profileItems.section == Sections.ADDRESSES) {
                profileItems.address?.let {
                    if (it.selected) {
                        it.selected = false
                        postAction { notifyItemChanged(index) }
                    }
                }

                // Only the first match or the first placeholder (null address) is handled. The
                // placeholder index is kept as the spot for a new selected row before it. A row
                // matches by the server's id: the stored copy of an address carries its own uid
                // and timestamp.
                if (!finishSelect) {
                    val profileAddress = profileItems.address
                    if (profileAddress != null && profileAddress.address != null && profileAddress.address.id == address.id) {
                        profileAddress.selected = true
                        postAction { notifyItemChanged(index) }
                        finishSelect = true
                    } else if (profileAddress?.address == null) {
                        position = index
                        finishSelect = true
                    }
                }
            }
        }

        if (position >= 0) {
            // A local-only address gets no new row; any old selection has already been cleared.
            if (address.isLocalOnly()) return
            val item = ProfileItems(Sections.ADDRESSES, itemGroup, address = ProfileAddress(address, onSelect, onRemove, true))
            this.items.add(position, item)
            postAction { notifyItemInserted(position) }
        }
    }

    /**
     * Matches with ==, that is Address.equals, not by id as selectAddress does; only the first
     * match is refreshed.
     */
    fun refreshAddress(address: Address) {
        this.items.forEachIndexed { index, profileItems ->
            if (profileItems.section == Sections.ADDRESSES && profileItems.address?.address == address) {
                postAction { notifyItemChanged(index) }
                // This return leaves refreshAddress itself, since forEachIndexed is inline.
                return
            }
        }
    }

    /**
     * Leaving the function right after removeAt stops the loop, so it never goes on over the
     * shortened list.
     */
    fun removeAddress(address: Address) {
        this.items.forEachIndexed { index, profileItems ->
            if (profileItems.section == Sections.ADDRESSES && profileItems.address?.address == address) {
                postAction { notifyItemRemoved(index) }
                items.removeAt(index)
                return
            }
        }
    }
    //endregion

    //region Credit Cards
    class ProfileCard(val card: Card?, val onSelect: (Card?) -> Unit, val onLongClick: ((Card) -> Unit)? = null)

    /**
     * Rebuilds the card rows on every call, keeping an existing card header.
     */
    fun reloadCards(cards: List<Card>, onSelect: (Card?) -> Unit) {
        var createItemTitle = true
        var position = -1
        /**
         * Position ends on the last info or address row before the first card row; the scan stops
         * there.
         */
        for ((index, profileItems) in this.items.withIndex()) {
            if (profileItems.section == Sections.INFO || profileItems.section == Sections.ADDRESSES) {
                position = index
            }

            if (profileItems.section == Sections.CREDITCARDS) {
                createItemTitle = false
                break
            }
        }

        this.items.removeAll { it.section == Sections.CREDITCARDS }

        /**
         * On a rebuild the existing header sits just after that row, so cards start two past it.
         * Example: last address at 8 gives 9 the first time, with the header at 9, and 10
         * afterwards.
         */
        position += if (createItemTitle) 1 else 2
        /**
         * The row with a null card is added first, so it stays after all the cards.
         */
        this.items.add(position, ProfileItems(Sections.CREDITCARDS, itemGroup, card = ProfileCard(null, onSelect)))
        // Reversed so that inserting at the same index keeps the list order
        for (card in cards.reversed()) {
            this.items.add(position, ProfileItems(Sections.CREDITCARDS, itemGroup, card = ProfileCard(card, onSelect)))
        }

        if (createItemTitle) {
            this.items.add(position, ProfileItems(Sections.SECTION_TITLE, itemGroup, title = profileFragment.getString(R.string.cards)))
        }

        /**
         * Rows were removed and added in bulk, so the whole list is refreshed rather than single
         * items.
         */
        postAction { notifyDataSetChanged() }
    }

    fun removeCard(card: Card) {
        // Card rows are matched with ==, that is Card.equals; a card with no row is ignored.
        val itemIndex = this.items.indexOfFirst { it.section == Sections.CREDITCARDS && it.card?.card == card }

        if (itemIndex >= 0) {
            postAction { notifyItemRemoved(itemIndex) }
            this.items.removeAt(itemIndex)
        }
    }
    //endregion

    //region Other Options
    fun reloadOtherOptions() {
        // Adds the three option rows once, after the last info, address or card row; an existing
        // MORE row makes the call return at once.
        var position = -1
        this.items.forEachIndexed { index, profileItems ->
            if (profileItems.section == Sections.INFO || profileItems.section == Sections.ADDRESSES || profileItems.section == Sections.CREDITCARDS) {
                position = index
            }

            if (profileItems.section == Sections.MORE) {
                return
            }
        }

        position += 1
        items.add(position,
                ProfileItems(Sections.MORE, itemGroup, title = profileFragment.getString(R.string.logout).capitalize(), action = profileFragment.logoutAction))
        postAction { notifyItemInserted(position) }
        items.add(position,
                ProfileItems(Sections.MORE, itemGroup, title = profileFragment.getString(R.string.promotional_emails).capitalize(), action = profileFragment.changeOptoutsAction))
        postAction { notifyItemInserted(position) }
        // Each row goes in at the same index, so the order on screen is change password,
        // promotional emails, logout, with no section header.
        items.add(position,
                ProfileItems(Sections.MORE, itemGroup, title = profileFragment.getString(R.string.change_password).capitalize(), action = profileFragment.changePasswordAction))
        postAction { notifyItemInserted(position) }
    }
    //endregion

    class ProfileItems(val section: Sections,
                       var position: Int,
                       val title: String? = null,
                       val userInfo: UserInfoValues? = null,
                       val address: ProfileAddress? = null,
                       val card: ProfileCard? = null,
                       val action: (() -> Unit)? = null) {
        /**
         * Only info rows have it set, by addErrorUserInfo, and reloadUserInfo clears it.
         */
        var error: String? = null

    }
}
