/*
 * Carries one restaurant menu through three channels: database storage through LitePal's
 * DataSupport, Android parcels, and Java serialization. It also serves as an always-expanded group
 * in an expandable list whose children are its products. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. SaleTimesBean
 * follows the same parcel pattern for its three strings.
 */
package com.obnorel.client_android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.bean.ProductBean;
import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import org.litepal.crud.DataSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One menu (category) of a restaurant with its products. A non-empty drink marks a drinks menu;
 * a non-empty last_order_number marks the "bought before" entry, which carries the last order.
 */
public class RestaurantMenuData extends DataSupport implements Parcelable, Serializable, ExpandableListItem {
    /**
     * Gson fills menuId from the JSON key id; without this annotation it would look for a key
     * named menuId.
     */
    @SerializedName("id")
    private int menuId;
    private String name_zh_cn;
    private String drink;
    private int is_sale;
    private boolean select;
    private ArrayList<ProductBean> product;
    private List<SaleTimesBean> sale_times;
    /**
     * Public, unlike the other fields, so it can be assigned directly without a setter.
     */
    public List<ChildCategoryBean> category_child;
    private String last_order_number;
    private String last_order_id;
    private String last_order_total;
    private int last_time;
    private List<ProductBean> last_order_product;

    public int getMenuId() {
        return menuId;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getDrink() {
        return drink;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public boolean isSelect() {
        return select;
    }

    public ArrayList<ProductBean> getProduct() {
        return product;
    }

    public List<SaleTimesBean> getSale_times() {
        return sale_times;
    }

    public List<ChildCategoryBean> getCategory_child() {
        return category_child;
    }

    public String getLast_order_number() {
        return last_order_number;
    }

    public String getLast_order_id() {
        return last_order_id;
    }

    public String getLast_order_total() {
        return last_order_total;
    }

    public int getLast_time() {
        return last_time;
    }

    public List<ProductBean> getLast_order_product() {
        return last_order_product;
    }

    /**
     * The expandable list's children are the product list itself, so this returns null when
     * product was never set.
     */
    @Override
    public List<?> getChildItemList() {
        return product;
    }

    /**
     * Always true, so the group always shows its products expanded.
     */
    @Override
    public boolean isExpanded() {
        return true;
    }

    /**
     * Needed because declaring the parcel constructor removes Java's implicit no-arg constructor.
     */
    public RestaurantMenuData() {
    }

    protected RestaurantMenuData(Parcel in) {
        menuId = in.readInt();
        name_zh_cn = in.readString();
        drink = in.readString();
        is_sale = in.readInt();
        // Reads back the byte written for select: any nonzero value means true.
        select = in.readByte() != 0;
        // Each typed list is rebuilt with its element type's CREATOR; a list written as null comes
        // back null.
        product = in.createTypedArrayList(ProductBean.CREATOR);
        sale_times = in.createTypedArrayList(SaleTimesBean.CREATOR);
        // This requires ChildCategoryBean to be Parcelable with its own CREATOR, as ProductBean is
        // above.
        category_child = in.createTypedArrayList(ChildCategoryBean.CREATOR);
        last_order_number = in.readString();
        last_order_id = in.readString();
        last_order_total = in.readString();
        last_time = in.readInt();
        last_order_product = in.createTypedArrayList(ProductBean.CREATOR);
    }

    /**
     * The order here is the contract: these thirteen fields must match the reading constructor one
     * for one, or every later field is read from the wrong place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(menuId);
        dest.writeString(name_zh_cn);
        dest.writeString(drink);
        dest.writeInt(is_sale);
        // Stored as 1 for true and 0 for false.
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeTypedList(product);
        dest.writeTypedList(sale_times);
        dest.writeTypedList(category_child);
        dest.writeString(last_order_number);
        dest.writeString(last_order_id);
        dest.writeString(last_order_total);
        dest.writeInt(last_time);
        dest.writeTypedList(last_order_product);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * The static factory the platform uses to rebuild instances from a parcel and to size arrays
     * of them.
     */
    public static final Creator<RestaurantMenuData> CREATOR = new Creator<RestaurantMenuData>() {
        @Override
        public RestaurantMenuData createFromParcel(Parcel in) {
            return new RestaurantMenuData(in);
        }

        @Override
        public RestaurantMenuData[] newArray(int size) {
            return new RestaurantMenuData[size];
        }
    };

    /**
     * A time window in which the menu is sold, e.g. "Mon-Fri" 10:00 to 14:00.
     */
    public static class SaleTimesBean implements Parcelable, Serializable {
        private String week_ch;
        private String start_time;
        private String end_time;

        public String getWeek_ch() {
            return week_ch;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        /**
         * The only declared constructor; it reads the three strings in the same order
         * writeToParcel below writes them.
         */
        protected SaleTimesBean(Parcel in) {
            week_ch = in.readString();
            start_time = in.readString();
            end_time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(week_ch);
            dest.writeString(start_time);
            dest.writeString(end_time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the outer class rebuild its sale_times list through createTypedArrayList.
         */
        public static final Creator<SaleTimesBean> CREATOR = new Creator<SaleTimesBean>() {
            @Override
            public SaleTimesBean createFromParcel(Parcel in) {
                return new SaleTimesBean(in);
            }

            @Override
            public SaleTimesBean[] newArray(int size) {
                return new SaleTimesBean[size];
            }
        };
    }
}
