package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

/**
 * Invalidation callback that tells the owning LiveData to recompute when a watched table changes.
 */
class TextDao_Impl$2$1 extends InvalidationTracker.Observer {
@Override
public void onInvalidated(Set<String> tables) {
        // The set of changed tables is not inspected; any change to the watched table triggers a
        // recompute.
        this.liveData.invalidate();
}
TextDao_Impl$2$1(TextDao_Impl$2 liveData, String firstTable, String ... rest) {
       super(firstTable, rest);
       this.liveData = liveData;
       }
final TextDao_Impl$2 liveData;
}
