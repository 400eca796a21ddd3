package com.obnorel.client_android.bean;

public class ShidouHistoryBean {
    private String source_nameByLanguage;
    private String created_at;
    private String type;
    private String beans;

    public String getSource_nameByLanguage() {
        return source_nameByLanguage;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getType() {
        return type;
    }

    public String getBeans() {
        return beans;
    }
}
