/*
 * Builds StorageSpace readings for the data directory, external storage and the app directory,
 * each measured afresh on every call.
 */
package app.netinfo;

import android.os.Environment;

/**
 * <p>
 * 存储工具类，获取当前手机的存储信息
 * <p>
 */

public class StorageUtils {

	/**
	 * 判断外置存储器(SD)是否可用
	 */
	public static boolean isExternalStorageMounted() {

		String mediaState = Environment.getExternalStorageState();

		// A read-only mount still counts as mounted, since sizes can be read either way.
		return Environment.MEDIA_MOUNTED.equals(mediaState) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(mediaState);
	}

	/**
	 * 获取当前的数据储存信息，路径为{@link Environment#getDataDirectory()}
	 */
	public static StorageSpace getDataStorage() {

		return StorageSpace.fromFile(Environment.getDataDirectory());
	}

	/**
	 * 获取外置存储器(SD)的存储信息，路径为{@link Environment#getExternalStorageDirectory()}
	 * <P>
	 * 注：需要{@link #isExternalStorageMounted()}为值为<code>true</code>时才能读取
	 */
	public static StorageSpace getExternalStorage() {

		// Returns null instead of a reading when external storage is absent, so callers must check
		// for null.
		if (!isExternalStorageMounted())
			return null;

		return StorageSpace.fromFile(Environment.getExternalStorageDirectory());
	}

	/**
	 * 获取应用程序所使用的目录的存储信息，路径为{@link AppContext#getAppDir()}
	 */
	public static StorageSpace getAppStorage() {

		return StorageSpace.fromFile(AppContext.getInstance().getAppDir());
	}

}
