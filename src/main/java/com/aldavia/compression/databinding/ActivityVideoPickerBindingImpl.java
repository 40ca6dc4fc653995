/*
 * Concrete binding for activity_video_picker. mapBindings walks the inflated tree once and fills
 * an array indexed by the slot numbers in sViewsWithIds, and the private constructor casts those
 * slots into the parent's typed fields. This class observes no fields and writes nothing to views,
 * so its state is one dirty flag. Construction ends with invalidateAll, which sets that flag to 1
 * and requests a rebind. executeBindings later resets it to 0, after which hasPendingBindings
 * returns false.
 */
package com.aldavia.compression.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

public class ActivityVideoPickerBindingImpl extends ActivityVideoPickerBinding  {

    /**
     * Null, so mapBindings is given no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the
        // IDs take slots 1 to 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.view_common_head, 2);
        sViewsWithIds.put(R.id.ivCommonBack, 3);
        sViewsWithIds.put(R.id.sort_layout_manager, 4);
        sViewsWithIds.put(R.id.tv_sort_icon, 5);
        sViewsWithIds.put(R.id.tv_sort_name, 6);
        sViewsWithIds.put(R.id.rl_title_layout, 7);
        sViewsWithIds.put(R.id.tvCommonTitle, 8);
        sViewsWithIds.put(R.id.arrow_btn, 9);
        sViewsWithIds.put(R.id.change_layout_manager, 10);
        sViewsWithIds.put(R.id.tv_desc_icon, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.sreach_layout_manager, 13);
        sViewsWithIds.put(R.id.tv_sreach_icon, 14);
        sViewsWithIds.put(R.id.tv_sreach, 15);
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.sreach_layout, 17);
        sViewsWithIds.put(R.id.sreach_icon, 18);
        sViewsWithIds.put(R.id.input_content, 19);
        sViewsWithIds.put(R.id.delete_button, 20);
        sViewsWithIds.put(R.id.cancel_tv, 21);
        sViewsWithIds.put(R.id.recyclerview, 22);
        sViewsWithIds.put(R.id.tv_count, 23);
        sViewsWithIds.put(R.id.tv_select_all, 24);
        sViewsWithIds.put(R.id.tv_comfirm, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: the root at index 0 plus the 25 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then each view from the slot its ID was given above, for example
        // bindings[9] is arrow_btn, cast to the field's type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared and setRootTag stores this binding
        // on the root so it can be found from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a pending rebind exists from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1, the only flag bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views here; running the bindings only clears the flag, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
