/*
 * Singleton holding one token, typography.TypographyTokens.BodyM, which is written fully qualified
 * because that class shares this one's simple name.
 */
package tokens;

public final class TypographyTokens {

    public static final TypographyTokens instance = new TypographyTokens();

    private final typography.TypographyTokens bodyM;

    public final typography.TypographyTokens getBodyM() {
        return this.bodyM;
    }

    private TypographyTokens() {
        this.bodyM = typography.TypographyTokens.BodyM;
    }
}
