/*
 * Publishes one SQLite table of user records to other components through the ContentResolver
 * interface, under the authority in AUTHORITY. Each public operation matches the incoming Uri
 * against two patterns: the whole user collection, or a single row named by a trailing numeric id.
 * For a single row, it puts an _ID equality test in front of the caller's selection and the id in
 * front of the caller's arguments. The nested helper creates the database file on first open and
 * drops and recreates the table on a version change. The provider reaches the helper only through
 * getDBHelper, which stays null until onCreate has run. Inserts, updates and deletes notify
 * observers, and query cursors register for notification on the Uri they were opened with.
 */
package com.main.wzdatabase;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

/**
 * The Main Point of Publicly Modify the Database
 *
 */
public class UserInfoProvider extends ContentProvider {

    /**
     * Must match the authority the provider is registered under, because both URIMATCHER patterns
     * and CONTENT_URI are built from it.
     */
    public static final String AUTHORITY = "com.main.wzpaymobile.provider";

    private static final String TAG = UserInfoProvider.class.getSimpleName();
    /**
     * Table name shared by every SQL statement here, including the drop in onUpgrade.
     */
    private static final String TABLE_USER = "user";

    /**
     * Codes returned by URIMATCHER.match. Any other Uri yields UriMatcher.NO_MATCH, which each
     * public method handles in its default branch.
     */
    private static final int USER = 0;
    private static final int USER_ID = 1;

    private static final UriMatcher URIMATCHER;
    private static final String DB_NAME = "userinfo.db";
    /**
     * Projection map handed to SQLiteQueryBuilder. Each key maps to itself, so requested column
     * names pass through unchanged, and the builder refuses plain column names that are not keys
     * here.
     */
    private static HashMap<String, String> userinfo;
    /**
     * Schema version passed to the helper. Raising it makes SQLiteOpenHelper call onUpgrade on the
     * next open, which discards every stored row.
     */
    private static final int version = 1;


    static {
        URIMATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URIMATCHER.addURI(AUTHORITY, "user", USER);
        // The # wildcard matches one path segment made only of digits, so a Uri ending in user/abc
        // matches neither pattern and falls to the default branches.
        URIMATCHER.addURI(AUTHORITY, "user/#", USER_ID);

        userinfo = new HashMap<String, String>();
        userinfo.put(WzPayConstract.UserTable._ID, WzPayConstract.UserTable._ID);
        userinfo.put(WzPayConstract.UserTable.ADDRESS, WzPayConstract.UserTable.ADDRESS);
        userinfo.put(WzPayConstract.UserTable.AREAID, WzPayConstract.UserTable.AREAID);
        userinfo.put(WzPayConstract.UserTable.MOBLETEL, WzPayConstract.UserTable.MOBLETEL);
        userinfo.put(WzPayConstract.UserTable.NAME, WzPayConstract.UserTable.NAME);
        userinfo.put(WzPayConstract.UserTable.USERID, WzPayConstract.UserTable.USERID);
        userinfo.put(WzPayConstract.UserTable.TEL, WzPayConstract.UserTable.TEL);
        userinfo.put(WzPayConstract.UserTable.ACCOUNTTYPE, WzPayConstract.UserTable.ACCOUNTTYPE);
        userinfo.put(WzPayConstract.UserTable.ACTIP, WzPayConstract.UserTable.ACTIP);
        userinfo.put(WzPayConstract.UserTable.ACTIVECODESERIALNUM, WzPayConstract.UserTable.ACTIVECODESERIALNUM);
        userinfo.put(WzPayConstract.UserTable.ACTTIME, WzPayConstract.UserTable.ACTTIME);
        userinfo.put(WzPayConstract.UserTable.ADDRESS_ID, WzPayConstract.UserTable.ADDRESS_ID);
        userinfo.put(WzPayConstract.UserTable.BUBBLEID, WzPayConstract.UserTable.BUBBLEID);
        userinfo.put(WzPayConstract.UserTable.BALANCE, WzPayConstract.UserTable.BALANCE);
        userinfo.put(WzPayConstract.UserTable.CARDCODE, WzPayConstract.UserTable.CARDCODE);
        userinfo.put(WzPayConstract.UserTable.CITY, WzPayConstract.UserTable.CITY);
        userinfo.put(WzPayConstract.UserTable.COUNTRY, WzPayConstract.UserTable.COUNTRY);
        userinfo.put(WzPayConstract.UserTable.CREATETIME, WzPayConstract.UserTable.CREATETIME);
        userinfo.put(WzPayConstract.UserTable.HARDWAREID, WzPayConstract.UserTable.HARDWAREID);
        userinfo.put(WzPayConstract.UserTable.ID, WzPayConstract.UserTable.ID);
        userinfo.put(WzPayConstract.UserTable.IDCARD, WzPayConstract.UserTable.IDCARD);
        userinfo.put(WzPayConstract.UserTable.LNBANKCARD, WzPayConstract.UserTable.LNBANKCARD);
        userinfo.put(WzPayConstract.UserTable.LOCKSTATE, WzPayConstract.UserTable.LOCKSTATE);
        userinfo.put(WzPayConstract.UserTable.PASSWORD, WzPayConstract.UserTable.PASSWORD);
        userinfo.put(WzPayConstract.UserTable.PAYWORD, WzPayConstract.UserTable.PAYWORD);
        userinfo.put(WzPayConstract.UserTable.PROVINCE, WzPayConstract.UserTable.PROVINCE);
        userinfo.put(WzPayConstract.UserTable.REMARK, WzPayConstract.UserTable.REMARK);
        userinfo.put(WzPayConstract.UserTable.STATUS, WzPayConstract.UserTable.STATUS);
        userinfo.put(WzPayConstract.UserTable.TOWN, WzPayConstract.UserTable.TOWN);
        userinfo.put(WzPayConstract.UserTable.USERTYPE, WzPayConstract.UserTable.USERTYPE);
        userinfo.put(WzPayConstract.UserTable.VILLAGE, WzPayConstract.UserTable.VILLAGE);

        userinfo.put(WzPayConstract.UserTable.SUBPHONE, WzPayConstract.UserTable.SUBPHONE);
        userinfo.put(WzPayConstract.UserTable.SUNNICKNAME, WzPayConstract.UserTable.SUNNICKNAME);
        userinfo.put(WzPayConstract.UserTable.SUBUSERRELATIONKEY, WzPayConstract.UserTable.SUBUSERRELATIONKEY);
        userinfo.put(WzPayConstract.UserTable.SUBUSERRELATIONNAME, WzPayConstract.UserTable.SUBUSERRELATIONNAME);

        userinfo.put(WzPayConstract.UserTable.EXPAND1, WzPayConstract.UserTable.EXPAND1);
        userinfo.put(WzPayConstract.UserTable.DEFAULT_SORT_ORDER, WzPayConstract.UserTable.DEFAULT_SORT_ORDER);
    }

