/*
 * Immutable triple of a product id, an image URL and a product name, all fixed at construction and
 * exposed through getters only.
 */
package com.obnorel.client_android.event.bus.pojo;

/**
 * A recommended product's picture was tapped.
 */
public class RecommendEventDialogData {
    private final String id;
    private final String imgUrl;
    private final String proName;

    /**
     * The argument order is id, image URL, name; all three are strings, so a swapped call still
     * compiles.
     */
    public RecommendEventDialogData(String id, String imgUrl, String proName) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.proName = proName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProName() {
        return proName;
    }
}
