/*
 * Holds typed references to the twenty-seven id'd views of the activity_main layout as public
 * final fields, set once by the constructor. The static methods are the ways to get an instance:
 * inflate creates the view tree from R.layout.activity_main, and bind attaches to a tree that
 * already exists. Both go through ViewDataBinding, which builds the instance. Each overload
 * without a component argument passes DataBindingUtil's default component on to the overload that
 * takes one.
 */
package com.priroria.afdiffuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priroria.afdiffuser.R;
import com.priroria.afdiffuser.view.BottleView;

/** Binding for R.layout.activity_main: one final field per view with an id. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned only in the constructor, so each reference stays the same
   * for as long as the binding object lives.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final BottleView bottleView;

  @NonNull
  public final CheckBox cbClock;

  @NonNull
  public final CheckBox cbFan;

  @NonNull
  public final CheckBox cbStartup;

  @NonNull
  public final LinearLayout layoutFan;

  @NonNull
  public final LinearLayout layoutLock;

  @NonNull
  public final LinearLayout layoutModifyPwd;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final LinearLayout layoutReset;

  @NonNull
  public final LinearLayout layoutStartup;

  @NonNull
  public final LinearLayout layoutTestMode;

  @NonNull
  public final LinearLayout layoutWorkMode;

  @NonNull
  public final TextView tvBottleProgress;

  @NonNull
  public final TextView tvCbStartup;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDisconnected;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaterRest;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWorkMode;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views come in
   * field-declaration order, and most of them share the TextView or LinearLayout type, so a
   * swapped pair would still compile but would bind each field to the other's view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      BottleView bottleView,
      CheckBox cbClock,
      CheckBox cbFan,
      CheckBox cbStartup,
      LinearLayout layoutFan,
      LinearLayout layoutLock,
      LinearLayout layoutModifyPwd,
      LinearLayout layoutRename,
      LinearLayout layoutReset,
      LinearLayout layoutStartup,
      LinearLayout layoutTestMode,
      LinearLayout layoutWorkMode,
      TextView tvBottleProgress,
      TextView tvCbStartup,
      TextView tvClock,
      TextView tvDeviceName,
      TextView tvDisconnected,
      TextView tvFan,
      TextView tvRealTime,
      TextView tvRunning,
      TextView tvState,
      TextView tvStop,
      TextView tvTime,
      TextView tvWaterRest,
      TextView tvWeek,
      TextView tvWorkMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottleView = bottleView;
    this.cbClock = cbClock;
    this.cbFan = cbFan;
    this.cbStartup = cbStartup;
    this.layoutFan = layoutFan;
    this.layoutLock = layoutLock;
    this.layoutModifyPwd = layoutModifyPwd;
    this.layoutRename = layoutRename;
    this.layoutReset = layoutReset;
    this.layoutStartup = layoutStartup;
    this.layoutTestMode = layoutTestMode;
    this.layoutWorkMode = layoutWorkMode;
    this.tvBottleProgress = tvBottleProgress;
    this.tvCbStartup = tvCbStartup;
    this.tvClock = tvClock;
    this.tvDeviceName = tvDeviceName;
    this.tvDisconnected = tvDisconnected;
    this.tvFan = tvFan;
    this.tvRealTime = tvRealTime;
    this.tvRunning = tvRunning;
    this.tvState = tvState;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvWaterRest = tvWaterRest;
    this.tvWeek = tvWeek;
    this.tvWorkMode = tvWorkMode;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, which the @Nullable component
    // parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters for the tree's top view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot build layout parameters from the root element's
    // layout_ attributes, so those attributes are dropped.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_main tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the lookup by R.layout.activity_main yields this binding type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
