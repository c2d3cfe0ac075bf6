package me.obdaro.appdhn.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;

import me.obdaro.appdhn.models.Token;
import me.obdaro.appdhn.retrofit.MgpApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneUtil {
    public static final String TAG = "PhoneUtil";

    /**
     * Apps cannot read the IMEI on current Android, so the device is identified by its ANDROID_ID.
     */
    public static String getImei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Registers the device's push token with the API; the outcome is only logged.
     */
    public static void registerToken(String imei, String token) {
        MgpApi.RETROFIT.create(MgpApi.class).registerToken(new Token(imei, token, "ANDROID"))
                .enqueue(new Callback<Token>() {
                    @Override
                    public void onResponse(@NonNull Call<Token> call, @NonNull Response<Token> response) {
                        Log.d(TAG, "Token registrado: HTTP " + response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<Token> call, @NonNull Throwable t) {
                        Log.e(TAG, "Error al registrar el token", t);
                    }
                });
    }
}
