/*
 * Settings fragment with three buttons. One starts a CheckForUpdates task tied to the hosting
 * activity, one copies the bundled KML charts out of the raw resources, and one opens the system's
 * app-details settings page for this package. The view binding is created in onCreateView and
 * cleared in onDestroyView, so it is valid only between the two calls.
 */
package me.obdaro.appdhn.ui.configuracion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.obdaro.appdhn.databinding.FragmentConfiguracionBinding;
import me.obdaro.appdhn.utils.CheckForUpdates;

/**
 * Settings screen: look for an update, export the bundled KML inundation charts and open the
 * app's permission settings.
 */
public class ConfiguracionFragment extends Fragment {
    public final String TAG = "ConfiguracionFragment";

    private FragmentConfiguracionBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfiguracionBinding.inflate(inflater, container, false);
        // A new task is created on each click because an AsyncTask instance can be executed only
        // once.
        binding.btnBuscarActualizacion.setOnClickListener(v -> new CheckForUpdates(requireActivity()).execute());
        binding.btnExportarKml.setOnClickListener(v -> exportarKml());
        // Uri.fromParts builds a "package:<name>" Uri, the form
        // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick which app to show.
        binding.btnPermisos.setOnClickListener(v -> startActivity(new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null))));
        return binding.getRoot();
    }

    /**
     * Copies each kml_<region>_<8p5|9p0> raw file into the app's Downloads folder; absent ones are
     * skipped.
     */
    private void exportarKml() {
        Context context = requireContext();
        // The two loops try 2 × 11 = 22 resource names, for example kml_lima_8p5 and kml_lima_9p0.
        String[] mapas = {"tumbes", "piura", "lambayeque", "la_libertad", "ancash", "lima", "callao", "ica", "arequipa", "moquegua", "tacna"};
        String[] iconos = {"8p5", "9p0"};
        // The app-specific external directory needs no storage permission; each chart lands there
        // as <name>.kml.
        File carpeta = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        try {
            for (String icono : iconos) {
                for (String mapa : mapas) {
                    String nombre = "kml_" + mapa + "_" + icono;
                    // getIdentifier returns 0 when no raw resource has that name, which is how
                    // absent charts are skipped.
                    int resourceId = getResources().getIdentifier(nombre, "raw", context.getPackageName());
                    if (resourceId != 0) {
                        // try-with-resources closes both streams for each file even when a copy
                        // fails; FileOutputStream overwrites an existing file of the same name.
                        try (InputStream in = getResources().openRawResource(resourceId);
                             OutputStream out = new FileOutputStream(new File(carpeta, nombre + ".kml"))) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                    }
                }
            }
            Toast.makeText(context, "Cartas KML exportadas en " + carpeta.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            Toast.makeText(context, "No se pudieron exportar las cartas KML", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
