/*
 * Lists bulletin reports fetched from the API in a RecyclerView. A modal connection dialog is
 * shown while loading. It becomes a no-connection message on failure and can retry the request.
 * Each response rebuilds the fragment-owned reportList in place, and the adapter, which wraps that
 * same list, is then told to redraw.
 */
package me.obdaro.appdhn.ui.boletin;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.adapters.ReportAdapter;
import me.obdaro.appdhn.databinding.FragmentBoletinBinding;
import me.obdaro.appdhn.dialogs.DialogConnection;
import me.obdaro.appdhn.models.Report;
import me.obdaro.appdhn.retrofit.MgpApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoletinFragment extends Fragment {

    private FragmentBoletinBinding binding;
    public final String TAG = "BoletinFragment";

    private List<Report> reportList;
    private ReportAdapter reportAdapter;
    private RecyclerView recyclerView;
    private DialogConnection progressDialog;
    /**
     * The API proxy is created once per fragment instance from the shared Retrofit object in
     * MgpApi.
     */
    private MgpApi mgpApi = MgpApi.RETROFIT.create(MgpApi.class);

    /**
     * The list is created with the fragment, not the view. It keeps loaded rows across view
     * recreation until the next response replaces them.
     */
    public BoletinFragment() {
        this.reportList = new ArrayList<>();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentBoletinBinding.inflate(inflater, container, false);
        recyclerView = binding.reportList;

        // The adapter receives the same list object that loadReport clears and refills, so
        // notifyDataSetChanged alone is enough to show new rows.
        reportAdapter = new ReportAdapter(reportList, getContext());
        recyclerView.setAdapter(reportAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is rebuilt on every view creation. Accept only closes it, while retry
        // switches it back to the loading message and issues a new request.
        progressDialog = new DialogConnection(requireContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setOnDialogClick(new DialogConnection.onDialogClick() {
            @Override
            public void onAccept() {
                progressDialog.dismiss();
            }

            @Override
            public void onRetry() {
                progressDialog.showLoadMessage(getString(R.string.loading));
                loadReport();
            }
        });
        // The dialog cannot be cancelled, so the user must pick accept or retry to leave it.
        progressDialog.setCancelable(false);
        loadReport();
    }

    /**
     * Replaces reportList's rows with the fetched ones when a response has a body.
     */
    private void loadReport() {
        progressDialog.show();

        // The thread only enqueues the call. Retrofit runs the request on its own threads, and on
        // Android it delivers onResponse and onFailure on the main thread, which makes the list
        // and dialog updates there run on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mgpApi.getListReport().enqueue(new Callback<JsonArray>() {
                    @Override
                    public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                        // A response without a body, such as an error status, leaves the current
                        // rows untouched but still closes the dialog.
                        if (response.body() != null) {
                            reportList.clear();
                            for (JsonElement jsonElement : response.body()) {
                                try {
                                    // A key missing from the object makes get return null, which
                                    // causes a NullPointerException in getNullString. The catch
                                    // below then skips only that row.
                                    String reference = getNullString(jsonElement.getAsJsonObject().get("epicentro"));
                                    // A JSON null becomes "" through getNullString, and
                                    // parseDouble("") throws NumberFormatException. For example,
                                    // "latitud": null drops the whole report while the remaining
                                    // elements are still parsed.
                                    double lat = Double.parseDouble(getNullString(jsonElement.getAsJsonObject().get("latitud")));
                                    double lon = Double.parseDouble(getNullString(jsonElement.getAsJsonObject().get("longitud")));
                                    String date = getNullString(jsonElement.getAsJsonObject().get("fecha"));
                                    double magnitude = Double.parseDouble(getNullString(jsonElement.getAsJsonObject().get("magnitud")));
                                    String evaluation = getNullString(jsonElement.getAsJsonObject().get("evaluacion"));
                                    String type = getNullString(jsonElement.getAsJsonObject().get("tipo_reporte"));
                                    String depth = getNullString(jsonElement.getAsJsonObject().get("profundidad"));
                                    String source = getNullString(jsonElement.getAsJsonObject().get("fuente"));

                                    Report report = new Report(
                                            reference,
                                            lat,
                                            lon,
                                            date,
                                            magnitude,
                                            evaluation,
                                            type,
                                            depth,
                                            source);
                                    reportList.add(report);

                                } catch (Exception e) {
                                    Log.e(TAG, e.getMessage());
                                }
                            }
                            // This runs once after the whole loop, so partial failures still show
                            // every row that parsed.
                            reportAdapter.notifyDataSetChanged();

                        }

                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonArray> call, Throwable t) {
                        Log.e(TAG, t.getMessage());
                        // On failure the dialog stays open and switches to the no-connection text,
                        // leaving the accept and retry choices to the user.
                        progressDialog.showLoadedMessage(getString(R.string.no_connection_message));
                    }
                });

            }
        }).start();


    }


    /**
     * Turns a JSON null into an empty string, so callers get text in every case. Any other element
     * is returned through getAsString, for example the number 4.5 becomes "4.5".
     */
    private String getNullString(JsonElement data) {
        if (data.isJsonNull()) {
            return "";
        }
        return data.getAsString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


}
