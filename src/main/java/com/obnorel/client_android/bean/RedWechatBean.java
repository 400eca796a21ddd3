/*
 * A plain holder for one record: an id, image references in Chinese and English, a customer WeChat
 * value and a status. Every value is a string that the accessors store and return without
 * conversion.
 */
package com.obnorel.client_android.bean;

public class RedWechatBean {

  private String id;
  /**
   * Unlike the product beans, the image getters return each language field as is, with no
   * LanguageUtil selection.
   */
  private String img_zh_cn;
  private String img_en;
  private String customer_wechat;
  private String status;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getImg_zh_cn() {
    return img_zh_cn;
  }

  public void setImg_zh_cn(String img_zh_cn) {
    this.img_zh_cn = img_zh_cn;
  }

  public String getImg_en() {
    return img_en;
  }

  public void setImg_en(String img_en) {
    this.img_en = img_en;
  }

  public String getCustomer_wechat() {
    return customer_wechat;
  }

  public void setCustomer_wechat(String customer_wechat) {
    this.customer_wechat = customer_wechat;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
