/*
 * Provides a form view for entering an external guest's name, email, phone and guest type, then
 * hands the finished MemberBuddy to the reservation flow. Construction inflates the layout, binds
 * the views and applies TeeTimeProperties, which decide which fields, guest-type picker and
 * save-for-future switch are shown. The add button has two paths. In add mode, the typed name is
 * checked against the existing external guests and a new member is built. In edit mode, the member
 * from mSearchVOps is updated, on the server when it has an id, and then sent on. Both paths
 * deliver the member through the memberSearchHolder and callBack with code 4. The paths share the
 * fields memberTypeId, typeIndex, memberEditing, setExternalGuest and memberBuddy1, which later
 * calls read back.
 */
package com.normevo.ccreakta.customviews.teetimemembersearch.externalguestview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.SwitchPlus;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.customviews.teetimemembersearch.MSearchVOps;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.ccreakta.dao.teetime.TeeTimeManager;
import com.normevo.ccreakta.dao.teetime.TeeTimeProperties;
import com.normevo.ccreakta.fragments.teetime.multireservationteetime.TeeTimeVOps;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;


public class ExternalGuestView extends LinearLayout implements GuestVOperations, View.OnClickListener, CallbackNextGenPicker, View.OnTouchListener {

    /**
     * Picker id given to the NextGenPicker for the guest-type list; showPickerInfo only reacts to
     * callbacks carrying this id.
     */
    private static final int PICKER_MEMBER_TYPES = 1;
    /**
     * Codes compared with getMakeEmptyRowsTBDorAdditionalGuestOnline(). Code 1 lets the user
     * choose whether to save the guest. Codes 2 and 3 force the guest to be saved with a guest
     * type.
     */
    protected int makeEmptyRowsAdditionalGuest = 1, makeEmptyRowsTBD = 2, makeEmptyRowsEmpty = 3;
    /**
     * Copied into the member's external-guest flag on add. It is set by the save-for-future
     * switch, or forced true by the mandatory modes and by editing a typed member.
     */
    protected boolean setExternalGuest;
    RelativeLayout linRootElement;
    LinearLayout linAdultChild;
    LinearLayout linAdditionalGuests;
    LinearLayout linForFutureUsage;
    EditText edtTextGuestName, edtTextGuestEmail, edtPhoneNo;
    TextView txtLabel;
    TextView txtMemberType;
    LinearLayout pickerGeneral;
    SwitchPlus imgSaveForFuture;
    Button btnAddGuestNew;
    /**
     * The member being built or edited. Each add starts from a new object, while an edit keeps
     * working on the member supplied by mSearchVOps.
     */
    MemberBuddy memberBuddy1 = null;
    /**
     * Holds the selected guest type's position in getGuestTypes(), which preselects the picker.
     * memberTypeId holds that type's id, and 0 means no type is chosen.
     */
    private NextGenPicker nextGenPicker;
    private Context appContext;
    /**
     * Kept as a field rather than read fresh, so a number is only replaced when the phone field is
     * non-empty; it is cleared to "" after a successful add.
     */
    private String phoneNumber;
    private boolean addFromBotton;
    private boolean memberEditing;
    private TeeTimeProperties teeTimeProperties;
    private OnReceivedCallBack callBack;
    private ReservationTeeTimeMemberSearchMultiReservation reservation;
    private MSearchVOps mSearchVOps;
    private int memberId, type, typeIndex, memberTypeId;
    private TeeSheetNewTheme theme;
    private TextView txtBack;
    private TeeTimeVOps reservationVOps;
    ImageView imgContacts;
    /**
     * The button label doubles as the mode flag: the click handler compares the current text with
     * BTN_TEXT_ADD to choose between adding and updating.
     */
    private String BTN_TEXT_UPDATE = "Update Guest";
    private String BTN_TEXT_ADD = "Add Guest";

