// Stand-in for the ZEGO ZIM SDK's ZIMError, written for this project (not the real library).
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMErrorCode;

public class ZIMError {
  public ZIMErrorCode code;
  public String message;

  public ZIMError(ZIMErrorCode code, String message) {
    this.code = code;
    this.message = message;
  }
}
