/*
 * Empty class with no fields or methods, holding no state.
 */
package com.normevo.ccreakta;

public class DataBindingInfo {
}
