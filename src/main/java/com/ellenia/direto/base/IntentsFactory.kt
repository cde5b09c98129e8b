/*
 * Builds the Android Intents that open the app's screens. Most builders target a host activity and
 * put the fully qualified class name of a fragment under the "fragment_name" extra, plus
 * screen-specific extras such as an encoded store string, parcelable entities or numeric ids. The
 * factory only builds Intents and never starts them. storeEncodedAddressIntent, voucherStoreIntent
 * and dropoffStoreIntent also save the encoded store into AppSettings, and searchMenuIntent sets
 * the categories on the application instance; these writes happen while the Intent is built, even
 * if it is never launched. The rest build implicit intents for viewing a URI, sharing text, the
 * market page and map directions.
 */
package com.ellenia.direto.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.ellenia.direto.activities.AddressActivity
import com.ellenia.direto.activities.BrandActivity
import com.ellenia.direto.activities.CameraActivity
import com.ellenia.direto.activities.CardDetailsActivity
import com.ellenia.direto.activities.LoginActivity
import com.ellenia.direto.activities.OnOrOfflinePaymentActivity
import com.ellenia.direto.activities.PhotoActivity
import com.ellenia.direto.activities.PizzaItemsActivity
import com.ellenia.direto.activities.StoreActivity
import com.ellenia.direto.fragments.AboutUsFragment
import com.ellenia.direto.fragments.AddressMapFragment
import com.ellenia.direto.fragments.AddressParentFragment
import com.ellenia.direto.fragments.BrandFragment
import com.ellenia.direto.fragments.CameraFragment
import com.ellenia.direto.fragments.CardDetailsFragment
import com.ellenia.direto.fragments.CardSelectedFragment
import com.ellenia.direto.fragments.DeliveryFeesMapFragment
import com.ellenia.direto.fragments.FillAdditionalUserInfoFragment
import com.ellenia.direto.fragments.ItemOptionsFragment
import com.ellenia.direto.fragments.NotificationsFragment
import com.ellenia.direto.fragments.OnOrOfflinePaymentFragment
import com.ellenia.direto.fragments.OrderCheckoutDoneFragment
import com.ellenia.direto.fragments.OrderSingleFragment
import com.ellenia.direto.fragments.PaymentMethodsFragment
import com.ellenia.direto.fragments.PizzaItemsFragment
import com.ellenia.direto.fragments.PizzaOptionsFragment
import com.ellenia.direto.fragments.PromotionsFragment
import com.ellenia.direto.fragments.ReviewOrderFragment
import com.ellenia.direto.fragments.SchedulerFragment
import com.ellenia.direto.fragments.SearchMenuFragment
import com.ellenia.direto.fragments.SignUpSecondStepFragment
import com.ellenia.direto.fragments.StoreParentFragment
import com.ellenia.direto.fragments.ToolBarWebViewFragment
import com.ellenia.direto.model.BusinessHour
import com.ellenia.direto.model.entity.Address
import com.ellenia.direto.model.entity.Brand
import com.ellenia.direto.model.entity.Category
import com.ellenia.direto.model.entity.Item
import com.ellenia.direto.model.entity.Pizza
import com.ellenia.direto.model.entity.Store
import com.ellenia.direto.model.entity.User
import com.ellenia.direto.model.entity.wrapper.ItemWithProperties
import com.ellenia.direto.model.wrapper.MissingField
import com.ellenia.direto.utils.AppSettings

/**
 * File factory that provides to other classes the building of Intents objects.
 */
object IntentsFactory {
    @JvmStatic
    fun cameraIntent(context: Context): Intent {
        // The receiving activity is named directly, so this is an explicit Intent that no other
        // app can pick up.
        val intent = Intent(context, CameraActivity::class.java)
        // The value is the fragment's fully qualified class name, for example
        // com.ellenia.direto.fragments.CameraFragment, so moving or renaming the fragment class
        // changes the string the host activity receives.
        intent.putExtra("fragment_name", CameraFragment::class.java.name)
        return intent
    }

