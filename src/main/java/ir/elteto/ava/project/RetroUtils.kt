package ir.elteto.ava.project

import ir.elteto.ava.App
import ir.elteto.ava.R
import ir.elteto.ava.customized.NetUtils
import ir.elteto.ava.customized.RU
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

object RetroUtils {

    /**
     * The REST server's base URL (ends with "/"), a setting in the string resources.
     */
    var baseUrl: String = RU.getString(R.string.api_base_url)

    val CACHE: Cache by lazy { Cache(File(App.context.cacheDir, "http"), 10L * 1024 * 1024) }

    /**
     * A new builder each time, since callers add their own interceptors to it.
     */
    val clientBuilder: OkHttpClient.Builder
        get() = OkHttpClient.Builder()

    /**
     * A network interceptor that gives each response the cache policy cc.
     */
    fun getCacheInterceptor(cc: CacheControl) = Interceptor { chain ->
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cc.toString())
            .build()
    }

    /**
     * With no connection, requests are answered from the cache only.
     */
    val offlineCacheInterceptor = Interceptor { chain ->
        var request = chain.request()
        if (NetUtils.isNotConnected) request = request.newBuilder().cacheControl(CacheControls.OFFLINE).build()
        chain.proceed(request)
    }

    fun getRetrofit(client: OkHttpClient = clientBuilder.build()): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
