package me.obdaro.appdhn.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.obdaro.appdhn.models.AvisoEntity;
import me.obdaro.appdhn.models.Token;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The agency's API. The system property "mgp.api.url" points it at another server, such as the
 * stand-in in stubs/ on this machine.
 */
public interface MgpApi {

    Retrofit RETROFIT = RetrofitClient.getUnsafeRetrofitInstance(
            System.getProperty("mgp.api.url", "https://www.naylamp.dhn.mil.pe/appdhn/api/"));

    @GET("reportes")
    Call<JsonArray> getListReport();

    @GET("aviso")
    Call<AvisoEntity> getAviso();

    @POST("token")
    Call<Token> registerToken(@Body Token token);

    /** The latest published version, as {"versionName": "x.y.z"}. */
    @GET("version")
    Call<JsonObject> getVersion();
}
