/*
 * Makes the concrete binding for the bitrate sheet. The static table gives each of six view ids a
 * slot, mapBindings fills a seven-element array with the root at slot 0, and the private
 * constructor casts the slots to the superclass's parameter types. There are no variables or
 * observable fields, so the constructor sets the single dirty bit through invalidateAll, and
 * executeBindings clears it without changing any view.
 */
package com.aldavia.compression.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldavia.compression.R;

public class DialogConfig4CbrBindingImpl extends DialogConfig4CbrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 index the bindings array; slot 0 is the root, giving a size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mode_name, 1);
        sViewsWithIds.put(R.id.bitrate_setting, 2);
        sViewsWithIds.put(R.id.tv_bitrate_value, 3);
        sViewsWithIds.put(R.id.seekbar_position, 4);
        sViewsWithIds.put(R.id.tv_file_size, 5);
        sViewsWithIds.put(R.id.tv_compress_file_size, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogConfig4CbrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogConfig4CbrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parameter order: bitrateSetting is first but reads slot 2, and
        // seekbarPosition reads slot 4, matching the puts for R.id.bitrate_setting and
        // R.id.seekbar_position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings.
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
        // Every variable id is accepted and true is returned, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
