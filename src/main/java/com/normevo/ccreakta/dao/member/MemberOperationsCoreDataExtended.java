/*
 * Stores MemberCD records through DbOperations and implements MemberOperationsProtocolExtended.
 * saveMember takes the MemberCD out of the request's Member and scans the table for a row with the
 * same clientId, just as the full member store does. A match is reported through a Toast and the
 * callback instead of being saved. getDefaultMember does not read this class's table at all; it
 * asks BaseApplication.memberDao for members by clientId.
 */
package com.normevo.ccreakta.dao.member;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.sqlitedb.DBHelper;
import com.normevo.ccreakta.dao.sqlitedb.DbOperations;

import java.util.ArrayList;

public class MemberOperationsCoreDataExtended extends DbOperations<MemberCD> implements MemberOperationsProtocolExtended {
    Context context;

    public MemberOperationsCoreDataExtended(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void deleteMember(MemberCD memberCD, OnFetchData onFetchDataListener) {
        // Deletes from the same member table name that MemberOperationsCoreData uses, matching the
        // memberId column against the id as text.
        delete(DBHelper.TABLE_MEMBER_NAME, "memberId", Integer.toString(memberCD.getMemberId()));
    }

    @Override
    public void saveMember(MemberRequest memberRequest, OnFetchData onFetchDataListener) {
        // getMember() and getMemberCd() must both return non-null for the request, or this line
        // throws NullPointerException.
        MemberCD mem = memberRequest.getMember().getMemberCd();
        Cursor cursor = (Cursor) read(new MemberCD());
        if (cursor != null && cursor.getCount() > 0) {
            boolean isExist = false;
            while (cursor.moveToNext()) {
                // Each matching row is reported with its own Toast and callback before the early
                // return skips save.
                if (cursor.getInt(cursor.getColumnIndex("clientId")) == mem.getClientId()) {
                    Toast.makeText(context, "Already exist", Toast.LENGTH_LONG).show();
                    isExist = true;
                    Response response = new Response();
                    response.setResponse(mem);
                    onFetchDataListener.receivedData(response);
                }
            }
            if (isExist) {
                return;
            }

        }
        save(mem);


    }

    @Override
    public MemberCD getDefaultMember(int clientId) {
        // The cast requires memberDao to return an ArrayList; a null result would throw at the
        // size check below, and an empty one yields null.
        ArrayList<MemberCD> members = (ArrayList<MemberCD>) BaseApplication.memberDao.getMemberByClientId(clientId);

        return members.size()>0?members.get(0):null;
    }

    /**
     * Maps the current row to a MemberCD. memberId and clientId are parsed from text, and the key
     * column is named "MemberCDUK" after the class name.
     */
    private MemberCD getMember(Cursor cursor) {
        MemberCD member = new MemberCD();


        member.setMemberId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("memberId"))));
        member.setClientId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("clientId"))));
        member.setMemberNumber(cursor.getString(cursor.getColumnIndex("memberNumber")));
        member.setPassword(cursor.getString(cursor.getColumnIndex("password")));
        member.setPrimaryEmail(cursor.getString(cursor.getColumnIndex("primaryEmail")));
        member.setEncryptedMemberId(cursor.getString(cursor.getColumnIndex("encryptedMemberId")));
        member.setMemberCDUK(cursor.getString(cursor.getColumnIndex(MemberCD.class.getSimpleName() + "UK")));


        return member;
    }

}
