/*
 * Converts between date strings, epoch milliseconds and Date objects with SimpleDateFormat. It
 * also compares two date strings by parsing both to milliseconds, turns a count of seconds into an
 * hour, minute and second string, and builds start and end strings for a named time range. Every
 * method is static and builds its own formatter on each call, so calls share no state. Parsing and
 * formatting use the device's default locale and time zone. The two range methods read the current
 * time from Calendar, so their output depends on the day they run.
 */
package com.example.administrator.parentsclient.utils;

import android.util.Log;

import com.example.administrator.parentsclient.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 *日期转换相关工具 <br>
 *负责功能：日期转换 
 * 
 */
public class DateUtil {

	/**
	 * 比较时间
	 * 
	 * @param oneTiem
	 * @param twoTime
	 * @return
	 */
	public static boolean compareTime(String oneTiem, String twoTime) {
		// Both strings must match yyyy-MM-dd HH:mm; the result is true when the first is at or
		// before the second, so equal times give true.
		long sl1 = strToDate1(oneTiem);
		long sl2 = strToDate1(twoTime);
		boolean b = false;
		if (sl1<=sl2) {
			b=true;
		}
		return b;
	}
	
	//比较年月
	public static boolean compareTimeYM(String oneTiem, String twoTime) {
		// Compares at month precision through strToDate2, so two strings in the same month give
		// true.
		long sl1 = strToDate2(oneTiem);
		long sl2 = strToDate2(twoTime);
		boolean b = false;
		if (sl1<=sl2) {
			b=true;
		}
		return b;
	}
		//比较年月日
		public static boolean compareTimeYyyyMmDd(String oneTiem, String twoTime) {
			// The same day in yyyy/MM/dd form gives true, unlike compareYyyyMmDd below.
			long sl1 = strToDate3(oneTiem);
			long sl2 = strToDate3(twoTime);
			boolean b = false;
			if (sl1<=sl2) {
				b=true;
			}
			return b;
		}
		//比较年月日
		public static boolean compareYyyyMmDd(String oneTiem, String twoTime) {
			long sl1 = strToDate3(oneTiem);
			long sl2 = strToDate3(twoTime);
			boolean b = false;
			// Strict comparison: two equal days give false.
			if (sl1 < sl2) {
				b=true;
			}
			return b;
		}
	
