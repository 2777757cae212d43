/*
 * Declares an empty class with no fields or methods.
 */
package com.normevo.ccreakta.dao.spa;

public class ReservationResponse  {
}
