/*
 * An AsyncTask that runs the getVersion call synchronously in doInBackground and hands the
 * versionName string, or null on any failure, to onPostExecute on the main thread. onPostExecute
 * stores the value in MainActivity.latestVersionName and reads the installed version from
 * PackageManager. Only when esMasNueva finds the published version newer does it show a dialog
 * whose positive button opens the market details page for this package.
 */
package me.obdaro.appdhn.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.activities.MainActivity;
import me.obdaro.appdhn.retrofit.MgpApi;

import retrofit2.Response;

/**
 * Asks the API for the latest published version and, when it is newer than the installed one,
 * offers the store listing. A failed request shows nothing.
 */
public class CheckForUpdates extends AsyncTask<Void, Void, String> {
    public static final String TAG = "CheckForUpdates";

    private final Activity activity;

    public CheckForUpdates(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            Response<JsonObject> response = MgpApi.RETROFIT.create(MgpApi.class).getVersion().execute();
            if (response.isSuccessful() && response.body() != null) {
                // If the body lacks versionName, get returns null and getAsString throws
                // NullPointerException; the catch below turns that into a null result.
                return response.body().get("versionName").getAsString();
            }
        } catch (Exception e) {
            Log.e(TAG, "No se pudo consultar la versión: " + e.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(String versionName) {
        // With no version, or with an activity that is finishing, neither latestVersionName nor
        // any dialog is touched.
        if (versionName == null || activity.isFinishing()) {
            return;
        }
        MainActivity.latestVersionName = versionName;
        String instalada;
        try {
            instalada = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (esMasNueva(versionName, instalada)) {
            new AlertDialog.Builder(activity, R.style.CheckupdatesAlertDialogTheme)
                    .setTitle("Nueva versión disponible")
                    .setMessage("La versión " + versionName + " ya está disponible.")
                    .setPositiveButton("Actualizar", (dialog, which) -> activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
                    .setNegativeButton("Más tarde", null)
                    .show();
        }
    }

    /**
     * Compares dotted version names number by number, so that "2.1.10" is newer than "2.1.9".
     */
    static boolean esMasNueva(String publicada, String instalada) {
        // Missing parts count as 0: "2.1" against "2.1.0" is equal, so the result is false, while
        // "3.0" against "2.9.9" returns true at the first part. Every part must be a plain
        // integer; a part such as "0-beta" makes Integer.parseInt throw NumberFormatException.
        String[] a = publicada.trim().split("\\.");
        String[] b = instalada.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