	/**
	 * String類型時間轉longg類型(yyyy-MM-dd HH:mm)
	 * 
	 * @param strDate
	 * @return
	 */
	public static long strToDate1(String strDate) {  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());  
        ParsePosition pos = new ParsePosition(0);  
        // Parsing starts at index 0 and ignores any trailing text; if the start of the string does
        // not match the pattern, parse returns null and getTime throws, so callers must pass a
        // well-formed string.
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate.getTime();
    } 
	
	 
	 /**
	 * String類型時間轉longg類型(yyyy/MM/dd)
	 * 
	 * @param strDate
	 * @return
	 */
	public static long strToDate3(String strDate) {  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());  
        ParsePosition pos = new ParsePosition(0);  
        // Slashes, not dashes, are expected here; the result is local midnight of that day in
        // milliseconds.
        Date strtodate = formatter.parse(strDate, pos);  
        return strtodate.getTime();  
    }  
	
	/**
	 * String類型時間轉longg類型(yyyy-MM-dd HH:mm:ss)
	 * 
	 * @param strDate
	 * @return
	 */
	public static long stringToDate(String strDate) {  
        // HH is the 0-23 hour field, as in strToDate1.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());  
        ParsePosition pos = new ParsePosition(0);  
        // Seconds are required: a string with only hours and minutes does not match this pattern.
        Date strtodate = formatter.parse(strDate, pos);  
        return strtodate.getTime();  
    }  
	
	
	 /**
	  * String類型時間轉longg類型(yyyy-MM)
	  * 
	  * @param strDate
	  * @return
	  */
	 public static long strToDate2(String strDate) {  
	     SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());  
	     ParsePosition pos = new ParsePosition(0);  
	     // The result is local midnight on day 1 of the month, which is what makes month-level
	     // comparison work.
	     Date strtodate = formatter.parse(strDate, pos);  
	     return strtodate.getTime();  
	 } 
	 
	
	/**
	 * 時間轉換(yyyy/MM/dd HH:mm)
	 * 
	 * @param date
	 * @return
	 */
	public static String dataToStr1(long date) {
		// The pattern has two spaces between the date and the time, and both appear in the output.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd  HH:mm",
                Locale.getDefault());
		return formatter.format(new Date(date));
	}
	
	/**
	 * 時間轉換(yy/MM/dd)
	 * 
	 * @param date
	 * @return
	 */
	public static String dateToStr(long date) {
		// Only the last two digits of the year are written.
		SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd",
                Locale.getDefault());
		return formatter.format(new Date(date));
	}

	/**
	 * 
	 * @param longDate
	 *            毫秒
	 * @return yyyy-MM-dd
	 */
	public static String longToStr(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		return formatter.format((date));
	}
	
	public static String longToYYMMDDHHMMSS(long longDate) {
		// Output has a four-digit year, a slash-separated date and a 24-hour time with seconds.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		return formatter.format((date));
	}
	
	
	public static String longToYYMMDD(long longDate) {
		// Gives the same output as longToYyyyMMdd below.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd",
                Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		return formatter.format((date));
	}
	
	
	public static String longToHHMMSS(long longDate) {
		// Double quotes are not pattern letters, so they are copied as literal separators between
		// hours, minutes and seconds.
		SimpleDateFormat formatter = new SimpleDateFormat("HH\"mm\"ss",
                Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		return formatter.format((date));
	}
	

	/**
	 * 
	 * @param longDate
	 *            毫秒
	 * @return 時分(yyMMddHHmm)
	 */
	public static String longToYyMMddHHmmStr(long longDate) {
		// Ten digits with no separators, two each for year, month, day, hour and minute.
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm",
                Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		return formatter.format((date));
	}


	/**
	 *
	 * @param longDate
	 *            毫秒
	 * @return 時分(yyyyMMddHHmm)
	 */
	public static String longToYyyyMMddHHmmStr(long longDate) {
		// Twelve digits with no separators; for four-digit years these strings sort in time order
		// as plain text.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm",
				Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		return formatter.format((date));
	}

	public static String longToYyyyMMdd(long longDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd",
				Locale.getDefault());
		Date date = new Date();
		date.setTime(longDate);
		return formatter.format((date));
	}

	
	/**
	 * 
	 * Date 轉 .yyyy-MM-dd格式
	 * @param date
	 * @return String
	 */
	public static String dateToStr(Date date){
		// The pattern ends with a space, so the returned string ends with one too.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ",
                Locale.getDefault());
		return formatter.format(date);
	}
	
	
	
    //當前日期前六個月時間
	public static String get6MonthBefore(String nowDate) {  
	     Calendar c = Calendar.getInstance();  
	     // No locale is passed, so the default locale applies.
	     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");  
	     Date date = null;  
	     try {  
	          // The input must be in yyyy-MM form; a parse failure is caught here and leaves date
	          // null.
	          date = sdf.parse(nowDate);  
	     } catch (Exception e) {  
	     }  
	     c.setTime(date);  
	     // Calendar.add rolls the year back when needed: month 03 minus six gives month 09 of the
	     // year before.
	     c.add(Calendar.MONTH, -6);  
	     return sdf.format(c.getTime());  
	}
	
	/**
	 * 秒->时
	 * @param sStr
	 * @return
	 */
	public static String ssToHour( String sStr){
		long ss =0;
		// Any fractional part is dropped by cutting at the first dot, so 12.7 becomes 12; what
		// remains must be a valid long, or parseLong throws.
		if (sStr.contains(".")) {
			ss = Long.parseLong(sStr.substring(0, sStr.indexOf(".")));
		} else {
			ss = Long.parseLong(sStr);
		}

		// Empty leading fields are written as 00, but minutes and seconds are not zero-padded: 75
		// gives 00, 1 and 15 joined by the separator string.
		if (ss < 60) {
			return "00" + UiUtil.getString(R.string.fenhao) + "00" + UiUtil.getString(R.string.fenhao) + ss;
		} else if (ss >= 60 && ss < 3600) {
			return  "00" + UiUtil.getString(R.string.fenhao) + ss / 60
					+ UiUtil.getString(R.string.fenhao) + ss % 60;
		} else {
			// Hours are not capped at 24: 3725 gives 1, 2 and 5, and 90000 gives 25, 0 and 0.
			return ss / 3600 + UiUtil.getString(R.string.fenhao)
					+ (ss % 3600) / 60 + UiUtil.getString(R.string.fenhao)
					+ ss % 60;
		}
	}

	/**
	 * 根据开始字符串得到开始和结束日期
	 * @param sStr	开始字符串
	 * @return
	 */
	public static String[] getDateFromStr(String sStr){
		// Both entries stay empty when the label matches no case.
		String[] startAndEnd = {"",""};
		Calendar calendar = Calendar.getInstance();

		// Spaces are removed before matching, so a label written with spaces still selects its
		// case.
		switch (sStr.replace(" ","")) {
			case "一个月":
				// MONTH counts from 0, so the 0-based index is last month; in January (0) that is
				// last year's 12. The end month adds 1, as in the other cases.
				if (calendar.get(Calendar.MONTH) <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+(calendar.get(Calendar.MONTH)+12);
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH);
				}
				startAndEnd[1] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1);
				break;
			// The start month is the month index minus two, read as a 1-based number, so with
			// index 5 (June) the range runs from month 3 to month 6. When that number is zero or
			// less, 12 is added and the year drops by one.
			case "三个月":
				if (calendar.get(Calendar.MONTH)-2 <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+(calendar.get(Calendar.MONTH)-2+12);
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)-2);
				}
				// The end is always the current year and the 1-based current month; neither part
				// is zero-padded here.
				startAndEnd[1] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1);
				break;
			// The same scheme with an offset of five: index 7 gives a start at month 2 and an end
			// at month 8.
			case "半年":
				if (calendar.get(Calendar.MONTH)-5 <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+(calendar.get(Calendar.MONTH)-5+12);
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)-5);
				}
				startAndEnd[1] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1);
				break;
			case "一年":
				// The condition holds for every month index from 0 to 11, so the start is always
				// the same month number one year earlier: index 4 gives month 5 of last year
				// through month 5 of this year.
				if (calendar.get(Calendar.MONTH)-11 <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+(calendar.get(Calendar.MONTH)-11+12);
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)-11);
				}
				startAndEnd[1] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1);
				break;
			case "一年以上":
				// A fixed early start makes the range open-ended back to 1970.
				startAndEnd[0] = "1970-01";
				startAndEnd[1] = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1);
				break;
			default:
				break;
		}
		// Logged at error level under the tag getDate on every call.
		Log.e("getDate","startTime:"+startAndEnd[0]+"  endTime:"+startAndEnd[1]);
		return startAndEnd;
	}

	/**
	 * 根据开始字符串得到开始和结束日期
	 * @param sStr	开始字符串
	 * @return
	 */
	public static String[] getDayDateFromStr(String sStr){
		String[] startAndEnd = {"",""};
		Calendar calendar = Calendar.getInstance();
		// Unlike getDateFromStr, months here are padded to two digits, and the end always gets
		// today's full date.
		switch (sStr.replace(" ","")) {
			case "一周":
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
				long timeInMillis = System.currentTimeMillis();
				// Seven days in milliseconds is 604,800,000, which fits in an int, so the int
				// product does not overflow before it is widened.
				long sevenDay = 24*3600*1000*7;
				// The only case that sets a full yyyy-MM-dd start inside the switch.
				startAndEnd[0] = df.format(new Date(timeInMillis - sevenDay));
				break;
			case "一个月":
				// Uses the same month arithmetic as getDateFromStr, with %02d padding so that a
				// day can be appended after the split below.
				if (calendar.get(Calendar.MONTH) <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)+12));
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)));
				}
				break;
			case "三个月":
				if (calendar.get(Calendar.MONTH)-2 <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)-2+12));
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)-2));
				}
				break;
			case "半年":
				if (calendar.get(Calendar.MONTH)-5 <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)-5+12));
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)-5));
				}
				break;
			case "一年":
				if (calendar.get(Calendar.MONTH)-11 <= 0) {
					startAndEnd[0]=(calendar.get(Calendar.YEAR)-1)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)-11+12));
				}
				else {
					startAndEnd[0] = calendar.get(Calendar.YEAR)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)-11));
				}
				break;
			case "一年以上":
				startAndEnd[0] = "1970-01";
				break;
			default:
				break;
		}
		// This compares sStr before spaces are stripped, so only the exact string 一周 skips the day
		// suffix. An unknown label leaves the start as just "-" plus the day of month. The day is
		// today's, or the start month's last day when that month is shorter (on March 31 a month
		// back starts on February's last day, not February 31).
		if(!"一周".equals(sStr)){
			String[] ym = startAndEnd[0].split("-");
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			if (ym.length == 2) {
				// GregorianCalendar takes a 0-based month, hence the minus one; getActualMaximum
				// gives 28 or 29 for February depending on the year.
				day = Math.min(day, new GregorianCalendar(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
			}
			startAndEnd[0] = startAndEnd[0]+"-"+String.format("%02d", day);
		}
		// The end is today, with a two-digit month and day.
		startAndEnd[1] = calendar.get(Calendar.YEAR)+"-"+String.format("%02d", (calendar.get(Calendar.MONTH)+1))+"-"+String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
		// Logged at error level under the tag getDate11 on every call.
		Log.e("getDate11","startTime:"+startAndEnd[0]+"  endTime:"+startAndEnd[1]);
		return startAndEnd;
	}


}
