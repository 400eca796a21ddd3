// Stand-in for LitePal 1.x (not served): what LitePal reads from a model class by reflection.
// Stored: int/long/short/float/double/boolean/char/String/Date fields and their boxes, except
// static, transient and @Column(ignore = true) ones; a field named id receives the row id.
// A field whose type is a mapped class, or a collection of one, is an association kept in a
// foreign-key column "<table>_id" (lower case): a single reference keeps it in this table, a
// collection keeps it in the element's table.
package org.litepal.crud;

import android.database.Cursor;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Model {
    private static final Map<Class<?>, Model> MODELS = new HashMap<>();

    final Class<?> type;
    final String table;
    final List<Field> columns = new ArrayList<>();
    /** Fields referring to one mapped object. */
    final List<Field> toOne = new ArrayList<>();
    /** Collection fields of mapped objects. */
    final List<Field> toMany = new ArrayList<>();
    private Field mIdField;

    static synchronized Model of(Class<?> type) {
        Model model = MODELS.get(type);
        if (model == null) {
            model = new Model(type);
            MODELS.put(type, model);
        }
        return model;
    }

    private Model(Class<?> type) {
        this.type = type;
        table = type.getSimpleName();
        for (Class<?> c = type; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column column = f.getAnnotation(Column.class);
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()
                        || column != null && column.ignore()) {
                    continue;
                }
                f.setAccessible(true);
                Class<?> t = f.getType();
                if (f.getName().equalsIgnoreCase("id") || f.getName().equalsIgnoreCase("_id")) {
                    if (t == int.class || t == long.class || t == Integer.class || t == Long.class) {
                        mIdField = f;
                    }
                } else if (sqlType(t) != null) {
                    columns.add(f);
                } else if (Connector.isMapped(t)) {
                    toOne.add(f);
                } else if (Collection.class.isAssignableFrom(t) && Connector.isMapped(elementType(f))) {
                    toMany.add(f);
                }
            }
        }
    }

    static String fk(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT) + "_id";
    }

    static Class<?> elementType(Field f) {
        Type generic = f.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
            return arg instanceof Class ? (Class<?>) arg : null;
        }
        return null;
    }

    static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        return t == String.class || t == char.class || t == Character.class ? "text" : null;
    }

    /** The column value of a field value. */
    static Object toSql(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value instanceof Character ? value.toString() : value;
    }

    private static Object fromSql(Class<?> t, Cursor cursor, int i) {
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return cursor.getLong(i);
        }
        if (t == short.class || t == Short.class) {
            return cursor.getShort(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(i) != 0;
        }
        if (t == Date.class) {
            return new Date(cursor.getLong(i));
        }
        if (t == float.class || t == Float.class) {
            return cursor.getFloat(i);
        }
        if (t == double.class || t == Double.class) {
            return cursor.getDouble(i);
        }
        if (t == char.class || t == Character.class) {
            return cursor.getString(i).charAt(0);
        }
        return cursor.getString(i);
    }

    /** Builds an object from the cursor's current row; NULL columns keep the constructor's value. */
    Object fromCursor(Cursor cursor) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object obj = constructor.newInstance();
        setId(obj, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        for (Field f : columns) {
            int i = cursor.getColumnIndex(f.getName());
            if (i >= 0 && !cursor.isNull(i)) {
                f.set(obj, fromSql(f.getType(), cursor, i));
            }
        }
        return obj;
    }

    void setId(Object obj, long id) throws IllegalAccessException {
        if (obj instanceof DataSupport) {
            ((DataSupport) obj).baseObjId = id;
        }
        if (mIdField != null) {
            Class<?> t = mIdField.getType();
            mIdField.set(obj, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        }
    }
}
