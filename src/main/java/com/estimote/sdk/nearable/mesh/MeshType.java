/*
 * Mesh kinds with lower-case labels, parsed from strings without regard to case.
 */
package com.estimote.sdk.nearable.mesh;

import com.estimote.sdk.util.Preconditions;

public enum MeshType {

  STANDARD("standard"),
  CLUSTER("cluster"),
  /** Fallback for unrecognised mesh type strings. */
  UNKNOWN("unknown");

  public final String label;

  MeshType(String label) {
    this.label = label;
  }

  /**
   * The input is null-checked first. A string matching no label gives UNKNOWN: for example,
   * "Cluster" gives CLUSTER, while "mesh" gives UNKNOWN.
   */
  public static MeshType fromString(String meshTypeString) {
    Preconditions.checkNotNull(meshTypeString, "meshTypeString == null");
    for (final MeshType meshType : values()) {
      if (meshTypeString.equalsIgnoreCase(meshType.label)) {
        return meshType;
      }
    }
    return MeshType.UNKNOWN;
  }

  @Override
  public String toString() {
    return label;
  }
}
