/*
 * Carries an HTTP status code together with the message of a failed cloud call; the RetrofitError
 * constructor also keeps that error as the cause.
 */
package com.estimote.sdk.exception;

import com.estimote.sdk.repackaged.retrofit.retrofit.RetrofitError;

/**
 * A failed cloud request. statusCode is the HTTP status the cloud answered with, or 0 when no
 * answer came (no network, unreachable host).
 */
public class CloudException extends Exception {

  public final int statusCode;

  public CloudException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }

  public CloudException(RetrofitError cause) {
    super(cause.getMessage(), cause);
    this.statusCode = cause.getResponse() != null ? cause.getResponse().getStatus() : 0;
  }

  @Override
  public String toString() {
    // Reports only the status and the message, not the cause.
    return "CloudException{statusCode=" + statusCode + ", message=" + getMessage() + '}';
  }
}
