/*
 * Generic callback that a cloud call reports to, typed by the result it produces.
 */
package com.estimote.sdk.cloud;

import com.estimote.sdk.exception.CloudException;

/**
 * Receives either the result of a cloud request or the CloudException that ended it.
 */
public interface CloudCallback<T> {
  void onSuccess(final T result);
  void onFailure(final CloudException cause);
}
