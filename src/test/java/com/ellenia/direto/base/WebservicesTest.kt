package com.ellenia.direto.base

import android.provider.Settings
import com.ellenia.direto.core.BuildTypeConfig
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.filetDoChef.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

@RunWith(RobolectricTestRunner::class)
class WebservicesTest {

    private val server = BackendServer.start()
    private lateinit var app: DeliveryApplication

    @Before
    fun pointTheAppAtTheBackend() {
        BuildTypeConfig.baseUrl = server.url()
        app = RuntimeEnvironment.getApplication() as DeliveryApplication
        // A device always has its Android ID, which the app sends with each request.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c3f9b2d4e68")
    }

    @Test
    fun brandStoreAndMenuComeFromTheBackend() {
        // The brand slug comes from the BRAND string resource, so the request path follows that
        // resource.
        val brandSlug = app.getString(R.string.BRAND)
        // Answered from the base URL set in @Before, before any endpoint switch.
        val brandInfo = app.getWebservices().brandInfo(brandSlug).toBlocking().single()
        assertEquals(BaseResponse.Status.Success, brandInfo.statusType)
        val brand = brandInfo.data!!.brand!!
        assertEquals("Filé do Chef", brand.name)
        // The comparison is on a list, so it also fixes the order the backend returns the stores
        // in.
        assertEquals(listOf("file-do-chef-centro", "file-do-chef-jardins"), brand.stores!!.map { it.encodedName })

        // Later calls go to the base URL the brand names, as MainAddressViewModel sets it.
        app.setEndpointUrl(brandInfo.data!!.apiBaseUrl)
        // Called after setEndpointUrl, so this request and the ones after it go to the address the
        // brand named.
        val store = app.getWebservices().storeInfo(brand.encoded, "file-do-chef-centro").toBlocking().single()
        assertEquals(BaseResponse.Status.Success, store.statusType)
        assertEquals(11L, store.data!!.id)
        assertEquals("Filé do Chef - Centro", store.data!!.name)
        assertEquals("#B23A1E", store.data!!.settings.primaryColor)
        assertEquals("Rua das Acácias", store.data!!.address!!.street)

        // Uses the store's encoded name from the answer itself, not the literal, so a wrong name
        // would fail here.
        val categories = app.getWebservices().categories(brand.encoded, store.data!!.encodedName).toBlocking().single()
        val menu = categories.data!!.categoryList!!
        assertEquals(listOf("Pratos executivos", "Pizzas", "Bebidas", "Sobremesas"), menu.map { it.name })
        val dish = menu[0].products!![0]
        assertEquals("Filé à parmegiana", dish.name)
        // The price arrives already formatted as Brazilian currency, with a comma before the
        // cents.
        assertEquals("R$ 42,90", dish.formattedPrice)
        assertEquals("Mais pedidos", categories.data!!.featuredItems!!.name)

        // containsAll ignores order and extra requests, so this checks only that each of the three
        // paths was requested.
        assertTrue(server.requests().containsAll(listOf("GET /brands/file-do-chef",
                "GET /brands/file-do-chef/stores/file-do-chef-centro",
                "GET /brands/file-do-chef/stores/file-do-chef-centro/categories")))
    }
}
