/*
 * Binds fragment_pregunta, a ConstraintLayout holding six TextViews, to typed fields. inflate
 * builds the views and passes the root to bind, which looks up each TextView by id in a fixed
 * order and builds the binding only if all six are found. The first missing one stops the search
 * and is reported by a NullPointerException, so callers never receive a binding with a null field.
 */
package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.obdaro.appdhn.R;

public final class FragmentPreguntaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOleajeAnomalo;

  @NonNull
  public final TextView tvOleajeFuerte;

  @NonNull
  public final TextView tvOleajeLigero;

  @NonNull
  public final TextView tvOleajeModerado;

  @NonNull
  public final TextView tvOleajeMuyFuerte;

  @NonNull
  public final TextView tvOleajeNormal;

  private FragmentPreguntaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOleajeAnomalo, @NonNull TextView tvOleajeFuerte,
      @NonNull TextView tvOleajeLigero, @NonNull TextView tvOleajeModerado,
      @NonNull TextView tvOleajeMuyFuerte, @NonNull TextView tvOleajeNormal) {
    this.rootView = rootView;
    this.tvOleajeAnomalo = tvOleajeAnomalo;
    this.tvOleajeFuerte = tvOleajeFuerte;
    this.tvOleajeLigero = tvOleajeLigero;
    this.tvOleajeModerado = tvOleajeModerado;
    this.tvOleajeMuyFuerte = tvOleajeMuyFuerte;
    this.tvOleajeNormal = tvOleajeNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreguntaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreguntaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's layout
    // params; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pregunta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreguntaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after the block knows which search failed. The
    // six lookups run in the order anomalo, fuerte, ligero, moderado, muy_fuerte, normal: if both
    // tv_oleaje_ligero and tv_oleaje_normal are absent, only tv_oleaje_ligero is reported and the
    // later lookups never run.
    missingId: {
      id = R.id.tv_oleaje_anomalo;
      TextView tvOleajeAnomalo = ViewBindings.findChildViewById(rootView, id);
      if (tvOleajeAnomalo == null) {
        break missingId;
      }

      id = R.id.tv_oleaje_fuerte;
      TextView tvOleajeFuerte = ViewBindings.findChildViewById(rootView, id);
      if (tvOleajeFuerte == null) {
        break missingId;
      }

      id = R.id.tv_oleaje_ligero;
      TextView tvOleajeLigero = ViewBindings.findChildViewById(rootView, id);
      if (tvOleajeLigero == null) {
        break missingId;
      }

      id = R.id.tv_oleaje_moderado;
      TextView tvOleajeModerado = ViewBindings.findChildViewById(rootView, id);
      if (tvOleajeModerado == null) {
        break missingId;
      }

      id = R.id.tv_oleaje_muy_fuerte;
      TextView tvOleajeMuyFuerte = ViewBindings.findChildViewById(rootView, id);
      if (tvOleajeMuyFuerte == null) {
        break missingId;
      }

      id = R.id.tv_oleaje_normal;
      TextView tvOleajeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvOleajeNormal == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all six views were found.
      return new FragmentPreguntaBinding((ConstraintLayout) rootView, tvOleajeAnomalo,
          tvOleajeFuerte, tvOleajeLigero, tvOleajeModerado, tvOleajeMuyFuerte, tvOleajeNormal);
    }
    // getResourceName gives the full form, e.g. me.obdaro.appdhn:id/tv_oleaje_normal, so the
    // message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
