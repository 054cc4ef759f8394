// Stand-in for the ZEGO ZIM SDK's ZIMErrorCode, written for this project (not the real library).
package im.zego.zim.enums;

public enum ZIMErrorCode {
  SUCCESS(0), PARAM_INVALID(6000001), NETWORK_ERROR(6000002);

  private final int value;

  ZIMErrorCode(int value) { this.value = value; }

  public int value() { return value; }
}
