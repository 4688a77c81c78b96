package com.taltelin.mobile.analytics.app;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection hack to get access to non-public SDK related objects, note that this is *wildly*
 * unsafe. Use at your own risk.
 */
public class AdobeSDKAdapter {

    /**
     * Returns the Audience Manager blob of the shared visitor ID service.
     *
     * @param context context whose class loader loads the SDK
     * @return Audience Manager BLOB string
     */
    public static String getAdobeAudienceManagerBlob(Context context) {
        // Classes are loaded through the context's class loader so that the SDK is seen as the app
        // loaded it. A renamed or removed member surfaces as a RuntimeException wrapping
        // NoSuchMethodException or NoSuchFieldException.
        try {
            Class<?> target = context.getClassLoader()
                    .loadClass("com.adobe.mobile.VisitorIDService");
            Method getSharedInstance = target.getDeclaredMethod("sharedInstance");
            getSharedInstance.setAccessible(true);
            // sharedInstance is static, hence the null receiver.
            Object instance = getSharedInstance.invoke(null);
            Field blob = instance.getClass().getDeclaredField("_blob");
            blob.setAccessible(true);
            // A null field value passes through the cast unchanged, so callers must accept null.
            return (String) blob.get(instance);
        } catch (Exception e) {
            // Every reflection failure, and anything thrown inside sharedInstance, is rethrown
            // unchecked. No fallback value is ever returned.
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns the Audience Manager location hint of the shared visitor ID service.
     *
     * @param context context whose class loader loads the SDK
     * @return Audience Manager location hint
     */
    public static String getAdobeAudienceManagerLocationHint(Context context) {
        try {
            Class<?> target = context.getClassLoader()
                    .loadClass("com.adobe.mobile.VisitorIDService");
            Method getSharedInstance = target.getDeclaredMethod("sharedInstance");
            getSharedInstance.setAccessible(true);
            Object instance = getSharedInstance.invoke(null);
            Field locationHint = instance.getClass().getDeclaredField("_locationHint");
            locationHint.setAccessible(true);
            return (String) locationHint.get(instance);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns time since launch, as reported by the SDK.
     *
     * @param context context whose class loader loads the SDK
     * @return time since launch.
     */
    public static long getTimeSinceLaunch(Context context) {
        try {
            Class<?> target = context.getClassLoader()
                    .loadClass("com.adobe.mobile.StaticMethods");
            Method getTimeSinceLaunch = target.getDeclaredMethod("getTimeSinceLaunch");
            getTimeSinceLaunch.setAccessible(true);
            // Unboxing a null return throws NullPointerException inside the try, and the catch
            // wraps it like any other failure.
            return (Long) getTimeSinceLaunch.invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
