/*
 * Binds the fragment_boletindetalle layout, whose root is a LinearLayout holding a Mapbox MapView
 * and seven TextViews named for a report's conclusion, description, date, source, time, magnitude
 * and depth. inflate creates the tree without attaching it and adds it to the parent only when
 * attachToParent is true. bind then looks up each of the eight views by id in a fixed order and
 * builds the binding from them. If any view cannot be found, the lookup stops and a
 * NullPointerException names that id's resource name.
 */
package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import me.obdaro.appdhn.R;

public final class FragmentBoletindetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView reporteConclusion;

  @NonNull
  public final TextView reporteDescripcion;

  @NonNull
  public final TextView reporteFecha;

  @NonNull
  public final TextView reporteFuente;

  @NonNull
  public final TextView reporteHora;

  @NonNull
  public final TextView reporteMagnitud;

  @NonNull
  public final TextView reporteProfundidad;

  /**
   * Only bind calls this private constructor, and only after every view has been found, so none of
   * the fields is null.
   */
  private FragmentBoletindetalleBinding(@NonNull LinearLayout rootView,
      @NonNull MapView mapView,
      @NonNull TextView reporteConclusion,
      @NonNull TextView reporteDescripcion,
      @NonNull TextView reporteFecha,
      @NonNull TextView reporteFuente,
      @NonNull TextView reporteHora,
      @NonNull TextView reporteMagnitud,
      @NonNull TextView reporteProfundidad) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.reporteConclusion = reporteConclusion;
    this.reporteDescripcion = reporteDescripcion;
    this.reporteFecha = reporteFecha;
    this.reporteFuente = reporteFuente;
    this.reporteHora = reporteHora;
    this.reporteMagnitud = reporteMagnitud;
    this.reporteProfundidad = reporteProfundidad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoletindetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoletindetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout params for the inflated root while leaving attachment to
    // the explicit addView below; a true flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_boletindetalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoletindetalleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first absent view. Because id is set before each
    // lookup, the exception names the first missing one: a layout without reporte_fecha fails on
    // that id even if later views are missing too.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.reporte_conclusion;
      TextView reporteConclusion = ViewBindings.findChildViewById(rootView, id);
      if (reporteConclusion == null) {
        break missingId;
      }

      id = R.id.reporte_descripcion;
      TextView reporteDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (reporteDescripcion == null) {
        break missingId;
      }

      id = R.id.reporte_fecha;
      TextView reporteFecha = ViewBindings.findChildViewById(rootView, id);
      if (reporteFecha == null) {
        break missingId;
      }

      id = R.id.reporte_fuente;
      TextView reporteFuente = ViewBindings.findChildViewById(rootView, id);
      if (reporteFuente == null) {
        break missingId;
      }

      id = R.id.reporte_hora;
      TextView reporteHora = ViewBindings.findChildViewById(rootView, id);
      if (reporteHora == null) {
        break missingId;
      }

      id = R.id.reporte_magnitud;
      TextView reporteMagnitud = ViewBindings.findChildViewById(rootView, id);
      if (reporteMagnitud == null) {
        break missingId;
      }

      id = R.id.reporte_profundidad;
      TextView reporteProfundidad = ViewBindings.findChildViewById(rootView, id);
      if (reporteProfundidad == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentBoletindetalleBinding((LinearLayout) rootView, mapView,
          reporteConclusion, reporteDescripcion, reporteFecha, reporteFuente, reporteHora, reporteMagnitud, reporteProfundidad);
    }
    // getResourceName turns the int id into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