    /**
     * USER applies the caller's selection as given, so a null selection removes every row, while
     * USER_ID narrows the delete to the id parsed from the Uri. Returns the row count SQLite
     * reports, or 0 for any other code.
     */
    private int deleteUser(int uriType, SQLiteDatabase sqlDB, Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;
        switch (uriType) {
            case USER:
                return sqlDB.delete(TABLE_USER, selection, selectionArgs);
            case USER_ID:
                return sqlDB.delete(TABLE_USER, whereWithId(selection), argsWithId(uri, selectionArgs));
            default:
                return rowsDeleted;
        }
    }

    /**
     * Builds the WHERE clause for single-row Uris. The id test takes the first placeholder so that
     * argsWithId can put the id at index 0. The caller's clause is wrapped in parentheses so that
     * an OR inside it cannot widen the match beyond that row. Example: "name=?" gives "_id=? AND
     * (name=?)", while null or "" gives just "_id=?".
     */
    private static String whereWithId(String selection) {
        String where = WzPayConstract.UserTable._ID + "=?";
        return TextUtils.isEmpty(selection) ? where : where + " AND (" + selection + ")";
    }

    /**
     * Returns a new array one longer than the caller's arguments, with the id from the Uri's last
     * path segment first, to match the placeholder order whereWithId produces. Example: a Uri
     * ending in user/7 with {"bob"} gives {"7", "bob"}; with null arguments it gives {"7"}.
     */
    private static String[] argsWithId(Uri uri, String[] selectionArgs) {
        String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        return args;
    }

