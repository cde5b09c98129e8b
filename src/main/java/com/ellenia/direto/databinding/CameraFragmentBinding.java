/*
 * Base binding type for a camera screen. It exposes the preview frame and three image views as
 * final fields, set once by the constructor, and holds a bindable CameraViewModel that subclasses
 * set through setViewModel.
 */
package com.ellenia.direto.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellenia.direto.viewmodel.CameraViewModel;

public abstract class CameraFragmentBinding extends ViewDataBinding {
    public final ImageView bottomView;
    public final FrameLayout previewFrame;
    public final ImageView cardView;
    public final ImageView topView;

    @Bindable
    protected CameraViewModel viewModel;

    protected CameraFragmentBinding(final Object bindingComponent, final View root, final ImageView bottomView, final FrameLayout previewFrame, final ImageView cardView, final ImageView topView) {
        // 0 is the number of observed local field slots; this layout observes none.
        super(bindingComponent, root, 0);
        this.bottomView = bottomView;
        this.previewFrame = previewFrame;
        this.cardView = cardView;
        this.topView = topView;
    }

    public abstract void setViewModel(CameraViewModel viewModel);
}
