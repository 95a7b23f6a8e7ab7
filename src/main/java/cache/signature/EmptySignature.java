/*
 * A singleton Key that adds no bytes to a disk cache digest. Because the constructor is private
 * and equals is not overridden, equality is identity.
 */
package cache.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return instance;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
