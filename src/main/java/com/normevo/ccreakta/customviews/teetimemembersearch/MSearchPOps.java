/*
 * Package-private presenter contract for member search that adds nothing to the base presenter
 * operations.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch;

import com.normevo.ccreakta.fragments.abstracts.BasePresenterOperations;

interface MSearchPOps extends BasePresenterOperations {

}
