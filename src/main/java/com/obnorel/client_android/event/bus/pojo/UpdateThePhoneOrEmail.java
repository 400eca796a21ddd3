/*
 * Event carrying one type string, set by its only constructor.
 */
package com.obnorel.client_android.event.bus.pojo;

//当你修改了之后马上刷新
public class UpdateThePhoneOrEmail {

    public String type ;

    public UpdateThePhoneOrEmail(String type) {
        this.type = type;
    }
}
