/*
 * Wraps MgpApi.getAviso behind a callback interface: fetchAviso enqueues the request and reports
 * either the parsed AvisoEntity or an exception. An HTTP error or an empty body becomes an
 * IOException naming the status code. A transport failure is passed on unchanged when it is an
 * Exception and wrapped in one otherwise.
 */
package me.obdaro.appdhn.utils;

import androidx.annotation.NonNull;

import java.io.IOException;

import me.obdaro.appdhn.models.AvisoEntity;
import me.obdaro.appdhn.retrofit.MgpApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the current special alert from the API. On Android, Retrofit delivers the callbacks on
 * the main thread, so the caller can draw from them.
 */
public class AvisosRepository {

    public interface AvisoCallback {
        void onSuccess(AvisoEntity aviso);

        void onError(Exception e);
    }

    /**
     * Created once per repository from the shared RETROFIT instance and reused by every fetchAviso
     * call.
     */
    private final MgpApi mgpApi = MgpApi.RETROFIT.create(MgpApi.class);

    public void fetchAviso(AvisoCallback callback) {
        mgpApi.getAviso().enqueue(new Callback<AvisoEntity>() {
            @Override
            public void onResponse(@NonNull Call<AvisoEntity> call, @NonNull Response<AvisoEntity> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new IOException("Respuesta sin aviso: HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<AvisoEntity> call, @NonNull Throwable t) {
                callback.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }
}
