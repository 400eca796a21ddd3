/*
 * Plays short view animations driven by a four-value state enum. Two helpers fade a view with an
 * alpha animation, one also switching its background and the other its visibility; the third
 * slides the view left by one parent width and then removes it from layout. Every helper clears
 * the animation when it ends, so the filled-after final frame is dropped at that point.
 */
package com.obnorel.client_android.utils;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    public AnimationUtils() {
    }

    public static void showAndAlphaAnimation(final View view, AnimationUtils.AnimationState state, long duration) {
        // Both bounds start at 0, so STATE_JUSTHIDDEN ends up as a 1 to 0 fade and STATE_JUSTSHOW
        // as a 0 to 1 fade, neither touching the background.
        float start = 0.0F;
        float end = 0.0F;
        if (state == AnimationUtils.AnimationState.STATE_SHOW) {
            start = 0.0F;
            end = 1.0F;
            view.setBackgroundColor(Color.WHITE);
        } else if (state == AnimationUtils.AnimationState.STATE_HIDDEN) {
            start = 1.0F;
            end = 0.0F;
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        if (state == AnimationUtils.AnimationState.STATE_JUSTHIDDEN) {
            start = 1.0F;
        }

        if (state == AnimationUtils.AnimationState.STATE_JUSTSHOW) {
            end = 1.0F;
        }

        AlphaAnimation aa = new AlphaAnimation(start, end);
        aa.setDuration(duration);
        aa.setFillAfter(true);
        aa.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            // Clearing here discards the fill-after transform, so after a fade-out the view draws
            // at its normal alpha again unless the background set earlier hides it.
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.setAnimation(aa);
        aa.start();
    }

    /**
     * Same alpha choice as showAndAlphaAnimation, but STATE_SHOW makes the view VISIBLE and
     * STATE_HIDDEN makes it INVISIBLE before the fade starts; the JUST states leave visibility
     * alone.
     */
    public static void showAndHiddenAnimation(final View view, AnimationUtils.AnimationState state, long duration) {
        float start = 0.0F;
        float end = 0.0F;
        if (state == AnimationUtils.AnimationState.STATE_SHOW) {
            start = 0.0F;
            end = 1.0F;
            view.setVisibility(View.VISIBLE);
        } else if (state == AnimationUtils.AnimationState.STATE_HIDDEN) {
            start = 1.0F;
            end = 0.0F;
            view.setVisibility(View.INVISIBLE);
        }

        if (state == AnimationUtils.AnimationState.STATE_JUSTHIDDEN) {
            start = 1.0F;
        }

        if (state == AnimationUtils.AnimationState.STATE_JUSTSHOW) {
            end = 1.0F;
        }

        AlphaAnimation aa = new AlphaAnimation(start, end);
        aa.setDuration(duration);
        aa.setFillAfter(true);
        aa.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.setAnimation(aa);
        aa.start();
    }

    /**
     * The state only decides the visibility set before the slide; the translation is identical for
     * every state, and the end listener sets GONE in every case, including STATE_SHOW.
     */
    public static void showAndGoneAnimation(final View view, AnimationUtils.AnimationState state, long duration) {
        if (state == AnimationUtils.AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
        } else if (state == AnimationUtils.AnimationState.STATE_HIDDEN) {
            view.setVisibility(View.INVISIBLE);
        }

        if (state == AnimationUtils.AnimationState.STATE_JUSTHIDDEN) {
            ;
        }

        if (state == AnimationUtils.AnimationState.STATE_JUSTSHOW) {
            ;
        }

        // X is relative to the parent, so it moves from 0 to minus one parent width while Y
        // stays put. For example, in a 1080 px wide parent the view slides 1080 px left.
        TranslateAnimation aa = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0F, Animation.RELATIVE_TO_PARENT, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        aa.setDuration(duration);
        aa.setFillAfter(true);
        aa.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.setAnimation(aa);
        aa.start();
    }

    /**
     * The JUST states animate alpha without the background or visibility change that STATE_SHOW
     * and STATE_HIDDEN apply; showAndGoneAnimation applies no visibility change for them.
     */
    public static enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN,
        STATE_JUSTSHOW,
        STATE_JUSTHIDDEN;

        private AnimationState() {
        }
    }
}
