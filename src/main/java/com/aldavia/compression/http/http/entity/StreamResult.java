/*
 * Wraps a list of Stream objects; result stays null until setResult is called.
 */
package com.aldavia.compression.http.http.entity;

import java.util.List;

public class StreamResult {
  private List<Stream> result;

  public List<Stream> getResult() {
    return result;
  }

  public void setResult(List<Stream> result) {
    this.result = result;
  }
}
