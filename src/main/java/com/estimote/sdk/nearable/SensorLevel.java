/*
 * Maps each power step to its transmit power in dBm, from -30 at step 1 up to 4 at step 8;
 * fromValue turns a step number back into its constant.
 */
package com.estimote.sdk.nearable;

/**
 * Broadcasting power level of a device. level is the step number (1 to 8) that the cloud sends as
 * an integer; powerInDbm is the transmit power of that step.
 */
public enum SensorLevel {
  LEVEL_1(1, -30),
  LEVEL_2(2, -20),
  LEVEL_3(3, -16),
  LEVEL_4(4, -12),
  LEVEL_5(5, -8),
  LEVEL_6(6, -4),
  LEVEL_7(7, 0),
  LEVEL_8(8, 4);

  public final int level;
  public final int powerInDbm;

  SensorLevel(int level, int powerInDbm) {
    this.level = level;
    this.powerInDbm = powerInDbm;
  }

  /**
   * Inverse of level; an unknown value gives null.
   */
  public static SensorLevel fromValue(int level) {
    // A linear search over the eight constants; a value such as 0 or 9 matches none and returns
    // null, which callers have to check.
    for (SensorLevel sensorLevel : values()) {
      if (sensorLevel.level == level) {
        return sensorLevel;
      }
    }
    return null;
  }
}
