// Stand-in for the circular timer view library's TimeFormatEnum, written for this project (not the
// real library).
package com.uzairiqbal.circulartimerview;

public enum TimeFormatEnum {
  MILLIS(1L), SECONDS(1000L), MINUTES(60_000L), HOUR(3_600_000L), DAY(86_400_000L);

  private final long millis;

  TimeFormatEnum(long millis) { this.millis = millis; }

  long toMillis(long amount) { return amount * millis; }
}
