/*
 * Binds item_seismic_report, a card layout, to typed fields for its divider, two images, four text
 * views and three linear layouts. inflate creates the card and passes it to bind, which resolves
 * each child by id in a fixed order and builds the binding only when all ten are present. The card
 * root fills two fields, rootView and itemCoupon, so they always point to the same object. A
 * missing child ends the search at once with a NullPointerException naming its id, so a returned
 * binding never holds null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.obdaro.appdhn.R;

public final class ItemSeismicReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgViewType;

  @NonNull
  public final ImageView imgViewType2;

  @NonNull
  public final TextView isrTextViewDescription;

  @NonNull
  public final TextView isrTextViewMagnitude;

  @NonNull
  public final TextView isrTextViewTitle;

  /**
   * Same object as rootView under a second name; it is set by casting the root, not by a lookup.
   */
  @NonNull
  public final CardView itemCoupon;

  @NonNull
  public final LinearLayout linearLayoutItem;

  @NonNull
  public final LinearLayout linearLayoutTodosBottom;

  @NonNull
  public final LinearLayout lineartodostop;

  @NonNull
  public final TextView textViewDate;

  /**
   * Reached only through bind, which has checked every argument for null before calling.
   */
  private ItemSeismicReportBinding(@NonNull CardView rootView, @NonNull View divider2,
      @NonNull ImageView imgViewType, @NonNull ImageView imgViewType2,
      @NonNull TextView isrTextViewDescription, @NonNull TextView isrTextViewMagnitude,
      @NonNull TextView isrTextViewTitle, @NonNull CardView itemCoupon,
      @NonNull LinearLayout linearLayoutItem, @NonNull LinearLayout linearLayoutTodosBottom,
      @NonNull LinearLayout lineartodostop, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.imgViewType = imgViewType;
    this.imgViewType2 = imgViewType2;
    this.isrTextViewDescription = isrTextViewDescription;
    this.isrTextViewMagnitude = isrTextViewMagnitude;
    this.isrTextViewTitle = isrTextViewTitle;
    this.itemCoupon = itemCoupon;
    this.linearLayoutItem = linearLayoutItem;
    this.linearLayoutTodosBottom = linearLayoutTodosBottom;
    this.lineartodostop = lineartodostop;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeismicReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeismicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated with the parent but not attached to it, so the parent's layout params
    // are applied while attaching stays under attachToParent.
    View root = inflater.inflate(R.layout.item_seismic_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeismicReportBinding bind(@NonNull View rootView) {
    int id;
    // Ten child lookups run in order, and the first that returns null stops the rest. A missing
    // text_view_date, for example, yields "Missing required view with ID:
    // me.obdaro.appdhn:id/text_view_date".
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.img_view_type;
      ImageView imgViewType = ViewBindings.findChildViewById(rootView, id);
      if (imgViewType == null) {
        break missingId;
      }

      id = R.id.img_view_type2;
      ImageView imgViewType2 = ViewBindings.findChildViewById(rootView, id);
      if (imgViewType2 == null) {
        break missingId;
      }

      id = R.id.isr_text_view_description;
      TextView isrTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (isrTextViewDescription == null) {
        break missingId;
      }

      id = R.id.isr_text_view_magnitude;
      TextView isrTextViewMagnitude = ViewBindings.findChildViewById(rootView, id);
      if (isrTextViewMagnitude == null) {
        break missingId;
      }

      id = R.id.isr_text_view_title;
      TextView isrTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (isrTextViewTitle == null) {
        break missingId;
      }

      // itemCoupon is the card root itself, so it needs no lookup and no null check, and it leaves
      // id unchanged; if the root is not a CardView, the cast throws ClassCastException here,
      // after six children were already found.
      CardView itemCoupon = (CardView) rootView;

      id = R.id.linear_layout_item;
      LinearLayout linearLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutItem == null) {
        break missingId;
      }

      id = R.id.linear_layout_todos_bottom;
      LinearLayout linearLayoutTodosBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTodosBottom == null) {
        break missingId;
      }

      id = R.id.lineartodostop;
      LinearLayout lineartodostop = ViewBindings.findChildViewById(rootView, id);
      if (lineartodostop == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, with itemCoupon placed between
      // isrTextViewTitle and linearLayoutItem.
      return new ItemSeismicReportBinding((CardView) rootView, divider2, imgViewType, imgViewType2,
          isrTextViewDescription, isrTextViewMagnitude, isrTextViewTitle, itemCoupon, linearLayoutItem,
          linearLayoutTodosBottom, lineartodostop, textViewDate);
    }
    // Runs only after a break, so id is the last id assigned, the one whose lookup returned null;
    // the message uses its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
