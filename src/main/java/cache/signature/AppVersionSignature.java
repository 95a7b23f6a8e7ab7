/*
 * Supplies a per-package cache signature derived from the app's versionCode and remembered in a
 * process-wide map. getVersionSignature looks up the package name; on a miss,
 * createVersionSignature loads PackageInfo through loadPackageInfo, turns it into text with
 * versionOf and wraps it in an ObjectKey. The map is shared across threads, and putIfAbsent
 * decides which signature is kept when two threads miss at once.
 */
package cache.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public abstract class AppVersionSignature {
    /**
     * Keyed by package name, with Key values; entries are never removed, so the first signature
     * stored for a package lasts for the life of the process.
     */
    private static final ConcurrentMap signatureCache = new ConcurrentHashMap();

    private static PackageInfo loadPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    private static String versionOf(PackageInfo packageInfo) {
        // When package info can't be resolved, a random UUID is used instead of a versionCode;
        // because it is then cached, it stays the same for the process.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        ConcurrentMap map = signatureCache;
        Key signature = (Key) map.get(packageName);
        if (signature == null) {
            Key createVersionSignature = createVersionSignature(context);
            // The losing thread returns the key already stored, so all callers get the same
            // object.
            Key existingSignature = (Key) map.putIfAbsent(packageName, createVersionSignature);
            return existingSignature != null ? existingSignature : createVersionSignature;
        }
        return signature;
    }

    private static Key createVersionSignature(Context context) {
        return new ObjectKey(versionOf(loadPackageInfo(context)));
    }
}
