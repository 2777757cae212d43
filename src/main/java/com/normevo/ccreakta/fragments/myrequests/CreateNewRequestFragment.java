/*
 * Screen for composing a concierge request: once its view exists it fetches request types and
 * request areas through ConciergeRequestManager and fills two collapsible number pickers with
 * their names. The picker listeners write a selected name and index, and createNewRequest reads
 * the type selection. The user can attach an image: the camera-permission check leads to the image
 * picker, and a background ImageHelper task then stores the image as base64 in base64Images. Only
 * one picker panel is open at a time, because showPicker closes the other panel and swaps the up
 * and down arrow icons on both labels.
 */
package com.normevo.ccreakta.fragments.myrequests;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnPermissionsCallBack;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomNumberPicker;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.conciergerequests.CapturedImageInfo;
import com.normevo.ccreakta.dao.conciergerequests.ConciergeRequest;
import com.normevo.ccreakta.dao.conciergerequests.ConciergeRequestManager;
import com.normevo.ccreakta.dao.conciergerequests.Image;
import com.normevo.ccreakta.dao.conciergerequests.RequestArea;
import com.normevo.ccreakta.dao.conciergerequests.RequestType;
import com.normevo.ccreakta.dao.conciergerequests.RequestTypeCriteria;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.PermissionUtil;
import com.normevo.ccreakta.utils.Utilities;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.util.ArrayList;

@Instrumented
public class CreateNewRequestFragment extends BaseFragment implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, OnPermissionsCallBack {

    @BindView(R.id.linImages)
    LinearLayout linImages;
    @BindView(R.id.txtRequestAreaName)
    AnyTextView txtRequestAreaName;
    @BindView(R.id.linRequestArea)
    LinearLayout linRequestArea;
    @BindView(R.id.picker_request_area)
    CustomNumberPicker pickerRequestArea;
    @BindView(R.id.linRequestAreaPicker)
    LinearLayout linRequestAreaPicker;

    @BindView(R.id.txtRequestTypeName)
    AnyTextView txtRequestTypeName;
    @BindView(R.id.linRequestType)
    LinearLayout linRequestType;
    @BindView(R.id.picker_request_type_picker)
    CustomNumberPicker pickerRequestTypePicker;
    @BindView(R.id.linRequestTypePicker)
    LinearLayout linRequestTypePicker;

    @BindView(R.id.txtLblComments)
    AnyTextView txtLblComments;
    @BindView(R.id.txtComments)
    AnyEditTextView txtComments;
    @BindView(R.id.linComments)
    LinearLayout linComments;

