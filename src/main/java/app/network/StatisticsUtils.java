/*
 * Sets up and feeds the statistics reporter: initStatistics builds header, app and placeholder
 * device info and hands them with a report URL and a backup URL to StatisticsManager. Events are
 * logged with a transaction id built from sessionTime, so updateSessionTime should run before
 * reporting, and flushStatistics asks for an immediate upload.
 */
package app.network;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.crash.StatisticsManager;
import app.crash.header.AppInfo;
import app.crash.header.DeviceInfo;
import app.crash.header.HeaderManager;
import app.log.Logger;

import java.util.Map;

public final class StatisticsUtils
{
	public static String sessionTime;

	public static void updateSessionTime()
	{
		// Milliseconds since the epoch as text, used as the prefix of each transaction id.
		sessionTime = System.currentTimeMillis() + "";
	}

	public static void initStatistics(Activity activity, String appid, String asignid, String appName, String appVersion, String sdkVersion, int currency)
	{
		HeaderManager headerManager = new HeaderManager(appid, asignid, appName, appVersion, sdkVersion, currency);

		PackageManager myPackageManager = activity.getPackageManager();
		String myPackageName = activity.getPackageName();
		// Stays null, and is passed to StatisticsManager as null, when the package lookup fails.
		AppInfo appInfo = null;
		try
		{
			ApplicationInfo myApplicationInfo = myPackageManager.getApplicationInfo(myPackageName, 0);
			PackageInfo packageInfo = myPackageManager.getPackageInfo(myPackageName, 0);
			String myName = myApplicationInfo.name;
			String myPackageNameText = myApplicationInfo.packageName;
			String myVersion = packageInfo.versionCode + "";
			String myAppDate = "";

			// firstInstallTime exists from API 9, so on older devices the install time stays
			// empty.
			if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO)
			{
				myAppDate = packageInfo.firstInstallTime + "";
			}
			String extraInfo = "";
			appInfo = new AppInfo(myName, myPackageNameText, myVersion, myAppDate, extraInfo);

		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
			Logger.warn("PayLog", "statistics package name not found");
		}

		// Every device field is the placeholder N/A.
		DeviceInfo deviceInfo = new DeviceInfo("N/A", "N/A", "N/A", "N/A", "N/A", "N/A");

		String reportUrl = "https://data.paysdk.example/useractive";
		String backupReportUrl = "https://backup-data.paysdk.example/useractive";
		StatisticsManager.init(activity, null, headerManager, appInfo, deviceInfo, reportUrl, backupReportUrl, false);
	}

	public static void reportEvent(String tag)
	{
		reportEventWithParams(tag, null);
	}

	public static void reportEventWithParams(String tag, Map params)
	{
		// Example: sessionTime 12345 gives 12345_0_27_1; before updateSessionTime the prefix is
		// the text null, and after resetSessionTime it is empty.
		String transactionId = sessionTime + "_0_27_1";
		StatisticsManager.logEvent(tag, transactionId, params);
	}

	public static void resetSessionTime()
	{
		sessionTime = "";
	}

	public static void flushStatistics()
	{
		StatisticsManager.scheduleUploadNow();
	}
}
