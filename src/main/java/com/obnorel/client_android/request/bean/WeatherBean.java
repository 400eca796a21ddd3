/*
 * Carries one weather entry as plain strings: an id, Chinese and English names and display texts,
 * image strings, a temperature, and parent and status values. There are no annotations, so any
 * name-based mapping sees the snake_case field names, and the getters and setters keep those
 * underscores, as in getWeather_name_zh_cn.
 */
package com.obnorel.client_android.request.bean;

public class WeatherBean {

    /**
     * Every field starts as null and nothing here fills in defaults, so callers must allow for any
     * of them being absent.
     */
    private String id;
    private String weather_name_zh_cn;
    private String weather_en;
    /**
     * There are three independent image strings: background_image, header_image and
     * small_background_image. The last is declared apart from the others, after temperature.
     */
    private String background_image;
    private String header_image;
    /**
     * parent_weather, status and weather are plain strings. The class neither relates
     * parent_weather to id nor limits which status values may appear.
     */
    private String parent_weather;
    private String status;
    private String weather_show_zh_cn;
    private String weather_show_en;
    private String weather;

    /**
     * Stored exactly as given, with no unit handling or numeric conversion.
     */
    private String temperature;
    private String small_background_image;

    public String getSmall_background_image() {
        return small_background_image;
    }

    public void setSmall_background_image(String small_background_image) {
        this.small_background_image = small_background_image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeather_name_zh_cn() {
        return weather_name_zh_cn;
    }

    public void setWeather_name_zh_cn(String weather_name_zh_cn) {
        this.weather_name_zh_cn = weather_name_zh_cn;
    }

    public String getWeather_en() {
        return weather_en;
    }

    public void setWeather_en(String weather_en) {
        this.weather_en = weather_en;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getParent_weather() {
        return parent_weather;
    }

    public void setParent_weather(String parent_weather) {
        this.parent_weather = parent_weather;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWeather_show_zh_cn() {
        return weather_show_zh_cn;
    }

    public void setWeather_show_zh_cn(String weather_show_zh_cn) {
        this.weather_show_zh_cn = weather_show_zh_cn;
    }

    public String getWeather_show_en() {
        return weather_show_en;
    }

    public void setWeather_show_en(String weather_show_en) {
        this.weather_show_en = weather_show_en;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
