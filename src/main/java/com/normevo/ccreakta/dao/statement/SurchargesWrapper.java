/*
 * Pairs a pay-to string with a list of Surcharge entries; the list is stored and returned by
 * reference, so edits to it show through this object.
 */
package com.normevo.ccreakta.dao.statement;

import java.util.ArrayList;

public class SurchargesWrapper
{
	private String payTo;
	private ArrayList<Surcharge> recentCharges;

	public String getPayTo()
	{
		return payTo;
	}

	public ArrayList<Surcharge> getRecentCharges()
	{
		return recentCharges;
	}

	public void setPayTo(String payTo)
	{
		this.payTo = payTo;
	}

	public void setRecentCharges(ArrayList<Surcharge> recentCharges)
	{
		this.recentCharges = recentCharges;
	}
}
