/*
 * Shows a remote statistics page inside the fragment's WebView while a blocking progress dialog
 * covers it. onViewCreated builds the dialog, wires its retry callback back to loadCharts and
 * starts the first load. loadCharts opens the dialog, enables JavaScript, installs a client whose
 * onPageFinished closes the dialog, then loads the page. The client keeps links to one fixed host
 * in the WebView and hands every other link to an outside app. The binding set in onCreateView
 * must exist before loadCharts runs, since it supplies the WebView.
 */
package me.obdaro.appdhn.ui.mareografo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import java.util.UUID;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.databinding.FragmentMareografoBinding;
import me.obdaro.appdhn.dialogs.DialogConnection;

public class MareografoFragment extends Fragment {

    public final String TAG = "MareografoFragment";

    private FragmentMareografoBinding binding;
    private DialogConnection progressDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentMareografoBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireContext throws if the fragment is not attached; the dialog field is shared by the
        // callbacks below and by loadCharts.
        progressDialog = new DialogConnection(requireContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setOnDialogClick(new DialogConnection.onDialogClick() {
            @Override
            public void onAccept() {
                progressDialog.dismiss();
            }

            @Override
            public void onRetry() {
                progressDialog.showLoadMessage(getString(R.string.loading));
                loadCharts();
            }
        });
        // Not cancelable, so back or an outside tap cannot close it; only onAccept or a finished
        // page does.
        progressDialog.setCancelable(false);
        loadCharts();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadCharts() {
        progressDialog.show();
        try {
            // A fresh random UUID as the query value means no two loads request the same URL.
            String url = "https://www.naylamp.dhn.mil.pe/dhn/est_mareograficas/estadisticas/app.php?i=" + UUID.randomUUID().toString();
            WebView webview = binding.webview;
            webview.getSettings().setJavaScriptEnabled(true);
            // A new client is set on every call, so a retry replaces the previous one; its
            // onPageFinished closes the dialog opened at the top of loadCharts.
            webview.setWebViewClient(new MyWebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    progressDialog.dismiss();
                }
            });
            webview.loadUrl(url);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // for internal web view
            if ("www.example.com".equals(request.getUrl().getHost()))
                return false;

            // for external web view
            Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
            // Any other host, including a null one, which also fails the equals check, reaches
            // here and is opened by whichever app handles ACTION_VIEW.
            startActivity(intent);
            // Returning true tells the WebView not to load this URL itself.
            return true;
        }
    }
}
