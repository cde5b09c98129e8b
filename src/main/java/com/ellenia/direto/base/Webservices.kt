/*
 * Retrofit turns each method into an HTTP request built from its annotations. It returns an RxJava
 * Observable that sends the request when subscribed to and emits the response as the named wrapper
 * type. Paths nest the store under the brand, and the overloads without a store ask at brand
 * level. @JvmSuppressWildcards keeps Kotlin from writing wildcard generics, such as those of
 * Map<String, Any?>, into the Java signatures that Retrofit reads, where Retrofit would reject
 * them.
 */
package com.ellenia.direto.base

import com.ellenia.direto.model.NotificationsResponse
import com.ellenia.direto.model.UserMessage
import com.ellenia.direto.model.wrapper.AddAddressResponse
import com.ellenia.direto.model.wrapper.AddressResponse
import com.ellenia.direto.model.wrapper.AddressesResponse
import com.ellenia.direto.model.wrapper.BasicResponse
import com.ellenia.direto.model.wrapper.BrandInfoResponse
import com.ellenia.direto.model.wrapper.BusinessHoursResponse
import com.ellenia.direto.model.wrapper.CardsResponse
import com.ellenia.direto.model.wrapper.CategoriesResponse
import com.ellenia.direto.model.wrapper.CustomPageResponse
import com.ellenia.direto.model.wrapper.DeliveryFeesResponse
import com.ellenia.direto.model.wrapper.DropOffResponse
import com.ellenia.direto.model.wrapper.ItemPropertiesResponse
import com.ellenia.direto.model.wrapper.LoginResponse
import com.ellenia.direto.model.wrapper.LoyaltyProgramResponse
import com.ellenia.direto.model.wrapper.LoyaltyProgramUserResponse
import com.ellenia.direto.model.wrapper.MemberGetMemberCodeResponse
import com.ellenia.direto.model.wrapper.NearestStoreResponse
import com.ellenia.direto.model.wrapper.OrderResponse
import com.ellenia.direto.model.wrapper.OrderSchedulingHoursResponse
import com.ellenia.direto.model.wrapper.PaymentMethodsResponse
import com.ellenia.direto.model.wrapper.PizzaResponse
import com.ellenia.direto.model.wrapper.ResetPasswordResponse
import com.ellenia.direto.model.wrapper.SignUpResponse
import com.ellenia.direto.model.wrapper.SimplestResponse
import com.ellenia.direto.model.wrapper.StoreResponse
import com.ellenia.direto.model.wrapper.SubmitOrderResponse
import com.ellenia.direto.model.wrapper.TextsResponse
import com.ellenia.direto.model.wrapper.UpsellItemsResponse
import com.ellenia.direto.model.wrapper.UserAddressesResponse
import com.ellenia.direto.model.wrapper.UserCardsResponse
import com.ellenia.direto.model.wrapper.UserHasMemberGetMemberResponse
import com.ellenia.direto.model.wrapper.UserLoyaltyResponse
import com.ellenia.direto.model.wrapper.UserOptoutsResponse
import com.ellenia.direto.model.wrapper.UserOrdersResponse
import com.ellenia.direto.model.wrapper.VoucherCodeResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/**
 * The app's REST API. Paths are relative to the endpoint URL; the user's token travels in the
 * X-User-Token header that DeliveryApplication adds, or explicitly where a call takes it.
 */
@JvmSuppressWildcards
interface Webservices {

    // region Brand and stores

    @GET("brands/{brand}")
    fun brandInfo(@Path("brand") brand: String): Observable<BrandInfoResponse>

    /**
     * The paged form of brandInfo. Retrofit drops a query parameter whose value is null, so
     * without a location the URL has only the paging and ordering. For example, page 2, size 20
     * and true give brands/{brand}?page=2&page_size=20&order_by_distance=true.
     */
    @GET("brands/{brand}")
    fun brandInfo(@Path("brand") brand: String,
                  @Query("page") pageNumber: Int,
                  @Query("page_size") pageSize: Int,
                  @Query("order_by_distance") ordersByDistance: Boolean,
                  @Query("lat") latitude: String?,
                  @Query("lng") longitude: String?): Observable<BrandInfoResponse>

