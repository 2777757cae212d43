package com.estimote.sdk.nearable;

import com.estimote.sdk.r.c.a.a.a.y.c_2;

public class NearableState {
  @c_2("motion")
  public MotionState motion;

  @c_2("warnings")
  public NearableWarnings warnings;

  /**
   * The nested objects are created up front, so motion and warnings are non-null on a new
   * instance.
   */
  public NearableState() {
    this.motion = new MotionState();
    this.warnings = new NearableWarnings();
  }

  public static class MotionState {
    /** Duration of the previous motion state. */
    @c_2("previous_state_duration")
    public long previousStateDuration;
  }

  public static class NearableWarnings {
  }
}
