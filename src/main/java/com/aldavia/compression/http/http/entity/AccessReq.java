/*
 * Mutable bean with seven fields, each behind a plain getter and setter that does no checks: an
 * id, two Integer protocol codes, a device IP, a URL, and a username with a password.
 */
package com.aldavia.compression.http.http.entity;

public class AccessReq {
  /**
   * The fields are boxed Integer and String, so an unset value reads as null rather than 0.
   */
  private Integer id;
  private Integer ipProtocol;
  private String deviceIp;
  private String url;
  private Integer mediaProtocol;
  private String username;
  private String password;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public Integer getIpProtocol() {
    return ipProtocol;
  }

  public void setIpProtocol(Integer ipProtocol) {
    this.ipProtocol = ipProtocol;
  }

  public String getDeviceIp() {
    return deviceIp;
  }

  public void setDeviceIp(String deviceIp) {
    this.deviceIp = deviceIp;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public Integer getMediaProtocol() {
    return mediaProtocol;
  }

  public void setMediaProtocol(Integer mediaProtocol) {
    this.mediaProtocol = mediaProtocol;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }
}
