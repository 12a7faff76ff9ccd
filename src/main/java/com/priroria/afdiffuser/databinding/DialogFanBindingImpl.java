/*
 * Builds the concrete binding for dialog_fan. The public constructor maps the root and the list
 * into a two-slot array, and the private one casts slot 0 and slot 1 into the fields of
 * DialogFanBinding. invalidateAll sets one dirty flag, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.priroria.afdiffuser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priroria.afdiffuser.R;

/** Concrete binding for dialog_fan; no variables, so a rebind only clears the dirty flag. */
public class DialogFanBindingImpl extends DialogFanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Slot 0 is the root; the ids take slots 1 and up.
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The private constructor reads slot 1 back as the RecyclerView, so changing this number
        // breaks that cast.
        sViewsWithIds.put(R.id.list_fan, 1);
    }

    public DialogFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root in slot 0 and list_fan in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the layout tag on the root once mapBindings has used it to find the views.
        this.dialogTimeSelectLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit; it narrows the flag to 1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports true for any id, although there is no variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
