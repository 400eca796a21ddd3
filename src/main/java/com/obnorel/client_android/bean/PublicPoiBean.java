/*
 * The outer class holds nothing itself; its nested type carries one place's name and address, both
 * read-only.
 */
package com.obnorel.client_android.bean;

public class PublicPoiBean {
    public static class PoisDTO {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
