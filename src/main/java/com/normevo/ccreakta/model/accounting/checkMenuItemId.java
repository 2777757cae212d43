/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.normevo.ccreakta.model.accounting;

public class checkMenuItemId {

}
