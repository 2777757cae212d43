/*
 * Shows a check-in screen for the signed-in member and lets them check in at the current location
 * or dismiss the screen. onCreate builds a MemberManager, onCreateView inflates the layout and
 * binds the annotated fields, and onViewCreated wires the two click targets and fills the views.
 * The member preference lines come from a copy cached on the main activity, or from the server
 * when that copy is absent. While the fragment is shown, the shared top bar is hidden; onDestroy
 * makes it visible again. Both a successful check-in and the close icon clear the stored check-in
 * notification and go back.
 */
package com.normevo.ccreakta.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.firebase.crash.FirebaseCrash;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberPreferences;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

public class MemberCheckInFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;

    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;
    @BindView(R.id.txtCLubInfo)
    AnyTextView txtCLubInfo;
    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;
    @BindView(R.id.txtLine1)
    AnyTextView txtLine1;
    @BindView(R.id.txtLine2)
    AnyTextView txtLine2;
    @BindView(R.id.txtLine3)
    AnyTextView txtLine3;
    @BindView(R.id.txtCheckInInfo)
    AnyTextView txtCheckInInfo;
    @BindView(R.id.txtCheckIn)
    AnyTextView txtCheckIn;
    @BindView(R.id.txtLine4)
    AnyTextView txtLine4;

    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.imgCross)
    ImageView imgCross;
    @BindView(R.id.prgImage)
    ProgressBar prgImage;

    @BindView(R.id.linContent)
    LinearLayout linContent;
    @BindView(R.id.linTop)
    LinearLayout linTop;

    /**
     * Created in onCreate, before the views exist, and used both by checkIn and by the preference
     * fetch in initViews.
     */
    MemberManager memberManager;

    public static BaseFragment newInstance() {
        MemberCheckInFragment f = new MemberCheckInFragment();
        return f;
    }

    /**
     * Holds the inflated root from onCreateView. The parameter of onViewCreated has the same name
     * and shadows this field there.
     */
    View view;

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(MemberCheckInFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        // Only the check-in text and the close icon have this listener, so any other id falls
        // through the switch without effect.
        switch (view.getId()) {
            case R.id.txtCheckIn:
                checkIn();
                break;
            case R.id.imgCross:
                // The notification is cleared before leaving, the same step taken after a
                // successful check-in.
                prefHelper.removeCheckInNotification();
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView and onViewCreated, so memberManager is ready when initViews
        // passes it to the preference fetch.
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_check_in, container, false);
        // Binding must come before onViewCreated, because setEventListeners and initViews use the
        // bound fields directly.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the hiding done in setCustomTopBar, so screens shown after this one get the top
        // bar back.
        if (getCustomTopBar() != null)
            getCustomTopBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before the views are filled, so the buttons work even while the
        // preference fetch is still pending.
        setEventListeners();
        initViews();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Hidden for as long as this fragment is shown; onDestroy restores it.
        customTopBar.setVisibility(View.GONE);
    }

    @Override
    protected void setEventListeners() {
        txtCheckIn.setOnClickListener(this);
        imgCross.setOnClickListener(this);
    }

    /**
     * Shows a ConfirmationDialog through the activity's support fragment manager, using the
     * dialog's class simple name as its tag.
     */
    public void showDialog() {
        ConfirmationDialog ConfirmationDialog = new ConfirmationDialog();
        ConfirmationDialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());

    }

    /**
     * Method will be used to check in the member
     */
    private void checkIn() {
            // Sends the member id together with the beacon id kept in preferences. If the response
            // is not valid, nothing is shown and the screen stays open.
            memberManager.checkInByMemberLocation(getMemberId(), getPrefHelper().getBeaconId(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid())
                        showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object object) {
                                prefHelper.removeCheckInNotification();
                                onBackPressed();
                            }
                        });
                }
            });
    }

    private void initViews() {
        if (getMember().getPictureImage() != null)
            Utilities.displayImage(getActivity(), this.getMember().getPictureImage().getImageInfo(), profilePicture);
        txtUserName.setText(getMember().getOnlineName());
        txtCLubInfo.setText(Configuration.getInstance().getClient().getClientName());
        // The date pattern has no day-of-month field, so this line shows only the weekday, month
        // and year.
        txtLine4.setText(Utilities.getCurrentDateInfRequireFormat("EEEE MMMM yyyy"));

        // The preferences are cached on the main activity. Only the first visit without that
        // cached copy asks the server, and a valid reply is stored there for later visits.
        if (getMainActivity().getMemberPreferences() == null) {
            getMainActivity().getMemberPreferenceFromServer(memberManager, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // An invalid reply neither caches nor fills the three lines, so they keep
                    // whatever the layout gives them.
                    if(response.isValid()) {
                        getMainActivity().setMemberPreferences((MemberPreferences) response.getResponse());
                        loadInfo(getMainActivity().getMemberPreferences());
                    }
                }
            });
        } else
            loadInfo(getMainActivity().getMemberPreferences());
    }

    private void loadInfo(MemberPreferences memberPreferences) {
        // The server reply can arrive after the fragment has been detached. In that case the views
        // are left untouched, and the event is logged and reported to crash reporting instead.
        if(isAdded()) {
            if (memberPreferences != null) {
                // Each line is shown only when its text is non-null and non-empty; otherwise the
                // widget is set to GONE. If memberPreferences itself is null, all three lines are
                // left unchanged.
                if (memberPreferences.getLineOne() != null && !memberPreferences.getLineOne().isEmpty())
                    txtLine1.setText(memberPreferences.getLineOne());
                else txtLine1.setVisibility(View.GONE);
                if (memberPreferences.getLineTwo() != null && !memberPreferences.getLineTwo().isEmpty())
                    txtLine2.setText(memberPreferences.getLineTwo());
                else txtLine2.setVisibility(View.GONE);
                if (memberPreferences.getLineThree() != null && !memberPreferences.getLineThree().isEmpty())
                    txtLine3.setText(memberPreferences.getLineThree());
                else txtLine3.setVisibility(View.GONE);
            }
        }else {
            Utilities.log(MemberCheckInFragment.class.getSimpleName(),"Views are null handled");
            FirebaseCrash.report(new Exception(MemberCheckInFragment.class.getSimpleName() +" Crash Handled"));
        }
    }
}
