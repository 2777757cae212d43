/*
 * Fixed set of nearable kinds, each with a display label that toString returns in place of the
 * constant name.
 */
package com.estimote.sdk.nearable;

public enum NearableType {
  ALL("All"),

  DOG("Dog"),
  CAR("Car"),
  FRIDGE("Fridge"),
  BAG("Bag"),
  BIKE("Bike"),
  CHAIR("Chair"),
  BED("Bed"),
  DOOR("Door"),
  SHOE("Shoe"),

  GENERIC("Generic"),

  UNKNOWN("Unknown");

  public final String label;

  NearableType(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
