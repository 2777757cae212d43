/*
 * Presenter for the buddy groups screen. It holds the context and the view callbacks and creates a
 * BuddyManager for data access. getGroups shows the loader, asks the manager for buddies and
 * groups for a page, and passes valid results to showGroups.
 */
package com.normevo.ccreakta.fragments.buddy.buddygroup;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.dao.buddy.BuddyManager;
import com.normevo.ccreakta.dao.buddy.Participant;

import java.util.ArrayList;

/**
 * <h1>BuddyGroupPImpl</h1>
 * <p>
 * Presenter Implementation
 * </P>
 */
public class BuddyGroupPImpl implements BuddyGroupPOperations {

    private final Context               context;

    private final BuddyGroupVOperations viewOperations;

    BuddyManager buddyGroupManager;

    public BuddyGroupPImpl(Context context, BuddyGroupVOperations viewOperations) {

        this.context = context;
        this.viewOperations = viewOperations;

        buddyGroupManager = new BuddyManager(context);

    }

    @Override
    public void addBuddies(int groupId, ArrayList<Buddy> buddies) {

    }

    @Override
    public void addBuddiesInGroups(ArrayList<BuddyGroup> groups, ArrayList<Buddy> buddies) {

    }

    @Override
    public void createGroup(int groupId, BuddyGroup group) {

    }

    @Override
    public void getBuddies(int groupId) {

    }

    @Override
    public void getGroupDetails(int groupId, int userId) {

    }

    @Override
    public void getGroups(int page, int pageSize) {

        viewOperations.showLoaders();
        buddyGroupManager.getBuddyAndGroups(page, new OnFetchData() {
            @Override
            public void receivedData(Response response) {

                // The loader is hidden before the validity check, so it goes away for valid and
                // invalid responses alike, and an invalid response shows nothing further.
                viewOperations.hideLoaders();
                if (response.isValid()) {
                    // The cast checks only that the payload is an ArrayList, not its element type.
                    // The list is then passed as a raw ArrayList because showGroups takes
                    // ArrayList<Object>.
                    ArrayList<BuddyGroup> groups = (ArrayList<BuddyGroup>) response.getResponse();

                    viewOperations.showGroups((ArrayList) groups);
                }
            }
        });

    }

    /**
     * Builds a sample participant from the id alone. For example, id 4 gives the name "Participant
     * 4" with admin and buddy both true, id 3 gives both false, and the image is always null.
     */
    private Participant getParticipant(int id, int index, BuddyGroup group) {

        Participant p = new Participant();
        p.setName("Participant "+id);
        p.setId(id);
        p.setAdmin(id%2==0);
        p.setBuddy(id%2==0);
        p.setImage(null);
        return p;
    }

    @Override
    public void updateGroup(BuddyGroup group) {

    }
}
