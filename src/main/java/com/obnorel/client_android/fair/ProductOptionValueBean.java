/*
 * Holds one selectable option value of a product: its amount, quantity, a checked flag kept as a
 * string, its ids, names in three languages and a single flag. It implements Parcelable so the
 * value can pass between Android components. writeToParcel and the Parcel constructor read and
 * write the same nine fields in the same order, and CREATOR rebuilds instances through that
 * constructor. Callers read the display name through getName_zh_cn, which picks one of the three
 * names through LanguageUtil.
 */
package com.obnorel.client_android.fair;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnorel.client_android.utils.LanguageUtil;

public class ProductOptionValueBean  implements Parcelable {

    private String amount;
    private int quantity;
    private String checked;
    private int id;
    private int product_option_type_id;
    public String name_zh_cn;
    private String name_en;
    private String name_de;
    private boolean issingle;

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    public boolean isIssingle() {
        return issingle;
    }

    public void setIssingle(boolean issingle) {
        this.issingle = issingle;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProduct_option_type_id(int product_option_type_id) {
        this.product_option_type_id = product_option_type_id;
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Changes state as it reads: when quantity is 0 and checked is "1", 1 is stored, so later
     * reads and writeToParcel also see 1. For example, quantity 0 with checked "1" returns 1,
     * while quantity 0 with checked "0" stays 0.
     */
    public int getQuantity() {
        // A checked option without an explicit quantity counts as one
        if(quantity==0&&checked.equals("1"))
            quantity = 1;
        return quantity;
    }

    public String getChecked() {
        return checked;
    }

    public int getId() {
        return id;
    }

    public int getProduct_option_type_id() {
        return product_option_type_id;
    }

    /**
     * Returns whichever of the three names LanguageUtil.getZhEn chooses, not the raw Chinese
     * field. The raw value can still be read through the public name_zh_cn field.
     */
    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(name_zh_cn,name_en,name_de);
    }

    public String getName_en() {
        return name_en;
    }

    public ProductOptionValueBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must stay in step with the read order in the Parcel constructor,
     * because a Parcel has no field names and values are read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeInt(this.quantity);
        dest.writeString(this.checked);
        dest.writeInt(this.id);
        dest.writeInt(this.product_option_type_id);
        dest.writeString(this.name_zh_cn);
        dest.writeString(this.name_en);
        dest.writeString(this.name_de);
        // The boolean is written as one byte, 1 or 0. The constructor reads any non-zero byte back
        // as true.
        dest.writeByte(this.issingle ? (byte) 1 : (byte) 0);
    }

    protected ProductOptionValueBean(Parcel in) {
        this.amount = in.readString();
        this.quantity = in.readInt();
        this.checked = in.readString();
        this.id = in.readInt();
        this.product_option_type_id = in.readInt();
        this.name_zh_cn = in.readString();
        this.name_en = in.readString();
        this.name_de = in.readString();
        this.issingle = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when this object is read from a
     * Parcel.
     */
    public static final Creator<ProductOptionValueBean> CREATOR = new Creator<ProductOptionValueBean>() {
        @Override
        public ProductOptionValueBean createFromParcel(Parcel source) {
            return new ProductOptionValueBean(source);
        }

        @Override
        public ProductOptionValueBean[] newArray(int size) {
            return new ProductOptionValueBean[size];
        }
    };
}
