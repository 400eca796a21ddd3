/*
 * Membership record. isMember, createTime and expiryTime are public and can be read directly,
 * while the card fields are private with setters only. Outside this class, the card fields are
 * therefore reached only by serialization or reflection.
 */
package com.obnorel.client_android.request.bean;

public class MyVipBean {
    public int isMember;
    public String createTime;
    public String expiryTime;
    private String cardId;
    private String cardNameEn;
    private String cardNameZhCn;
    private String price;
    private String updateTime;

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNameEn(String cardNameEn) {
        this.cardNameEn = cardNameEn;
    }

    public void setCardNameZhCn(String cardNameZhCn) {
        this.cardNameZhCn = cardNameZhCn;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
