/*
 * Builds the activity_main binding from an existing view tree. mapBindings walks the root and
 * fills a 28-slot array, using sViewsWithIds to put each id'd view at its slot, and the private
 * constructor casts each slot to the type the superclass field expects. The layout binds no
 * variables or observables: setVariable stores nothing, onFieldChange reports no change, and the
 * state is a single dirty flag. invalidateAll sets that flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings only reads it.
 */
package com.priroria.afdiffuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroria.afdiffuser.R;

/** Concrete binding for activity_main; no variables, so a rebind only clears the dirty flag. */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Slot 0 is the root; the ids take slots 1 and up.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids take slots 1 to 27 in layout order; the constructor's casts depend on these numbers,
        // so a changed slot must be changed there too.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_device_name, 2);
        sViewsWithIds.put(R.id.tv_disconnected, 3);
        sViewsWithIds.put(R.id.bottle_view, 4);
        sViewsWithIds.put(R.id.tv_bottle_progress, 5);
        sViewsWithIds.put(R.id.tv_real_time, 6);
        sViewsWithIds.put(R.id.tv_week, 7);
        sViewsWithIds.put(R.id.tv_state, 8);
        sViewsWithIds.put(R.id.tv_water_rest, 9);
        sViewsWithIds.put(R.id.layout_work_mode, 10);
        sViewsWithIds.put(R.id.tv_work_mode, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.tv_running, 13);
        sViewsWithIds.put(R.id.tv_stop, 14);
        sViewsWithIds.put(R.id.layout_fan, 15);
        sViewsWithIds.put(R.id.tv_fan, 16);
        sViewsWithIds.put(R.id.cb_fan, 17);
        sViewsWithIds.put(R.id.layout_startup, 18);
        sViewsWithIds.put(R.id.tv_cb_startup, 19);
        sViewsWithIds.put(R.id.cb_startup, 20);
        sViewsWithIds.put(R.id.layout_lock, 21);
        sViewsWithIds.put(R.id.tv_clock, 22);
        sViewsWithIds.put(R.id.cb_clock, 23);
        sViewsWithIds.put(R.id.layout_rename, 24);
        sViewsWithIds.put(R.id.layout_modify_pwd, 25);
        sViewsWithIds.put(R.id.layout_reset, 26);
        sViewsWithIds.put(R.id.layout_test_mode, 27);
    }
    /**
     * The root view sits in slot 0; the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 28: slot 0 for the root plus the 27 slots in sViewsWithIds, so adding
        // an id also needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. Views are taken by slot,
        // not by position: cbClock takes slot 23 from R.id.cb_clock, while cbFan, which follows
        // it, takes slot 17.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.priroria.afdiffuser.view.BottleView) bindings[4]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // The cast fails if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root, where a
        // later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits start value with a single dirty bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; with no bound expressions there are no view updates to make.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