    @BindView(R.id.btnConfirm)
    AnyButtonView btnConfirm;
    @BindView(R.id.imgCaptureImage)
    ImageView imgCaptureImage;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.viewCameraDivider)
    View viewCameraDivider;
    /**
     * Root view inflated in onCreateView; it is kept here as well as being returned to the
     * framework.
     */
    View view;
    @BindView(R.id.scrollHorizontal)
    HorizontalScrollView scrollHorizontal;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.imgCaptured)
    ImageView imgCaptured;
    /**
     * The arrow drawables are tinted in applyFragmentTheme. showPicker and hidePicker put them at
     * the right end of the type and area labels to show whether each panel is open.
     */
    private Drawable drawableUpArrow, drawableDownArrow, imgCaptureDrawable, imgCaptureDrawableCopy;
    /**
     * Stays null until a picker listener sets it, and createNewRequest refuses to submit while the
     * type name is null.
     */
    private String requestTypeSelected;
    private String requestAreaSelected;
    /**
     * A value of -1 means nothing has been selected. The picker listeners always set the index
     * together with the matching name, and createNewRequest uses the type index to look up
     * requestTypes.
     */
    private int selectedRequestTypeIndex = -1;
    private int selectedRequestAreaIndex = -1;
    /**
     * Built in onCreate, which runs before onViewCreated starts the two fetches that use it.
     */
    ConciergeRequestManager conciergeRequestManager;
    /**
     * Starts empty and is replaced by the server list on a valid response; showPicker keeps a
     * panel closed while its list is empty.
     */
    ArrayList<RequestType> requestTypes;
    ArrayList<RequestArea> requestAreas;
    /**
     * Holds the base64 strings of attached images. The capture button only opens the picker while
     * this list is empty, and getImages numbers each entry by its position.
     */
    private ArrayList<String> base64Images;
    /**
     * Passed to the activity's permission request when the camera permission is not yet held.
     */
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA};

    /**
     * Hides the top bar's right icon and sets a fixed title.
     */
    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        topBar.hideRightIcon();
        topBar.setTitle("New Request");
    }

    /**
     * The arrow icons take the typography font-background colour, while the camera icon and the
     * delete icon take the palette accent colour; the dividers get the theme's divider colour.
     */
    @Override
    protected void applyFragmentTheme() {
        drawableUpArrow = themeManager.getColoredDrawable(
                getDrawable(R.drawable.ic_up_arrow),
                theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()
        );

        drawableDownArrow = themeManager.getColoredDrawable(
                getDrawable(R.drawable.ic_down_arrow),
                theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode()
        );

        imgCaptureDrawable = themeManager.getColoredDrawable(
                getDrawable(R.drawable.ic_add_a_photo_white_24dp),
                theme.getPalette().getAccentColor().getColorCode()
        );

        themeManager.applyDividerColor(viewDivider);
        themeManager.applyDividerColor(viewCameraDivider);
        themeManager.applyIconsColorFilter(imgDelete, theme.getPalette().getAccentColor().getColorCode());
    }

    @Override
    protected void setEventListeners() {
        linRequestArea.setOnClickListener(this);
        linRequestType.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        imgCaptureImage.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_request, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Listeners are wired before the fetches start. Both results arrive later through callbacks,
     * so the pickers stay unpopulated until then.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        getRequestTypes();
        getRequestAreas();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The lists are created here so that click handlers and callbacks never meet a null list
     * before the server data arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conciergeRequestManager = new ConciergeRequestManager(getActivity());
        requestTypes = new ArrayList<>();
        requestAreas = new ArrayList<>();
        base64Images = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Factory method that takes no arguments and sets up no bundle.
     */
    public static BaseFragment newInstance() {
        return new CreateNewRequestFragment();
    }


    /**
     * Builds the criteria from the member id and the fixed value 122. A valid response replaces
     * the list and rebuilds the type picker; an invalid response leaves the earlier list and
     * picker as they were.
     */
    private void getRequestTypes() {
        RequestTypeCriteria requestTypeCriteria = new RequestTypeCriteria(getMemberId(), 122);
        conciergeRequestManager.getRequestTypes(requestTypeCriteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    // The unchecked cast relies on the response payload being an ArrayList of
                    // RequestType.
                    requestTypes = (ArrayList<RequestType>) response.getResponse();
                    populateTypesPicker();
                }
            }
        });
    }

    private void getRequestAreas(){
        conciergeRequestManager.getRequestAreas(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()){
                    requestAreas = (ArrayList<RequestArea>) response.getResponse();
                    populateAreaPicker();
                }
            }
        });
    }

    /**
     * Copies the names in list order, so picker value i names requestTypes.get(i); for example,
     * types [A, B] give ["A", "B"]. Returns null for a null or empty list.
     */
    private String[] getTypesInArray() {
        if (requestTypes == null || requestTypes.isEmpty()) return null;

        String[] temp_area = new String[requestTypes.size()];
        int count = 0;
        for (RequestType requestType : requestTypes) {
            temp_area[count] = requestType.getName();
            count++;
        }

        return temp_area;
    }

    /**
     * Same mapping as getTypesInArray, using each area's getAreaName, so picker value i matches
     * requestAreas index i.
     */
    private String[] getAreasInArray() {
        if (requestAreas == null || requestAreas.isEmpty()) return null;


        String[] temp_area = new String[requestAreas.size()];
        int count = 0;
        for (RequestArea requestArea : requestAreas) {
            temp_area[count] = requestArea.getAreaName();
            count++;
        }

        return temp_area;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view, and each id is registered in
        // setEventListeners.
        switch (v.getId()) {
            case R.id.linRequestArea:
                handleAreaPicker();
                break;
            case R.id.linRequestType:
                handleAreaTypePicker();
                break;
            case R.id.btnConfirm:
                Utilities.hideKeyboard(getActivity());
                createNewRequest();
                break;
            case R.id.imgCaptureImage:
                // The picker opens only while no image is stored, so once one image has been
                // converted a further tap does nothing.
                if(base64Images.size() < 1){
                    if(PermissionUtil.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                        pickImage();
                    } else {
                        // The result comes back through onPermissionsGranted, which opens the
                        // picker if the permission was granted.
                        getMainActivity().requestPermission(27, PERMISSIONS_CAMERA, this);
                    }
                }
                break;
            case R.id.imgDelete:
                handleDelete();
                break;
        }
    }

    /**
     * Asks for confirmation. "Okay" removes the first stored image and hides both the preview and
     * the delete icon, while "Cancel" does nothing. The delete icon only becomes visible after
     * ImageHelper has added a string, so the list is not empty when the removal runs.
     */
    private void handleDelete(){
        showInfoDialog("Warning", "Do you want to delete this image?", "Okay", "Cancel", new OnItemClickCallback(){
            @Override
            public void onItemClicked(Object object) {
                base64Images.remove(0);
                imgDelete.setVisibility(View.GONE);
                imgCaptured.setVisibility(View.GONE);
            }
        }, new OnItemClickCallback(){
            @Override
            public void onItemClicked(Object object) {

            }
        });
    }

    /**
     * Checks only the type selection, since the area selection is never sent. The loader is hidden
     * on every response, but a message appears only for a valid one, and dismissing it leaves the
     * screen through onBackPressed.
     */
    private void createNewRequest() {
        if (requestTypeSelected == null) {
            showInfoDialog("Please add request type");
            return;
        }

        ConciergeRequest conciergeRequest = new ConciergeRequest();
        conciergeRequest.setMemberId(getMemberId());
        conciergeRequest.setRequestedText(getText(txtComments));
        conciergeRequest.setImages(getImages());
        // Uses the index recorded alongside requestTypeSelected, because the picker listeners
        // always set the two fields together.
        conciergeRequest.setRequestType(requestTypes.get(selectedRequestTypeIndex));
        showLoader();

        conciergeRequestManager.createServiceRequest(conciergeRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if(response.isValid()){
                    showInfoDialog((String) response.getResponse(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    /**
     * Wraps each base64 string with its position; for example, two strings a and b give Image(0,
     * a) and Image(1, b).
     */
    private ArrayList<Image> getImages(){
        ArrayList<Image> images = new ArrayList<>();
        for(int i = 0; i < base64Images.size(); i++){
            images.add(new Image(i, base64Images.get(i)));
        }

        return images;
    }

    public String getRequestTypeSelected() {
        return requestTypeSelected;
    }

    /**
     * Changes only the name; selectedRequestTypeIndex keeps its value.
     */
    public void setRequestTypeSelected(String requestTypeSelected) {
        this.requestTypeSelected = requestTypeSelected;
    }

    public String getRequestAreaSelected() {
        return requestAreaSelected;
    }

    public void setRequestAreaSelected(String requestAreaSelected) {
        this.requestAreaSelected = requestAreaSelected;
    }

    /**
     * The local array shadows the requestTypes field. Its names are what the listeners below
     * capture and index by picker value.
     */
    private void populateTypesPicker() {
        final String[] requestTypes = getTypesInArray();
        // With no names there is nothing to pick, so the panel is hidden and the picker is left
        // unconfigured.
        if(requestTypes == null || requestTypes.length <= 0){
            linRequestTypePicker.setVisibility(View.GONE);
            return;
        }
        setNumberPickerDividerColor(pickerRequestTypePicker, R.color.colorBlack);
        // The old displayed values are cleared before the range changes. NumberPicker checks
        // displayed values against the range, so a new list with a different length would
        // otherwise clash with the previous array.
        pickerRequestTypePicker.setDisplayedValues(null);
        pickerRequestTypePicker.setMinValue(0);
        pickerRequestTypePicker.setSaveFromParentEnabled(false);
        pickerRequestTypePicker.setSaveEnabled(true);
        // The range is 0 to length - 1; for example, three types give a range of 0 to 2, matching
        // the array indexes.
        pickerRequestTypePicker.setMaxValue(requestTypes.length - 1);
        pickerRequestTypePicker.setDisplayedValues(requestTypes);
        pickerRequestTypePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Stops scrolling at both ends instead of wrapping from the last name to the first.
        pickerRequestTypePicker.setWrapSelectorWheel(false);
        pickerRequestTypePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedRequestTypeIndex = newVal;
                requestTypeSelected = requestTypes[newVal];
                txtRequestTypeName.setText(requestTypeSelected);
            }
        });

        // A tap confirms the selection and closes the panel. If the user never scrolled, no
        // value-change event fired, so the first entry is taken: name types[0] and index 0.
        pickerRequestTypePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestTypeSelected == null && requestTypes.length>0) {
                    requestTypeSelected = requestTypes[0];
                    selectedRequestTypeIndex = 0;
                }

                txtRequestTypeName.setText(requestTypeSelected);
                hidePicker(linRequestTypePicker);
            }
        });

        pickerRequestTypePicker.setSelected(true);
    }

    /**
     * Same set-up as the type picker, but for areas, and it writes requestAreaSelected and
     * selectedRequestAreaIndex. The area array is effectively final so that the listeners can
     * capture it.
     */
    private void populateAreaPicker() {
        final String[] areas = getAreasInArray();
        if(areas == null || areas.length <= 0){
            linRequestAreaPicker.setVisibility(View.GONE);
            return;
        }
        setNumberPickerDividerColor(pickerRequestArea, R.color.colorBlack);
        pickerRequestArea.setDisplayedValues(null);
        pickerRequestArea.setMinValue(0);
        pickerRequestArea.setSaveFromParentEnabled(false);
        pickerRequestArea.setSaveEnabled(true);
        pickerRequestArea.setMaxValue(areas.length - 1);
        pickerRequestArea.setDisplayedValues(areas);
        pickerRequestArea.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerRequestArea.setWrapSelectorWheel(false);
        pickerRequestArea.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedRequestAreaIndex = newVal;
                requestAreaSelected = areas[newVal];
                txtRequestAreaName.setText(requestAreaSelected);
            }
        });

        pickerRequestArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requestAreaSelected == null && areas != null && areas.length > 0) {
                    requestAreaSelected = areas[0];
                    selectedRequestAreaIndex = 0;
                }

                txtRequestAreaName.setText(requestAreaSelected);
                hidePicker(linRequestAreaPicker);
            }
        });

        pickerRequestArea.setSelected(true);

    }

    /**
     * Toggles the type panel. Only GONE and VISIBLE are handled, so a panel left INVISIBLE would
     * not respond.
     */
    private void handleAreaTypePicker() {
        int visibility = linRequestTypePicker.getVisibility();
        switch (visibility) {
            case View.GONE:
                showPicker(linRequestTypePicker);
                break;

            case View.VISIBLE:
                hidePicker(linRequestTypePicker);
                break;
        }
    }

    /**
     * Toggles the area panel in the same way.
     */
    private void handleAreaPicker() {
        int visibility = linRequestAreaPicker.getVisibility();
        switch (visibility) {
            case View.GONE:
                showPicker(linRequestAreaPicker);
                break;

            case View.VISIBLE:
                hidePicker(linRequestAreaPicker);
                break;
        }
    }

    /**
     * Points this label's arrow up and the other label's arrow down, then closes the other panel.
     * If the chosen list is empty the method returns after swapping the arrows, so the panel
     * itself stays closed.
     */
    private void showPicker(LinearLayout layout) {
        if (layout == linRequestAreaPicker) {
            setViewDrawablesLTRB(txtRequestAreaName, null, null, drawableUpArrow, null);
            setViewDrawablesLTRB(txtRequestTypeName, null, null, drawableDownArrow, null);
            linRequestTypePicker.setVisibility(View.GONE);
            if(requestAreas.isEmpty()) return;
        } else {
            setViewDrawablesLTRB(txtRequestTypeName, null, null, drawableUpArrow, null);
            setViewDrawablesLTRB(txtRequestAreaName, null, null, drawableDownArrow, null);
            linRequestAreaPicker.setVisibility(View.GONE);
            if(requestTypes.isEmpty()) return;
        }

        layout.setVisibility(View.VISIBLE);
    }

    /**
     * Always resets the closed panel's arrow to point down. Any layout other than the area panel
     * is treated as the type panel.
     */
    private void hidePicker(LinearLayout layout) {
        layout.setVisibility(View.GONE);
        if (layout == linRequestAreaPicker) {
            setViewDrawablesLTRB(txtRequestAreaName, null, null, drawableDownArrow, null);
        } else {
            setViewDrawablesLTRB(txtRequestTypeName, null, null, drawableDownArrow, null);
        }
    }

    /**
     * Hides the soft keyboard on pause so that it does not remain open after the user leaves the
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utilities.hideKeyboard(getActivity());
    }

    /**
     * Called by the activity with the outcome of a permission request. Only a granted camera
     * permission starts the image picker; a denial does nothing.
     */
    @Override
    public void onPermissionsGranted(boolean granted, String permission) {
        if (granted) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    pickImage();
                    break;
            }
        }
    }

    private void takePicture(){

    }

    /**
     * Restricts the picker to images. The preview is shown as soon as the user picks, while the
     * base64 string and the delete icon only appear after ImageHelper's background task calls
     * back.
     */
    private void pickImage(){
        TedImagePickerBaseBuilder builder = TedImagePicker.with(getMainActivity());
        builder.mediaType(MediaType.IMAGE);
        ((TedImagePicker.Builder) builder).start(uri -> {
            Utilities.displayImage(getActivity(), uri, imgCaptured);
            imgCaptured.setVisibility(View.VISIBLE);
            ImageHelper imageHelper = new ImageHelper(getMainActivity(), uri, 2, (bitmap, image64, filePath, from) -> {
                base64Images.add(image64);
                imgDelete.setVisibility(View.VISIBLE);
            });
            AsyncTaskInstrumentation.execute(imageHelper, new Void[0]);
        });
    }

    /**
     * Adds one thumbnail row to linImages and also appends its base64 string to base64Images. The
     * row's delete icon and linImages share a CapturedImageInfo tag that records the row's
     * position.
     */
    private void addViews(String filepath, String image64){
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View listItemView = inflater.inflate(R.layout.list_item_concierge_request, null);

        ImageView iconImage = listItemView.findViewById(R.id.iconImage);
        ImageView imgDelete = listItemView.findViewById(R.id.imgDelete);
        linImages.addView(listItemView);
        themeManager.applyIconsColorFilter(imgDelete, theme.getPalette().getAccentColor().getColorCode());

        // addView has already run, so the index is childCount - 1; for example, the first row gets
        // index 0.
        CapturedImageInfo imageInfo = new CapturedImageInfo(linImages.getChildCount() - 1, filepath, image64);
        linImages.setTag(imageInfo);
        imgDelete.setTag(imageInfo);
        base64Images.add(image64);

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Warning", "Do you want to delete this image?", "Okay", "Cancel", new OnItemClickCallback(){
                    @Override
                    public void onItemClicked(Object object) {
                        // Uses the index stored when the row was created, and the same index
                        // removes both the row view and its base64 string.
                        linImages.removeViewAt(((CapturedImageInfo)imgDelete.getTag()).getIndex());
                        base64Images.remove(((CapturedImageInfo)imgDelete.getTag()).getIndex());
                        if(linImages.getChildCount() == 0){
                            imgCaptureImage.setVisibility(View.VISIBLE);
                        }
                    }
                }, new OnItemClickCallback(){
                    @Override
                    public void onItemClicked(Object object) {

                    }
                });
            }
        });

        // Scrolls the horizontal strip toward the new row.
        scrollHorizontal.smoothScrollTo(0, listItemView.getBottom());
        listItemView.invalidate();

        // The capture button is made invisible while any row exists, and the delete handler makes
        // it visible again once the last row is removed.
        if(linImages.getChildCount() > 0)
            imgCaptureImage.setVisibility(View.INVISIBLE);
    }
}
