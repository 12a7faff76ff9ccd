/*
 * Gives callers typed references to the dialog_password layout: its root LinearLayout, a title
 * TextView, an EditText and a confirm TextView. inflate loads and binds the layout, and bind wraps
 * a tree that is already inflated. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). DialogPasswordBindingImpl finds the views and passes them
 * to the protected constructor in field order.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priroria.afdiffuser.R;

/** Binding for R.layout.dialog_password: one final field per view with an id. */
public abstract class DialogPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * The layout root; DialogPasswordBindingImpl fills it from slot 0, not from an id.
   */
  @NonNull
  public final LinearLayout dialogTimeSelectLayout;

  @NonNull
  public final EditText edPw;

  @NonNull
  public final TextView title;

  /**
   * confirm and title are both TextViews, and only their position tells them apart, so the caller
   * must keep this order.
   */
  protected DialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm,
      LinearLayout dialogTimeSelectLayout,
      EditText edPw,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.dialogTimeSelectLayout = dialogTimeSelectLayout;
    this.edPw = edPw;
    this.title = title;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The binding is returned whether or not the new root is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved, and the view stays
    // detached.
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, null, false, component);
  }

  public static DialogPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, so the cast holds for a view from
    // dialog_password.
    return (DialogPasswordBinding)bind(component, view, R.layout.dialog_password);
  }
}
