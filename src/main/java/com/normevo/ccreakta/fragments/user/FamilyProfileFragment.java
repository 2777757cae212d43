/*
 * Shows one club member's profile and lets it be edited and saved. onViewCreated turns the member
 * JSON argument into a provisional MemberDetails, then getMemberInfo fetches the full record,
 * loadViews fetches the member's profile settings, and loadUserInfo fills or hides each row
 * according to those settings. Lookup lists (genders, prefixes, suffixes, occupations, marital
 * statuses, employers) are each fetched once, cached in fields and loaded into one shared
 * NumberPicker; each populate method replaces that picker's values and listeners.
 * handleEditProfile swaps read-only text views for edit fields and back. updateMemberInfo copies
 * the edited values onto the shown member object and sends it through MemberManager.saveMember.
 */
package com.normevo.ccreakta.fragments.user;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AddressHolder;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnPermissionsCallBack;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.dining.model.RequestHeader;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.lookup.MaritalStatus;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.member.model.MemberRoasterProperties;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.Occupation;
import com.normevo.ccreakta.model.UserInfoList;
import com.normevo.ccreakta.model.member.Address;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.PermissionUtil;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.MyProfileFamilyBinder;
import com.normevo.ccreakta.viewbinders.recyclerviews.CustomLayoutManager;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile screen fragment that is its own click listener for every tappable row, its own touch
 * listener for closing open pickers and keyboards, and its own permission callback for the camera
 * request raised from the picture edit icon.
 */
@Instrumented
public class FamilyProfileFragment extends BaseFragment implements View.OnClickListener, OnPermissionsCallBack, View.OnTouchListener {

    /**
     * Argument key whose value is the member serialized as JSON; onViewCreated parses it with gson
     * before anything else reads getMember().
     */
    public static final String KEY_MEMBER = "member";
    /**
     * Picker type keys compared case-insensitively inside populatePicker(String); only the gender,
     * prefix and suffix keys select a data list there.
     */
    private static final String PICKER_EMPLOYER_NAME = "employer_name";
    private static final String PICKER_COUNTRY = "country";
    private static final String PICKER_STATE = "state";
    private static final String PICKER_ADDRESS_TYPE = "address_type";
    private static final String PICKER_OCCUPATION = "occupation";
    private static final String PICKER_MARITAL_STATUS = "marital_status";
    private static final String PICKER_PREFIX = "prefix";
    private static final String PICKER_SUFFIX = "suffix";
    private static final String PICKER_GENDER = "gender";
    /**
     * Permission set passed to requestPermission with request code 27 when imgEdit is tapped
     * without the camera permission already granted.
     */
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    private final String TEXT_EDIT = "Edit";
    private final String TEXT_CANCEL = "Cancel";
    View view;
    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;
    @BindView(R.id.txtCellPhone)
    AnyTextView txtCellPhone;
    @BindView(R.id.txtHomePhoneNo)
    AnyTextView txtHomePhoneNo;
    @BindView(R.id.txtGender)
    AnyTextView txtGender;
    @BindView(R.id.txtPrefix)
    AnyTextView txtPrefix;
    @BindView(R.id.txtSuffix)
    AnyTextView txtSuffix;
    @BindView(R.id.txtMeritalStatus)
    AnyTextView txtMeritalStatus;
    @BindView(R.id.txtOccupation)
    AnyTextView txtOccupation;
    @BindView(R.id.txtSinceDate)
    AnyTextView txtSinceDate;
    @BindView(R.id.txtDateOfBirth)
    AnyTextView txtDateOfBirth;

