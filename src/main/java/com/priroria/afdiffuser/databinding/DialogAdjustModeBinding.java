/*
 * Gives callers typed, non-null references to the views of the dialog_adjust_mode layout, plus the
 * static entry points that create them. The inflate overloads load the layout and bind it in one
 * step, while bind wraps a view tree that is already inflated. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * DialogAdjustModeBindingImpl finds each view and hands it to the protected constructor, so
 * callers never need findViewById.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;
import com.priroria.afdiffuser.R;

/** Binding for R.layout.dialog_adjust_mode: one final field per view with an id. */
public abstract class DialogAdjustModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * The layout's root view; DialogAdjustModeBindingImpl fills it from slot 0 of its view array,
   * not from an id.
   */
  @NonNull
  public final LinearLayout dialogTimeSelectLayout;

  @NonNull
  public final NumberPickerView pkEndHour;

  @NonNull
  public final NumberPickerView pkEndMin;

  @NonNull
  public final NumberPickerView pkRunning;

  @NonNull
  public final NumberPickerView pkStartHour;

  @NonNull
  public final NumberPickerView pkStartMin;

  @NonNull
  public final NumberPickerView pkStop;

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
   * Views arrive in field order. Two arguments are TextViews and seven are AppCompatTextViews, so
   * swapping two of the same type still compiles but gives a field the wrong view.
   */
  protected DialogAdjustModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView confirm,
      LinearLayout dialogTimeSelectLayout,
      NumberPickerView pkEndHour,
      NumberPickerView pkEndMin,
      NumberPickerView pkRunning,
      NumberPickerView pkStartHour,
      NumberPickerView pkStartMin,
      NumberPickerView pkStop,
      AppCompatTextView week1,
      AppCompatTextView week2,
      AppCompatTextView week3,
      AppCompatTextView week4,
      AppCompatTextView week5,
      AppCompatTextView week6,
      AppCompatTextView week7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTimeSelectLayout = dialogTimeSelectLayout;
    this.pkEndHour = pkEndHour;
    this.pkEndMin = pkEndMin;
    this.pkRunning = pkRunning;
    this.pkStartHour = pkStartHour;
    this.pkStartMin = pkStartMin;
    this.pkStop = pkStop;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  @NonNull
  public static DialogAdjustModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdjustModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdjustModeBinding>inflateInternal(inflater, R.layout.dialog_adjust_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdjustModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdjustModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters from the XML are not resolved against a
    // container, and the view stays detached.
    return ViewDataBinding.<DialogAdjustModeBinding>inflateInternal(inflater, R.layout.dialog_adjust_mode, null, false, component);
  }

  public static DialogAdjustModeBinding bind(@NonNull View view) {
    // view must be the root of a dialog_adjust_mode tree that is already inflated; this creates no
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdjustModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding, so the cast holds for a view from
    // dialog_adjust_mode.
    return (DialogAdjustModeBinding)bind(component, view, R.layout.dialog_adjust_mode);
  }
}
