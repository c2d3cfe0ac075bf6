/*
 * Holds typed references to the views of the activity_alarm layout, so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * five required children and builds an immutable instance only when all of them exist. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id it could not find.
 * getRoot returns the top ConstraintLayout from which the whole tree hangs.
 */
package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;

import me.obdaro.appdhn.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind and always holds non-null views.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final SlideToActView exampleGrayOnGreen;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleText;

  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull SlideToActView exampleGrayOnGreen,
      @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.exampleGrayOnGreen = exampleGrayOnGreen;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so root is the inflated layout's top view
    // rather than parent, which is what bind expects. A true attachToParent with a null parent
    // fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_view;
      // Lookups run in this order, so when several views are missing the error names the first of
      // content_view, example_gray_on_green, imageView, textView2, title_text.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.example_gray_on_green;
      SlideToActView exampleGrayOnGreen = ViewBindings.findChildViewById(rootView, id);
      if (exampleGrayOnGreen == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, contentView, exampleGrayOnGreen,
          imageView, textView2, titleText);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out, so the
    // exception points at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
