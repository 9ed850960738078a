/*
 * Static helpers that write, read and delete reminder events in the Android system calendar
 * through CalendarContract and a ContentResolver. Every public method first checks both calendar
 * permissions. Events go into the app's own local calendar, which obtainCalendarAccountID finds by
 * package name or creates. addCalendarEvent inserts the event and then a reminder, and deletes the
 * event again if the reminder fails. Results use 0, -1 and -2, or null for the list query;
 * provider exceptions are caught, not rethrown.
 */
package com.renveno.game.calendarprovider.calendar;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 通过系统日历 (CalendarContract) 写入、查询、删除提醒事件。
 * 事件都放在本应用自己的本地日历账户里 (账户名为包名, 不存在时自动创建)。
 * 返回值: 0 成功, -1 写入/查询失败, -2 没有日历读写权限。
 */
public class CalendarProviderManager {

    /**
     * The long-returning methods reuse -1 and -2, so callers tell a calendar id from an error by
     * checking for a negative value.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAILED = -1;
    private static final int RESULT_NO_PERMISSION = -2;

    private CalendarProviderManager() {
    }

    /**
     * 是否同时有日历的读与写权限
     */
    private static boolean hasCalendarPermission(Context context) {
        // Both grants are required; a null context short-circuits to false, so callers that check
        // this first never call a method on a null context.
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 本应用日历账户的id: 已有则返回, 没有则创建; -2 没有权限, -1 创建失败。
     */
    public static long obtainCalendarAccountID(Context context) {
        // Checking here first reports a missing grant as -2, instead of letting a provider
        // exception surface as -1.
        if (!hasCalendarPermission(context)) {
            return RESULT_NO_PERMISSION;
        }
        long calId = findCalendarAccount(context);
        // An id of 0 or more counts as found; -1 from the lookup, whether from no row or an error,
        // falls through to creation.
        if (calId >= 0) {
            return calId;
        }
        return createCalendarAccount(context);
    }

    /**
     * Matches both account name and local account type, and returns the first matching _ID, or -1
     * when there is no row or the query throws.
     */
    private static long findCalendarAccount(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                    new String[]{accountName(context), CalendarContract.ACCOUNT_TYPE_LOCAL}, null);
            // A null cursor is treated like an empty one; if several calendars match, only the
            // first row's id is used.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            return RESULT_FAILED;
        } finally {
            // Closing in finally releases the cursor after the return inside try as well as after
            // an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return RESULT_FAILED;
    }

