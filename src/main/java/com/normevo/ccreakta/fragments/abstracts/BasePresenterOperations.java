/*
 * Empty marker type that presenter operation interfaces, like the chat one, extend.
 */
package com.normevo.ccreakta.fragments.abstracts;

public interface BasePresenterOperations {
}
