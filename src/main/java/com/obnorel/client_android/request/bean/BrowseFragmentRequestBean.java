/*
 * Holds longitude and latitude strings. The one-argument constructor sets only longitude and
 * leaves latitude null, while the no-argument one sets neither.
 */
package com.obnorel.client_android.request.bean;

public class BrowseFragmentRequestBean
{
  /**
   * 经纬度对象
   */
  public  String longitude ;

  public BrowseFragmentRequestBean(String longitude) {
    this.longitude = longitude;
  }

  public String latitude;

  public BrowseFragmentRequestBean() {
    super();
  }

  public BrowseFragmentRequestBean(String longitude, String latitude) {
    this.longitude = longitude;
    this.latitude = latitude;
  }
}
