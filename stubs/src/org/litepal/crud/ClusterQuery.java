// Stand-in for LitePal 1.x (not served): a query built by DataSupport.where(conditions, args...).
package org.litepal.crud;

import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

/**
 * Holds only where conditions for Connector.find, whereas LitePal's ClusterQuery also offers
 * select, order, limit and offset.
 */
public class ClusterQuery {
    private final String[] mConditions;

    ClusterQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** isEager also loads each row's associated objects. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Connector.find(modelClass, mConditions, null, null, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> rows = Connector.find(modelClass, mConditions, null, "1", isEager);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public FindMultiExecutor findAsync(Class<?> modelClass, boolean isEager) {
        return new FindMultiExecutor(() -> find(modelClass, isEager));
    }
}
