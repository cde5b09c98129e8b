/*
 * Binds the action-wrapper layout, which declares no variables. Construction looks up the views,
 * clears their binding tags and calls invalidateAll. The pass of executeBindings that follows sets
 * the three tinted drawables.
 */
package com.ellenia.direto.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ellenia.direto.helpers.DrawableHelper;
import com.ellenia.filetDoChef.R;

public class ActionsWrapperBindingImpl extends ActionsWrapperBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only amountText is found by id, into slot 4; the other slots come from binding tags, which
    // the constructor then clears.
    sViewsWithIds.put(R.id.amountText, 4);
  }
  private final ConstraintLayout rootLayout;

  public ActionsWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root, 1 the action button, 2 the remove button, 3 the add button and 4
    // the amount text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActionsWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (Button) bindings[1]
      , (TextView) bindings[4]
      , (ImageButton) bindings[3]
      , (ImageButton) bindings[2]
      );
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.addButton.setTag(null);
    this.removeButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; with no variables, nothing else ever sets it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass of executeBindings is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so a flag set while binding runs is kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This runs only after invalidateAll, since no other path sets bit 0x1.
    if ((dirtyFlags & 0x1L) != 0) {
      ViewBindingAdapter.setBackground(this.actionButton, DrawableHelper.tintWithAppColor(ViewDataBinding.getDrawableFromResource(actionButton, R.drawable.rounded_corners_with_ripple)));
      ImageViewBindingAdapter.setImageDrawable(this.addButton, DrawableHelper.tintWithAppColor(ViewDataBinding.getDrawableFromResource(addButton, R.drawable.ic_add_circle)));
      ImageViewBindingAdapter.setImageDrawable(this.removeButton, DrawableHelper.tintWithAppColor(ViewDataBinding.getDrawableFromResource(removeButton, R.drawable.ic_remove_circle_outline)));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
