/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.normevo.ccreakta.dao.events;

public class EventSearchCriteria {
}
