// Stand-in for the device's calendar (the system provider behind CalendarContract, authority
// "com.android.calendar"), which Robolectric does not have. A test registers it with
// Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY); the app's
// CalendarProviderManager then writes its reminders into it as it would on a device.
package stubserver;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The tables calendars, events and reminders (CalendarContract's columns) in an in-memory SQLite
 * database: insert, query with a selection, and delete of one row by its uri (an event takes its
 * reminders with it).
 */
public class CalendarStandIn extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name, account_name, account_type,"
                + " calendar_displayName, visible, calendar_color, calendar_access_level, sync_events, calendar_timezone,"
                + " ownerAccount, canOrganizerRespond)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title, description,"
                + " eventLocation, dtstart INTEGER, dtend INTEGER, eventTimezone, rrule, duration, hasAlarm)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER, method INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        String t = uri.getPathSegments().get(0);
        if (!t.equals("calendars") && !t.equals("events") && !t.equals("reminders")) {
            throw new IllegalArgumentException("no table for " + uri);
        }
        return t;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (uri.getPathSegments().size() > 1) {
            String id = uri.getLastPathSegment();
            if (table.equals("events")) {
                db.delete("reminders", "event_id=?", new String[]{id});
            }
            return db.delete(table, "_id=?", new String[]{id});
        }
        return db.delete(table, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
