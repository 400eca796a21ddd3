/*
 * Holds a rider's nickname and a list of options, each with an id, an image and a money amount
 * kept as a string. money is the only field with a setter, so it is the one value callers can
 * change after parsing.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class AppreciateTheRiderData {
    private List<ListDTO> list;
    private RiderDTO rider;

    public List<ListDTO> getList() {
        return list;
    }

    public RiderDTO getRider() {
        return rider;
    }

    public static class ListDTO {
        private String id;
        private String image;
        private String money;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Returns the new amount, so a caller can show it at once.
         */
        public String setMoney(String money) {
            // Assigns without parsing or checking, so null or any text is stored as given.
            this.money = money;
            return money;
        }
    }

    public static class RiderDTO {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
