// Stand-in for LitePal 1.x (not served): the SQLite side. assets/litepal.xml names the database
// (dbname), its version and the mapped classes; their tables are created, and missing columns
// added, when the database is created or its version goes up.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Xml;

import org.litepal.LitePal;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Unlike LitePal, this stub keeps no table_schema bookkeeping table and creates no join tables for
 * many-to-many fields: each mapped class gets one table, with integer foreign-key columns for its
 * associations.
 */
final class Connector {
    private static final Set<String> MAPPINGS = new LinkedHashSet<>();
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    /** Opens the database of the context given to LitePal.initialize(), again when that context changes. */
    private static synchronized SQLiteOpenHelper helper() {
        Context context = LitePal.getContext();
        if (helper != null && helperContext == context) {
            return helper;
        }
        MAPPINGS.clear();
        String name = null;
        int version = 1;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "dbname":
                        name = parser.getAttributeValue(null, "value");
                        break;
                    case "version":
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                        break;
                    case "mapping":
                        MAPPINGS.add(parser.getAttributeValue(null, "class"));
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml", e);
        }
        if (!name.endsWith(".db")) {
            name += ".db";
        }
        helperContext = context;
        return helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // On a version increase, this stub only creates missing tables and adds missing
                // columns, whereas LitePal also drops the tables and columns of classes and fields
                // that are no longer mapped.
                createTables(db);
            }
        };
    }

    private Connector() {
    }

    static SQLiteDatabase getDatabase() {
        return helper().getWritableDatabase();
    }

    static boolean isMapped(Class<?> type) {
        helper();
        return type != null && MAPPINGS.contains(type.getName());
    }

    private static List<Model> models() {
        List<Model> models = new ArrayList<>();
        for (String name : MAPPINGS) {
            try {
                models.add(Model.of(Class.forName(name)));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class " + name, e);
            }
        }
        return models;
    }

    private static String q(String name) {
        return '"' + name + '"';
    }

    /** Tables whose foreign-key column points at rows of type. */
    private static List<Model> children(Class<?> type) {
        List<Model> children = new ArrayList<>();
        for (Field f : Model.of(type).toMany) {
            children.add(Model.of(Model.elementType(f)));
        }
        for (Model m : models()) {
            for (Field f : m.toOne) {
                if (f.getType() == type && !children.contains(m)) {
                    children.add(m);
                }
            }
        }
        return children;
    }

    private static void createTables(SQLiteDatabase db) {
        List<Model> models = models();
        for (Model m : models) {
            Map<String, String> columns = new LinkedHashMap<>();
            for (Field f : m.columns) {
                columns.put(f.getName(), Model.sqlType(f.getType()));
            }
            for (Field f : m.toOne) {
                columns.put(Model.fk(f.getType()), "integer");
            }
            for (Model owner : models) {
                for (Field f : owner.toMany) {
                    if (Model.elementType(f) == m.type) {
                        columns.put(Model.fk(owner.type), "integer");
                    }
                }
            }
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + q(m.table) + " (id integer primary key autoincrement");
            for (Map.Entry<String, String> column : columns.entrySet()) {
                sql.append(", ").append(q(column.getKey())).append(' ').append(column.getValue());
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new LinkedHashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + q(m.table) + ")", null)) {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
                }
            }
            for (Map.Entry<String, String> column : columns.entrySet()) {
                if (!existing.contains(column.getKey().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + q(m.table) + " ADD COLUMN " + q(column.getKey()) + ' ' + column.getValue());
                }
            }
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Rows matching conditions ({where, args...}); eager also loads the associated objects. */
    @SuppressWarnings("unchecked")
    static <T> List<T> find(Class<T> type, String[] conditions, String orderBy, String limit, boolean eager) {
        Model m = Model.of(type);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = getDatabase().query(q(m.table), null, where(conditions), args(conditions), null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                T obj = (T) m.fromCursor(cursor);
                if (eager) {
                    loadAssociations(m, obj, cursor);
                }
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static void loadAssociations(Model m, Object obj, Cursor cursor) throws IllegalAccessException {
        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        for (Field f : m.toOne) {
            int i = cursor.getColumnIndex(Model.fk(f.getType()));
            if (i >= 0 && !cursor.isNull(i)) {
                List<?> one = find(f.getType(), new String[]{"id = ?", cursor.getString(i)}, null, "1", false);
                f.set(obj, one.isEmpty() ? null : one.get(0));
            }
        }
        for (Field f : m.toMany) {
            List<?> many = find(Model.elementType(f), new String[]{Model.fk(m.type) + " = ?", id}, null, null, false);
            // A collection field that cannot hold an ArrayList, such as a Set, is left unfilled
            // here, whereas LitePal fills Set fields too.
            if (f.getType().isAssignableFrom(ArrayList.class)) {
                f.set(obj, many);
            }
        }
    }

    /** Inserts the object, or updates its row when it is saved; then links its saved collection elements to it. */
    static void save(DataSupport obj) throws ReflectiveOperationException {
        Model m = Model.of(obj.getClass());
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Field f : m.columns) {
            names.add(q(f.getName()));
            values.add(Model.toSql(f.get(obj)));
        }
        for (Field f : m.toOne) {
            Object one = f.get(obj);
            if (one instanceof DataSupport && ((DataSupport) one).isSaved()) {
                names.add(q(Model.fk(f.getType())));
                values.add(((DataSupport) one).baseObjId);
            }
        }
        SQLiteDatabase db = getDatabase();
        if (obj.isSaved()) {
            if (!names.isEmpty()) {
                values.add(obj.baseObjId);
                execute(db, "UPDATE " + q(m.table) + " SET " + TextUtils.join(" = ?, ", names) + " = ? WHERE id = ?", values);
            }
        } else {
            String sql = names.isEmpty() ? "INSERT INTO " + q(m.table) + " DEFAULT VALUES"
                    : "INSERT INTO " + q(m.table) + " (" + TextUtils.join(", ", names) + ") VALUES ("
                    + TextUtils.join(", ", Collections.nCopies(names.size(), "?")) + ")";
            SQLiteStatement insert = db.compileStatement(sql);
            bind(insert, values);
            m.setId(obj, insert.executeInsert());
            insert.close();
        }
        for (Field f : m.toMany) {
            Collection<?> many = (Collection<?>) f.get(obj);
            if (many == null) {
                continue;
            }
            for (Object element : many) {
                if (element instanceof DataSupport && ((DataSupport) element).isSaved()) {
                    execute(db, "UPDATE " + q(element.getClass().getSimpleName()) + " SET " + q(Model.fk(m.type)) + " = ? WHERE id = ?",
                            Arrays.asList(obj.baseObjId, ((DataSupport) element).baseObjId));
                }
            }
        }
    }

    private static void execute(SQLiteDatabase db, String sql, List<Object> values) {
        SQLiteStatement statement = db.compileStatement(sql);
        bind(statement, values);
        statement.executeUpdateDelete();
        statement.close();
    }

    private static void bind(SQLiteStatement statement, List<Object> values) {
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(i + 1, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(i + 1, ((Number) value).longValue());
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
    }

    /** Deletes the matching rows and the rows of other tables that point at them; returns the count. */
    static int delete(Class<?> type, String[] conditions) {
        Model m = Model.of(type);
        String where = where(conditions);
        String[] args = args(conditions);
        SQLiteDatabase db = getDatabase();
        int rows = 0;
        for (Model child : children(type)) {
            rows += db.delete(q(child.table), q(Model.fk(type)) + " IN (SELECT id FROM " + q(m.table)
                    + (where == null ? "" : " WHERE " + where) + ")", args);
        }
        return rows + db.delete(q(m.table), where, args);
    }

    static int update(Class<?> type, ContentValues values, String[] conditions) {
        return getDatabase().update(q(Model.of(type).table), values, where(conditions), args(conditions));
    }
}
