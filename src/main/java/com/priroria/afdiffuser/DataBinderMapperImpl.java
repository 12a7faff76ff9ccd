/*
 * Maps layout resource ids to their generated binding classes and turns a tagged root view into
 * the matching binding object. A static table first converts each of the twelve layout resource
 * ids into a local number from one to twelve, and that number drives the switch in getDataBinder.
 * The root view's tag must then equal that layout's "layout/<name>_0" string, and getLayoutId
 * turns such a string back into the resource id. Two holder classes keep the tag-to-layout table
 * and the binding-id name table, each built when first read. Unknown layouts give null rather than
 * an error, and the base-adapters mapper is reported as the one dependency.
 */
package com.priroria.afdiffuser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priroria.afdiffuser.databinding.ActivityMainBindingImpl;
import com.priroria.afdiffuser.databinding.ActivityModeBindingImpl;
import com.priroria.afdiffuser.databinding.ActivityRenameBindingImpl;
import com.priroria.afdiffuser.databinding.ActivityScanBindingImpl;
import com.priroria.afdiffuser.databinding.ActivitySplashBindingImpl;
import com.priroria.afdiffuser.databinding.DialogAdjustModeBindingImpl;
import com.priroria.afdiffuser.databinding.DialogFanBindingImpl;
import com.priroria.afdiffuser.databinding.DialogPasswordBindingImpl;
import com.priroria.afdiffuser.databinding.DialogResetBindingImpl;
import com.priroria.afdiffuser.databinding.ItemFanBindingImpl;
import com.priroria.afdiffuser.databinding.ItemModeBindingImpl;
import com.priroria.afdiffuser.databinding.ItemScanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each LAYOUT_ constant is a private case label; its value only has to be unique and above zero,
 * because zero stands for an unknown layout in the lookup below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYMODE = 2;
    private static final int LAYOUT_ACTIVITYRENAME = 3;
    private static final int LAYOUT_ACTIVITYSCAN = 4;
    private static final int LAYOUT_ACTIVITYSPLASH = 5;
    private static final int LAYOUT_DIALOGADJUSTMODE = 6;
    private static final int LAYOUT_DIALOGFAN = 7;
    private static final int LAYOUT_DIALOGPASSWORD = 8;
    private static final int LAYOUT_DIALOGRESET = 9;
    private static final int LAYOUT_ITEMFAN = 10;
    private static final int LAYOUT_ITEMMODE = 11;
    private static final int LAYOUT_ITEMSCAN = 12;
    /**
     * Sized for the twelve layouts; keys are app layout resource ids, values are the LAYOUT_
     * constants.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // A resource id not put into this table is treated as a layout this mapper does not
        // handle.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mode, LAYOUT_ACTIVITYMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rename, LAYOUT_ACTIVITYRENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adjust_mode, LAYOUT_DIALOGADJUSTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fan, LAYOUT_DIALOGFAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reset, LAYOUT_DIALOGRESET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fan, LAYOUT_ITEMFAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode, LAYOUT_ITEMMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan, LAYOUT_ITEMSCAN);
    }

    /**
     * Kept in its own class so the table is built only when convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            sKeys = new SparseArray<>(1);
            // Only id zero has a name, matching the single _all field in BR.
            sKeys.put(0, "_all");
        }
    }

    /**
     * The inverse of the tags checked in getDataBinder, mapping tag text to a layout resource id;
     * it is built on first use by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys = new HashMap<>(12);
            // The _0 suffix is part of the key, so a tag that differs in any character finds no
            // entry.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_mode_0", R.layout.activity_mode);
            sKeys.put("layout/activity_rename_0", R.layout.activity_rename);
            sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/dialog_adjust_mode_0", R.layout.dialog_adjust_mode);
            sKeys.put("layout/dialog_fan_0", R.layout.dialog_fan);
            sKeys.put("layout/dialog_password_0", R.layout.dialog_password);
            sKeys.put("layout/dialog_reset_0", R.layout.dialog_reset);
            sKeys.put("layout/item_fan_0", R.layout.item_fan);
            sKeys.put("layout/item_mode_0", R.layout.item_mode);
            sKeys.put("layout/item_scan_0", R.layout.item_scan);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives zero for a missing key, so any layout id outside the table
        // fails the check below.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Returning here, before the tag is read, means an untagged view of an unknown layout
        // gives null instead of an exception.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Tags are compared with String.equals, so a tag that is not a String never matches any
        // case.
        Object tag = view.getTag();
        if (tag != null) {
            // Example: R.layout.activity_scan maps to 4, so the tag must be exactly
            // "layout/activity_scan_0" to produce an ActivityScanBindingImpl.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // A tag that is present but names some other layout text is an error, not a
                    // null result.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMODE:
                    if ("layout/activity_mode_0".equals(tag)) {
                        return new ActivityModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mode is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYRENAME:
                    if ("layout/activity_rename_0".equals(tag)) {
                        return new ActivityRenameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rename is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSCAN:
                    if ("layout/activity_scan_0".equals(tag)) {
                        return new ActivityScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSPLASH:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case LAYOUT_DIALOGADJUSTMODE:
                    if ("layout/dialog_adjust_mode_0".equals(tag)) {
                        return new DialogAdjustModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_adjust_mode is invalid. Received: " + tag);
                case LAYOUT_DIALOGFAN:
                    if ("layout/dialog_fan_0".equals(tag)) {
                        return new DialogFanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fan is invalid. Received: " + tag);
                case LAYOUT_DIALOGPASSWORD:
                    if ("layout/dialog_password_0".equals(tag)) {
                        return new DialogPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
                case LAYOUT_DIALOGRESET:
                    if ("layout/dialog_reset_0".equals(tag)) {
                        return new DialogResetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_reset is invalid. Received: " + tag);
                case LAYOUT_ITEMFAN:
                    if ("layout/item_fan_0".equals(tag)) {
                        return new ItemFanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fan is invalid. Received: " + tag);
                case LAYOUT_ITEMMODE:
                    if ("layout/item_mode_0".equals(tag)) {
                        return new ItemModeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mode is invalid. Received: " + tag);
                case LAYOUT_ITEMSCAN:
                    if ("layout/item_scan_0".equals(tag)) {
                        return new ItemScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_scan is invalid. Received: " + tag);
                // Reached only by a lookup value with no case above; each of the twelve stored
                // values has one.
                default:
                    return null;
            }
        }
        // A known layout whose view has no tag at all ends here.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks run left to right, so a null or empty array returns before views[0] is read;
        // only the first view's tag is examined.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag; when that view has a tag,
        // the method returns null instead of a binding.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give zero, the same value that marks a missing id in
        // the table above.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_fan_0" gives R.layout.item_fan, while "layout/item_fan_1" finds no
        // entry and gives zero.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal != null) {
            return tmpVal.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than zero, the only entry.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Names the base-adapters library mapper as the single dependency, so the data binding
        // framework can consult it as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
