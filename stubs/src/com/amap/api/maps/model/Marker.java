// Stand-in for the AMap 3D map SDK (its jar runs only with its Android native libraries): a marker of the placeholder map, drawn as a dot.
package com.amap.api.maps.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;

import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

import com.amap.api.maps.MapView;

import stubs.PlaceholderMapView;

public final class Marker {
    private final PlaceholderMapView map;
    private LatLng position;
    private Point pixel;
    private LatLng animated;
    private String title, snippet;
    private boolean visible;
    private Animation animation;

    public Marker(PlaceholderMapView map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public LatLng getPosition() {
        if (animated != null) {
            return animated;
        }
        if (pixel != null) {
            double[] p = map.fromScreen(pixel.x, pixel.y);
            return new LatLng(p[0], p[1]);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixel = null;
        map.invalidate();
    }

    /** Pins the marker to a screen pixel: it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
        map.invalidate();
    }

    /** Takes the marker off its map. */
    public void remove() {
        ((MapView) map).getMap().markers.remove(this);
        map.invalidate();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.invalidate();
    }

    /**
     * This and the next two methods do nothing in this stub, unlike AMap, where they set the icon
     * and the drawing order and show the info window.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public void setZIndex(float zIndex) {
    }

    public void showInfoWindow() {
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void startAnimation() {
        // Only a TranslateAnimation moves the marker in this stub, and any other animation does
        // nothing, unlike AMap, which also runs alpha, scale and rotate animations.
        if (!(animation instanceof TranslateAnimation) || getPosition() == null) {
            return;
        }
        LatLng from = getPosition();
        LatLng to = ((TranslateAnimation) animation).target;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.duration);
        animator.setInterpolator(animation.interpolator);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            animated = new LatLng(from.latitude + (to.latitude - from.latitude) * f, from.longitude + (to.longitude - from.longitude) * f);
            map.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                animated = null;
                map.invalidate();
            }
        });
        animator.start();
    }
}
