/*
 * Lists sixteen spacing tokens. toDp for any of them delegates to SpacingTokenHelper, which
 * resolves the token against the spacing values currently supplied through the Composer.
 */
package app.spacing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.runtime.Composer;

public enum SpacingSize implements SpacingToken {

    _4xs,
    _3xs,
    _2xs,
    _Xs,
    _S,
    _M,
    _L,
    _Xl,
    _2xl,
    _3xl,
    _4xl,
    _5xl,
    _6xl,
    _7xl,
    _8xl,
    _9xl;

    private static final EnumEntries<SpacingSize> entries = EnumEntriesKt.enumEntries(SpacingSize.values());

    public float toDp(Composer composer, int changed) {
        return SpacingToken.SpacingTokenHelper.toDp(this, composer, changed);
    }
}
