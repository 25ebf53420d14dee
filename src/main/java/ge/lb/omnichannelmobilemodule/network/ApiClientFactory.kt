/*
 * Builds Retrofit service proxies for two remote APIs, both aimed at the build's BASE_URL with
 * lenient Gson and RxJava2 call adapters. Each call creates a fresh OkHttp client with 120-second
 * timeouts and the 204-to-exception interceptor. Each client also gets a trust manager built from
 * the manifest network security config through CWAC-NetSecurity. Only the remote data provider
 * gets the interceptor that adds the bearer token, language and user agent; biometric requests go
 * out without those headers.
 */
package ge.lb.omnichannelmobilemodule.network

import android.content.Context
import com.commonsware.cwac.netsecurity.OkHttp3Integrator
import com.commonsware.cwac.netsecurity.TrustManagerBuilder
import com.google.gson.GsonBuilder
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.BiometricDataProvider
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.Language
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientFactory {
    /**
     * Returns the singleton object itself.
     */
    val instance: ApiClientFactory get() = this

    private fun createRetrofit(okHttpClient: OkHttpClient, url: String): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        // An empty url is replaced with a localhost address because Retrofit.Builder.baseUrl
        // throws on a string that does not parse as an HTTP URL.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .baseUrl(url.ifEmpty { "http://localhost/" })
            .build()
    }

    fun createRemoteDataProvider(
            context: Context,
            userAgent: String,
            token: String?,
            locale: String,
            isRelease: Boolean
    ): RemoteDataProvider {
        val requestInterceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
            // With a null token the request goes out without an Authorization header.
            if (token != null) {
                request.addHeader("Authorization", "Bearer $token")
            }
            val language = Language.ENGLISH
            // Only the English locale is mapped to its server code; any other locale string is
            // sent unchanged.
            request.addHeader("Accept-Language", if (locale == language.type) language.server else locale)
            request.addHeader("User-Agent", userAgent)
            val response = chain.proceed(request.build())
            response
        }
        // Application interceptors run in the order added, so headers are set first, and
        // NoContentInterceptor sees the response first on the way back and can throw before the
        // header interceptor returns.
        val client = OkHttpClient().newBuilder()
        client
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(requestInterceptor).addInterceptor(NoContentInterceptor())

        // This modifies the builder in place, so it has to run before client.build().
        OkHttp3Integrator.applyTo(TrustManagerBuilder().withManifestConfig(context), client)

        val url = ge.lb.mobilebank.BuildConfig.BASE_URL
        return createRetrofit(client.build(), url).create(RemoteDataProvider::class.java)
    }

    fun createBiometricDataProvider(context: Context): BiometricDataProvider {
        val client = OkHttpClient().newBuilder()
        client
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(NoContentInterceptor())
        OkHttp3Integrator.applyTo(TrustManagerBuilder().withManifestConfig(context), client)
        return createRetrofit(client.build(), ge.lb.mobilebank.BuildConfig.BASE_URL).create(BiometricDataProvider::class.java)
    }


}
