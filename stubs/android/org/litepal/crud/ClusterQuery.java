// Working replacement of LitePal's query builder (no registry serves it): what DataSupport.where(...)
// returns; find(Class) reads the matching rows of that class's table.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return DataSupport.find(modelClass, where, args);
    }
}