    /**
     * Latitude and longitude go out as the strings given, so their number format is whatever the
     * caller wrote.
     */
    @GET("brands/{brand}/nearest-store")
    fun findNearestStore(@Path("brand") brand: String,
                         @Query("lat") latitude: String,
                         @Query("lng") longitude: String): Observable<NearestStoreResponse>

    /**
     * Retrofit percent-encodes each path value, so a space in a brand or store arrives as %20.
     */
    @GET("brands/{brand}/stores/{store}")
    fun storeInfo(@Path("brand") brand: String, @Path("store") store: String): Observable<StoreResponse>

    @GET("brands/{brand}/stores/{store}/categories")
    fun categories(@Path("brand") brand: String, @Path("store") store: String): Observable<CategoriesResponse>

    /**
     * The Long item id is written into the path as decimal text.
     */
    @GET("brands/{brand}/stores/{store}/items/{item}/properties")
    fun itemProperties(@Path("brand") brand: String, @Path("store") store: String, @Path("item") itemId: Long): Observable<ItemPropertiesResponse>

    @GET("brands/{brand}/stores/{store}/pizzas/{item}")
    fun pizzaItem(@Path("brand") brand: String, @Path("store") store: String, @Path("item") itemId: Long): Observable<PizzaResponse>

    /**
     * A list query becomes one parameter per element: ids 3 and 7 give item_ids=3&item_ids=7, and
     * an empty list adds none.
     */
    @GET("brands/{brand}/stores/{store}/upsell-items")
    fun upsellItems(@Path("brand") brand: String, @Path("store") store: String, @Query("item_ids") itemIds: List<Long>): Observable<UpsellItemsResponse>

    @GET("brands/{brand}/stores/{store}/business-hours")
    fun businessHours(@Path("brand") brand: String, @Path("store") store: String): Observable<BusinessHoursResponse>

    /**
     * Asks for the hours of one delivery address, named by its id.
     */
    @GET("brands/{brand}/stores/{store}/scheduling-hours")
    fun orderSchedulingHours(@Path("brand") brand: String, @Path("store") store: String, @Query("address_id") addressId: Long): Observable<OrderSchedulingHoursResponse>

    @GET("brands/{brand}/stores/{store}/delivery-fees")
    fun deliveryFees(@Path("brand") brand: String, @Path("store") store: String): Observable<DeliveryFeesResponse>

    @GET("brands/{brand}/stores/{store}/texts")
    fun texts(@Path("brand") brand: String, @Path("store") store: String?): Observable<TextsResponse>

    @GET("brands/{brand}/stores/{store}/about")
    fun aboutUs(@Path("brand") brand: String, @Path("store") store: String): Observable<CustomPageResponse>

    @GET("brands/{brand}/stores/{store}/payment-methods")
    fun paymentMethods(@Path("brand") brand: String, @Path("store") store: String): Observable<PaymentMethodsResponse>

    @GET("brands/{brand}/stores/{store}/loyalty")
    fun loyaltyInfo(@Path("brand") brand: String, @Path("store") store: String): Observable<LoyaltyProgramResponse>

    // endregion

    // region Addresses

    @GET("brands/{brand}/addresses/street")
    fun addressByStreet(@Path("brand") brand: String, @Query("street") street: String): Observable<AddressesResponse>

    /**
     * The store-scoped form of the street search. The street is percent-encoded into the query.
     */
    @GET("brands/{brand}/stores/{store}/addresses/street")
    fun addressByStreet(@Path("brand") brand: String, @Path("store") storeId: String, @Query("street") street: String): Observable<AddressesResponse>

    /**
     * full is sent as text, not as a Boolean.
     */
    @GET("brands/{brand}/addresses/zipcode/{zipcode}")
    fun addressByZipcode(@Path("brand") brand: String, @Path("zipcode") zipCode: String, @Query("full") full: String): Observable<AddressResponse>

