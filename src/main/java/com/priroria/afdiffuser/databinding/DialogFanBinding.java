/*
 * Gives callers typed references to the dialog_fan layout's root LinearLayout and its
 * RecyclerView, with the static factories that produce them. The inflate overloads load and bind
 * the layout, while bind wraps a tree that is already inflated. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent(). DialogFanBindingImpl supplies both views to the
 * protected constructor.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.priroria.afdiffuser.R;

/** Binding for R.layout.dialog_fan: one final field per view with an id. */
public abstract class DialogFanBinding extends ViewDataBinding {
  /**
   * The layout root; DialogFanBindingImpl fills it from slot 0, not from an id.
   */
  @NonNull
  public final LinearLayout dialogTimeSelectLayout;

  @NonNull
  public final RecyclerView listFan;

  protected DialogFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogTimeSelectLayout,
      RecyclerView listFan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTimeSelectLayout = dialogTimeSelectLayout;
    this.listFan = listFan;
  }

  @NonNull
  public static DialogFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is returned whether or not the new root is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFanBinding>inflateInternal(inflater, R.layout.dialog_fan, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved, and the view stays
    // detached.
    return ViewDataBinding.<DialogFanBinding>inflateInternal(inflater, R.layout.dialog_fan, null, false, component);
  }

  public static DialogFanBinding bind(@NonNull View view) {
    // view must be the root of a dialog_fan tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFanBinding)bind(component, view, R.layout.dialog_fan);
  }
}
