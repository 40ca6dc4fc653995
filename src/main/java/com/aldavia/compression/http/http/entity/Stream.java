/*
 * Receives one entry of the coder endpoint's result list. fastjson fills these three fields by
 * name when getOutStream parses the reply, and any key missing from the JSON leaves its field
 * null.
 */
package com.aldavia.compression.http.http.entity;

public class Stream {
  private String outChannel;
  private String outUsername;
  private String outPassword;

  public String getOutChannel(){
    return outChannel;
  }

  public void setOutChannel(String outChannel){
    this.outChannel = outChannel;
  }

  public String getOutUsername(){
    return outUsername;
  }

  public void setOutUsername(String outUsername){
    this.outUsername = outUsername;
  }

  public String getOutPassword(){
    return outPassword;
  }

  public void setOutPassword(String outPassword){
    this.outPassword = outPassword;
  }
}
