// Stand-in for the copy of Retrofit 1.x that the Estimote SDK carries repackaged
// (com.estimote.sdk.repackaged.retrofit.retrofit; the SDK also names it com.estimote.sdk.r.f.a).
// The real Retrofit 1.9 is served, but its package "retrofit" is the one the app's Retrofit 2 beta
// uses too, so the two cannot share the class path. Only the members the SDK calls are here.
package com.estimote.sdk.repackaged.retrofit.retrofit.mime;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A response body held in memory. */
public class TypedInput {
  private final String mimeType;
  private final byte[] bytes;

  /**
   * Retrofit's TypedInput is an interface whose in() may throw IOException. Here it is a class
   * holding UTF-8 text.
   */
  public TypedInput(String mimeType, String text) {
    this.mimeType = mimeType;
    this.bytes = text.getBytes(StandardCharsets.UTF_8);
  }

  public String mimeType() {
    return mimeType;
  }

  public long length() {
    return bytes.length;
  }

  public InputStream in() {
    return new ByteArrayInputStream(bytes);
  }
}
