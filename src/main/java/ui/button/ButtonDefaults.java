/*
 * Resolves button styling from design tokens. Getters return text styles, corner shapes and border
 * strokes, and the colour and size methods merge caller arguments with token defaults. Token
 * values are read by calling b with the caller's Composer and 0, so every member needs the
 * Composer of the composition it is called from. In the colour and size methods, each set bit of
 * defaultMask discards one argument and substitutes a token value, while a clear bit keeps the
 * argument. The changed flags only reach tracing and never affect a returned value.
 */
package ui.button;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.text.TextStyle;

import ui.button.a_2;
import ui.button.d_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.DpKt;

import androidx.compose.foundation.BorderStrokeKt;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Theme-token defaults for buttons. Each member places its work between composer.startReplaceableGroup, called with a
 * key unique to that member, and composer.endReplaceableGroup; both must run on every path, so add no early returns
 * between them.
 */
public final class ButtonDefaults {
    /**
     * The only instance, created eagerly. ButtonDefaults has no fields, so each result depends
     * only on the arguments, the Composer and the token objects.
     */
    public static final ButtonDefaults INSTANCE = new ButtonDefaults();

    private ButtonDefaults() {
    }

    /**
     * Reads its style from ce.c_2.a, the same token object mediumSizes uses for its defaults, so
     * medium text and medium sizes share one token source.
     */
    public final TextStyle getMediumStyle(Composer composer, int changed) {
        composer.startReplaceableGroup(2009963490);
        // ComposerKt.traceEventStart and ComposerKt.traceEventEnd run only while ComposerKt.isTraceInProgress() is true, and always as a pair; the string
        // argument is only passed on.
        if (ComposerKt.isTraceInProgress()) {
            // The first argument repeats this member's group key from startReplaceableGroup, and
            // changed is passed on together with -1. Every member follows this pattern with its
            // own key.
            ComposerKt.traceEventStart(2009963490, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.<get-mediumStyle> (ButtonDefaults.kt:28)");
        }
        TextStyle style = ce.c_2.a.c().b(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    /**
     * The small style comes from ce.g_2.a, the same token object smallSizes reads.
     */
    public final TextStyle getSmallStyle(Composer composer, int changed) {
        composer.startReplaceableGroup(606591540);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(606591540, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.<get-smallStyle> (ButtonDefaults.kt:26)");
        }
        TextStyle style = ce.g_2.a.c().b(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    /**
     * The large style comes from ce.b_2.a, the same token object largeSizes reads.
     */
    public final TextStyle getLargeStyle(Composer composer, int changed) {
        composer.startReplaceableGroup(679669940);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(679669940, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.<get-largeStyle> (ButtonDefaults.kt:30)");
        }
        TextStyle style = ce.b_2.a.c().b(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return style;
    }

    /**
     * Builds the shape from four values of the ce.a_2.a token object; getSquaredCornerShape
     * follows the same steps with a different set of four token members.
     */
    public final androidx.compose.foundation.shape.RoundedCornerShape getRoundedCornerShape(Composer composer, int changed) {
        composer.startReplaceableGroup(1457601223);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1457601223, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.<get-roundedCornerShape> (ButtonDefaults.kt:33)");
        }
        ce.a_2 tokens = ce.a_2.a;
        float topStart = tokens.g().b(composer, 0);
        float topEnd = tokens.f().b(composer, 0);
        float bottomStart = tokens.e().b(composer, 0);
        // RoundedCornerShapeKt.d receives the values of g, f, d and e as its first to fourth
        // arguments. The calls run in the order g, f, e, d because three are stored in locals
        // first, and the argument order follows position, not the local names.
        androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.d(topStart, topEnd, tokens.d().b(composer, 0), bottomStart);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return shape;
    }

    /**
     * Same steps as getRoundedCornerShape: k, j, h and i supply the first to fourth arguments, and
     * the calls run in the order k, j, i, h.
     */
    public final androidx.compose.foundation.shape.RoundedCornerShape getSquaredCornerShape(Composer composer, int changed) {
        composer.startReplaceableGroup(1092078291);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1092078291, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.<get-squaredCornerShape> (ButtonDefaults.kt:41)");
        }
        ce.a_2 tokens = ce.a_2.a;
        float topStart = tokens.k().b(composer, 0);
        float topEnd = tokens.j().b(composer, 0);
        float bottomStart = tokens.i().b(composer, 0);
        androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.d(topStart, topEnd, tokens.h().b(composer, 0), bottomStart);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return shape;
    }

    /**
     * Both border getters pass ce.a_2.a.a(), resolved through b, as the first argument to
     * BorderStrokeKt.a. Here the second argument is ce.e_2.a.a(), passed directly without a b
     * call, whereas getSecondaryRegularBorder resolves its second value with the Composer.
     */
    public final androidx.compose.foundation.BorderStroke getPrimaryRegularBorder(Composer composer, int changed) {
        composer.startReplaceableGroup(-323918256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-323918256, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.<get-primaryRegularBorder> (ButtonDefaults.kt:121)");
        }
        androidx.compose.foundation.BorderStroke border = BorderStrokeKt.a(ce.a_2.a.a().b(composer, 0), ce.e_2.a.a());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return border;
    }

    public final androidx.compose.foundation.BorderStroke getSecondaryRegularBorder(Composer composer, int changed) {
        composer.startReplaceableGroup(-1124889684);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1124889684, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.<get-secondaryRegularBorder> (ButtonDefaults.kt:133)");
        }
        // The second value comes from ce.f_2.a, the token object secondaryRegularColors also reads
        // for its defaults.
        androidx.compose.foundation.BorderStroke border = BorderStrokeKt.a(ce.a_2.a.a().b(composer, 0), ce.f_2.a.a().b(composer, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return border;
    }

    /**
     * Bit 1 of defaultMask replaces backgroundColor with the ce.e_2.a.b() token value, and bit 2
     * replaces contentColor with the ce.e_2.a.c() value. For example, defaultMask 2 keeps the
     * given background and uses the token content, 3 ignores both arguments, and 0 returns both as
     * given.
     */
    public final a_2 primaryRegularColors(long backgroundColor, long contentColor, Composer composer, int changed, int defaultMask) {
        long resolvedBackground;
        long resolvedContent;
        composer.startReplaceableGroup(-635369651);
        // An argument whose bit is set is never read, so the caller may pass any value in that
        // position.
        if ((defaultMask & 1) != 0) {
            resolvedBackground = ce.e_2.a.b().b(composer, 0);
        } else {
            resolvedBackground = backgroundColor;
        }
        // Both defaults are resolved before traceEventStart runs, whereas the getters start
        // tracing before their token reads.
        long content = (defaultMask & 2) != 0 ? ce.e_2.a.c().b(composer, 0) : contentColor;
        // Both branches assign the same content value; they differ only in the ComposerKt.traceEventStart call.
        if (ComposerKt.isTraceInProgress()) {
            resolvedContent = content;
            ComposerKt.traceEventStart(-635369651, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.primaryRegularColors (ButtonDefaults.kt:172)");
        } else {
            resolvedContent = content;
        }
        // a_2 takes the resolved background first and the resolved content second.
        a_2 colors = new a_2(resolvedBackground, resolvedContent, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }

    /**
     * Same defaultMask scheme as primaryRegularColors, with defaults from ce.d_2.a: bit 1 takes
     * a() and bit 2 takes b().
     */
    public final a_2 primaryInverseColors(long backgroundColor, long contentColor, Composer composer, int changed, int defaultMask) {
        long resolvedBackground;
        long resolvedContent;
        composer.startReplaceableGroup(-328116679);
        if ((defaultMask & 1) != 0) {
            resolvedBackground = ce.d_2.a.a().b(composer, 0);
        } else {
            resolvedBackground = backgroundColor;
        }
        long content = (defaultMask & 2) != 0 ? ce.d_2.a.b().b(composer, 0) : contentColor;
        if (ComposerKt.isTraceInProgress()) {
            resolvedContent = content;
            ComposerKt.traceEventStart(-328116679, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.primaryInverseColors (ButtonDefaults.kt:178)");
        } else {
            resolvedContent = content;
        }
        a_2 colors = new a_2(resolvedBackground, resolvedContent, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }

    /**
     * Same scheme with defaults from ce.f_2.a: bit 1 takes b() and bit 2 takes c().
     * getSecondaryRegularBorder reads the same object.
     */
    public final a_2 secondaryRegularColors(long backgroundColor, long contentColor, Composer composer, int changed, int defaultMask) {
        long resolvedBackground;
        long resolvedContent;
        composer.startReplaceableGroup(-106121153);
        if ((defaultMask & 1) != 0) {
            resolvedBackground = ce.f_2.a.b().b(composer, 0);
        } else {
            resolvedBackground = backgroundColor;
        }
        long content = (defaultMask & 2) != 0 ? ce.f_2.a.c().b(composer, 0) : contentColor;
        if (ComposerKt.isTraceInProgress()) {
            resolvedContent = content;
            ComposerKt.traceEventStart(-106121153, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.secondaryRegularColors (ButtonDefaults.kt:184)");
        } else {
            resolvedContent = content;
        }
        a_2 colors = new a_2(resolvedBackground, resolvedContent, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }

    /**
     * Bits 1, 2, 4 and 8 of defaultMask replace padding, size, iconSize and spacing with values
     * from ce.g_2.a. For example, defaultMask 9 (1 + 8) rebuilds padding and spacing from tokens
     * and keeps the given size and iconSize, while 15 ignores all four arguments. Each bit is
     * tested on its own, and higher bits are never examined.
     */
    public final d_2 smallSizes(PaddingValues padding, long size, long iconSize, float spacing, Composer composer, int changed, int defaultMask) {
        PaddingValues resolvedPadding;
        long resolvedSize;
        long resolvedIconSize;
        float resolvedSpacing;
        composer.startReplaceableGroup(-1437936009);
        if ((defaultMask & 1) != 0) {
            ce.g_2 tokens = ce.g_2.a;
            float startPadding = tokens.f().b(composer, 0);
            float endPadding = tokens.e().b(composer, 0);
            // PaddingKt.d receives the values of f, g, e and d as its first to fourth arguments; f
            // and e are read first because they are held in locals.
            resolvedPadding = PaddingKt.d(startPadding, tokens.g().b(composer, 0), endPadding, tokens.d().b(composer, 0));
        } else {
            resolvedPadding = padding;
        }
        if ((defaultMask & 2) != 0) {
            ce.g_2 tokens = ce.g_2.a;
            float height = tokens.i().b(composer, 0);
            // DpKt.b takes the j() value first and the i() value second; i() is read first because
            // it is stored in height.
            resolvedSize = DpKt.b(tokens.j().b(composer, 0), height);
        } else {
            resolvedSize = size;
        }
        if ((defaultMask & 4) != 0) {
            ce.g_2 tokens = ce.g_2.a;
            float height = tokens.a().b(composer, 0);
            // Same pattern for the icon: the b() value goes first and the a() value second.
            resolvedIconSize = DpKt.b(tokens.b().b(composer, 0), height);
        } else {
            resolvedIconSize = iconSize;
        }
        if ((defaultMask & 8) != 0) {
            // Spacing is a single float from h(), unlike size and iconSize, which are longs built
            // by DpKt.b.
            resolvedSpacing = ce.g_2.a.h().b(composer, 0);
        } else {
            resolvedSpacing = spacing;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1437936009, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.smallSizes (ButtonDefaults.kt:65)");
        }
        // d_2 receives padding, size, iconSize and spacing in parameter order, followed by a null.
        d_2 sizes = new d_2(resolvedPadding, resolvedSize, resolvedIconSize, resolvedSpacing, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return sizes;
    }

    /**
     * Same four-bit defaultMask scheme and argument order as smallSizes, with every default taken
     * from ce.c_2.a, the object getMediumStyle reads; only the order in which the locals are
     * declared differs.
     */
    public final d_2 mediumSizes(PaddingValues padding, long size, long iconSize, float spacing, Composer composer, int changed, int defaultMask) {
        float resolvedSpacing;
        long resolvedIconSize;
        PaddingValues resolvedPadding;
        long resolvedSize;
        composer.startReplaceableGroup(-1124237247);
        if ((defaultMask & 1) != 0) {
            ce.c_2 tokens = ce.c_2.a;
            float startPadding = tokens.f().b(composer, 0);
            float endPadding = tokens.e().b(composer, 0);
            resolvedPadding = PaddingKt.d(startPadding, tokens.g().b(composer, 0), endPadding, tokens.d().b(composer, 0));
        } else {
            resolvedPadding = padding;
        }
        if ((defaultMask & 2) != 0) {
            ce.c_2 tokens = ce.c_2.a;
            float height = tokens.i().b(composer, 0);
            resolvedSize = DpKt.b(tokens.j().b(composer, 0), height);
        } else {
            resolvedSize = size;
        }
        if ((defaultMask & 4) != 0) {
            ce.c_2 tokens = ce.c_2.a;
            float height = tokens.a().b(composer, 0);
            resolvedIconSize = DpKt.b(tokens.b().b(composer, 0), height);
        } else {
            resolvedIconSize = iconSize;
        }
        // Bit 8 takes spacing from h(), as smallSizes and largeSizes do from their own token
        // objects.
        if ((defaultMask & 8) != 0) {
            resolvedSpacing = ce.c_2.a.h().b(composer, 0);
        } else {
            resolvedSpacing = spacing;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1124237247, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.mediumSizes (ButtonDefaults.kt:89)");
        }
        d_2 sizes = new d_2(resolvedPadding, resolvedSize, resolvedIconSize, resolvedSpacing, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return sizes;
    }

    /**
     * Same scheme as smallSizes, with every default from ce.b_2.a, the object getLargeStyle reads;
     * for example, defaultMask 4 replaces only iconSize.
     */
    public final d_2 largeSizes(PaddingValues padding, long size, long iconSize, float spacing, Composer composer, int changed, int defaultMask) {
        PaddingValues resolvedPadding;
        long resolvedSize;
        long resolvedIconSize;
        float resolvedSpacing;
        composer.startReplaceableGroup(1202388907);
        if ((defaultMask & 1) != 0) {
            ce.b_2 tokens = ce.b_2.a;
            float startPadding = tokens.f().b(composer, 0);
            float endPadding = tokens.e().b(composer, 0);
            resolvedPadding = PaddingKt.d(startPadding, tokens.g().b(composer, 0), endPadding, tokens.d().b(composer, 0));
        } else {
            resolvedPadding = padding;
        }
        if ((defaultMask & 2) != 0) {
            ce.b_2 tokens = ce.b_2.a;
            float height = tokens.i().b(composer, 0);
            resolvedSize = DpKt.b(tokens.j().b(composer, 0), height);
        } else {
            resolvedSize = size;
        }
        if ((defaultMask & 4) != 0) {
            ce.b_2 tokens = ce.b_2.a;
            float height = tokens.a().b(composer, 0);
            resolvedIconSize = DpKt.b(tokens.b().b(composer, 0), height);
        } else {
            resolvedIconSize = iconSize;
        }
        if ((defaultMask & 8) != 0) {
            resolvedSpacing = ce.b_2.a.h().b(composer, 0);
        } else {
            resolvedSpacing = spacing;
        }
        // As in the other size methods, tracing begins only after all four values are resolved,
        // using the same key as the group opened above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1202388907, changed, -1, "com.torrodex.vitamin.play.button.ButtonDefaults.largeSizes (ButtonDefaults.kt:113)");
        }
        d_2 sizes = new d_2(resolvedPadding, resolvedSize, resolvedIconSize, resolvedSpacing, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return sizes;
    }
}
