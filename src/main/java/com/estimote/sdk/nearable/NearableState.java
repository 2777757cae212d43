/*
 * JSON-mapped state of a nearable, made of a motion part and an empty warnings part.
 */
package com.estimote.sdk.nearable;

import com.google.gson.annotations.SerializedName;

public class NearableState {
  @SerializedName("motion")
  public MotionState motion;

  @SerializedName("warnings")
  public NearableWarnings warnings;

  /**
   * Creates both parts up front, so a new instance can be read without null checks.
   */
  public NearableState() {
    this.motion = new MotionState();
    this.warnings = new NearableWarnings();
  }

  public static class MotionState {
    /** Duration of the previous motion state. */
    @SerializedName("previous_state_duration")
    public long previousStateDuration;
  }

  public static class NearableWarnings {
  }
}
