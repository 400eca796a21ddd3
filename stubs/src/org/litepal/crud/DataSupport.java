// Stand-in for LitePal 1.x (not served): the base class of the stored models, with LitePal's
// static queries and per-object save / saveOrUpdate / delete on Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.async.FindMultiExecutor;

import java.util.Collection;
import java.util.List;

public class DataSupport {
    /** The row id once saved, 0 before. */
    long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Forgets the row, so the next save inserts a new one. */
    public void clearSavedState() {
        baseObjId = 0;
    }

    /** Inserts the object, or updates its row if it was saved; false if that failed. */
    public synchronized boolean save() {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            Connector.save(this);
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** Updates every row matching the conditions with this object's values, or inserts it if none match. */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null) {
            return save();
        }
        List<?> rows = where(conditions).find(getClass());
        if (rows.isEmpty()) {
            return save();
        }
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (Object row : rows) {
                baseObjId = ((DataSupport) row).baseObjId;
                Connector.save(this);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** Deletes this object's row and the rows pointing at it; returns the number of rows deleted. */
    public synchronized int delete() {
        int rows = 0;
        if (isSaved()) {
            rows = inTransaction(getClass(), new String[]{"id = ?", String.valueOf(baseObjId)});
        }
        clearSavedState();
        return rows;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** All rows, or the rows with the given ids. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return Connector.find(modelClass, null, null, null, false);
        }
        String[] conditions = new String[ids.length + 1];
        StringBuilder in = new StringBuilder("id IN (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ", ?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = in.append(')').toString();
        return Connector.find(modelClass, conditions, null, null, false);
    }

    public static FindMultiExecutor findAllAsync(Class<?> modelClass) {
        return new FindMultiExecutor(() -> findAll(modelClass));
    }

    /** The row with the lowest id, or null. */
    public static synchronized <T> T findFirst(Class<T> modelClass) {
        List<T> rows = Connector.find(modelClass, null, "id", "1", false);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return inTransaction(modelClass, conditions);
    }

    private static int inTransaction(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            int rows = Connector.delete(modelClass, conditions);
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Connector.update(modelClass, values, conditions);
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> collection) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                Connector.save(model);
            }
            db.setTransactionSuccessful();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }
}
