/*
 * Binds the content_impacto_tab layout: a LinearLayout root with two required TextViews,
 * txtImpacto and txtImpactoDuracion. Inflation feeds bind, which checks both ids in that order. It
 * returns them in an immutable holder, or throws a NullPointerException naming the missing id.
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

public final class ContentImpactoTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtImpacto;

  @NonNull
  public final TextView txtImpactoDuracion;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private ContentImpactoTabBinding(@NonNull LinearLayout rootView, @NonNull TextView txtImpacto,
      @NonNull TextView txtImpactoDuracion) {
    this.rootView = rootView;
    this.txtImpacto = txtImpacto;
    this.txtImpactoDuracion = txtImpactoDuracion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentImpactoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentImpactoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; addView runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_impacto_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentImpactoTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.txtImpacto;
      TextView txtImpacto = ViewBindings.findChildViewById(rootView, id);
      if (txtImpacto == null) {
        break missingId;
      }

      // Reached only if txtImpacto was found; a missing txtImpacto is reported even when this one
      // is absent too.
      id = R.id.txtImpactoDuracion;
      TextView txtImpactoDuracion = ViewBindings.findChildViewById(rootView, id);
      if (txtImpactoDuracion == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type surfaces only once both children
      // exist.
      return new ContentImpactoTabBinding((LinearLayout) rootView, txtImpacto, txtImpactoDuracion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
