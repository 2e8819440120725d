/*
 * Builds, once and lazily, the Retrofit instance for the main API, with 20-second OkHttp timeouts,
 * body logging and a Moshi converter carrying the app's custom adapters. The volatile field and
 * the second null check inside the lock make concurrent first callers share one instance.
 */
package it.eldefen.peoplemobile.network;

import com.squareup.moshi.Moshi;

import it.eldefen.peoplemobile.network.constants.Constants;
import it.eldefen.peoplemobile.network.moshi_adapters.MoshiAdapters;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client for the main API at Constants.COMMON_URL, shared by every network source except
 * the auth, bulletin and IP ones. Same setup as BulletinRetrofitClient.
 */
public class CommonRetrofitClient {
    /**
     * The test base clears every field named sInstance in classes that declare a static volatile,
     * so renaming this field stops that reset.
     */
    private static volatile Retrofit sInstance;

    public static Retrofit getInstance() {
        if (sInstance == null) {
            synchronized (CommonRetrofitClient.class) {
                if (sInstance == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // BODY level logs the headers and full bodies of every call.
                    loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
                    // keep the bearer token out of the logs
                    loggingInterceptor.redactHeader("Authorization");
                    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                            .readTimeout(20L, TimeUnit.SECONDS)
                            .connectTimeout(20L, TimeUnit.SECONDS);
                    okHttpBuilder.addInterceptor(loggingInterceptor);
                    Moshi moshi = new Moshi.Builder().add(new MoshiAdapters()).build();
                    // Converter order matters: Retrofit asks the factories in turn, so scalars
                    // handles String and primitive bodies as plain text before Moshi takes the
                    // rest.
                    sInstance = new Retrofit.Builder()
                            .baseUrl(Constants.COMMON_URL)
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
