/*
 * Lets a member build a list of people for a reservation: members found by a search, guests typed
 * in or taken from the phone's contacts, and buddies checked for an invitation. onCreate reads the
 * limit and any members chosen earlier from the arguments. onViewCreated builds both lists and
 * runs a first search; every later edit of the search text restarts it from page 0 through the
 * abstract onRequestSearchQuery. selectedMemberIds and invitationIds change as rows are added,
 * removed or checked. Both lists reach the target fragment only when the top bar tick is pressed.
 */
package com.normevo.ccreakta.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.dao.activities.ActivityProperties;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.MemberSearchBinder;

import java.util.ArrayList;

/**
 * Base of the reservation member searches (tee time, dining, activities, events, buddies). The
 * top list holds the members chosen so far (argument "KEY_MEMBER", at most "no_of_members" when
 * that is above 0), the main list the results of onRequestSearchQuery, which each search fills for
 * its module. A row tapped in the results is added to the chosen members; a guest is added from
 * the additional guests fields. The tick in the top bar hands the chosen members to the target
 * fragment (OnReceivedCallBack) with the target request code and goes back.
 */
public abstract class MemberSearchFragment extends BaseFragment implements MemberSearchBinder.MemberSearchListener {

    public enum SearchType {
        TEETIME, DINNING, ACTIVITY, EVENT
    }

    public enum MemberSearchType {
        MEMBER, BUDDY, GUEST
    }

    /**
     * Argument holding the members chosen earlier as a JSON array of Member; onCreate parses it
     * into initialMembers.
     */
    public static final String KEY_MEMBER = "KEY_MEMBER";
    /**
     * Argument holding the limit as an int; when it is missing, 0 is read and means no limit.
     */
    public static final String KEY_NO_OF_MEMBERS = "no_of_members";
    /**
     * Request code with which the checked buddies' ids go to the target, after the chosen members.
     */
    public static final int REQUEST_INVITATIONS = 6;
    /**
     * Request code of the contacts picker; onActivityResult acts only on results with this code
     * and passes any other code to super alone.
     */
    private static final int REQUEST_CONTACT = 101;

    protected RecyclerView recyclerView1;
    protected RecyclerView recyclerView2;
    protected LinearLayout linNoOfMembers;
    protected AnyEditTextView edtTxtMemberSearch;
    protected ImageView imgSearch;
    protected TextView txtNoOfMembers;
    protected RelativeLayout relAddExtGuest;
    protected ImageView imgContacts;
    protected CheckBox checkBoxAdult;
    protected CheckBox checkBoxChild;
    protected Button btnAddGuest;
    protected AnyEditTextView edtTextGuestName;
    protected AnyEditTextView edtTextGuestEmail;
    protected LinearLayout linAdultChild;
    protected View linSearch;
    protected AnyTextView txtViewAddExtGuest;
    protected LinearLayout linAdditionalGuests;
    protected LinearLayout linRootElement;
    protected AnyTextView txtMembersTab;
    protected View viewMembersTab;
    protected RelativeLayout relMembers;
    protected View dividerCenter;
    protected AnyTextView txtBuddies;
    protected View viewBuddies;
    protected RelativeLayout relBuddies;
    protected LinearLayout linSegments;
    protected AnyTextView txtGuests;
    protected View viewGuests;
    protected RelativeLayout relGuests;
    protected View dividerCenterSecond;
    protected LinearLayout linGuests;
    protected AnyEditTextView edtPhoneNo;
    protected AnyButtonView btnAddGuestNew;
    protected AnyButtonView btnAddBuddy;
    protected CheckBox checkBoxSelectAll;
    protected AnyTextView txtLabel;
    protected RelativeLayout relAddBuddy;
    protected RelativeLayout relSearch;
    protected AnyTextView txtMemberType;
    protected AnyTextView txtImage;
    protected SwitchPlus imgSaveForFuture;
    protected LinearLayout pickerGeneral;
    protected LinearLayout linForFutureUsage;

