/*
 * A FrameLayout that stacks three full-size ImageViews, all showing one circle drawable tinted
 * from the circleColor XML attribute. Each view runs its own copy of the same animation, with
 * start times staggered by a third of its duration, so the circles pulse one after another.
 * setVisibility restarts the staggered sequence when the layout is shown and cancels it otherwise;
 * the animations list is the state that startAnimations and stopAnimations share.
 */
package fr.sysavex.d8d17.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import fr.sysavex.d8d17.Logger;
import fr.sysavex.d8d17.R;

public class PulsingCirclesFrameLayout extends FrameLayout {

    private static final int DEFAULT_CIRCLES_NUM = 3;

    /**
     * One Animation per circle, in the same order the image views were added. startAnimations
     * indexes it by circle position.
     */
    private List<Animation> animations;

    public PulsingCirclesFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public PulsingCirclesFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PulsingCirclesFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int color = Color.WHITE;

        if (attrs != null) {
            // fetch color from XML
            final TypedArray typedArray = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.PulsingCirclesFrameLayout, 0, 0);
            try {
                // White is used when the attribute is absent or no attributes are given.
                color = typedArray.getColor(R.styleable.PulsingCirclesFrameLayout_circleColor,
                        Color.WHITE);
            } finally {
                typedArray.recycle();
            }
        }

        // create circle shape from resources
        Drawable circle = getResources().getDrawable(2130837590);
        // All three image views receive this same Drawable instance, so setting its color once
        // tints every circle. The cast requires the resource to be a GradientDrawable.
        if (circle != null) {
            ((GradientDrawable) circle).setColor(color);
        } else {
            // When the drawable is missing, the error is logged and the image views get a null
            // drawable.
            Logger.error("Error: circle.xml was not initialized");
        }

        // The list must exist before startAnimations and stopAnimations run, because both iterate
        // over it.
        animations = new ArrayList<>();

        for (int i = 0; i < DEFAULT_CIRCLES_NUM; i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageDrawable(circle);
            // Loading the animation separately for each view gives each circle its own instance,
            // so each can have a different start time.
            Animation animation = AnimationUtils.loadAnimation(context, 2131034131);
            imageView.setAnimation(animation);
            addView(imageView);
            // keep track of added views animations
            animations.add(animation);
        }

        // start the animation
        startAnimations();
    }

    private void startAnimations() {
        // Cancelling and resetting first clears earlier progress, so a restart always begins the
        // staggered cycle from the beginning.
        stopAnimations();
        long now = AnimationUtils.currentAnimationTimeMillis();
        for (int i = 0; i < DEFAULT_CIRCLES_NUM; i++) {
            Animation animation = animations.get(i);
            // Multiplying before dividing keeps the long arithmetic exact. Example: a duration of
            // 1500 ms gives offsets of 0, 500 and 1000.
            final long startOffset = i * animation.getDuration() / DEFAULT_CIRCLES_NUM;
            // A start time in the future makes the circle wait until its offset before animating.
            animation.setStartTime(now + startOffset);
        }
    }

    private void stopAnimations() {
        for (Animation animation : animations) {
            animation.cancel();
            animation.reset();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        switch (visibility) {
            case View.VISIBLE:
                startAnimations();
                break;
            // INVISIBLE and GONE both stop the animations.
            default:
                stopAnimations();
                break;
        }
    }
}
