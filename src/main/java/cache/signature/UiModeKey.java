/*
 * Combines the app version signature with the current night-mode bits, so cache keys differ
 * between light and dark UI. create reads both values from the Context. updateDiskCacheKey feeds
 * the delegate's bytes first and the mode second, and equals and hashCode both cover the two
 * fields.
 */
package cache.signature;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements Key {
    private final Key delegate;
    private final int uiMode;

    private UiModeKey(int uiMode, Key delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    public static Key create(Context context) {
        Key versionSignature = AppVersionSignature.getVersionSignature(context);
        // Night-mode bits of the current UI mode.
        int nightModeBits = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeKey(nightModeBits, versionSignature);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
        // The mode is written as four big-endian bytes; for example, a mode value of 32 appends 00
        // 00 00 20 after the delegate's bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (!(obj instanceof UiModeKey)) {
            return false;
        }
        UiModeKey uiModeKey = (UiModeKey) obj;
        // Both fields must match, so keys with the same version but different night-mode bits
        // compare unequal.
        if (this.uiMode == uiModeKey.uiMode && this.delegate.equals(uiModeKey.delegate)) {
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.delegate, this.uiMode);
    }
}
