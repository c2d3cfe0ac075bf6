/*
 * Holds typed references to the eighteen required views of the content_intensidad_tab layout,
 * beneath a LinearLayout root. The views form six groups that share a suffix, five for the
 * Intensidad entries and one for Link: an ImageView, a LinearLayout and a TextView each. bind
 * resolves all eighteen ids in declaration order and builds the instance only when every lookup
 * succeeds. The first absent id is turned into its resource name and thrown as a
 * NullPointerException. inflate only creates the view tree before calling bind.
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
 * Fields are final and reachable only through bind, so callers can read any of them without null
 * checks.
 */
public final class ContentIntensidadTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.colorIntensidadBrisaFresca; the other four color fields follow the same pattern,
   * each with the id of the same name.
   */
  @NonNull
  public final ImageView colorIntensidadBrisaFresca;

  @NonNull
  public final ImageView colorIntensidadBrisaFuerte;

  @NonNull
  public final ImageView colorIntensidadNormal;

  @NonNull
  public final ImageView colorIntensidadTemporal;

  @NonNull
  public final ImageView colorIntensidadVientoFuerte;

  /**
   * Bound from R.id.ic_link, the one id here written in snake case; the lookup in bind uses that
   * id, not the field name.
   */
  @NonNull
  public final ImageView icLink;

  /**
   * First of six LinearLayout fields, each bound by the id of the same name.
   */
  @NonNull
  public final LinearLayout linerLayoutIntensidadBrisaFresca;

  @NonNull
  public final LinearLayout linerLayoutIntensidadBrisaFuerte;

  @NonNull
  public final LinearLayout linerLayoutIntensidadNormal;

  @NonNull
  public final LinearLayout linerLayoutIntensidadTemporal;

  @NonNull
  public final LinearLayout linerLayoutIntensidadVientoFuerte;

  @NonNull
  public final LinearLayout linerLayoutLink;

  /**
   * First of six TextView fields, each bound by the id of the same name; txtLink closes the list.
   */
  @NonNull
  public final TextView txtIntensidadBrisaFresca;

  @NonNull
  public final TextView txtIntensidadBrisaFuerte;

  @NonNull
  public final TextView txtIntensidadNormal;

  @NonNull
  public final TextView txtIntensidadTemporal;

  @NonNull
  public final TextView txtIntensidadVientoFuerte;

  @NonNull
  public final TextView txtLink;

  /**
   * Parameter order must match the argument order at the single call in bind. With many parameters
   * of the same type, swapped arguments still compile but wire views to the wrong fields.
   */
  private ContentIntensidadTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorIntensidadBrisaFresca,
      @NonNull ImageView colorIntensidadBrisaFuerte, @NonNull ImageView colorIntensidadNormal,
      @NonNull ImageView colorIntensidadTemporal, @NonNull ImageView colorIntensidadVientoFuerte,
      @NonNull ImageView icLink, @NonNull LinearLayout linerLayoutIntensidadBrisaFresca,
      @NonNull LinearLayout linerLayoutIntensidadBrisaFuerte,
      @NonNull LinearLayout linerLayoutIntensidadNormal,
      @NonNull LinearLayout linerLayoutIntensidadTemporal,
      @NonNull LinearLayout linerLayoutIntensidadVientoFuerte,
      @NonNull LinearLayout linerLayoutLink, @NonNull TextView txtIntensidadBrisaFresca,
      @NonNull TextView txtIntensidadBrisaFuerte, @NonNull TextView txtIntensidadNormal,
      @NonNull TextView txtIntensidadTemporal, @NonNull TextView txtIntensidadVientoFuerte,
      @NonNull TextView txtLink) {
    this.rootView = rootView;
    this.colorIntensidadBrisaFresca = colorIntensidadBrisaFresca;
    this.colorIntensidadBrisaFuerte = colorIntensidadBrisaFuerte;
    this.colorIntensidadNormal = colorIntensidadNormal;
    this.colorIntensidadTemporal = colorIntensidadTemporal;
    this.colorIntensidadVientoFuerte = colorIntensidadVientoFuerte;
    this.icLink = icLink;
    this.linerLayoutIntensidadBrisaFresca = linerLayoutIntensidadBrisaFresca;
    this.linerLayoutIntensidadBrisaFuerte = linerLayoutIntensidadBrisaFuerte;
    this.linerLayoutIntensidadNormal = linerLayoutIntensidadNormal;
    this.linerLayoutIntensidadTemporal = linerLayoutIntensidadTemporal;
    this.linerLayoutIntensidadVientoFuerte = linerLayoutIntensidadVientoFuerte;
    this.linerLayoutLink = linerLayoutLink;
    this.txtIntensidadBrisaFresca = txtIntensidadBrisaFresca;
    this.txtIntensidadBrisaFuerte = txtIntensidadBrisaFuerte;
    this.txtIntensidadNormal = txtIntensidadNormal;
    this.txtIntensidadTemporal = txtIntensidadTemporal;
    this.txtIntensidadVientoFuerte = txtIntensidadVientoFuerte;
    this.txtLink = txtLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the view to place into a container.
    return rootView;
  }

  @NonNull
  public static ContentIntensidadTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIntensidadTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so root is always this layout's LinearLayout, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.content_intensidad_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIntensidadTabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups start with the five color ImageViews. If colorIntensidadNormal is the only missing
      // view, id holds R.id.colorIntensidadNormal at the break, the message names it, and later
      // groups are never searched.
      id = R.id.colorIntensidadBrisaFresca;
      ImageView colorIntensidadBrisaFresca = ViewBindings.findChildViewById(rootView, id);
      if (colorIntensidadBrisaFresca == null) {
        break missingId;
      }

      id = R.id.colorIntensidadBrisaFuerte;
      ImageView colorIntensidadBrisaFuerte = ViewBindings.findChildViewById(rootView, id);
      if (colorIntensidadBrisaFuerte == null) {
        break missingId;
      }

      id = R.id.colorIntensidadNormal;
      ImageView colorIntensidadNormal = ViewBindings.findChildViewById(rootView, id);
      if (colorIntensidadNormal == null) {
        break missingId;
      }

      id = R.id.colorIntensidadTemporal;
      ImageView colorIntensidadTemporal = ViewBindings.findChildViewById(rootView, id);
      if (colorIntensidadTemporal == null) {
        break missingId;
      }

      id = R.id.colorIntensidadVientoFuerte;
      ImageView colorIntensidadVientoFuerte = ViewBindings.findChildViewById(rootView, id);
      if (colorIntensidadVientoFuerte == null) {
        break missingId;
      }

      // ic_link is checked after the five color views and before any LinearLayout, so the error
      // order follows the field order.
      id = R.id.ic_link;
      ImageView icLink = ViewBindings.findChildViewById(rootView, id);
      if (icLink == null) {
        break missingId;
      }

      id = R.id.linerLayoutIntensidadBrisaFresca;
      // Each local is declared with its concrete type, so findChildViewById's generic result is
      // cast on assignment. A view with the right id but another type raises ClassCastException
      // rather than the missing-id error.
      LinearLayout linerLayoutIntensidadBrisaFresca = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutIntensidadBrisaFresca == null) {
        break missingId;
      }

      id = R.id.linerLayoutIntensidadBrisaFuerte;
      LinearLayout linerLayoutIntensidadBrisaFuerte = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutIntensidadBrisaFuerte == null) {
        break missingId;
      }

      id = R.id.linerLayoutIntensidadNormal;
      LinearLayout linerLayoutIntensidadNormal = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutIntensidadNormal == null) {
        break missingId;
      }

      id = R.id.linerLayoutIntensidadTemporal;
      LinearLayout linerLayoutIntensidadTemporal = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutIntensidadTemporal == null) {
        break missingId;
      }

      id = R.id.linerLayoutIntensidadVientoFuerte;
      LinearLayout linerLayoutIntensidadVientoFuerte = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutIntensidadVientoFuerte == null) {
        break missingId;
      }

      id = R.id.linerLayoutLink;
      LinearLayout linerLayoutLink = ViewBindings.findChildViewById(rootView, id);
      if (linerLayoutLink == null) {
        break missingId;
      }

      // The TextView group is searched last, so a missing txtLink is reported only when all
      // seventeen earlier views exist.
      id = R.id.txtIntensidadBrisaFresca;
      TextView txtIntensidadBrisaFresca = ViewBindings.findChildViewById(rootView, id);
      if (txtIntensidadBrisaFresca == null) {
        break missingId;
      }

      id = R.id.txtIntensidadBrisaFuerte;
      TextView txtIntensidadBrisaFuerte = ViewBindings.findChildViewById(rootView, id);
      if (txtIntensidadBrisaFuerte == null) {
        break missingId;
      }

      id = R.id.txtIntensidadNormal;
      TextView txtIntensidadNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtIntensidadNormal == null) {
        break missingId;
      }

      id = R.id.txtIntensidadTemporal;
      TextView txtIntensidadTemporal = ViewBindings.findChildViewById(rootView, id);
      if (txtIntensidadTemporal == null) {
        break missingId;
      }

      id = R.id.txtIntensidadVientoFuerte;
      TextView txtIntensidadVientoFuerte = ViewBindings.findChildViewById(rootView, id);
      if (txtIntensidadVientoFuerte == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null; the root cast to LinearLayout
      // is the last check.
      return new ContentIntensidadTabBinding((LinearLayout) rootView, colorIntensidadBrisaFresca,
          colorIntensidadBrisaFuerte, colorIntensidadNormal, colorIntensidadTemporal,
          colorIntensidadVientoFuerte, icLink, linerLayoutIntensidadBrisaFresca,
          linerLayoutIntensidadBrisaFuerte, linerLayoutIntensidadNormal,
          linerLayoutIntensidadTemporal, linerLayoutIntensidadVientoFuerte, linerLayoutLink,
          txtIntensidadBrisaFresca, txtIntensidadBrisaFuerte, txtIntensidadNormal,
          txtIntensidadTemporal, txtIntensidadVientoFuerte, txtLink);
    }
    // id still holds the value set just before the failing lookup, since every step writes id
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
