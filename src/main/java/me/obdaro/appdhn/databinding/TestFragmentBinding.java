package me.obdaro.appdhn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.obdaro.appdhn.R;

/**
 * Data-binding base for test_fragment. inflate and bind return the concrete subclass the library
 * builds for that layout, with testRecycler already set.
 */
public abstract class TestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView testRecycler;

  protected TestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView testRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.testRecycler = testRecycler;
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads forward DataBindingUtil's default component, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other implementation of inflate
   */
  @Deprecated
  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates test_fragment and builds the binding in one step, so attachment
    // follows attachToRoot.
    return ViewDataBinding.<TestFragmentBinding>inflateInternal(inflater, R.layout.test_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other implementation of inflate
   */
  @Deprecated
  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches: root is null and attachToRoot is false.
    return ViewDataBinding.<TestFragmentBinding>inflateInternal(inflater, R.layout.test_fragment, null, false, component);
  }

  @NonNull
  public static TestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other implementation of bind
   */
  @Deprecated
  @NonNull
  public static TestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which concrete binding class to create for view.
    return (TestFragmentBinding)bind(component, view, R.layout.test_fragment);
  }
}
