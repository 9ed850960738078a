/*
 * Holds the total and available byte counts of the file system containing a directory, computed
 * once by fromFile from StatFs block counts; setters let callers fill or adjust the values, and
 * toString prints free over total.
 */
package app.netinfo;

import android.os.StatFs;

import java.io.File;

public class StorageSpace {

	// 当前存储的目录
	public File file;
	// 存储空间大小（单位B）
	public long totalBytes;
	// 存储空间可用大小（单位B）
	public long freeBytes;

	/**
	 * 根据目录生成此类对象
	 * 
	 * @param file
	 *            需要读取存储空间的目录（文件夹)
	 */
	public static StorageSpace fromFile(File file) {

		StorageSpace storageInfo = new StorageSpace();
		storageInfo.setFile(file);

		try {

			// A null file or a path StatFs rejects throws inside this try, and the catch then
			// reports 0 for both sizes.
			StatFs statFs = new StatFs(file.getAbsolutePath());

			long blockSize = statFs.getBlockSize();
			long totalBlocks = statFs.getBlockCount();
			long availableBlocks = statFs.getAvailableBlocks();

			// The int block size is widened to long before multiplying: 4096-byte blocks times
			// 1,000,000 blocks give 4,096,000,000, beyond the int range.
			long totalBytes = totalBlocks * blockSize;
			long availableBytes = availableBlocks * blockSize;

			storageInfo.setTotalBytes(totalBytes);
			storageInfo.setFreeBytes(availableBytes);

		} catch (Exception ignore) {
			storageInfo.setFreeBytes(0);
			storageInfo.setTotalBytes(0);
		}

		return storageInfo;
	}

	/**
	 * 存储空间大小，单位：Byte
	 */
	public long getTotalBytes() {
		return totalBytes;
	}

	/**
	 * 设置存储空间大小
	 * 
	 * @param totalBytes
	 *            Byte
	 */
	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	/**
	 * 设置此存储空间对应的文件夹
	 * 
	 * @param file
	 *            目录（文件夹)
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * 存储空间可用大小，单位：Byte
	 */
	public long getFreeBytes() {
		return freeBytes;
	}

	/**
	 * 设置存储空间可用大小
	 * 
	 * @param freeBytes
	 *            Byte
	 */
	public void setFreeBytes(long freeBytes) {
		this.freeBytes = freeBytes;
	}

	@Override
	public final String toString() {
		final String fileStr = file == null ? "NULL" : file.getAbsolutePath();
		final String synxName = "%s";
		final String spaceSynxName = "%d / %d";
		// Prints, for example, [/data : 1024 / 4096], free bytes first.
		return String.format("[" + synxName + " : " + spaceSynxName + "]", fileStr, getFreeBytes(), getTotalBytes());
	}

}
