/*
 * Request payload holding a list of entries, each with a total, an r_id, and lists of category and
 * product items, along with a country, a self-mention flag and a type. This class and its nested
 * beans implement Parcelable, so the whole tree can travel in an Intent or Bundle. Each
 * writeToParcel writes its fields in a fixed order, and the matching Parcel constructor, reached
 * through the class's CREATOR, reads them back in that same order. Nested lists are flattened with
 * writeTypedList and rebuilt with createTypedArrayList using the element type's CREATOR.
 */
package com.obnorel.client_android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnorel.client_android.MyApplication;

import java.util.List;

public class AccountCouponRequestBean implements Parcelable {
    private List<DataEntity> data;
    /**
     * Captures MyApplication.country when the object is built. The Parcel constructor runs this
     * initializer first and then overwrites the value with the parceled one.
     */
    public String country = MyApplication.country;
    public String is_self_mention;
    public int type;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One entry of the data list. Its four fields are written and read in the order total, r_id,
     * categorie_arr, product_arr.
     */
    public static class DataEntity implements Parcelable {
        private String total;
        private String r_id;
        private List<CategorieArrBean> categorie_arr;
        private List<ProductArrBean> product_arr;

        public void setTotal(String total) {
            this.total = total;
        }

        public void setR_id(String r_id) {
            this.r_id = r_id;
        }

        public String getTotal() {
            return total;
        }

        public String getR_id() {
            return r_id;
        }

        public List<CategorieArrBean> getCategorie_arr() {
            return categorie_arr;
        }

        public void setCategorie_arr(List<CategorieArrBean> categorie_arr) {
            this.categorie_arr = categorie_arr;
        }


        public List<ProductArrBean> getProduct_arr() {
            return product_arr;
        }

        public void setProduct_arr(List<ProductArrBean> product_arr) {
            this.product_arr = product_arr;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.total);
            dest.writeString(this.r_id);
            // A null list is written as a -1 length marker, and createTypedArrayList reads it back
            // as null, so null survives the round trip instead of becoming an empty list.
            dest.writeTypedList(this.categorie_arr);
            dest.writeTypedList(this.product_arr);
        }

        public DataEntity() {
        }

        /**
         * Must read in exactly the order writeToParcel writes. Swapping two reads shifts every
         * later value and corrupts the entry.
         */
        protected DataEntity(Parcel in) {
            this.total = in.readString();
            this.r_id = in.readString();
            this.categorie_arr = in.createTypedArrayList(CategorieArrBean.CREATOR);
            this.product_arr = in.createTypedArrayList(ProductArrBean.CREATOR);
        }

        /**
         * Parcelable requires this public static CREATOR field. DataEntity's unparceling and the
         * outer class's createTypedArrayList both depend on it.
         */
        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        public static class CategorieArrBean implements Parcelable {
            private int categorie_id;

            /**
             * Returns the same CREATOR instance that is declared below.
             */
            public static Parcelable.Creator<CategorieArrBean> getCREATOR() {
                return CREATOR;
            }

            public int getCategorie_id() {
                return categorie_id;
            }

            public void setCategorie_id(int categorie_id) {
                this.categorie_id = categorie_id;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.categorie_id);
            }

            public CategorieArrBean() {
            }

            protected CategorieArrBean(Parcel in) {
                this.categorie_id = in.readInt();
            }

            public static final Creator<CategorieArrBean> CREATOR = new Creator<CategorieArrBean>() {
                @Override
                public CategorieArrBean createFromParcel(Parcel source) {
                    return new CategorieArrBean(source);
                }

                @Override
                public CategorieArrBean[] newArray(int size) {
                    return new CategorieArrBean[size];
                }
            };
        }

        /**
         * Product item parceled as int categorie_id, string price, int product_id. Price stays a
         * string, so no number parsing happens here.
         */
        public static class ProductArrBean implements Parcelable {
            private int categorie_id;
            private String price;
            private int product_id;

            public int getCategorie_id() {
                return categorie_id;
            }

            public void setCategorie_id(int categorie_id) {
                this.categorie_id = categorie_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getProduct_id() {
                return product_id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.categorie_id);
                dest.writeString(this.price);
                dest.writeInt(this.product_id);
            }

            public ProductArrBean() {
            }

            protected ProductArrBean(Parcel in) {
                this.categorie_id = in.readInt();
                this.price = in.readString();
                this.product_id = in.readInt();
            }

            public static final Parcelable.Creator<ProductArrBean> CREATOR = new Parcelable.Creator<ProductArrBean>() {
                @Override
                public ProductArrBean createFromParcel(Parcel source) {
                    return new ProductArrBean(source);
                }

                @Override
                public ProductArrBean[] newArray(int size) {
                    return new ProductArrBean[size];
                }
            };
        }
    }

    public AccountCouponRequestBean() {
    }

    /**
     * Reads back data, country, is_self_mention and type in the order writeToParcel writes them.
     * Reordering either method without the other breaks unparceling.
     */
    protected AccountCouponRequestBean(Parcel in) {
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
        this.country = in.readString();
        this.is_self_mention = in.readString();
        this.type = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeString(this.country);
        dest.writeString(this.is_self_mention);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<AccountCouponRequestBean> CREATOR = new Parcelable.Creator<AccountCouponRequestBean>() {
        @Override
        public AccountCouponRequestBean createFromParcel(Parcel source) {
            return new AccountCouponRequestBean(source);
        }

        @Override
        public AccountCouponRequestBean[] newArray(int size) {
            return new AccountCouponRequestBean[size];
        }
    };
}
