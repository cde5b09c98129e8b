package com.ellenia.direto.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Answers that carry no caching header are stored in the HTTP cache but revalidated on each use.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.header("Cache-Control") != null) {
            return response
        }
        return response.newBuilder().header("Cache-Control", "no-cache").build()
    }
}
