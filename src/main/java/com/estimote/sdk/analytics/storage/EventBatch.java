/*
 * Holds the events loaded for one upload.
 */
package com.estimote.sdk.analytics.storage;

import com.estimote.sdk.nearable.event.AnalyticsEvent;

import java.util.List;

public class EventBatch {

  private final List<AnalyticsEvent> events;

  public EventBatch(List<AnalyticsEvent> events) {
    this.events = events;
  }

  public List<AnalyticsEvent> getEvents() {
    return events;
  }

  /**
   * With SqliteEventStore's oldest-first order this is the newest event, which AnalyticsManager
   * uses as its deletion cut-off.
   */
  long getLastTimestamp() {
    return events.get(events.size() - 1).timestamp;
  }
}
