package com.obnorel.client_android.search.bean;

public class Recommend_Bean {
}
