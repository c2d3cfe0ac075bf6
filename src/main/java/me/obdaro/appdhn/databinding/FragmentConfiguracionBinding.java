/*
 * Binds the settings layout fragment_configuracion to typed fields: inflate builds the view tree,
 * then bind looks up three buttons and a LinearLayout by id and hands them, with the
 * ConstraintLayout root, to the private constructor. Both inflate overloads end in bind, so every
 * instance holds non-null views or no instance is made at all. A missing view raises a
 * NullPointerException naming its resource id.
 */
package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.obdaro.appdhn.R;

public final class FragmentConfiguracionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuscarActualizacion;

  @NonNull
  public final Button btnExportarKml;

  @NonNull
  public final Button btnPermisos;

  @NonNull
  public final LinearLayout magnitudesLayout;

  private FragmentConfiguracionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuscarActualizacion, @NonNull Button btnExportarKml,
      @NonNull Button btnPermisos, @NonNull LinearLayout magnitudesLayout) {
    this.rootView = rootView;
    this.btnBuscarActualizacion = btnBuscarActualizacion;
    this.btnExportarKml = btnExportarKml;
    this.btnPermisos = btnPermisos;
    this.magnitudesLayout = magnitudesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfiguracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still take layout params
    // from it; attaching is a separate step, done only when asked.
    View root = inflater.inflate(R.layout.fragment_configuracion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfiguracionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still holds
    // the view that was not found. Lookups stop at the first miss, so a layout missing both
    // btn_exportar_kml and btn_permisos reports only btn_exportar_kml.
    missingId: {
      id = R.id.btn_buscar_actualizacion;
      Button btnBuscarActualizacion = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscarActualizacion == null) {
        break missingId;
      }

      id = R.id.btn_exportar_kml;
      Button btnExportarKml = ViewBindings.findChildViewById(rootView, id);
      if (btnExportarKml == null) {
        break missingId;
      }

      id = R.id.btn_permisos;
      Button btnPermisos = ViewBindings.findChildViewById(rootView, id);
      if (btnPermisos == null) {
        break missingId;
      }

      id = R.id.magnitudes_layout;
      LinearLayout magnitudesLayout = ViewBindings.findChildViewById(rootView, id);
      if (magnitudesLayout == null) {
        break missingId;
      }

      return new FragmentConfiguracionBinding((ConstraintLayout) rootView,
          btnBuscarActualizacion, btnExportarKml, btnPermisos, magnitudesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
