package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.adapters.Test;

/**
 * Data-binding base for test_item, exposing three views and the bindable Test. A subclass supplies
 * setTest.
 */
public abstract class TestItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgViewCatalogo;

  @NonNull
  public final TextView texView1;

  @NonNull
  public final TextView texView2;

  /**
   * Stays null until a subclass assigns it; this class never writes it.
   */
  @Bindable
  protected Test mTest;

  protected TestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgViewCatalogo, TextView texView1, TextView texView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewCatalogo = imgViewCatalogo;
    this.texView1 = texView1;
    this.texView2 = texView2;
  }

  @Nullable
  public Test getTest() {
    return mTest;
  }

  /**
   * The only setter for the test variable. getTest returns mTest as is, including null.
   */
  public abstract void setTest(@Nullable Test Test);

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other implementation of inflate
   */
  @Deprecated
  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestItemBinding>inflateInternal(inflater, R.layout.test_item, root, attachToRoot, component);
  }

  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other implementation of inflate
   */
  @Deprecated
  @NonNull
  public static TestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false.
    return ViewDataBinding.<TestItemBinding>inflateInternal(inflater, R.layout.test_item, null, false, component);
  }

  @NonNull
  public static TestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other implementation of bind
   */
  @Deprecated
  @NonNull
  public static TestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the concrete binding the library creates for view.
    return (TestItemBinding)bind(component, view, R.layout.test_item);
  }
}
