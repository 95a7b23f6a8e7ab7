package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Paint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowNativePaint;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The device's part that Robolectric's paint leaves out (robolectric.properties names this shadow):
 * Android's Paint.set copies the typeface with the other settings; Robolectric keeps a paint's
 * typeface in its shadow, which set does not copy, so the work paint that text layout hands a span
 * has no typeface (a span that reads it, CustomTypefaceSpan, then fails). Here set copies it too.
 * The same holds for the copy constructor (new Paint(src), new TextPaint(src)), which here copies the
 * text size and typeface too. Android also compares two paints' text measuring settings natively
 * (equalsForTextMeasurement, which TextView asks before it shows a PrecomputedText made with a copy of
 * its paint); Robolectric's paint answers false, so a text set through setTextFuture fails when
 * measured. Here the settings Robolectric keeps are compared.
 * Only in legacy graphics: in native graphics the real paint does all this, and its native shadow stays.
 */
@Implements(value = Paint.class, shadowPicker = ShadowWorkPaint.Picker.class)
public class ShadowWorkPaint extends ShadowPaint {
    @RealObject private Paint paint;

    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowWorkPaint.class, ShadowNativePaint.class);
        }
    }

    @Implementation
    protected void set(Paint src) {
        reflector(PaintReflector.class, paint).set(src);
        paint.setTypeface(src.getTypeface());
    }

    @Override
    @Implementation
    protected void __constructor__(Paint src) {
        super.__constructor__(src);
        paint.setTextSize(src.getTextSize());
        paint.setTypeface(src.getTypeface());
    }

    @Implementation(minSdk = 28)
    protected boolean equalsForTextMeasurement(Paint other) {
        return paint.getTextSize() == other.getTextSize() && paint.getTextScaleX() == other.getTextScaleX()
                && paint.getTextSkewX() == other.getTextSkewX() && paint.getLetterSpacing() == other.getLetterSpacing()
                && paint.getWordSpacing() == other.getWordSpacing() && paint.getFlags() == other.getFlags()
                && java.util.Objects.equals(paint.getTextLocales(), other.getTextLocales())
                && java.util.Objects.equals(paint.getFontFeatureSettings(), other.getFontFeatureSettings())
                && java.util.Objects.equals(paint.getFontVariationSettings(), other.getFontVariationSettings())
                && java.util.Objects.equals(paint.getTypeface(), other.getTypeface())
                && paint.isElegantTextHeight() == other.isElegantTextHeight();
    }

    @ForType(Paint.class)
    interface PaintReflector {
        @Direct
        void set(Paint src);
    }
}
