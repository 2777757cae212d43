/*
 * Groups up to three strings, filled in order by whichever constructor is chosen; the fields are
 * public, so they can be read or changed directly as well as through the accessors.
 */
package com.normevo.ccreakta.dao.statement;

public class SurchargeHolder
{
	public String contentOne;
	public String contentTwo;
	public String contentThree;

	/**
	 * There is no no-argument constructor; this one leaves contentTwo and contentThree null, and
	 * the two-argument one leaves contentThree null.
	 */
	public SurchargeHolder(String contentOne)
	{
		this.contentOne = contentOne;
	}

	public SurchargeHolder(String contentOne, String contentTwo)
	{
		this.contentOne = contentOne;
		this.contentTwo = contentTwo;
	}

	public SurchargeHolder(String contentOne, String contentTwo, String contentThree)
	{
		this.contentOne = contentOne;
		this.contentTwo = contentTwo;
		this.contentThree = contentThree;
	}

	public String getContentOne()
	{
		return contentOne;
	}

	public String getContentThree()
	{
		return contentThree;
	}

	public String getContentTwo()
	{
		return contentTwo;
	}

	public void setContentOne(String contentOne)
	{
		this.contentOne = contentOne;
	}

	public void setContentThree(String contentThree)
	{
		this.contentThree = contentThree;
	}

	public void setContentTwo(String contentTwo)
	{
		this.contentTwo = contentTwo;
	}
}
