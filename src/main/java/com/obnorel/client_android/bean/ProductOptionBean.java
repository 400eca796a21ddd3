/*
 * Holds one product option: its selection limits, its values and its name in three languages.
 * Android can pass it between components as a Parcelable. Parcel reads are positional, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR
 * rebuilds each instance through that constructor. getName_zh_cn returns LanguageUtil.getZhEn over
 * the three names, not the raw Chinese field.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class ProductOptionBean implements Parcelable {
  private int quantity;
  private int product_id;
  private int max_select;
  private int id;
  private List<ProductOptionValueBean> value;
  private int min_select;
  /**
   * Public, so reading the field directly gives the raw Chinese text, while the getter goes
   * through LanguageUtil.
   */
  public String name_zh_cn;
  private String name_en;
  private String name_de;
  /**
   * Selection state. It travels through the parcel as a single byte.
   */
  private boolean isChoosed;

  public String getName_de() {
    return name_de;
  }

  public void setName_de(String name_de) {
    this.name_de = name_de;
  }

  public boolean isChoosed() {
    return isChoosed;
  }

  public void setChoosed(boolean choosed) {
    isChoosed = choosed;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setProduct_id(int product_id) {
    this.product_id = product_id;
  }

  public void setMax_select(int max_select) {
    this.max_select = max_select;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setValue(List<ProductOptionValueBean> value) {
    this.value = value;
  }

  public void setMin_select(int min_select) {
    this.min_select = min_select;
  }

  public void setName_zh_cn(String name_zh_cn) {
    this.name_zh_cn = name_zh_cn;
  }

  public void setName_en(String name_en) {
    this.name_en = name_en;
  }

  public int getQuantity() {
    return quantity;
  }

  public int getProduct_id() {
    return product_id;
  }

  public int getMax_select() {
    return max_select;
  }

  public int getId() {
    return id;
  }

  public List<ProductOptionValueBean> getValue() {
    return value;
  }

  public int getMin_select() {
    return min_select;
  }

  /**
   * Despite its name, this passes the Chinese, English and German names to LanguageUtil.getZhEn
   * and returns that result.
   */
  public String getName_zh_cn() {
    return LanguageUtil.getZhEn(name_zh_cn,name_en,name_de);
  }

  public String getName_en() {
    return name_en;
  }

  /**
   * Leaves every int at 0, every reference null and isChoosed false until the setters run.
   */
  public ProductOptionBean() {
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.quantity);
    dest.writeInt(this.product_id);
    dest.writeInt(this.max_select);
    dest.writeInt(this.id);
    // Writes each option value with that value's own parcel logic. It is read back by
    // createTypedArrayList with ProductOptionValueBean.CREATOR.
    dest.writeTypedList(this.value);
    dest.writeInt(this.min_select);
    dest.writeString(this.name_zh_cn);
    dest.writeString(this.name_en);
    dest.writeString(this.name_de);
    // The boolean is stored as the byte 1 or 0; the reader treats any non-zero byte as true.
    dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
  }

  /**
   * Reads in exactly the write order. A new field must be added at the same position in both
   * methods, or every later field shifts.
   */
  protected ProductOptionBean(Parcel in) {
    this.quantity = in.readInt();
    this.product_id = in.readInt();
    this.max_select = in.readInt();
    this.id = in.readInt();
    this.value = in.createTypedArrayList(ProductOptionValueBean.CREATOR);
    this.min_select = in.readInt();
    this.name_zh_cn = in.readString();
    this.name_en = in.readString();
    this.name_de = in.readString();
    this.isChoosed = in.readByte() != 0;
  }

  public static final Parcelable.Creator<ProductOptionBean> CREATOR = new Parcelable.Creator<ProductOptionBean>() {
    @Override
    public ProductOptionBean createFromParcel(Parcel source) {
      return new ProductOptionBean(source);
    }

    @Override
    public ProductOptionBean[] newArray(int size) {
      return new ProductOptionBean[size];
    }
  };
}