    protected SearchType searchType;
    /**
     * Starts as MEMBER; nothing in this class changes it.
     */
    protected MemberSearchType memberSearchType = MemberSearchType.MEMBER;
    protected MemberManager memberManager;
    /**
     * Results of the last search; the searches hand this list to recyclerAdapter2.
     */
    protected ArrayList<Member> members = new ArrayList<>();
    /**
     * Chosen members (top list).
     */
    protected MemberSearchBinder recyclerAdapter1;
    /**
     * Search results (main list).
     */
    protected MemberSearchBinder recyclerAdapter2;
    protected ActivityProperties activityProperties;
    protected TeeTimeProperties teeTimeProperties;
    /**
     * Ids of the chosen members, kept in step with the top list.
     */
    protected ArrayList<Integer> selectedMemberIds = new ArrayList<>();
    /**
     * Ids of the buddies checked for an invitation; null until a buddy list is shown.
     */
    protected ArrayList<Integer> invitationIds;
    /**
     * Set back to 0 by every new search; subclasses read it through getPageNumber.
     */
    protected int pageNumber = 0;
    /**
     * Whether a guest added now is kept as an external guest for later reservations.
     */
    protected boolean setExternalGuest;
    /**
     * Member type given to a guest added now; 0 leaves it unset.
     */
    protected int memberTypeId;
    protected int makeEmptyRowsAdditionalGuest = 1;
    protected int makeEmptyRowsTBD = 2;
    protected int makeEmptyRowsEmpty = 3;
    /**
     * True while a guest from the additional guests button is being added.
     */
    protected boolean addFromBotton;
    /**
     * True while the contact picker is open, so the screen is not closed under it.
     */
    public boolean contactPick;
    /**
     * Set only when the target fragment implements OnReceivedCallBack; while it is null the tick
     * closes the screen without handing anything over.
     */
    protected OnReceivedCallBack onSelectCallback;
    /**
     * Most members that can be chosen; 0 or less means no limit.
     */
    private int noOfMembers;
    /**
     * Stays an empty list when the argument is missing, parses to null or fails to parse, so
     * onViewCreated can always loop over it.
     */
    private ArrayList<Member> initialMembers = new ArrayList<>();
    private View rootView;

