/*
 * Lazily builds one shared Retrofit for a fixed base URL and returns that same instance on every
 * later call, using double-checked locking on the class object so concurrent first callers cannot
 * create two. Requests go through an OkHttp client with 20-second connect and read timeouts and a
 * logger, and bodies are converted by Moshi extended with MoshiAdapters.
 */
package it.eldefen.peoplemobile.network;

import com.squareup.moshi.Moshi;

import it.eldefen.peoplemobile.network.moshi_adapters.MoshiAdapters;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class AuthRetrofitClient {
    /**
     * Volatile so the unsynchronized first check sees either null or a fully built instance, never
     * a partly constructed one.
     */
    private static volatile Retrofit sInstance;

    public static Retrofit getInstance() {
        if (sInstance == null) {
            synchronized (AuthRetrofitClient.class) {
                if (sInstance == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // BASIC prints only the request and response lines, without headers or bodies.
                    loggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);
                    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                            .readTimeout(20L, TimeUnit.SECONDS)
                            .connectTimeout(20L, TimeUnit.SECONDS);
                    okHttpBuilder.addInterceptor(loggingInterceptor);
                    Moshi moshi = new Moshi.Builder().add(new MoshiAdapters()).build();
                    sInstance = new Retrofit.Builder()
                            .baseUrl("https://login.example/")
                            .addConverterFactory(MoshiConverterFactory.create(moshi))
                            .client(okHttpBuilder.build())
                            .build();
                }
            }
        }
        return sInstance;
    }
}
