/*
 * Relays Room's invalidation tracker to ItemDao_Impl$3: when any watched table changes,
 * onInvalidated calls invalidate on that object so its value is computed again.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class ItemDao_Impl$3$1 extends InvalidationTracker.Observer {
    final ItemDao_Impl$3 liveData;

    ItemDao_Impl$3$1(ItemDao_Impl$3 liveData, String firstTable, String... otherTables) {
        super(firstTable, otherTables);
        this.liveData = liveData;
    }

    @Override
    public final void onInvalidated(Set<String> tables) {
        this.liveData.invalidate();
    }
}
