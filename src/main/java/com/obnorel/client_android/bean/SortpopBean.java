/*
 * Adds a popuping_type string to BannerBean.LargeBannerBean and makes the result Parcelable, so it
 * can be passed through an Android Parcel.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SortpopBean extends BannerBean.LargeBannerBean implements Parcelable {
    private String popuping_type;//弹窗类型

    public String getPopuping_type() {
        return popuping_type;
    }

    public void setPopuping_type(String popuping_type) {
        this.popuping_type = popuping_type;
    }


    /**
     * Must read fields in the same order writeToParcel writes them; here that is the single
     * string.
     */
    protected SortpopBean(Parcel in) {
        this.popuping_type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes just popuping_type; this method writes nothing else to the parcel.
        dest.writeString(this.popuping_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel via the protected constructor.
     */
    public static final Creator<SortpopBean> CREATOR = new Creator<SortpopBean>() {
        @Override
        public SortpopBean createFromParcel(Parcel source) {
            return new SortpopBean(source);
        }

        @Override
        public SortpopBean[] newArray(int size) {
            return new SortpopBean[size];
        }
    };
}
