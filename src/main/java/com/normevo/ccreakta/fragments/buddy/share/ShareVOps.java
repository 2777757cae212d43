package com.normevo.ccreakta.fragments.buddy.share;

import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.chat.SocketResponseObj;

import java.util.ArrayList;

/**
 * View side of the share screen, driven by SharePOpsImpl.
 */
public interface ShareVOps extends BaseViewOperations
{

    /**
     * Update item.
     *
     * @param socketResponseObj the item
     */
    void update(SocketResponseObj socketResponseObj);

    /**
     * Shows buddies and groups list
     *
     * @param list
     */
    void showGroupsList(ArrayList<SocketResponseObj> list);
}
