package com.obnorel.client_android.account.bean;

public class UserAddressData {
}
