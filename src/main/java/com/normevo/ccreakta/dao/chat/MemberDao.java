/*
 * Data-access contract for stored MemberCD records: add, list all, look up by client id, update
 * and delete.
 */
package com.normevo.ccreakta.dao.chat;

import com.normevo.ccreakta.coredata.MemberCD;

import java.util.List;

public interface MemberDao {

    void addMember(MemberCD member);

    List<MemberCD> getAllUsers();

    List<MemberCD> getMemberByClientId(int cId);

    void updateMember(MemberCD member);

    void deleteMember(MemberCD member);

}
