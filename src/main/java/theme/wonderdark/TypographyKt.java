/*
 * Assembles a SemanticTypography of thirteen text styles inside a replaceable Compose group. Every
 * style takes the same font family and text decoration, then picks a weight, a size, a scale
 * factor and a letter-spacing factor from shared default singletons. Two further values are
 * derived from the size: a scaled size and a letter spacing. Each is made by multiplying a value
 * read from the size by its factor and repacking it with TextUnitKt.pack. The styles are then
 * passed positionally to the SemanticTypography constructor, so their order there decides which
 * slot each fills.
 */
package theme.wonderdark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import fontfamily.TypographyFonts;
import fontscale.FontScaleDefaults;
import fontsize.FontSizeDefaults;
import fontstyle.FontStyleDefaults;
import fontweight.FontWeightDefaults;
import letterspacing.LetterSpacingDefaults;
import typography.SemanticTypography;

public abstract class TypographyKt {

    public static final SemanticTypography getTypography(Composer $composer, int $changed) {
        // The group opened here is closed just before the return; the whole method runs straight
        // through with no early exit, so the pair stays balanced unless a defaults getter throws.
        $composer.startReplaceableGroup(1071299946);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1071299946, $changed, -1, "com.torrodex.vitamin.play.wonder_dark.WonderDarkTypography (WonderDarkTypography.kt:18)");
        }

        // The defaults singletons fetched in this first block, for fonts, weights, sizes, scales,
        // letter spacing and style, are reused by every later style rather than fetched again.
        TypographyFonts fonts = TypographyFonts.instance;
        FontFamily overlineFontFamily = fonts.fontFamily();
        FontWeightDefaults fontWeightDefaults = FontWeightDefaults.instance;
        // The overline style uses the body weight, not a weight of its own.
        FontWeight overlineFontWeight = fontWeightDefaults.body();
        FontSizeDefaults fontSizeDefaults = FontSizeDefaults.instance;
        // The overline has no size of its own and borrows the caption size. The same getter is
        // read again for the base of the scaled size and for the letter-spacing base, so all three
        // reads must agree.
        long overlineFontSize = fontSizeDefaults.caption();
        long overlineBaseSize;
        long overlineScaledSize;
        FontScaleDefaults fontScaleDefaults = FontScaleDefaults.instance;

        float overlineScale = fontScaleDefaults.overline();
        overlineBaseSize = fontSizeDefaults.caption();
        TextUnitKt.b(overlineBaseSize);
        // pack receives TextUnit.f of the base unchanged and TextUnit.h of the base multiplied by
        // the overline scale. For example, if TextUnit.h gives 12 and the scale is 1.5, pack gets
        // 18. Changing the caption size therefore moves this value too.
        overlineScaledSize = TextUnitKt.pack(TextUnit.f(overlineBaseSize), TextUnit.h(overlineBaseSize) * overlineScale);
        LetterSpacingDefaults letterSpacingDefaults = LetterSpacingDefaults.instance;
        long overlineLetterSpacingBase = fontSizeDefaults.caption();
        float overlineLetterSpacingScale = letterSpacingDefaults.overline();
        TextUnitKt.b(overlineLetterSpacingBase);
        // The letter spacing is derived from the font size, not read as a fixed value. With a base
        // of 12 and a factor of 0.05, pack gets 0.6 as its second argument. The overline uses its
        // own letter-spacing factor, while the titles share one factor and all other styles share
        // the standard one.
        long overlineLetterSpacing = TextUnitKt.pack(TextUnit.f(overlineLetterSpacingBase), TextUnit.h(overlineLetterSpacingBase) * overlineLetterSpacingScale);
        FontStyleDefaults fontStyleDefaults = FontStyleDefaults.instance;
        TextDecoration overlineTextDecoration = fontStyleDefaults.decoration();
        // Every style fills the TextStyle constructor with the same pattern: the size second, the
        // weight third, the font family sixth, the letter spacing eighth, the decoration
        // thirteenth and the scaled size eighteenth. The remaining slots get 0L or null, and the
        // same trailing integer constant follows. Keep these positions identical in every block,
        // or one style will silently differ from the others.
        TextStyle overline = new TextStyle(0L, overlineFontSize, overlineFontWeight, null, null, overlineFontFamily,
                null, overlineLetterSpacing, null, null, null, 0L, overlineTextDecoration, null, null,
                null, null, overlineScaledSize, null, null, null, null, null, null, 16641881, null);

        // The titleS style combines the title weight, its own titleS size and scale, and the
        // shared title letter-spacing factor. The three later title blocks repeat this pattern and
        // differ only in the size and scale getters they call.
        FontFamily titleSFontFamily = fonts.fontFamily();
        FontWeight titleSFontWeight = fontWeightDefaults.title();
        long titleSFontSize = fontSizeDefaults.titleS();
        long titleSBaseSize;
        long titleSScaledSize;

        float titleSScale = fontScaleDefaults.titleS();

        titleSBaseSize = fontSizeDefaults.titleS();
        TextUnitKt.b(titleSBaseSize);
        titleSScaledSize = TextUnitKt.pack(TextUnit.f(titleSBaseSize), TextUnit.h(titleSBaseSize) * titleSScale);
        long titleSLetterSpacingBase = fontSizeDefaults.titleS();
        float titleSLetterSpacingScale = letterSpacingDefaults.title();
        TextUnitKt.b(titleSLetterSpacingBase);
        long titleSLetterSpacing = TextUnitKt.pack(TextUnit.f(titleSLetterSpacingBase), TextUnit.h(titleSLetterSpacingBase) * titleSLetterSpacingScale);
        TextDecoration titleSTextDecoration = fontStyleDefaults.decoration();
        TextStyle titleS = new TextStyle(0L, titleSFontSize, titleSFontWeight, null, null, titleSFontFamily,
                null, titleSLetterSpacing, null, null, null, 0L, titleSTextDecoration, null, null,
                null, null, titleSScaledSize, null, null, null, null, null, null, 16641881, null);

        // Same as titleS except that it uses the titleM size and titleM scale.
        FontFamily titleMFontFamily = fonts.fontFamily();
        FontWeight titleMFontWeight = fontWeightDefaults.title();
        long titleMFontSize = fontSizeDefaults.titleM();
        long titleMBaseSize;
        long titleMScaledSize;

        float titleMScale = fontScaleDefaults.titleM();

        titleMBaseSize = fontSizeDefaults.titleM();
        TextUnitKt.b(titleMBaseSize);
        titleMScaledSize = TextUnitKt.pack(TextUnit.f(titleMBaseSize), TextUnit.h(titleMBaseSize) * titleMScale);
        long titleMLetterSpacingBase = fontSizeDefaults.titleM();
        float titleMLetterSpacingScale = letterSpacingDefaults.title();
        TextUnitKt.b(titleMLetterSpacingBase);
        long titleMLetterSpacing = TextUnitKt.pack(TextUnit.f(titleMLetterSpacingBase), TextUnit.h(titleMLetterSpacingBase) * titleMLetterSpacingScale);
        TextDecoration titleMTextDecoration = fontStyleDefaults.decoration();
        TextStyle titleM = new TextStyle(0L, titleMFontSize, titleMFontWeight, null, null, titleMFontFamily,
                null, titleMLetterSpacing, null, null, null, 0L, titleMTextDecoration, null, null,
                null, null, titleMScaledSize, null, null, null, null, null, null, 16641881, null);

        // Same title pattern, using the titleL size and titleL scale.
        FontFamily titleLFontFamily = fonts.fontFamily();
        FontWeight titleLFontWeight = fontWeightDefaults.title();
        long titleLFontSize = fontSizeDefaults.titleL();
        long titleLBaseSize;
        long titleLScaledSize;

        float titleLScale = fontScaleDefaults.titleL();

        titleLBaseSize = fontSizeDefaults.titleL();
        TextUnitKt.b(titleLBaseSize);
        titleLScaledSize = TextUnitKt.pack(TextUnit.f(titleLBaseSize), TextUnit.h(titleLBaseSize) * titleLScale);
        long titleLLetterSpacingBase = fontSizeDefaults.titleL();
        float titleLLetterSpacingScale = letterSpacingDefaults.title();
        TextUnitKt.b(titleLLetterSpacingBase);
        long titleLLetterSpacing = TextUnitKt.pack(TextUnit.f(titleLLetterSpacingBase), TextUnit.h(titleLLetterSpacingBase) * titleLLetterSpacingScale);
        TextDecoration titleLTextDecoration = fontStyleDefaults.decoration();
        TextStyle titleL = new TextStyle(0L, titleLFontSize, titleLFontWeight, null, null, titleLFontFamily,
                null, titleLLetterSpacing, null, null, null, 0L, titleLTextDecoration, null, null,
                null, null, titleLScaledSize, null, null, null, null, null, null, 16641881, null);

        // Same title pattern, using the titleXl size and titleXl scale.
        FontFamily titleXlFontFamily = fonts.fontFamily();
        FontWeight titleXlFontWeight = fontWeightDefaults.title();
        long titleXlFontSize = fontSizeDefaults.titleXl();
        long titleXlBaseSize;
        long titleXlScaledSize;

        float titleXlScale = fontScaleDefaults.titleXl();

        titleXlBaseSize = fontSizeDefaults.titleXl();
        TextUnitKt.b(titleXlBaseSize);
        titleXlScaledSize = TextUnitKt.pack(TextUnit.f(titleXlBaseSize), TextUnit.h(titleXlBaseSize) * titleXlScale);
        long titleXlLetterSpacingBase = fontSizeDefaults.titleXl();
        float titleXlLetterSpacingScale = letterSpacingDefaults.title();
        TextUnitKt.b(titleXlLetterSpacingBase);
        long titleXlLetterSpacing = TextUnitKt.pack(TextUnit.f(titleXlLetterSpacingBase), TextUnit.h(titleXlLetterSpacingBase) * titleXlLetterSpacingScale);
        TextDecoration titleXlTextDecoration = fontStyleDefaults.decoration();
        TextStyle titleXl = new TextStyle(0L, titleXlFontSize, titleXlFontWeight, null, null, titleXlFontFamily,
                null, titleXlLetterSpacing, null, null, null, 0L, titleXlTextDecoration, null, null,
                null, null, titleXlScaledSize, null, null, null, null, null, null, 16641881, null);

        // The subtitleL style takes the title weight but borrows the bodyL size, the body scale
        // and the standard letter spacing. It therefore differs from bodyL only in weight, and a
        // change to the bodyL size moves both styles.
        FontFamily subtitleLFontFamily = fonts.fontFamily();
        FontWeight subtitleLFontWeight = fontWeightDefaults.title();
        long subtitleLFontSize = fontSizeDefaults.bodyL();
        long subtitleLBaseSize;
        long subtitleLScaledSize;

        float subtitleLScale = fontScaleDefaults.body();

        subtitleLBaseSize = fontSizeDefaults.bodyL();
        TextUnitKt.b(subtitleLBaseSize);
        subtitleLScaledSize = TextUnitKt.pack(TextUnit.f(subtitleLBaseSize), TextUnit.h(subtitleLBaseSize) * subtitleLScale);
        long subtitleLLetterSpacingBase = fontSizeDefaults.bodyL();
        float subtitleLLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(subtitleLLetterSpacingBase);
        long subtitleLLetterSpacing = TextUnitKt.pack(TextUnit.f(subtitleLLetterSpacingBase), TextUnit.h(subtitleLLetterSpacingBase) * subtitleLLetterSpacingScale);
        TextDecoration subtitleLTextDecoration = fontStyleDefaults.decoration();
        TextStyle subtitleL = new TextStyle(0L, subtitleLFontSize, subtitleLFontWeight, null, null, subtitleLFontFamily,
                null, subtitleLLetterSpacing, null, null, null, 0L, subtitleLTextDecoration, null, null,
                null, null, subtitleLScaledSize, null, null, null, null, null, null, 16641881, null);

        // The subtitleM style mirrors subtitleL on the bodyM size, so it differs from bodyM only
        // in its title weight.
        FontFamily subtitleMFontFamily = fonts.fontFamily();
        FontWeight subtitleMFontWeight = fontWeightDefaults.title();
        long subtitleMFontSize = fontSizeDefaults.bodyM();
        long subtitleMBaseSize;
        long subtitleMScaledSize;

        float subtitleMScale = fontScaleDefaults.body();

        subtitleMBaseSize = fontSizeDefaults.bodyM();
        TextUnitKt.b(subtitleMBaseSize);
        subtitleMScaledSize = TextUnitKt.pack(TextUnit.f(subtitleMBaseSize), TextUnit.h(subtitleMBaseSize) * subtitleMScale);
        long subtitleMLetterSpacingBase = fontSizeDefaults.bodyM();
        float subtitleMLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(subtitleMLetterSpacingBase);
        long subtitleMLetterSpacing = TextUnitKt.pack(TextUnit.f(subtitleMLetterSpacingBase), TextUnit.h(subtitleMLetterSpacingBase) * subtitleMLetterSpacingScale);
        TextDecoration subtitleMTextDecoration = fontStyleDefaults.decoration();
        TextStyle subtitleM = new TextStyle(0L, subtitleMFontSize, subtitleMFontWeight, null, null, subtitleMFontFamily,
                null, subtitleMLetterSpacing, null, null, null, 0L, subtitleMTextDecoration, null, null,
                null, null, subtitleMScaledSize, null, null, null, null, null, null, 16641881, null);

        // The bodyL style uses the body weight, its own bodyL size, the body scale and the
        // standard letter spacing.
        FontFamily bodyLFontFamily = fonts.fontFamily();
        FontWeight bodyLFontWeight = fontWeightDefaults.body();
        long bodyLFontSize = fontSizeDefaults.bodyL();
        long bodyLBaseSize;
        long bodyLScaledSize;

        float bodyLScale = fontScaleDefaults.body();

        bodyLBaseSize = fontSizeDefaults.bodyL();
        TextUnitKt.b(bodyLBaseSize);
        bodyLScaledSize = TextUnitKt.pack(TextUnit.f(bodyLBaseSize), TextUnit.h(bodyLBaseSize) * bodyLScale);
        long bodyLLetterSpacingBase = fontSizeDefaults.bodyL();
        float bodyLLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(bodyLLetterSpacingBase);
        long bodyLLetterSpacing = TextUnitKt.pack(TextUnit.f(bodyLLetterSpacingBase), TextUnit.h(bodyLLetterSpacingBase) * bodyLLetterSpacingScale);
        TextDecoration bodyLTextDecoration = fontStyleDefaults.decoration();
        TextStyle bodyL = new TextStyle(0L, bodyLFontSize, bodyLFontWeight, null, null, bodyLFontFamily,
                null, bodyLLetterSpacing, null, null, null, 0L, bodyLTextDecoration, null, null,
                null, null, bodyLScaledSize, null, null, null, null, null, null, 16641881, null);

        // Same as bodyL except for the bodyM size; both share the body scale.
        FontFamily bodyMFontFamily = fonts.fontFamily();
        FontWeight bodyMFontWeight = fontWeightDefaults.body();
        long bodyMFontSize = fontSizeDefaults.bodyM();
        long bodyMBaseSize;
        long bodyMScaledSize;

        float bodyMScale = fontScaleDefaults.body();

        bodyMBaseSize = fontSizeDefaults.bodyM();
        TextUnitKt.b(bodyMBaseSize);
        bodyMScaledSize = TextUnitKt.pack(TextUnit.f(bodyMBaseSize), TextUnit.h(bodyMBaseSize) * bodyMScale);
        long bodyMLetterSpacingBase = fontSizeDefaults.bodyM();
        float bodyMLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(bodyMLetterSpacingBase);
        long bodyMLetterSpacing = TextUnitKt.pack(TextUnit.f(bodyMLetterSpacingBase), TextUnit.h(bodyMLetterSpacingBase) * bodyMLetterSpacingScale);
        TextDecoration bodyMTextDecoration = fontStyleDefaults.decoration();
        TextStyle bodyM = new TextStyle(0L, bodyMFontSize, bodyMFontWeight, null, null, bodyMFontFamily,
                null, bodyMLetterSpacing, null, null, null, 0L, bodyMTextDecoration, null, null,
                null, null, bodyMScaledSize, null, null, null, null, null, null, 16641881, null);

        // The bodyS style uses its own bodyS scale rather than the body scale shared by bodyL and
        // bodyM, so its scaled size can follow a different factor.
        FontFamily bodySFontFamily = fonts.fontFamily();
        FontWeight bodySFontWeight = fontWeightDefaults.body();
        long bodySFontSize = fontSizeDefaults.bodyS();
        long bodySBaseSize;
        long bodySScaledSize;

        float bodySScale = fontScaleDefaults.bodyS();

        bodySBaseSize = fontSizeDefaults.bodyS();
        TextUnitKt.b(bodySBaseSize);
        bodySScaledSize = TextUnitKt.pack(TextUnit.f(bodySBaseSize), TextUnit.h(bodySBaseSize) * bodySScale);
        long bodySLetterSpacingBase = fontSizeDefaults.bodyS();
        float bodySLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(bodySLetterSpacingBase);
        long bodySLetterSpacing = TextUnitKt.pack(TextUnit.f(bodySLetterSpacingBase), TextUnit.h(bodySLetterSpacingBase) * bodySLetterSpacingScale);
        TextDecoration bodySTextDecoration = fontStyleDefaults.decoration();
        TextStyle bodyS = new TextStyle(0L, bodySFontSize, bodySFontWeight, null, null, bodySFontFamily,
                null, bodySLetterSpacing, null, null, null, 0L, bodySTextDecoration, null, null,
                null, null, bodySScaledSize, null, null, null, null, null, null, 16641881, null);

        // The caption style is the only one that uses the caption weight. It shares its size with
        // overline and buttonLabelS, but it has its own scale, caption, and uses the standard
        // letter spacing.
        FontFamily captionFontFamily = fonts.fontFamily();
        FontWeight captionFontWeight = fontWeightDefaults.caption();
        long captionFontSize = fontSizeDefaults.caption();
        long captionBaseSize;
        long captionScaledSize;

        float captionScale = fontScaleDefaults.caption();

        captionBaseSize = fontSizeDefaults.caption();
        TextUnitKt.b(captionBaseSize);
        captionScaledSize = TextUnitKt.pack(TextUnit.f(captionBaseSize), TextUnit.h(captionBaseSize) * captionScale);
        long captionLetterSpacingBase = fontSizeDefaults.caption();
        float captionLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(captionLetterSpacingBase);
        long captionLetterSpacing = TextUnitKt.pack(TextUnit.f(captionLetterSpacingBase), TextUnit.h(captionLetterSpacingBase) * captionLetterSpacingScale);
        TextDecoration captionTextDecoration = fontStyleDefaults.decoration();
        TextStyle caption = new TextStyle(0L, captionFontSize, captionFontWeight, null, null, captionFontFamily,
                null, captionLetterSpacing, null, null, null, 0L, captionTextDecoration, null, null,
                null, null, captionScaledSize, null, null, null, null, null, null, 16641881, null);

        // The buttonLabelS style reuses the caption size with the body weight. Only its
        // buttonLabelS scale sets it apart from a body-weight caption, and its letter spacing is
        // standard where the overline's is not.
        FontFamily buttonLabelSFontFamily = fonts.fontFamily();
        FontWeight buttonLabelSFontWeight = fontWeightDefaults.body();
        long buttonLabelSFontSize = fontSizeDefaults.caption();
        long buttonLabelSBaseSize;
        long buttonLabelSScaledSize;

        float buttonLabelSScale = fontScaleDefaults.buttonLabelS();

        buttonLabelSBaseSize = fontSizeDefaults.caption();
        TextUnitKt.b(buttonLabelSBaseSize);
        buttonLabelSScaledSize = TextUnitKt.pack(TextUnit.f(buttonLabelSBaseSize), TextUnit.h(buttonLabelSBaseSize) * buttonLabelSScale);
        long buttonLabelSLetterSpacingBase = fontSizeDefaults.caption();
        float buttonLabelSLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(buttonLabelSLetterSpacingBase);
        long buttonLabelSLetterSpacing = TextUnitKt.pack(TextUnit.f(buttonLabelSLetterSpacingBase), TextUnit.h(buttonLabelSLetterSpacingBase) * buttonLabelSLetterSpacingScale);
        TextDecoration buttonLabelSTextDecoration = fontStyleDefaults.decoration();
        TextStyle buttonLabelS = new TextStyle(0L, buttonLabelSFontSize, buttonLabelSFontWeight, null, null, buttonLabelSFontFamily,
                null, buttonLabelSLetterSpacing, null, null, null, 0L, buttonLabelSTextDecoration, null, null,
                null, null, buttonLabelSScaledSize, null, null, null, null, null, null, 16641881, null);

        // The buttonLabelM style borrows the bodyS size and body weight, so it differs from bodyS
        // only through the buttonLabelM scale.
        FontFamily buttonLabelMFontFamily = fonts.fontFamily();
        FontWeight buttonLabelMFontWeight = fontWeightDefaults.body();
        long buttonLabelMFontSize = fontSizeDefaults.bodyS();
        long buttonLabelMBaseSize;
        long buttonLabelMScaledSize;

        float buttonLabelMScale = fontScaleDefaults.buttonLabelM();

        buttonLabelMBaseSize = fontSizeDefaults.bodyS();
        TextUnitKt.b(buttonLabelMBaseSize);
        buttonLabelMScaledSize = TextUnitKt.pack(TextUnit.f(buttonLabelMBaseSize), TextUnit.h(buttonLabelMBaseSize) * buttonLabelMScale);
        long buttonLabelMLetterSpacingBase = fontSizeDefaults.bodyS();
        float buttonLabelMLetterSpacingScale = letterSpacingDefaults.standard();
        TextUnitKt.b(buttonLabelMLetterSpacingBase);
        long buttonLabelMLetterSpacing = TextUnitKt.pack(TextUnit.f(buttonLabelMLetterSpacingBase), TextUnit.h(buttonLabelMLetterSpacingBase) * buttonLabelMLetterSpacingScale);
        TextDecoration buttonLabelMTextDecoration = fontStyleDefaults.decoration();
        TextStyle buttonLabelM = new TextStyle(0L, buttonLabelMFontSize, buttonLabelMFontWeight, null, null, buttonLabelMFontFamily,
                null, buttonLabelMLetterSpacing, null, null, null, 0L, buttonLabelMTextDecoration, null, null,
                null, null, buttonLabelMScaledSize, null, null, null, null, null, null, 16641881, null);

        // The styles are passed in the order of the SemanticTypography constructor: overline, the
        // four titles from small to extra large, the two subtitles, the three body sizes, caption,
        // and the two button labels. Swapping two arguments of the same type compiles but assigns
        // the wrong style to a slot.
        SemanticTypography result;
        result = new SemanticTypography(overline, titleS, titleM, titleL, titleXl,
                subtitleL, subtitleM, bodyL, bodyM, bodyS, caption, buttonLabelS, buttonLabelM);

        // Tracing is checked again here rather than remembered from the start, so the end call
        // depends on the state at this moment.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Closes the group opened at the start of the method, which keeps the composer's group
        // nesting balanced.
        $composer.endReplaceableGroup();

        return result;
    }
}
