/*
 * Response body extending BaseResponse that returns a URL, a logout URL and a timeout value for FX
 * live conversion.
 */
package com.brivibex.poems.fxliveconversion;

import com.brivibex.json.BaseResponse;

public class FXLiveConversionResponse extends BaseResponse {
  private String logoutURL;
  
  /**
   * Held as text and null until set, so parse and null-check it before use.
   */
  private String timeoutMin;
  
  private String url;
  
  public String getLogoutURL() {
    return this.logoutURL;
  }
  
  public String getTimeoutMin() {
    return this.timeoutMin;
  }
  
  public String getUrl() {
    return this.url;
  }
  
  public void setLogoutURL(String logoutURL) {
    this.logoutURL = logoutURL;
  }
  
  public void setTimeoutMin(String timeoutMin) {
    this.timeoutMin = timeoutMin;
  }
  
  public void setUrl(String url) {
    this.url = url;
  }
}
