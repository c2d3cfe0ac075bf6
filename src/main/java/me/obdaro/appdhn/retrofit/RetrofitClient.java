/*
 * Builds a Retrofit instance that uses a default OkHttpClient and a Gson converter.
 */
package me.obdaro.appdhn.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    public static Retrofit getUnsafeRetrofitInstance(String baseUrl) {
        try {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            OkHttpClient okHttpClient = builder.build();



            // Retrofit rejects a malformed base URL, or one whose path lacks a trailing slash,
            // with an IllegalArgumentException that the catch rethrows unchecked.
            return  new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
