/*
 * Builds and holds one Retrofit instance. Its OkHttp client logs full bodies, adds a JSON
 * Content-Type, and adds a Token header when one is saved. init must run before create, because
 * create reads the lateinit retrofit field and throws if it was never set. instance always returns
 * the same lazily created RetrofitClient.
 */
package com.melbelix.baselib.network

import app.utils.SpUtils
import okhttp3.logging.HttpLoggingInterceptor as LoggedInterceptor
import okhttp3.ConnectionPool
import okhttp3.Credentials
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * 网络请求的初始化
 *
 */

class RetrofitClient {

    private fun getOkHttpClient(clientId: String, secret: String): OkHttpClient {
        val authorization = Credentials.basic(clientId, secret, Charset.forName("UTF-8"))

        var loggingInterceptor = LoggedInterceptor()
        // Logs headers and full bodies. As an application interceptor it logs the request before
        // the network interceptor below adds its headers, so the Token header never shows in the
        // log.
        loggingInterceptor.level = LoggedInterceptor.Level.BODY

        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                // Read on every request, so a token saved after init takes effect at once. The
                // empty default means no Token header is sent.
                var token: String = SpUtils.getString("user_token", "")
                if(token.isEmpty()){
                    chain.proceed(
                        request.newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .method(request.method, request.body)
                            .build()
                    )
                }else{
                    val request = chain.request().newBuilder().run {
                        addHeader("Content-Type", "application/json")
                        addHeader("Token", token)
                        method(request.method, request.body)
                        build()
                    }
                    chain.proceed(request)
                }

            }
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()
    }

    /**
     * 创建Service
     */
    fun <T> create(service: Class<T>): T {
        // Services made here stay bound to the Retrofit that existed at the call; a later init
        // does not update them.
        return retrofit.create(service)
    }

    /**
     * 初始化配置
     */
    fun init(clientId: String, secret: String, baseUrl: String) {
        // Retrofit requires the base URL to end with "/", otherwise the builder throws.
        retrofit = Retrofit.Builder()
            .client(getOkHttpClient(clientId, secret))
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("${baseUrl}")
            .build()
    }

    //伴生对象(保留写法)
    companion object {
        private lateinit var retrofit: Retrofit
        val instance: RetrofitClient
            get() = SingletonHolder.client
    }

    //使用静态内部类的方法实现单例模式 SingletonHolder 只有在调用 getInstance 方法的时候才会被加载
    private object SingletonHolder {
        val client = RetrofitClient()
    }
}
