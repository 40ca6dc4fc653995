/*
 * Holds the settings that RtspUtils.setCoder serializes with fastjson and PUTs to the coder
 * endpoint, with no logic beyond paired getters and setters. Every numeric field is a boxed
 * Integer, so a field that is never set stays null. Under fastjson's default settings such a field
 * is left out of the JSON rather than sent as 0. The last three string fields share names and
 * types with Stream's fields, so values read by getOutStream can be copied across one to one.
 */
package com.aldavia.compression.http.http.entity;

public class CoderReq {
  private Integer id;
  private Integer codecId;
  private Integer width;
  private Integer height;
  private Integer rcMode;
  private Integer profile;
  private Integer gopInterval;
  private Integer inFramerate;
  private Integer outFramerate;
  private Integer bitRate;
  private Integer iFrameQP;
  private Integer pFrameQP;
  private Integer accessId;
  /**
   * Because isEnable is an Integer, it is written as a number rather than as true or false.
   */
  private Integer isEnable;
  private String outChannel;
  private String outUsername;
  /**
   * outPassword goes into the serialized JSON like every other non-null field.
   */
  private String outPassword;
  private String privacyId;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id){
    this.id = id;
  }

  public Integer getCodecId(){
    return codecId;
  }

  public void setCodecId(Integer codecId){
    this.codecId = codecId;
  }

  public Integer getWidth() {
    return width;
  }

  public void setWidth(Integer width){
    this.width = width;
  }

  public Integer getHeight(){
    return height;
  }

  public void setHeight(Integer height){
    this.height = height;
  }

  public Integer getRcMode(){
    return rcMode;
  }

  public void setRcMode(Integer rcMode){
    this.rcMode = rcMode;
  }

  public Integer getProfile(){
    return profile;
  }

  public void setProfile(Integer profile){
    this.profile = profile;
  }

  public Integer getGopInterval(){
    return gopInterval;
  }

  public void setGopInterval(Integer gopInterval){
    this.gopInterval = gopInterval;
  }

  public Integer getInFramerate() {
    return inFramerate;
  }

  public void setInFramerate(Integer inFramerate){
    this.inFramerate = inFramerate;
  }

  public Integer getOutFramerate(){
    return outFramerate;
  }

  public void setOutFramerate(Integer outFramerate){
    this.outFramerate = outFramerate;
  }

  public Integer getBitRate(){
    return bitRate;
  }

  public void setBitRate(Integer bitRate){
    this.bitRate = bitRate;
  }

  /**
   * The lowercase letter after get is kept as written. Bean-based serializers derive the property
   * name from the getter, so renaming it can change the JSON key.
   */
  public Integer getiFrameQP(){
    return iFrameQP;
  }

  public void setiFrameQP(Integer iFrameQP){
    this.iFrameQP = iFrameQP;
  }

  public Integer getpFrameQP(){
    return pFrameQP;
  }

  public void setpFrameQP(Integer pFrameQP){
    this.pFrameQP = pFrameQP;
  }

  public Integer getAccessId(){
    return accessId;
  }

  public void setAccessId(Integer accessId){
    this.accessId = accessId;
  }

  public Integer getIsEnable(){
    return isEnable;
  }

  public void setIsEnable(Integer isEnable){
    this.isEnable = isEnable;
  }

  public String getOutChannel(){
    return outChannel;
  }

  public void setOutChannel(String outChannel) {
    this.outChannel = outChannel;
  }

  public String getOutUsername() {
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

  public String getPrivacyId(){
    return privacyId;
  }

  public void setPrivacyId(String privacyId){
    this.privacyId = privacyId;
  }
}