    /**
     * The store-scoped zip code lookup, with the same full parameter.
     */
    @GET("brands/{brand}/stores/{store}/addresses/zipcode/{zipcode}")
    fun addressByZipcode(@Path("brand") brand: String, @Path("store") store: String, @Path("zipcode") zipCode: String, @Query("full") full: String): Observable<AddressResponse>

    /**
     * A brand-level search by coordinates, sent as the lat and lng query strings.
     */
    @GET("brands/{brand}/addresses/location")
    fun addressesByLocation(@Path("brand") brandId: String,
                            @Query("lat") latitude: String,
                            @Query("lng") longitude: String): Observable<AddressesResponse>

    /**
     * The store-scoped form of the location search.
     */
    @GET("brands/{brand}/stores/{store}/addresses/location")
    fun addressesByLocation(@Path("brand") brandId: String,
                            @Path("store") storeId: String,
                            @Query("lat") latitude: String,
                            @Query("lng") longitude: String): Observable<AddressesResponse>

    /**
     * A Boolean query goes out as true or false. Retrofit's converter writes the params map as the
     * request body.
     */
    @POST("brands/{brand}/addresses")
    fun setAddress(@Path("brand") brand: String,
                   @Query("ignore_delivery_area") ignoreDeliveryArea: String,
                   @Query("check") shouldCheck: Boolean,
                   @Body params: Map<String, Any?>): Observable<AddressResponse>

    /**
     * The same request, under a store.
     */
    @POST("brands/{brand}/stores/{store}/addresses")
    fun setAddress(@Path("brand") brand: String,
                   @Path("store") store: String,
                   @Query("ignore_delivery_area") ignoreDeliveryArea: String,
                   @Query("check") shouldCheck: Boolean,
                   @Body params: Map<String, Any?>): Observable<AddressResponse>

    /**
     * The data map travels as the request body.
     */
    @POST("brands/{brand}/stores/{store}/addresses/check")
    fun checkAddress(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, String?>): Observable<AddressResponse>

    // endregion

    // region Account

    @FormUrlEncoded
    @POST("brands/{brand}/stores/{store}/users")
    fun signUp(@Path("brand") brand: String,
               @Path("store") storeId: Long,
               @Field("name") name: String,
               @Field("document") document: String,
               @Field("email") email: String,
               @Field("telephone") telephone: String,
               @Field("birthday") birthday: String,
               @Field("password") password: String,
               @Field("origin") origin: String): Observable<SignUpResponse>

    /**
     * Form-encoded: the fields travel in the request body as name=value pairs, not in the URL.
     */
    @FormUrlEncoded
    @POST("brands/{brand}/stores/{store}/login")
    fun login(@Path("brand") brand: String,
              @Path("store") store: String,
              @Field("email") email: String,
              @Field("password") password: String,
              @Field("login_description") loginDescription: String): Observable<LoginResponse>

    /**
     * Retrofit leaves out a field whose value is null, so a null token sends only
     * login_description.
     */
    @FormUrlEncoded
    @POST("brands/{brand}/stores/{store}/login/facebook")
    fun facebookLogin(@Path("brand") brand: String,
                      @Path("store") store: String,
                      @Field("access_token") accessToken: String?,
                      @Field("login_description") loginDescription: String): Observable<LoginResponse>

    /**
     * Completes the account named by userId with the contact and personal fields given. The id is
     * sent as decimal text.
     */
    @FormUrlEncoded
    @POST("brands/{brand}/stores/{store}/login/facebook/complete")
    fun facebookSignUp(@Path("brand") brand: String,
                       @Path("store") store: String,
                       @Field("user_id") userId: Long,
                       @Field("email") email: String,
                       @Field("telephone") telephone: String,
                       @Field("document") document: String,
                       @Field("birthday") birthday: String): Observable<LoginResponse>

    /**
     * Takes the store as a Long, unlike the String store of most calls here, so callers need its
     * numeric id.
     */
    @FormUrlEncoded
    @POST("brands/{brand}/stores/{store}/password/reset")
    fun resetPassword(@Path("brand") brand: String,
                      @Path("store") storeId: Long,
                      @Field("identifier") identifier: String,
                      @Field("email") email: String): Observable<ResetPasswordResponse>

