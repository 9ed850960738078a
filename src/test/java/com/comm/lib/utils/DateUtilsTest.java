/*
 * Checks the DateUtils conversions under a fixed UTC default zone, so results don't depend on the
 * machine; the zone is swapped before each test and put back after it.
 */
package com.comm.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

/** The date conversions the list screens show their times with. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private TimeZone saved;

    @Before
    public void utc() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void conversions() {
        // Zero and null both give an empty string rather than an epoch date.
        assertEquals("", DateUtils.convertTime(0L, "yyyy-MM-dd"));
        assertEquals("2021-03-04 05:06", DateUtils.convertTime(1614834360000L, "yyyy-MM-dd HH:mm"));
        assertEquals("", DateUtils.convertTime(null, "yyyy-MM-dd"));
        // Seconds since the epoch, shown in UTC+8.
        assertEquals("1970-01-01 08:00:00", DateUtils.stampToDate(0));
        // 3725 seconds is 3600 + 120 + 5, so 1 hour, 2 minutes and 5 seconds; 36000 is exactly 10
        // hours.
        assertEquals("01:02:05", DateUtils.getHourAndMinSeconds(3725L));
        assertEquals("10:00:00", DateUtils.getHourAndMinSeconds(36000L));
    }

    @Test
    public void closenessAndAge() {
        // A gap of 99000 counts as close and one of 199000 doesn't; a null first value counts as
        // close.
        assertTrue(DateUtils.isCloseEnough(1_000L, 100_000L));
        assertFalse(DateUtils.isCloseEnough(1_000L, 200_000L));
        assertTrue(DateUtils.isCloseEnough(null, 5L));

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        assertEquals("20", DateUtils.BirthdayToAge((year - 20) + "-01-01"));
        // A birth year in the future gives 0, not a negative age.
        assertEquals("0", DateUtils.BirthdayToAge((year + 1) + "-01-01"));
    }
}
