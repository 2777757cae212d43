/*
 * Shows one member's club activity detail screen. onCreate builds the two managers and reads the
 * member location from the "member_location" argument, which holds JSON. Once the view is inflated
 * and bound, onViewCreated starts two asynchronous loads and then fills the header text and photo.
 * Reservations become a list adapter, and each dependent becomes an icon row appended to
 * linParent. Both callbacks return early once the fragment is no longer added, so they do not
 * touch views after it is removed.
 */
package com.normevo.ccreakta.fragments.clubactivity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.concierge.ConciergeManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberLocation;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.concierge.ConciergeReservation;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.ClubActivityDetailBinder;

import java.util.ArrayList;

@Instrumented
public class ClubActivityDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View view;
    private ConciergeManager conciergeManager;
    /**
     * Assigned only when a valid, non-empty reservation list arrives, so it stays null until then.
     */
    private ArrayListAdapter<ConciergeReservation> adapterConciergeReservations;
    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtMemberType)
    TextView txtMemberType;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.listReservations)
    ScrollListenerListView listReservations;
    @BindView(R.id.lblFamilyMembers)
    AnyTextView lblFamilyMembers;

    private MemberManager memberManager;
    /**
     * Deserialized in onCreate; onViewCreated and getDependants both read its member, so it must
     * be non-null before the view is created.
     */
    private MemberLocation memberLocation;

    public ClubActivityDetailFragment() {
    }

    public MemberLocation getMemberLocation() {
        return memberLocation;
    }

    /**
     * Inflates one list_item_family_picker row per member and appends it to linParent in list
     * order; earlier rows are never removed, so repeated calls add further rows. A picture is
     * loaded only when the member has one, otherwise the layout's own image stays; the icon
     * carries its Member as tag.
     */
    private void addFamilyMembers(ArrayList<Member> familyMembersList) {
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v;
        for (Member familyMember : familyMembersList) {
            v = vi.inflate(R.layout.list_item_family_picker, null);
            ImageView iconMember = (ImageView) v.findViewById(R.id.iconBottomMenu);
            if (familyMember.getPictureImage() != null && familyMember.getPictureImage() != null) {
                Utilities.displayImage(getActivity(), familyMember.getPictureImage().getImageInfo(), iconMember, R.drawable.image_placeholder);
            }
            iconMember.setTag(familyMember);

            linParent.addView(v);
        }
    }

    /**
     * Shows the loader and requests the displayed member's dependents with
     * Constants.MEMBER_DEFAULT; the loader is hidden on every response, valid or not.
     */
    private void getDependants() {
        showLoader();

        memberManager.loadDependents(memberLocation.getMember().getMemberId(), Constants.MEMBER_DEFAULT, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // Stops once the fragment is no longer added, since addFamilyMembers needs
                // getActivity() and the bound linParent.
                if (!isAdded()) {
                    return;
                }
                if (response.isValid()) {
                    ArrayList<Member> familyRecords = (ArrayList<Member>) response.getResponse();
                    loadDependants(familyRecords);
                }
            }
        });
    }

    /**
     * A null or empty list adds nothing, leaving linParent unchanged.
     */
    private void loadDependants(ArrayList<Member> listData) {
        if (listData != null && listData.size() > 0) {
            addFamilyMembers(listData);
        }
    }


    /**
     * Runs without the loader; an invalid response or a null or empty list leaves listReservations
     * with no adapter.
     */
    private void loadReservations() {
        conciergeManager.getClubActivityReservations(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isValid()) {
                    ArrayList<ConciergeReservation> reservations = (ArrayList<ConciergeReservation>) response.getResponse();
                    if (reservations != null && !reservations.isEmpty()) {
                        // Each row is built by ClubActivityDetailBinder, which receives both the
                        // activity and this fragment.
                        ArrayListAdapter<ConciergeReservation> adapterEntityFacility = new ArrayListAdapter<>(getActivity(), reservations, new ClubActivityDetailBinder(getActivity(), ClubActivityDetailFragment.this));
                        adapterConciergeReservations = adapterEntityFacility;
                        listReservations.setAdapter(adapterEntityFacility);
                    }
                }
            }
        });
    }


    /**
     * No arguments are attached here, but onCreate reads getArguments(), so the caller must set a
     * bundle holding "member_location" before the fragment is created.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new ClubActivityDetailFragment();
        return fragment;
    }

    @Override
    protected void applyFragmentTheme() {
        // Runs through BaseFragment's themeManager, so the bound views must already exist.
        themeManager.applyH2TextStyle(txtUserName);
        themeManager.applyListDividerColor(listReservations);
        themeManager.applyPrimaryFontColor(lblFamilyMembers);
        themeManager.applyBackgroundFontColor(txtUserName);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * Only txtShowSideMenu opens the confirmation dialog; clicks from any other id fall through
     * and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initializing data
        memberManager = new MemberManager(getActivity());
        // Both managers are built from the hosting activity before any view exists, so the loads
        // in onViewCreated can use them.
        conciergeManager = new ConciergeManager(getActivity());

        // Getting data from bundle
        String memberLocationJson = getArguments().getString("member_location");
        // getting the object from json format
        setMemberLocation(gson.fromJson(memberLocationJson, MemberLocation.class));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_club_activity_detail, container, false);
        // Fills every @BindView field through ClubActivityDetailFragment_ViewBinding; this must
        // happen before onViewCreated touches txtUserName or linParent.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load reservations and family members
        loadReservations();
        // Both requests are only started here; their results arrive later, after the header below
        // is already set.
        getDependants();
        txtUserName.setText(memberLocation.getMember().getFullName());
        // String concatenation turns a null value into the text "null", for example "Phone: null".
        txtMemberType.setText("Member Type: " + memberLocation.getMember().getMemberTypeName());
        txtPhone.setText("Phone: " + memberLocation.getMember().getPhone());
        txtEmail.setText("Email: " + memberLocation.getMember().getEmail());
        Utilities.applyMarquee(txtEmail);

        // With no picture, the same call still runs with the placeholder drawable, so
        // profilePicture always goes through displayImage.
        if (memberLocation.getMember().getPictureImage() != null) {
            Utilities.displayImage(getActivity(), memberLocation.getMember().getPictureImage().getImageInfo(), profilePicture, R.drawable.image_placeholder);
        } else {
            Utilities.displayImage(getActivity(), "", profilePicture, R.drawable.image_placeholder);
        }
    }


    @Override
    public void setCustomTopBar(CustomTopBar topbar) {
        super.setCustomTopBar(topbar);
        // Hides the right icon and sets a fixed title each time this fragment configures the
        // shared top bar.
        topbar.hideRightIcon();
        topbar.setTitle("Member Activity");
    }

    @Override
    protected void setEventListeners() {
    }

    public void setMemberLocation(MemberLocation memberLocation) {
        this.memberLocation = memberLocation;
    }

    /**
     * Shows the dialog through the activity's support fragment manager, tagged with the dialog's
     * simple class name.
     */
    public void showDialog() {
        ConfirmationDialog m = new ConfirmationDialog();
        m.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }


}
