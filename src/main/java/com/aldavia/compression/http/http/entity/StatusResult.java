/*
 * Wraps a list of Status objects; result stays null until setResult is called.
 */
package com.aldavia.compression.http.http.entity;

import java.util.List;

public class StatusResult {
  private List<Status> result;

  public List<Status> getResult() {
    return result;
  }

  public void setResult(List<Status> result) {
    this.result = result;
  }
}
