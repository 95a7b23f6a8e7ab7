/*
 * Implements DrawCanvas as a stateless canvas that does no drawing. Every transform, clip,
 * save/restore, layer, Z-order and primitive drawing call throws UnsupportedOperationException.
 * The exceptions are drawBounds and clipToBounds, which hand off to DrawCanvasDefaults with this
 * canvas as the target. Whether those two throw therefore depends on which methods of this class
 * the helpers call back into. The class is final and holds no fields, so any instance behaves like
 * any other.
 */
package draw.stub;

import geometry.Bounds;
import graphics.DrawCanvas;
import graphics.DrawCanvasDefaults;
import graphics.DrawPaint;
import graphics.DrawPath;
import graphics.RasterImage;

public final class UnsupportedCanvas implements DrawCanvas {
    @Override
    public void clipPath(DrawPath path, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawBounds(Bounds bounds, DrawPaint paint) {
        // The canvas itself goes to the shared default. If that helper draws through it, the call
        // reaches one of the throwing overrides in this class.
        DrawCanvasDefaults.drawBounds(this, bounds, paint);
    }

    @Override
    public void scale(float sx, float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImageRect(RasterImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawLine(long start, long end, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipToBounds(Bounds bounds, int clipOp) {
        // Same delegation as drawBounds, with the clip operation code passed through unchanged.
        DrawCanvasDefaults.clipToBounds(this, bounds, clipOp);
    }

    @Override
    public void save() {
        // Because save throws, a drawing routine that wraps its work in save and restore fails on
        // its first call instead of leaving the state stack unbalanced.
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImage(RasterImage image, long topLeft, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void rotate(float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void concat(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveLayer(Bounds bounds, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPath(DrawPath path, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawCircle(long center, float radius, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, DrawPaint paint) {
        throw new UnsupportedOperationException();
    }
}
