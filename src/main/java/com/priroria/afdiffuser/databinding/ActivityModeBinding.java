/*
 * Gives typed access to the three id'd views of activity_mode: the TextViews addMode and back, and
 * the RecyclerView listMode. These are public final fields, set once in the constructor. The
 * inflate overloads create the tree from R.layout.activity_mode and bind it, while the bind
 * overloads attach to a tree that already exists. Any overload without a component uses
 * DataBindingUtil's default.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.priroria.afdiffuser.R;

/** Binding for R.layout.activity_mode: one final field per view with an id. */
public abstract class ActivityModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMode;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView listMode;

  /**
   * addMode and back share the TextView type, so swapping them would compile but bind each field
   * to the other view; ActivityModeBindingImpl passes slot 2 and then slot 1 to match this order.
   */
  protected ActivityModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMode,
      TextView back,
      RecyclerView listMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMode = addMode;
    this.back = back;
    this.listMode = listMode;
  }

  @NonNull
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the new tree.
    return ViewDataBinding.<ActivityModeBinding>inflateInternal(inflater, R.layout.activity_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are dropped by LayoutInflater.
    return ViewDataBinding.<ActivityModeBinding>inflateInternal(inflater, R.layout.activity_mode, null, false, component);
  }

  public static ActivityModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.activity_mode is of this type.
    return (ActivityModeBinding)bind(component, view, R.layout.activity_mode);
  }
}
