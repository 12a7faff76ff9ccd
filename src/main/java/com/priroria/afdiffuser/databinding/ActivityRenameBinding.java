/*
 * Exposes the back and confirm TextViews and the edName EditText of activity_rename as public
 * final fields, set once by the constructor. The inflate overloads create the tree from
 * R.layout.activity_rename and bind it, and the bind overloads attach to a tree that is already
 * inflated. Any overload without a component takes DataBindingUtil's default.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priroria.afdiffuser.R;

/** Binding for R.layout.activity_rename: one final field per view with an id. */
public abstract class ActivityRenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edName;

  /**
   * back and confirm are both TextViews, so their order must match the caller's;
   * ActivityRenameBindingImpl passes slots 1 and 2 in this order.
   */
  protected ActivityRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      TextView confirm,
      EditText edName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.edName = edName;
  }

  @NonNull
  public static ActivityRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRenameBinding>inflateInternal(inflater, R.layout.activity_rename, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are dropped.
    return ViewDataBinding.<ActivityRenameBinding>inflateInternal(inflater, R.layout.activity_rename, null, false, component);
  }

  public static ActivityRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup by R.layout.activity_rename returns this type.
    return (ActivityRenameBinding)bind(component, view, R.layout.activity_rename);
  }
}