    @BindView(R.id.btnEditProfile)
    AnyTextView btnEditProfile;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.linEmail)
    LinearLayout linEmail;
    @BindView(R.id.linCellPhone)
    LinearLayout linCellPhone;
    @BindView(R.id.linHomePhone)
    LinearLayout linHomePhone;
    @BindView(R.id.linDateOfBirth)
    LinearLayout linDateOfBirth;
    @BindView(R.id.linMaritalStatus)
    LinearLayout linMaritalStatus;
    @BindView(R.id.linOccupation)
    LinearLayout linOccupation;
    @BindView(R.id.linFaxPhoneNo)
    LinearLayout linFaxPhoneNo;
    @BindView(R.id.linScrollParent)
    LinearLayout linScrollParent;
    @BindView(R.id.linSuffix)
    LinearLayout linSuffix;
    @BindView(R.id.linPrefix)
    LinearLayout linPrefix;
    @BindView(R.id.txtEmailAddress)
    AnyTextView txtEmailAddress;
    @BindView(R.id.txtEmployerName)
    AnyTextView txtEmployerName;
    @BindView(R.id.txtFaxPhoneNo)
    AnyTextView txtFaxPhoneNo;
    @BindView(R.id.txtDescription)
    AnyTextView txtDescription;
    @BindView(R.id.linDescription)
    LinearLayout linDescription;
    @BindView(R.id.linGender)
    LinearLayout linGender;
    /**
     * The single shared selection wheel used for occupation, marital status, employer, gender,
     * prefix and suffix; whichever populate method ran last owns its displayed values and
     * listeners, so a selection writes to the field that populate method chose.
     */
    @BindView(R.id.picker)
    CustomNumberPicker picker;
    /**
     * Month wheel of the date-of-birth picker inside linDatePicker; together with pickerDays and
     * pickerYears it is filled by populateDatePicker.
     */
    @BindView(R.id.pickerMonths)
    CustomNumberPicker pickerMonths;
    @BindView(R.id.pickerDays)
    CustomNumberPicker pickerDays;
    @BindView(R.id.pickerYears)
    CustomNumberPicker pickerYears;
    @BindView(R.id.linDateSince)
    LinearLayout linDateSince;
    @BindView(R.id.linDatePicker)
    LinearLayout linDatePicker;
    @BindView(R.id.linEmployerName)
    LinearLayout linEmployerName;
    @BindView(R.id.edtEmailAddress)
    AnyEditTextView edtEmailAddress;
    @BindView(R.id.edtBusinessNo)
    AnyEditTextView edtBusinessNo;
    @BindView(R.id.edtCellPhone)
    AnyEditTextView edtCellPhone;
    @BindView(R.id.edtHomePhoneNo)
    AnyEditTextView edtHomePhoneNo;
    @BindView(R.id.edtFaxPhoneNo)
    AnyEditTextView edtFaxPhoneNo;
    @BindView(R.id.edtDateOfBirth)
    AnyEditTextView edtDateOfBirth;
    @BindView(R.id.imgAddNewEmployer)
    ImageView imgAddNewEmployer;
    @BindView(R.id.linMenuBottom)
    LinearLayout linMenuBottom;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.relBgColor)
    RelativeLayout relBgColor;
    @BindView(R.id.scrollPersonal)
    ScrollView scrollPersonal;
    @BindView(R.id.edtDescription)
    AnyEditTextView edtDescription;
    @BindView(R.id.txtLblEmailAddress)
    AnyTextView txtLblEmailAddress;
    @BindView(R.id.txtLblBusiness)
    AnyTextView txtLblBusiness;
    @BindView(R.id.txtLblCellPhone)
    AnyTextView txtLblCellPhone;
    @BindView(R.id.txtLblHomePhone)
    AnyTextView txtLblHomePhone;
    @BindView(R.id.txtLblDateOfBirth)
    AnyTextView txtLblDateOfBirth;
    @BindView(R.id.txtLblOccupation)
    AnyTextView txtLblOccupation;
    @BindView(R.id.txtLblGender)
    AnyTextView txtLblGender;
    @BindView(R.id.txtLblMeritalStatus)
    AnyTextView txtLblMeritalStatus;
    @BindView(R.id.txtLblEmployerName)
    AnyTextView txtLblEmployerName;
    @BindView(R.id.txtLblPrefix)
    AnyTextView txtLblPrefix;
    @BindView(R.id.txtLblSuffix)
    AnyTextView txtLblSuffix;
    @BindView(R.id.txtLblDescription)
    AnyTextView txtLblDescription;
    @BindView(R.id.txtLblFaxPhone)
    AnyTextView txtLblFaxPhone;
    @BindView(R.id.txtLblSinceDate)
    AnyTextView txtLblSinceDate;
    @BindView(R.id.imgAddNewOccupation)
    ImageView imgAddNewOccupation;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.viewOccupation)
    View viewOccupation;
    @BindView(R.id.viewMaritalStatus)
    View viewMaritalStatus;
    @BindView(R.id.viewEmployerName)
    View viewEmployerName;
    @BindView(R.id.viewLast)
    View viewLast;
    @BindView(R.id.viewGender)
    View viewGender;
    @BindView(R.id.viewBusineesNo)
    View viewBusineesNo;
    @BindView(R.id.viewMemberSince)
    View viewMemberSince;
    @BindView(R.id.viewCellHomePhoneNo)
    View viewCellHomePhoneNo;
    @BindView(R.id.viewCellPhoneNo)
    View viewCellPhoneNo;
    @BindView(R.id.viewFaxPhone)
    View viewFaxPhone;
    @BindView(R.id.linTextFields)
    LinearLayout linTextFields;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;
    @BindView(R.id.viewDateOfBirth)
    View viewDateOfBirth;
    @BindView(R.id.viewDescription)
    View viewDescription;
    @BindView(R.id.viewHomePhoneNo)
    View viewHomePhoneNo;
    @BindView(R.id.viewSuffix)
    View viewSuffix;
    @BindView(R.id.viewPrefix)
    View viewPrefix;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    /**
     * Container of the shared wheel; its visibility is the open/closed state that showHidePicker,
     * showPicker and hidePicker test before animating.
     */
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;
    @BindView(R.id.prgImage)
    ProgressBar prgImage;
    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    @BindView(R.id.txtBusinessNo)
    AnyTextView txtBusinessNo;
    @BindView(R.id.linBusinessNo)
    LinearLayout linBusinessNo;
    /**
     * Month of the birth date as a short month name (pattern MMM), matching the MMM part that
     * handleFromDate hands to the date formatter.
     */
    private String monthsSelected;
    /**
     * Birth year as text; parsed as an int in populateDatePicker to place the year wheel.
     */
    private String yearSelected;
    /**
     * Birth day as text, for example "05"; parsed in populateDatePicker to give the day wheel
     * index.
     */
    private String daySelected;
    /**
     * Gender name chosen on the shared wheel; updateMemberInfo writes it to the member only when
     * non-empty, so an untouched gender keeps its stored value.
     */
    private String selectedGender;
    /**
     * Marital status name, seeded from the member in loadUserInfo and replaced by wheel
     * selections; saved as a name, not an id.
     */
    private String selectedMaritalStatus;
    private String selectedState;
    private String selectedCountry;
    private String selectedAddressType;
    private String selectedTypeName;
    /**
     * Occupation chosen on the wheel or rebuilt from the member's stored id; updateMemberInfo
     * resolves its id again by name before saving.
     */
    private Occupation selectedOccupation;
    private Employer selectedEmployer;
    /**
     * Picker field last opened by a tap; hideOtherViews resets this field's arrow to point down
     * and clears the reference.
     */
    private AnyTextView selectedPickerTxtView;
    /**
     * Saved in onSaveInstanceState only when non-zero.
     */
    private int chooserType;
    private String mediaPath;
    private ArrayList<Address> addresses;
    private Client client;
    /**
     * The member currently displayed; getMember() returns this same object, so updateMemberInfo
     * and the picker listeners change it in place.
     */
    private MemberDetails memberDetails;
    /**
     * Themed drawable for the edit button, built in applyFragmentTheme and applied by
     * applyEditButton.
     */
    private Drawable drawableEdit;
    /**
     * Themed up arrow, shown on a picker field while its picker is open; rebuilt when edit mode is
     * entered.
     */
    private Drawable drawableUpArrow;
    /**
     * Themed down arrow marking a closed picker field in edit mode.
     */
    private Drawable drawableDownArrow;
    private Drawable drawableCancel;
    private Drawable drawableSearch;
    private String finalPath;
    private String thumbPath;
    private String thumbPathSmall;
    private List<UserInfoList> data;
    private ArrayListAdapter<UserInfoList> adapter;
    private ArrayListAdapter<Member> adapterFamilyMembers;
    private Animation animSlideInBottom;
    private Animation animSlideOutBottom;
    private ArrayList<AddressHolder> headerAddresses;

    private ProgressBar pbar;
    /**
     * Read from the "key_edit" argument; together with fromProfile it decides whether the edit
     * button appears.
     */
    private boolean showEditButton = false;
    /**
     * Visibility settings for each profile row, set from getMemberSettings; loadUserInfo and
     * enableEditProfileViews read them, and null means they have not arrived yet.
     */
    private MemberProfileProperties profileProperties;
    /**
     * Underline resource tinted with the divider color and used as the background for prefix and
     * suffix, and in edit mode for occupation and marital status.
     */
    private Drawable drawable;
    /**
     * Field that a picker tap most recently confirmed; passed to showHidePicker to close the wheel
     * and reset that field's arrow.
     */
    private TextView textViewFile;
    private ArrayList<TextView> listShadows;
    MemberRoasterProperties memberRoasterProperties;
    private LookUpManager lookUpManager;
    /**
     * Occupation lookup cache; null means not fetched yet, and getMemberOccupations calls the
     * server only while it is null.
     */
    private ArrayList<Occupation> occupations = null;
    /**
     * Read from the "KEY_FROM_PROFILE" argument; it gates the edit button and, in loadUserInfo,
     * whether the birth year can be hidden.
     */
    private boolean fromProfile = false;
    /**
     * Employer lookup cache; null until getMemberEmployers succeeds, and addEmployer only inserts
     * a new employer when this list exists.
     */
    private ArrayList<Employer> employers = null;
    private CustomLayoutManager recyclerLayoutManager;
    private boolean family = false;
    /**
     * Edit mode flag, flipped only by handleEditProfile; most onClick cases act only in one of the
     * two modes.
     */
    private boolean editProfile = false;
    /**
     * Open state of the date wheels, kept separately from the view's visibility and toggled by
     * showDatePicker and hideDatePicker.
     */
    private boolean datePickerVisible = false;
    /**
     * Marital status lookup cache; null until fetched, then used both to fill the wheel and to
     * match names in updateMemberInfo.
     */
    private ArrayList<MaritalStatus> maritalStatuses = null;
    private int selectedPosition = 0;
    /**
     * Gender lookup cache; null until getMemberGenders succeeds.
     */
    ArrayList<MemberPart> genders;
    /**
     * Prefix lookup cache; null until getMemberPrefixes succeeds, then indexed by wheel position
     * in populatePicker(String).
     */
    private ArrayList<MemberPart> prefixes = null;
    /**
     * Suffix lookup cache; null until getMemberSuffixes succeeds, then indexed by wheel position.
     */
    private ArrayList<MemberPart> suffixes = null;
    private MemberPart selectedPrefix;
    private MemberPart selectedSuffix;
    private MemberManager memberManager;
    private MemberDetails member;
    /**
     * Employer name taken from the employer wheel's displayed values at the chosen index.
     */
    private String selectedEmployerName;

    /**
     * Returns a fragment without arguments; onViewCreated reads getArguments() directly, so a
     * caller has to attach a Bundle with KEY_MEMBER before the view is created.
     */
    public static BaseFragment newInstance() {
        return new FamilyProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_family_profile, container,
                false);
        // Fills every @BindView field from the inflated layout; onViewCreated and
        // applyFragmentTheme touch those fields, so binding has to happen here first.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loads the member's profile display settings for MEMBER_PROFILE and renders them; on an
     * invalid response the loader is hidden and no row is filled or hidden.
     */
    private void getMemberProperties(int memberId) {
        showLoader();
        memberManager.getMemberSettings(memberId, Constants.MEMBER_PROFILE, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // Kept in a field because updateMemberInfo later renders the saved member
                    // again with these same settings.
                    profileProperties = (MemberProfileProperties) response.getResponse();
                    loadUserInfo(getMember(), profileProperties);
                }
            }
        });
    }

    /**
     * Same render path as getMemberProperties, but the settings come from the self-profile
     * endpoint, which takes no member id.
     */
    private void getMemberPropertiesFamily() {

        showLoader();
        memberManager.getMemberProfilePropertiesSelf(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    profileProperties = (MemberProfileProperties) response.getResponse();
                    loadUserInfo(getMember(), profileProperties);
                }
            }
        });
    }

    /**
     * Order matters here: the argument member is installed first so getMember().getMemberId()
     * works for getMemberInfo. Listeners are attached before the asynchronous fetches return. Each
     * lookup is requested with false so that no picker opens on load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String memberJson = getArguments().getString(KEY_MEMBER);
        showEditButton = getArguments().getBoolean("key_edit");
        fromProfile = getArguments().getBoolean("KEY_FROM_PROFILE");
        // Parses the KEY_MEMBER JSON and converts it to MemberDetails so the screen has a member
        // and id before the full server copy arrives.
        Member member = gson.fromJson(memberJson, Member.class);
        setMemberDetails(Utilities.converMemberToMemberDetails(member));
        getMemberInfo(getMember().getMemberId());
        linMenuBottom.setVisibility(View.GONE);
        setEventListeners();
        // Lookups are preloaded here; each getter skips the request when its cache is already
        // filled.
        getMemberOccupations(false);
        getMemberMaritalStatus(false);
        getMemberGenders(false);
        getMemberSuffixes(false);
        getMemberPrefixes(false);
        getMemberEmployers();
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        // Read mode shows no arrows on the five picker fields; a failure here is only logged and
        // does not stop the screen.
        try {
            setViewDrawablesLTRB(txtOccupation, null, null, null, null);
            setViewDrawablesLTRB(txtMeritalStatus, null, null, null, null);
            setViewDrawablesLTRB(txtDateOfBirth, null, null, null, null);
            setViewDrawablesLTRB(txtGender, null, null, null, null);
            setViewDrawablesLTRB(txtEmployerName, null, null, null, null);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            Utilities.log(FamilyProfileFragment.class.getSimpleName(), "Drawable not applied");
        }
    }

    /**
     * Fetches genders only while uncached. On success it caches them, opens the wheel on txtGender
     * when asked, then loads the wheel with the gender list; on failure it shows the server
     * message.
     */
    private void getMemberGenders(final boolean showPicker) {
        if (getGenders() == null) {
            showLoader();
            lookUpManager.getGenders(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setGenders((ArrayList<MemberPart>) response.getResponse());
                        if (showPicker) {
                            showHidePicker(txtGender);
                        }
                        populatePicker(PICKER_GENDER);
                    } else {
                        showToast(response.getResponseMessage());
                    }
                }
            });
        }
    }

    /**
     * Runs before onViewCreated, so both managers, the shadow list, the client and the slide
     * animations exist by the time the view logic uses them; the animations are loaded once and
     * reused for every picker.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager = new MemberManager(getActivity());
        lookUpManager = new LookUpManager(getActivity());
        listShadows = new ArrayList<TextView>();
        setClient(Configuration.getInstance().getClient());
        animSlideInBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
    }

    /**
     * Fetches the full member record by id, replaces the provisional details, then calls
     * loadViews, which chains into the profile settings request; an invalid response leaves the
     * provisional member on screen.
     */
    private void getMemberInfo(int memberId) {
        showLoader();
        memberManager.getMember(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setMemberDetails((MemberDetails) response.getResponse());
                    loadViews();
                }
            }
        });
    }

    /**
     * Sets up the header from the fetched member and starts the settings request that drives
     * loadUserInfo.
     */
    private void loadViews() {
        // The edit button is shown only when both argument flags are true; INVISIBLE keeps its
        // space in the layout, unlike GONE.
        if (isShowEditButton() && isFromProfile()) {
            btnEditProfile.setVisibility(View.VISIBLE);
            applyEditButton();
        } else {
            btnEditProfile.setVisibility(View.INVISIBLE);
        }
        getMemberProperties(getMember().getMemberId());
        adapterFamilyMembers = new ArrayListAdapter<Member>(getActivity(), new ArrayList<Member>(), new MyProfileFamilyBinder(getActivity(), this, true, null));
        txtUserName.setText(getMember().getFullName());
        // Shows the picture at once; loadUserInfo later replaces it with either the picture or the
        // placeholder, depending on isShowPicture.
        if (getMember().getPictureImage() != null) {
            Utilities.displayImage(getActivity(), getMember().getPictureImage().getImageInfo(), profilePicture);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this class's simple name to the base class's bottom menu handling.
        handleBottomMenu(FamilyProfileFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds and caches the themed drawables used later (edit and cancel icons, up and down
     * arrows, field underline) and applies text, button, divider and background styles to the
     * bound views.
     */
    @Override
    protected void applyFragmentTheme() {
        drawableEdit = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_edit_profile), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableCancel = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_cancel_edit_profile), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawable = getDrawable(R.drawable.ic_under_line_field);
        drawableUpArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableDownArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableAdress = getDrawable(R.drawable.ic_profile_address);
        themeManager.getColoredDrawable(drawableAdress, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableBusinessPhone = getDrawable(R.drawable.ic_profile_busniess_phone);
        themeManager.getColoredDrawable(drawableBusinessPhone, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableCellPhone = getDrawable(R.drawable.ic_profile_cell_phone);
        themeManager.getColoredDrawable(drawableCellPhone, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableDob = getDrawable(R.drawable.ic_profile_dob);
        themeManager.getColoredDrawable(drawableDob, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableEmailAddress = getDrawable(R.drawable.ic_profile_email_address);
        themeManager.getColoredDrawable(drawableEmailAddress, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableGender = getDrawable(R.drawable.ic_profile_gender);
        themeManager.getColoredDrawable(drawableGender, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableHomePhone = getDrawable(R.drawable.ic_profile_home_phone);
        themeManager.getColoredDrawable(drawableHomePhone, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableMaritalStatus = getDrawable(R.drawable.ic_profile_marital_status);
        themeManager.getColoredDrawable(drawableMaritalStatus, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableOccupation = getDrawable(R.drawable.ic_profile_occupation);
        themeManager.getColoredDrawable(drawableOccupation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawablePhone = getDrawable(R.drawable.ic_profile_phone);
        themeManager.getColoredDrawable(drawablePhone, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableTitle = getDrawable(R.drawable.ic_profile_title);
        themeManager.getColoredDrawable(drawableTitle, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyNumberPickerBackground(linDatePicker);
        themeManager.applyBackgroundColor(relBgColor);
        // The labels and values listed here get the shared B1 text style in one call.
        ArrayList<Object> items = new ArrayList<Object>();
        items.add(txtLblEmailAddress);
        items.add(txtLblBusiness);
        items.add(txtLblCellPhone);
        items.add(txtLblHomePhone);
        items.add(txtLblDateOfBirth);
        items.add(txtLblOccupation);
        items.add(txtLblGender);
        items.add(txtLblMeritalStatus);
        items.add(txtLblMeritalStatus);
        items.add(txtDateOfBirth);
        items.add(txtEmailAddress);
        items.add(edtEmailAddress);
        items.add(edtBusinessNo);
        items.add(txtBusinessNo);
        items.add(edtCellPhone);
        items.add(txtCellPhone);
        items.add(txtHomePhoneNo);
        items.add(edtHomePhoneNo);
        items.add(txtOccupation);
        items.add(txtGender);
        items.add(txtMeritalStatus);
        themeManager.applyGroupB1TextStyle(items);
        themeManager.applyButtonStyle(btnUpdate);
        themeManager.applyButtonStyle(btnCancel);

        themeManager.applyH2TextStyle(txtUserName);
        themeManager.applyBackgroundFontColor(txtUserName);

        themeManager.applyDividerColor(viewBusineesNo);
        themeManager.applyDividerColor(viewCellPhoneNo);
        themeManager.applyDividerColor(viewCellHomePhoneNo);
        themeManager.applyDividerColor(viewDateOfBirth);
        themeManager.applyDividerColor(viewOccupation);
        themeManager.applyDividerColor(viewGender);
        themeManager.applyDividerColor(viewMaritalStatus);
        themeManager.applyDividerColor(viewLast);
        themeManager.applyDividerColor(viewDescription);
        themeManager.applyDividerColor(viewHomePhoneNo);
        themeManager.applyDividerColor(viewPrefix);
        themeManager.applyDividerColor(viewSuffix);
        themeManager.applyDividerColor(viewFaxPhone);
        // A touch on the scroll area reaches onTouch, which closes any open picker and the
        // keyboard.
        scrollPersonal.setOnTouchListener(this);
        Drawable drawableUpArrowWhite = getDrawable(R.drawable.ic_up_arrow_white);
        themeManager.getColoredDrawable(drawableUpArrowWhite, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        Drawable drawableDownArrowWhite = getDrawable(R.drawable.ic_down_arrow_white);
        Drawable drawableEditProfileButton = getDrawable(R.drawable.btn_edit_profile);
        Drawable drawableEditProfilePressed = getDrawable(R.drawable.btn_edit__profile_pressed);
        themeManager.getColoredDrawable(drawableDownArrowWhite, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.getColoredDrawable(drawableEditProfilePressed, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.getColoredDrawable(drawableEditProfileButton, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        // Gives the shared single-value wheel container the same picker background as the date
        // wheels.
        themeManager.applyNumberPickerBackground(genericSinglePicker);

        // Prefix and suffix always get the underline background; occupation and marital status get
        // it only while editing.
        txtPrefix.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
        txtSuffix.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
    }

    /**
     * Hides the shared wheel only when it is visible, so the slide-out animation is not replayed
     * on a picker that is already gone.
     */
    private void hidePicker() {
        if (genericSinglePicker.getVisibility() == View.VISIBLE) {
            genericSinglePicker.setVisibility(View.GONE);
            genericSinglePicker.startAnimation(animSlideOutBottom);
        }
    }

    /**
     * Shows the shared wheel only when it is GONE, mirroring hidePicker.
     */
    private void showPicker() {
        if (genericSinglePicker.getVisibility() == View.GONE) {
            genericSinglePicker.setVisibility(View.VISIBLE);
            genericSinglePicker.startAnimation(animSlideInBottom);
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Member Profile");
    }

    /**
     * Dispatches every registered click by view id; picker and date fields act only in edit mode,
     * and the contact rows act only in read mode.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // While editing, a confirmation dialog is shown and Ok leaves edit mode; the return
            // keeps control from reaching the next case. When not editing, control falls through
            // to the btnCancel case, so the same toggle enters edit mode.
            case R.id.btnEditProfile:
                if (isEditProfile()) {
                    getMainActivity().showDialog(null, "Are you sure to cancel editing?", "Ok", "Cancel", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object data) {
                            handleEditProfile();
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object data) {

                        }
                    });
                    return;
                }
            case R.id.btnCancel:
                handleEditProfile();
                break;
            // Saves only after the email check passes.
            case R.id.btnUpdate:
                if (validateFields()) {
                    updateMemberInfo();
                }
                break;
            // Loads the employer list into the shared wheel from the cache, or fetches it first,
            // then toggles the wheel open or closed.
            case R.id.txtEmployerName:
                if (isEditProfile()) {
                    if (getEmployers() != null) {
                        populateEmployerNames();
                    } else {
                        getMemberEmployers();
                    }

                    showHidePicker(txtEmployerName);
                    // The scroll is posted with a 1 ms delay so it runs after the wheel has been
                    // laid out, which brings the bottom picker into view.
                    scrollPersonal.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollPersonal.fullScroll(ScrollView.FOCUS_DOWN);
                            scrollPersonal.smoothScrollTo(0, linScrollParent.getBottom());
                        }
                    }, 1);
                }
                break;
            case R.id.txtDateOfBirth:
                if (isEditProfile()) {
                    // Remembering the field lets hideOtherViews reset its arrow when the user
                    // touches elsewhere.
                    selectedPickerTxtView = txtDateOfBirth;
                    showDatePicker();
                }
                break;

            // A cached list is loaded and shown at once; otherwise getMemberGenders(true) opens
            // the wheel when the data arrives.
            case R.id.txtGender:
                if (isEditProfile()) {
                    selectedPickerTxtView = txtGender;
                    if (getGenders() != null) {
                        populatePicker(PICKER_GENDER);
                        showHidePicker(txtGender);
                    } else {
                        getMemberGenders(true);
                    }
                }
                break;
            case R.id.txtPrefix:
                if (isEditProfile()) {
                    selectedPickerTxtView = txtPrefix;
                    if (getPrefixes() != null) {
                        populatePicker(PICKER_PREFIX);
                        showHidePicker(txtPrefix);
                    } else {
                        getMemberPrefixes(true);
                    }
                }
                break;
            case R.id.txtSuffix:
                if (isEditProfile()) {
                    selectedPickerTxtView = txtSuffix;
                    if (getSuffixes() != null) {
                        populatePicker(PICKER_SUFFIX);
                        showHidePicker(txtSuffix);
                    } else {
                        getMemberSuffixes(true);
                    }
                }
                break;
            // populatePicker(false) selects the marital status list for the shared wheel.
            case R.id.txtMeritalStatus:
                if (isEditProfile()) {
                    if (getMaritalStatuses() != null) {
                        populatePicker(false);
                        showHidePicker(txtMeritalStatus);
                    } else {
                        getMemberMaritalStatus(true);
                    }
                    scrollPersonal.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollPersonal.fullScroll(ScrollView.FOCUS_DOWN);
                            scrollPersonal.smoothScrollTo(0, linScrollParent.getBottom());
                        }
                    }, 1);
                }
                break;
            // populatePicker(true) selects the occupation list; without a cache,
            // getMemberOccupations(true) opens the wheel after loading.
            case R.id.txtOccupation:
                if (isEditProfile()) {
                    if (getOccupations() != null) {
                        populatePicker(true);
                        showHidePicker(txtOccupation);
                    } else {
                        getMemberOccupations(true);
                    }
                    scrollPersonal.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollPersonal.fullScroll(ScrollView.FOCUS_DOWN);
                            scrollPersonal.smoothScrollTo(0, linScrollParent.getBottom());
                        }
                    }, 1);
                }

                break;
            // Rows open mail or the dialer only in read mode, because in edit mode the same rows
            // hold edit fields.
            case R.id.linEmail:
                if (!isEditProfile()) {
                    openEmailApp(getMember().getEmail());
                }
                break;
            case R.id.linCellPhone:
                // Dials only a non-empty number and trims surrounding whitespace before handing it
                // to dialPhone.
                if (!isEditProfile() && getMember().getCellPhone() != null && !getMember().getCellPhone().isEmpty()) {
                    dialPhone(getMember().getCellPhone().trim());
                }
                break;
            case R.id.linBusinessNo:
                if (!isEditProfile() && getMember().getBusinessPhone() != null && !getMember().getBusinessPhone().isEmpty()) {
                    dialPhone(getMember().getBusinessPhone().trim());
                }
                break;
            case R.id.linHomePhone:
                if (!isEditProfile() && getMember().getHomePhone() != null && !getMember().getHomePhone().isEmpty()) {
                    dialPhone(getMember().getHomePhone().trim());
                }
                break;
            case R.id.imgAddNewEmployer:
                addEmployer();
                break;
            case R.id.imgAddNewOccupation:
                addOccupation();
                break;
            // Picks the image at once when the camera permission is held; otherwise it requests
            // the permission, and onPermissionsGranted resumes the pick.
            case R.id.imgEdit:
                if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    pickImage();
                } else {
                    getMainActivity().requestPermission(27, PERMISSIONS_CAMERA, this);
                }
                break;
        }

    }

    /**
     * Prompts for a name, sends a new Employer with id 0 and, on success, inserts the returned
     * employer at index 0, selects it and rebuilds the wheel; if the employer list was never
     * loaded, the returned employer is not shown or selected.
     */
    private void addEmployer() {
        getMainActivity().showWarningWithEditText("Add Employer", "Please add your employer", "Employer Name", "Cancel", "Add", new OnClickListenerWithData() {
            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }

            @Override
            public void onOkayPressed(Object data) {
                showLoader();
                // The dialog's entered text arrives as Object data and is cast to String for the
                // new employer's name.
                memberManager.addNewEmployer(new Employer(0, (String) data), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            Employer employer = (Employer) response.getResponse();
                            if (getEmployers() != null && employer != null) {
                                // Inserting at index 0 keeps the wheel index and the list index
                                // aligned, because populateEmployerNames rebuilds the names in
                                // list order.
                                getEmployers().add(0, employer);
                                selectedEmployer = (Employer) response.getResponse();
                                txtEmployerName.setText(selectedEmployer.getName());
                                txtEmployerName.requestFocus();
                                populateEmployerNames();
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Same flow as addEmployer for occupations: send a new Occupation with id 0, then on success
     * put the result first, select it and reload the wheel through populatePicker(true).
     */
    private void addOccupation() {
        getMainActivity().showWarningWithEditText("Add Occupation", "Please add your occupation", "Occupation", "Cancel", "Add", new OnClickListenerWithData() {
            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }

            @Override
            public void onOkayPressed(Object data) {
                showLoader();
                memberManager.addNewOccupation(new Occupation(0, (String) data), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        if (response.isValid()) {
                            Occupation occupation = (Occupation) response.getResponse();
                            if (getOccupations() != null && occupation != null) {
                                getOccupations().add(0, occupation);
                                selectedOccupation = (Occupation) response.getResponse();
                                txtOccupation.setText(selectedOccupation.getName());
                                txtOccupation.requestFocus();
                                populatePicker(true);
                            }

                        }

                    }
                });
            }
        });
    }

    /**
     * Checks only the email, and only when its edit field is visible and non-empty; an empty email
     * passes.
     */
    private boolean validateFields() {
        if (edtEmailAddress.getVisibility() == View.VISIBLE && !getText(edtEmailAddress).isEmpty()) {
            if (!Utilities.isValidEmaill(getText(edtEmailAddress))) {
                edtEmailAddress.requestFocus();
                showInfoDialog("Email format is invalid");
                return false;
            }

        }
        return true;
    }

    /**
     * Copies edited values onto the member object returned by getMember() itself, so the screen's
     * member changes even if the save later fails. Fields are copied only when their edit view is
     * shown or a picker set a value, so hidden rows never overwrite stored data.
     */
    private void updateMemberInfo() {
        try {

            Member member = getMember();
            // isShown() is true only when the view and all its ancestors are visible, so a row
            // hidden by the profile settings is skipped.
            if (edtBusinessNo.isShown()) {
                member.setBusinessPhone(getText(edtBusinessNo));
            }
            if (edtCellPhone.isShown()) {
                member.setCellPhone(getText((edtCellPhone)));
            }
            if (edtHomePhoneNo.isShown()) {
                member.setHomePhone(getText((edtHomePhoneNo)));
            }
            if (selectedEmployer != null) {
                member.setEmployerId(selectedEmployer.getEmployerId());
                member.setEmployerName(selectedEmployer.getName());
            }
            if (selectedGender != null && !selectedGender.isEmpty()) {
                member.setGender(selectedGender);
            }
            if (edtDescription.getVisibility() == View.VISIBLE) {
                member.setMemberDescription(getText(edtDescription));
            }
            // Resolves the occupation id by a case-insensitive name match; the last match wins and
            // no match leaves 0, which is then sent as the text "0".
            if (linOccupation.getVisibility() == View.VISIBLE && getOccupations() != null && selectedOccupation != null) {
                int occId = 0;
                for (Occupation occupation : getOccupations()) {
                    if (occupation.getName().equalsIgnoreCase(selectedOccupation.getName())) {
                        occId = occupation.getId();
                    }
                }
                member.setOccupationName(selectedOccupation.getName());
                member.setOccupation(Integer.toString(occId));
            }
            // Saves the marital status by its name; the loop walks the cached list, so the list
            // must have been loaded.
            if (linMaritalStatus.getVisibility() == View.VISIBLE) {
                int id = 0;
                for (MaritalStatus maritalStatus : getMaritalStatuses()) {
                    if (maritalStatus.getName().equalsIgnoreCase(selectedMaritalStatus)) {
                        id = maritalStatus.getId();
                    }
                }
                member.setMaritalStatus(selectedMaritalStatus);
            }
            // The date field shows "MMM dd, yyyy"; it is converted back to "MM/dd/yyyy" for the
            // member record.
            if (getText(txtDateOfBirth) != null && !getText(txtDateOfBirth).isEmpty()) {
                member.setDateOfBirth(Utilities.getFormattedDate(getText(txtDateOfBirth), "MMM dd, yyyy", "MM/dd/yyyy"));
            }
            if (linEmail.getVisibility() == View.VISIBLE) {
                member.setPrimaryEmail(getText(edtEmailAddress));
            }

            // The header carries the logged-in member's id from Configuration, not the displayed
            // member's id.
            RequestHeader requestHeader = new RequestHeader(Configuration.getInstance().getMember().getMemberId(), 2);
            showLoader();
            memberManager.saveMember(new MemberRequest(member, requestHeader), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    // On success edit mode is left first, then the returned member, if any,
                    // replaces the current one and is drawn again with the cached profile
                    // settings.
                    if (response.isValid()) {
                        handleEditProfile();
                        if (response.getResponse() != null) {
                            setMemberDetails(Utilities.converMemberToMemberDetails((Member) response.getResponse()));
                            loadUserInfo(getMember(), profileProperties);
                        }
                        showInfoDialog("Changes Submitted for Approval Successfully!");
                    } else {
                        showInfoDialog("Unable to update profile, please try again");
                    }

                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            showInfoDialog("Please try again");
        }
    }

    /**
     * On ACTION_DOWN, closes the keyboard and the pickers; returning false lets the same touch
     * still reach scrolling and clicks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideOtherViews();
        }
        return false;
    }

    /**
     * Each profile setting either fills its row or hides it. Apart from the employer row, rows
     * hidden here are not made visible again by this method. Everything runs inside one try, so an
     * exception, such as a non-numeric stored prefix id, stops the remaining rows from being
     * filled.
     */
    private void loadUserInfo(MemberDetails member, MemberProfileProperties profileProperties) {

        try {

            // The placeholder is shown both when pictures are hidden by the settings and when the
            // member has no picture.
            if (profileProperties.isShowPicture() && getMember().getPictureImage() != null) {
                Utilities.displayImage(getActivity(), getMember().getPictureImage().getImageInfo(), profilePicture);
            } else {
                Utilities.displayImage(getActivity(), "", profilePicture, R.drawable.image_placeholder);
            }

            if (profileProperties.isShowName()) {
                txtUserName.setText(getMember().getOnlineName());
            } else {
                txtUserName.setVisibility(View.GONE);
            }
            if (profileProperties.isShowDateOfBirth()) {

                // The date wheels are seeded from the stored birth date before the text is set, so
                // opening the picker starts at the shown date.
                populateDatePicker();
                // The year is left out only when the screen was not opened from the profile and
                // the settings hide the birth year.
                if (!isFromProfile() && !profileProperties.isShowYearDOB()) {
                    txtDateOfBirth.setText(Utilities.getFormattedDate(member.getDateOfBirth(), "MM/dd/yyyy", "MMM dd"));
                } else {
                    txtDateOfBirth.setText(Utilities.getFormattedDate(member.getDateOfBirth(), "MM/dd/yyyy", "MMM dd, yyyy"));
                }
            } else {
                linDateOfBirth.setVisibility(View.GONE);
                viewDateOfBirth.setVisibility(View.GONE);
            }


            if (profileProperties.isShowMemberDescription()) {
                edtDescription.setText(member.getMemberDescription());
                txtDescription.setText(member.getMemberDescription());
                Utilities.applyMarquee(txtDescription);
            } else {
                linDescription.setVisibility(View.GONE);
                linEmail.setVisibility(View.GONE);
            }
            if (profileProperties.isShowEmail()) {
                edtEmailAddress.setText(member.getEmail());

                txtEmailAddress.setText(Utilities.getSpannableString(member.getEmail()));
                txtEmailAddress.setSelected(true);
                txtEmailAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                txtEmailAddress.setSingleLine(true);
            } else {
                linEmail.setVisibility(View.GONE);
            }
            // The edit field gets the number reduced to letters and digits, while the display
            // keeps the stored formatting; for example "(12) 345-678" edits as "12345678" but
            // displays unchanged.
            if (profileProperties.isShowBusinessPhone()) {
                if (member.getBusinessPhone() != null && !member.getBusinessPhone().isEmpty()) {
                    String businessNo = member.getBusinessPhone();
                    businessNo = businessNo.replaceAll("[^a-zA-Z0-9]", "");
                    edtBusinessNo.setText(businessNo);
                    txtBusinessNo.setText(Utilities.getSpannableString(member.getBusinessPhone()));
                } else {
                    edtBusinessNo.setText("");
                    txtBusinessNo.setText("");
                }
            } else {
                linBusinessNo.setVisibility(View.GONE);
            }
            if (profileProperties.isShowCellPhone()) {
                // Custom cell phone label from the settings configuration, when set
                if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getCellPhoneLabel() != null && !prefHelper.getSettingsConfiguration().getCellPhoneLabel().isEmpty()) {
                    txtLblCellPhone.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                }

                if (member.getCellPhone() != null && !member.getCellPhone().isEmpty()) {
                    String cellPhoneNo = member.getCellPhone();
                    cellPhoneNo = cellPhoneNo.replaceAll("[^a-zA-Z0-9]", "");
                    edtCellPhone.setText(cellPhoneNo);
                    txtCellPhone.setText(Utilities.getSpannableString(member.getCellPhone()));
                } else {
                    edtCellPhone.setText("");
                    txtCellPhone.setText(Utilities.getSpannableString(""));
                }
            } else {
                linCellPhone.setVisibility(View.GONE);
            }
            if (profileProperties.isShowHomePhone()) {
                if (member.getHomePhone() != null && !member.getHomePhone().isEmpty()) {
                    String homePhoneNo = member.getHomePhone();
                    homePhoneNo = homePhoneNo.replaceAll("[^a-zA-Z0-9]", "");
                    edtHomePhoneNo.setText(homePhoneNo);
                    txtHomePhoneNo.setText(Utilities.getSpannableString(member.getHomePhone()));
                } else {
                    edtHomePhoneNo.setText("");
                    txtHomePhoneNo.setText("");
                }
            } else {
                linHomePhone.setVisibility(View.GONE);
            }

            if (profileProperties.isShowFax()) {
                edtFaxPhoneNo.setText(member.getFaxPhone());
                txtFaxPhoneNo.setText(member.getFaxPhone());
                Utilities.applyMarquee(txtFaxPhoneNo);
            } else {
                linFaxPhoneNo.setVisibility(View.GONE);
                viewFaxPhone.setVisibility(View.GONE);
            }


            // The prefix choice is rebuilt from the stored id text, so prefix saves keep the
            // current value when the wheel is never touched.
            if (profileProperties.isShowPrefix()) {
                txtPrefix.setText(member.getPrefixName());
                Utilities.applyMarquee(txtPrefix);
                if (member.getPrefix() != null) {
                    selectedPrefix = new MemberPart(Integer.parseInt(member.getPrefix()), member.getPrefixName());
                }
            } else {
                linPrefix.setVisibility(View.GONE);
                viewPrefix.setVisibility(View.GONE);
            }
            if (profileProperties.isShowSuffix()) {
                txtSuffix.setText(member.getSuffixName());
                Utilities.applyMarquee(txtSuffix);
                if (member.getSuffix() != null) {
                    selectedSuffix = new MemberPart(Integer.parseInt(member.getSuffix()), member.getSuffixName());
                }
            } else {
                linSuffix.setVisibility(View.GONE);
                viewSuffix.setVisibility(View.GONE);
            }
            // selectedOccupation is rebuilt only when the occupation list is already loaded and
            // the member has a stored occupation id.
            if (profileProperties.isShowOccupation()) {
                txtOccupation.setText(member.getOccupationName());
                if (getOccupations() != null && member.getOccupation() != null && !member.getOccupation().isEmpty()) {
                    selectedOccupation = new Occupation(Integer.parseInt(member.getOccupation()), member.getOccupationName());
                }
            } else {
                linOccupation.setVisibility(View.GONE);
            }
            if (profileProperties.isShowGender()) {
                txtGender.setText(member.getGender());
            } else {
                linGender.setVisibility(View.GONE);
            }


            if (profileProperties.isShowOccupation()) {
                txtOccupation.setText(member.getOccupationName());
                if (getOccupations() != null && member.getOccupation() != null && !member.getOccupation().isEmpty()) {
                    selectedOccupation = new Occupation(Integer.parseInt(member.getOccupation()), member.getOccupationName());
                }
            } else {
                linOccupation.setVisibility(View.GONE);
            }
            // Seeds selectedMarital status so a save without touching the wheel resends the
            // current value.
            if (profileProperties.isShowMaritalStatus()) {
                txtMeritalStatus.setText(member.getMaritalStatus());
                selectedMaritalStatus = member.getMaritalStatus();
            } else {
                linMaritalStatus.setVisibility(View.GONE);
            }
            // This row is made visible explicitly, so a later call can bring it back after an
            // earlier call hid it.
            if (profileProperties.isShowEmployer()) {
                linEmployerName.setVisibility(View.VISIBLE);
                viewEmployerName.setVisibility(View.VISIBLE);
                txtEmployerName.setText(member.getEmployerName());
                Utilities.applyMarquee(txtEmployerName);
                if (member.getEmployerName() != null) {
                    selectedEmployer = new Employer(member.getEmployerId(), member.getEmployerName());
                }
            } else {
                linEmployerName.setVisibility(View.GONE);
                viewEmployerName.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Fetches marital statuses while uncached; on success it caches them, opens the wheel on
     * txtMeritalStatus when asked, and loads the marital list into it.
     */
    private void getMemberMaritalStatus(final boolean showPicker) {

        showLoader();
        if (getMaritalStatuses() == null) {
            lookUpManager.getMarialStatuses(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setMaritalStatuses((ArrayList<MaritalStatus>) response.getResponse());
                        if (showPicker) {
                            showHidePicker(txtMeritalStatus);
                        }
                        populatePicker(false);
                    } else {
                        showToast(response.getResponseMessage());
                    }
                }
            });
        }
    }

    /**
     * Fetches occupations while uncached; on success it caches them, opens the wheel on
     * txtOccupation when asked, and loads the occupation list into it.
     */
    private void getMemberOccupations(final boolean showPicker) {
        showLoader();
        if (getOccupations() == null) {
            lookUpManager.getOccupations(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setOccupations((ArrayList<Occupation>) response.getResponse());
                        if (showPicker) {
                            showHidePicker(txtOccupation);
                        }
                        populatePicker(true);
                    } else {
                        showToast(response.getResponseMessage());
                    }
                }
            });
        }
    }


    /**
     * Toggles edit mode. Entering only swaps the views; leaving first closes the keyboard and
     * pickers so no wheel stays open over read-only rows.
     */
    private void handleEditProfile() {

        if (!isEditProfile()) {
            setEditProfile(!isEditProfile());
            enableEditProfileViews(true);
        } else {
            hideOtherViews();
            setEditProfile(!isEditProfile());
            enableEditProfileViews(false);
        }

    }

    /**
     * true shows edit fields, arrows, add icons and the save tick; false restores read-only text,
     * the edit button and plain backgrounds.
     */
    private void enableEditProfileViews(boolean editProfile) {
        if (editProfile) {
            // The picture edit icon also appears while profileProperties is still null, before the
            // settings have arrived.
            if (profileProperties == null || profileProperties.isShowPicture()) {
                imgEdit.setVisibility(View.VISIBLE);
            }
            applyCancelButton();
            drawableUpArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            drawableDownArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            txtDescription.setVisibility(View.GONE);
            edtDescription.setVisibility(View.VISIBLE);
            // Mirrors the typed description into the read-only view, so leaving edit mode shows
            // the typed text.
            edtDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    txtDescription.setText(s.toString());
                }
            });
            txtFaxPhoneNo.setVisibility(View.GONE);
            edtFaxPhoneNo.setVisibility(View.VISIBLE);
            // Writes the fax number straight into the member on each change, which is why
            // updateMemberInfo does not read the fax field.
            edtFaxPhoneNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    txtFaxPhoneNo.setText(s.toString());
                    getMember().setFaxPhone(s.toString());
                }
            });
            txtEmailAddress.setVisibility(View.GONE);
            edtEmailAddress.setVisibility(View.VISIBLE);
            txtBusinessNo.setVisibility(View.GONE);
            edtBusinessNo.setVisibility(View.VISIBLE);
            txtCellPhone.setVisibility(View.GONE);
            edtCellPhone.setVisibility(View.VISIBLE);
            txtHomePhoneNo.setVisibility(View.GONE);
            edtHomePhoneNo.setVisibility(View.VISIBLE);
            txtOccupation.setVisibility(View.VISIBLE);
            imgAddNewOccupation.setVisibility(View.VISIBLE);
            imgAddNewEmployer.setVisibility(View.VISIBLE);
            themeManager.applyIconsColorFilter(imgAddNewEmployer, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            themeManager.applyIconsColorFilter(imgAddNewOccupation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

            txtMeritalStatus.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            txtOccupation.setBackground(themeManager.getColoredDrawable(drawable, theme.getPalette().getDividerColor().getColorCode()));
            // A down arrow marks each picker field as tappable while editing.
            setViewDrawablesLTRB(txtOccupation, null, null, drawableDownArrow, null);
            setViewDrawablesLTRB(txtMeritalStatus, null, null, drawableDownArrow, null);
            setViewDrawablesLTRB(txtEmployerName, null, null, drawableDownArrow, null);
            setViewDrawablesLTRB(txtDateOfBirth, null, null, drawableDownArrow, null);
            setViewDrawablesLTRB(txtGender, null, null, drawableDownArrow, null);
            setViewDrawablesLTRB(txtPrefix, null, null, drawableDownArrow, null);
            setViewDrawablesLTRB(txtSuffix, null, null, drawableDownArrow, null);
            txtOccupation.setGravity(Gravity.CENTER);
            txtMeritalStatus.setGravity(Gravity.CENTER);
            txtPrefix.setGravity(Gravity.CENTER);
            txtSuffix.setGravity(Gravity.CENTER);
            // The top bar tick saves exactly like btnUpdate: validate first, then update.
            getCustomTopBar().setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (validateFields()) {
                        updateMemberInfo();
                    }
                }
            });
        } else {
            // Leaving edit mode hides the picture edit icon and the add icons, and shows the
            // read-only text views again.
            imgEdit.setVisibility(View.GONE);
            applyEditButton();
            txtDescription.setVisibility(View.VISIBLE);
            edtDescription.setVisibility(View.GONE);
            edtFaxPhoneNo.setVisibility(View.GONE);
            txtFaxPhoneNo.setVisibility(View.VISIBLE);
            txtEmailAddress.setVisibility(View.VISIBLE);
            edtEmailAddress.setVisibility(View.GONE);
            txtBusinessNo.setVisibility(View.VISIBLE);
            edtBusinessNo.setVisibility(View.GONE);
            txtCellPhone.setVisibility(View.VISIBLE);
            edtCellPhone.setVisibility(View.GONE);
            txtHomePhoneNo.setVisibility(View.VISIBLE);
            edtHomePhoneNo.setVisibility(View.GONE);
            txtOccupation.setGravity(Gravity.RIGHT);
            imgAddNewOccupation.setVisibility(View.GONE);
            imgAddNewEmployer.setVisibility(View.GONE);
            txtMeritalStatus.setGravity(Gravity.RIGHT);
            setViewDrawablesLTRB(txtOccupation, null, null, null, null);
            setViewDrawablesLTRB(txtMeritalStatus, null, null, null, null);
            setViewDrawablesLTRB(txtDateOfBirth, null, null, null, null);
            setViewDrawablesLTRB(txtGender, null, null, null, null);
            setViewDrawablesLTRB(txtEmployerName, null, null, null, null);
            setViewDrawablesLTRB(txtPrefix, null, null, null, null);
            setViewDrawablesLTRB(txtSuffix, null, null, null, null);
            // A fully transparent color removes the edit-mode underline from these two fields.
            txtMeritalStatus.setBackgroundColor(Color.parseColor("#00000000"));
            txtOccupation.setBackgroundColor(Color.parseColor("#00000000"));
            txtMeritalStatus.setVisibility(View.VISIBLE);
            // Removes the save tick that edit mode installed.
            getCustomTopBar().hideRightIcons();
        }

    }

    /**
     * Labels the toggle button for entering edit mode, with the themed edit icon on its left.
     */
    private void applyEditButton() {
        btnEditProfile.setText("Edit");
        setViewDrawablesLTRB(btnEditProfile, drawableEdit, null, null, null);

    }

    /**
     * Labels the same button for leaving edit mode; onClick tells the two states apart by the
     * editProfile flag, not by this text.
     */
    private void applyCancelButton() {
        btnEditProfile.setText("Cancel");
        setViewDrawablesLTRB(btnEditProfile, drawableCancel, null, null, null);
    }

    /**
     * Routes all field taps to onClick and touches on the containers to onTouch, so a touch
     * anywhere outside the pickers closes them.
     */
    @Override
    protected void setEventListeners() {
        btnEditProfile.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        txtMeritalStatus.setOnClickListener(this);
        txtOccupation.setOnClickListener(this);
        linEmail.setOnClickListener(this);
        linCellPhone.setOnClickListener(this);
        linHomePhone.setOnClickListener(this);
        linBusinessNo.setOnClickListener(this);
        relRoot.setOnTouchListener(this);
        linScrollParent.setOnTouchListener(this);
        linEmail.setOnTouchListener(this);
        linCellPhone.setOnTouchListener(this);
        linHomePhone.setOnTouchListener(this);
        linBusinessNo.setOnTouchListener(this);
        txtEmployerName.setOnClickListener(this);
        txtDateOfBirth.setOnClickListener(this);
        txtGender.setOnClickListener(this);
        txtSuffix.setOnClickListener(this);
        txtPrefix.setOnClickListener(this);
        imgAddNewEmployer.setOnClickListener(this);
        imgAddNewOccupation.setOnClickListener(this);
        imgAddNewEmployer.setOnClickListener(this);
        imgAddNewOccupation.setOnClickListener(this);
        linTextFields.setOnTouchListener(this);
        imgEdit.setOnClickListener(this);
        // Logs each scroll position and hides viewScroll once it has been scrolled or is seen at
        // the top.
        scrollPersonal.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                try {
                    final int scrollY = scrollPersonal.getScrollY();
                    Utilities.log("Scrolling", "" + scrollY);
                    if (scrollY == 0) {
                        if (viewScroll.getVisibility() == View.VISIBLE)
                            viewScroll.setVisibility(View.GONE);
                    } else {
                        viewScroll.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Open state of the date wheels, as tracked by showDatePicker and hideDatePicker.
     */
    public boolean isDatePickerVisible() {
        return datePickerVisible;
    }

    public void setDatePickerVisible(boolean datePickerVisible) {
        this.datePickerVisible = datePickerVisible;
    }

    /**
     * Loads occupation names (true) or marital status names (false) into the shared wheel and
     * closes the date wheels first; an empty or missing list leaves the wheel untouched.
     */
    private void populatePicker(boolean isOccupation) {
        hideDatePicker();
        String[] data;
        if (isOccupation) {
            data = getOccupationsArray();
        } else {
            data = getMaritalStatusesArray();
        }

        if (data != null && data.length > 0) {
            setNumberPickerDividerColor(picker, R.color.colorBlack);
            // Clearing the displayed values before setting the new range lets the wheel switch
            // between lists of different lengths without the old array clashing with the new
            // bounds.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setSaveFromParentEnabled(false);
            picker.setSaveEnabled(true);
            // The range is 0 to length minus 1, so the wheel value is an array index; for three
            // names the max is 2, and value 1 picks the second name.
            picker.setMaxValue(data.length - 1);
            picker.setDisplayedValues(data);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            final String[] finalData = data;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                    if (isOccupation) {
                        // The names were built in list order, so the same index selects the
                        // matching Occupation object.
                        selectedOccupation = getOccupations().get(newVal);
                        txtOccupation.setText(selectedOccupation.getName());
                    } else {
                        selectedMaritalStatus = finalData[newVal];
                        txtMeritalStatus.setText(selectedMaritalStatus);
                    }

                }
            });

            // A tap on the wheel confirms the current choice and closes it through showHidePicker.
            picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOccupation) {
                        txtOccupation.setText(selectedOccupation.getName());
                        txtMeritalStatus.requestFocus();
                        textViewFile = txtOccupation;
                    } else {
                        txtMeritalStatus.setText(selectedMaritalStatus);
                        textViewFile = txtMeritalStatus;
                    }
                    showHidePicker(textViewFile);
                }
            });
            picker.setSelected(true);
        }

    }

    /**
     * Closes everything that can cover the form: keyboard, bottom bar, shared wheel and date
     * wheels, and resets the last tapped field's arrow to point down.
     */
    private void hideOtherViews() {
        Utilities.hideKeyboard(getActivity());
        linBottom.setVisibility(View.GONE);
        hidePicker(genericSinglePicker, animSlideOutBottom);
        hideDatePicker();
        if (selectedPickerTxtView != null) {
            setViewDrawablesLTRB(selectedPickerTxtView, null, null, drawableDownArrow, null);
            selectedPickerTxtView = null;
        }
    }

    /**
     * Acts only when the date wheels are visible, and resets datePickerVisible so the next
     * showDatePicker call opens them.
     */
    private void hideDatePicker() {
        if (linDatePicker != null && linDatePicker.getVisibility() == View.VISIBLE) {
            setViewDrawablesLTRB(txtDateOfBirth, null, null, drawableDownArrow, null);
            linDatePicker.setVisibility(View.GONE);
            linDatePicker.startAnimation(animSlideOutBottom);
            setDatePickerVisible(false);
        }
    }

    /**
     * Toggles the shared wheel and bottom bar by the wheel's current visibility, pointing the
     * given field's arrow up when it opens and down when it closes. Every other picker field is
     * then reset: to a down arrow in edit mode, or to no arrow in read mode.
     */
    private void showHidePicker(TextView textView) {
        if (genericSinglePicker.getVisibility() == View.VISIBLE) {
            linBottom.setVisibility(View.GONE);
            genericSinglePicker.setVisibility(View.GONE);
            genericSinglePicker.startAnimation(animSlideOutBottom);
            Drawable up = getDrawable(R.drawable.ic_up_arrow_white);
            setViewDrawablesLTRB(textView, null, null, drawableDownArrow, null);
        } else {
            linBottom.setVisibility(View.VISIBLE);
            genericSinglePicker.setVisibility(View.VISIBLE);
            genericSinglePicker.startAnimation(animSlideInBottom);
            setViewDrawablesLTRB(textView, null, null, drawableUpArrow, null);
        }

        if (textView != null) {
            if (isEditProfile()) {
                if (textView.getId() != txtEmployerName.getId()) {

                    setViewDrawablesLTRB(txtEmployerName, null, null, drawableDownArrow, null);
                }
                if (textView.getId() != txtGender.getId()) {
                    setViewDrawablesLTRB(txtGender, null, null, drawableDownArrow, null);
                }
                if (textView.getId() != txtOccupation.getId()) {
                    setViewDrawablesLTRB(txtOccupation, null, null, drawableDownArrow, null);
                }
                if (textView.getId() != txtMeritalStatus.getId()) {
                    setViewDrawablesLTRB(txtMeritalStatus, null, null, drawableDownArrow, null);
                }
                if (textView.getId() != txtPrefix.getId()) {
                    setViewDrawablesLTRB(txtPrefix, null, null, drawableDownArrow, null);
                }
                if (textView.getId() != txtSuffix.getId()) {
                    setViewDrawablesLTRB(txtSuffix, null, null, drawableDownArrow, null);
                }
            } else {
                if (textView.getId() != txtEmployerName.getId()) {
                    setViewDrawablesLTRB(txtEmployerName, null, null, null, null);
                }
                if (textView.getId() != txtGender.getId()) {
                    setViewDrawablesLTRB(txtGender, null, null, null, null);
                }
                if (textView.getId() != txtOccupation.getId()) {
                    setViewDrawablesLTRB(txtOccupation, null, null, null, null);
                }
                if (textView.getId() != txtMeritalStatus.getId()) {
                    setViewDrawablesLTRB(txtMeritalStatus, null, null, null, null);
                }
                if (textView.getId() != txtPrefix.getId()) {
                    setViewDrawablesLTRB(txtPrefix, null, null, null, null);
                }
                if (textView.getId() != txtSuffix.getId()) {
                    setViewDrawablesLTRB(txtSuffix, null, null, null, null);
                }
            }
        }
    }

    /**
     * Seeds the three date wheels from the member's birth date and wires each wheel to rebuild the
     * date text. The stored date is split on "/" as month, day and year.
     */
    private void populateDatePicker() {

        final String[] months = getMonthsAsArray();
        final String[] years = Utilities.getPreviousYearsAsArray();
        final String[] days = getMonthsDaysAsArray();
        int selectedMonth = 0;
        if (getMember().getDateOfBirth() != null && !getMember().getDateOfBirth().isEmpty()) {
            String[] splitValue = getMember().getDateOfBirth().split("/");
            monthsSelected = Utilities.getFormattedDate(getMember().getDateOfBirth(), "MM/dd/yyyy", "MMM");
            // A stored month part of "07" gives selectedMonth 7, and the wheel value below becomes
            // index 6.
            selectedMonth = Integer.parseInt(splitValue[0]);
            daySelected = splitValue[1];
            yearSelected = splitValue[2];
        } else {
            // With no birth date, the strings default to the first entry of each array while
            // selectedMonth stays 0.
            monthsSelected = months[0];
            yearSelected = years[0];
            daySelected = days[0];
        }

        setNumberPickerDividerColor(pickerMonths, R.color.colorBlack);
        pickerMonths.setSelected(true);
        pickerMonths.setDisplayedValues(null);
        pickerMonths.setSaveFromParentEnabled(false);
        pickerMonths.setSaveEnabled(true);
        pickerMonths.setMinValue(0);
        pickerMonths.setMaxValue((months.length) - 1);
        pickerMonths.setDisplayedValues(months);
        pickerMonths.setValue(selectedMonth - 1);
        pickerMonths.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerMonths.setWrapSelectorWheel(true);
        pickerMonths.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The new wheel index picks the month name, and the date text is rebuilt at once.
                monthsSelected = months[newVal];
                handleFromDate();
            }
        });

        // Tapping any date wheel commits the date text and closes the date picker.
        pickerMonths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFromDate();
                hideDatePicker();
            }
        });

        setNumberPickerDividerColor(pickerDays, R.color.colorBlack);
        pickerDays.setSelected(true);
        pickerDays.setSaveFromParentEnabled(false);
        pickerDays.setSaveEnabled(true);
        pickerDays.setDisplayedValues(null);
        pickerDays.setMinValue(0);
        pickerDays.setMaxValue((days.length) - 1);
        pickerDays.setDisplayedValues(days);
        // Day "05" parses to 5 and gives wheel index 4.
        pickerDays.setValue(Integer.parseInt(daySelected) - 1);
        pickerDays.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerDays.setWrapSelectorWheel(true);
        pickerDays.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                daySelected = days[newVal];
                handleFromDate();
            }
        });

        pickerDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFromDate();
                hideDatePicker();
            }
        });

        // The year index is 100 minus the distance back from the current year, minus 1: a birth
        // year 30 years back gives selectedYear 30 and index 100 - 30 - 1 = 69.
        int previousYears = 100;
        int selectedYear = Utilities.getCurrentYear() - Integer.parseInt(yearSelected);
        setNumberPickerDividerColor(pickerYears, R.color.colorBlack);
        pickerYears.setSelected(true);
        pickerYears.setDisplayedValues(null);
        pickerYears.setSaveFromParentEnabled(false);
        pickerYears.setSaveEnabled(true);
        pickerYears.setMinValue(0);
        pickerYears.setMaxValue((years.length) - 1);
        pickerYears.setDisplayedValues(years);
        pickerYears.setValue((previousYears - selectedYear) - 1);
        pickerYears.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerYears.setWrapSelectorWheel(true);
        pickerYears.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                yearSelected = years[newVal];
                handleFromDate();
            }
        });
        pickerYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFromDate();
                hideDatePicker();
            }
        });


    }

    /**
     * Toggles the date wheels by the datePickerVisible flag, swapping the field's arrow to match,
     * then flips the flag.
     */
    private void showDatePicker() {

        if (!isDatePickerVisible()) {
            setViewDrawablesLTRB(txtDateOfBirth, null, null, drawableUpArrow, null);
            linDatePicker.setVisibility(View.VISIBLE);
            linDatePicker.startAnimation(animSlideInBottom);
        } else {
            setViewDrawablesLTRB(txtDateOfBirth, null, null, drawableDownArrow, null);
            linDatePicker.setVisibility(View.GONE);
            linDatePicker.startAnimation(animSlideOutBottom);
        }

        setDatePickerVisible(!isDatePickerVisible());
    }

    /**
     * Joins month name, day and year with "/" and formats from "MMM/dd/yyyy" to "MMM dd, yyyy", so
     * monthsSelected has to be a short month name.
     */
    private void handleFromDate() {
        String date = monthsSelected + "/" + daySelected + "/" + yearSelected;
        String formattedDate = Utilities.getFormattedDate(date, "MMM/dd/yyyy", "MMM dd, yyyy");
        txtDateOfBirth.setText(formattedDate);
    }

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setMemberDetails(MemberDetails memberDetails) {
        this.memberDetails = memberDetails;
    }

    public MemberDetails getMemberDetails() {
        return memberDetails;
    }

    public void setEmployers(ArrayList<Employer> employers) {
        this.employers = employers;
    }

    /**
     * Fetches employers once, keyed by the logged-in member's id from Configuration, then loads
     * them into the shared wheel.
     */
    private void getMemberEmployers() {
        if (getEmployers() == null) {
            showLoader();
            lookUpManager.getEmployers(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setEmployers((ArrayList<Employer>) response.getResponse());
                        populateEmployerNames();
                    } else {
                        showToast(response.getResponseMessage());
                    }
                }
            });
        }
    }

    /**
     * Loads employer names into the shared wheel; it reads getEmployers() without a null check, so
     * callers invoke it only once the list is cached.
     */
    private void populateEmployerNames() {
        final String[] data = getEmployerListNames(getEmployers());
        if (data != null && data.length > 0) {
            setNumberPickerDividerColor(picker, R.color.colorBlack);
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setSaveFromParentEnabled(false);
            picker.setSaveEnabled(true);
            picker.setMaxValue(data.length - 1);
            picker.setDisplayedValues(data);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The same index selects the displayed name and the Employer object, because
                    // the names were built in list order.
                    selectedEmployerName = data[newVal];
                    selectedEmployer = getEmployers().get(newVal);
                    txtEmployerName.setText(selectedEmployer.getName());
                }
            });

            picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirms the current employer on tap and closes the wheel.
                    txtEmployerName.setText(selectedEmployer.getName());
                    textViewFile = txtEmployerName;
                    showHidePicker(textViewFile);
                }
            });
            picker.setSelected(true);
        }

    }

    public String getSelectedEmployerName() {
        return selectedEmployerName;
    }

    public void setSelectedEmployerName(String selectedEmployerName) {
        this.selectedEmployerName = selectedEmployerName;
    }

    /**
     * Returns the same object as getMemberDetails, so edits made through either accessor land on
     * one instance.
     */
    @Override
    public MemberDetails getMember() {
        return memberDetails;
    }

    public ArrayList<Occupation> getOccupations() {
        return occupations;
    }

    public void setOccupations(ArrayList<Occupation> occupations) {
        this.occupations = occupations;
    }

    /**
     * Returns null for a missing or empty list, which populatePicker(boolean) treats as nothing to
     * show.
     */
    private String[] getOccupationsArray() {
        String[] occupations = null;
        if (getOccupations() != null && getOccupations().size() > 0) {
            occupations = new String[getOccupations().size()];
            for (int i = 0; i < getOccupations().size(); i++) {
                occupations[i] = getOccupations().get(i).getName();
            }
        }

        return occupations;
    }

    /**
     * An empty list gives an empty array, which populateEmployerNames skips through its length
     * check.
     */
    private String[] getEmployerListNames(ArrayList<Employer> employers) {
        String[] names = new String[employers.size()];
        for (int i = 0; i < employers.size(); i++) {
            names[i] = employers.get(i).getName();
        }
        return names;
    }

    /**
     * Returns null for a missing or empty list, like getOccupationsArray.
     */
    private String[] getMaritalStatusesArray() {
        String[] names = null;
        if (getMaritalStatuses() != null && getMaritalStatuses().size() > 0) {
            names = new String[getMaritalStatuses().size()];
            for (int i = 0; i < getMaritalStatuses().size(); i++) {
                names[i] = getMaritalStatuses().get(i).getName();
            }
        }

        return names;
    }

    public ArrayList<MaritalStatus> getMaritalStatuses() {
        return maritalStatuses;
    }

    public void setMaritalStatuses(ArrayList<MaritalStatus> maritalStatuses) {
        this.maritalStatuses = maritalStatuses;
    }

    public MemberRoasterProperties getMemberRoasterProperties() {
        return memberRoasterProperties;
    }

    public void setMemberRoasterProperties(MemberRoasterProperties memberRoasterProperties) {
        this.memberRoasterProperties = memberRoasterProperties;
    }

    public boolean isShowEditButton() {
        return showEditButton;
    }

    public void setShowEditButton(boolean showEditButton) {
        this.showEditButton = showEditButton;
    }

    public boolean isEditProfile() {
        return editProfile;
    }

    public void setEditProfile(boolean editProfile) {
        this.editProfile = editProfile;
    }

    public ArrayList<Employer> getEmployers() {
        return employers;
    }

    /**
     * Opens the image picker for images only; for the chosen URI, ImageHelper runs as an AsyncTask
     * and its callback stores the base64 data URI on the member and uploads it.
     */
    private void pickImage() {
        TedImagePickerBaseBuilder imagePickerBuilder = TedImagePicker.with((getMainActivity()));
        imagePickerBuilder.mediaType(MediaType.IMAGE);
        ((TedImagePicker.Builder) imagePickerBuilder)
                .start(uri -> {
                    ImageHelper imageHelper = new ImageHelper(getMainActivity(), uri, 2, (bitmap, imageAsBase64, mediaPath, type) -> {
                        memberDetails.setPictureImageBase64DataURI(imageAsBase64);
                        updateUserImage(memberDetails);

                    });
                    AsyncTaskInstrumentation.execute(imageHelper, new Void[0]);
                });
    }

    /**
     * Uploads the member with the new picture; on success the picture is reloaded with
     * MemoryPolicy.NO_CACHE so Picasso skips its memory cache, and the server message is shown.
     */
    private void updateUserImage(Member memberDetails) {
        showLoader();
        memberManager.updateMemberImage(new MemberRequest(memberDetails), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    if (picasso != null && getMember().getPictureImage() != null && getMember().getPictureImage().getImageInfo() != null) {
                        String url = Utilities.getEncryptedImageUrl(getMember().getPictureImage().getImageInfo());
                        RequestCreator requestCreator = picasso.load(url);
                        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
                        requestCreator.into(profilePicture);
                    }
                    showInfoDialog(response.getResponseMessage());
                }
            }
        });
    }

    /**
     * Resumes the image pick after the camera permission is granted; a denial or any other
     * permission does nothing.
     */
    @Override
    public void onPermissionsGranted(boolean granted, String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                if (granted) {
                    pickImage();
                    break;
                }
        }
    }

    /**
     * Stores chooser and path state only when set; the two thumbnail paths are saved whenever
     * finalPath exists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (chooserType != 0) {
            outState.putInt("chooser_type", chooserType);
        }
        if (mediaPath != null) {
            outState.putString("media_path", mediaPath);
        }
        if (finalPath != null) {
            outState.putString("final_path", finalPath);
            outState.putString("thumb_path", thumbPath);
            outState.putString("thumb_path_small", thumbPathSmall);
        }
    }

    public boolean isFromProfile() {
        return fromProfile;
    }

    public void setFromProfile(boolean fromProfile) {
        this.fromProfile = fromProfile;
    }

    private enum TabType {
        PROFILE, FAMILY, ADDRESS, EDIT_PROFILE;
    }

    /**
     * Fetches prefixes once; on success it also rebuilds selectedPrefix from the member's stored
     * id before optionally opening the wheel and loading the prefix list.
     */
    private void getMemberPrefixes(final boolean showPicker) {
        if (getPrefixes() == null) {
            showLoader();
            lookUpManager.getPrefixes(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setPrefixes((ArrayList<MemberPart>) response.getResponse());
                        if (getMember().getPrefix() != null) {
                            selectedPrefix = new MemberPart(Integer.parseInt(getMember().getPrefix()), getMember().getPrefixName());
                        }
                        if (showPicker) {
                            showHidePicker(txtPrefix);
                        }
                        populatePicker(PICKER_PREFIX);
                    } else {
                        showToast(response.getResponseMessage());
                    }
                }
            });
        }
    }

    /**
     * Fetches suffixes once; on success it caches them, opens the wheel on txtSuffix when asked,
     * and loads the suffix list.
     */
    private void getMemberSuffixes(final boolean showPicker) {

        if (getSuffixes() == null) {
            showLoader();
            lookUpManager.getSuffixes(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        setSuffixes((ArrayList<MemberPart>) response.getResponse());
                        if (showPicker) {
                            showHidePicker(txtSuffix);
                        }
                        populatePicker(PICKER_SUFFIX);
                    } else {
                        showToast(response.getResponseMessage());
                    }
                }
            });
        }
    }

    /**
     * Maps the parts to their names in list order, returning null for a null or empty list so the
     * populate step does nothing.
     */
    private String[] getListNames(ArrayList<MemberPart> prefixes) {
        if (prefixes != null && !prefixes.isEmpty()) {
            String[] names = new String[prefixes.size()];
            for (int i = 0; i < prefixes.size(); i++) {
                names[i] = prefixes.get(i).getName();
            }
            return names;
        } else {
            return null;
        }
    }

    public ArrayList<MemberPart> getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(ArrayList<MemberPart> prefixes) {
        this.prefixes = prefixes;
    }

    public ArrayList<MemberPart> getSuffixes() {
        return suffixes;
    }

    public void setSuffixes(ArrayList<MemberPart> suffixes) {
        this.suffixes = suffixes;
    }

    public ArrayList<MemberPart> getGenders() {
        return genders;
    }

    public void setGenders(ArrayList<MemberPart> genders) {
        this.genders = genders;
    }

    /**
     * Loads gender, prefix or suffix names into the shared wheel; any other type leaves data null
     * and the wheel unchanged. Gender is only kept in selectedGender until saved, while prefix and
     * suffix choices are written straight onto the member.
     */
    private void populatePicker(String type) {
        hideDatePicker();
        String[] data = null;
        ArrayList<MemberPart> memberParts = null;
        if (type.equalsIgnoreCase(PICKER_GENDER)) {
            memberParts = genders;
            data = getListNames(genders);
        } else if (type.equalsIgnoreCase(PICKER_PREFIX)) {
            memberParts = prefixes;
            data = getListNames(prefixes);
        } else if (type.equalsIgnoreCase(PICKER_SUFFIX)) {
            memberParts = suffixes;
            data = getListNames(suffixes);

        }
        if (data != null && data.length > 0) {
            setNumberPickerDividerColor(picker, R.color.colorBlack);
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setSaveFromParentEnabled(false);
            picker.setSaveEnabled(true);
            picker.setMaxValue(data.length - 1);
            picker.setDisplayedValues(data);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            final String[] finalData = data;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    try {
                        if (type.equalsIgnoreCase(PICKER_EMPLOYER_NAME)) {
                            selectedEmployer = employers.get(newVal);
                            txtEmployerName.setText(selectedEmployer.getName());
                            txtEmployerName.requestFocus();
                        } else if (type.equalsIgnoreCase(PICKER_GENDER)) {
                            selectedGender = finalData[newVal];
                            txtGender.setText(selectedGender);
                            txtGender.requestFocus();
                        } else if (type.equalsIgnoreCase(PICKER_SUFFIX)) {
                            // After these calls the member holds the suffix id as text and the
                            // displayed suffix name; for example, index 2 stores the id of
                            // suffixes.get(2).
                            txtSuffix.setText(finalData[newVal]);
                            getMember().setSuffix(finalData[newVal]);
                            getMember().setSuffix(Integer.toString(suffixes.get(newVal).getId()));
                            getMember().setSuffixName(finalData[newVal]);
                        } else if (type.equalsIgnoreCase(PICKER_PREFIX)) {
                            txtPrefix.setText(finalData[newVal]);
                            getMember().setPrefixName(finalData[newVal]);
                            // The prefix id comes from the list at the same index as the displayed
                            // name.
                            getMember().setPrefix(Integer.toString(prefixes.get(newVal).getId()));
                        }
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }

                }
            });

            // Tapping the wheel confirms the selection: for gender it sets the text and remembers
            // txtGender, then closes the wheel through showHidePicker.
            picker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equalsIgnoreCase(PICKER_GENDER)) {
                        txtGender.setText(selectedGender);
                        textViewSelected = txtGender;
                    }
                    showHidePicker(textViewSelected);
                }
            });
            picker.setSelected(true);
        }
    }

    /**
     * Field last confirmed from the gender wheel tap; passed to showHidePicker to close the wheel.
     */
    private AnyTextView textViewSelected;

}
