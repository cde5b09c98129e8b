/*
 * Declares insert, delete, replace and read-all operations for Property rows; DefaultImpls.replace
 * builds replace by calling the same dao's deleteAll on the old list and then insertAll on the new
 * one.
 */
package com.ellenia.direto.model.dao;

import com.ellenia.direto.model.entity.Property;

import java.util.List;

public interface PropertyDao {
    long insert(Property item);

    List<Long> insertAll(List<Property> items);

    void delete(Property item);

    void deleteAll(List<Property> items);

    void replace(List<Property> old, List<Property> items);

    List<Property> getAll();

    final class DefaultImpls {
        // Deletes the old rows, then inserts the new ones.
        public static void replace(PropertyDao dao, List<Property> old, List<Property> items) {
            dao.deleteAll(old);
            dao.insertAll(items);
        }
    }
}