    @JvmStatic
    fun schedulerIntent(context: Context?, storeEncoded: String?): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", SchedulerFragment::class.java.name)
        // A null encoded store is still written, as a null value under "store_encoded".
        intent.putExtra("store_encoded", storeEncoded)
        return intent
    }

    @JvmStatic
    fun webViewIntent(context: Context, url: String?, title: String): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", ToolBarWebViewFragment::class.java.name)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        return intent
    }

    @JvmStatic
    fun orderSingleIntent(context: Context, itemId: Long, storeEncoded: String): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", OrderSingleFragment::class.java.name)
        // The parameter named itemId is stored as a Long under the key "order_id".
        intent.putExtra("order_id", itemId)
        intent.putExtra("store_encoded", storeEncoded)
        return intent
    }

    @JvmStatic
    fun orderCheckoutDoneIntent(context: Context, itemId: Long, storeEncoded: String?): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", OrderCheckoutDoneFragment::class.java.name)
        // Same extras as orderSingleIntent, so the two screens read the same keys and differ only
        // in the fragment name.
        intent.putExtra("order_id", itemId)
        intent.putExtra("store_encoded", storeEncoded)
        return intent
    }

    @JvmStatic
    fun viewUriIntent(url: String?): Intent {
        // The Intent has an action and data but no component, so the system picks the handler by
        // the URI's scheme.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    @JvmStatic
    @JvmOverloads
    fun addressIntent(context: Context, ignoreDeliveryArea: Boolean, title: String? = ""): Intent {
        val intent = Intent(context, AddressActivity::class.java)
        intent.putExtra("fragment_name", AddressParentFragment::class.java.name)
        // The title extra is added only when it is non-empty, so for "" the title key is absent
        // from the Intent rather than holding an empty value.
        if (title!!.isNotEmpty())
            intent.putExtra(AddressParentFragment.titleKey, title)
        // The flag travels as a String, "1" for true and "" for false, not as a boolean, so it
        // must be read with a string getter.
        intent.putExtra(AddressParentFragment.ignoreDeliveryAreaKey, if (ignoreDeliveryArea) "1" else "")
        return intent
    }

    @JvmStatic
    fun itemOptionsIntent(context: Context, item: Item): Intent {
        val intent = Intent(context, ItemOptionsActivity::class.java)
        intent.putExtra("fragment_name", ItemOptionsFragment::class.java.name)
        intent.putExtra("item", item)
        return intent
    }

    @JvmStatic
    fun cartItemEditIntent(context: Context, cartItemId: Long?): Intent {
        // Uses the same activity and fragment as itemOptionsIntent but passes a cart item id under
        // "cart_item_to_edit" instead of an "item" extra.
        val intent = Intent(context, ItemOptionsActivity::class.java)
        intent.putExtra("fragment_name", ItemOptionsFragment::class.java.name)
        // The id is nullable, so it is stored as a boxed Long, and a null id stores a null value
        // under the key.
        intent.putExtra("cart_item_to_edit", cartItemId)
        return intent
    }

    @JvmStatic
    fun reviewOrderIntent(context: Context, businessHours: ArrayList<BusinessHour>): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        // The extras are collected in a Bundle and merged with putExtras, which gives the same
        // keys as calling putExtra one by one.
        val bundle = Bundle()
        bundle.putString("fragment_name", ReviewOrderFragment::class.java.name)
        // BusinessHour must be Parcelable for putParcelableArrayList to accept the list.
        bundle.putParcelableArrayList("business_hour", businessHours)
        intent.putExtras(bundle)
        return intent
    }

    @JvmStatic
    fun promotionsIntent(context: Context): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        val bundle = Bundle()
        bundle.putString("fragment_name", PromotionsFragment::class.java.name)
        intent.putExtras(bundle)
        return intent
    }

    @JvmStatic
    fun loginIntent(context: Context): Intent {
        // Unlike most builders, this one adds no "fragment_name" extra.
        return Intent(context, LoginActivity::class.java)
    }

    @JvmStatic
    fun signUpSecondStepIntent(context: Context, user: User): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        val bundle = Bundle()
        bundle.putString("fragment_name", SignUpSecondStepFragment::class.java.name)
        bundle.putParcelable("user", user)
        intent.putExtras(bundle)
        return intent
    }

    @JvmStatic
    fun paymentMethodsIntent(context: Context): Intent {
        val intent = Intent(context, PaymentMethodsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("fragment_name", PaymentMethodsFragment::class.java.name)
        intent.putExtras(bundle)
        return intent
    }

    @JvmStatic
    fun storeIntent(context: Context, store: Store?): Intent {
        // Delegates with a null address, so "param_default_address" is present with a null value.
        return storeParentIntent(context, store, null)
    }

    @JvmStatic
    fun storeParentIntent(context: Context, store: Store?, address: Address?): Intent {
        val intent = Intent(context, StoreActivity::class.java)
        val bundle = Bundle()
        bundle.putString("fragment_name", StoreParentFragment::class.java.name)
        // These two fields are cleared before the store is put into the bundle
        if (store != null) {
            // The store passed in is changed in place, so the caller's object also loses these two
            // fields after this call. A null store skips the clearing and is stored as a null
            // parcelable.
            store.transientData = null
            store.transientInfo = null
        }
        bundle.putParcelable("store", store)
        bundle.putParcelable("param_default_address", address)
        intent.putExtras(bundle)
        // With FLAG_ACTIVITY_CLEAR_TOP, if a StoreActivity is already in the task, the activities
        // above it are finished and this Intent goes to that existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    @JvmStatic
    fun deliveryFeesMapIntent(context: Context, hideStoreLocation: Boolean): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        val bundle = Bundle()
        bundle.putString("fragment_name", DeliveryFeesMapFragment::class.java.name)
        // Lets the caller choose whether the map shows the store's location.
        bundle.putBoolean("hide_store_location", hideStoreLocation)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    @JvmStatic
    fun brandIntent(context: Context): Intent {
        // Delegates with askedPermission set to false.
        return brandPermissionIntent(context, false)
    }

    @JvmStatic
    fun brandPermissionIntent(context: Context, askedPermission: Boolean): Intent {
        val intent = Intent(context, BrandActivity::class.java)
        val bundle = Bundle()
        bundle.putString("fragment_name", BrandFragment::class.java.name)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // A second Bundle is merged into the extras that already exist, so the Intent ends up with
        // both "fragment_name" and "param_asked_permission".
        val bundle1 = Bundle()
        bundle1.putBoolean("param_asked_permission", askedPermission)
        intent.putExtras(bundle1)

        return intent
    }

    @JvmStatic
    fun brandByDistanceIntent(context: Context, brand: Brand?, address: Address): Intent {
        val intent = Intent(context, BrandActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK allows the Intent to be started from a context that is not an
        // Activity. Combined with CLEAR_TOP, it reuses an existing BrandActivity and clears
        // whatever sits above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        bundle.putString("fragment_name", BrandFragment::class.java.name)
        // This builder always asks for stores ordered by distance; brandPermissionIntent never
        // sets this key.
        bundle.putBoolean("param_order_stores_by_distance", true)
        bundle.putParcelable("param_brand", brand)
        bundle.putParcelable("param_address", address)
        intent.putExtras(bundle)
        return intent
    }

    @JvmStatic
    fun activeStoreIntent(context: Context, storeId: Long?): Intent {
        val intent = Intent(context, StoreActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        bundle.putString("fragment_name", StoreParentFragment::class.java.name)
        // A null id becomes 0L, so the receiver cannot tell a null id from 0:
        // activeStoreIntent(ctx, null) stores active_store = 0.
        bundle.putLong("active_store", storeId ?: 0L)
        intent.putExtras(bundle)
        return intent
    }

    @JvmStatic
    fun storeEncodedIntent(context: Context, storeEncoded: String): Intent {
        // Delegates with a null address, so this path also writes the store into AppSettings.
        return storeEncodedAddressIntent(context, storeEncoded, null)
    }

    @JvmStatic
    fun storeEncodedAddressIntent(context: Context, storeEncoded: String, address: Address?): Intent {
        val intent = Intent(context, StoreActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        bundle.putString("fragment_name", StoreParentFragment::class.java.name)
        bundle.putString("store_encoded", storeEncoded)
        bundle.putParcelable("param_default_address", address)
        intent.putExtras(bundle)

        // The global setting is written while the Intent is built, before and regardless of
        // whether it is started.
        AppSettings.default.store = storeEncoded

        return intent
    }

    /**
     * Unlike the other StoreActivity builders, this one puts no "fragment_name" in the extras;
     * only the encoded store and the voucher code are carried.
     */
    @JvmStatic
    fun voucherStoreIntent(context: Context, storeEncoded: String, voucherCode: String): Intent {
        val intent = Intent(context, StoreActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        bundle.putString("store_encoded", storeEncoded)
        bundle.putString("voucher_code", voucherCode)
        intent.putExtras(bundle)

        AppSettings.default.store = storeEncoded

        return intent
    }

    @JvmStatic
    fun dropoffStoreIntent(context: Context, storeEncoded: String, dropoffId: Long?): Intent {
        val intent = Intent(context, StoreActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        bundle.putString("store_encoded", storeEncoded)
        // A null dropoff id is stored as 0L, the same as storing an id of 0.
        bundle.putLong("dropoff_id", dropoffId ?: 0L)
        intent.putExtras(bundle)

        AppSettings.default.store = storeEncoded

        return intent
    }

    @JvmStatic
    fun photoIntent(context: Context, photoUrl: String): Intent {
        // PhotoActivity gets only the image URL, with no fragment name.
        val intent = Intent(context, PhotoActivity::class.java)
        intent.putExtra("image_url", photoUrl)
        return intent
    }

    @JvmStatic
    fun addressMapIntent(context: Context, address: Address): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", AddressMapFragment::class.java.name)
        intent.putExtra("address", address)
        return intent
    }

    @JvmStatic
    fun missingFieldsIntent(context: Context, missingFields: List<MissingField>): Intent {
        val builder = StringBuilder()

        // Each name is followed by a comma, including the last one: fields named A and B give
        // "A,B,", and an empty list gives "".
        for (missingField in missingFields) {
            builder.append(missingField.name)
                    .append(",")
        }

        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", FillAdditionalUserInfoFragment::class.java.name)
        intent.putExtra("missing_fields", builder.toString())
        return intent
    }

    @JvmStatic
    fun shareIntent(title: String, subject: String, text: String): Intent {
        // The inner ACTION_SEND Intent has no component; it is wrapped in a chooser so the user
        // picks the app.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // Assigning flags replaces any flags set earlier, rather than adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)

        // createChooser returns a new ACTION_CHOOSER Intent that holds the send Intent as an extra
        // and shows the given title.
        return Intent.createChooser(intent, title)
    }

    @JvmStatic
    fun searchMenuIntent(context: Context, categories: List<Category>): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", SearchMenuFragment::class.java.name)

        // The categories are not put in the Intent. They are stored on the application instance
        // when the Intent is built, replacing whatever list was stored there before.
        DeliveryApplication.getInstance().categories = categories

        return intent
    }

    @JvmStatic
    fun categoryIntent(category: Category): Intent {
        // Has no component or action, so it only carries the category extra.
        val intent = Intent()
        intent.putExtra("category", category)
        return intent
    }

    @JvmStatic
    fun aboutUsIntent(context: Context): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", AboutUsFragment::class.java.name)
        return intent
    }

    @JvmStatic
    fun marketIntent(context: Context?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + context?.packageName)

        return intent
    }

    @JvmStatic
    fun notificationsIntent(context: Context): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", NotificationsFragment::class.java.name)
        return intent
    }

    @JvmStatic
    fun onOrOfflinePaymentIntent(context: Context): Intent {
        val intent = Intent(context, OnOrOfflinePaymentActivity::class.java)
        intent.putExtra("fragment_name", OnOrOfflinePaymentFragment::class.java.name)
        return intent
    }

    @JvmStatic
    fun cardDetailsIntent(context: Context): Intent {
        // cardDetailsIntent and cardSelectedIntent share CardDetailsActivity and differ only in
        // the fragment name.
        val intent = Intent(context, CardDetailsActivity::class.java)
        intent.putExtra("fragment_name", CardDetailsFragment::class.java.name)
        return intent
    }

    @JvmStatic
    fun cardSelectedIntent(context: Context): Intent {
        val intent = Intent(context, CardDetailsActivity::class.java)
        intent.putExtra("fragment_name", CardSelectedFragment::class.java.name)
        return intent
    }

    @JvmStatic
    fun directionsIntent(string_latitude: String, string_longitude: String): Intent {
        val url: String

        val builder = Uri.Builder()
        // appendPath("") adds an empty segment, which leaves a trailing slash after "maps/dir".
        // appendQueryParameter encodes the value, so the comma between the two coordinates is sent
        // as %2C.
        builder.scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", "$string_latitude,$string_longitude")
        // The URI is turned into a String and parsed back into a Uri below, so the data Intent
        // holds an equal URI.
        url = builder.build().toString()

        val createIntent = Intent(Intent.ACTION_VIEW)
        createIntent.data = Uri.parse(url)
        return createIntent
    }

    @JvmStatic
    fun pizzaItemsIntent(context: Context, item: Item): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        // Uses the same fragment as pizzaUidIntent; this variant passes the whole item under
        // "item" instead of an id.
        intent.putExtra("fragment_name", PizzaItemsFragment::class.java.name)
        intent.putExtra("item", item)
        return intent
    }

    @JvmStatic
    fun pizzaUidIntent(context: Context, pizzaUid: Long?): Intent {
        val intent = Intent(context, DeliveryActivity::class.java)
        intent.putExtra("fragment_name", PizzaItemsFragment::class.java.name)
        // The id is nullable and is stored as a boxed Long, and a null id stores a null value
        // under "pizza_uid".
        intent.putExtra("pizza_uid", pizzaUid)
        return intent
    }

    @JvmStatic
    fun pizzaOptionsIntent(context: Context, pizza: Pizza, itemWithProperties: ItemWithProperties): Intent {
        // The host here is PizzaItemsActivity, while the pizza items fragment itself is shown
        // inside DeliveryActivity.
        val intent = Intent(context, PizzaItemsActivity::class.java)
        intent.putExtra("fragment_name", PizzaOptionsFragment::class.java.name)
        intent.putExtra("param_pizza", pizza)
        intent.putExtra("param_edit_item", itemWithProperties)
        return intent
    }

    @JvmStatic
    fun addressSelectIntent(context: Context): Intent {
        // Starts from the plain address Intent, with the delivery area flag "" and no title key,
        // then adds flags on top.
        val intent = addressIntent(context, false, "")
        intent.putExtra(AddressParentFragment.hideMyAddressKey, true)
        return intent
    }

    @JvmStatic
    fun addressFlagsIntent(context: Context): Intent {
        val intent = addressIntent(context, false, "")
        intent.putExtra(AddressParentFragment.hideMyAddressKey, true)
        // Same as addressSelectIntent plus shouldGoToAddressKey, so both builders hide the user's
        // addresses.
        intent.putExtra(AddressParentFragment.shouldGoToAddressKey, true)
        return intent
    }

    @JvmStatic
    fun storeColorIntent(context: Context, storeEncoded: String, storeId: Long, storeColor: String): Intent {
        // Unlike storeEncodedAddressIntent, this builder does not write the encoded store into
        // AppSettings.
        val intent = Intent(context, StoreActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle = Bundle()
        bundle.putString("fragment_name", StoreParentFragment::class.java.name)
        bundle.putLong("store_id", storeId)
        bundle.putString("store_color", storeColor)
        bundle.putString("store_encoded", storeEncoded)
        // The default address key is stored explicitly as null, matching storeEncodedIntent's
        // extras.
        bundle.putParcelable("param_default_address", null)
        intent.putExtras(bundle)
        return intent
    }
}
