/*
 * Storage contract for pending analytics events: save one, load up to a count, count all, and
 * delete by timestamp.
 */
package com.estimote.sdk.analytics.storage;

import com.estimote.sdk.nearable.event.AnalyticsEvent;

import java.util.List;

public interface EventStore {

  void saveEvent(AnalyticsEvent event);

  List<AnalyticsEvent> loadEvents(int count);

  int size();

  void deleteEventsBefore(long timestamp);
}
