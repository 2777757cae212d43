/*
 * Declares the delete, save and default-lookup contract, on top of GenericDao for MemberCD, that
 * MemberOperationsCoreDataExtended implements.
 */
package com.normevo.ccreakta.dao.member;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.sqlitedb.GenericDao;

public interface MemberOperationsProtocolExtended extends GenericDao<MemberCD> {




    void deleteMember(MemberCD memberCD, OnFetchData onFetchDataListener);
    void saveMember(MemberRequest memberRequest, OnFetchData onFetchDataListener);
    /**
     * Returns synchronously; MemberOperationsCoreDataExtended gives null when no member has the
     * clientId.
     */
    MemberCD getDefaultMember(int clientId);


}
