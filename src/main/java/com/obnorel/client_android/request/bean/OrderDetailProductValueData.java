/*
 * Holds one value line of an ordered product: an amount string, an int quantity that defaults to
 * 0, and a value name, each with a getter and setter.
 */
package com.obnorel.client_android.request.bean;

public class OrderDetailProductValueData {
    private String amount;
    private int quantity;
    private String valueName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }
}