    public ExternalGuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAppContext(context);
        initMemberSearch(context);
        if (attrs != null)
            initAttrs(context, attrs);
    }

    public ExternalGuestView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAppContext(context);
        initMemberSearch(context);
        if (attrs != null)
            initAttrs(context, attrs);
    }

    public ExternalGuestView(Context context, TeeTimeVOps teeTimeVOps, MSearchVOps mSearchVOps, int memberId, int type, TeeSheetNewTheme theme, TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack, ReservationTeeTimeMemberSearchMultiReservation reservation) {
        super(context);
        setAppContext(context);
        setReservationVOps(teeTimeVOps);
        this.memberId = memberId;
        this.type = type;
        this.theme = theme;
        this.teeTimeProperties = teeTimeProperties;
        this.callBack = callBack;
        this.reservation = reservation;
        this.mSearchVOps = mSearchVOps;
        // The fields are assigned before initMemberSearch because initViews and applyProperties
        // read teeTimeProperties and the other collaborators during inflation.
        initMemberSearch(context);
    }


    /**
     * Builds or refills a member from the form, validates it, resets the form and delivers the
     * member through callBack. Any validation failure returns early and leaves the typed values in
     * place for correction.
     */
    private void addPlayerFromContact() {
        try {
            addFromBotton = true;
            MemberBuddy member = getMember();

            String fullName = edtTextGuestName.getText().toString();

            // Only the display and online names use the swapped form; for example "Smith,John"
            // becomes "John,Smith" here.
            String searchedName = getStructuredName(fullName);

            // A comma means "last,first": "Smith,John" gives first "John" and last "Smith". A
            // comma with nothing after it leaves one part, so the whole text becomes the last
            // name.
            if (fullName.contains(",")) {

                String[] names = fullName.split(",");
                if (names.length > 1) {
                    member.setFirstName(names[1]);
                    member.setLastName(names[0]);
                } else {
                    member.setFirstName("");
                    member.setLastName(fullName);
                }
            } else

            {
                // Without a comma, the first word is the first name and the remaining text is the
                // last name: "John Smith" gives first "John" and last "Smith". A single word
                // becomes the last name, with an empty first name.
                String[] names = fullName.split(" ");
                if (names.length > 1) {

                    member.setFirstName(names[0]);
                    member.setLastName(fullName.replace(names[0] + " ", ""));

                } else {
                    member.setFirstName("");
                    member.setLastName(fullName);
                }
            }
            // An empty email is allowed. A non-empty one must pass Utilities.isValidEmaill, or the
            // add stops with a message.
            if (!edtTextGuestEmail.getText().toString().equalsIgnoreCase("")) {
                if (Utilities.isValidEmaill(edtTextGuestEmail.getText().toString())) {
                    member.setEmail(edtTextGuestEmail.getText().toString());
                } else {
                    getReservationVOps().showMessage("Please enter valid email address");
                    return;
                }
            }

            if (!edtPhoneNo.getText().toString().equalsIgnoreCase(""))
                phoneNumber = edtPhoneNo.getText().toString();

            member.setOnlineName(searchedName);
            member.setDisplayName(searchedName);

            if (phoneNumber != null && !phoneNumber.isEmpty())
                member.setPhone(phoneNumber);

            member.setGender("Adult");

            member.setIsGuest(1);
            // A member being edited is never flagged as an external guest, whatever the switch
            // says.
            member.setExternalGuest(setExternalGuest && !memberEditing);
            member.setMemberTypeId(memberTypeId);

            // A guest type is required only when there is more than one to choose from; with a
            // single type, the default set by setDefaultGuestType is used.
            if (teeTimeProperties.getGuestTypes() != null && teeTimeProperties.getGuestTypes().size() > 1 && memberTypeId == 0) {
                getReservationVOps().showMessage("Please add member type");
                return;
            }
            // resetFields also zeroes memberTypeId, but the member already holds its type id from
            // above.
            resetFields();
            phoneNumber = "";
            txtMemberType.setText("");

            // The mandatory modes force a guest type, so the default type and the locked save
            // switch are restored for the next entry.
            if (teeTimeProperties != null) {
                if (teeTimeProperties.isMemberOrGuestMandatoryForReservation() || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsTBD
                        || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsEmpty) {
                    if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                        setDefaultGuestType();
                        linForFutureUsage.setVisibility(View.GONE);
                        imgSaveForFuture.setChecked(true);
                        imgSaveForFuture.setEnabled(false);
                        setExternalGuest = true;
                    }
                }
            } else {
                imgSaveForFuture.setChecked(false);
            }

            getReservationVOps().hideKeyBoard();
            member.setHostId(1);
            try {
                mSearchVOps.getMemberSearchHolder().setSearchedMember(member);
                if (callBack != null) {
                    mSearchVOps.getMemberSearchHolder().setAddNewMember(false);
                    // Code 4 is the value the callback receives for an added guest here and in the
                    // "use existing" path of validateMember.
                    callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 4);
                    // resetEditPlayer clears memberTypeId through resetFields. The id is saved
                    // first so that, if a type was set, the default type is selected again for the
                    // next guest.
                    int defaultTypeId = memberTypeId;
                    resetEditPlayer();
                    if (defaultTypeId != 0)
                        setDefaultGuestType();
                }
            } catch (Exception e) {
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
            addFromBotton = false;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Tints the contacts icon black so that it shows against the form.
     */
    private void applyTheme() {
        BaseApplication.themeManager.applyIconsColorFilter(imgContacts, "#000000");
    }

    private void bindViews() {
        try {
            linRootElement = findViewById(R.id.linRootElement);
            txtBack = findViewById(R.id.txtBack);
            linAdultChild = findViewById(R.id.linAdultChild);
            linAdditionalGuests = findViewById(R.id.linAdditionalGuests);
            linForFutureUsage = findViewById(R.id.linForFutureUsage);
            pickerGeneral = findViewById(R.id.pickerGeneral);
            edtTextGuestName = findViewById(R.id.edtTextGuestName);
            edtTextGuestEmail = findViewById(R.id.edtTextGuestEmail);
            edtPhoneNo = findViewById(R.id.edtPhoneNo);
            txtMemberType = findViewById(R.id.txtMemberType);
            txtLabel = findViewById(R.id.txtLabel);
            imgContacts = findViewById(R.id.imgContacts);
            imgSaveForFuture = findViewById(R.id.imgSaveForFuture);

            btnAddGuestNew = findViewById(R.id.btnAddGuestNew);

            // The picker gets this view as its callback and pickerGeneral as its container.
            // Selections therefore come back through onClickListener and onValueChangedListener,
            // and it is shown and hidden inside that container.
            nextGenPicker = new NextGenPicker(appContext, this, pickerGeneral);
            pickerGeneral.addView(nextGenPicker);

            // The member-type label starts with a down arrow, which onShowPicker and onHidePicker
            // swap for the open and closed states.
            Utilities.setViewDrawablesLTRB(getAppContext(), txtMemberType, null, null, BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);

            applyTheme();
            setEventListeners();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Returns the edited member while editing. Otherwise a new member is created for each add.
     */
    private MemberBuddy getMember() {
        // Editing reuses the member supplied by setEditableValues, so updates change that object
        // in place. Otherwise memberBuddy1 is replaced by a new member.
        if (memberEditing && memberBuddy1 != null)
            return memberBuddy1;
        return memberBuddy1 = new MemberBuddy();
    }

    /**
     * Swaps "last,first" to "first,last" for display. Text without a comma, or with only one part,
     * is returned unchanged.
     */
    private String getStructuredName(String name) {
        try {

            if (name.contains(",")) {
                StringBuilder stringBuilder = new StringBuilder();
                String[] names = name.split(",");
                if (names != null && names.length > 1) {
                    name = stringBuilder.append(names[1]).append(",").append(names[0]).toString();
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return name;
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }


    private void initMemberSearch(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true returns this view itself, so the touch listener that
        // hides the keyboard is set on the whole form.
        mInflater.inflate(R.layout.layout_member_search, this, true).setOnTouchListener(this);
        // Views must be bound before initViews and applyProperties, which use them.
        bindViews();
        initViews();
        applyProperties(teeTimeProperties);
        initPresenters();
    }


    private void initViews() {

        try {
            // Focusing any text field closes the guest-type picker, so the picker and the keyboard
            // are not open together.
            edtTextGuestName.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        hidePicker();
                }
            });

            edtTextGuestEmail.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        hidePicker();
                }
            });
            edtPhoneNo.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        hidePicker();
                }
            });

            // The email and phone fields appear only when the tee time properties ask for them.
            if (teeTimeProperties.isShowPlayersEmail())
                edtTextGuestEmail.setVisibility(VISIBLE);
            else
                edtTextGuestEmail.setVisibility(GONE);

            if (teeTimeProperties.isShowPlayersPhone()) {
                edtPhoneNo.setVisibility(VISIBLE);
            } else {
                edtPhoneNo.setVisibility(GONE);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Copies the edited form values onto memberBuddy1 before updateMember sends it. It uses the
     * same comma rules as addPlayerFromContact, but trims the text before splitting on spaces.
     */
    private void manageMemberForUpdate() {
        try {
            Member member = memberBuddy1;
            if (member != null) {
                String fullName = edtTextGuestName.getText().toString();
                String searchedName = getStructuredName(fullName);
                if (fullName.contains(",")) {
                    String[] names = fullName.split(",");
                    if (names.length > 1) {
                        member.setFirstName(names[1]);
                        member.setLastName(names[0]);
                    } else {
                        member.setFirstName("");
                        member.setLastName(fullName);
                    }
                } else {
                    if (fullName.contains(" ")) {
                        // The first word is the first name and the rest is the last name. For
                        // example, "Mary Ann Lee" gives first "Mary" and last "Ann Lee".
                        String[] names = fullName.trim().split(" ");
                        if (names.length > 1) {
                            member.setFirstName(names[0]);
                            member.setLastName(fullName.trim().substring(names[0].length()).trim());
                        } else {
                            member.setFirstName("");
                            member.setLastName(fullName);
                        }
                    } else {
                        member.setFirstName("");
                        member.setLastName(fullName);
                    }
                }

                // An invalid email shows a message and stops here, before the phone field is read.
                if (!edtTextGuestEmail.getText().toString().equalsIgnoreCase("")) {
                    if (Utilities.isValidEmaill(edtTextGuestEmail.getText().toString())) {
                        member.setEmail(edtTextGuestEmail.getText().toString());
                    } else {
                        getReservationVOps().showMessage("Please enter valid email address");
                        return;
                    }
                }

                if (!edtPhoneNo.getText().toString().equalsIgnoreCase(""))
                    phoneNumber = edtPhoneNo.getText().toString();

                if (phoneNumber != null && !phoneNumber.isEmpty())
                    member.setPhone(phoneNumber);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Clears the three text fields and the chosen guest type. It leaves typeIndex, the switch and
     * the edit mode untouched.
     */
    private void resetFields() {
        try {
            edtTextGuestName.setText("");
            edtTextGuestEmail.setText("");
            edtPhoneNo.setText("");
            memberTypeId = 0;
            txtMemberType.setText("");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Chooses the default guest type. With no default id configured, the first type is used and
     * its name is shown. Otherwise the list is searched for the configured id; only typeIndex and
     * memberTypeId are set, and a later duplicate id overrides an earlier one.
     */
    private void setDefaultGuestType() {
        try {
            if (teeTimeProperties.getDefaultGuestTypeId() == 0) {
                this.typeIndex = 0;
                memberTypeId = teeTimeProperties.getGuestTypes().get(0).getId();
                txtMemberType.setText(teeTimeProperties.getGuestTypes().get(0).getName());
            } else {
                int index = 0;
                for (BuddyTags type : teeTimeProperties.getGuestTypes()) {
                    if (type.getId() == teeTimeProperties.getDefaultGuestTypeId()) {
                        this.typeIndex = index;
                        memberTypeId = type.getId();
                    }
                    index++;
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setEventListeners() {
        try {
            // The back control returns to the guest search menu held by mSearchVOps.
            txtBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSearchVOps.showGuestSearchMenu();
                }
            });

            imgContacts.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills the form from a picked contact and only overwrites fields for which
                    // the contact has a non-empty value.
                    BaseApplication.dockActivity.getContactFromAddressbook(new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object contact) {
                            if (contact != null && contact instanceof MemberBuddy) {
                                MemberBuddy member = (MemberBuddy) contact;
                                if (member.getName() != null && !member.getName().isEmpty()) {
                                    edtTextGuestName.setText(member.getName());
                                }
                                if (member.getPhone() != null && !member.getPhone().isEmpty()) {
                                    // Strips every run of non-word characters, so "(555) 123-4567"
                                    // becomes "5551234567".
                                    member.setPhone(member.getPhone().replaceAll("\\W+", ""));
                                    member.setPhone(member.getPhone().replaceAll(" ", ""));
                                    edtPhoneNo.setText(member.getPhone());
                                }
                                if (member.getEmail() != null && !member.getEmail().isEmpty()) {
                                    edtTextGuestEmail.setText(member.getEmail());
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Members with a positive id are updated on the server first and added only after the
     * response. Members without an id are added locally right away.
     */
    private void updateMember(MemberBuddy member) {
        try {
            if (member.getMemberId() > 0) {
                BaseApplication.dockActivity.showLoader();
                new TeeTimeManager(appContext).updateExternalGuest(member, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        // The loader is hidden before the result is checked, so it closes on every
                        // response.
                        BaseApplication.dockActivity.hideLoader();
                        if (response.isValid()) {
                            // A false result with a message stops the flow and shows that message.
                            // A false result without a message still goes on to add the guest.
                            if (!(boolean) response.getResponse() && !Utilities.isNullOrEmpty(response.getResponseMessage())) {
                                mSearchVOps.showMessage(response.getResponseMessage());
                                return;
                            }
                            addPlayerFromContact();
                        }
                    }
                });
            } else {
                addPlayerFromContact();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Returns true when the typed name matches no existing external guest. On a match, it stores
     * that guest in memberBuddy1, returns false and lets the dialog decide. Choosing "use
     * existing" sends the stored guest. Otherwise addPlayerFromContact builds a new member,
     * because add mode does not reuse memberBuddy1.
     */
    private boolean validateMember() {
        boolean isValidated = true;
        try {
            ArrayList<MemberBuddy> existingMemberList = mSearchVOps.getExternalGuests();
            if (existingMemberList != null && !existingMemberList.isEmpty()) {
                for (MemberBuddy mem : existingMemberList) {
                    // A name matches if it equals either the display name or the name, ignoring
                    // case. The display-name test also requires the typed text to be non-empty.
                    if (mem.getDisplayName() != null && !edtTextGuestName.getText().toString().isEmpty() && edtTextGuestName.getText().toString().equalsIgnoreCase(mem.getDisplayName())
                            || mem.getName() != null && mem.getName().toLowerCase().equalsIgnoreCase(edtTextGuestName.getText().toString().toLowerCase())) {
                        memberBuddy1 = mem;
                        isValidated = false;
                        break;
                    }
                }
                if (!isValidated) {
                    String dialogMessage = "Guest " + memberBuddy1.getDisplayName() + "is already in your guest list.\nWould you like to add another ?";
                    BaseApplication.dockActivity.showDialog(dialogMessage, "Use existing", "Add another", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object callBackValue) {
                            if ((boolean) callBackValue) {
                                if (memberBuddy1 != null) {
                                    getReservationVOps().hideKeyBoard();
                                    try {
                                        mSearchVOps.getMemberSearchHolder().setSearchedMember(memberBuddy1);
                                        if (callBack != null) {
                                            callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 4);
                                            // As in addPlayerFromContact, the type id is saved
                                            // across resetEditPlayer so that the default type is
                                            // selected again.
                                            int defaultTypeId = memberTypeId;
                                            resetEditPlayer();
                                            if (defaultTypeId != 0)
                                                setDefaultGuestType();
                                        }
                                    } catch (Exception e) {
                                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                                    }
                                    addFromBotton = false;
                                }
                            } else {
                                addPlayerFromContact();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return isValidated;
    }

    @Override
    public void applyProperties() {
        try {
            if (teeTimeProperties != null) {
                linForFutureUsage.setVisibility(VISIBLE);
                txtMemberType.setEnabled(true);
                resetEditPlayer();
                resetFields();
                applyProperties(teeTimeProperties);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void applyProperties(final TeeTimeProperties teeTimeProperties) {
        // On guest Screen
        try {
            // Sets up the form for the given properties. The type label is shown only when there
            // are at least two guest types. The save-for-future row and switch behave by mode:
            // codes 2 and 3, or a mandatory member or guest, force a saved guest; code 1 lets the
            // switch decide.
            linAdditionalGuests.setVisibility(VISIBLE);
            if (teeTimeProperties != null) {
                if (teeTimeProperties.getGuestTypes() != null && teeTimeProperties.getGuestTypes().size() > 1) {
                    txtMemberType.setVisibility(VISIBLE);
                    txtMemberType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getMemberTypes(teeTimeProperties.getGuestTypes());
                            // Opening the type list also turns the save switch on, because
                            // choosing a type implies saving the guest.
                            imgSaveForFuture.setChecked(true);
                        }
                    });
                    linForFutureUsage.setVisibility(VISIBLE);
                } else {
                    txtMemberType.setVisibility(GONE);
                }

                if (teeTimeProperties.isMemberOrGuestMandatoryForReservation() || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsTBD
                        || teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsEmpty) {
                    if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                        setDefaultGuestType();
                        linForFutureUsage.setVisibility(GONE);
                        imgSaveForFuture.setChecked(true);
                        // The switch is checked and disabled, so every guest added in these modes
                        // is saved with a type.
                        imgSaveForFuture.setEnabled(false);
                        setExternalGuest = true;
                    } else {
                        linForFutureUsage.setVisibility(GONE);
                    }
                } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == makeEmptyRowsAdditionalGuest) {
                    if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                        setDefaultGuestType();
                        linForFutureUsage.setVisibility(View.VISIBLE);
                        imgSaveForFuture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Turning the switch on selects the first guest type, and turning
                                // it off clears the type. typeIndex returns to 0 either way, so
                                // the picker opens at the top.
                                setExternalGuest = isChecked;
                                typeIndex = 0;
                                if (isChecked) {
                                    if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                                        memberTypeId = teeTimeProperties.getGuestTypes().get(0).getId();
                                        txtMemberType.setText(teeTimeProperties.getGuestTypes().get(0).getName());
                                    }
                                } else {
                                    memberTypeId = 0;
                                    txtMemberType.setText("");
                                }
                            }
                        });
                    } else {
                        linForFutureUsage.setVisibility(GONE);
                    }
                }

                // Runs for every mode that has guest types, so a default type is selected even
                // when neither mode branch applies.
                if (teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                    setDefaultGuestType();
                }


                edtTextGuestName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The add button is usable only while the name field has text.
                        if (s.toString().length() > 0) {
                            btnAddGuestNew.setEnabled(true);
                        } else {
                            btnAddGuestNew.setEnabled(false);
                        }

                    }
                });

                btnAddGuestNew.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label set by resetEditPlayer or setEditableValues selects the path.
                        // The add path runs duplicate checking first. The update path copies the
                        // form onto memberBuddy1 and then sends it.
                        if (btnAddGuestNew.getText().equals(BTN_TEXT_ADD))
                        {
                            if (validateMember()) {
                                addPlayerFromContact();
                            }
                        }
                        else
                        {
                            manageMemberForUpdate();
                            updateMember(memberBuddy1);
                        }
                    }
                });


            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    @Override
    public void getArgumentsData() {

    }

    /**
     * Builds the names in the same order as the guest type list, so a picker position is also an
     * index into getGuestTypes(), which showPickerInfo depends on.
     */
    public void getMemberTypes(ArrayList<BuddyTags> memberTypes) {
        try {
            if (memberTypes != null && !memberTypes.isEmpty()) {
                String[] values = new String[memberTypes.size()];
                for (int index = 0; index < memberTypes.size(); index++) {
                    values[index] = memberTypes.get(index).getName();
                }
                showMemberTypes(values);
            } else {
                showMemberTypes(null);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public TeeTimeVOps getReservationVOps() {
        return reservationVOps;
    }

    @Override
    public void hideLoaders() {
        getReservationVOps().hideLoaders();
    }

    public void hidePicker() {
        try {
            nextGenPicker.hidePicker();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void initPresenters() {

    }

    public boolean isMemberEditing() {
        return memberEditing;
    }

    @Override
    public void onClick(View view) {
        try {
            view.getId();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onClickListener(int position, String data, int pickerId) {
        showPickerInfo(position, data, pickerId);
    }

    @Override
    public void onHidePicker(int pickerId) {
        Utilities.setViewDrawablesLTRB(getAppContext(), txtMemberType, null, null, BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_down_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
    }

    @Override
    public void onShowPicker(int pickerId) {
        Utilities.setViewDrawablesLTRB(getAppContext(), txtMemberType, null, null, BaseApplication.themeManager.getColoredDrawable(Utilities.getDrawableForViews(getAppContext(), R.drawable.ic_up_arrow_white), Constants.TEE_SHEET_TOP_BAR_COLOR), null);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            getReservationVOps().hideKeyBoard();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return false;
    }

    @Override
    public void onValueChangedListener(int position, String data, int pickerId) {
        showPickerInfo(position, data, pickerId);
    }

    /**
     * Returns the form to add mode. Through resetFields this also sets memberTypeId back to 0.
     */
    public void resetEditPlayer() {
        try {
            btnAddGuestNew.setText(BTN_TEXT_ADD);
            memberEditing = false;
            resetFields();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Switches to edit mode for the member held by mSearchVOps and fills the fields it has values
     * for. If its type id is in the guest type list, the type is selected and locked, and the
     * guest is treated as saved. The button label then changes, which routes the next click to the
     * update path.
     */
    public void setEditableValues() {
        try {
            if (mSearchVOps.getEditableMember() != null) {
                memberEditing = true;
                memberBuddy1 = mSearchVOps.getEditableMember();
                if (memberBuddy1.getDisplayName() != null && !memberBuddy1.getDisplayName().isEmpty()) {
                    edtTextGuestName.setText(memberBuddy1.getDisplayName());
                }
                if (memberBuddy1.getPhone() != null && !memberBuddy1.getPhone().isEmpty()) {
                    edtPhoneNo.setText(memberBuddy1.getPhone());
                }
                if (memberBuddy1.getEmail() != null && !memberBuddy1.getEmail().isEmpty()) {
                    edtTextGuestEmail.setText(memberBuddy1.getEmail());
                }

                if (memberBuddy1.getMemberTypeId() != 0 && teeTimeProperties.getGuestTypes() != null && !teeTimeProperties.getGuestTypes().isEmpty()) {
                    int index = 0;
                    for (BuddyTags type : teeTimeProperties.getGuestTypes()) {
                        if (type.getId() == memberBuddy1.getMemberTypeId().intValue()) {
                            typeIndex = index;
                            memberTypeId = teeTimeProperties.getGuestTypes().get(index).getId();
                            txtMemberType.setText(type.getName());
                            txtMemberType.setEnabled(false);
                            setExternalGuest = true;
                            linForFutureUsage.setVisibility(GONE);
                            break;
                        }
                        index++;
                    }
                }
                btnAddGuestNew.setText(BTN_TEXT_UPDATE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setMemberEditing(boolean memberEditing) {
        this.memberEditing = memberEditing;
    }

    public void setReservationVOps(TeeTimeVOps reservationVOps) {
        this.reservationVOps = reservationVOps;
    }

    /**
     * Prefills the name field with text already typed elsewhere. A null or empty value leaves the
     * field as it is.
     */
    public void setSearchedValue(String name) {
        try {
            if (name != null && !name.isEmpty()) {
                edtTextGuestName.setText(name);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void showBacktoListing(boolean visible) {
        try {
            if (visible)
                txtBack.setVisibility(VISIBLE);
            else
                txtBack.setVisibility(GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        getReservationVOps().showLoaders();
    }
    @Override
    public void showMemberTypes(String[] values) {
        try {
            if (values != null && values.length > 0) {
                nextGenPicker.setType(PICKER_MEMBER_TYPES);
                // Index 0 uses the plain setter. Any other index opens the picker at the
                // previously chosen type.
                if (this.typeIndex == 0) {
                    nextGenPicker.setValues(values);
                } else {
                    nextGenPicker.setValuesWithIndex(values, this.typeIndex);
                }

                nextGenPicker.showPicker();
                // Hiding the keyboard and clearing focus from every text field lets the picker
                // take the screen without a field reopening the keyboard.
                getReservationVOps().hideKeyBoard();
                edtTextGuestName.clearFocus();
                edtPhoneNo.clearFocus();
                edtTextGuestEmail.clearFocus();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        try {
            getReservationVOps().showMessage(message);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Applies a picker choice, where index is a position in getGuestTypes(). Null data is ignored.
     */
    public void showPickerInfo(int index, String data, int pickerId) {
        if (pickerId == PICKER_MEMBER_TYPES && data != null) {
            // The switch is checked before the choice is stored. If the mode's switch listener
            // fires, it resets the type to the first entry, and the lines below then overwrite
            // that with the chosen type.
            imgSaveForFuture.setChecked(true);
            txtMemberType.setText(data);
            this.typeIndex = index;
            memberTypeId = teeTimeProperties.getGuestTypes().get(index).getId();
        }
    }

}
