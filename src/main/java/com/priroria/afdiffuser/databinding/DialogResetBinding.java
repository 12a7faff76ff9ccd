/*
 * Gives callers typed references to the dialog_reset layout's root LinearLayout and its cancel and
 * confirm TextViews, with the static factories that produce them. inflate loads and binds the
 * layout, and bind wraps a tree that is already inflated. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent(). DialogResetBindingImpl supplies the views to the
 * protected constructor.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priroria.afdiffuser.R;

/** Binding for R.layout.dialog_reset: one final field per view with an id. */
public abstract class DialogResetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The layout root; DialogResetBindingImpl fills it from slot 0, not from an id.
   */
  @NonNull
  public final LinearLayout dialogTimeSelectLayout;

  /**
   * cancel and confirm are both TextViews, so only their position keeps them apart; swapping them
   * would still compile.
   */
  protected DialogResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      LinearLayout dialogTimeSelectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTimeSelectLayout = dialogTimeSelectLayout;
  }

  @NonNull
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is returned whether or not the new root is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogResetBinding>inflateInternal(inflater, R.layout.dialog_reset, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved, and the view stays
    // detached.
    return ViewDataBinding.<DialogResetBinding>inflateInternal(inflater, R.layout.dialog_reset, null, false, component);
  }

  public static DialogResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_reset tree that is already inflated.
    return (DialogResetBinding)bind(component, view, R.layout.dialog_reset);
  }
}
