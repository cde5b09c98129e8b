package com.ellenia.direto.holders;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for holders that receive one item of type T through bind, called each time the holder is
 * reused for another item.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final List<Runnable> boundObserverRemovals = new ArrayList<>();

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

    /**
     * Observes data of the item being bound; removeBoundObservers takes the observer off again. A
     * null data observes nothing.
     */
    protected final <V> void observeBound(LiveData<V> data, LifecycleOwner owner, Observer<V> observer) {
        if (data == null) return;
        data.observe(owner, observer);
        boundObserverRemovals.add(() -> data.removeObserver(observer));
    }

    /**
     * Removes the observers that observeBound added for the item bound before, so a recycled
     * holder is updated only by its current item.
     */
    protected final void removeBoundObservers() {
        for (Runnable removal : boundObserverRemovals) {
            removal.run();
        }
        boundObserverRemovals.clear();
    }
}
