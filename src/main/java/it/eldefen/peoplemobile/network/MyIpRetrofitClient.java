/*
 * Builds, on first request, its own Retrofit with the same base URL, logging, timeouts and
 * converters as BulletinRetrofitClient, guarded by a lock on this class. The two instances are
 * separate, so each holds its own OkHttp client with its own connection pool and dispatcher.
 */
package it.eldefen.peoplemobile.network;

import com.squareup.moshi.Moshi;

import it.eldefen.peoplemobile.network.moshi_adapters.MoshiAdapters;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyIpRetrofitClient {
    private static volatile Retrofit sInstance;

    public static Retrofit getInstance() {
        if (sInstance == null) {
            synchronized (MyIpRetrofitClient.class) {
                // Second check under the lock: a thread that waited here while another built the
                // instance must reuse it rather than build a second one.
                if (sInstance == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                    // keep the bearer token out of the logs
                    loggingInterceptor.redactHeader("Authorization");
                    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                            .readTimeout(20L, TimeUnit.SECONDS)
                            .connectTimeout(20L, TimeUnit.SECONDS);
                    okHttpBuilder.addInterceptor(loggingInterceptor);
                    Moshi moshi = new Moshi.Builder().add(new MoshiAdapters()).build();
                    sInstance = new Retrofit.Builder()
                            .baseUrl("https://api.example/")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(MoshiConverterFactory.create(moshi))
                            .client(okHttpBuilder.build())
                            .build();
                }
            }
        }
        return sInstance;
    }
}
