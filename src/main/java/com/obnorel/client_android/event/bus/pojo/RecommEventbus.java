package com.obnorel.client_android.event.bus.pojo;

/**
 * A recommended product in the cart was tapped.
 */
public class RecommEventbus {
    private final int position;

    public RecommEventbus(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
