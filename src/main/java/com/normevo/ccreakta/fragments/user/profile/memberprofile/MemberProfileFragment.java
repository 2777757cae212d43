/*
 * Shows one member's profile either as a read-only page (showMember) or as an edit form
 * (showEditProfile), with each field shown, hidden or made editable according to
 * MemberProfileProperties flags. The arguments carry the member and the properties as JSON.
 * onViewCreated parses them, mounts one shared NextGenPickerDefault, and creates a ProfilePImpl
 * presenter with this fragment as its view; that presenter is then asked for the member and the
 * supported tee-time resources. Lookup lists and the resource map arrive through the
 * ProfileVOperations methods and are read later by the handle methods. Edits go straight into the
 * member, and the top-bar tick sends them only when the member's JSON differs from a snapshot.
 */
package com.normevo.ccreakta.fragments.user.profile.memberprofile;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.CustomAutoCompleteAdapter;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPickerDefault;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.lookup.LookUpManager;
import com.normevo.ccreakta.dao.lookup.MaritalStatus;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;
import com.normevo.ccreakta.dao.teetime.TeeTimeResources;
import com.normevo.ccreakta.fragments.SideMenuFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.committeemvp.CommitteeView;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.ccreakta.model.Employer;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.MemberPart;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.Occupation;
import com.normevo.ccreakta.utils.AddTextChangeListener;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.PermissionUtil;
import com.normevo.ccreakta.utils.UIHelper;
import com.normevo.ccreakta.utils.Utilities;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

@Instrumented
public class MemberProfileFragment extends BaseFragment implements ProfileVOperations, View.OnClickListener, CallbackNextGenPicker, View.OnTouchListener {

    /**
     * Floating label above the tee-time resource value. Read mode makes it visible only when
     * txtResource itself ended up visible. Edit mode toggles it from the resource text watcher
     * while editing is enabled.
     */
    @BindView(R.id.txt_lbl_resource)
    AnyTextView txtLblResource;

    /**
     * Divider under the gender row. Edit mode hides it along with the other field dividers, and
     * showMember makes it visible again.
     */
    @BindView(R.id.view_gender)
    View viewGender;
    @BindView(R.id.lin_gender)
    LinearLayout linGender;
    @BindView(R.id.lin_gender_detail)
    LinearLayout linGenderDetail;
    private ArrayAdapter<String> adapter;
    /**
     * Date-of-birth picker dialog. It is recreated on each tap of the date field, so it always
     * opens on the member's current date of birth and never on an earlier selection.
     */
    private Utilities.DatePickerFragment dialog;
    private CommitteeView committeeView;
    /**
     * Live text of the employer box while editing. Its watcher writes this value only while
     * editProfileEnabled is true. The tick handler compares it with the member's stored employer
     * name to notice a box that was cleared without a dropdown choice.
     */
    private String employerName = "";
    @BindView(R.id.lin_custom_resource)
    LinearLayout linCustomResource;
    @BindView(R.id.lin_resource_details)
    LinearLayout linResourceDetails;
    /**
     * Root view returned from onCreateView; setEventListeners attaches the keyboard-dismissing
     * touch listener to it.
     */
    View view;
    private Unbinder mUnbinder;

    @BindView(R.id.txt_lbl_description)
    AnyTextView txtLblDescription;
    @BindView(R.id.edt_description)
    AnyEditTextView edtDescription;
    @BindView(R.id.edt_email_address)
    AnyEditTextView edtEmailAddress;
    @BindView(R.id.edt_email_address_secondary)
    AnyEditTextView edtEmailAddressSecondary;
    @BindView(R.id.edt_business_no)
    AnyEditTextView edtBusinessNo;
    @BindView(R.id.edt_business_no_extension)
    AnyEditTextView edtBusinessNoExtension;

    @BindView(R.id.edt_cell_phone)
    AnyEditTextView edtCellPhone;
    @BindView(R.id.edt_home_phone_no)
    AnyEditTextView edtHomePhoneNo;

    @BindView(R.id.lin_root)
    LinearLayout linRoot;

