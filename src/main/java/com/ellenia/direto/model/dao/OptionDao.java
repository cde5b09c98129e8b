/*
 * Declares the Option table operations. replace is built from deleteAll followed by insertAll.
 */
package com.ellenia.direto.model.dao;

import com.ellenia.direto.model.entity.Option;

import java.util.List;

public interface OptionDao {
    long insert(Option item);

    List<Long> insertAll(List<Option> items);

    void delete(Option item);

    void deleteAll(List<Option> items);

    void replace(List<Option> old, List<Option> items);

    List<Option> getAll();

    final class DefaultImpls {
        // Deletes the old rows, then inserts the new ones.
        public static void replace(OptionDao dao, List<Option> old, List<Option> items) {
            // Deletes before inserting, so an option that is in both lists is removed and then
            // written back.
            dao.deleteAll(old);
            dao.insertAll(items);
        }
    }
}
