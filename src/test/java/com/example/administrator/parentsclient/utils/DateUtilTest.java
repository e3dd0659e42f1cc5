package com.example.administrator.parentsclient.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /** Noon reads as noon, and a time of day prints on the 24-hour clock. */
    @Test
    public void timesOfDayReadAndPrintOnTwentyFourHourClock() {
        assertEquals(DateUtil.strToDate1("2020-05-06 12:30"), DateUtil.stringToDate("2020-05-06 12:30:00"));
        assertEquals("15\"04\"00", DateUtil.longToHHMMSS(DateUtil.strToDate1("2020-05-06 15:04")));
    }

    /** A month back ends, like the other ranges, with this month. */
    @Test
    public void oneMonthRangeEndsThisMonth() {
        assertEquals(DateUtil.getDateFromStr("三个月")[1], DateUtil.getDateFromStr("一个月")[1]);
    }
}
