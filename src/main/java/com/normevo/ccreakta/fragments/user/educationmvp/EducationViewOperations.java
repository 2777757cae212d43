/*
 * View contract the education presenter drives: loader callbacks from BaseViewOperations plus
 * delivery of the fetched school affiliations.
 */
package com.normevo.ccreakta.fragments.user.educationmvp;

import com.normevo.ccreakta.dao.member.model.SchoolAffiliation;
import com.normevo.ccreakta.fragments.user.committeemvp.BaseViewOperations;

import java.util.ArrayList;

public interface EducationViewOperations extends BaseViewOperations {
        void showEducations(ArrayList<SchoolAffiliation> committees);
}
