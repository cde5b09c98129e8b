/*
 * Address storage: list all addresses, insert one (returning a long), delete a batch, and look one
 * up by id either directly or as observable LiveData.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Address;

import java.util.List;

public interface AddressDao {
    List<Address> getAll();

    long insert(Address address);

    void delete(final List<Address> addresses);

    Address findById(long id);

    LiveData<Address> findLiveById(long id);
}
