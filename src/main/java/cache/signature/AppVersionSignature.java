package cache.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import g8.f_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

/**
 * Holds one version signature per package name for the life of the process.
 */
public abstract class AppVersionSignature {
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
        // Without package info a random UUID is used, so the signature stays stable only because
        // the cache below keeps it.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static f_2 getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        ConcurrentMap map = signatureCache;
        f_2 signature = (f_2) map.get(packageName);
        if (signature == null) {
            f_2 createVersionSignature = createVersionSignature(context);
            // When two threads race, putIfAbsent keeps the first signature, so every caller gets
            // the same instance.
            f_2 existingSignature = (f_2) map.putIfAbsent(packageName, createVersionSignature);
            return existingSignature != null ? existingSignature : createVersionSignature;
        }
        return signature;
    }

    private static f_2 createVersionSignature(Context context) {
        return new ObjectKey(versionOf(loadPackageInfo(context)));
    }
}
