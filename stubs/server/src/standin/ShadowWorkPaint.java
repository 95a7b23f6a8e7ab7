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
 * Only in legacy graphics: in native graphics the real paint copies it, and its native shadow stays.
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

    @ForType(Paint.class)
    interface PaintReflector {
        @Direct
        void set(Paint src);
    }
}
