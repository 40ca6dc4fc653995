/*
 * Concrete binding for the same layout. A static table gives each view ID a slot number, and
 * mapBindings walks the inflated tree to fill a 56-slot array: slot 0 is the root ConstraintLayout
 * and slots 1 to 55 are the views with IDs. The private constructor then hands those slots to the
 * parent's fields in parameter order. The layout declares no variables and no observed fields, so
 * the binding cycle only sets and clears a single dirty flag under the object's lock.
 */
package com.aldavia.compression.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldavia.compression.R;

public class ActivityVideoConfig2BindingImpl extends ActivityVideoConfig2Binding {

    /**
     * Null because the layout pulls in no included layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource ID to its index in the bindings array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 1 because index 0 is the root view, which mapBindings places there
        // itself.
        sViewsWithIds.put(R.id.view_common_head, 1);
        sViewsWithIds.put(R.id.ivCommonBack, 2);
        sViewsWithIds.put(R.id.tvCommonTitle, 3);
        sViewsWithIds.put(R.id.div_tab, 4);
        sViewsWithIds.put(R.id.simple_model_name, 5);
        sViewsWithIds.put(R.id.custom_model_name, 6);
        sViewsWithIds.put(R.id.high_multiplier_name, 7);
        sViewsWithIds.put(R.id.activity_plays, 8);
        sViewsWithIds.put(R.id.standardGSYVideoPlayer, 9);
        sViewsWithIds.put(R.id.rl_view_model, 10);
        sViewsWithIds.put(R.id.card_layout_model, 11);
        sViewsWithIds.put(R.id.iv_balanced_icon, 12);
        sViewsWithIds.put(R.id.tv_model_desc, 13);
        sViewsWithIds.put(R.id.iv_balanced_check, 14);
        sViewsWithIds.put(R.id.card_layout_size, 15);
        sViewsWithIds.put(R.id.iv_volume_icon, 16);
        sViewsWithIds.put(R.id.textView, 17);
        sViewsWithIds.put(R.id.tv_size_desc, 18);
        sViewsWithIds.put(R.id.iv_volume_check, 19);
        sViewsWithIds.put(R.id.card_layout_color, 20);
        sViewsWithIds.put(R.id.iv_quality_icon, 21);
        sViewsWithIds.put(R.id.tv_color_desc, 22);
        sViewsWithIds.put(R.id.iv_quality_check, 23);
        sViewsWithIds.put(R.id.iv_tip_icon, 24);
        sViewsWithIds.put(R.id.view2, 25);
        sViewsWithIds.put(R.id.ll_compress_model, 26);
        sViewsWithIds.put(R.id.card_layout_cqp, 27);
        sViewsWithIds.put(R.id.iv_cqp_icon, 28);
        sViewsWithIds.put(R.id.tv_cqp_desc, 29);
        sViewsWithIds.put(R.id.iv_cqp_check, 30);
        sViewsWithIds.put(R.id.card_layout_cbr, 31);
        sViewsWithIds.put(R.id.iv_cbr_icon, 32);
        sViewsWithIds.put(R.id.tv_cbr_desc, 33);
        sViewsWithIds.put(R.id.iv_cbr_check, 34);
        sViewsWithIds.put(R.id.card_layout_vbr, 35);
        sViewsWithIds.put(R.id.iv_vbr_icon, 36);
        sViewsWithIds.put(R.id.tv_vbr_desc, 37);
        sViewsWithIds.put(R.id.iv_vbr_check, 38);
        sViewsWithIds.put(R.id.ll_high_multiplier_model, 39);
        sViewsWithIds.put(R.id.iv_label_high_multiplier, 40);
        sViewsWithIds.put(R.id.tv_high_multiplier_desc, 41);
        sViewsWithIds.put(R.id.high_multiplier_config, 42);
        sViewsWithIds.put(R.id.high_multiplier_setting, 43);
        sViewsWithIds.put(R.id.tv_high_multiplier_value, 44);
        sViewsWithIds.put(R.id.tv_high_multiplier_icon, 45);
        sViewsWithIds.put(R.id.high_multiplier_seekbar_position, 46);
        sViewsWithIds.put(R.id.high_multiplier_file_size_layout, 47);
        sViewsWithIds.put(R.id.tv_high_multiplier_source_file_size, 48);
        sViewsWithIds.put(R.id.tv_high_multiplier_compress_file_size, 49);
        sViewsWithIds.put(R.id.rl_bottom_check, 50);
        sViewsWithIds.put(R.id.ll_show_select_popup, 51);
        sViewsWithIds.put(R.id.tv_show_popup, 52);
        sViewsWithIds.put(R.id.iv_show_popup, 53);
        sViewsWithIds.put(R.id.tv_add, 54);
        sViewsWithIds.put(R.id.tv_comfirm, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set. The constructor's call to invalidateAll narrows this to 0x1 right
     * away, so a nonzero value always means a binding pass is still pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 56 is the array size: the 55 ID entries in sViewsWithIds plus the root at index 0.
     */
    public ActivityVideoConfig2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityVideoConfig2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the value stored for that view's ID in sViewsWithIds. For
        // example, activity_plays maps to 8, so bindings[8] becomes activityPlays; a wrong index
        // throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[46]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root ConstraintLayout has no ID of its own here, so it is kept in this private field
        // rather than in a public one of the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the data binding layout processor placed on the root, so the tag does not
        // stay on the view once binding has taken it over.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets later lookups of the binding for that
        // view find this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here; repeated calls before
        // that run can share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass has been requested but executeBindings has not yet
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every variableId, even one the layout does not define, and stores
            // nothing, because this layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; with no variables or expressions there are no view
            // values to update, so afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
