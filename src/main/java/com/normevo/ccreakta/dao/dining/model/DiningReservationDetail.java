/*
 * Describes one person on a dining reservation, with contact details, picture, owner flag and
 * notification choice, and turns them into a Member with memberDetail. Jackson skips the
 * properties named in the annotation both when reading and when writing JSON. As a result,
 * firstName, lastName, memberImgUrl, index and validEmail are set only from Java code, never from
 * JSON.
 */
package com.normevo.ccreakta.dao.dining.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.model.image.ImageInfoNS;

@JsonIgnoreProperties({ "validEmail", "index", "firstName", "lastName", "memberImgUrl" })
public class DiningReservationDetail {
	
	private String email;
	private String firstName;
	private String lastName;
	private int memberId;
	private String memberImgUrl;
	private String name;
	private String phoneNumber;
	private ImageInfoNS pictureImage;
	private int reservationDetailId;
	private boolean reservationOwner;
	// Off by default; memberDetail does not carry it to the Member.
	private boolean sendEmailNotification = false;

	// Starts at -1 and is ignored by JSON, so it exists only while the object is in memory.
	private int index = -1;
	// Defaults to 1 unless set; memberDetail does not pass it on.
	private int individualPartySize = 1;
	private boolean validEmail = false;
	// True by default, and memberDetail copies it into the Member.
	private boolean deleteAble = true;
	
	public String getEmail() {
		return email;
	}
	public String getFirstName() {
		return firstName;
	}
	public int getIndex() {
		return index;
	}
	public int getIndividualPartySize() {
		return individualPartySize;
	}
	public String getLastName() {
		return lastName;
	}
	public int getMemberId() {
		return memberId;
	}
	public String getMemberImgUrl() {
		return memberImgUrl;
	}
	public String getName() {
		return name;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public ImageInfoNS getPictureImage() {
		return pictureImage;
	}
	public int getReservationDetailId() {
		return reservationDetailId;
	}
	public boolean isDeleteAble() {
		return deleteAble;
	}
	public boolean isReservationOwner() {
		return reservationOwner;
	}
	public boolean isSendEmailNotification() {
		return sendEmailNotification;
	}
	public boolean isValidEmail() {
		return validEmail;
	}
	// Builds a new Member from this detail's id, names, phone, email, image URL and picture. The
	// display and online names are lastName + ", " + firstName, so lastName "Doe" and firstName
	// "Jan" give "Doe, Jan"; a null part prints as the text null. name, reservationDetailId,
	// reservationOwner, sendEmailNotification, index, individualPartySize and validEmail are not
	// passed on.
	public Member memberDetail(){
		Member member = new Member();
		member.setMemberId(getMemberId());
		member.setFirstName(getFirstName());
		member.setLastName(getLastName());
		member.setPhone(getPhoneNumber());
		member.setEmail(getEmail());
		member.setOnlinePictureImageURL(getMemberImgUrl());
		member.setDisplayName(getLastName() + ", " + getFirstName());
		member.setOnlineName(getLastName() + ", " + getFirstName());
		member.setPictureImage(getPictureImage());
		
		member.setDeleteAble(isDeleteAble());
		return member;
	}
	public void setDeleteAble(boolean deleteAble) {
		this.deleteAble = deleteAble;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setIndividualPartySize(int individualPartySize) {
		this.individualPartySize = individualPartySize;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	public void setMemberImgUrl(String memberImgUrl) {
		this.memberImgUrl = memberImgUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setPictureImage(ImageInfoNS pictureImage) {
		this.pictureImage = pictureImage;
	}
	public void setReservationDetailId(int reservationDetailId) {
		this.reservationDetailId = reservationDetailId;
	}
	public void setReservationOwner(boolean reservationOwner) {
		this.reservationOwner = reservationOwner;
	}
	public void setSendEmailNotification(boolean sendEmailNotification) {
		this.sendEmailNotification = sendEmailNotification;
	}
	public void setValidEmail(boolean validEmail) {
		this.validEmail = validEmail;
	}
	
	
	
	
	

	

}
