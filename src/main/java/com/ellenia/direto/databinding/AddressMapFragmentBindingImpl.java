/*
 * Binds AddressMapViewModel to the map screen. The confirm button gets the view model's save click
 * listener, and the progress bar and overlay both follow its progressVisibility LiveData. Three
 * dirty bits decide what executeBindings rebinds: 0x1 for a LiveData change, 0x2 for a new view
 * model and 0x4 for a full refresh.
 */
package com.ellenia.direto.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ellenia.direto.utils.BindingAdapterKt;
import com.ellenia.direto.viewmodel.AddressMapViewModel;
import com.ellenia.filetDoChef.R;

public class AddressMapFragmentBindingImpl extends AddressMapFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(com.ellenia.direto.R.id.map, 5);
    // The toolbar, map container and pin are found by id into slots 4 to 6; slots 1 to 3 come from
    // binding tags.
    sViewsWithIds.put(android.support.design.R.id.pin, 6);
  }
  private final RelativeLayout rootLayout;

  public AddressMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AddressMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (AppCompatButton) bindings[1]
      , (ProgressBar) bindings[3]
      , (View) bindings[2]
      , (FrameLayout) bindings[5]
      , (ImageView) bindings[6]
      , (Toolbar) bindings[4]
      );
    this.confirmButton.setTag(null);
    this.progressBar.setTag(null);
    this.overlay.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh uses bit 0x4, which both masks in executeBindings include, so every
        // binding runs.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged below; any other
    // id is refused with false.
    if (1 == variableId) {
      setViewModel((AddressMapViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(AddressMapViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelProgressVisibility(fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks bit 0x1 and returns true, which asks for a rebind; other ids are
   * ignored.
   */
  private boolean onChangeViewModelProgressVisibility(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<Integer> viewModelProgressVisibility = null;
    AddressMapViewModel viewModel = mViewModel;
    View.OnClickListener viewModelSaveClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // The listener is read again only for a new view model or a full refresh. With just 0x1
        // set, 0x1 & 0x6 is 0, so the guard below also skips and the button keeps its current
        // listener.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // read viewModel.saveClickListener
          viewModelSaveClickListener = viewModel.saveClickListener;
        }
        // read viewModel.progressVisibility
        viewModelProgressVisibility = null;
        if (viewModel != null) {
          viewModelProgressVisibility = viewModel.progressVisibility;
        }
        // Registering slot 0 makes later emissions of this LiveData reach onFieldChange; passing
        // null when there is no view model drops the old registration.
        updateLiveDataRegistration(0, viewModelProgressVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.confirmButton.setOnClickListener(viewModelSaveClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Both views are bound to the same LiveData, so the overlay shows and hides together with
      // the progress bar.
      BindingAdapterKt.bindMutableVisibility(this.progressBar, viewModelProgressVisibility);
      BindingAdapterKt.bindMutableVisibility(this.overlay, viewModelProgressVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.progressVisibility
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
