package com.fenrolor.injectablehelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Every method reads the context from ContextHelper and returns a fallback (false, 0, -1 or null)
 * when none has been registered.
 */
public class DeviceHelper extends InjectableHelper {
    private String cachedVersionName;

    /** Checks whether a network connection is available to the application. Needs the android.permission.ACCESS_NETWORK_STATE permission in the manifest.*/
    @SuppressLint("MissingPermission")
    public boolean isInternetAvailable() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return false;
        }
        // Without ACCESS_NETWORK_STATE the active network is never queried and the result is
        // false.
        boolean hasPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = hasPermission ? cm.getActiveNetworkInfo() : null;
        return  netInfo != null && netInfo.isConnected();
    }

    /** Returns true if the app was installed the first time ever on the device,
     * false if it's running for the first time with a new version.*/
    public boolean isFirstInstall() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return false;
        }
        String packageName = context.getPackageName();
        long firstInstall;
        long lastUpdate;
        try {
            firstInstall = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            lastUpdate = context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Equal times mean no update since install. A failed package lookup also returns false, so
        // false does not prove an update happened.
        return firstInstall == lastUpdate;
    }

    /** Returns true if the app has been updated since it was first installed,
     * false if it's still running the first installed version.*/
    public boolean isInstallFromUpdate() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return false;
        }
        String packageName = context.getPackageName();
        long firstInstall;
        long lastUpdate;
        try {
            firstInstall = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            lastUpdate = context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // This is the inverse of isFirstInstall, except that both return false when there is no
        // context or the package lookup fails.
        return firstInstall != lastUpdate;
    }

    /** Returns current app is installed install time in milliseconds value or 0 if some error occurred.*/
    public long getFirstInstallTime() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        // 0 doubles as the error value, both without a context and when the package is not found.
        long res = 0;
        if(null == context) {
            return res;
        }
        String packageName = context.getPackageName();

        try {
            res = context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    /** Return the current packageName*/
    public String getPackageName() {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return null;
        }
        return context.getPackageName();
    }

    /**
     * Returns the version number of the current application.
     * @return The version number, or -1 if it could not be read.
     */
    public int getPackageVersionCode() {
        // Without a context getPackageName returns null, which also yields -1.
        return getPackageVersionCode(getPackageName());
    }

    /**
     * Returns the version number of the given package, or -1 if it could not be read.
     */
    public int getPackageVersionCode(String packageName) {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return -1;
        }
        // A missing context, an empty or null name, a missing PackageManager and an unknown
        // package all give -1.
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        int result = -1;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                result = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // nothing
            }
        }
        return result;
    }

    /**
     * Returns the version name of the current application, as defined by
     * <code>android:versionName</code> in the manifest.
     */
    public String getPackageVersionName() {

        // The name is cached until onTrimMemory clears it. A null or empty result is looked up
        // again on every call, so an unset versionName is never cached.
        if (TextUtils.isEmpty(cachedVersionName)) {
            cachedVersionName = lookupVersionName(getPackageName());
        }

        return cachedVersionName;
    }

    /**
     * look up the android:versionName in your AndroidManifest.xml
     * @return the {@link android.content.pm.PackageInfo#versionName} of this
     *         package, as specified by the &lt;manifest> tag's versionName
     *         attribute. If it could not be looked up, null would be returned.
     */
    private static String lookupVersionName(String packageName) {
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return null;
        }
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // nothing
            }
        }
        return versionName;
    }

    /**
     * If SIM-state is SIM_STATE_READY, we can consider that telephony is available
     * @return true if telephony is available, false otherwise.
     */
    public boolean isTelephonyEnabled(){
        Context context = HelperManager.getService(ContextHelper.class).getContext();
        if(null == context) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts. Absent, locked or unknown SIM states all give false, as
        // does a missing TelephonyManager.
        return  telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    @Override
    public void onTrimMemory(int level) {
            // Any trim level drops the cached name, and the next getPackageVersionName call
            // rebuilds it.
            cachedVersionName = null;
    }
}
