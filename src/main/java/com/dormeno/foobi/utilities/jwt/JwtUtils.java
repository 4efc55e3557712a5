package com.dormeno.foobi.utilities.jwt;

import android.content.Context;
import android.util.Log;

import com.auth0.android.jwt.JWT;
import com.dormeno.foobi.utilities.http.RetrofitConnection;
import com.dormeno.foobi.utilities.http.RetrofitInterface;
import com.dormeno.foobi.utilities.http.SynchronizationCall;
import com.dormeno.foobi.utilities.shared.UserSharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * JWT 토큰을 관리하기 위한 Helper class
 */

public class JwtUtils {
    /**
     * Log tag shared by every message in this class.
     */
    private static final String TAG = "JwtUtils";

    /**
     * Access Token 혹은 Refresh Token 이 만료되었는지 확인한다.
     *
     * @param token : JWT Token String
     * @return true: 만료됨, false: 안됨
     */
    public boolean checkJwtExpire(String token) {
        JWT jwt = new JWT(token);
        // The token counts as expired only past its exp claim plus 10 seconds of leeway. A token
        // that cannot be decoded makes new JWT throw instead of returning true.
        return jwt.isExpired(10);
    }

    /**
     * Access Token 과 Refresh Token 이 만료되었는지 확인한 뒤, 필요하면 갱신한다.
     *
     * @param context      : context
     * @param accessToken  : Access Token
     * @param refreshToken : Refresh Token
     * @return : 갱신된 Token 또는 갱신되지 않은 기존 AccessToken
     */
    public String checkJwt(Context context, String accessToken, String refreshToken) {
        //  Access Token 만료 여부 확인한다.
        if (checkJwtExpire(accessToken)) {
            Log.d(TAG, "checkJwt: AccessToken 만료되었다.");
            //  AccessToken 이 만료되었으면 Refresh Token 만료 여부를 확인한다.
            if (checkJwtExpire(refreshToken)) {
                Log.d(TAG, "checkJwt: Refresh Token 도 만료되었다.");
                Log.d(TAG, "checkJwt: Access Token 과 Refresh Token 갱신");
                // Code 1 asks the server for both tokens. renewToken stores both in prefs before
                // returning the access token.
                String renewAccessToken = renewToken(context, refreshToken, 1);
                // An empty string means renewal failed, so the old access token is kept.
                if (!renewAccessToken.equals("")) {
                    accessToken = renewAccessToken;
                }
            } else {
                Log.d(TAG, "checkJwt: Access Token 갱신");
                String renewAccessToken = renewToken(context, refreshToken, 0);

                Log.d(TAG, "checkJwt: New access token received = " + !renewAccessToken.equals(""));
                if (!renewAccessToken.equals(""))
                    accessToken = renewAccessToken;
            }
        }
        // Returns the argument unchanged when it has not expired or when renewal failed.
        return accessToken;
    }

    /**
     * JWT Token 을 갱신한다.
     *
     * @param context      : context
     * @param refreshToken : Refresh Token
     * @param code         : renew code (0: access, 1: refresh)
     * @return : 갱신된 Token or 빈 문자열
     */
    public String renewToken(Context context, String refreshToken, int code) {
        UserSharedPreferences prefs = new UserSharedPreferences(context);
        int userId = prefs.getUserId();
        // For any code other than 0 or 1, type stays empty. The response branch below then matches
        // neither case and the method returns "".
        String type = "";

        if (code == 0) {
            type = "access";
        } else if (code == 1) {
            type = "refresh";
        }

        Log.d(TAG, "renewToken: body -> mem_uid = " + userId + ", token_type = " + type);
        //  요청할 json 을 만든다.
        Map<String, Object> body = new HashMap<>();
        body.put("mem_uid", userId);
        body.put("token_type", type);
        body.put("refresh_token", refreshToken);
        // The map is serialized as a JSON object, for example
        // {"mem_uid":7,"token_type":"access","refresh_token":"..."}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(body).toString());

        Retrofit retrofit = RetrofitConnection.getRetrofitClient(context);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        Call<String> tokenCall = retrofitInterface.getRenewToken(requestBody);

        try {
            // 동기로 네트워크 처리
            Response<String> response = new SynchronizationCall().execute(tokenCall).get();
            if (response.isSuccessful()) {
                try {
                    Log.d(TAG, "onResponse: response.body() received");
                    // A null body throws NullPointerException here, and neither catch below
                    // handles it.
                    JSONObject object = new JSONObject(Objects.requireNonNull(response.body()));

                    if (code == 0) {
                        String accessToken = object.getString("access_token");
                        // The new token is saved before it is returned, so later reads of prefs
                        // see it.
                        prefs.setAccessToken(accessToken);

                        Log.d(TAG, "renewToken: access token renewed");
                        return accessToken;
                    } else if (code == 1) {
                        String accessToken = object.getString("access_token");
                        String refToken = object.getString("refresh_token");
                        prefs.setAccessToken(accessToken);
                        prefs.setRefreshToken(refToken);

                        Log.d(TAG, "onResponse: access token / refresh token renewed");
                        return accessToken;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.d(TAG, "renewToken: response = " + response.message());
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        // Single failure value for a non-2xx response, bad JSON, a missing key, interruption, or
        // an unknown code.
        return "";
    }

}
