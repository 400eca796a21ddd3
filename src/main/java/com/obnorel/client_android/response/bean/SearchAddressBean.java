/*
 * Holds six String fields (id, check, new_type, first_class, second_class and third_class), each
 * stored by its setter and returned unchanged by its getter. Any field that was never set is null.
 */
package com.obnorel.client_android.response.bean;

public class SearchAddressBean {

    /**
     * The three *_class fields are independent values; nothing in this class links them, orders
     * them or checks them against each other.
     */
    private String second_class;
    private String new_type;
    private String id;
    private String check;
    private String first_class;
    private String third_class;

    public void setSecond_class(String second_class) {
        this.second_class = second_class;
    }

    public void setNew_type(String new_type) {
        this.new_type = new_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setFirst_class(String first_class) {
        this.first_class = first_class;
    }

    public void setThird_class(String third_class) {
        this.third_class = third_class;
    }

    public String getSecond_class() {
        return second_class;
    }

    public String getNew_type() {
        return new_type;
    }

    public String getId() {
        return id;
    }

    public String getCheck() {
        return check;
    }

    public String getFirst_class() {
        return first_class;
    }

    public String getThird_class() {
        return third_class;
    }
}
