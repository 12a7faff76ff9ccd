/*
 * Gives typed, final references to the views of the item_mode layout, so callers can reach a row's
 * check box, delete image, swipe container, text views and seven week labels without looking each
 * one up by id. The static inflate methods build a new view tree from that layout, while bind
 * wraps a tree that has already been inflated. The overloads without a component pass the
 * library's default component and forward to the deprecated ones. A concrete subclass locates
 * every view and fills the fields once through the constructor.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroria.afdiffuser.R;
import com.priroria.afdiffuser.view.SwipeMenuLayout;

public abstract class ItemModeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView week1;

  @NonNull
  public final AppCompatTextView week2;

  @NonNull
  public final AppCompatTextView week3;

  @NonNull
  public final AppCompatTextView week4;

  @NonNull
  public final AppCompatTextView week5;

  @NonNull
  public final AppCompatTextView week6;

  @NonNull
  public final AppCompatTextView week7;

  /**
   * The view arguments must arrive in exactly this order, since each is stored positionally into
   * the field of the same name; the subclass supplies them from its bindings array.
   */
  protected ItemModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb, AppCompatImageView delete, ConstraintLayout layout,
      SwipeMenuLayout swipeMenuLayout, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tvName, TextView tvRunning, TextView tvStop, TextView tvTime,
      AppCompatTextView week1, AppCompatTextView week2, AppCompatTextView week3,
      AppCompatTextView week4, AppCompatTextView week5, AppCompatTextView week6,
      AppCompatTextView week7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.delete = delete;
    this.layout = layout;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvName = tvName;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeBinding>inflateInternal(inflater, R.layout.item_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemModeBinding>inflateInternal(inflater, R.layout.item_mode, null, false, component);
  }

  public static ItemModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_mode layout, because the cast relies on the library
    // returning the binding created for that layout id.
    return (ItemModeBinding)bind(component, view, R.layout.item_mode);
  }
}