    /**
     * Inserts one row and returns its content Uri, or null when the insert fails. insertOrThrow
     * raises an exception on a failed insert, and it is caught and logged here rather than
     * reaching the caller. NAME is the null-column hack, which lets SQLite write a row even when
     * initialValues is empty.
     */
    private Uri insert(Uri uri, String table, ContentValues initialValues) {

        Uri insertedUri = null;
        long rowID = 0;

        SQLiteDatabase db = getDBHelper().getWritableDatabase();
        try {
            rowID = db.insertOrThrow(table, WzPayConstract.UserTable.NAME, initialValues);
            Log.d(TAG, "The rowID is: " + rowID);
            // The new Uri is built and observers of that row are notified only for a positive row
            // id. Otherwise the method returns null without notifying.
            if (rowID > 0) {
                insertedUri = ContentUris.withAppendedId(uri, rowID);
                getContext().getContentResolver().notifyChange(insertedUri, null);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception throws while insert into: " + table + "! " + e.getMessage());
        }
        return insertedUri;
    }

    /**
     * Mirrors deleteUser. USER updates every row the caller's selection matches, with all rows for
     * a null selection, and USER_ID also requires the id from the Uri. Returns SQLite's count of
     * changed rows, or 0 for any other code.
     */
    private int updateUser(int uriType, SQLiteDatabase sqlDB, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rowsUpdated = 0;
        switch (uriType) {
            case USER:
                return sqlDB.update(TABLE_USER, values, selection, selectionArgs);
            case USER_ID:
                return sqlDB.update(TABLE_USER, values, whereWithId(selection), argsWithId(uri, selectionArgs));
            default:
                break;
        }
        return rowsUpdated;
    }


    /**
     * Points the builder at the user table and the userinfo projection map for both Uri codes.
     * Returns the ORDER BY text: the caller's sortOrder when it is non-empty, else
     * DEFAULT_SORT_ORDER. For other codes, qb is left untouched and null is returned. The caller
     * has already narrowed the selection for single rows before this runs.
     */
    private String constructParaForQueryUserReturnOrder(int uriType, SQLiteQueryBuilder qb, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        String orderBy = null;
        switch (uriType) {
            case USER:
            case USER_ID:
                qb.setTables(TABLE_USER);
                qb.setProjectionMap(userinfo);
                if (TextUtils.isEmpty(sortOrder)) {
                    orderBy = WzPayConstract.UserTable.DEFAULT_SORT_ORDER;
                } else {
                    orderBy = sortOrder;
                }
                break;
            default:
                break;
        }
        return orderBy;
    }


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // The writable database is opened before the Uri is checked, so the first call of any kind
        // creates or upgrades the file. Unlike insert, query and update, an unmatched Uri here
        // returns 0 instead of throwing.
        SQLiteDatabase sqlDB = getDBHelper().getWritableDatabase();
        int uriType = URIMATCHER.match(uri);
        int rowsAffected = 0;
        switch (uriType) {
            case USER:
            case USER_ID:
                rowsAffected = deleteUser(uriType, sqlDB, uri, selection, selectionArgs);
                break;
            default:
                break;
        }
        // Observers of the Uri are notified even when no row was deleted or the Uri did not match.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsAffected;
    }

