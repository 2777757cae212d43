/*
 * Holds one reservation's stay dates, confirmation code, guest name, member number, deposit and
 * folio list as a plain mutable bean with no validation or derived values. Dates are kept as
 * unparsed strings.
 */
package com.normevo.ccreakta.model;

import com.normevo.ccreakta.model.accounting.Deposit;
import com.normevo.ccreakta.model.accounting.Folio;

import java.util.ArrayList;

public class Reservation {

	private String checkInDate;
	private String checkOutDate;
	private String confirmationCode;

	/**
	 * Unlike the other fields, this one has package access, so classes in this package can read or
	 * replace the deposit without going through setDeposit.
	 */
	Deposit deposit;

	private ArrayList<Folio> folios;

	private String fullName;

	private String memberNumber;

	/**
	 * False until setIsGuestCard is called; the getter for it is isGuestCard.
	 */
	private boolean isGuestCard = false;
	
	public String getCheckInDate() {
		return checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public String getConfirmationCode() {
		return confirmationCode;
	}

	public Deposit getDeposit() {
		return deposit;
	}

	/**
	 * Returns the stored list reference itself, so a caller that changes the list changes this
	 * reservation's folios.
	 */
	public ArrayList<Folio> getFolios() {
		return folios;
	}

	public String getFullName() {
		return fullName;
	}

	public String getMemberNumber() {
		return memberNumber;
	}

	public boolean isGuestCard() {
		return isGuestCard;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public void setConfirmationCode(String confirmationCode) {
		this.confirmationCode = confirmationCode;
	}

	public void setDeposit(Deposit deposit) {
		this.deposit = deposit;
	}

	public void setFolios(ArrayList<Folio> folios) {
		this.folios = folios;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setIsGuestCard(boolean isGuestCard) {
		this.isGuestCard = isGuestCard;
	}

	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}

}
