/*
 * A plain holder for two integer values, fair and find, each with a getter and a setter.
 */
package com.obnorel.client_android.bean;

public class RedIndexBean {

  private int fair;
  private int find;

  public int getFair() {
    return fair;
  }

  public void setFair(int fair) {
    this.fair = fair;
  }

  public int getFind() {
    return find;
  }

  public void setFind(int find) {
    this.find = find;
  }
}
