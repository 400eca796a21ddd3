/*
 * Gson-mapped result of the presenter's getQiShou call. Each @SerializedName ties a JSON key to a
 * field, so rider_tips_id and reward_status arrive in riderTipsId and rewardStatus. All values,
 * money included, are kept as strings. The accessors only read and write the fields.
 */
package com.obnorel.client_android.order.appreciate;

import com.google.gson.annotations.SerializedName;

public class ScruessBean {
    @SerializedName(value = "img")
    private String img;
    @SerializedName(value = "nickname")
    private String nickname;
    /**
     * Held as sent, so any arithmetic must parse it first.
     */
    @SerializedName(value = "money")
    private String money;
    @SerializedName(value = "rider_tips_id")
    private String riderTipsId;
    /**
     * Separate from img: filled from its own JSON key image, so the two can hold different values.
     */
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "reward_status")
    private String rewardStatus;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRiderTipsId() {
        return riderTipsId;
    }

    public void setRiderTipsId(String riderTipsId) {
        this.riderTipsId = riderTipsId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    /**
     * Prints every field in declaration order, with null fields shown as null.
     */
    @Override
    public String toString() {
        return "ScruessBean{" +
                "img='" + img + '\'' +
                ", nickname='" + nickname + '\'' +
                ", money='" + money + '\'' +
                ", riderTipsId='" + riderTipsId + '\'' +
                ", image='" + image + '\'' +
                ", rewardStatus='" + rewardStatus + '\'' +
                '}';
    }
}