    /**
     * The token passed here is sent as this request's X-User-Token header.
     */
    @GET("brands/{brand}/stores/{store}/user")
    fun retrieveUser(@Path("brand") brand: String, @Path("store") store: String, @Header("X-User-Token") token: String): Observable<LoginResponse>

    /**
     * A form-encoded PUT. The phone field is named cellphone here but telephone in signUp.
     */
    @FormUrlEncoded
    @PUT("brands/{brand}/stores/{store}/user/complete")
    fun updateUserInfo(@Path("brand") brand: String,
                       @Path("store") store: String,
                       @Field("email") email: String,
                       @Field("cellphone") cellphone: String,
                       @Field("document") document: String,
                       @Field("birthday") birthday: String): Observable<LoginResponse>

    @GET("brands/{brand}/stores/{store}/user/info")
    fun userInfo(@Path("brand") brand: String, @Path("store") store: String): Observable<LoyaltyProgramUserResponse>

    /**
     * Reading and saving share the path user/info: GET to read and this PUT to save.
     */
    @PUT("brands/{brand}/stores/{store}/user/info")
    fun saveUserInfo(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, String?>): Observable<BasicResponse>

    /**
     * Unlike the other map bodies, this one allows no null values.
     */
    @PUT("brands/{brand}/stores/{store}/user/password")
    fun changePassword(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, String>): Observable<BasicResponse>

    @GET("brands/{brand}/stores/{store}/user/optouts")
    fun userOptouts(@Path("brand") brand: String, @Path("store") store: String): Observable<UserOptoutsResponse>

    /**
     * A PUT on the same path that userOptouts reads.
     */
    @PUT("brands/{brand}/stores/{store}/user/optouts")
    fun userChangesOptouts(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, Any?>): Observable<BasicResponse>

    @GET("brands/{brand}/stores/{store}/user/addresses")
    fun userAddresses(@Path("brand") brand: String, @Path("store") store: String): Observable<UserAddressesResponse>

    /**
     * Sends origin as a query parameter and the token as an explicit header.
     */
    @GET("brands/{brand}/stores/{store}/user/addresses/viable")
    fun viableAddresses(@Path("brand") brand: String,
                        @Path("store") store: String,
                        @Query("origin") origin: String,
                        @Header("X-User-Token") token: String): Observable<AddressesResponse>

    /**
     * Adding, editing and deleting user addresses share this path and differ by method: POST here,
     * then PUT and DELETE below.
     */
    @POST("brands/{brand}/stores/{store}/user/addresses")
    fun saveUserAddresses(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, Any?>): Observable<AddAddressResponse>

    @PUT("brands/{brand}/stores/{store}/user/addresses")
    fun editUserAddresses(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, Any?>): Observable<BasicResponse>

    @HTTP(method = "DELETE", path = "brands/{brand}/stores/{store}/user/addresses", hasBody = true)
    fun deleteUserAddresses(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, Any?>): Observable<BasicResponse>

    @GET("brands/{brand}/stores/{store}/user/cards")
    fun userCards(@Path("brand") brand: String, @Path("store") store: String): Observable<UserCardsResponse>

    @GET("brands/{brand}/stores/{store}/cards")
    fun creditCards(@Path("brand") brand: String, @Path("store") store: String): Observable<CardsResponse>

    /**
     * The form is typed Any, so any object the converter can serialize may be passed.
     */
    @POST("brands/{brand}/stores/{store}/cards")
    fun saveCard(@Path("brand") brand: String, @Path("store") store: String, @Body form: Any): Observable<CardsResponse>

    /**
     * A DELETE with no body; the card is named by its Long id in the path.
     */
    @HTTP(method = "DELETE", path = "brands/{brand}/stores/{store}/user/cards/{card}")
    fun deleteCard(@Path("brand") brand: String, @Path("store") store: String, @Path("card") cardId: Long): Observable<BasicResponse>

    // endregion

    // region Promotions

