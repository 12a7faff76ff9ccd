/*
 * Builds the concrete binding for dialog_adjust_mode in two steps. The public constructor collects
 * the views into an array indexed by slot, and the private one casts each slot into its field in
 * DialogAdjustModeBinding. A single dirty flag drives the rebind cycle: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it while it is nonzero, and executeBindings clears
 * it without touching any view.
 */
package com.priroria.afdiffuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroria.afdiffuser.R;

/** Concrete binding for dialog_adjust_mode; no variables, so a rebind only clears the dirty flag. */
public class DialogAdjustModeBindingImpl extends DialogAdjustModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Slot 0 is the root; the ids take slots 1 and up.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The private constructor reads each slot back by number; for example, pk_start_hour goes
        // into slot 1 and is cast as pkStartHour. Renumbering a line here without changing the
        // casts puts the wrong view in a field or fails the cast.
        sViewsWithIds.put(R.id.pk_start_hour, 1);
        sViewsWithIds.put(R.id.pk_start_min, 2);
        sViewsWithIds.put(R.id.pk_end_hour, 3);
        sViewsWithIds.put(R.id.pk_end_min, 4);
        sViewsWithIds.put(R.id.pk_running, 5);
        sViewsWithIds.put(R.id.pk_stop, 6);
        sViewsWithIds.put(R.id.week1, 7);
        sViewsWithIds.put(R.id.week2, 8);
        sViewsWithIds.put(R.id.week3, 9);
        sViewsWithIds.put(R.id.week4, 10);
        sViewsWithIds.put(R.id.week5, 11);
        sViewsWithIds.put(R.id.week6, 12);
        sViewsWithIds.put(R.id.week7, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.confirm, 15);
    }

    public DialogAdjustModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root plus the 15 ids above. This count must grow with every id
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogAdjustModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed, which is why onFieldChange always
        // answers false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[3]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[4]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[5]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[1]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[2]
            , (cn.carbswang.android.numberpickerview.library.NumberPickerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the layout tag on the root once mapBindings has used it to find the views.
        this.dialogTimeSelectLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Runs after the field initializer has set every bit, and narrows the flag to 1 before
        // asking for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since the binding has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any id, as no variable exists to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; hasPendingBindings stays false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
