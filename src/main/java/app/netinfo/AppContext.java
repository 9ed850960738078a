package app.netinfo;

import android.content.Context;
import android.os.Environment;

import app.deviceinfo.DeviceInfo;

import java.io.File;

/**
 * <p>
 * 应用上下文: the process-wide Context that the app.* utilities read (preferences, system
 * services, storage). The Context itself is kept by {@link DeviceInfo}, so initialising either
 * one serves both.
 * <p>
 */
public class AppContext {

	public static volatile AppContext instance;

	public static AppContext getInstance() {
		if (instance == null) {
			synchronized (AppContext.class) {
				if (instance == null)
					instance = new AppContext();
			}
		}
		return instance;
	}

	/**
	 * 初始化, with any Context of the app (its application context is kept)
	 */
	public void init(Context ctx) {
		DeviceInfo.getInstance().init(ctx);
	}

	/**
	 * The application context, or null before {@link #init(Context)}
	 */
	public Context getContext() {
		return DeviceInfo.getInstance().getContext();
	}

	/**
	 * The named system service, or null before {@link #init(Context)}
	 */
	public Object getSystemService(String name) {
		return DeviceInfo.getInstance().getSystemService(name);
	}

	/**
	 * 应用目录: the app's external files directory while external storage is mounted, otherwise its
	 * internal files directory; null before {@link #init(Context)}
	 */
	public File getAppDir() {
		Context context = getContext();
		if (context == null)
			return null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File dir = context.getExternalFilesDir(null);
			if (dir != null)
				return dir;
		}
		return context.getFilesDir();
	}

	/**
	 * 日志目录: "log" under {@link #getAppDir()}; it is not created here.
	 * 
	 * @throws IllegalStateException before {@link #init(Context)}
	 */
	public File getLogDir() {
		File appDir = getAppDir();
		if (appDir == null)
			throw new IllegalStateException("AppContext is not initialised");
		return new File(appDir, "log");
	}
}
