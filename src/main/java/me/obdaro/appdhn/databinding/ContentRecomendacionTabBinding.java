/*
 * Binds the content_recomendacion_tab layout: a LinearLayout root with one required TextView,
 * txtRecomendacion. Both inflate overloads end in bind. bind returns the root and that view, or
 * throws a NullPointerException carrying the resource name of txtRecomendacion when it is missing.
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

import me.obdaro.appdhn.R;

/**
 * With a single child, txtRecomendacion is the only id the failure message can name.
 */
public final class ContentRecomendacionTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtRecomendacion;

  private ContentRecomendacionTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtRecomendacion) {
    this.rootView = rootView;
    this.txtRecomendacion = txtRecomendacion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecomendacionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecomendacionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside the inflater keeps root equal to the LinearLayout that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_recomendacion_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRecomendacionTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.txtRecomendacion;
      TextView txtRecomendacion = ViewBindings.findChildViewById(rootView, id);
      if (txtRecomendacion == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails with ClassCastException here.
      return new ContentRecomendacionTabBinding((LinearLayout) rootView, txtRecomendacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
