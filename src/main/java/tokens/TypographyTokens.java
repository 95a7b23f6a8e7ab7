package tokens;

import typography.TypographyStyle;

/**
 * Eager singleton whose only style, bodyM, is fixed at construction.
 */
public final class TypographyTokens {

    public static final TypographyTokens instance = new TypographyTokens();

    private final TypographyStyle bodyM;

    public final TypographyStyle getBodyM() {
        return this.bodyM;
    }

    private TypographyTokens() {
        this.bodyM = TypographyStyle.BodyM;
    }
}
