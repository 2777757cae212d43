/*
 * Maps plain Java objects onto SQLite rows by reflection. Reads and writes first call ensureTable
 * so the table and any newly added columns exist, then build ContentValues through columnFields,
 * columnName and sqlType. keyField picks the column that update and delete use to find an object's
 * stored rows. All subclasses share the one DBHelper, so every store writes to the same file.
 */
package com.normevo.ccreakta.dao.sqlitedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.normevo.ccreakta.utils.Utilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Local store of records in DBHelper's SQLite file: one table per record class, named after the
 * class, with a column for each field of plain type (text, number or flag), named after the field;
 * the field holding the record's unique key gets the column "&lt;Class&gt;UK". A record's key is
 * that field when it has one and it is set, otherwise its "&lt;class&gt;Id" field.
 */
public abstract class DbOperations<T> implements GenericDao<T> {
    protected final Context context;
    protected final DBHelper dbHelper;

    public DbOperations(Context context) {
        this.context = context;
        this.dbHelper = DBHelper.getInstance(context);
    }

    /**
     * getWritableDatabase opens the file on first use, and SQLiteOpenHelper hands back the same
     * open database on later calls, so calling this per operation is cheap.
     */
    protected SQLiteDatabase getDatabase() {
        return dbHelper.getWritableDatabase();
    }

    @Override
    public T create(T object) {
        save(object);
        return object;
    }

    /**
     * Returns a Cursor over every row of the object's table; the caller closes it.
     */
    @Override
    public Object read(T object) {
        if (object == null) {
            return null;
        }
        String table = tableName(object.getClass());
        // Done first, so the query does not fail on a record class that has never been stored.
        ensureTable(object.getClass());
        return getDatabase().query(table, null, null, null, null, null, null);
    }

    @Override
    public void save(T object) {
        if (object == null) {
            return;
        }
        ensureTable(object.getClass());
        getDatabase().insert(tableName(object.getClass()), null, contentValues(object));
    }

    /**
     * Writes the object over the stored rows with the same key; with no stored row it is inserted.
     */
    @Override
    public T update(T object) {
        if (object == null) {
            return null;
        }
        ensureTable(object.getClass());
        // Example: a Member whose memberUK is "A1" is matched on MemberUK = 'A1'; with memberUK
        // empty or null, on memberId instead.
        Field key = keyField(object);
        int updated = 0;
        if (key != null) {
            // The key goes in as a bound text argument; SQLite's column affinity lets the text
            // "42" match an INTEGER column holding 42.
            updated = getDatabase().update(tableName(object.getClass()), contentValues(object), columnName(object.getClass(), key) + " = ?",
                    new String[]{String.valueOf(fieldValue(key, object))});
        }
        // Zero rows changed covers both a class with no key field and a key with no stored row;
        // either way the object is inserted as a new row.
        if (updated == 0) {
            save(object);
        }
        return object;
    }

    @Override
    public void delete(T object) {
        if (object == null) {
            return;
        }
        Field key = keyField(object);
        // A class with neither a UK nor an Id field has no key, so delete leaves its table
        // untouched.
        if (key != null) {
            delete(tableName(object.getClass()), columnName(object.getClass(), key), String.valueOf(fieldValue(key, object)));
        }
    }

    @Override
    public void deleteExtended(T object) {
        if (object == null) {
            return;
        }
        ensureTable(object.getClass());
        getDatabase().delete(tableName(object.getClass()), null, null);
    }

    /**
     * Deletes the rows of table whose column holds value. A table not made yet has no rows to
     * delete.
     */
    protected int delete(String table, String column, String value) {
        try {
            return getDatabase().delete(table, column + " = ?", new String[]{value});
        } catch (Exception e) {
            // Any failure, such as a missing table, is logged and counted as zero rows rather than
            // thrown to the caller.
            Utilities.log(e);
            return 0;
        }
    }

    protected String tableName(Class<?> type) {
        return type.getSimpleName();
    }

    /**
     * Makes the class's table, and adds any column a field added since the table was made.
     */
    protected void ensureTable(Class<?> type) {
        SQLiteDatabase db = getDatabase();
        String table = tableName(type);
        List<Field> fields = columnFields(type);
        // Example: a class Member with a String memberUK and an int memberId gives CREATE TABLE IF
        // NOT EXISTS `Member` (`MemberUK` TEXT, `memberId` INTEGER).
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table).append("` (");
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append('`').append(columnName(type, fields.get(i))).append("` ").append(sqlType(fields.get(i).getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        try {
            while (cursor.moveToNext()) {
                // Lower-cased because SQLite ignores case in column names, so memberId and
                // MEMBERID are the same column.
                existing.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase(Locale.ENGLISH));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(columnName(type, field).toLowerCase(Locale.ENGLISH))) {
                // Rows already stored get NULL in the added column.
                db.execSQL("ALTER TABLE `" + table + "` ADD COLUMN `" + columnName(type, field) + "` " + sqlType(field.getType()));
            }
        }
    }

    /**
     * Null values become SQL NULL, booleans 1 or 0, chars one-letter text, float and double REAL,
     * and the rest long.
     */
    private ContentValues contentValues(Object object) {
        ContentValues values = new ContentValues();
        for (Field field : columnFields(object.getClass())) {
            Object value = fieldValue(field, object);
            String name = columnName(object.getClass(), field);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Character) {
                values.put(name, value.toString());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else {
                // Only int, long, short and byte, boxed, reach here, since sqlType admits nothing
                // else, so the Number cast holds.
                values.put(name, ((Number) value).longValue());
            }
        }
        return values;
    }

    /**
     * Finds the "<Class>UK" and "<Class>Id" fields ignoring case; the UK field wins only when its
     * value is non-null with non-empty text, otherwise the Id field, or null when the class has
     * neither.
     */
    private Field keyField(Object object) {
        Field uk = null;
        Field id = null;
        String simpleName = object.getClass().getSimpleName();
        for (Field field : columnFields(object.getClass())) {
            if (field.getName().equalsIgnoreCase(simpleName + "UK")) {
                uk = field;
            } else if (field.getName().equalsIgnoreCase(simpleName + "Id")) {
                id = field;
            }
        }
        if (uk != null) {
            Object value = fieldValue(uk, object);
            if (value != null && !value.toString().isEmpty()) {
                return uk;
            }
        }
        return id;
    }

    /**
     * The field's own name, except that the unique key field (memberUK in Member) is the
     * "&lt;Class&gt;UK" column (MemberUK), the name the readers look that column up by.
     */
    private static String columnName(Class<?> type, Field field) {
        String uk = type.getSimpleName() + "UK";
        return field.getName().equalsIgnoreCase(uk) ? uk : field.getName();
    }

    private static Object fieldValue(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Walks from the class up through its superclasses, so inherited fields get columns too; a
     * subclass field hides a superclass field with the same name in any case.
     */
    private static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and synthetic fields are skipped, as is any field whose type sqlType does
                // not map, such as a nested object or a list.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || sqlType(field.getType()) == null) {
                    continue;
                }
                if (names.add(field.getName().toLowerCase(Locale.ENGLISH))) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }
}
