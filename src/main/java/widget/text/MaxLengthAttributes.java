/*
 * Reads an optional max-length integer from a view's styled attributes once, at construction, and
 * exposes it, falling back to Integer.MAX_VALUE when it is absent.
 */
package widget.text;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import attrs.TextStyleable;

public class MaxLengthAttributes {
    private int maxLength = Integer.MAX_VALUE;

    public MaxLengthAttributes(View view, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super();
        // With no attribute set, maxLength keeps the Integer.MAX_VALUE default, as used below.
        if (attributeSet != null) {
            TypedArray array = view.getContext().obtainStyledAttributes(attributeSet, TextStyleable.maxLengthAttrs, defStyleAttr, defStyleRes);
            this.maxLength = array.getInteger(TextStyleable.maxLengthIndex, Integer.MAX_VALUE);
            // Recycling hands the TypedArray back for reuse, so it must come after the value has
            // been read.
            array.recycle();
        }
    }

    public int getMaxLength() {
        return this.maxLength;
    }
}
