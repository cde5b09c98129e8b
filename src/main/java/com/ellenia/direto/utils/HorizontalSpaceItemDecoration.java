/*
 * RecyclerView decoration that gives every item a fixed right-hand gap of space pixels, which
 * spaces out horizontal rows.
 */
package com.ellenia.direto.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalSpaceItemDecoration(int space) {
        super();
        this.space = space;
    }

    @Override
    public final void getItemOffsets ( Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge is set; the last item also gets the gap.
        outRect.right = this.space;
    }
}