    @Override
    public String getType(Uri uri) {
        switch (URIMATCHER.match(uri)) {
            case USER:
                return WzPayConstract.UserTable.CONTENT_TYPE;
            case USER_ID:
                return WzPayConstract.UserTable.CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("<<< === Wrong Uri: == >>>" + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Both Uri forms insert into the collection. The id in a USER_ID Uri is ignored, and the
        // returned Uri is built from CONTENT_URI plus the new row id rather than from the Uri
        // passed in.
        switch (URIMATCHER.match(uri)) {
            case USER:
            case USER_ID:
                return insert(WzPayConstract.UserTable.CONTENT_URI, TABLE_USER, values);
            default:
                throw new IllegalArgumentException("<<< === Wrong Uri: ==== >>>" + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper. The database is not opened until the first getReadableDatabase
        // or getWritableDatabase call, so table creation or upgrade happens during the first
        // operation.
        mDBHelper = new DataBaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For USER_ID, the id condition is added before the builder is configured, so the builder
        // receives the complete WHERE clause and its arguments.
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int uriType = URIMATCHER.match(uri);
        switch (uriType) {
            case USER:
            case USER_ID:
                if (uriType == USER_ID) {
                    selection = whereWithId(selection);
                    selectionArgs = argsWithId(uri, selectionArgs);
                }
                String orderBy = constructParaForQueryUserReturnOrder(uriType, qb, uri, columns, selection, selectionArgs, sortOrder);
                SQLiteDatabase sqlDB = getDBHelper().getReadableDatabase();
                // groupBy and having are null. A null projection selects every column listed in
                // the projection map.
                Cursor c = qb.query(sqlDB, projection, selection, selectionArgs, null, null, orderBy);
                // The cursor is notified through the resolver when notifyChange is called for this
                // Uri, for example by insert, update or delete here.
                c.setNotificationUri(getContext().getContentResolver(), uri);
                return c;
            default:
                throw new IllegalArgumentException("Wrong Uri!" + uri);

        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        // An unmatched Uri throws IllegalArgumentException, but only after the database has been
        // opened.
        SQLiteDatabase sqlDB = getDBHelper().getWritableDatabase();
        int uriType = URIMATCHER.match(uri);

        int rowsUpdated = 0;
        switch (uriType) {
            case USER:
            case USER_ID:
                rowsUpdated = updateUser(uriType, sqlDB, uri, values, selection, selectionArgs);
                // The notification uses the Uri as given and is sent even when rowsUpdated is 0.
                getContext().getContentResolver().notifyChange(uri, null);
                return rowsUpdated;
            default:
                throw new IllegalArgumentException("<<< === Wrong Uri: ==== >>>" + uri);
        }
    }

    /**
     * SQLiteOpenHelper subclass that opens DB_NAME at the schema version above and builds the user
     * table the first time the file is created.
     */
    public static class DataBaseHelper extends SQLiteOpenHelper {
        public DataBaseHelper(Context context) {
            super(context, DB_NAME, null, version);
            Log.e("DataBaseHelper", "<< start to load  DataBaseHelper()===>>>");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.e("<< = onCreate() = >", "<<< == DataBaseHelper onCreate === >>>");
            // Errors from table creation are logged here rather than passed back to the code that
            // opened the database.
            try {
                createUserTable(db);
            } catch (Exception e) {
                Log.e(TAG, "<<< == Exception throws while create tables! === >>>" + e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            Log.e(TAG, "Database Version UPDATE from " + oldVersion + " to " + newVersion);
            // The upgrade keeps no data: for any pair of versions, the table is dropped and then
            // recreated through onCreate.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
            onCreate(db);
        }

        private void createUserTable(SQLiteDatabase db) {
            // Every column is TEXT except _ID and the last entry, which is declared INTEGER.
            // Because _ID is INTEGER PRIMARY KEY, SQLite uses it as the rowid and assigns a value
            // when an insert omits it. Column names must stay in step with the userinfo keys for
            // queries and with the contract names that clients use as ContentValues keys.
            db.execSQL("CREATE TABLE " + TABLE_USER + " ("
                    + WzPayConstract.UserTable._ID + " INTEGER PRIMARY KEY,"
                    + WzPayConstract.UserTable.USERID + " TEXT,"
                    + WzPayConstract.UserTable.AREAID + " TEXT,"
                    + WzPayConstract.UserTable.MOBLETEL + " TEXT,"
                    + WzPayConstract.UserTable.ADDRESS + " TEXT,"
                    + WzPayConstract.UserTable.TEL + " TEXT,"
                    + WzPayConstract.UserTable.NAME + " TEXT,"
                    + WzPayConstract.UserTable.ACCOUNTTYPE + " TEXT,"
                    + WzPayConstract.UserTable.ACTIP + " TEXT,"
                    + WzPayConstract.UserTable.ACTIVECODESERIALNUM + " TEXT,"
                    + WzPayConstract.UserTable.ACTTIME + " TEXT,"
                    + WzPayConstract.UserTable.ADDRESS_ID + " TEXT,"
                    + WzPayConstract.UserTable.BUBBLEID + " TEXT,"
                    + WzPayConstract.UserTable.BALANCE + " TEXT,"
                    + WzPayConstract.UserTable.CARDCODE + " TEXT,"
                    + WzPayConstract.UserTable.CITY + " TEXT,"
                    + WzPayConstract.UserTable.COUNTRY + " TEXT,"
                    + WzPayConstract.UserTable.CREATETIME + " TEXT,"
                    + WzPayConstract.UserTable.HARDWAREID + " TEXT,"
                    + WzPayConstract.UserTable.ID + " TEXT,"
                    + WzPayConstract.UserTable.IDCARD + " TEXT,"
                    + WzPayConstract.UserTable.LNBANKCARD + " TEXT,"
                    + WzPayConstract.UserTable.LOCKSTATE + " TEXT,"
                    + WzPayConstract.UserTable.PASSWORD + " TEXT,"
                    + WzPayConstract.UserTable.PAYWORD + " TEXT,"
                    + WzPayConstract.UserTable.PROVINCE + " TEXT,"
                    + WzPayConstract.UserTable.REMARK + " TEXT,"
                    + WzPayConstract.UserTable.STATUS + " TEXT,"
                    + WzPayConstract.UserTable.TOWN + " TEXT,"
                    + WzPayConstract.UserTable.USERTYPE + " TEXT,"

                    + WzPayConstract.UserTable.VILLAGE + " TEXT,"

                    + WzPayConstract.UserTable.EXPAND1 + " TEXT,"

                    + WzPayConstract.UserTable.SUBPHONE + " TEXT,"
                    + WzPayConstract.UserTable.SUNNICKNAME + " TEXT,"
                    + WzPayConstract.UserTable.SUBUSERRELATIONKEY + " TEXT,"
                    + WzPayConstract.UserTable.SUBUSERRELATIONNAME + " TEXT,"

                    + WzPayConstract.UserTable.DEFAULT_SORT_ORDER + " INTEGER);");
        }
    }

    /**
     * Names shared by the provider and its clients: the collection Uri, the column names used as
     * ContentValues keys and in selections, and the MIME types returned by getType. _ID is
     * inherited from BaseColumns.
     */
    public interface WzPayConstract {
        public interface UserTable extends BaseColumns {
            /**
             * Matches the USER pattern. Appending a numeric row id gives a Uri that matches
             * USER_ID.
             */
            public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/user");
            String AREAID = "areaid";
            String MOBLETEL = "mobletel";
            String ADDRESS = "address";
            String TEL = "tel";
            String NAME = "name";
            String ACCOUNTTYPE = "accounttype";
            String ACTIP = "actip";
            String ACTIVECODESERIALNUM = "activeCodeSerialNum";
            String ACTTIME = "acttime";
            String ADDRESS_ID = "address_id";
            String BUBBLEID = "bubbleid";
            String BALANCE = "balance";
            String CARDCODE = "cardcode";
            String CITY = "city";
            String COUNTRY = "country";
            String CREATETIME = "createtime";
            String HARDWAREID = "hardwareid";
            String ID = "id";
            String IDCARD = "idCard";
            String LNBANKCARD = "LNBankCard";
            String LOCKSTATE = "lockstate";
            String PASSWORD = "password";
            String PAYWORD = "payWord";
            String PROVINCE = "province";
            String REMARK = "remark";
            String STATUS = "status";
            String TOWN = "town";
            String USERTYPE = "usertype";
            String USERID = "userid";
            String VILLAGE = "village";
            String EXPAND1 = "EXPAND_FIELD1";

            String SUBPHONE = "subphone";
            String SUNNICKNAME = "subnickname";
            String SUBUSERRELATIONKEY = "subuserrelationkey";
            String SUBUSERRELATIONNAME = "subuserrelationname";

            /**
             * These match getType's two cases: the directory type for the collection Uri and the
             * item type for a single row.
             */
            public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + "vnd.main.wzpaymobile.user";
            public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + "vnd.main.wzpaymobile.user";

            public static final String DEFAULT_SORT_ORDER = "created DESC";

        }
    }


    /**
     * Set once in onCreate, and every operation reads it through getDBHelper.
     */
    private DataBaseHelper mDBHelper = null;

    /**
     * Returns null if called before the provider's onCreate has run.
     */
    public DataBaseHelper getDBHelper() {
        return mDBHelper;
    }

    String[] columns = new String[]{
            WzPayConstract.UserTable.USERID,
            WzPayConstract.UserTable.AREAID,
            WzPayConstract.UserTable.MOBLETEL,
            WzPayConstract.UserTable.ADDRESS,
            WzPayConstract.UserTable.TEL,
            WzPayConstract.UserTable.NAME,
            WzPayConstract.UserTable.ACCOUNTTYPE,
            WzPayConstract.UserTable.ACTIP,
            WzPayConstract.UserTable.ACTIVECODESERIALNUM,
            WzPayConstract.UserTable.ACTTIME,
            WzPayConstract.UserTable.ADDRESS_ID,
            WzPayConstract.UserTable.BUBBLEID,
            WzPayConstract.UserTable.BALANCE,
            WzPayConstract.UserTable.CARDCODE,
            WzPayConstract.UserTable.CITY,
            WzPayConstract.UserTable.COUNTRY,
            WzPayConstract.UserTable.CREATETIME,
            WzPayConstract.UserTable.HARDWAREID,
            WzPayConstract.UserTable.ID,
            WzPayConstract.UserTable.IDCARD,
            WzPayConstract.UserTable.LNBANKCARD,
            WzPayConstract.UserTable.LOCKSTATE,
            WzPayConstract.UserTable.PASSWORD,
            WzPayConstract.UserTable.PAYWORD,
            WzPayConstract.UserTable.PROVINCE,
            WzPayConstract.UserTable.REMARK,
            WzPayConstract.UserTable.STATUS,
            WzPayConstract.UserTable.TOWN,
            WzPayConstract.UserTable.USERTYPE,
            WzPayConstract.UserTable.VILLAGE
    };
}
