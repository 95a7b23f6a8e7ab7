/*
 * Singleton of fixed theme token choices: two brand colour values read from ColorDefaults, plus
 * colour roles and sizing, spacing, border-width, radius and opacity levels. Every field is final
 * and set once in the instance initializer. Several fields simply repeat another field's value,
 * and the getters expose only a subset of the fields.
 */
package tokens;

import app.spacing.SpacingSize;
import app.ui.radius.RadiusLevel;
import color.ColorRole;
import palette.ColorDefaults;
import theme.OpacityLevel;
import ui.border.BorderWidthToken;
import ui.sizing.SizingToken;

public final class ThemeTokens {

    /**
     * Created during class initialization, which reads ColorDefaults.instance at that moment.
     */
    public static final ThemeTokens instance = new ThemeTokens();

    private final long brandColor;

    private final ColorRole borderNeutral;

    private final ColorRole statusNegative;

    private final ColorRole containerBrand;

    private final long backgroundColor;

    private final ColorRole borderNegative;

    private final ColorRole contentOnBrandNeutral;

    private final ColorRole contentInverse;

    private final ColorRole contentNeutral;

    private final SizingToken radiusL;

    private final SizingToken radiusLCopy;

    private final SizingToken radiusM;

    private final SizingToken radiusMCopy;

    private final SpacingSize shadowS;

    private final BorderWidthToken typeScale;

    private final RadiusLevel mainFont;

    private final RadiusLevel mainFontCopy;

    private final RadiusLevel mainFontAlt;

    private final RadiusLevel mainFontAltCopy;

    private final OpacityLevel opacityS;

    {
        // The instance initializer runs inside the private constructor before its empty body, so
        // every final field is assigned exactly once before the static field publishes the
        // instance.
        ColorDefaults defaults = ColorDefaults.instance;
        this.brandColor = defaults.brand();

        this.borderNeutral = ColorRole.BorderNeutral;

        this.statusNegative = ColorRole.StatusNegative;

        this.containerBrand = ColorRole.ContainerBrand;

        // Uses the same getter as brandColor, so getBackgroundColor and getBrandColor return equal
        // values.
        this.backgroundColor = defaults.brand();
        // Shares the StatusNegative role instead of holding a separate role.
        this.borderNegative = statusNegative;

        this.contentOnBrandNeutral = ColorRole.ContentOnBrandNeutral;

        this.contentInverse = ColorRole.ContentInverse;

        this.contentNeutral = ColorRole.ContentNeutral;

        this.radiusL = SizingToken._L;
        // Each Copy field repeats the field set just before it, so radiusLCopy is SizingToken._L
        // and radiusMCopy is SizingToken._M.
        this.radiusLCopy = radiusL;
        this.radiusM = SizingToken._M;
        this.radiusMCopy = radiusM;
        this.shadowS = SpacingSize._S;

        this.typeScale = BorderWidthToken.S;

        // The chain of assignments leaves all four mainFont fields holding RadiusLevel.Main.
        this.mainFont = RadiusLevel.Main;
        this.mainFontCopy = mainFont;
        this.mainFontAlt = mainFontCopy;
        this.mainFontAltCopy = mainFontAlt;
        this.opacityS = OpacityLevel.S;
    }

    public final long getBrandColor() {
        return this.brandColor;
    }

    public final ColorRole getStatusNegative() {
        return this.statusNegative;
    }

    public final ColorRole getBorderNeutral() {
        return this.borderNeutral;
    }

    public final ColorRole getContainerBrand() {
        return this.containerBrand;
    }

    public final ColorRole getBorderNegative() {
        return this.borderNegative;
    }

    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Returns the OpacityLevel.S value held in opacityS.
     */
    public final OpacityLevel getOpacity() {
        return this.opacityS;
    }

    public final ColorRole getContentOnBrandNeutral() {
        return this.contentOnBrandNeutral;
    }

    public final ColorRole getContentInverse() {
        return this.contentInverse;
    }

    public final ColorRole getContentNeutral() {
        return this.contentNeutral;
    }

    public final SpacingSize getShadowS() {
        return this.shadowS;
    }

    private ThemeTokens() {
    }
}
