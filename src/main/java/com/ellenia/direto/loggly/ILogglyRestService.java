/*
 * Declares a Retrofit call that POSTs a body of JSON objects to the bulk endpoint, with the token
 * in the path and the tag in a header.
 */
package com.ellenia.direto.loggly;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface ILogglyRestService {

    @POST("/bulk/{token}")
    Call<Object> logBulk(@Path("token") String token, @Header("X-LOGGLY-TAG") String tag, @Body JsonObjectsNewLineSeparated jsonObjectArray);
}
