/*
 * Binds fragment_mareografo to typed fields: inflate builds the tree and bind finds its WebView,
 * then returns a binding whose root is a ConstraintLayout. A missing webview ends in a
 * NullPointerException naming the id, so the fields are never null.
 */
package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.obdaro.appdhn.R;

public final class FragmentMareografoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final WebView webview;

  private FragmentMareografoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull WebView webview) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMareografoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMareografoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mareografo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMareografoBinding bind(@NonNull View rootView) {
    // coordinatorLayout is the root view itself, cast, so it and rootView always refer to the same
    // object; a root that is not a ConstraintLayout fails here with ClassCastException before any
    // lookup.
    ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentMareografoBinding((ConstraintLayout) rootView, coordinatorLayout, webview);
    }
    // Reached only through break, with id still set to the webview id, which getResourceName turns
    // into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