    @BindView(R.id.edt_fax_phone_no)
    AnyEditTextView edtFaxPhoneNo;
    @BindView(R.id.txt_lbl_ghn)
    AnyTextView txtLblGhn;
    @BindView(R.id.edt_ghn_no)
    AnyEditTextView edtGhnNo;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.view_ghn_no)
    View viewGhnNo;
    @BindView(R.id.lin_ghn_no)
    LinearLayout linGhnNo;

    @BindView(R.id.lin_ghn_no_detail)
    LinearLayout linGhnNoDetail;

    /**
     * Container for the single NextGenPickerDefault instance. onViewCreated empties it before
     * adding the picker, so a recreated view never holds two pickers.
     */
    @BindView(R.id.picker_general)
    LinearLayout pickerGeneral;

    @BindView(R.id.rel_right)
    RelativeLayout relRight;

    @BindView(R.id.lin_text_fields)
    LinearLayout linTextFields;

    @BindView(R.id.txt_sinceDate)
    AnyTextView txtSinceDate;

    @BindView(R.id.txt_business_no)
    AnyTextView txtBusinessNo;
    @BindView(R.id.txt_business_no_extension)
    AnyTextView txtBusinessNoExtension;
    @BindView(R.id.txt_cell_phone)
    AnyTextView txtCellPhone;
    @BindView(R.id.txt_dateOfBirth)
    AnyTextView txtDateOfBirth;
    @BindView(R.id.txt_email_address)
    AnyTextView txtEmailAddress;
    @BindView(R.id.txt_email_address_secondary)
    AnyTextView txtEmailAddressSecondary;
    @BindView(R.id.txt_employerName)
    AutoCompleteTextView txtEmployerName;
    @BindView(R.id.txt_fax_phone_no)
    AnyTextView txtFaxPhoneNo;
    @BindView(R.id.txt_ghn_no)
    AnyTextView txtGhnNo;
    @BindView(R.id.txt_home_phone_no)
    AnyTextView txtHomePhoneNo;
    @BindView(R.id.txt_memberStatus)
    AnyTextView txtMemberStatus;
    @BindView(R.id.txt_memberType)
    AnyTextView txtMemberType;
    @BindView(R.id.txt_meritalStatus)
    AutoCompleteTextView txtMeritalStatus;
    @BindView(R.id.txt_occupation)
    AutoCompleteTextView txtOccupation;
    @BindView(R.id.txt_prefix)
    AutoCompleteTextView txtPrefix;
    @BindView(R.id.txt_suffix)
    AutoCompleteTextView txtSuffix;

    @BindView(R.id.imgHomePhone)
    ImageView imgHomePhone;
    @BindView(R.id.imglinDateSince)
    ImageView imglinDateSince;

    @BindView(R.id.lin_cell_phone_no)
    LinearLayout linCellPhoneNo;
    @BindView(R.id.lin_cell_phone_no_relative)
    LinearLayout linCellPhoneNoDetail;
    @BindView(R.id.lin_date_of_birth)
    LinearLayout linDateOfBirth;
    @BindView(R.id.lin_date_of_birth_detail)
    LinearLayout linDateOfBirthDetail;
    @BindView(R.id.lin_date_since)
    LinearLayout linDateSince;
    @BindView(R.id.lin_date_since_detail)
    LinearLayout linDateSinceDetail;
    @BindView(R.id.lin_description)
    LinearLayout linDescription;
    @BindView(R.id.lin_description_detail)
    LinearLayout linDescriptionDetail;
    @BindView(R.id.lin_email_address)
    LinearLayout linEmailAddress;
    @BindView(R.id.lin_email_address_detail)
    LinearLayout linEmailAddressDetail;
    @BindView(R.id.lin_email_address_detail_secondary)
    LinearLayout linEmailAddressDetailSecondary;
    @BindView(R.id.lin_email_address_secondary)
    LinearLayout linEmailAddressSecondary;
    @BindView(R.id.lin_employerName)
    LinearLayout linEmployerName;
    @BindView(R.id.lin_employerName_detail)
    LinearLayout linEmployerNameDetail;
    @BindView(R.id.lin_fax_phone_no)
    LinearLayout linFaxPhoneNo;
    @BindView(R.id.lin_fax_phone_no_detail)
    LinearLayout linFaxPhoneNoDetail;
    @BindView(R.id.lin_home_phone_no)
    LinearLayout linHomePhoneNo;
    @BindView(R.id.lin_home_phone_no_detail)
    LinearLayout linHomePhoneNoDetail;
    @BindView(R.id.lin_marital_status)
    LinearLayout linMaritalStatus;
    @BindView(R.id.lin_marital_status_detail)
    LinearLayout linMaritalStatusDetail;
    @BindView(R.id.lin_member_status_detail)
    LinearLayout linMemberStatusDetail;
    @BindView(R.id.lin_member_type_detail)
    LinearLayout linMemberTypeDetail;
    @BindView(R.id.lin_occupation)
    LinearLayout linOccupation;
    @BindView(R.id.lin_occupation_detail)
    LinearLayout linOccupationDetail;

    @BindView(R.id.view_cell_phone_no)
    View viewCellPhoneNo;
    @BindView(R.id.view_date_of_birth)
    View viewDateOfBirth;
    @BindView(R.id.view_fax_phone)
    View viewFaxPhone;
    @BindView(R.id.view_home_phone_no)
    View viewHomePhoneNo;

    /**
     * Picker type codes. loadResourcePicker passes one to the picker through setType. Each picker
     * callback receives a pickerType that the switches below compare against these codes to reach
     * the matching handle method, so the values must stay distinct.
     */
    private final int PICKER_EMPLOYER = 1;
    private final int PICKER_PREFIX = 2;
    private final int PICKER_SUFFIX = 3;
    private final int PICKER_DATE_OF_BIRTH = 4;
    private final int PICKER_OCCUPATION = 5;
    private final int PICKER_GENDER = 6;
    private final int PICKER_MARITAL_STATUS = 7;
    private final int PICKER_RESOURCE = 8;

    private int selectedPicker = 0;


    @BindView(R.id.v_parent_divider)
    View viewParentDivider;

    /**
     * The member being displayed or edited. Edit-mode watchers and handlers mutate this object in
     * place. showMember and showEditProfile replace it with the instance they receive. Lambdas
     * read the field when they fire, so they always act on whichever object is current.
     */
    private MemberDetails member;
    private MemberDetails memberCopy;
    /**
     * True while the edit form is active. It decides between the tick and pencil icons in
     * setCustomTopBar. It also gates the employer, occupation and resource watchers, so setting
     * those texts outside edit mode leaves the edit state alone.
     */
    private boolean editProfileEnabled;
    private Drawable drawableUpArrow;
    private Drawable drawableDownArrow;
    @BindView(R.id.txt_lbl_gender)
    AnyTextView txtLblGender;
    @BindView(R.id.view_member_status)
    View viewMemberStatus;
    @BindView(R.id.lin_member_status)
    LinearLayout linMemberStatus;
    @BindView(R.id.view_member_type)
    View viewMemberType;
    @BindView(R.id.lin_member_type)
    LinearLayout linMemberType;
    @BindView(R.id.txt_lbl_sinceDate)
    AnyTextView txtLblSinceDate;
    @BindView(R.id.view_suffix)
    View viewSuffix;
    @BindView(R.id.lin_suffix)
    LinearLayout linSuffix;
    @BindView(R.id.view_prefix)
    View viewPrefix;
    @BindView(R.id.lin_prefix)
    LinearLayout linPrefix;
    @BindView(R.id.view_employerName)
    View viewEmployerName;
    @BindView(R.id.txt_resource)
    AnyTextView txtResource;
    @BindView(R.id.txt_gender)
    AutoCompleteTextView txtGender;
    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;
    @BindView(R.id.imgBusinessNo)
    ImageView imgBusinessNo;
    @BindView(R.id.imgFaxPhoneNo)
    ImageView imgFaxPhoneNo;
    @BindView(R.id.imgEmployerName)
    ImageView imgEmployerName;
    @BindView(R.id.imgGhnNo)
    ImageView imgGhnNo;
    @BindView(R.id.imglinOccupation)
    ImageView imglinOccupation;
    @BindView(R.id.imglinDateOfBirth)
    ImageView imglinDateOfBirth;
    @BindView(R.id.imglinMemberStatus)
    ImageView imglinMemberStatus;
    @BindView(R.id.imglinMemberType)
    ImageView imglinMemberType;
    @BindView(R.id.imglinSuffix)
    ImageView imglinSuffix;
    @BindView(R.id.imglinPrefix)
    ImageView imglinPrefix;
    @BindView(R.id.txt_lbl_suffix)
    AnyTextView txtLblSuffix;
    @BindView(R.id.imglinGender)
    ImageView imglinGender;
    @BindView(R.id.view_occupation)
    View viewOccupation;
    @BindView(R.id.imglinMaritalStatus)
    ImageView imglinMaritalStatus;
    @BindView(R.id.view_martitalStatus)
    View viewMartitalStatus;
    @BindView(R.id.view_memberSince)
    View viewMemberSince;
    @BindView(R.id.view_email_address)
    View viewEmailAddress;
    @BindView(R.id.view_email_address_secondary)
    View viewEmailAddressSecondary;
    @BindView(R.id.txt_desc)
    AnyTextView txtDescription;
    @BindView(R.id.view_description)
    View viewDescription;
    @BindView(R.id.img_add_new_employer)
    ImageView imgAddNewEmployer;
    @BindView(R.id.img_add_new_occupation)
    ImageView imgAddNewOccupation;
    @BindView(R.id.memberName)
    AnyTextView txtUserName;


    @BindView(R.id.lin_prefix_detail)
    LinearLayout linPrefixDetail;
    @BindView(R.id.lin_suffix_detail)
    LinearLayout linSuffixDetail;
    @BindView(R.id.imgCellNo)
    ImageView imgCellNo;
    @BindView(R.id.memberInfo)
    AnyTextView txtMemberInfo;
    @BindView(R.id.view_bussines_no)
    View viewBusineesNo;
    @BindView(R.id.lin_bussiness_phone_no)
    LinearLayout linBussinessPhoneNo;
    @BindView(R.id.lin_bussiness_phone_no_relative)
    LinearLayout linBussinessPhoneNoDetail;

    @BindView(R.id.imgBusinessNoExtension)
    ImageView imgBusinessNoExtension;
    @BindView(R.id.view_bussines_no_extension)
    View viewBusineesNoExtension;
    @BindView(R.id.lin_bussiness_phone_no_extension)
    LinearLayout linBussinessPhoneNoExtension;
    @BindView(R.id.lin_bussiness_phone_no_relative_extension)
    LinearLayout linBussinessPhoneNoDetailExtension;
    @BindView(R.id.imgRemoveEmployer)
    ImageView imgRemoveEmployer;
    @BindView(R.id.imgRemoveOccupation)
    ImageView imgRemoveOccupation;
    private ProfilePImpl presenter;
    /**
     * Occupation lookup list. It starts empty rather than null, so handleOccupationType's empty
     * check can run safely before the presenter delivers the real list.
     */
    private ArrayList<Occupation> occupations = new ArrayList<>();
    @BindView(R.id.linScrollParent)
    RelativeLayout linScrollParent;
    @BindView(R.id.imgResource)
    ImageView imgResource;
    @BindView(R.id.prgImage)
    ProgressBar prgImage;
    @BindView(R.id.linTopH1)
    LinearLayout linTopH1;
    @BindView(R.id.relPicture)
    RelativeLayout relPicture;
    @BindView(R.id.scroll_personal)
    ScrollView scrollPersonal;

    private Drawable drawableUnderLine;
    private Drawable drawableUnderLineEmployer;
    private int hashWithoutEdit;

    private Drawable drawableCalendar;
    /**
     * Employer lookup list. It stays null until loadEmployers or showNewEmployerAdded runs; until
     * then, handleEmployerType takes its clearing branch.
     */
    private ArrayList<Employer> employers;
    @BindView(R.id.linProfile)
    LinearLayout linProfile;
    /**
     * Field visibility and permission flags parsed from the arguments. The rendering methods and
     * setCustomTopBar read them, so getArgumentsData must set this field before initPresenters
     * runs.
     */
    private MemberProfileProperties profileProperties;
    private ArrayList<MaritalStatus> maritalStatuses;
    /**
     * JSON of the member, captured at the end of showEditProfile. The tick handler compares it,
     * ignoring case, with the current member's JSON to choose between sending an update and
     * reloading.
     */
    private String strMemberCopy;
    private Drawable drawableFaxMachine;
    private Drawable drawableResource;
    private MemberManager memberManager;
    private LookUpManager lookUpManager;
    /**
     * Set to true only in the employer dropdown's onItemSelected. Once it is true, the tick
     * handler stops blanking the employer when the typed employer text is empty.
     */
    private boolean isItemSelect;

    /**
     * When true, setCustomTopBar hides the right-hand icons whatever the edit permissions say.
     * disableEditProfile sets it and enableEditProfile clears it.
     */
    private boolean disableEdit = false;
    @BindView(R.id.txt_memberId)
    AnyTextView txtMemberId;
    @BindView(R.id.txt_typeName)
    AnyTextView txtTypeName;

    @BindView(R.id.txt_lbl_business)
    AnyTextView txtLblBusiness;
    @BindView(R.id.txt_lbl_businessExtension)
    AnyTextView txtLblBusinessExtension;

    @BindView(R.id.txt_lbl_cellPhone)
    AnyTextView txtLblCellPhone;

    @BindView(R.id.txt_lbl_homePhone)
    AnyTextView txtLblHomePhone;
    @BindView(R.id.txt_lbl_faxPhone)
    AnyTextView txtLblFaxPhone;

    @BindView(R.id.txt_lbl_emailAddress)
    AnyTextView txtLblEmailAddress;
    @BindView(R.id.txt_lbl_emailAddress_Secondary)
    AnyTextView txtLblEmailAddressSecondary;

    @BindView(R.id.txt_lbl_occupation)
    AnyTextView txtLblOccupation;
    @BindView(R.id.txt_lbl_employerName)
    AnyTextView txtLblEmployerName;

    @BindView(R.id.txt_lbl_meritalStatus)
    AnyTextView txtLblMeritalStatus;
    @BindView(R.id.txt_lbl_memberStatus)
    AnyTextView txtLblMemberStatus;
    @BindView(R.id.txt_lbl_memberType)
    AnyTextView txtLblMemberType;
    @BindView(R.id.txt_lbl_DateOfBirth)
    AnyTextView txtLblDateOfBirth;
    @BindView(R.id.txt_lbl_Prefix)
    AnyTextView txtLblPrefix;

    private ArrayList<MemberPart> genders;
    private ArrayList<MemberPart> suffixes;
    private ArrayList<MemberPart> prefixes;
    /**
     * Positions found by the last search in each lookup list. A name absent from its list leaves
     * the index equal to the list size, one past the last element.
     */
    private int selectedPrefixIndex = 0;
    private int selectedSuffixIndex = 0;
    private int selectedOccupationIndex = 0;
    private int selectedMaritalIndex = 0;
    private int selectedGenderIndex = 0;
    /**
     * The one picker shared by every picker type. Its type is set just before it is shown, so the
     * callbacks can tell which field it is serving.
     */
    private NextGenPickerDefault nextGenPicker;

    private int selectedEmployerIndex = 0;
    private String lastEmployerValue = "";
    /**
     * Tee-time resource id to display name, in the order the server listed them. onResourcesLoaded
     * fills it, and the picker, handleResource and both rendering methods read it. Insertion order
     * matters because picker positions are counted by iterating this map.
     */
    private LinkedHashMap<Integer, String> playerResourcesMap = new LinkedHashMap<>();
    /**
     * True when the arguments flag the profile as opened from a roster. It keeps the edit icons
     * out of the top bar, switches which picture field is loaded, and lets the date of birth drop
     * its year.
     */
    private boolean fromRoster;
    /**
     * Whether edit icons may appear in the top bar. enableEditProfile sets it either from the
     * parent fragment or from the edit-dependents flag.
     */
    private boolean tabbedProfile;


    public MemberProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Maps a stored resource name to its numeric id by exact, case-sensitive match. For example,
     * "Walk" gives 4 and any unlisted name gives 0, and no name maps to 5. A null name would make
     * the string switch throw, so the caller checks for null first.
     */
    private Integer getResourceID(String name) {
        switch (name) {
            case "Cart":
                return 1;
            case "C/W":
                return 2;
            case "Pull Cart":
                return 3;
            case "Walk":
                return 4;
            case "Forecaddie":
                return 6;
            case "Additional Resource":
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Reverse of getResourceID: for example, 6 gives "Forecaddie" and any unlisted id gives
     * "none". Unboxing a null key would throw. Both tables list the same six pairs, so a known
     * name survives a round trip unchanged.
     */
    private String getResourceKey(Integer key) {
        switch (key) {
            case 1:
                return "Cart";
            case 2:
                return "C/W";
            case 3:
                return "Pull Cart";
            case 4:
                return "Walk";
            case 6:
                return "Forecaddie";
            case 7:
                return "Additional Resource";
            default:
                return "none";
        }
    }

    /**
     * Applies an employer choice from the dropdown or the add-new flow to the text box, the
     * selected index and the member. The add-new sentinel opens the dialog and clears the
     * employer. A known name is looked up to store its id. A null value or a missing list clears
     * the employer.
     */
    private void handleEmployerType(int where, String ItemValue, int pickerType) {
        try {
            // The sentinel is compared ignoring case, so a real employer name that matches it
            // would be treated as a request to add a new one.
            if (ItemValue != null && ItemValue.equalsIgnoreCase(Constants.ADD_NEW)) {
                // The dialog only starts the request. Its result arrives later through
                // presenter.addNewEmployer and showNewEmployerAdded, so the employer is cleared to
                // id 0 in the meantime.
                showAddNewEmployerDialog("");
                setSelectedEmployerIndex(0);
                txtEmployerName.setText("");
                getMember().setEmployerId(0);
                getMember().setEmployerName(null);
            } else if (ItemValue != null && getEmployers() != null) {
                // Linear, case-insensitive search. With employers [A, B, C] and ItemValue "b", the
                // loop breaks with empIndex 1, and the member receives B's id and the text "b".
                String employerName = "";
                int empIndex = 0;
                for (Employer employer : getEmployers()) {
                    employerName = employer.getName();
                    if (employerName.equalsIgnoreCase(ItemValue)) {
                        break;
                    }
                    empIndex++;
                }
                setSelectedEmployerIndex(empIndex);
                txtEmployerName.setText(ItemValue);
                // An unmatched name leaves empIndex equal to the list size. get then throws, and
                // control passes to the catch, which clears the employer fields.
                getMember().setEmployerId(getEmployers().get(empIndex).getEmployerId());
                getMember().setEmployerName(ItemValue);
            } else {
                setSelectedEmployerIndex(0);
                txtEmployerName.setText("");
                getMember().setEmployerId(0);
                getMember().setEmployerName(null);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            getMember().setEmployerId(null);
            getMember().setEmployerName(null);
        }
    }

    /**
     * Selects a gender by name. The search only sets the index. The given value is written to the
     * box and to the member even when no entry matches, and the index then ends at the list size.
     * A null list or a null entry name throws, and the catch clears the member's gender.
     */
    private void handleGenderType(int where, String ItemValue, int pickerType) {
        try {
            String genderName = "";
            int elementIndex = 0;
            for (MemberPart genderPart : getGenders()) {
                genderName = genderPart.getName();
                if (genderName.equalsIgnoreCase(ItemValue)) {
                    break;
                }
                elementIndex++;
            }
            setSelectedGenderIndex(elementIndex);
            txtGender.setText(ItemValue);
            getMember().setGender(ItemValue);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            getMember().setGender(null);
        }
    }

    /**
     * Same pattern for marital status, storing the name rather than an id. On failure, only a log
     * entry is written and the member's marital status keeps its previous value.
     */
    private void handleMaritalStatusType(int where, String ItemValue, int pickerType) {
        try {
            String maritalStatusName = "";
            int maritalStatusIndex = 0;
            for (MaritalStatus maritalStatus : getMaritalStatuses()) {
                maritalStatusName = maritalStatus.getName();
                if (maritalStatusName.equalsIgnoreCase(ItemValue)) {
                    break;
                }
                maritalStatusIndex++;
            }
            setSelectedMaritalIndex(maritalStatusIndex);
            txtMeritalStatus.setText(ItemValue);
            getMember().setMaritalStatus(ItemValue);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Applies an occupation choice, mirroring handleEmployerType but storing the occupation id as
     * a decimal string; for example, id 12 becomes "12". The middle branch also needs a non-empty
     * list, so an empty list clears the occupation without searching.
     */
    private void handleOccupationType(int where, String ItemValue, int pickerType) {
        try {
            // As with employers, the add-new sentinel only opens the dialog. The created
            // occupation arrives later through showNewOccupationAdded.
            if (ItemValue != null && ItemValue.equalsIgnoreCase(Constants.ADD_NEW)) {
                showAddNewOccupationDialog();
                setSelectedOccupationIndex(0);
                txtOccupation.setText("");
                getMember().setOccupation(null);
                getMember().setOccupationName(null);
            } else if (ItemValue != null && getOccupations() != null && !getOccupations().isEmpty()) {
                String occupationName = "";
                int occupationIndex = 0;
                for (Occupation occupation : getOccupations()) {
                    occupationName = occupation.getName();
                    if (occupationName.equalsIgnoreCase(ItemValue)) {
                        break;
                    }
                    occupationIndex++;
                }
                setSelectedOccupationIndex(occupationIndex);
                txtOccupation.setText(ItemValue);
                // An unmatched name makes get throw with the index equal to the list size, and the
                // catch clears both occupation fields.
                getMember().setOccupation(Integer.toString(getOccupations().get(occupationIndex).getId()));
                getMember().setOccupationName(ItemValue);
            } else {
                setSelectedOccupationIndex(0);
                txtOccupation.setText(null);
                getMember().setOccupation(null);
                getMember().setOccupationName(null);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            getMember().setOccupation(null);
            getMember().setOccupationName(null);
        }
    }

    /**
     * Selects a prefix by name and stores its id as a string together with the display name. For
     * an unknown name, get throws after the box text has been set. The box then keeps that text
     * while the catch clears the member's prefix fields.
     */
    private void handlePrefixType(int where, String ItemValue, int pickerType) {
        try {
            String prefixName = "";
            int prefixIndex = 0;
            for (MemberPart prefix : getPrefixes()) {
                prefixName = prefix.getName();
                if (prefixName.equalsIgnoreCase(ItemValue)) {
                    break;
                }
                prefixIndex++;
            }
            setSelectedPrefixIndex(prefixIndex);
            txtPrefix.setText(ItemValue);
            getMember().setPrefix(Integer.toString(getPrefixes().get(prefixIndex).getId()));
            getMember().setPrefixName(ItemValue);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            getMember().setPrefix(null);
            getMember().setPrefixName(null);
        }
    }

    /**
     * Applies a resource chosen in the picker. The match against display names is exact and
     * case-sensitive. The member receives the fixed name from getResourceKey for the matched id,
     * not the server's label; an entry with key 1 stores "Cart" whatever its label says. A value
     * with no match changes nothing, and an id outside the table stores "none".
     */
    private void handleResource(int where, String ItemValue, int pickerType) {
        try {
            for (Map.Entry<Integer, String> entry : playerResourcesMap.entrySet()) {
                if (entry.getValue().equals(ItemValue)) {
                    txtResource.setText(entry.getValue());
                    getMember().setDefaultTeeTimeResource(getResourceKey(entry.getKey()));
                    break;
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Same flow as handlePrefixType, applied to suffixes, with an extra log entry of the chosen
     * value.
     */
    private void handleSuffixType(int where, String ItemValue, int pickerType) {
        try {
            String suffixName = "";
            int suffixIndex = 0;
            for (MemberPart suffix : getSuffixes()) {
                suffixName = suffix.getName();
                if (suffixName.equalsIgnoreCase(ItemValue)) {
                    break;
                }
                suffixIndex++;
            }
            Utilities.log(MemberProfileFragment.class.getSimpleName(), ItemValue);
            setSelectedSuffixIndex(suffixIndex);
            txtSuffix.setText(ItemValue);
            getMember().setSuffix(Integer.toString(getSuffixes().get(suffixIndex).getId()));
            getMember().setSuffixName(ItemValue);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            getMember().setSuffix(null);
            getMember().setSuffixName(null);
        }
    }

    /**
     * INVISIBLE rather than GONE, so the label keeps its space and the field below does not shift
     * when text appears or disappears.
     */
    private void hideLabel(TextView textView) {
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only dismisses the soft keyboard; the shared picker stays as it is. onTouch and onDestroy
     * call this.
     */
    private void hidePickers() {
        try {
            Utilities.hideKeyboard(getActivity());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void loadProfilePicture() {
        ImageInfo mInfo = new ImageInfo();
        if (profileProperties.isShowPicture() && member.getPictureImage() != null) {
            mInfo.setImageUrl(member.getPictureImage().getMemberProfileImageInfo());
        } else {
            mInfo.setImageUrl("drawable://" + R.drawable.ic_small_member);
        }
        mInfo.setTitle(getMember().getOnlineName());
        mInfo.setImageDescription("");
        if (fromRoster || !profileProperties.isEditProfileImage()) {
            getMainActivity().showImageView(mInfo, false);
        } else {
            getMainActivity().showImageViewEdit(mInfo, member.getMemberId());
        }
    }

    /**
     * Returns a fragment without arguments. Unless arguments are set before it is shown,
     * getArgumentsData leaves member and profileProperties null.
     */
    public static BaseFragment newInstance() {
        return new MemberProfileFragment();
    }


    /**
     * Launches the gallery picker limited to images. ImageHelper receives the selected URI, and
     * its callback supplies the encoded image string. That string is stored on the member and sent
     * at once through updateUserImage, separately from the tick-button save.
     */
    private void pickImage() {
        TedImagePickerBaseBuilder imagePicker = TedImagePicker.with(getMainActivity());
        imagePicker.mediaType(MediaType.IMAGE);
        ((TedImagePicker.Builder) imagePicker).start(uri ->
                new ImageHelper(getMainActivity(), uri, 2, (bi, strImage, imageUp, width) -> {
                    member.setPictureImageBase64DataURI(strImage);
                    updateUserImage(member);
                }).execute());

    }

    /**
     * Passes null for all four compound drawables, which removes the dropdown arrow or calendar
     * icon that edit mode added.
     */
    private void removeRightDrawableIcon(TextView textView) {
        setViewDrawablesLTRB(textView, null, null, null, null);
    }

    /**
     * Prompts for a new employer name. On Add, the typed text and the configured client's company
     * id form a new Employer, which the presenter submits. Cancel and the close button do nothing.
     */
    private void showAddNewEmployerDialog(String text) {
        getMainActivity().showWarningWithEditText("Add Employer", "Please add your employer", "Employer Name", "Cancel", "Add", new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object object) {
                final String searchText = (String) object;
                presenter.addNewEmployer(new Employer(Configuration.getInstance().getClient().getCompanyId(), searchText));
            }


            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }
        });
    }

    /**
     * Same prompt for an occupation. The new Occupation carries id 0 and the typed name, and the
     * presenter submits it.
     */
    private void showAddNewOccupationDialog() {
        getMainActivity().showWarningWithEditText("Add Occupation", "Please add your occupation", "Occupation", "Cancel", "Add", new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object object) {
                final String searchText = (String) object;
                presenter.addNewOccupation(new Occupation(0, searchText));
            }


            @Override
            public void onCancelledPressed() {
            }

            @Override
            public void onCrossClicked() {

            }
        });
    }

    private void showLabel(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends only the picture change through MemberManager, with the loader shown until the
     * response arrives. On a valid response, the picture is reloaded bypassing the image cache so
     * the new upload replaces any cached copy, and the server's message appears in a dialog. An
     * invalid response only hides the loader.
     */
    private void updateUserImage(Member member) {

        try {
            showLoader();

            MemberRequest memberRequest = new MemberRequest(member);
            memberManager.updateMemberImage(memberRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {

                        if (profileProperties != null && profileProperties.isShowPicture()) {

                            if (profileProperties.isShowPicture() && picasso != null) {

                                if (getMember().getPictureImage() != null) {
                                    // Reads through getMember(), which returns the same object
                                    // that pickImage passed in unless the member was replaced
                                    // while the request was running.
                                    Utilities.displayImageWithoutCache(getMainActivity(), getMember().getPictureImage().getMemberProfileImageInfo(), profilePicture, R.drawable.image_placeholder);
                                }
                            } else if (picasso != null) {
                                picasso.load(R.drawable.image_placeholder).into(profilePicture);
                            }
                        }
                        showInfoDialog(response.getResponseMessage());
                    }
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }


    /**
     * Overrides the base fragment's theming step. It builds theme-coloured drawables and applies
     * theme fonts, hint colours, divider colours and underline backgrounds. Later methods use the
     * drawables kept in fields: drawableUnderLine in both modes, and the arrow drawable on the
     * member type field.
     */
    @Override
    protected void applyFragmentTheme() {
        drawableUnderLine = getDrawable(R.drawable.ic_under_line_field);
        drawableUnderLineEmployer = getDrawable(R.drawable.ic_under_line_field);
        setViewDrawablesLTRB(txtDateOfBirth, null, null, drawableCalendar, null);

        // Arrow and calendar icons are tinted with the font background colour so they match the
        // text colour scheme.
        drawableUpArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_up_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableDownArrow = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_down_arrow), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        drawableCalendar = themeManager.getColoredDrawable(getDrawable(R.drawable.ic_menu_calendar), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        themeManager.applyIconsColorFilter(imgAddNewEmployer, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyIconsColorFilter(imgAddNewOccupation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyIconsColorFilter(imgRemoveEmployer, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyIconsColorFilter(imgRemoveOccupation, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawableAddress = getDrawable(R.drawable.ic_profile_address);
        themeManager.getColoredDrawable(drawableAddress, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawableBusinessPhone = getDrawable(R.drawable.ic_profile_busniess_phone);
        themeManager.getColoredDrawable(drawableBusinessPhone, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawableCellPhone = getDrawable(R.drawable.ic_profile_cell_phone);
        themeManager.getColoredDrawable(drawableCellPhone, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawableDob = getDrawable(R.drawable.ic_profile_dob);
        themeManager.getColoredDrawable(drawableDob, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawableEmail = getDrawable(R.drawable.ic_profile_email_address);
        themeManager.getColoredDrawable(drawableEmail, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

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

        // Similar Icons
        Drawable drawableAddressAgain = getDrawable(R.drawable.ic_profile_address);
        themeManager.getColoredDrawable(drawableAddressAgain, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawableTitleAgain = getDrawable(R.drawable.ic_profile_title);
        themeManager.getColoredDrawable(drawableTitleAgain, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        Drawable drawablePhoneAgain = getDrawable(R.drawable.ic_profile_phone);
        themeManager.getColoredDrawable(drawablePhoneAgain, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        drawableResource = getDrawable(R.drawable.ic_cart_small);
        themeManager.getColoredDrawable(drawableResource, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        drawableFaxMachine = getDrawable(R.drawable.ic_fax_machine);
        themeManager.getColoredDrawable(drawableFaxMachine, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

        themeManager.applyB1TextStyle(txtOccupation);
        themeManager.applyHintColor(txtOccupation);
        themeManager.applyB1TextStyle(txtEmployerName);
        themeManager.applyHintColor(txtEmployerName);


        themeManager.applyB1TextStyle(txtSuffix);
        themeManager.applyHintColor(txtSuffix);


        themeManager.applyB1TextStyle(txtPrefix);
        themeManager.applyHintColor(txtPrefix);


        themeManager.applyB1TextStyle(txtGender);
        themeManager.applyHintColor(txtGender);


        themeManager.applyB1TextStyle(txtMeritalStatus);
        themeManager.applyHintColor(txtMeritalStatus);

        themeManager.applyB1TextStyle(txtResource);
        themeManager.applyHintColor(txtResource);

        // "#00000000" is an ARGB colour with zero alpha, so the employer field's underline starts
        // out fully transparent.
        txtEmployerName.setBackground(themeManager.getColoredDrawable(drawableUnderLineEmployer, "#00000000"));


        // The autocomplete and date fields get an underline tinted with the palette's divider
        // colour.
        txtPrefix.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));

        txtSuffix.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));

        txtDateOfBirth.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));

        txtGender.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));

        txtMeritalStatus.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));
        txtOccupation.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));


        txtResource.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));

        // The row dividers take the palette divider colour.
        themeManager.applyDividerColor(viewDescription);
        themeManager.applyDividerColor(viewBusineesNo);
        themeManager.applyDividerColor(viewCellPhoneNo);
        themeManager.applyDividerColor(viewDateOfBirth);
        themeManager.applyDividerColor(viewEmailAddress);
        themeManager.applyDividerColor(viewEmailAddressSecondary);
        themeManager.applyDividerColor(viewGender);
        themeManager.applyDividerColor(viewHomePhoneNo);
        themeManager.applyDividerColor(viewOccupation);
        themeManager.applyDividerColor(viewFaxPhone);
        themeManager.applyDividerColor(viewEmployerName);
        themeManager.applyDividerColor(viewPrefix);
        themeManager.applyDividerColor(viewSuffix);
        themeManager.applyDividerColor(viewMemberStatus);
        themeManager.applyDividerColor(viewMemberType);
        themeManager.applyDividerColor(viewParentDivider);
        themeManager.applyDividerColor(viewMemberSince);
        themeManager.applyDividerColor(viewMartitalStatus);
        themeManager.applyDividerColor(viewGhnNo);


        // Each field label and the hint of its value use the theme's disabled font colour, so
        // empty values read as muted placeholders.
        themeManager.applyCustomFontColor(txtLblDescription, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtDescription, theme.getTypography().getFontColor().getFontDisableColor());


        themeManager.applyCustomFontColor(txtLblEmailAddress, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyCustomFontColor(txtLblEmailAddressSecondary, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtEmailAddress, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtEmailAddressSecondary, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblBusiness, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyCustomFontColor(txtLblBusinessExtension, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtBusinessNo, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtBusinessNoExtension, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblCellPhone, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtCellPhone, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblHomePhone, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtHomePhoneNo, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblFaxPhone, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtFaxPhoneNo, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblEmployerName, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtEmployerName, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblPrefix, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtPrefix, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblSuffix, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtSuffix, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblOccupation, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtOccupation, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblMemberType, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtMemberType, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblDateOfBirth, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtDateOfBirth, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblGender, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtGender, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblSinceDate, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtSinceDate, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblMemberStatus, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtMemberStatus, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblMeritalStatus, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtMeritalStatus, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyHintColor(txtResource, theme.getTypography().getFontColor().getFontDisableColor());

        themeManager.applyCustomFontColor(txtLblGhn, theme.getTypography().getFontColor().getFontDisableColor());
        themeManager.applyHintColor(txtGhnNo, theme.getTypography().getFontColor().getFontDisableColor());

    }


    /**
     * Sets disableEdit and rebuilds the top bar, which hides its right-hand icons. Exceptions are
     * only logged.
     */
    @Override
    public void disableEditProfile() {
        try {
            this.disableEdit = true;
            setCustomTopBar(getCustomTopBar());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Allows the edit icon again. Inside a parent, tabbedProfile comes from the parent cast to
     * ProfileAbstractFragment; any other parent type throws, which is logged. The bar is rebuilt
     * only when the side menu's current top fragment is that profile screen and the profile is
     * tabbed. Without a parent, the edit-dependents flag alone turns editing on, and
     * profileProperties must already be parsed.
     */
    @Override
    public void enableEditProfile() {
        try {
            if (getParentFragment() != null) {
                tabbedProfile = ((ProfileAbstractFragment) getParentFragment()).isTabbedProfile();
                if (SideMenuFragment.currentTopFragment != null && SideMenuFragment.currentTopFragment.equalsIgnoreCase(ProfileAbstractFragment.class.getSimpleName())) {
                    if (tabbedProfile) {
                        disableEdit = false;
                        setCustomTopBar(getCustomTopBar());
                    }
                }
            } else {
                if (profileProperties.isEditDependents()) {
                    tabbedProfile = true;
                    disableEdit = false;
                    setCustomTopBar(getCustomTopBar());
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Reads the JSON-encoded properties, the JSON-encoded member and the roster flag from the
     * arguments. Without arguments all three fields stay unchanged. On a fresh instance this
     * leaves member and profileProperties null, and the presenter setup then fails inside its try
     * block.
     */
    @Override
    public void getArgumentsData() {
        if (getArguments() != null) {
            String strProfileProperties = getArguments().getString("key_member_profile_propertie");
            profileProperties = gson.fromJson(strProfileProperties, MemberProfileProperties.class);

            String strMember = getArguments().getString("KEY_MEMBER");
            member = gson.fromJson(strMember, MemberDetails.class);
            fromRoster = getArguments().getBoolean("KEY_FROM_ROASTER");

        }
    }


    public String getEmployerName() {
        return employerName;
    }

    public ArrayList<Employer> getEmployers() {
        return employers;
    }

    public ArrayList<MemberPart> getGenders() {
        return genders;
    }

    public int getHashWithoutEdit() {
        return hashWithoutEdit;
    }

    public String getLastEmployerValue() {
        return lastEmployerValue;
    }

    public ArrayList<MaritalStatus> getMaritalStatuses() {
        return maritalStatuses;
    }

    /**
     * View accessor used by the handlers and by presenter-facing code. It returns the current
     * field, so a member replaced by showMember or showEditProfile is seen at once.
     */
    @Override
    public MemberDetails getMember() {
        return member;
    }

    public MemberDetails getMemberCopy() {
        return memberCopy;
    }

    public ArrayList<Occupation> getOccupations() {
        return occupations;
    }

    public ArrayList<MemberPart> getPrefixes() {
        return prefixes;
    }

    public ProfilePImpl getPresenter() {
        return presenter;
    }

    public MemberProfileProperties getProfileProperties() {
        return profileProperties;
    }

    public int getSelectedEmployerIndex() {
        return selectedEmployerIndex;
    }

    public int getSelectedGenderIndex() {
        return selectedGenderIndex;
    }

    public int getSelectedMaritalIndex() {
        return selectedMaritalIndex;
    }

    public int getSelectedOccupationIndex() {
        return selectedOccupationIndex;
    }

    public int getSelectedPicker() {
        return selectedPicker;
    }

    public int getSelectedPrefixIndex() {
        return selectedPrefixIndex;
    }

    public int getSelectedSuffixIndex() {
        return selectedSuffixIndex;
    }

    public ArrayList<MemberPart> getSuffixes() {
        return suffixes;
    }


    /**
     * Hides the whole scrolling content container; showViews makes it visible again.
     */
    @Override
    public void hideAllViews() {
        try {
            linScrollParent.setVisibility(View.GONE);

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLoaders() {

        hideLoader();

    }

    /**
     * Builds the presenter with the managers from onCreate and the parsed properties, then
     * requests the member data at once. It must run after getArgumentsData, which onViewCreated
     * guarantees.
     */
    @Override
    public void initPresenters() {
        try {
            presenter = new ProfilePImpl(getActivity(), this, memberManager, lookUpManager, profileProperties);
            loadMemberInfo();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public boolean isEditProfileEnabled() {
        return editProfileEnabled;
    }

    /**
     * Stores the employer list. When the member already has a positive employer id, it also points
     * selectedEmployerIndex at the entry with that id. With ids [7, 9, 12] and member id 9 the
     * index becomes 1. With no match, or a zero or null id, the previous index stays.
     */
    @Override
    public void loadEmployers(ArrayList<Employer> employersList) {
        this.employers = employersList;
        if (getMember().getEmployerId() != null && getMember().getEmployerId() > 0) {
            int empIndex = 0;
            for (Employer emp : employersList) {
                if (emp.getEmployerId() == getMember().getEmployerId().intValue()) {
                    setSelectedEmployerIndex(empIndex);
                    break;
                }
                empIndex++;
            }
        }
    }

    /**
     * Only stores the list. The gender dropdown is built from it the next time showEditProfile
     * runs, so a list arriving while the form is open does not change the open dropdown.
     */
    @Override
    public void loadGenders(ArrayList<MemberPart> genders) {
        this.genders = genders;

    }

    /**
     * Only stores the list; the marital status dropdown is built from it the next time
     * showEditProfile runs.
     */
    @Override
    public void loadMaritalStatus(ArrayList<MaritalStatus> maritalStatuses) {
        this.maritalStatuses = maritalStatuses;

    }

    /**
     * Asks the presenter for the member, using the encrypted id when it is non-empty and the
     * numeric id otherwise. It then always asks for the supported tee-time resources by numeric
     * id. In the numeric branch, a null id makes intValue throw, and the exception is only logged.
     */
    @Override
    public void loadMemberInfo() {
        try {
            if (getMember().getEncryptedMemberId() != null && !getMember().getEncryptedMemberId().isEmpty()) {
                presenter.getMemberInfo(getMember().getEncryptedMemberId());
            } else {
                presenter.getMemberInfo(getMember().getMemberId().intValue());
            }
            presenter.getSupportedResources(member.getMemberId());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Replaces the occupation list that handleOccupationType searches and that the next edit form
     * uses for suggestions.
     */
    @Override
    public void loadOccupations(ArrayList<Occupation> occupations) {
        this.occupations = occupations;
    }

    /**
     * Replaces the prefix list used by handlePrefixType and by the next edit form's prefix
     * dropdown.
     */
    @Override
    public void loadPrefixes(ArrayList<MemberPart> prefixes) {
        this.prefixes = prefixes;
    }

    /**
     * Opens the shared picker on the tee-time resources. Display names are copied into an array in
     * map order, and the picker starts at index, so index must be a position in that order. With
     * the map {1: A, 4: B, 6: C}, an index of 2 opens on C. An empty map shows nothing.
     */
    @Override
    public void loadResourcePicker(int index) {
        try {
            String[] gender = null;
            if (playerResourcesMap != null) {
                gender = new String[playerResourcesMap.size()];
                int count = 0;
                for (Map.Entry<Integer, String> entry : playerResourcesMap.entrySet()) {
                    gender[count++] = entry.getValue();
                }
                if (gender.length > 0) {
                    nextGenPicker.setType(PICKER_RESOURCE);
                    nextGenPicker.setValuesWithIndex(gender, index);
                    showUpArrow(txtResource);
                    nextGenPicker.showPicker();
                    // The scroll is posted to the view's queue, so it runs after the current
                    // layout work and brings the bottom of the form, where the picker sits, into
                    // view.
                    scrollPersonal.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollPersonal.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Replaces the suffix list used by handleSuffixType and by the next edit form's suffix
     * dropdown.
     */
    @Override
    public void loadSuffixes(ArrayList<MemberPart> suffixes) {
        this.suffixes = suffixes;
    }

    @Override
    public void onClick(View view) {


    }


    /**
     * Tap callback from the picker; it routes the chosen value to the handler for its type. The
     * date-of-birth code has no case here, because the date field opens its own dialog.
     */
    @Override
    public void onClickListener(int where, String ItemValue, int pickerType) {
        switch (pickerType) {
            case PICKER_EMPLOYER:
                handleEmployerType(where, ItemValue, pickerType);
                break;
            case PICKER_OCCUPATION:
                handleOccupationType(where, ItemValue, pickerType);
                break;
            case PICKER_PREFIX:
                handlePrefixType(where, ItemValue, pickerType);
                break;
            case PICKER_SUFFIX:
                handleSuffixType(where, ItemValue, pickerType);
                break;
            case PICKER_GENDER:
                handleGenderType(where, ItemValue, pickerType);
                break;
            case PICKER_RESOURCE:
                handleResource(where, ItemValue, pickerType);
                break;
            case PICKER_MARITAL_STATUS:
                handleMaritalStatusType(where, ItemValue, pickerType);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the data managers before the view exists, because initPresenters, called from
     * onViewCreated, passes them to the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberManager = new MemberManager(getActivity());
        lookUpManager = new LookUpManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Dismisses the keyboard and lets the presenter release its work. The null check covers a
     * fragment destroyed before onViewCreated created the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hidePickers();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Restores the down arrow on the field whose picker closed. Unknown types are ignored.
     */
    @Override
    public void onHidePicker(int pickerType) {
        switch (pickerType) {
            case PICKER_EMPLOYER:
                showDownArrow(txtEmployerName);
                break;
            case PICKER_OCCUPATION:
                showDownArrow(txtOccupation);
                break;
            case PICKER_PREFIX:
                showDownArrow(txtPrefix);
                break;
            case PICKER_SUFFIX:
                showDownArrow(txtSuffix);
                break;
            case PICKER_GENDER:
                showDownArrow(txtGender);
                break;
            case PICKER_RESOURCE:
                showDownArrow(txtResource);
                break;
            case PICKER_MARITAL_STATUS:
                showDownArrow(txtMeritalStatus);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the resource map from the server list. A null or empty list keeps the existing map.
     * A duplicate id keeps its first position but takes the later name, as LinkedHashMap does on
     * re-insertion. txtResource is not refreshed here, so resources loaded after rendering show
     * only at the next render or picker opening.
     */
    @Override
    public void onResourcesLoaded(TeeTimeResources resources) {
        try {
            if (resources != null) {
                if (!Utilities.isObjectNullOrEmpty(resources.getTeeTimeResources())) {
                    // Cleared only once a non-empty list is known, so a failed or empty response
                    // never wipes a good map.
                    playerResourcesMap.clear();
                    for (ResourceTeeTime resource : resources.getTeeTimeResources()) {
                        playerResourcesMap.put(resource.getId(), resource.getResourceName());
                    }
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Rebuilds the top bar on every resume, so the title and icons match the current edit state
     * after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Utilities.log("Member New screen", "On Resume called");

        setCustomTopBar(getCustomTopBar());

    }

    /**
     * Hides the keyboard so it cannot cover the picker, then flips the field's arrow to point up.
     */
    @Override
    public void onShowPicker(int pickerType) {
        try {
            Utilities.hideKeyboard(getActivity());
            switch (pickerType) {
                case PICKER_EMPLOYER:
                    showUpArrow(txtEmployerName);
                    break;
                case PICKER_OCCUPATION:
                    showUpArrow(txtOccupation);
                    break;
                case PICKER_PREFIX:
                    showUpArrow(txtPrefix);
                    break;
                case PICKER_SUFFIX:
                    showUpArrow(txtSuffix);
                    break;
                case PICKER_GENDER:
                    showUpArrow(txtGender);
                    break;
                case PICKER_RESOURCE:
                    showUpArrow(txtResource);
                    break;
                case PICKER_MARITAL_STATUS:
                    showUpArrow(txtMeritalStatus);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Any touch on the root, the scroll view or the scroll container dismisses the keyboard.
     * Returning false leaves the event unconsumed, so scrolling and taps still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hidePickers();
        return false;
    }


    /**
     * Same routing as onClickListener for value-change events, so the field text and the member
     * follow the picker while its value changes, not only on a final tap.
     */
    @Override
    public void onValueChangedListener(int where, String ItemValue, int pickerType) {
        switch (pickerType) {
            case PICKER_EMPLOYER:
                handleEmployerType(where, ItemValue, pickerType);
                break;
            case PICKER_OCCUPATION:
                handleOccupationType(where, ItemValue, pickerType);
                break;
            case PICKER_PREFIX:
                handlePrefixType(where, ItemValue, pickerType);
                break;
            case PICKER_SUFFIX:
                handleSuffixType(where, ItemValue, pickerType);
                break;
            case PICKER_GENDER:
                handleGenderType(where, ItemValue, pickerType);
                break;
            case PICKER_RESOURCE:
                handleResource(where, ItemValue, pickerType);
                break;
            case PICKER_MARITAL_STATUS:
                handleMaritalStatusType(where, ItemValue, pickerType);
                break;
            default:
                break;
        }
    }

    /**
     * The order of these steps matters. Arguments are parsed first because the presenter and
     * loadMemberInfo read them. The picker is mounted before any field can open it. initPresenters
     * runs last to start loading.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgumentsData();
        nextGenPicker = new NextGenPickerDefault(getActivity(), this, pickerGeneral);
        if (pickerGeneral != null) {
            pickerGeneral.removeAllViews();
        }
        pickerGeneral.addView(nextGenPicker);
        setEventListeners();
        initPresenters();
    }

    /**
     * Sets the title and the right-hand icon. The title is "Member Profile" when the shown
     * member's id differs from getMemberId(), and "My Profile" otherwise, including when no member
     * is set. The icon appears only if editing is not disabled, the properties allow profile or
     * picture editing, the view is not from a roster, and the profile is tabbed; otherwise the
     * icons are hidden.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {

            if (customTopBar != null) {
                customTopBar.setTitle((getMember() != null && (getMember().getMemberId().intValue() != getMemberId())) ? "Member Profile" : "My Profile");
                if (!disableEdit) {
                    if (profileProperties != null && (profileProperties.isEditProfile() || (profileProperties.isEditProfileImage() && profileProperties.isShowPicture())) && !fromRoster && tabbedProfile) {
                        // Shows the pencil when not editing; it hands the member and the
                        // properties to presenter.getEditProfile. The tick is shown while editing.
                        if (!editProfileEnabled) {
                            getCustomTopBar().setRightMenuClickListener(R.drawable.ic_edit_black_24dp, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    presenter.getEditProfile(member, profileProperties);
                                }
                            });
                        } else {
                            getCustomTopBar().setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // If the user emptied the employer box without picking a
                                    // dropdown item, the member's employer is blanked. With stored
                                    // name "X" and typed text "", the name becomes "" and the id
                                    // 0. Non-empty typed text leaves the member's employer
                                    // untouched.
                                    if (getProfileProperties().isShowEmployer() && !isItemSelect && member.getEmployerName() != null && !member.getEmployerName().equals(getEmployerName()) && getEmployerName().isEmpty()) {
                                        member.setEmployerName(getEmployerName());
                                        member.setEmployerId(0);
                                    }
                                    // Only a real change is sent, as decided by comparing the JSON
                                    // with the snapshot from showEditProfile. A changed member
                                    // goes to the presenter and editProfileEnabled is switched
                                    // off. An unchanged member is fetched again, by encrypted id
                                    // when it is not null and by numeric id otherwise.
                                    if (strMemberCopy != null && !strMemberCopy.equalsIgnoreCase(gson.toJson(getMember()))) {
                                        MemberDetails member = getMember();
                                        presenter.updateMemberProfile(member);
                                        setEditProfileEnabled(false);
                                    } else {
                                        if (getMember().getEncryptedMemberId() != null) {
                                            presenter.getMemberInfo(getMember().getEncryptedMemberId());
                                        } else {
                                            presenter.getMemberInfo(getMember().getMemberId().intValue());
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // Hidden when the properties, the roster flag or the tab state rule
                        // editing out.
                        getCustomTopBar().hideRightIcons();
                    }

                } else {
                    getCustomTopBar().hideRightIcons();
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    public void setEditProfileEnabled(boolean editProfileEnabled) {
        this.editProfileEnabled = editProfileEnabled;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setEmployers(ArrayList<Employer> employers) {
        this.employers = employers;
    }

    /**
     * Attaches this fragment's onTouch to the root, the scroll view and the scroll container, so a
     * touch in any of them dismisses the keyboard. It needs the bound views, so it runs after
     * onCreateView.
     */
    @Override
    protected void setEventListeners() {
        try {
            view.setOnTouchListener(this);
            scrollPersonal.setOnTouchListener(this);
            linScrollParent.setOnTouchListener(this);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setGenders(ArrayList<MemberPart> genders) {
        this.genders = genders;
    }

    public void setHashWithoutEdit(int hashWithoutEdit) {
        this.hashWithoutEdit = hashWithoutEdit;
    }

    public void setLastEmployerValue(String lastEmployerValue) {
        this.lastEmployerValue = lastEmployerValue;
    }

    public void setMaritalStatuses(ArrayList<MaritalStatus> maritalStatuses) {
        this.maritalStatuses = maritalStatuses;
    }

    public void setMember(MemberDetails member) {
        this.member = member;
    }

    public void setMemberCopy(MemberDetails memberCopy) {
        this.memberCopy = memberCopy;
    }

    public void setOccupations(ArrayList<Occupation> occupations) {
        this.occupations = occupations;
    }

    public void setPrefixes(ArrayList<MemberPart> prefixes) {
        this.prefixes = prefixes;
    }

    public void setPresenter(ProfilePImpl presenter) {
        this.presenter = presenter;
    }

    public void setProfileProperties(MemberProfileProperties profileProperties) {
        this.profileProperties = profileProperties;
    }

    public void setSelectedEmployerIndex(int selectedEmployerIndex) {
        this.selectedEmployerIndex = selectedEmployerIndex;
    }

    public void setSelectedGenderIndex(int selectedGenderIndex) {
        this.selectedGenderIndex = selectedGenderIndex;
    }

    public void setSelectedMaritalIndex(int selectedMaritalIndex) {
        this.selectedMaritalIndex = selectedMaritalIndex;
    }

    public void setSelectedOccupationIndex(int selectedOccupationIndex) {
        this.selectedOccupationIndex = selectedOccupationIndex;
    }

    public void setSelectedPicker(int selectedPicker) {
        this.selectedPicker = selectedPicker;
    }

    public void setSelectedPrefixIndex(int selectedPrefixIndex) {
        this.selectedPrefixIndex = selectedPrefixIndex;
    }

    public void setSelectedSuffixIndex(int selectedSuffixIndex) {
        this.selectedSuffixIndex = selectedSuffixIndex;
    }

    public void setSuffixes(ArrayList<MemberPart> suffixes) {
        this.suffixes = suffixes;
    }

    /**
     * Switches to the edit form for the given member. The top bar is rebuilt first with
     * editProfileEnabled true, so the tick can appear. Then the picture, the header lines and,
     * when profile editing is allowed, each visible field are filled and wired with watchers that
     * write back into the member. The method ends by storing the member's JSON as the tick
     * handler's snapshot; an exception earlier leaves the old snapshot in place.
     */
    @Override
    public void showEditProfile(MemberDetails member, MemberProfileProperties memberProfileProperties) {
        try {
            editProfileEnabled = true;
            setCustomTopBar(getCustomTopBar());
            this.member = member;
            // Own-profile views load getMemberProfileImageInfo, while roster views load
            // getImageInfo. With pictures turned off, the placeholder drawable is loaded instead.
            if (!fromRoster) {
                if (profileProperties.isShowPicture() && picasso != null) {
                    if (member.getPictureImage() != null) {
                        Utilities.displayImageWithoutCache(getMainActivity(), member.getPictureImage().getMemberProfileImageInfo(), profilePicture, R.drawable.image_placeholder);
                    }
                } else if (picasso != null) {
                    picasso.load(R.drawable.image_placeholder).into(profilePicture);
                }
            } else {
                if (profileProperties.isShowPicture() && picasso != null) {
                    if (member.getPictureImage() != null) {
                        Utilities.displayImageWithoutCache(getMainActivity(), member.getPictureImage().getImageInfo(), profilePicture, R.drawable.image_placeholder);
                    }
                } else if (picasso != null) {
                    picasso.load(R.drawable.image_placeholder).into(profilePicture);
                }
            }
            // Picture editing needs both the edit-image flag and the show-picture flag. Tapping
            // the picture or the edit badge opens the image picker only if camera permission is
            // already granted; otherwise a message explains why nothing opens.
            if (profileProperties.isEditProfileImage() && profileProperties.isShowPicture()) {
                imgEdit.setVisibility(View.VISIBLE);
                profilePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                            pickImage();
                        } else {
                            showMessage("Camera permissions not available");
                        }
                    }
                });
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                            pickImage();
                        } else {
                            showMessage("Camera permissions not available");
                        }
                    }
                });
            }
            if (profileProperties.isShowSinceDate()) {
                // Only the year is shown: a since date of "04/20/2015" becomes "Member Since
                // 2015".
                String formattedDate = UIHelper.getFormattedDate(member.getMemberSinceDate(), "MM/dd/yyyy", "yyyy");
                txtMemberInfo.setText("Member Since " + formattedDate);
            } else {
                txtMemberInfo.setVisibility(View.GONE);
            }

            if (profileProperties.isShowMemberType()) {
                // Prefixes the member type name with "Category "; the line is hidden when the flag
                // is off.
                txtTypeName.setText("Category " + member.getMemberTypeName());
            } else {
                txtTypeName.setVisibility(View.GONE);
            }

            // Field setup happens only when full profile editing is allowed. With picture editing
            // alone, the fields keep whatever read-mode state they had.
            if (profileProperties.isEditProfile()) {
                // Dividers are hidden in edit mode because each edit field gets its own
                // divider-coloured background below.
                viewDescription.setVisibility(View.GONE);
                viewBusineesNo.setVisibility(View.GONE);
                viewBusineesNoExtension.setVisibility(View.GONE);
                viewCellPhoneNo.setVisibility(View.GONE);
                viewDateOfBirth.setVisibility(View.GONE);
                viewEmailAddress.setVisibility(View.GONE);
                viewGender.setVisibility(View.GONE);
                viewHomePhoneNo.setVisibility(View.GONE);
                viewOccupation.setVisibility(View.GONE);
                viewFaxPhone.setVisibility(View.GONE);
                viewEmployerName.setVisibility(View.GONE);
                viewPrefix.setVisibility(View.GONE);
                viewSuffix.setVisibility(View.GONE);
                viewMemberStatus.setVisibility(View.GONE);
                viewMemberType.setVisibility(View.GONE);
                viewGender.setVisibility(View.GONE);
                viewGhnNo.setVisibility(View.GONE);
                viewMemberSince.setVisibility(View.GONE);
                viewMartitalStatus.setVisibility(View.GONE);

                themeManager.setEditFieldBackgroundColor(edtDescription, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(edtEmailAddress, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(edtBusinessNo, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(edtBusinessNoExtension, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(edtGhnNo, theme.getPalette().getDividerColor().getColorCode());

                themeManager.setEditFieldBackgroundColor(edtCellPhone, theme.getPalette().getDividerColor().getColorCode());

                themeManager.setEditFieldBackgroundColor(edtHomePhoneNo, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(edtFaxPhoneNo, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(txtOccupation, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(txtEmployerName, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(txtPrefix, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(txtSuffix, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(txtGender, theme.getPalette().getDividerColor().getColorCode());
                themeManager.setEditFieldBackgroundColor(txtResource, theme.getPalette().getDividerColor().getColorCode());
                txtMemberStatus.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));
                txtDateOfBirth.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getDividerColor().getColorCode()));
                // Edit mode shows the bare online name, without the prefix and suffix that read
                // mode can add.
                if (profileProperties.isShowName()) {
                    String memberName = member.getOnlineName();
                    txtUserName.setText(memberName);
                } else {
                    txtUserName.setVisibility(View.GONE);
                }

                // From a roster, the since-date row is hidden while its value is still formatted,
                // for example "04/20/2015" to "Apr 20, 2015".
                if (fromRoster) {
                    if (profileProperties.isShowSinceDate()) {
                        linDateSince.setVisibility(View.GONE);
                        txtSinceDate.setText(Utilities.getFormattedDate(member.getMemberSinceDate(), "MM/dd/yyyy", "MMM dd, yyyy"));
                    }
                }


                // Each watcher is added before setText. Filling in the stored value therefore also
                // shows the label and writes the same value back. An emptied field stores null
                // rather than an empty string.
                if (profileProperties.isShowMemberDescription()) {
                    edtDescription.setVisibility(View.VISIBLE);
                    txtDescription.setVisibility(View.GONE);
                    edtDescription.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblDescription);
                            member.setMemberDescription(value.toString());
                        } else {
                            member.setMemberDescription(null);
                            hideLabel(txtLblDescription);
                        }
                    }));
                    edtDescription.setText(member.getMemberDescription());
                } else {
                    linDescription.setVisibility(View.GONE);
                    viewEmailAddress.setVisibility(View.GONE);
                }
                if (profileProperties.isShowEmail()) {
                    txtEmailAddress.setVisibility(View.GONE);
                    edtEmailAddress.setVisibility(View.VISIBLE);
                    // The general email and the primary email are both kept equal to the typed
                    // text.
                    edtEmailAddress.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblEmailAddress);
                            member.setEmail(value.toString());
                            member.setPrimaryEmail(value.toString());
                        } else {
                            hideLabel(txtLblEmailAddress);
                            member.setEmail(null);
                            member.setPrimaryEmail(null);
                        }
                    }));
                    edtEmailAddress.setText(member.getEmail());
                } else {
                    linEmailAddress.setVisibility(View.GONE);
                    viewEmailAddress.setVisibility(View.GONE);
                }
                if (profileProperties.isShowSecondaryEmail()) {
                    txtEmailAddressSecondary.setVisibility(View.GONE);
                    edtEmailAddressSecondary.setVisibility(View.VISIBLE);
                    edtEmailAddressSecondary.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblEmailAddressSecondary);
                            member.setSecondaryEmail(value.toString());
                        } else {
                            hideLabel(txtLblEmailAddressSecondary);
                            member.setSecondaryEmail(null);
                        }
                    }));
                    // The secondary address is set only when non-empty, so a missing one leaves
                    // the field blank and the member field unchanged.
                    if (member.getSecondaryEmail() != null && !member.getSecondaryEmail().isEmpty()) {
                        edtEmailAddressSecondary.setText(member.getSecondaryEmail());
                    }
                } else {
                    linEmailAddressSecondary.setVisibility(View.GONE);
                    viewEmailAddressSecondary.setVisibility(View.GONE);
                }
                if (profileProperties.isShowBusinessPhone()) {
                    // Stored numbers are reduced to letters and digits for editing; "(555)
                    // 010-2000" becomes "5550102000". The watcher writes this back, so the member
                    // holds the stripped form as soon as edit mode opens.
                    String bussinessPhone = member.getBusinessPhone() != null && !member.getBusinessPhone().isEmpty() ? member.getBusinessPhone().replaceAll("[^a-zA-Z0-9]", "") : "";
                    txtBusinessNo.setVisibility(View.GONE);
                    edtBusinessNo.setVisibility(View.VISIBLE);
                    edtBusinessNo.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblBusiness);
                            member.setBusinessPhone(value.toString());
                        } else {
                            hideLabel(txtLblBusiness);
                            member.setBusinessPhone(null);
                        }
                    }));
                    edtBusinessNo.setText(bussinessPhone);

                    txtBusinessNoExtension.setVisibility(View.GONE);
                    edtBusinessNoExtension.setVisibility(View.VISIBLE);
                    // The extension is stored as an int, and an emptied field stores 0. When
                    // loading, only a positive extension is shown, so 0 appears as an empty field.
                    edtBusinessNoExtension.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblBusinessExtension);
                            String dataStr = value.toString();
                            member.setBusinessPhoneExt(Integer.parseInt(dataStr));
                        } else {
                            hideLabel(txtLblBusinessExtension);
                            member.setBusinessPhoneExt(0);
                        }
                    }));
                    if (member.getBusinessPhoneExt() > 0) {
                        edtBusinessNoExtension.setText(Integer.toString(member.getBusinessPhoneExt()));
                    } else {
                        edtBusinessNoExtension.setText("");
                    }


                } else {
                    linBussinessPhoneNo.setVisibility(View.GONE);
                    viewBusineesNo.setVisibility(View.GONE);
                    linBussinessPhoneNoExtension.setVisibility(View.GONE);
                    viewBusineesNoExtension.setVisibility(View.GONE);
                }
                if (profileProperties.isShowCellPhone()) {
                    // A non-empty cell-phone label from the saved settings replaces the default
                    // label text.
                    if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getCellPhoneLabel() != null && !prefHelper.getSettingsConfiguration().getCellPhoneLabel().isEmpty()) {
                        txtLblCellPhone.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                    }
                    String cellPhone = member.getCellPhone() != null && !member.getCellPhone().isEmpty() ? member.getCellPhone().replaceAll("[^a-zA-Z0-9]", "") : "";
                    txtCellPhone.setVisibility(View.GONE);
                    edtCellPhone.setVisibility(View.VISIBLE);
                    edtCellPhone.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblCellPhone);
                            member.setCellPhone(value.toString());
                        } else {
                            hideLabel(txtLblCellPhone);
                            member.setCellPhone(null);
                        }
                    }));
                    edtCellPhone.setText(cellPhone);
                } else {
                    linCellPhoneNo.setVisibility(View.GONE);
                    viewCellPhoneNo.setVisibility(View.GONE);
                }
                if (profileProperties.isShowHomePhone()) {
                    // Same stripping and write-back as the business phone.
                    String homePhone = member.getHomePhone() != null && !member.getHomePhone().isEmpty() ? member.getHomePhone().replaceAll("[^a-zA-Z0-9]", "") : "";
                    txtHomePhoneNo.setVisibility(View.GONE);
                    edtHomePhoneNo.setVisibility(View.VISIBLE);
                    edtHomePhoneNo.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblHomePhone);
                            member.setHomePhone(value.toString());

                        } else {
                            hideLabel(txtLblHomePhone);
                            member.setHomePhone(null);
                        }
                    }));
                    edtHomePhoneNo.setText(homePhone);

                } else {
                    linHomePhoneNo.setVisibility(View.GONE);
                    viewHomePhoneNo.setVisibility(View.GONE);
                }
                if (profileProperties.isShowFax()) {
                    txtFaxPhoneNo.setVisibility(View.GONE);
                    edtFaxPhoneNo.setVisibility(View.VISIBLE);
                    edtFaxPhoneNo.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblFaxPhone);
                            member.setFaxPhone(value.toString());

                        } else {
                            hideLabel(txtLblFaxPhone);
                            member.setFaxPhone(null);
                        }
                    }));
                    // The fax number goes through getSpannableString without stripping, unlike the
                    // other phone fields.
                    edtFaxPhoneNo.setText(Utilities.getSpannableString(member.getFaxPhone()));
                } else {
                    linFaxPhoneNo.setVisibility(View.GONE);
                    viewFaxPhone.setVisibility(View.GONE);
                }
                if (profileProperties.isShowEmployer()) {
                    txtEmployerName.setEnabled(true);
                    // This watcher updates employerName only while editProfileEnabled is true and
                    // never writes to the member. The member's employer changes only through
                    // handleEmployerType or the tick handler.
                    txtEmployerName.addTextChangedListener(new AddTextChangeListener(value -> {
                        if (editProfileEnabled) {
                            Editable data = (Editable) value;
                            if (data.length() > 0) {
                                setEmployerName(data.toString());
                                showLabel(txtLblEmployerName);
                            } else {
                                setEmployerName("");
                                hideLabel(txtLblEmployerName);
                            }
                        }

                    }));
                    txtEmployerName.setText(member.getEmployerName());
                    if (getEmployers() != null) {
                        ArrayList<String> dataAdapter = new ArrayList<String>();
                        for (int i = 0; i < getEmployers().size(); i++) {
                            dataAdapter.add(getEmployers().get(i).getName());
                        }
                        CustomAutoCompleteAdapter arrayAdapter = new CustomAutoCompleteAdapter(getActivity(), dataAdapter, true);
                        // Employer suggestions appear after three typed characters. Both selecting
                        // and clicking route the chosen name through handleEmployerType, but only
                        // selecting sets isItemSelect.
                        txtEmployerName.setThreshold(3);
                        txtEmployerName.setAdapter(arrayAdapter);
                        txtEmployerName.setDropDownBackgroundDrawable(new ColorDrawable(Color.parseColor(theme.getPalette().getSecondaryColor().getColorCode())));
                        txtEmployerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                isItemSelect = true;
                                handleEmployerType(position, (String) txtEmployerName.getAdapter().getItem(position), PICKER_EMPLOYER);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                // Nothing selected clears the box; the member keeps its employer
                                // until another path changes it.
                                txtEmployerName.setText("");
                            }


                        });
                        txtEmployerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                handleEmployerType(position, (String) txtEmployerName.getAdapter().getItem(position), PICKER_EMPLOYER);
                            }
                        });
                    }
                } else {
                    linEmployerName.setVisibility(View.GONE);
                    viewEmployerName.setVisibility(View.GONE);
                }
                if (profileProperties.isShowPrefix()) {
                    txtPrefix.setEnabled(true);
                    // The prefix watcher only toggles the label. The member changes only when a
                    // dropdown entry is chosen, so free text typed into the box is not saved as a
                    // prefix.
                    txtPrefix.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblPrefix);
                        } else {
                            hideLabel(txtLblPrefix);
                        }
                    }));
                    txtPrefix.setText(member.getPrefixName());
                    if (getPrefixes() != null) {
                        ArrayList<String> dataAdapter = new ArrayList<String>();
                        for (int i = 0; i < getPrefixes().size(); i++) {
                            dataAdapter.add(getPrefixes().get(i).getName());
                        }
                        CustomAutoCompleteAdapter arrayAdapter = new CustomAutoCompleteAdapter(getActivity(), dataAdapter, false);
                        // Prefix suggestions appear after a single character.
                        txtPrefix.setThreshold(1);
                        txtPrefix.setAdapter(arrayAdapter);
                        txtPrefix.setDropDownBackgroundDrawable(new ColorDrawable(Color.parseColor(theme.getPalette().getBackgroundColor().getColorCode())));
                        txtPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                handlePrefixType(position, (String) txtPrefix.getAdapter().getItem(position), PICKER_PREFIX);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                txtPrefix.setText("");
                            }
                        });

                        txtPrefix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                handlePrefixType(i, (String) txtPrefix.getAdapter().getItem(i), PICKER_PREFIX);
                            }
                        });
                    }
                } else {
                    linPrefix.setVisibility(View.GONE);
                    viewPrefix.setVisibility(View.GONE);
                }

                if (profileProperties.isShowSuffix()) {
                    txtSuffix.setEnabled(true);
                    // As with prefixes, typing alone does not change the member's suffix; only a
                    // dropdown choice reaches handleSuffixType.
                    txtSuffix.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblSuffix);
                        } else {
                            hideLabel(txtLblSuffix);
                        }
                    }));
                    txtSuffix.setText(member.getSuffixName());
                    if (getSuffixes() != null) {
                        ArrayList<String> dataAdapter = new ArrayList<String>();
                        for (int i = 0; i < getSuffixes().size(); i++) {
                            dataAdapter.add(getSuffixes().get(i).getName());
                        }
                        CustomAutoCompleteAdapter arrayAdapter = new CustomAutoCompleteAdapter(getActivity(), dataAdapter, false);
                        txtSuffix.setThreshold(1);
                        txtSuffix.setAdapter(arrayAdapter);
                        txtSuffix.setDropDownBackgroundDrawable(new ColorDrawable(Color.parseColor(theme.getPalette().getBackgroundColor().getColorCode())));
                        txtSuffix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                handleSuffixType(position, (String) txtSuffix.getAdapter().getItem(position), PICKER_SUFFIX);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                txtSuffix.setText("");
                            }
                        });

                        txtSuffix.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                handleSuffixType(i, (String) txtSuffix.getAdapter().getItem(i), PICKER_SUFFIX);
                            }
                        });
                    }
                } else {
                    linSuffix.setVisibility(View.GONE);
                    viewSuffix.setVisibility(View.GONE);
                }

                if (profileProperties.isShowDateOfBirth()) {
                    txtDateOfBirth.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblDateOfBirth);
                        } else {
                            hideLabel(txtLblDateOfBirth);
                        }
                    }));

                    // From a roster with the year hidden, the date shows month and day only
                    // ("04/20/2015" becomes "Apr 20") and tapping does nothing. Otherwise the full
                    // date is shown and tapping opens the picker.
                    if (fromRoster && !profileProperties.isShowYearDOB()) {
                        txtDateOfBirth.setText(Utilities.getFormattedDate(member.getDateOfBirth(), "MM/dd/yyyy", "MMM dd"));
                    } else {
                        txtDateOfBirth.setText(Utilities.getFormattedDate(member.getDateOfBirth(), "MM/dd/yyyy", "MMM dd, yyyy"));
                        txtDateOfBirth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Seeds the dialog with the stored date when there is one;
                                // otherwise the dialog uses its own default.
                                if (member.getDateOfBirth() != null && !member.getDateOfBirth().isEmpty()) {
                                    dialog = Utilities.newInstance(member.getDateOfBirth());
                                } else {
                                    dialog = new Utilities.DatePickerFragment();
                                }

                                dialog.setCallback(new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object object) {
                                        // The picked Date is shown as "MMM dd, yyyy" and stored as
                                        // "MM/dd/yyyy", the format the display code parses. For
                                        // example, 20 April 2015 shows "Apr 20, 2015" and stores
                                        // "04/20/2015". A null result changes nothing.
                                        if (object != null) {
                                            txtDateOfBirth.setText(Utilities.getFormattedDate((Date) object, "MMM dd, yyyy"));
                                            member.setDateOfBirth(Utilities.getFormattedDate((Date) object, "MM/dd/yyyy"));
                                        }
                                    }
                                });
                                dialog.show(getMainActivity().getSupportFragmentManager(), "datePicker");
                            }
                        });
                    }

                    // The calendar icon marks the date field as tappable in edit mode; showMember
                    // removes it.
                    setViewDrawablesLTRB(txtDateOfBirth, null, null, drawableCalendar, null);
                } else {
                    linDateOfBirth.setVisibility(View.GONE);
                    viewDateOfBirth.setVisibility(View.GONE);
                }

                if (profileProperties.isShowOccupation()) {
                    txtOccupation.setEnabled(true);
                    // Label toggling only, and only while editing; the member's occupation changes
                    // solely through handleOccupationType.
                    txtOccupation.addTextChangedListener(new AddTextChangeListener(value -> {
                        if (editProfileEnabled) {
                            Editable data = (Editable) value;
                            if (data.length() > 0) {
                                showLabel(txtLblOccupation);
                            } else {
                                hideLabel(txtLblOccupation);
                            }
                        }

                    }));
                    txtOccupation.setText(member.getOccupationName());
                    if (getOccupations() != null) {
                        ArrayList<String> dataAdapter = new ArrayList<String>();
                        for (int i = 0; i < getOccupations().size(); i++) {
                            dataAdapter.add(getOccupations().get(i).getName());
                        }
                        CustomAutoCompleteAdapter arrayAdapter = new CustomAutoCompleteAdapter(getActivity(), dataAdapter, true);
                        // Occupation suggestions appear after three typed characters.
                        txtOccupation.setThreshold(3);
                        txtOccupation.setAdapter(arrayAdapter);
                        txtOccupation.setDropDownBackgroundDrawable(new ColorDrawable(Color.parseColor(theme.getPalette().getBackgroundColor().getColorCode())));
                        txtOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                handleOccupationType(position, (String) txtOccupation.getAdapter().getItem(position), PICKER_OCCUPATION);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                txtOccupation.setText("");
                            }
                        });
                        txtOccupation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                handleOccupationType(i, (String) txtOccupation.getAdapter().getItem(i), PICKER_OCCUPATION);

                            }
                        });
                    }
                } else {
                    linOccupation.setVisibility(View.GONE);
                    viewOccupation.setVisibility(View.GONE);
                }

                if (profileProperties.isShowMemberType()) {
                    txtMemberType.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblMemberType);
                        } else {
                            hideLabel(txtLblMemberType);
                        }
                    }));
                    // The member type is shown but cannot be edited: it gets only the label
                    // watcher and a decorative down arrow.
                    linMemberType.setVisibility(View.VISIBLE);
                    txtMemberType.setText(member.getMemberTypeName());
                    setViewDrawablesLTRB(txtMemberType, null, null, drawableDownArrow, null);
                } else {
                    linMemberType.setVisibility(View.GONE);
                    viewMemberType.setVisibility(View.GONE);
                }

                if (profileProperties.isShowMemberStatus()) {
                    txtMemberStatus.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblMemberStatus);
                        } else {
                            hideLabel(txtLblMemberStatus);
                        }
                    }));
                    // The member status is display-only in edit mode as well.
                    txtMemberStatus.setText(member.getMemberStatus());
                    Utilities.applyMarquee(txtMemberStatus);
                } else {
                    linMemberStatus.setVisibility(View.GONE);
                    viewMemberStatus.setVisibility(View.GONE);
                }
                // Gender suggestions appear after one character; as with prefixes, only a dropdown
                // choice updates the member.
                if (profileProperties.isShowGender()) {
                    txtGender.setEnabled(true);
                    txtGender.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblGender);
                        } else {
                            hideLabel(txtLblGender);
                        }
                    }));
                    txtGender.setText(member.getGender());
                    if (getGenders() != null) {
                        ArrayList<String> dataAdapter = new ArrayList<String>();
                        for (int i = 0; i < getGenders().size(); i++) {
                            dataAdapter.add(getGenders().get(i).getName());
                        }
                        CustomAutoCompleteAdapter arrayAdapter = new CustomAutoCompleteAdapter(getActivity(), dataAdapter, false);
                        txtGender.setThreshold(1);
                        txtGender.setAdapter(arrayAdapter);
                        txtGender.setDropDownBackgroundDrawable(new ColorDrawable(Color.parseColor(theme.getPalette().getBackgroundColor().getColorCode())));
                        txtGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                handleGenderType(position, (String) txtGender.getAdapter().getItem(position), PICKER_GENDER);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                txtGender.setText("");
                            }
                        });
                        txtGender.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                handleGenderType(i, (String) txtGender.getAdapter().getItem(i), PICKER_GENDER);
                            }
                        });
                    }
                } else {
                    linGender.setVisibility(View.GONE);
                    viewGender.setVisibility(View.GONE);
                }
                // Same wiring for marital status; a dropdown choice stores the chosen name on the
                // member.
                if (profileProperties.isShowMaritalStatus()) {
                    txtMeritalStatus.setEnabled(true);
                    txtMeritalStatus.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblMeritalStatus);
                        } else {
                            hideLabel(txtLblMeritalStatus);
                        }
                    }));
                    txtMeritalStatus.setText(member.getMaritalStatus());
                    if (getMaritalStatuses() != null) {
                        ArrayList<String> dataAdapter = new ArrayList<String>();
                        for (int i = 0; i < getMaritalStatuses().size(); i++) {
                            dataAdapter.add(getMaritalStatuses().get(i).getName());
                        }
                        CustomAutoCompleteAdapter arrayAdapter = new CustomAutoCompleteAdapter(getActivity(), dataAdapter, false);
                        txtMeritalStatus.setThreshold(1);
                        txtMeritalStatus.setAdapter(arrayAdapter);
                        txtMeritalStatus.setDropDownBackgroundDrawable(new ColorDrawable(Color.parseColor(theme.getPalette().getBackgroundColor().getColorCode())));
                        txtMeritalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                handleMaritalStatusType(position, (String) txtMeritalStatus.getAdapter().getItem(position), PICKER_MARITAL_STATUS);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                                txtMeritalStatus.setText("");
                            }
                        });
                        txtMeritalStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                handleMaritalStatusType(i, (String) txtMeritalStatus.getAdapter().getItem(i), PICKER_MARITAL_STATUS);
                            }
                        });
                    }
                } else {
                    linMaritalStatus.setVisibility(View.GONE);
                }

                // Shows "Member No. " followed by the member number, or hides the line.
                if (profileProperties.isShowMemberNumber()) {
                    txtMemberId.setText("Member No. " + member.getMemberNumber());
                } else {
                    txtMemberId.setVisibility(View.GONE);
                }

                if (profileProperties.isShowOccupation()) {
                    txtOccupation.addTextChangedListener(new AddTextChangeListener(value -> {
                        if (editProfileEnabled) {
                            Editable data = (Editable) value;
                            if (data.length() > 0) {
                                showLabel(txtLblOccupation);
                            } else {
                                hideLabel(txtLblOccupation);
                            }
                        }

                    }));
                    txtOccupation.setText(member.getOccupationName());
                } else {
                    linOccupation.setVisibility(View.GONE);
                    viewOccupation.setVisibility(View.GONE);
                }
                if (profileProperties.isShowGhinNumber()) {
                    // The ghin number is stripped to letters and digits and written back, in the
                    // same way as the phone fields.
                    String ghinNumber = member.getGhinNumber() != null && !member.getGhinNumber().isEmpty() ? member.getGhinNumber().replaceAll("[^a-zA-Z0-9]", "") : "";
                    txtGhnNo.setVisibility(View.GONE);
                    edtGhnNo.setVisibility(View.VISIBLE);
                    edtGhnNo.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblGhn);
                            member.setGhinNumber(value.toString());
                        } else {
                            hideLabel(txtLblGhn);
                            member.setGhinNumber(null);
                        }
                    }));
                    edtGhnNo.setText(ghinNumber);
                } else {
                    linGhnNo.setVisibility(View.GONE);
                    viewGhnNo.setVisibility(View.GONE);
                }

                // The resource field opens the shared picker rather than a dropdown;
                // handleResource applies the choice.
                if (profileProperties.isShowTeeTimeResource()) {
                    txtResource.setEnabled(true);
                    showDownArrow(txtResource);
                    txtResource.addTextChangedListener(new AddTextChangeListener(value -> {
                        if (editProfileEnabled) {
                            Editable data = (Editable) value;
                            if (data.length() > 0) {
                                showLabel(txtLblResource);
                            } else {
                                hideLabel(txtLblResource);
                            }
                        }

                    }));
                    if (member.getDefaultTeeTimeResource() != null) {
                        for (Map.Entry<Integer, String> entry : playerResourcesMap.entrySet()) {
                            if (entry.getKey().equals(getMember().getDefaultTeeTimeResource())) {
                                txtResource.setVisibility(View.VISIBLE);
                                txtResource.setText(entry.getValue());
                                break;
                            }
                        }
                    }
                    // Tapping the resource field opens the picker at the position of the current
                    // text in map order, matched ignoring case. With names [A, B, C] and text "B",
                    // it opens at 1. An empty field, or a match at position 0, opens at the first
                    // entry.
                    txtResource.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!getText(txtResource).equalsIgnoreCase("")) {
                                String resourceName = getText(txtResource);
                                int resourceIndex = 0;
                                for (Map.Entry<Integer, String> entry : playerResourcesMap.entrySet()) {
                                    if (resourceName.equalsIgnoreCase(entry.getValue())) {
                                        break;
                                    }
                                    resourceIndex++;
                                }
                                if (resourceIndex > 0) {
                                    loadResourcePicker(resourceIndex);
                                    return;
                                }
                            }
                            loadResourcePicker(0);
                        }
                    });
                } else {
                    linCustomResource.setVisibility(View.GONE);
                }
            }

            // The snapshot is taken after every setText call above. Their watchers have already
            // written normalised values, such as stripped phone numbers, into the member, so only
            // later user edits make the tick handler see a difference.
            strMemberCopy = gson.toJson(this.member);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    /**
     * Renders the read-only profile. It puts the pencil in the top bar, restores the dividers,
     * hides the edit boxes and the add/remove icons, strips the dropdown arrows, clears the edit
     * backgrounds and disables the autocomplete fields. It then stores the member and fills each
     * field the properties allow. Exceptions are logged, which can leave the screen partly filled.
     */
    @Override
    public void showMember(MemberDetails member, MemberProfileProperties memberProfileProperties) {
        try {
            // Cleared before the top bar is rebuilt, so the pencil replaces the tick.
            editProfileEnabled = false;
            setCustomTopBar(getCustomTopBar());
            viewDescription.setVisibility(View.VISIBLE);
            viewBusineesNo.setVisibility(View.VISIBLE);
            viewCellPhoneNo.setVisibility(View.VISIBLE);
            viewDateOfBirth.setVisibility(View.VISIBLE);
            viewEmailAddress.setVisibility(View.VISIBLE);
            viewGender.setVisibility(View.VISIBLE);
            viewHomePhoneNo.setVisibility(View.VISIBLE);
            viewOccupation.setVisibility(View.VISIBLE);
            viewFaxPhone.setVisibility(View.VISIBLE);
            viewEmployerName.setVisibility(View.VISIBLE);
            viewPrefix.setVisibility(View.VISIBLE);
            viewSuffix.setVisibility(View.VISIBLE);
            viewMemberStatus.setVisibility(View.VISIBLE);
            viewMemberType.setVisibility(View.VISIBLE);
            viewParentDivider.setVisibility(View.VISIBLE);
            viewGender.setVisibility(View.VISIBLE);
            viewGhnNo.setVisibility(View.VISIBLE);
            viewMemberSince.setVisibility(View.VISIBLE);

            edtDescription.setVisibility(View.GONE);
            edtDescription.setVisibility(View.GONE);
            edtEmailAddress.setVisibility(View.GONE);
            edtEmailAddressSecondary.setVisibility(View.GONE);
            edtBusinessNo.setVisibility(View.GONE);
            edtCellPhone.setVisibility(View.GONE);
            edtHomePhoneNo.setVisibility(View.GONE);
            edtFaxPhoneNo.setVisibility(View.GONE);
            edtBusinessNoExtension.setVisibility(View.GONE);
            edtGhnNo.setVisibility(View.GONE);

            imgRemoveOccupation.setVisibility(View.GONE);
            imgRemoveEmployer.setVisibility(View.GONE);
            imgEdit.setVisibility(View.GONE);
            imgAddNewEmployer.setVisibility(View.GONE);
            imgAddNewOccupation.setVisibility(View.GONE);

            removeRightDrawableIcon(txtEmployerName);
            removeRightDrawableIcon(txtPrefix);
            removeRightDrawableIcon(txtSuffix);
            removeRightDrawableIcon(txtDateOfBirth);
            removeRightDrawableIcon(txtOccupation);
            removeRightDrawableIcon(txtGender);
            removeRightDrawableIcon(txtMeritalStatus);

            // A colour of 0 is fully transparent, which removes the edit-mode field backgrounds.
            txtDescription.setBackgroundColor(0);
            themeManager.setEditFieldBackgroundColor(txtDescription, theme.getPalette().getAccentColor().getColorCode());
            txtEmailAddress.setBackgroundColor(0);
            txtEmailAddressSecondary.setBackgroundColor(0);
            txtBusinessNo.setBackgroundColor(0);
            txtBusinessNoExtension.setBackgroundColor(0);
            txtCellPhone.setBackgroundColor(0);
            txtHomePhoneNo.setBackgroundColor(0);
            txtFaxPhoneNo.setBackgroundColor(0);
            txtMemberStatus.setBackgroundColor(0);
            txtDateOfBirth.setBackgroundColor(0);

            // Disabling the autocomplete fields stops them opening suggestions or taking typed
            // text in read mode.
            txtOccupation.setEnabled(false);
            txtEmployerName.setEnabled(false);
            txtPrefix.setEnabled(false);
            txtSuffix.setEnabled(false);
            txtGender.setEnabled(false);
            txtMeritalStatus.setEnabled(false);
            txtResource.setEnabled(false);

            txtEmployerName.setBackground(themeManager.getColoredDrawable(drawableUnderLine, theme.getPalette().getBackgroundColor().getColorCode()));
            // Stored only after the resets above; the picture and the fields below read this
            // member.
            this.member = member;

            // Same picture source choice as in edit mode. The picture area is made visible when an
            // image exists and collapsed when pictures are turned off.
            if (!fromRoster) {
                if (profileProperties.isShowPicture() && picasso != null) {
                    if (member.getPictureImage() != null) {
                        relPicture.setVisibility(View.VISIBLE);
                        Utilities.displayImageWithoutCache(getMainActivity(), getMember().getPictureImage().getMemberProfileImageInfo(), profilePicture, R.drawable.image_placeholder);
                    }
                } else if (picasso != null) {
                    picasso.load(R.drawable.image_placeholder).into(profilePicture);
                    relPicture.setVisibility(View.GONE);
                }
            } else {
                if (profileProperties.isShowPicture() && picasso != null) {
                    if (member.getPictureImage() != null) {
                        relPicture.setVisibility(View.VISIBLE);
                        Utilities.displayImageWithoutCache(getMainActivity(), getMember().getPictureImage().getImageInfo(), profilePicture, R.drawable.image_placeholder);
                    }
                } else if (picasso != null) {
                    picasso.load(R.drawable.image_placeholder).into(profilePicture);
                    relPicture.setVisibility(View.GONE);
                }

            }
            String fullName;
            // The prefix and suffix names can be added around the online name: with prefix "Dr."
            // and suffix "Jr.", an online name N reads "Dr. N Jr.".
            if (profileProperties.isShowName()) {
                fullName = member.getOnlineName();
                if (profileProperties.isShowPrefixWithName()) {
                    fullName = member.getPrefixName() + " " + fullName;
                }
                if (profileProperties.isShowSuffixWithName()) {
                    fullName += " " + member.getSuffixName();
                }
                txtUserName.setText(fullName);
                themeManager.applyH1TextStyle(txtUserName);
                themeManager.applyBackgroundFontColor(txtUserName);
            } else {
                txtUserName.setVisibility(View.GONE);
            }

            // Roster views fill the since-date field in full format while its row stays hidden, as
            // in edit mode.
            if (fromRoster) {
                if (profileProperties.isShowSinceDate()) {
                    txtSinceDate.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblSinceDate);
                        } else {
                            hideLabel(txtLblSinceDate);
                        }
                    }));
                    linDateSince.setVisibility(View.GONE);
                    txtSinceDate.setText(Utilities.getFormattedDate(member.getMemberSinceDate(), "MM/dd/yyyy", "MMM dd, yyyy"));
                }
            }
            // Only the year appears in the header line, as in edit mode.
            if (profileProperties.isShowSinceDate()) {
                String formattedDate = UIHelper.getFormattedDate(member.getMemberSinceDate(), "MM/dd/yyyy", "yyyy");
                txtMemberInfo.setText("Member Since " + formattedDate);

            } else {
                txtMemberInfo.setVisibility(View.GONE);
            }

            if (profileProperties.isShowMemberNumber()) {
                txtMemberId.setText("Member No. " + member.getMemberNumber());
            } else {
                txtMemberId.setVisibility(View.GONE);
            }

            if (profileProperties.isShowMemberType()) {
                txtTypeName.setText("Category " + member.getMemberTypeName());
            } else {
                txtTypeName.setVisibility(View.GONE);
            }

            if (profileProperties.isShowMemberDescription()) {
                txtDescription.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblDescription);
                    } else {
                        hideLabel(txtLblDescription);
                    }
                }));
                txtDescription.setVisibility(View.VISIBLE);
                txtDescription.setText(member.getMemberDescription());
            } else {
                linDescription.setVisibility(View.GONE);
                viewDescription.setVisibility(View.GONE);
            }
            if (profileProperties.isShowBusinessPhone()) {
                // The business number becomes tappable only when one is stored; a tap trims it and
                // passes it to dialPhone. Without a number, the field is simply emptied.
                if (member.getBusinessPhone() != null) {
                    txtBusinessNo.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblBusiness);
                        } else {
                            hideLabel(txtLblBusiness);
                        }
                    }));
                    String bussinessPhone = member.getBusinessPhone();
                    txtBusinessNo.setVisibility(View.VISIBLE);
                    txtBusinessNo.setText(Utilities.getSpannableString(bussinessPhone));
                    txtBusinessNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getMember().getBusinessPhone() != null && !getMember().getBusinessPhone().isEmpty()) {
                                dialPhone(getMember().getBusinessPhone().trim());
                            }
                        }
                    });
                } else {
                    txtBusinessNo.setText("");
                }
                Utilities.applyMarquee(txtBusinessNo);
                // The extension field is filled only for a positive extension.
                if (member.getBusinessPhoneExt() != 0) {
                    txtBusinessNoExtension.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblBusinessExtension);
                        } else {
                            hideLabel(txtLblBusinessExtension);
                        }
                    }));
                    int bussinessPhoneExt = member.getBusinessPhoneExt();
                    if (bussinessPhoneExt > 0) {
                        txtBusinessNoExtension.setVisibility(View.VISIBLE);
                        txtBusinessNoExtension.setText(Integer.toString(bussinessPhoneExt));
                    }
                } else {
                    txtBusinessNoExtension.setText("");

                }
            } else {
                linBussinessPhoneNo.setVisibility(View.GONE);
                viewBusineesNo.setVisibility(View.GONE);
                linBussinessPhoneNoExtension.setVisibility(View.GONE);
                viewBusineesNoExtension.setVisibility(View.GONE);
            }
            if (profileProperties.isShowCellPhone()) {
                // In read mode, the settings label also replaces the hint of both cell-phone
                // fields.
                if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getCellPhoneLabel() != null && !prefHelper.getSettingsConfiguration().getCellPhoneLabel().isEmpty()) {
                    txtLblCellPhone.setText(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                    edtCellPhone.setHint(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                    txtCellPhone.setHint(prefHelper.getSettingsConfiguration().getCellPhoneLabel());
                }
                if (member.getCellPhone() != null) {
                    txtCellPhone.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblCellPhone);
                        } else {
                            hideLabel(txtLblCellPhone);
                        }
                    }));
                    String cellPhone = member.getCellPhone();
                    txtCellPhone.setVisibility(View.VISIBLE);


                    txtCellPhone.setText(Utilities.getSpannableString(cellPhone));
                    txtCellPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the member at tap time, so a number changed after rendering is
                            // the one dialled.
                            if (getMember().getCellPhone() != null && !getMember().getCellPhone().isEmpty()) {
                                dialPhone(getMember().getCellPhone().trim());
                            }
                        }
                    });
                } else {
                    edtCellPhone.setText("");
                    txtCellPhone.setText(Utilities.getSpannableString(""));
                }
                Utilities.applyMarquee(txtCellPhone);

            } else {
                linCellPhoneNo.setVisibility(View.GONE);
                viewCellPhoneNo.setVisibility(View.GONE);
            }
            if (profileProperties.isShowHomePhone()) {
                // Home phone follows the business phone pattern: tappable to dial when stored,
                // emptied otherwise.
                if (member.getHomePhone() != null) {
                    txtHomePhoneNo.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblHomePhone);
                        } else {
                            hideLabel(txtLblHomePhone);
                        }
                    }));
                    String homePhone = member.getHomePhone();
                    txtHomePhoneNo.setVisibility(View.VISIBLE);
                    txtHomePhoneNo.setText(Utilities.getSpannableString(homePhone));
                    txtHomePhoneNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getMember().getHomePhone() != null && !getMember().getHomePhone().isEmpty()) {
                                dialPhone(getMember().getHomePhone().trim());
                            }
                        }
                    });

                } else {
                    txtHomePhoneNo.setText("");

                }
                Utilities.applyMarquee(txtHomePhoneNo);
            } else {
                linHomePhoneNo.setVisibility(View.GONE);
                viewHomePhoneNo.setVisibility(View.GONE);
            }
            if (profileProperties.isShowFax()) {
                txtFaxPhoneNo.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblFaxPhone);
                    } else {
                        hideLabel(txtLblFaxPhone);
                    }
                }));
                txtFaxPhoneNo.setVisibility(View.VISIBLE);
                txtFaxPhoneNo.setText(Utilities.getSpannableString(member.getFaxPhone()));
                Utilities.applyMarquee(txtFaxPhoneNo);
            } else {
                linFaxPhoneNo.setVisibility(View.GONE);
                viewFaxPhone.setVisibility(View.GONE);
            }
            // Employer text is display-only here; the field was disabled above, so the dropdown
            // cannot open.
            if (profileProperties.isShowEmployer()) {
                txtEmployerName.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblEmployerName);
                    } else {
                        hideLabel(txtLblEmployerName);
                    }
                }));
                txtEmployerName.setVisibility(View.VISIBLE);
                txtEmployerName.setText(member.getEmployerName());
                Utilities.applyMarquee(txtEmployerName);
            } else {
                linEmployerName.setVisibility(View.GONE);
                viewEmployerName.setVisibility(View.GONE);
            }
            if (profileProperties.isShowPrefix()) {
                txtPrefix.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblPrefix);
                    } else {
                        hideLabel(txtLblPrefix);
                    }
                }));
                txtPrefix.setVisibility(View.VISIBLE);
                txtPrefix.setText(member.getPrefixName());
                Utilities.applyMarquee(txtPrefix);

            } else {
                linPrefix.setVisibility(View.GONE);
                viewPrefix.setVisibility(View.GONE);
            }
            if (profileProperties.isShowSuffix()) {
                txtSuffix.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblSuffix);
                    } else {
                        hideLabel(txtLblSuffix);
                    }
                }));
                txtSuffix.setVisibility(View.VISIBLE);
                txtSuffix.setText(member.getSuffixName());
                Utilities.applyMarquee(txtSuffix);
            } else {
                linSuffix.setVisibility(View.GONE);
                viewSuffix.setVisibility(View.GONE);
            }
            if (profileProperties.isShowDateOfBirth()) {
                txtDateOfBirth.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblDateOfBirth);
                    } else {
                        hideLabel(txtLblDateOfBirth);
                    }
                }));
                txtDateOfBirth.setVisibility(View.VISIBLE);
                // The same roster rule applies as in edit mode: without the year flag, only month
                // and day are shown.
                if (fromRoster && !profileProperties.isShowYearDOB()) {
                    txtDateOfBirth.setText(Utilities.getFormattedDate(member.getDateOfBirth(), "MM/dd/yyyy", "MMM dd"));
                } else {
                    txtDateOfBirth.setText(Utilities.getFormattedDate(member.getDateOfBirth(), "MM/dd/yyyy", "MMM dd, yyyy"));
                }
            } else {
                linDateOfBirth.setVisibility(View.GONE);
                viewDateOfBirth.setVisibility(View.GONE);
            }
            if (profileProperties.isShowOccupation()) {
                txtOccupation.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblOccupation);
                    } else {
                        hideLabel(txtLblOccupation);
                    }
                }));
                txtOccupation.setVisibility(View.VISIBLE);
                txtOccupation.setText(member.getOccupationName());
            } else {
                linOccupation.setVisibility(View.GONE);
                viewOccupation.setVisibility(View.GONE);
            }
            if (profileProperties.isShowMemberType()) {
                txtMemberType.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblMemberType);
                    } else {
                        hideLabel(txtLblMemberType);
                    }
                }));
                // The member type row is hidden in read mode even when the flag is on; the header
                // line above shows the type instead.
                txtMemberType.setVisibility(View.GONE);
                linMemberType.setVisibility(View.GONE);
                txtMemberType.setText(member.getMemberTypeName());
            } else {
                linMemberType.setVisibility(View.GONE);
                viewMemberType.setVisibility(View.GONE);
            }
            if (profileProperties.isShowMemberStatus()) {
                txtMemberStatus.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblMemberStatus);
                    } else {
                        hideLabel(txtLblMemberStatus);
                    }
                }));
                txtMemberStatus.setVisibility(View.VISIBLE);
                txtMemberStatus.setText(member.getMemberStatus());
                Utilities.applyMarquee(txtMemberStatus);
            } else {
                linMemberStatus.setVisibility(View.GONE);
                viewMemberStatus.setVisibility(View.GONE);

            }
            if (profileProperties.isShowEmail()) {
                txtEmailAddress.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblEmailAddress);
                    } else {
                        hideLabel(txtLblEmailAddress);
                    }
                }));
                txtEmailAddress.setVisibility(View.VISIBLE);
                txtEmailAddress.setText(Utilities.getSpannableString(member.getEmail()));
                // A tap passes the displayed text, not the member field, to openEmailApp.
                txtEmailAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEmailApp(getText(txtEmailAddress));
                    }
                });

            } else {
                linEmailAddress.setVisibility(View.GONE);
                viewEmailAddress.setVisibility(View.GONE);
            }
            if (profileProperties.isShowSecondaryEmail()) {
                txtEmailAddressSecondary.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblEmailAddressSecondary);
                    } else {
                        hideLabel(txtLblEmailAddressSecondary);
                    }
                }));
                txtEmailAddressSecondary.setVisibility(View.VISIBLE);
                txtEmailAddressSecondary.setText(Utilities.getSpannableString(member.getSecondaryEmail()));

                txtEmailAddressSecondary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openEmailApp(getText(txtEmailAddressSecondary));
                    }
                });

            } else {
                linEmailAddressSecondary.setVisibility(View.GONE);
                viewEmailAddressSecondary.setVisibility(View.GONE);
            }
            if (profileProperties.isShowGender()) {
                txtGender.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblGender);
                    } else {
                        hideLabel(txtLblGender);
                    }
                }));
                txtGender.setVisibility(View.VISIBLE);
                txtGender.setText(member.getGender());
            } else {
                linGender.setVisibility(View.GONE);
                viewGender.setVisibility(View.GONE);
            }
            if (profileProperties.isShowMaritalStatus()) {
                txtMeritalStatus.addTextChangedListener(new AddTextChangeListener(value -> {
                    Editable data = (Editable) value;
                    if (data.length() > 0) {
                        showLabel(txtLblMeritalStatus);
                    } else {
                        hideLabel(txtLblMeritalStatus);
                    }
                }));


                txtMeritalStatus.setText(member.getMaritalStatus());
            } else {
                linMaritalStatus.setVisibility(View.GONE);
            }
            // In read mode, tapping the picture opens the viewer from loadProfilePicture. It
            // replaces the image-picker listener that edit mode may have set, since a view holds
            // only one click listener.
            profilePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    loadProfilePicture();
                }
            });
            if (profileProperties.isShowGhinNumber()) {
                // The ghin number is shown as stored, without the stripping that edit mode
                // applies.
                if (member.getGhinNumber() != null) {
                    txtGhnNo.addTextChangedListener(new AddTextChangeListener(value -> {
                        Editable data = (Editable) value;
                        if (data.length() > 0) {
                            showLabel(txtLblGhn);
                        } else {
                            hideLabel(txtLblGhn);
                        }
                    }));
                    String ghnNo = member.getGhinNumber();
                    txtGhnNo.setVisibility(View.VISIBLE);
                    txtGhnNo.setText(ghnNo);
                } else {
                    txtGhnNo.setText("");

                }
                Utilities.applyMarquee(txtGhnNo);
            } else {
                linGhnNo.setVisibility(View.GONE);
                viewGhnNo.setVisibility(View.GONE);
            }

            // Converts the stored resource name to its id through getResourceID, then shows the
            // server's display name for that id. For example, "Walk" gives 4, and the field shows
            // the map's name for key 4. Nothing is shown when the name is unknown or the resources
            // have not loaded yet.
            if (profileProperties.isShowTeeTimeResource()) {
                if (member.getDefaultTeeTimeResource() != null) {
                    int resourceIndex = getResourceID(getMember().getDefaultTeeTimeResource());
                    for (Map.Entry<Integer, String> entry : playerResourcesMap.entrySet()) {
                        if (entry.getKey().equals(resourceIndex)) {
                            txtResource.setVisibility(View.VISIBLE);
                            txtResource.setText(entry.getValue());
                            break;
                        }
                    }
                }
                if (txtResource.getVisibility() == View.VISIBLE) {
                    txtLblResource.setVisibility(View.VISIBLE);
                }
                // Removes any arrow from the resource field, since it cannot be changed in this
                // mode.
                Utilities.setViewDrawablesLTRB(getMainActivity(), txtResource, null, null, null, null);
            } else {
                linCustomResource.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    /**
     * Receives the employer list after an addition and selects its first entry through
     * handleEmployerType, which stores that employer's id and name on the member. An empty list
     * makes get(0) throw here.
     */
    @Override
    public void showNewEmployerAdded(ArrayList<Employer> employers) {
        this.employers = employers;
        setSelectedEmployerIndex(0);
        handleEmployerType(getSelectedEmployerIndex(), employers.get(0).getName(), PICKER_EMPLOYER);
    }

    /**
     * Same as showNewEmployerAdded for occupations: the first entry of the returned list becomes
     * the member's occupation.
     */
    @Override
    public void showNewOccupationAdded(ArrayList<Occupation> occupations) {
        this.occupations = occupations;
        setSelectedOccupationIndex(0);
        handleOccupationType(getSelectedOccupationIndex(), occupations.get(0).getName(), PICKER_OCCUPATION);
    }


    @Override
    public void showViews() {
        try {
            linScrollParent.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Copies the saved default resource into the member held by the Configuration singleton, so
     * code reading that shared member sees the new default. Failures, such as no configured
     * member, are only logged.
     */
    @Override
    public void updateMember(MemberDetails member) {
        try {
            Configuration.getInstance().getMember().setDefaultTeeTimeResource(member.getDefaultTeeTimeResource());
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

}
