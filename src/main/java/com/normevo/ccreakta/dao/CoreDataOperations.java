/*
 * Declares an empty public class with no fields or methods.
 */
package com.normevo.ccreakta.dao;

public class CoreDataOperations{
}
