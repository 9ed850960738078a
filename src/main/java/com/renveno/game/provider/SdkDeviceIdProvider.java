package com.renveno.game.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * content://com.renveno.game.sdkdeviceid/user: the user table of DbHelper, where the app writes its
 * channel for the game SDKs to read.
 */
public class SdkDeviceIdProvider extends ContentProvider {

    public static final String AUTHORITY = "com.renveno.game.sdkdeviceid";

    private static final String TABLE_USER = "user";

    private static final int USER = 1;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only the bare table path is registered, so a row URI such as .../user/5, the form insert
        // returns, gets NO_MATCH and is rejected by check.
        MATCHER.addURI(AUTHORITY, TABLE_USER, USER);
    }

    private DbHelper dbHelper;

    @Override
    public boolean onCreate() {
        // onCreate only builds the helper; the database opens on the first getReadableDatabase or
        // getWritableDatabase call.
        dbHelper = new DbHelper(getContext());
        return true;
    }

    private static void check(Uri uri) {
        if (MATCHER.match(uri) != USER) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        check(uri);
        return dbHelper.getReadableDatabase().query(TABLE_USER, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        check(uri);
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + TABLE_USER;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        long id = dbHelper.getWritableDatabase().insert(TABLE_USER, null, values);
        // SQLiteDatabase.insert returns -1 on failure, so a negative id gives null; otherwise the
        // new row id is appended, e.g. id 7 gives .../user/7.
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        // Returns the number of rows removed; a null selection deletes every row.
        return dbHelper.getWritableDatabase().delete(TABLE_USER, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        return dbHelper.getWritableDatabase().update(TABLE_USER, values, selection, selectionArgs);
    }
}
