/*
 * Builds the theme's thirteen text styles and bundles them into one SemanticTypography. Each style
 * follows the same steps: read a font size, check its unit, derive line height and letter spacing
 * by scaling that size, then build a TextStyle. All styles share one font family and one font
 * style; only size, weight and the two derived values change. The whole computation runs inside
 * one replaceable composition group with optional tracing, and nothing is cached, so each call
 * recomputes all thirteen styles.
 */
package pelvelio.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;
import fontscaletokens.FontScaleDefaults;
import fontsizetokens.FontSizeDefaults;
import fontstyletokens.FontStyleDefaults;
import fonttokens.TypographyFonts;
import fontweighttokens.FontWeightDefaults;
import letterspacingtokens.LetterSpacingDefaults;
import typography.SemanticTypography;

public abstract class TypographyTokens {
    public static final SemanticTypography typography(Composer composer, int changed) {
        // The changed flags are used only for tracing; they never skip any of the work below.
        composer.startReplaceableGroup(609598942);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(609598942, changed, -1, "com.torrodex.vitamin.play.wonder_light.PelveLioTypography (PelveLioTypography.kt:18)");
        }
        // Line height and letter spacing are the font size multiplied by their scale factors.
        long size = FontSizeDefaults.INSTANCE.getSizeA();
        // checkArithmetic throws when the size's unit is Unspecified, so every FontSizeDefaults
        // value used here must carry a concrete unit such as sp; the check guards the
        // multiplication on the next line.
        TextUnitKt.checkArithmetic(size);
        // Keeps the size's unit type and multiplies only its numeric value, so the result stays in
        // that unit: for example a 16 sp size with a scale of 1.5 packs to a 24 sp line height.
        long lineHeight = TextUnitKt.pack(TextUnit.getRawType(size), TextUnit.getValue(size) * FontScaleDefaults.INSTANCE.getScaleC());
        TextUnitKt.checkArithmetic(size);
        // Letter spacing is derived the same way, so it takes the font size's unit rather than em
        // and grows with that size: for example 16 sp times 0.01 gives 0.16 sp.
        long letterSpacing = TextUnitKt.pack(TextUnit.getRawType(size), TextUnit.getValue(size) * LetterSpacingDefaults.INSTANCE.getLetterSpacingC());
        // Only size, weight, font family, letter spacing, font style and line height come from
        // tokens here. This first style pairs SizeA with ScaleC, LetterSpacingC and WeightB, and
        // it is the only style that uses LetterSpacingC.
        TextStyle textStyle = new TextStyle(0L, size, FontWeightDefaults.INSTANCE.getWeightB(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight, null, null, null, null, null, null, 16641881, null);
        // Styles two to five all use WeightC and LetterSpacingA but differ in size and scale:
        // SizeE with ScaleD here, then SizeF with ScaleE, SizeG with ScaleB and SizeH with ScaleA.
        long size2 = FontSizeDefaults.INSTANCE.getSizeE();
        TextUnitKt.checkArithmetic(size2);
        long lineHeight2 = TextUnitKt.pack(TextUnit.getRawType(size2), TextUnit.getValue(size2) * FontScaleDefaults.INSTANCE.getScaleD());
        TextUnitKt.checkArithmetic(size2);
        long letterSpacing2 = TextUnitKt.pack(TextUnit.getRawType(size2), TextUnit.getValue(size2) * LetterSpacingDefaults.INSTANCE.getLetterSpacingA());
        TextStyle textStyle2 = new TextStyle(0L, size2, FontWeightDefaults.INSTANCE.getWeightC(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing2, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight2, null, null, null, null, null, null, 16641881, null);
        long size3 = FontSizeDefaults.INSTANCE.getSizeF();
        TextUnitKt.checkArithmetic(size3);
        long lineHeight3 = TextUnitKt.pack(TextUnit.getRawType(size3), TextUnit.getValue(size3) * FontScaleDefaults.INSTANCE.getScaleE());
        TextUnitKt.checkArithmetic(size3);
        long letterSpacing3 = TextUnitKt.pack(TextUnit.getRawType(size3), TextUnit.getValue(size3) * LetterSpacingDefaults.INSTANCE.getLetterSpacingA());
        TextStyle textStyle3 = new TextStyle(0L, size3, FontWeightDefaults.INSTANCE.getWeightC(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing3, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight3, null, null, null, null, null, null, 16641881, null);
        long size4 = FontSizeDefaults.INSTANCE.getSizeG();
        TextUnitKt.checkArithmetic(size4);
        long lineHeight4 = TextUnitKt.pack(TextUnit.getRawType(size4), TextUnit.getValue(size4) * FontScaleDefaults.INSTANCE.getScaleB());
        TextUnitKt.checkArithmetic(size4);
        long letterSpacing4 = TextUnitKt.pack(TextUnit.getRawType(size4), TextUnit.getValue(size4) * LetterSpacingDefaults.INSTANCE.getLetterSpacingA());
        TextStyle textStyle4 = new TextStyle(0L, size4, FontWeightDefaults.INSTANCE.getWeightC(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing4, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight4, null, null, null, null, null, null, 16641881, null);
        long size5 = FontSizeDefaults.INSTANCE.getSizeH();
        TextUnitKt.checkArithmetic(size5);
        long lineHeight5 = TextUnitKt.pack(TextUnit.getRawType(size5), TextUnit.getValue(size5) * FontScaleDefaults.INSTANCE.getScaleA());
        TextUnitKt.checkArithmetic(size5);
        long letterSpacing5 = TextUnitKt.pack(TextUnit.getRawType(size5), TextUnit.getValue(size5) * LetterSpacingDefaults.INSTANCE.getLetterSpacingA());
        TextStyle textStyle5 = new TextStyle(0L, size5, FontWeightDefaults.INSTANCE.getWeightC(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing5, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight5, null, null, null, null, null, null, 16641881, null);
        // From here on every style uses LetterSpacingB; this sixth style takes SizeD with ScaleI
        // and WeightC.
        long size6 = FontSizeDefaults.INSTANCE.getSizeD();
        TextUnitKt.checkArithmetic(size6);
        long lineHeight6 = TextUnitKt.pack(TextUnit.getRawType(size6), TextUnit.getValue(size6) * FontScaleDefaults.INSTANCE.getScaleI());
        TextUnitKt.checkArithmetic(size6);
        long letterSpacing6 = TextUnitKt.pack(TextUnit.getRawType(size6), TextUnit.getValue(size6) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle6 = new TextStyle(0L, size6, FontWeightDefaults.INSTANCE.getWeightC(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing6, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight6, null, null, null, null, null, null, 16641881, null);
        // The seventh style takes SizeC with ScaleI and WeightC.
        long size7 = FontSizeDefaults.INSTANCE.getSizeC();
        TextUnitKt.checkArithmetic(size7);
        long lineHeight7 = TextUnitKt.pack(TextUnit.getRawType(size7), TextUnit.getValue(size7) * FontScaleDefaults.INSTANCE.getScaleI());
        TextUnitKt.checkArithmetic(size7);
        long letterSpacing7 = TextUnitKt.pack(TextUnit.getRawType(size7), TextUnit.getValue(size7) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle7 = new TextStyle(0L, size7, FontWeightDefaults.INSTANCE.getWeightC(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing7, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight7, null, null, null, null, null, null, 16641881, null);
        // Same size, scale and letter spacing as the sixth style, with WeightB in place of
        // WeightC, so changing SizeD or ScaleI affects both.
        long size8 = FontSizeDefaults.INSTANCE.getSizeD();
        TextUnitKt.checkArithmetic(size8);
        long lineHeight8 = TextUnitKt.pack(TextUnit.getRawType(size8), TextUnit.getValue(size8) * FontScaleDefaults.INSTANCE.getScaleI());
        TextUnitKt.checkArithmetic(size8);
        long letterSpacing8 = TextUnitKt.pack(TextUnit.getRawType(size8), TextUnit.getValue(size8) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle8 = new TextStyle(0L, size8, FontWeightDefaults.INSTANCE.getWeightB(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing8, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight8, null, null, null, null, null, null, 16641881, null);
        // Likewise matches the seventh style apart from using WeightB.
        long size9 = FontSizeDefaults.INSTANCE.getSizeC();
        TextUnitKt.checkArithmetic(size9);
        long lineHeight9 = TextUnitKt.pack(TextUnit.getRawType(size9), TextUnit.getValue(size9) * FontScaleDefaults.INSTANCE.getScaleI());
        TextUnitKt.checkArithmetic(size9);
        long letterSpacing9 = TextUnitKt.pack(TextUnit.getRawType(size9), TextUnit.getValue(size9) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle9 = new TextStyle(0L, size9, FontWeightDefaults.INSTANCE.getWeightB(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing9, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight9, null, null, null, null, null, null, 16641881, null);
        // The tenth style takes SizeB with ScaleH and WeightB.
        long size10 = FontSizeDefaults.INSTANCE.getSizeB();
        TextUnitKt.checkArithmetic(size10);
        long lineHeight10 = TextUnitKt.pack(TextUnit.getRawType(size10), TextUnit.getValue(size10) * FontScaleDefaults.INSTANCE.getScaleH());
        TextUnitKt.checkArithmetic(size10);
        long letterSpacing10 = TextUnitKt.pack(TextUnit.getRawType(size10), TextUnit.getValue(size10) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle10 = new TextStyle(0L, size10, FontWeightDefaults.INSTANCE.getWeightB(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing10, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight10, null, null, null, null, null, null, 16641881, null);
        // SizeA again, as in the first style, but with ScaleG, LetterSpacingB and WeightA; WeightA
        // is used by this style alone.
        long size11 = FontSizeDefaults.INSTANCE.getSizeA();
        TextUnitKt.checkArithmetic(size11);
        long lineHeight11 = TextUnitKt.pack(TextUnit.getRawType(size11), TextUnit.getValue(size11) * FontScaleDefaults.INSTANCE.getScaleG());
        TextUnitKt.checkArithmetic(size11);
        long letterSpacing11 = TextUnitKt.pack(TextUnit.getRawType(size11), TextUnit.getValue(size11) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle11 = new TextStyle(0L, size11, FontWeightDefaults.INSTANCE.getWeightA(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing11, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight11, null, null, null, null, null, null, 16641881, null);
        // SizeA with ScaleF and WeightB, differing from the first style only in its line-height
        // scale and letter-spacing factor.
        long size12 = FontSizeDefaults.INSTANCE.getSizeA();
        TextUnitKt.checkArithmetic(size12);
        long lineHeight12 = TextUnitKt.pack(TextUnit.getRawType(size12), TextUnit.getValue(size12) * FontScaleDefaults.INSTANCE.getScaleF());
        TextUnitKt.checkArithmetic(size12);
        long letterSpacing12 = TextUnitKt.pack(TextUnit.getRawType(size12), TextUnit.getValue(size12) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle12 = new TextStyle(0L, size12, FontWeightDefaults.INSTANCE.getWeightB(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing12, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight12, null, null, null, null, null, null, 16641881, null);
        // SizeB again with WeightB, differing from the tenth style only in its line-height scale,
        // ScaleJ instead of ScaleH.
        long size13 = FontSizeDefaults.INSTANCE.getSizeB();
        TextUnitKt.checkArithmetic(size13);
        long lineHeight13 = TextUnitKt.pack(TextUnit.getRawType(size13), TextUnit.getValue(size13) * FontScaleDefaults.INSTANCE.getScaleJ());
        TextUnitKt.checkArithmetic(size13);
        long letterSpacing13 = TextUnitKt.pack(TextUnit.getRawType(size13), TextUnit.getValue(size13) * LetterSpacingDefaults.INSTANCE.getLetterSpacingB());
        TextStyle textStyle13 = new TextStyle(0L, size13, FontWeightDefaults.INSTANCE.getWeightB(), null, null, TypographyFonts.INSTANCE.getFontFamily(), null, letterSpacing13, null, null, null, 0L, FontStyleDefaults.INSTANCE.getFontStyle(), null, null, null, null, lineHeight13, null, null, null, null, null, null, 16641881, null);
        // The constructor receives the thirteen styles positionally in the order they were built,
        // so inserting or reordering a style shifts every later slot.
        SemanticTypography semanticTypography = new SemanticTypography(textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle8, textStyle9, textStyle10, textStyle11, textStyle12, textStyle13);
        // Ends the trace only while tracing is active, pairing with the start at the top of the
        // method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Must run before returning so the group opened at the top stays balanced.
        composer.endReplaceableGroup();
        return semanticTypography;
    }
}
