/*
 * Models a reservation as a tree. Each Reservation can hold child reservations of the same type
 * and a list of sub-reservations, and records its own id, sequence, parent id, member, seating,
 * date, table and cart. parentResId links upward by id while childReservations links downward by
 * object, and nothing here keeps the two in step. Both lists are null until set.
 */
package com.normevo.ccreakta.model.event;

import java.util.List;

public class Reservation {

    /**
     * Holds Reservation objects, so nesting can go to any depth. Code that walks the tree has to
     * handle a null list at each level.
     */
    private List<Reservation> childReservations;
    private String date;
    private int memberBasicType;
    private int memberId;
    private String memberName;
    private String name;
    /**
     * Defaults to 0 when unset. No check ties it to where this reservation sits in a parent's
     * childReservations.
     */
    private int parentResId;
    private int resId;
    /**
     * Stored apart from resId; nothing here assigns it or orders reservations by it.
     */
    private int resSeq;
    private Seating seating;
    private int shoppingCartId;
    private String status;
    private List<SubReservation> subReservations;
    /**
     * Table number kept as text, so values containing letters are stored as given.
     */
    private String tableNo;


    public List<Reservation> getChildReservations() {
        return childReservations;
    }

    public String getDate() {
        return date;
    }

    public int getMemberBasicType() {
        return memberBasicType;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getName() {
        return name;
    }

    public int getParentResId() {
        return parentResId;
    }

    public int getResId() {
        return resId;
    }

    public int getResSeq() {
        return resSeq;
    }

    public Seating getSeating() {
        return seating;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public String getStatus() {
        return status;
    }

    public List<SubReservation> getSubReservations() {
        return subReservations;
    }

    public String getTableNo() {
        return tableNo;
    }

    /**
     * Stores the caller's list reference, so later additions to that list appear as this
     * reservation's children.
     */
    public void setChildReservations(List<Reservation> childReservations) {
        this.childReservations = childReservations;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMemberBasicType(int memberBasicType) {
        this.memberBasicType = memberBasicType;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentResId(int parentResId) {
        this.parentResId = parentResId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setResSeq(int resSeq) {
        this.resSeq = resSeq;
    }

    public void setSeating(Seating seating) {
        this.seating = seating;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubReservations(List<SubReservation> subReservations) {
        this.subReservations = subReservations;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }
}
