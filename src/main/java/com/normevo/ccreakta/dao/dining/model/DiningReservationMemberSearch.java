/*
 * Adds a query string, a record count and a page number to a reservation's fields.
 */
package com.normevo.ccreakta.dao.dining.model;

public class DiningReservationMemberSearch extends DiningReservation {

	private int numberOfRecords = 3;

	private String query;

	private int pageNumber;

	/**
	 * Copies the reservation through DiningReservation's copy constructor, so the fields that
	 * constructor leaves out keep their defaults here too.
	 */
	public DiningReservationMemberSearch(DiningReservation diningReservation, String query, int numberOfRecords,
			int pageNumber) {
		super(diningReservation);
		this.query = query;
		this.numberOfRecords = numberOfRecords;
		this.pageNumber = pageNumber;
	}

	/**
	 * Leaves every reservation field at its default and pageNumber at 0; numberOfRecords takes the
	 * argument, replacing the initial 3.
	 */
	public DiningReservationMemberSearch(String query, int numberOfRecords) {
		this.query = query;
		this.numberOfRecords = numberOfRecords;

	}

	public int getNumberOfRecords() {
		return numberOfRecords;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public String getQuery() {
		return query;
	}

	public void setNumberOfRecords(int numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setQuery(String query) {
		this.query = query;
	}

}
