/*
 * Carries paging and search settings for a roster query: page size, page number, a query string
 * and an orderByNewMember flag. The no-argument constructor gives 25 per page, page 1 and an empty
 * query, while the two-argument constructor fixes page 1. No constructor sets orderByNewMember, so
 * it stays false until its setter runs.
 */
package com.normevo.ccreakta.dao.member.model;

public class MemberRosterQuery {
	/**
	 * Every constructor numbers pages from 1. The setters accept any int, including 0 or negative
	 * values, without checking.
	 */
	private int pageSize;
	private int pageNumber;
	private String query;
	private boolean orderByNewMember;

	public MemberRosterQuery() {
		pageSize = 25;
		pageNumber = 1;
		query = "";
	}

	// Applies the given page size, page number and query.
	public MemberRosterQuery(int pageSize, int pageNumber, String query) {
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.query = query;
	}

	// Applies the given page size and query, starting at page 1.
	public MemberRosterQuery(int pageSize, String query) {
		this.pageSize = pageSize;
		this.pageNumber = 1;
		this.query = query;
	}

	public boolean isOrderByNewMember() {
		return orderByNewMember;
	}

	public void setOrderByNewMember(boolean orderByNewMember) {
		this.orderByNewMember = orderByNewMember;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getQuery() {
		return query;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setQuery(String query) {
		this.query = query;
	}
}
