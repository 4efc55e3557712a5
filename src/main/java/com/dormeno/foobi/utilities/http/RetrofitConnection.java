package com.dormeno.foobi.utilities.http;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit for RetrofitInterface and MemberInterface. Scalars comes before Gson, so Call<String>
 * bodies arrive as the raw JSON text the callers parse, and JsonObject and data classes go
 * through Gson.
 */
public class RetrofitConnection {

    private static final String DEFAULT_BASE_URL = "https://api.service.example/api/v1/";

    private static Retrofit retrofit;

    /**
     * The base URL is read from the system property "foobi.api.url", else the default server.
     */
    public static String getBaseUrl() {
        return System.getProperty("foobi.api.url", DEFAULT_BASE_URL);
    }

    // Built on first use, so the property can be set before any request is made.
    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofitClient(Context context) {
        return getRetrofit();
    }

    public static RetrofitInterface getRetrofitInterface() {
        return getRetrofit().create(RetrofitInterface.class);
    }

    public static MemberInterface getMemberInterface() {
        return getRetrofit().create(MemberInterface.class);
    }
}
