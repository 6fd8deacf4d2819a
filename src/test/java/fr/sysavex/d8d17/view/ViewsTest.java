/*
 * Checks three custom views directly under Robolectric. It covers the error view's text under each
 * network state, the staggered pulse of the loading circles and how it stops, and the exact
 * drawing calls of the timeline, captured by a Canvas that records them.
 */
package fr.sysavex.d8d17.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.sysavex.d8d17.R;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void errorMessageTellsNoConnectionWhenShown() {
        ErrorMessageView view = new ErrorMessageView(context);
        // The error view starts hidden. Its text is chosen each time it is made visible.
        assertEquals(View.GONE, view.getVisibility());

        view.setVisibility(View.VISIBLE);
        assertEquals(context.getString(2131165364), view.getText().toString());

        // With no active network, showing the view again must switch to the other message.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        view.setVisibility(View.VISIBLE);
        assertEquals(context.getString(2131165363), view.getText().toString());
    }

    @Test
    public void circlesPulseInTheirXmlColourUntilHidden() {
        PulsingCirclesFrameLayout circles = LayoutInflater.from(context)
                .inflate(R.layout.activity_main, null).findViewById(R.id.loading);
        assertEquals(3, circles.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView circle = (ImageView) circles.getChildAt(i);
            assertEquals(context.getColor(2131492944),
                    ((GradientDrawable) circle.getDrawable()).getColor().getDefaultColor());
        }
        Animation first = circles.getChildAt(0).getAnimation();
        Animation last = circles.getChildAt(2).getAnimation();
        // The pulses are staggered, so the third circle starts two thirds of a duration after the
        // first. With a 1500 ms pulse it would start 1000 ms later.
        assertEquals(first.getDuration() * 2 / 3, last.getStartTime() - first.getStartTime());
        // One frame, as a drawn view takes.
        assertTrue(first.getTransformation(last.getStartTime(), new Transformation()));

        circles.setVisibility(View.GONE);
        // Hiding the layout must end the circles' animations.
        assertTrue(first.hasEnded());
    }

    @Test
    public void timelineIsFilledBelowStrokedAboveAndBrokenAroundTheCircle() {
        final List<String> drawn = new ArrayList<>();
        // With null attributes the view uses its default sizes.
        TimelineView view = new TimelineView(context, null);
        view.layout(0, 0, 20, 100);
        view.onDraw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY,
                                 Paint paint) {
                // Each line is recorded as its paint style, its x, and its y range rounded to
                // whole pixels, in the order drawn. The expected list therefore also fixes the
                // drawing order: both fills, then the stroke, then the circle.
                drawn.add(paint.getStyle() + " " + startX + " " + Math.round(startY) + "-"
                        + Math.round(stopY));
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("circle " + cx + " " + cy + " " + radius);
            }
        });

        // Height 100, radius 8 and spacing 4 leave 38-62 free; the fill runs from 100 to 20.
        assertEquals(Arrays.asList("FILL 10.0 20-38", "FILL 10.0 62-100",
                "STROKE 10.0 0-20", "circle 10.0 50.0 8.0"), drawn);
    }
}
