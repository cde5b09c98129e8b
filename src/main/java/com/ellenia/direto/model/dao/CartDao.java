/*
 * Cart storage: list and insert carts, and look one up by id either alone or with its items, each
 * either as a direct result or as observable LiveData.
 */
package com.ellenia.direto.model.dao;

import android.arch.lifecycle.LiveData;

import com.ellenia.direto.model.entity.Cart;
import com.ellenia.direto.model.entity.wrapper.CartWithItems;

import java.util.List;

public interface CartDao {
    List<Cart> getAll();

    long insert(Cart cart);

    LiveData<Cart> findLiveById(long id);

    Cart findById(long id);

    LiveData<CartWithItems> findLiveWithItemsById(long id);

    CartWithItems findWithItemsById(long id);
}
