/*
 * Gives each region and proximity event a lowercase label, and converts between the label and the
 * constant.
 */
package com.estimote.sdk.nearable.event;

import com.estimote.sdk.util.Preconditions;

/**
 * Enum of event types.
 */
public enum EventType {
  ENTER("enter"),
  EXIT("exit"),

  IMMEDIATE("immediate"),
  NEAR("near"),
  FAR("far"),

  UNKNOWN("unknown");

  public final String label;

  EventType(String label) {
    this.label = label;
  }

  /**
   * The match against label is exact and case-sensitive, so "Enter" maps to UNKNOWN, as does any
   * unmatched string. typeString must not be null.
   */
  public static EventType fromString(String typeString) {
    Preconditions.checkNotNull(typeString, "typeString == null");
    for (EventType eventType : values()) {
      if (typeString.equals(eventType.label)) {
        return eventType;
      }
    }
    return EventType.UNKNOWN;
  }

  @Override
  public String toString() {
    // Returns the label, so fromString(type.toString()) gives back type.
    return label;
  }
}
