/*
 * Watches the named tables and calls invalidate on the owning live-data object whenever the
 * tracker reports them changed, so its query runs again.
 */
package com.ellenia.direto.model.dao;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class AddressDao_Impl$3$1 extends InvalidationTracker.Observer {
  private final AddressDao_Impl$3 owner;

  AddressDao_Impl$3$1(AddressDao_Impl$3 owner, String table, String... tables) {
    super(table, tables);
    this.owner = owner;
  }

  @Override
  public void onInvalidated(Set<String> tables) {
    owner.invalidate();
  }
}
