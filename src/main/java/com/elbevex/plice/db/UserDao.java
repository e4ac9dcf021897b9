/*
 * Maps User objects to rows of the USER table for greenDAO. Properties gives each field its
 * ordinal and column, createTable and dropTable manage the schema, the two bindValues methods
 * write an entity into a statement, and the readEntity methods rebuild one from a cursor. All of
 * them rely on one column order (id, key, pk, userType, registered, nickname, avatar, phone, no),
 * so adding or moving a field means changing each of them together. The key is the nullable id,
 * which SQLite fills on insert when it is null.
 */
package com.elbevex.plice.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elbevex.plice.db.entry.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 * Written in the form greenDAO generates for {@link User}.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 equal the cursor offsets that readEntity uses; statement bind indexes
         * are the ordinal plus one, since SQLite binds from 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Pk = new Property(2, String.class, "pk", false, "PK");
        public final static Property UserType = new Property(3, String.class, "userType", false, "USER_TYPE");
        public final static Property Registered = new Property(4, boolean.class, "registered", false, "REGISTERED");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property No = new Property(8, String.class, "no", false, "NO");
    }


    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting a null id
        // gets a row id assigned. REGISTERED is the only NOT NULL column, matching the primitive
        // boolean field.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"PK\" TEXT," + // 2: pk
                "\"USER_TYPE\" TEXT," + // 3: userType
                "\"REGISTERED\" INTEGER NOT NULL ," + // 4: registered
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"PHONE\" TEXT," + // 7: phone
                "\"NO\" TEXT);"); // 8: no
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters because statements can be reused: a field that is null now is
        // skipped, and its slot must read as NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String pk = entity.getPk();
        if (pk != null) {
            stmt.bindString(3, pk);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(4, userType);
        }
        // Always bound, as 1 for true and 0 for false, to satisfy the NOT NULL column.
        stmt.bindLong(5, entity.getRegistered() ? 1L : 0L);

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(9, no);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for code that uses a raw Android
     * SQLiteStatement; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }

        String pk = entity.getPk();
        if (pk != null) {
            stmt.bindString(3, pk);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(4, userType);
        }
        stmt.bindLong(5, entity.getRegistered() ? 1L : 0L);

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(8, phone);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(9, no);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, 0 for a plain query; a
        // NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // The arguments follow User's constructor order, which is also the column order.
        User entity = new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pk
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userType
                cursor.getShort(offset + 4) != 0, // registered
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phone
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // no
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // readEntity that constructs a new User.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPk(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads as true.
        entity.setRegistered(cursor.getShort(offset + 4) != 0);
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes SQLite's row id back into the entity. Example: inserting a User with a null id
        // into an empty table returns rowId 1, so getId() then gives 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key here, while hasKey below dereferences its argument and
        // needs a non-null entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
