/*
 * Wraps a non-null string so that two values compare by string content. The constructor is
 * private, so fromString, with its null check, is the only way to make one.
 */
package com.estimote.sdk.types;

import com.estimote.sdk.util.Preconditions;

/**
 * A value the cloud sends as one of a set of strings. fromString keeps the string as given, so
 * toString gives it back unchanged.
 */
public final class EnumType {

  private final String value;

  private EnumType(String value) {
    this.value = value;
  }

  public static EnumType fromString(String value) {
    Preconditions.checkNotNull(value, "value == null");
    return new EnumType(value);
  }

  @Override
  public boolean equals(Object o) {
    // instanceof is false for null, so equals(null) answers false without touching value.
    return o instanceof EnumType && value.equals(((EnumType) o).value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value;
  }
}
