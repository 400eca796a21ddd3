/*
 * Holds a Bitmap and a boolean add-picture flag, each read and written through plain getters and
 * setters, with no checks on either value.
 */
package com.obnorel.client_android.account.bean;

import android.graphics.Bitmap;

public class SuggestionPicBean {
    private Bitmap bitmap;
    private boolean isAddPic;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isAddPic() {
        return isAddPic;
    }

    public void setAddPic(boolean addPic) {
        isAddPic = addPic;
    }
}