    /**
     * Builds a visible local calendar named after the package, with owner-level access and the
     * device's current time zone; returns the new id, or -1.
     */
    private static long createCalendarAccount(Context context) {
        String accountName = accountName(context);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName(context));
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // 本地账户只能以同步适配器的身份创建
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = context.getContentResolver().insert(uri, values);
            // parseId reads the trailing segment of the returned content URI as the new calendar
            // id; a null URI means nothing was inserted.
            return result == null ? RESULT_FAILED : ContentUris.parseId(result);
        } catch (Exception e) {
            return RESULT_FAILED;
        }
    }

    /**
     * 写入一个事件, 并在开始前 advanceTime 分钟提醒; 成功后 event 的 id 与 calId 被填上。
     * 返回 0 成功, -1 失败, -2 没有权限。
     */
    public static int addCalendarEvent(Context context, CalendarEvent event) {
        // Checked here as well as in obtainCalendarAccountID, so -2 is returned before the event
        // argument is examined.
        if (!hasCalendarPermission(context)) {
            return RESULT_NO_PERMISSION;
        }
        if (event == null) {
            return RESULT_FAILED;
        }
        long calId = obtainCalendarAccountID(context);
        if (calId < 0) {
            // Maps the account lookup's negative results to this method's codes: -2 stays -2, and
            // any other negative value becomes -1.
            return calId == RESULT_NO_PERMISSION ? RESULT_NO_PERMISSION : RESULT_FAILED;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put(CalendarContract.Events.TITLE, event.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
        values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
        values.put(CalendarContract.Events.DTSTART, event.getStart());
        // CalendarContract requires a time zone on each inserted event; the device default is
        // used, and start and end stay in milliseconds.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // A one-off event stores DTEND; a repeating one stores RRULE plus DURATION instead,
        // because the provider expects DURATION for recurring events. An empty rule counts as
        // none.
        if (TextUtils.isEmpty(event.getRRule())) {
            values.put(CalendarContract.Events.DTEND, event.getEnd());
        } else {
            // 重复事件用时长代替结束时间
            values.put(CalendarContract.Events.RRULE, event.getRRule());
            // Duration is written as P<seconds>S from the millisecond span: start 0 and end
            // 5,400,000 give 5400, so "P5400S". An end before the start is clamped to "P0S".
            values.put(CalendarContract.Events.DURATION, "P" + Math.max(0, (event.getEnd() - event.getStart()) / 1000) + "S");
        }
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        long eventId;
        try {
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri == null) {
                return RESULT_FAILED;
            }
            eventId = ContentUris.parseId(eventUri);
        } catch (Exception e) {
            return RESULT_FAILED;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // A negative lead time is clamped to 0, which alerts at the event start; 15 stays 15
        // minutes before.
        reminder.put(CalendarContract.Reminders.MINUTES, Math.max(0, event.getAdvanceTime()));
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        try {
            // A null result from the reminder insert counts as failure, just like an exception.
            if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                // 没有提醒的事件没有意义, 撤回
                resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
                return RESULT_FAILED;
            }
        } catch (Exception e) {
            // The rollback delete has its own try, so a second failure is swallowed and the method
            // still returns -1 instead of throwing.
            try {
                resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
            } catch (Exception ignored) {
            }
            return RESULT_FAILED;
        }
        // The ids are set only after both rows exist, so after any failure the event keeps its
        // previous ids, -1 for a new event.
        event.setId(eventId);
        event.setCalId(calId);
        return RESULT_OK;
    }

    /**
     * 查询某个日历账户下的全部事件; 没有权限、账户id无效或查询失败时返回null。
     */
    public static List<CalendarEvent> queryAccountEvent(Context context, long calId) {
        // Returns null, not an empty list, when permission is missing or the id is negative, so
        // callers can tell an error from a calendar with no events.
        if (!hasCalendarPermission(context) || calId < 0) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{
                            CalendarContract.Events._ID,
                            CalendarContract.Events.CALENDAR_ID,
                            CalendarContract.Events.TITLE,
                            CalendarContract.Events.DESCRIPTION,
                            CalendarContract.Events.EVENT_LOCATION,
                            CalendarContract.Events.DTSTART,
                            CalendarContract.Events.DTEND,
                            CalendarContract.Events.RRULE},
                    CalendarContract.Events.CALENDAR_ID + "=?", new String[]{String.valueOf(calId)}, null);
            if (cursor == null) {
                return null;
            }
            List<CalendarEvent> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 _ID, 1 CALENDAR_ID, 2 TITLE, 3
                // DESCRIPTION, 4 EVENT_LOCATION, 5 DTSTART, 6 DTEND, 7 RRULE. advanceTime starts
                // at 0 and is filled in on the next lines.
                CalendarEvent event = new CalendarEvent(cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getLong(5), cursor.getLong(6), 0, cursor.getString(7));
                event.setId(cursor.getLong(0));
                event.setCalId(cursor.getLong(1));
                // Runs one extra reminder query per event while the events cursor is still open.
                event.setAdvanceTime(queryAdvanceTime(context, event.getId()));
                events.add(event);
            }
            return events;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the minutes of the first reminder row found for the event, or 0 when there is none
     * or the query fails, so 0 cannot be told apart from a reminder at the start time.
     */
    private static int queryAdvanceTime(Context context, long eventId) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                    new String[]{CalendarContract.Reminders.MINUTES},
                    CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(eventId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * 删除一个事件 (其提醒随之删除); 返回删除的条数, -1 失败, -2 没有权限。
     */
    public static int deleteCalendarEvent(Context context, long eventId) {
        if (!hasCalendarPermission(context)) {
            return RESULT_NO_PERMISSION;
        }
        try {
            // A return of 0 means no event had that id, which differs from the -1 error code.
            return context.getContentResolver().delete(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
        } catch (Exception e) {
            return RESULT_FAILED;
        }
    }

    /**
     * The package name serves as account name, calendar name and owner, which is how
     * findCalendarAccount recognises the app's calendar.
     */
    private static String accountName(Context context) {
        return context.getPackageName();
    }

    private static String displayName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // loadLabel gives the app's user-visible name for the calendar display name; an empty
        // label falls back to the package name.
        return TextUtils.isEmpty(label) ? context.getPackageName() : label.toString();
    }
}
