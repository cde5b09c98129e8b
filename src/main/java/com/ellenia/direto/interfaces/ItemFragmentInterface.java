package com.ellenia.direto.interfaces;

import com.ellenia.direto.model.entity.Item;

/**
 * A screen listing menu items, told when one is tapped.
 */
public interface ItemFragmentInterface {

    /**
     * ItemContentViewHolder calls this only for rows that have an item, never with null.
     */
    void onItemClick(Item item);
}