    @GET("brands/{brand}/stores/{store}/vouchers/{code}")
    fun validateVoucherCode(@Path("brand") brand: String,
                            @Path("store") store: String,
                            @Path("code") code: String,
                            @Query("item_ids") menuItemIds: List<Long>): Observable<VoucherCodeResponse>

    /**
     * A POST on the path that validateVoucherCode reads with GET. Here the store is a Long, the
     * document is a query parameter and the items list is the body.
     */
    @POST("brands/{brand}/stores/{store}/vouchers/{code}")
    fun voucherCode(@Path("brand") brand: String,
                    @Path("store") storeId: Long,
                    @Path("code") code: String,
                    @Query("document") document: String,
                    @Body items: List<Any>): Observable<VoucherCodeResponse>

    /**
     * The token is passed explicitly as X-User-Token, as in retrieveUser.
     */
    @GET("brands/{brand}/stores/{store}/user/loyalty")
    fun loyaltyProgram(@Path("brand") brand: String, @Path("store") store: String, @Header("X-User-Token") token: String): Observable<UserLoyaltyResponse>

    @GET("brands/{brand}/stores/{store}/user/member-get-member")
    fun memberGetMemberCode(@Path("brand") brand: String, @Path("store") store: String): Observable<MemberGetMemberCodeResponse>

    /**
     * The token is passed explicitly here as well.
     */
    @GET("brands/{brand}/stores/{store}/user/member-get-member/prize")
    fun userMemberGetMemberPrize(@Path("brand") brand: String, @Path("store") store: String, @Header("X-User-Token") token: String): Observable<UserHasMemberGetMemberResponse>

    // endregion

    // region Orders

    @POST("brands/{brand}/stores/{store}/orders")
    fun submitOrder(@Path("brand") brand: String,
                    @Path("store") store: String,
                    @Header("X-User-Token") token: String,
                    @Body order: Any): Observable<SubmitOrderResponse>

    /**
     * Answers with the same wrapper as submitOrder; the order is named by its Long id.
     */
    @POST("brands/{brand}/stores/{store}/orders/{order}/payment")
    fun payOrder(@Path("brand") brand: String,
                 @Path("store") store: String,
                 @Path("order") orderId: Long,
                 @Body payment: Any): Observable<SubmitOrderResponse>

    /**
     * Takes the order id as a String, while payOrder takes a Long.
     */
    @GET("brands/{brand}/stores/{store}/orders/{order}")
    fun orderById(@Path("brand") brand: String, @Path("store") store: String, @Path("order") orderId: String): Observable<OrderResponse>

    @GET("brands/{brand}/stores/{store}/user/orders")
    fun userLastOrders(@Path("brand") brand: String, @Path("store") store: String): Observable<UserOrdersResponse>

    @GET("brands/{brand}/stores/{store}/dropoffs/{dropoff}")
    fun dropOff(@Path("brand") brand: String, @Path("store") store: String, @Path("dropoff") dropoffId: Long): Observable<DropOffResponse>

    // endregion

    // region Messages and notifications

    @GET("brands/{brand}/stores/{store}/user/message")
    fun findUserMessage(@Path("brand") brand: String, @Path("store") store: String): Observable<UserMessage>

    @GET("brands/{brand}/stores/{store}/notifications")
    fun notifications(@Path("brand") brand: String, @Path("store") store: String): Observable<NotificationsResponse>

    /**
     * The reply is typed Any, so it is parsed without a model class.
     */
    @POST("brands/{brand}/stores/{store}/notifications/read")
    fun markNotificationsAsRead(@Path("brand") brand: String, @Path("store") store: String, @Body data: Map<String, Any?>): Observable<Any>

    /**
     * Form-encoded, with the store as a String path value and the push token as the only field.
     */
    @FormUrlEncoded
    @POST("brands/{brand}/stores/{store}/push-token")
    fun registerPushToken(@Path("brand") brand: String, @Path("store") storeId: String, @Field("token") pushToken: String): Observable<SimplestResponse>

    /**
     * The only path without a brand or store; it resolves against the endpoint URL alone.
     */
    @POST("push/open")
    fun trackPushOpen(@Body data: Map<String, String>): Observable<Any>

    // endregion
}
