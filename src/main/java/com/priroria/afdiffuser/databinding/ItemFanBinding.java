/*
 * Gives callers typed references to the item_fan layout: its root LinearLayout, an ImageView and a
 * TextView, with the static factories that produce them. inflate loads and binds the layout, and
 * bind wraps a tree that is already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). ItemFanBindingImpl finds the views and hands them to the
 * protected constructor.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priroria.afdiffuser.R;

/** Binding for R.layout.item_fan: one final field per view with an id. */
public abstract class ItemFanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * The layout root; ItemFanBindingImpl fills it from slot 0, not from an id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tv;

  /**
   * Each view has a distinct type here, so a misordered argument fails to compile instead of
   * binding the wrong view.
   */
  protected ItemFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      LinearLayout layout,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.layout = layout;
    this.tv = tv;
  }

  @NonNull
  public static ItemFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is returned whether or not the new root is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFanBinding>inflateInternal(inflater, R.layout.item_fan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved, and the view stays
    // detached.
    return ViewDataBinding.<ItemFanBinding>inflateInternal(inflater, R.layout.item_fan, null, false, component);
  }

  public static ItemFanBinding bind(@NonNull View view) {
    // view must be the root of an item_fan tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFanBinding)bind(component, view, R.layout.item_fan);
  }
}
