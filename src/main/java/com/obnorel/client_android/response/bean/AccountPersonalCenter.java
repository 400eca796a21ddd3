package com.obnorel.client_android.response.bean;

public class AccountPersonalCenter {
}
