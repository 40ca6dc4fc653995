/*
 * Concrete binding for activity_box, with no variables or expressions. Its constructor maps every
 * view that has an id into a slot array, passes the typed slots to the base class, and schedules
 * one rebind. Each rebind only clears the dirty flag. Every read and write of the flag holds this
 * object's monitor.
 */
package com.aldavia.compression.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

public class ActivityBoxBindingImpl extends ActivityBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // kept for the root, which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.box_icon, 4);
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.tv_box_file_status, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.progress_size, 8);
        sViewsWithIds.put(R.id.ll_versin_layout, 9);
        sViewsWithIds.put(R.id.tv_version_name, 10);
        sViewsWithIds.put(R.id.tv_check_update, 11);
        sViewsWithIds.put(R.id.off_on, 12);
        sViewsWithIds.put(R.id.tv_check_box, 13);
        sViewsWithIds.put(R.id.check_update, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at index 0 plus the ids 1 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The array indexes must match
        // sViewsWithIds, for example back at slot 3 and check_update at slot 14.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared first, then setRootTag links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough here. The field starts with all bits set and is replaced
                // by 1 when the constructor calls this method.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind only clears the flag. hasPendingBindings
            // then reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
