/*
 * Holds one country with its names in three languages, an id, a world code and a list of nested
 * City_childEntity entries, and lets both types travel through Android Parcels. Each Parcelable
 * type pairs writeToParcel with a Parcel constructor that must read the same values in the same
 * order, and the outer type nests the city list with writeList and readList. Several name getters
 * pass the language variants to LanguageUtil.getZhEn instead of returning a field. The city's
 * is_china flag is read through a parse with fallbacks.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCityBean implements Parcelable {

    private String country_de;
    private String country_ch;
    private String country_en;
    /**
     * Parceled as one list by writeList; it may be null until set, but after the Parcel
     * constructor it is always a new ArrayList.
     */
    private List<City_childEntity> city_child ;
    private String id;
    private String world_code;

    @Override
    public String toString() {
        return "ChoiceCityBean{" +
                "country_de='" + country_de + '\'' +
                ", country_ch='" + country_ch + '\'' +
                ", country_en='" + country_en + '\'' +
                ", city_child=" + city_child +
                ", id='" + id + '\'' +
                ", world_code='" + world_code + '\'' +
                '}';
    }

    public void setCountry_de(String country_de) {
        this.country_de = country_de;
    }

    public void setCountry_ch(String country_ch) {
        this.country_ch = country_ch;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public void setCity_child(List<City_childEntity> city_child) {
        this.city_child = city_child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWorld_code(String world_code) {
        this.world_code = world_code;
    }

    public String getCountry_de() {
        return country_de;
    }

    /**
     * Returns LanguageUtil.getZhEn over the Chinese, English and German names rather than
     * country_ch itself, so the result can differ from what setCountry_ch stored, while
     * writeToParcel still writes the raw field.
     */
    public String getCountry_ch() {

        return LanguageUtil.getZhEn(country_ch,country_en,country_de);
    }

    public String getCountry_en() {
        return country_en;
    }

    public List<City_childEntity> getCity_child() {
        return city_child;
    }

    public String getId() {
        return id;
    }

    public String getWorld_code() {
        return world_code;
    }

    /**
     * One city; is_china is kept as a String so that it is parceled as received and only
     * interpreted when getIs_china is called.
     */
    public static class City_childEntity implements Parcelable {

        /**
         * 是否是中国;是：1; 否：0.
         */
        private String is_china;

        /**
         * Starts from 1 and keeps it when is_china is null or not a number, because parseInt
         * throws and the empty catch discards the error.
         */
        public int getIs_china() {
            int chinaCode = 1;
            try {
                chinaCode = Integer.parseInt(is_china);
            }catch (Exception e){

            }
            // A world_code of "0086" forces 1 whatever was parsed; for example, is_china "0" gives
            // 1 with "0086" and 0 with any other code, and is_china null gives 1 either way.
            if ("0086".equals(world_code)) chinaCode=1;
            return chinaCode;
        }

        /**
         * Stores the int as its decimal string, so 0 becomes "0", which getIs_china parses back to
         * 0.
         */
        public void setIs_china(int is_china) {
            this.is_china = String.valueOf(is_china);
        }

        @Override
        public String toString() {
            return "City_childEntity{" +
                    "name_de='" + name_de + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", id='" + id + '\'' +
                    ", name_zh_cn='" + name_zh_cn + '\'' +
                    ", world_code='" + world_code + '\'' +
                    ", name_en='" + name_en + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", is_china='" + is_china + '\'' +
                    '}';
        }
        private String name_de;
        private String latitude;
        private String id;
        public String  name_zh_cn;
        private String world_code;
        private String name_en;
        private String longitude;


        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public void setWorld_code(String world_code) {
            this.world_code = world_code;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Returns "" instead of null; getName_cn and getName_en apply the same rule to their own
         * fields.
         */
        public String  getName_de() {
          return  this.name_de==null?"":this.name_de;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns LanguageUtil.getZhEn over the Chinese, English and German names, not name_zh_cn
         * itself; getName_cn gives the raw Chinese name with null mapped to "".
         */
        public String getName_zh_cn() {
            return LanguageUtil.getZhEn(this.name_zh_cn,this.name_en,this.name_de);
        }

        public String getName_cn() {
            return this.name_zh_cn==null?"":this.name_zh_cn;
        }

        public String getWorld_code() {
            return world_code;
        }

        public String getName_en() {
            return name_en ==null?"":name_en;
        }

        public String getLongitude() {
            return longitude;
        }

        public City_childEntity() {
        }

        /**
         * 0 declares that the parceled data holds no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes eight strings that the Parcel constructor below reads back in this exact order;
         * adding or moving a field means changing both together, or values land in the wrong
         * fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name_de);
            dest.writeString(this.latitude);
            dest.writeString(this.id);
            dest.writeString(this.name_zh_cn);
            dest.writeString(this.world_code);
            dest.writeString(this.name_en);
            dest.writeString(this.longitude);
            dest.writeString(this.is_china);
        }

        /**
         * Mirrors writeToParcel field for field, with is_china read last.
         */
        protected City_childEntity(Parcel in) {
            this.name_de = in.readString();
            this.latitude = in.readString();
            this.id = in.readString();
            this.name_zh_cn = in.readString();
            this.world_code = in.readString();
            this.name_en = in.readString();
            this.longitude = in.readString();
            this.is_china = in.readString();
        }

        /**
         * Lets the framework rebuild entities from a Parcel, including when the outer bean's
         * readList restores its city list.
         */
        public static final Creator<City_childEntity> CREATOR = new Creator<City_childEntity>() {
            @Override
            public City_childEntity createFromParcel(Parcel source) {
                return new City_childEntity(source);
            }

            @Override
            public City_childEntity[] newArray(int size) {
                return new City_childEntity[size];
            }
        };
    }

    public ChoiceCityBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.country_de);
        dest.writeString(this.country_ch);
        dest.writeString(this.country_en);
        dest.writeList(this.city_child);
        dest.writeString(this.id);
        dest.writeString(this.world_code);
    }

    /**
     * Must read in the same order as writeToParcel writes.
     */
    protected ChoiceCityBean(Parcel in) {
        this.country_de = in.readString();
        this.country_ch = in.readString();
        this.country_en = in.readString();
        this.city_child = new ArrayList<City_childEntity>();
        // The nested class's loader lets readList resolve City_childEntity while unparcelling the
        // list elements.
        in.readList(this.city_child, City_childEntity.class.getClassLoader());
        this.id = in.readString();
        this.world_code = in.readString();
    }

    /**
     * Framework entry point for rebuilding a ChoiceCityBean; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<ChoiceCityBean> CREATOR = new Creator<ChoiceCityBean>() {
        @Override
        public ChoiceCityBean createFromParcel(Parcel source) {
            return new ChoiceCityBean(source);
        }

        @Override
        public ChoiceCityBean[] newArray(int size) {
            return new ChoiceCityBean[size];
        }
    };
}
