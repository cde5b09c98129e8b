package com.ellenia.direto.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base for holders that receive one item of type T through bind, called each time the holder is
 * reused for another item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Called on every rebind, so it must overwrite all state set by an earlier item. A holder
     * overrides either bind or onBind; each hands on to the other.
     */
    public void bind(T data) {
        onBind(data);
    }

    public void onBind(T data) {
        bind(data);
    }
}
