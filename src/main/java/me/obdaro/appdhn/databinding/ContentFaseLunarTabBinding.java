/*
 * Gives typed access to the four required views of the content_fase_lunar_tab layout under a
 * LinearLayout root: one ImageView and three TextViews. inflate builds the tree and forwards its
 * root to bind. bind resolves the ids in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.obdaro.appdhn.R;

/**
 * Fields are final, so after the layout is inflated again a new binding is needed; an old instance
 * keeps pointing at the old views.
 */
public final class ContentFaseLunarTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView found by R.id.imgFaseLunar; the three TextView fields are each bound by the id
   * of the same name.
   */
  @NonNull
  public final ImageView imgFaseLunar;

  @NonNull
  public final TextView txtFaseLunarConsecuencia;

  @NonNull
  public final TextView txtFaseLunarFecha;

  @NonNull
  public final TextView txtNombreFaseLunar;

  private ContentFaseLunarTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFaseLunar, @NonNull TextView txtFaseLunarConsecuencia,
      @NonNull TextView txtFaseLunarFecha, @NonNull TextView txtNombreFaseLunar) {
    this.rootView = rootView;
    this.imgFaseLunar = imgFaseLunar;
    this.txtFaseLunarConsecuencia = txtFaseLunarConsecuencia;
    this.txtFaseLunarFecha = txtFaseLunarFecha;
    this.txtNombreFaseLunar = txtNombreFaseLunar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFaseLunarTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached, and its layout params have
    // no parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFaseLunarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the LinearLayout from the layout and not
    // parent.
    View root = inflater.inflate(R.layout.content_fase_lunar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFaseLunarTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // With both imgFaseLunar and txtNombreFaseLunar missing, id holds R.id.imgFaseLunar at the
      // break, so only that one is reported.
      id = R.id.imgFaseLunar;
      ImageView imgFaseLunar = ViewBindings.findChildViewById(rootView, id);
      if (imgFaseLunar == null) {
        break missingId;
      }

      id = R.id.txtFaseLunarConsecuencia;
      TextView txtFaseLunarConsecuencia = ViewBindings.findChildViewById(rootView, id);
      if (txtFaseLunarConsecuencia == null) {
        break missingId;
      }

      id = R.id.txtFaseLunarFecha;
      TextView txtFaseLunarFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFaseLunarFecha == null) {
        break missingId;
      }

      id = R.id.txtNombreFaseLunar;
      TextView txtNombreFaseLunar = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreFaseLunar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups pass.
      return new ContentFaseLunarTabBinding((LinearLayout) rootView, imgFaseLunar,
          txtFaseLunarConsecuencia, txtFaseLunarFecha, txtNombreFaseLunar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
