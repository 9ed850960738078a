/*
 * Reports whether a package is installed by scanning the package manager's list of installed
 * packages. On API 23 and above it returns true without checking anything, and a null context
 * gives false.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    public static boolean isPackageInstalled(Context pContext, String packageName) {
        if (pContext == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Logger.debug("AppUtil", "android6.0直接下单....");
            return true;
        }
        // Flag 0 asks for no extra package details; only the package names are compared.
        List<PackageInfo> packageInfo = pContext.getPackageManager().getInstalledPackages(0);

        List<String> packages = new ArrayList<String>();
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                String pn = packageInfo.get(i).packageName;
                packages.add(pn);
            }
        }
        if (packages.contains(packageName)) {
            return true;
        }
        return false;
    }
}
