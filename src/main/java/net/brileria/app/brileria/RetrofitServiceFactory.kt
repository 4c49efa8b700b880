/*
 * Builds one OkHttp client that passes every request through a JwtInterceptor. It also builds one
 * Retrofit instance on SERVICE_ENDPOINT that returns RxJava2 types and parses bodies with Gson.
 * createRetrofitService turns a service interface into an implementation on that instance.
 */
package net.brileria.app.brileria

import com.google.gson.Gson

import net.brileria.app.brileria.helper.ApplicationService

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val client = OkHttpClient()
        .newBuilder()
        .addInterceptor(JwtInterceptor())
        .build()

interface RetrofitServiceFactory {
    companion object {
        val retrofit =
                Retrofit.Builder()
                        .baseUrl(ApplicationService.SERVICE_ENDPOINT)
                        .client(client)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(Gson()))
                        .build()

        /**
         * Every service made here shares this client and base URL, so relative paths in service
         * interfaces resolve against SERVICE_ENDPOINT.
         */
        fun <T> createRetrofitService(clazz: Class<T>): T {
            return retrofit.create(clazz)
        }
    }
}
