/*
 * Rebuilds each outgoing request with an Authorization header of Bearer plus the token read from
 * ApplicationService at that moment, replacing any header of that name already set, then passes
 * the request down the chain.
 */
package net.brileria.app.brileria

import net.brileria.app.brileria.helper.ApplicationService
import okhttp3.Interceptor
import okhttp3.Response

/** 每个请求带上登录得到的 token **/
class JwtInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .header("Authorization", "Bearer ${ApplicationService.JWT_TOKEN}")
                .build()
        return chain.proceed(request)
    }
}