    /**
     * Reads the arguments before any view exists, since onViewCreated needs initialMembers and
     * noOfMembers. If parsing throws, noOfMembers may already be set while initialMembers stays
     * empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager = new MemberManager(getActivity());
        if (getTargetFragment() instanceof OnReceivedCallBack) {
            onSelectCallback = (OnReceivedCallBack) getTargetFragment();
        }
        try {
            if (getArguments() != null) {
                noOfMembers = getArguments().getInt(KEY_NO_OF_MEMBERS, 0);
                String json = getArguments().getString(KEY_MEMBER);
                if (json != null) {
                    // The TypeToken keeps the element type, so each JSON entry becomes a Member
                    // that the top list can show.
                    ArrayList<Member> list = gson.fromJson(json, new TypeToken<ArrayList<Member>>() {
                    }.getType());
                    if (list != null) {
                        initialMembers = list;
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_member_search, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The top list starts with the members passed in. Only positive ids go into
        // selectedMemberIds, so guests passed in with id 0 are shown but not tracked by id.
        recyclerAdapter1 = new MemberSearchBinder(getActivity(), MemberSearchBinder.ListType.TOP, this);
        recyclerAdapter1.setMembers(initialMembers);
        for (Member member : initialMembers) {
            if (member.getMemberId() != null && member.getMemberId() > 0) {
                selectedMemberIds.add(member.getMemberId());
            }
        }
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setAdapter(recyclerAdapter1);

        // The main list gets two listeners. The checkbox listener sends the Member in the row's
        // tag to onMemberChecked. The click listener adds the tagged Member to the top list and
        // ignores any tag that is not a Member.
        recyclerAdapter2 = new MemberSearchBinder(getActivity(), MemberSearchBinder.ListType.MAIN, this,
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        onMemberChecked((Member) buttonView.getTag(), isChecked);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() instanceof Member) {
                            addSelectedMember((Member) v.getTag());
                        }
                    }
                });
        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView2.setAdapter(recyclerAdapter2);

        // These optional sections start hidden. addGuest reads the adult/child choice only while
        // linAdultChild is visible, so showing that section changes which guests are built.
        linSegments.setVisibility(View.GONE);
        linAdultChild.setVisibility(View.GONE);
        linForFutureUsage.setVisibility(View.GONE);
        relAddBuddy.setVisibility(View.GONE);
        txtMemberType.setVisibility(View.GONE);
        // The count is shown before the listeners are set. The first search runs last, with the
        // text still empty and pageNumber 0.
        updateMembersCount();
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        requestSearch();
    }

    /**
     * Any exception while styling, such as a view not yet set, is only logged, so the screen still
     * opens.
     */
    @Override
    protected void applyFragmentTheme() {
        super.applyFragmentTheme();
        try {
            themeManager.applyB1TextStyle(txtNoOfMembers);
            themeManager.applyB1TextStyle(txtViewAddExtGuest);
            themeManager.applyDividerColor(dividerCenter);
            themeManager.applyDividerColor(dividerCenterSecond);
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            customTopBar.setTitle(getString(R.string.member_search_title));
            // The tick is the only place the choice is handed back; leaving the screen any other
            // way hands nothing to the target.
            customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendSelectedMembers();
                }
            });
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {
        super.setEventListeners();
        // Each change to the text, one keystroke at a time, resets the page and sends a new query
        // through startNewSearch.
        edtTxtMemberSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                startNewSearch();
            }
        });
        // Search and Done only hide the keyboard and consume the action; the query already ran
        // when the text changed.
        edtTxtMemberSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                startNewSearch();
            }
        });
        // Each tap flips the guest panel between shown and gone.
        relAddExtGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linGuests.setVisibility(linGuests.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        btnAddGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true marks an add from this button; addFromBotton holds that value only for the
                // length of the add.
                addGuest(true);
            }
        });
        btnAddGuestNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGuest(false);
            }
        });
        // With this listener and the next one, at most one of Adult and Child is checked.
        // Unchecking one does not check the other, so both can end up unchecked, and addGuest then
        // makes an adult.
        checkBoxAdult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxChild.setChecked(false);
                }
            }
        });
        checkBoxChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBoxAdult.setChecked(false);
                }
            }
        });
        imgContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickContact();
            }
        });
    }

    /**
     * Runs the search again from the first page; with the text cleared the results start empty,
     * since the buddies search adds an empty query's pages to what it holds.
     */
    private void startNewSearch() {
        pageNumber = 0;
        if (getSearchText().isEmpty()) {
            if (recyclerAdapter2 != null) {
                recyclerAdapter2.clearList();
            }
            members.clear();
        }
        requestSearch();
    }

    /**
     * An exception thrown by a subclass query is logged, so typing keeps working when a search
     * fails.
     */
    private void requestSearch() {
        try {
            onRequestSearchQuery();
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Sends the search of this module for getSearchText() and getPageNumber() and shows its results
     * in recyclerAdapter2.
     */
    protected abstract void onRequestSearchQuery();

    /**
     * Trimmed, so "  ab " searches for "ab". An exception, such as the field not being set, gives
     * "", which startNewSearch treats as cleared text.
     */
    public String getSearchText() {
        try {
            return edtTxtMemberSearch.getText().toString().trim();
        } catch (Exception ex) {
            return "";
        }
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Adds the member to the chosen members, unless the limit is reached or the member is chosen
     * already.
     */
    protected void addSelectedMember(Member member) {
        // A null member is ignored without any message.
        if (member == null) {
            return;
        }
        // The limit is checked before duplicates. With noOfMembers 4 and four members chosen, even
        // a member who is already chosen gets the limit dialog.
        if (noOfMembers > 0 && recyclerAdapter1.getItemCount() >= noOfMembers) {
            showInfoDialog(getString(R.string.member_search_limit, noOfMembers));
            return;
        }
        // Guests have id 0, and containsMember never matches an id of 0 or less, so the same guest
        // can be added twice.
        if (containsMember(member)) {
            showToast(getString(R.string.member_search_already_added));
            return;
        }
        if (member.getMemberId() != null && member.getMemberId() > 0) {
            selectedMemberIds.add(member.getMemberId());
        }
        // The count is not updated here; onMemberAdded does that.
        recyclerAdapter1.addMember(member);
    }

    /**
     * Called after the chosen member at position was taken off the top list.
     */
    protected void deleteMember(int position, boolean isAdultChild) {
        // The id list is rebuilt from what remains in the top list rather than removed at
        // position, so it stays in step with the list wherever the removed row was.
        selectedMemberIds.clear();
        for (Member member : recyclerAdapter1.getMembers()) {
            if (member.getMemberId() != null && member.getMemberId() > 0) {
                selectedMemberIds.add(member.getMemberId());
            }
        }
        updateMembersCount();
        // The results are redrawn so rows can show again that the removed member is no longer
        // chosen.
        recyclerAdapter2.notifyDataSetChanged();
    }

    /**
     * Takes the current user out of the list, so members cannot add themselves.
     */
    protected void removeSelf(ArrayList<Member> list) {
        // A null list is left alone. The loop runs backwards, so removing an entry does not skip
        // the next one: ids [5, 9, 5] with self 5 leave [9].
        if (list == null) {
            return;
        }
        int self = getMemberId();
        for (int i = list.size() - 1; i >= 0; i--) {
            Member member = list.get(i);
            // getMemberId() is unboxed here and compared by number, which is why null ids are
            // excluded first.
            if (member != null && member.getMemberId() != null && member.getMemberId() == self) {
                list.remove(i);
            }
        }
    }

    @Override
    public void onMemberAdded() {
        updateMembersCount();
        recyclerAdapter2.notifyDataSetChanged();
        // Scrolls to the newest chosen member; Math.max keeps an empty list from giving position
        // -1.
        recyclerView1.scrollToPosition(Math.max(0, recyclerAdapter1.getItemCount() - 1));
    }

    @Override
    public boolean containsMember(Member member) {
        // Null or non-positive ids never count as chosen, so guests are never seen as duplicates.
        if (member == null || member.getMemberId() == null || member.getMemberId() <= 0) {
            return false;
        }
        for (Member chosen : recyclerAdapter1.getMembers()) {
            // equals compares the Integer values; == on two boxed Integers would compare objects
            // instead.
            if (member.getMemberId().equals(chosen.getMemberId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onMemberRemoved(Member member, int currentPosition) {
        // The flag is true for a member with a gender set, which addGuest sets when the
        // adult/child choice is visible.
        deleteMember(currentPosition, member != null && member.getGender() != null);
    }

    /**
     * A buddy checked or unchecked in the results: its id joins or leaves the invitations.
     */
    protected void onMemberChecked(Member member, boolean checked) {
        if (member == null || member.getMemberId() == null) {
            return;
        }
        // The selected state is stored on the Member, so a row that is recycled and bound again
        // shows the same check.
        member.setSelected(checked);
        // The list is created on the first check, so sendSelectedMembers sends invitations only
        // after a checkbox has changed at least once.
        if (invitationIds == null) {
            invitationIds = new ArrayList<>();
        }
        if (checked) {
            if (!invitationIds.contains(member.getMemberId())) {
                invitationIds.add(member.getMemberId());
            }
        } else {
            // The argument is an Integer, so this is remove(Object) and drops the id by value, not
            // an entry at that index.
            invitationIds.remove(member.getMemberId());
        }
    }

    /**
     * Adds the guest typed in the additional guests fields; a name is required, an email given must
     * be valid.
     */
    protected void addGuest(boolean fromBottom) {
        // The name is required and is trimmed first, so a name of spaces only is refused.
        String name = getText(edtTextGuestName).trim();
        if (name.isEmpty()) {
            showInfoDialog(getString(R.string.member_search_guest_name_required));
            return;
        }
        // A hidden email field counts as empty, so a value left in a hidden field is neither
        // checked nor sent.
        String email = edtTextGuestEmail.getVisibility() == View.VISIBLE ? getText(edtTextGuestEmail).trim() : "";
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showInfoDialog(getString(R.string.member_search_guest_email_invalid));
            return;
        }
        String phone = edtPhoneNo.getVisibility() == View.VISIBLE ? getText(edtPhoneNo).trim() : "";
        Member guest = new Member();
        // Id 0 keeps the guest out of selectedMemberIds and out of the duplicate check.
        guest.setMemberId(0);
        // The split is at the last space: "Mary Ann Lee" gives first name "Mary Ann" and last name
        // "Lee", while "Lee" alone gives last name "". The name is trimmed, so a space at index 0
        // cannot occur.
        int space = name.lastIndexOf(' ');
        guest.setFirstName(space > 0 ? name.substring(0, space) : name);
        guest.setLastName(space > 0 ? name.substring(space + 1) : "");
        guest.setDisplayName(name);
        guest.setFullName(name);
        guest.setEmail(email);
        guest.setPhone(phone);
        guest.setCellPhone(phone);
        guest.setIsGuest(1);
        guest.setExternalGuest(setExternalGuest);
        if (memberTypeId > 0) {
            guest.setMemberTypeId(memberTypeId);
        }
        // Child gives type 2 and adult type 1; when the choice is hidden, neither gender nor type
        // is set.
        if (linAdultChild.getVisibility() == View.VISIBLE) {
            boolean child = checkBoxChild.isChecked();
            guest.setGender(child ? "Child" : "Adult");
            guest.setType(child ? 2 : 1);
        }
        // addSelectedMember may refuse the guest because of the limit, so the fields are cleared
        // only when the top list actually grew.
        int before = recyclerAdapter1.getItemCount();
        addFromBotton = fromBottom;
        try {
            addSelectedMember(guest);
        } finally {
            addFromBotton = false;
        }
        if (recyclerAdapter1.getItemCount() > before) {
            edtTextGuestName.setText("");
            edtTextGuestEmail.setText("");
            edtPhoneNo.setText("");
            hideKeyboard();
        }
    }

    /**
     * Hands the chosen members (and any checked buddies) to the target and closes the screen.
     */
    protected void sendSelectedMembers() {
        // The chosen members go first with the target's request code; the checked buddy ids follow
        // with REQUEST_INVITATIONS. If either call throws, the error is logged and the screen
        // stays open.
        try {
            if (onSelectCallback != null) {
                onSelectCallback.onReceived(recyclerAdapter1.getMembers(), getTargetRequestCode());
                if (invitationIds != null) {
                    onSelectCallback.onReceived(invitationIds, REQUEST_INVITATIONS);
                }
            }
            onBackPressed();
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * With a limit of 4 and two chosen, the label gets 2 and 4; with no limit the row is hidden.
     */
    protected void updateMembersCount() {
        try {
            if (noOfMembers > 0) {
                linNoOfMembers.setVisibility(View.VISIBLE);
                txtNoOfMembers.setText(getString(R.string.member_search_count, recyclerAdapter1.getItemCount(), noOfMembers));
            } else {
                linNoOfMembers.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    private void pickContact() {
        try {
            // The flag is set before the picker starts and cleared if starting it throws, for
            // example when no app can pick a contact.
            contactPick = true;
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, REQUEST_CONTACT);
        } catch (Exception ex) {
            contactPick = false;
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CONTACT) {
            return;
        }
        // The flag is cleared for every contact result, including a cancel, before the result is
        // checked.
        contactPick = false;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Only the display name and number are read, and only from the first row.
        // try-with-resources closes the cursor. The guest panel is opened and filled in, but the
        // member still has to tap add.
        try (Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                linGuests.setVisibility(View.VISIBLE);
                edtTextGuestName.setText(cursor.getString(0));
                edtPhoneNo.setText(cursor.getString(1));
            }
        } catch (Exception ex) {
            Utilities.log(KEY_PACKAGE, ex.getMessage());
        }
    }
}
