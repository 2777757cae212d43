package com.normevo.ccreakta.dao.parking;

/**
 * Parking related opreations
 */
public class ParkingOprationsNorthstarJSON {
}
