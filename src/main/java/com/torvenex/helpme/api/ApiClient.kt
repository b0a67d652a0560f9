/*
 * Builds two lazily created Retrofit ApiService instances with the same setup: a lenient Gson
 * converter, an RxJava2 call adapter, one certificate pin and a header-adding interceptor. They
 * differ only in base URL, which comes from constant's two domains. Each is built on first access
 * and then reused, so changes to constant after that point do not affect it.
 */
package com.torvenex.helpme.api

import com.torvenex.dev.Constant
import com.torvenex.sub.AmberUtils
import com.google.gson.GsonBuilder
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient {

    /**
     * Created once on first read, with its base URL from APP_HELPME_DOMAIN.
     */
    val instance: ApiService by lazy {

        // Lenient parsing lets the converter accept JSON that strict mode would reject.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // With a pin set, connections to the matching host fail unless its certificate chain
        // matches the pin.
        val certificatePinner = CertificatePinner.Builder()
            .add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw}{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw|r"))
            .build()

        val client = OkHttpClient.Builder()
            .readTimeout(150, TimeUnit.SECONDS)
            .connectTimeout(150, TimeUnit.SECONDS)
            .certificatePinner(certificatePinner)
            .addInterceptor(object : Interceptor {
                // Runs for every request. AmberUtils.auth is read each time, so a changed value
                // reaches later requests without rebuilding the client. addHeader appends, so an
                // existing header of that name is kept alongside.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original: Request = chain.request()

                    // Request customization: add request headers

                    val requestBuilder: Request.Builder = original.newBuilder()
                        .addHeader(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + AmberUtils.auth
                        )
                        .method(original.method(), original.body())

                    val request: Request = requestBuilder.build()
                    return chain.proceed(request)
                }
            })
            .build()


        // The RxJava2 adapter lets ApiService methods return Rx types, and bodies are converted
        // through the lenient Gson above.
        Retrofit.Builder()
            .baseUrl(constant.getAPP_HELPME_DOMAIN())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(ApiService::class.java)

    }

    /**
     * Same build as instance but against APP_HELPME_USER_DOMAIN; the two hold separate OkHttp
     * clients and connection pools.
     */
    val instance2: ApiService by lazy {

        val gson = GsonBuilder()
            .setLenient()
            .create()

        val certificatePinner = CertificatePinner.Builder()
            .add(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw}{"), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("}zw|r"))
            .build()

        val client = OkHttpClient.Builder()
            .readTimeout(150, TimeUnit.SECONDS)
            .connectTimeout(150, TimeUnit.SECONDS)
            .certificatePinner(certificatePinner)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val original: Request = chain.request()

                    // Request customization: add request headers

                    val requestBuilder: Request.Builder = original.newBuilder()
                        .addHeader(
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("\u007f}v"),
                            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("urz{") + AmberUtils.auth
                        )
                        .method(original.method(), original.body())

                    val request: Request = requestBuilder.build()
                    return chain.proceed(request)
                }
            })
            .build()


        Retrofit.Builder()
            .baseUrl(constant.getAPP_HELPME_USER_DOMAIN())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(ApiService::class.java)

    }


    /** Java-style getters the callers use for the two services. */
    @JvmName("instanceService")
    fun getInstance(): ApiService = instance

    /**
     * Gives Java callers the name instance2Service for the second service.
     */
    @JvmName("instance2Service")
    fun getInstance2(): ApiService = instance2

    private var retrofit: Retrofit? = null
    /**
     * Read only inside the lazy blocks, so replacing it takes effect only for a service not yet
     * created.
     */
    var constant: Constant = Constant()!!

    var _interceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor()

}

/** Java-style getters this file calls on Constant's two help-me domains. */
private fun Constant.getAPP_HELPME_DOMAIN(): String = APP_HELPME_DOMAIN
private fun Constant.getAPP_HELPME_USER_DOMAIN(): String = APP_HELPME_USER_DOMAIN
