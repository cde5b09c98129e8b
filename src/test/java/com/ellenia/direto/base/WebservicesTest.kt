package com.ellenia.direto.base

import android.provider.Settings
import com.ellenia.direto.core.BuildTypeConfig
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.model.wrapper.BaseResponse
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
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
        val brandSlug = app.getString(R.string.BRAND)
        val brandInfo = app.getWebservices().brandInfo(brandSlug).toBlocking().single()
        assertEquals(BaseResponse.Status.Success, brandInfo.statusType)
        val brand = brandInfo.data!!.brand!!
        assertEquals("Filé do Chef", brand.name)
        assertEquals(listOf("file-do-chef-centro", "file-do-chef-jardins"), brand.stores!!.map { it.encodedName })

        // Later calls go to the base URL the brand names, as MainAddressViewModel sets it.
        app.setEndpointUrl(brandInfo.data!!.apiBaseUrl)
        val store = app.getWebservices().storeInfo(brand.encoded, "file-do-chef-centro").toBlocking().single()
        assertEquals(BaseResponse.Status.Success, store.statusType)
        assertEquals(11L, store.data!!.id)
        assertEquals("Filé do Chef - Centro", store.data!!.name)
        assertEquals("#B23A1E", store.data!!.settings.primaryColor)
        assertEquals("Rua das Acácias", store.data!!.address!!.street)

        val categories = app.getWebservices().categories(brand.encoded, store.data!!.encodedName).toBlocking().single()
        val menu = categories.data!!.categoryList!!
        assertEquals(listOf("Pratos executivos", "Pizzas", "Bebidas", "Sobremesas"), menu.map { it.name })
        val dish = menu[0].products!![0]
        assertEquals("Filé à parmegiana", dish.name)
        assertEquals("R$ 42,90", dish.formattedPrice)
        assertEquals("Mais pedidos", categories.data!!.featuredItems!!.name)

        assertTrue(server.requests().containsAll(listOf("GET /brands/file-do-chef",
                "GET /brands/file-do-chef/stores/file-do-chef-centro",
                "GET /brands/file-do-chef/stores/file-do-chef-centro/categories")))
    }

    @Test
    fun unknownStoreIsAnErrorInTheEnvelope() {
        val response = app.getWebservices().storeInfo("file-do-chef", "loja-inexistente").toBlocking().single()
        assertEquals(BaseResponse.Status.Error, response.statusType)
        assertEquals("Loja não encontrada.", response.message)
    }

    @Test
    fun addressOutsideTheStoreAreaNamesTheStoreThatDelivers() {
        val response = app.getWebservices().addressByZipcode("file-do-chef", "file-do-chef-centro", "01420-300", "1").toBlocking().single()
        assertEquals("fail", response.status)
        assertEquals(AddressResponse.Code.OtherStoreCanDeliver, response.failCode)
        assertEquals("Filé do Chef - Jardins", response.data!!.store!!.name)

        val inside = app.getWebservices().addressByZipcode("file-do-chef", "file-do-chef-centro", "01010-100", "1").toBlocking().single()
        assertEquals("success", inside.status)
        assertEquals(5.0, inside.data!!.address!!.deliveryFee!!.price!!, 0.001)
    }

    @Test
    fun orderTotalIsComputedFromTheCart() {
        val email = "cliente${System.nanoTime()}@exemplo.com.br"
        val signUp = app.getWebservices().signUp("file-do-chef", 11L, "Bruno Teixeira", "", email, "11912345678", "1988-03-02", "segredo1", "testes").toBlocking().single()
        assertEquals(BaseResponse.Status.Success, signUp.statusType)
        val login = app.getWebservices().login("file-do-chef", "file-do-chef-centro", email, "segredo1", "teste").toBlocking().single()
        assertEquals(BaseResponse.Status.Success, login.statusType)
        AppPreferences.instance.putString("token", login.data!!.token!!.value)

        val order = mapOf(
                "items" to listOf(mapOf("id" to 102, "amount" to 2), mapOf("id" to 302, "amount" to 1)),
                "address" to mapOf("street" to "Rua das Acácias", "number" to "200", "lat" to "-23.5510", "lng" to "-46.6410"),
                "voucher_code" to "BEMVINDO10",
                "payment" to mapOf("name" to "Dinheiro"))
        val incomplete = app.getWebservices().submitOrder("file-do-chef", "file-do-chef-centro", login.data!!.token!!.value!!, order).toBlocking().single()
        assertEquals(SubmitOrderResponse.INCOMPLETE_USER_INFO, incomplete.code)
        assertEquals(listOf("document"), incomplete.data!!.fields!!.map { it.name })
        app.getWebservices().saveUserInfo("file-do-chef", "file-do-chef-centro", mapOf("document" to "390.533.447-05")).toBlocking().single()

        val response = app.getWebservices().submitOrder("file-do-chef", "file-do-chef-centro", login.data!!.token!!.value!!, order).toBlocking().single()
        assertEquals(BaseResponse.Status.Success, response.statusType)
        // 2 x 34,90 + 6,00 = 75,80; 10% off = 7,58; delivery 5,00
        val stored = server.orders().last()
        assertEquals(73.22, stored.get("total_numeric").asDouble, 0.001)
        assertEquals(response.data!!.order!!.id, stored.get("id").asLong)
    }
}
