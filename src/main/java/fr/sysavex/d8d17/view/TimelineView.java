/*
 * Draws a vertical timeline through the horizontal centre of the view. The lower part, a share of
 * the height set by fraction, is drawn with the fill paint, and the rest is drawn with the stroke
 * paint. A circle outline sits at the vertical centre, and drawSegment leaves a gap in the line
 * around it.
 */
package fr.sysavex.d8d17.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.DimenRes;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    /**
     * The share of the height, measured from the bottom, drawn with fillPaint. No setter is shown,
     * so it stays at 0.8.
     */
    private float fraction = 0.8f;

    private Paint fillPaint;
    private Paint strokePaint;
    private Paint circlePaint;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(getResources().getColor(2131492944));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(getDimensionPx(2131230942));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(-3289651);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getDimensionPx(2131230942));

        // The circle shares the strokePaint object, so it always has the same color and width as
        // the upper segment.
        circlePaint = strokePaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float x = getWidth() / 2f;
        float startLimit = getHeight();

        // Example: with height 100 and fraction 0.8, endLimit is 20. The fill runs from y=100 up
        // to y=20, and the stroke from 20 up to 0.
        float endLimit = getHeight() * (1.0f - fraction);

        drawSegment(canvas, x, startLimit, endLimit, fillPaint, getHeight());
        drawSegment(canvas, x, endLimit, 0f, strokePaint, getHeight());

        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                getDimensionPx(2131230932), circlePaint);
    }

    private void drawSegment(Canvas canvas, float x,
                             float startLimit, float endLimit,
                             Paint paint,
                             float height) {
        // Gap around the circle is radius plus spacing on each side of height / 2. Example:
        // height 100, radius 8, spacing 4 gives 38–62.
        final float upperBound = height / 2f -
                getDimensionPx(2131230932) -
                getDimensionPx(2131230931);
        final float lowerBound = height / 2f +
                getDimensionPx(2131230932) +
                getDimensionPx(2131230931);

        // Callers pass the bottom limit first, so the limits are sorted here to get increasing y
        // values.
        final float start = Math.min(startLimit, endLimit);
        final float end = Math.max(startLimit, endLimit);

        // The part above the gap is clipped at upperBound. With the gap at 38–62, the fill segment
        // 20–100 draws 20–38 here and 62–100 below.
        if (start < upperBound) {
            canvas.drawLine(x, start, x,
                    Math.min(end, upperBound),
                    paint);
        }

        // The part below the gap starts no higher than lowerBound. The stroke segment 0–20 never
        // reaches this branch, because 20 is not greater than the lower bound.
        if (end > lowerBound) {
            canvas.drawLine(x, Math.max(lowerBound, start), x,
                    end, paint);
        }
    }

    /**
     * Reads the dimension as a whole number of pixels and widens it to float for drawing.
     */
    private float getDimensionPx(@DimenRes int dimen) {
        return getResources().getDimensionPixelSize(dimen);
    }
}
