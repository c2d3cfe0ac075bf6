/*
 * Binds fragment_ubicacion, a ConstraintLayout around one map view, to typed fields. inflate
 * creates the view tree and bind fetches the MapView by id, returning a binding only when it
 * exists and throwing a NullPointerException that names the id otherwise.
 */
package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import me.obdaro.appdhn.R;

public final class FragmentUbicacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  private FragmentUbicacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUbicacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUbicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only lends
    // layout params here and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_ubicacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUbicacionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapView;
      // findChildViewById returns null rather than throwing when no view carries the id, which the
      // check below turns into the named error.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new FragmentUbicacionBinding((ConstraintLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
