/*
 * Builds the screen for writing a feed post, or editing one when a FeedRequest is passed in. It
 * collects a title, a description, an optional picked image and an optional post type, and hands
 * the user's actions to an AddFeedPOpsImpl presenter. The fragment passes itself to that presenter
 * as the view, which gives the presenter the show and hide methods below for filling fields,
 * opening the type picker, toggling loaders and reporting messages. Arguments arrive as JSON
 * strings and are parsed in onViewCreated before the presenter is built. Text watchers keep submit
 * enabled only while title and description both hold text.
 */
package com.normevo.ccreakta.newdesign.front.feed.addfeed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.AnyTextViewNoBg;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPickerDefault;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.newdesign.feed.FeedRequest;
import com.normevo.ccreakta.model.newdesign.feed.PostType;
import com.normevo.ccreakta.model.newdesign.home.MemberGlance;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.RoundedTransform;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as the presenter's view, as a touch listener that hides the keyboard on the root layouts,
 * and as the callback for the type picker it hosts.
 */
@Instrumented
public class AddFeedFragment extends BaseFragment implements AddFeedVOps, View.OnClickListener, View.OnTouchListener, CallbackNextGenPicker {
    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    View view;
    /**
     * ButterKnife fills the bound fields below during onCreateView; they are null before that and
     * again after the binding is cleared.
     */
    @BindView(R.id.lblPostTitle)
    AnyTextView lblPostTitle;
    @BindView(R.id.edtPostTitle)
    AnyEditTextView edtPostTitle;
    @BindView(R.id.lblDescription)
    AnyTextView lblDescription;
    @BindView(R.id.edtDescription)
    AnyEditTextView edtDescription;
    @BindView(R.id.btnAddPhoto)
    AnyButtonView btnAddPhoto;
    @BindView(R.id.linSearchBar)
    LinearLayout linSearchBar;
    @BindView(R.id.btnSubmitFeed)
    AnyButtonView btnSubmitFeed;
    @BindView(R.id.imgPick)
    ImageView imgPick;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.relRoot2)
    RelativeLayout relRoot2;
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;
    @BindView(R.id.relRoot1)
    RelativeLayout relRoot1;
    @BindView(R.id.lblTypes)
    AnyTextView lblTypes;
    @BindView(R.id.edtType)
    AnyTextViewNoBg edtType;
    /**
     * The arrow icons are loaded in initViews; onShowPicker and onHidePicker swap them onto the
     * right side of edtType.
     */
    private Drawable downArrow;
    private Drawable upArrow;
    /**
     * Parsed from the FEED_REQUEST argument; when it is non-null at setCustomTopBar time, the top
     * bar gains a delete action.
     */
    private FeedRequest feedRequest;
    private ArrayList<PostType> postTypes;
    /**
     * Null until initPresenters runs from onViewCreated, so presenter calls made earlier fail.
     */
    private AddFeedPOpsImpl presenter;
    /**
     * Built once in initViews from the theme's divider colour and reused for every Picasso load
     * into imgPick.
     */
    private RoundedTransform roundedTransform;
    private String mediaPath;
    private String finalPath;
    private String thumbPath;
    private String thumbPathSmall;
    /**
     * Last type handed over by showSelectedType.
     */
    private PostType postType;
    private int chooserType;
    /**
     * Hosted inside pickerGeneral with this fragment as its callback, so picks come back through
     * onClickListener and onValueChangedListener.
     */
    private NextGenPickerDefault nextGenPicker;

    //Validate Title & Description
    private void enableDisableSubmitButton(int lengthTitle, int lengthDescription) {
        // Both lengths must be above zero: a title of 5 characters with an empty description
        // leaves the button disabled, on the blue shape with the background font colour.
        if (lengthTitle > 0 && lengthDescription > 0) {
            btnSubmitFeed.setEnabled(true);
            btnSubmitFeed.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_parrot_filled_new));
            themeManager.applyPrimaryFontColor(btnSubmitFeed);
        } else {
            btnSubmitFeed.setEnabled(false);
            btnSubmitFeed.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled_2));
            themeManager.applyBackgroundFontColor(btnSubmitFeed);
        }
    }


    //Initialising Views
    private void initViews() {
        // Any exception is logged and ends setup at the step that threw, so the steps after it do
        // not run.
        try {
            // "Title *" has its asterisk at index 6, so the span 6 to 7 colours only that
            // character red.
            Spannable wordtoSpan = new SpannableString("Title *");
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lblPostTitle.setText(wordtoSpan);
            Spannable wordtoSpan1 = new SpannableString("Description *");
            // In "Description *" the asterisk sits at index 12, hence the span 12 to 13.
            wordtoSpan1.setSpan(new ForegroundColorSpan(Color.RED), 12, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lblDescription.setText(wordtoSpan1);
            btnSubmitFeed.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled_2));
            themeManager.applyBackgroundFontColor(btnSubmitFeed);
            themeManager.applyIconsColorFilter(imgDelete, "#FF0000");
            roundedTransform = new RoundedTransform(50, 3, BaseApplication.theme.getPalette().getDividerColor().getColorCode());
            // The picker is built against pickerGeneral, which is then emptied and given the
            // picker as its child.
            nextGenPicker = new NextGenPickerDefault(getMainActivity(), this, pickerGeneral);
            if (pickerGeneral != null)
                pickerGeneral.removeAllViews();
            pickerGeneral.addView(nextGenPicker);
            // Each chained assignment puts the drawable in a field and in a local; these same
            // objects are passed to getColoredDrawable, and its return value is not kept.
            Drawable shadowDrawableDown = downArrow = getDrawable(R.drawable.ic_down_arrow_white);
            themeManager.getColoredDrawable(shadowDrawableDown, theme.getFontBackgroundColor());
            Drawable shadowDrawableUp = upArrow = getDrawable(R.drawable.ic_up_arrow_white);
            themeManager.getColoredDrawable(shadowDrawableUp, theme.getFontBackgroundColor());

            themeManager.applyCustomFontColor(btnAddPhoto, "#ffffff");
            btnAddPhoto.setBackground(Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_blue_filled));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //loadImage via Picasso
    private void loadImage(Uri filePath) {
        // Shows a just-picked local image: the placeholder appears while Picasso loads, the shared
        // rounded transform is applied, and the delete icon becomes visible.
        try {
            RequestCreator requestCreator = Utilities.picasso(getMainActivity()).load(filePath);
            requestCreator.placeholder(R.drawable.ic_image_place_holder);
            requestCreator.transform(roundedTransform);
            requestCreator.into(imgPick);
            imgDelete.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Each argument is turned into a JSON string; a null argument leaves its key out, which
     * getArgumentsData tests with containsKey. The first argument is read back as a FeedRequest,
     * so it must serialise in that shape.
     */
    public static BaseFragment newInstance(Object objects, ArrayList<PostType> postTypes) {
        BaseFragment segmentAddFeedFragment = new AddFeedFragment();
        Bundle b = new Bundle();
        if (objects != null)
            b.putString("FEED_REQUEST", new Gson().toJson(objects));
        if (postTypes != null)
            b.putString("FEED_TYPES",  new Gson().toJson(postTypes));
        segmentAddFeedFragment.setArguments(b);
        return segmentAddFeedFragment;
    }

    /**
     * Both picker callbacks end here; a null selection is dropped, otherwise the index and value
     * go to the presenter.
     */
    private void onValueReceived(int index, String selectedValue, int itemId) {
        try {
            if (selectedValue != null) {
                presenter.manageTypePicker(index, selectedValue);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //reset picked image to the placeholder
    private void resetImage() {
        // Clears the presenter's image before loading the placeholder into imgPick through the
        // same transform, then hides the delete icon.
        try {
            presenter.setImage(null, null);
            RequestCreator requestCreator = Utilities.picasso(getMainActivity()).load(R.drawable.ic_image_place_holder);
            requestCreator.transform(roundedTransform);
            requestCreator.placeholder(R.drawable.ic_image_place_holder);
            requestCreator.into(imgPick);
            imgDelete.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    //show image picker
    private void showCameraDialog() {
        // Opens an image-only picker; the chosen URI goes through ImageHelper, whose callback
        // gives the presenter only the resulting path (the file stays null) and shows the original
        // URI in imgPick.
        TedImagePicker.with(getMainActivity())
                .mediaType(MediaType.IMAGE)
                .start(uri -> new ImageHelper(getMainActivity(), uri, 2, (bitmap, imagePath, file, type) -> {
                    AddFeedFragment.this.presenter.setImage(null, imagePath);
                    loadImage(uri);
                }).execute());
    }

    protected void applyFragmentTheme() {
    }

    /**
     * Reads the strings written by newInstance. A missing arguments bundle throws inside the try
     * and is only logged, which leaves feedRequest and postTypes null.
     */
    @Override
    public void getArgumentsData() {
        try {
            if (getArguments().containsKey("FEED_REQUEST")) {
                String requestx = getArguments().getString("FEED_REQUEST");
                feedRequest = gson.fromJson(requestx, FeedRequest.class);
            }
            if (getArguments().containsKey("FEED_TYPES")) {
                String postTypesx = getArguments().getString("FEED_TYPES");
                // This local Gson shadows the inherited gson used for FEED_REQUEST above.
                Gson gson = new GsonBuilder().create();
                // The TypeToken carries the generic type, so Gson builds a list of PostType
                // objects instead of a list of maps.
                Type type = new TypeToken<ArrayList<PostType>>() {
                }.getType();
                postTypes = gson.fromJson(postTypesx, type);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hidePostTypes() {
        try {
            lblTypes.setVisibility(View.GONE);
            edtType.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Must run after getArgumentsData so the presenter gets the parsed request and types;
     * onViewCreated keeps that order.
     */
    @Override
    public void initPresenters() {
        try {
            presenter = new AddFeedPOpsImpl(getMainActivity(), this, prefHelper, getMainActivity().profileProperties, feedRequest, postTypes);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Pops the screen first, then unregisters the presenter from its bus.
     */
    @Override
    public void navigateBack() {
        onBackPressed();
        presenter.unRegisterBus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgAdd) {
            MemberGlance memberGlances = (MemberGlance) v.getTag();
        }
    }

    /**
     * Picker callback; both this method and onValueChangedListener go through onValueReceived, so
     * the two events are handled alike.
     */
    @Override
    public void onClickListener(int index, String selectedValue, int inputID) {
        onValueReceived(index, selectedValue, inputID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binding happens here, before onViewCreated reads any bound field; the root view also hides
     * the keyboard when touched.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_add_feed, container, false);
        ButterKnife.bind(this, view);
        view.setOnTouchListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Closing the picker puts the down arrow on edtType's right side; opening it in onShowPicker
     * puts the up arrow there.
     */
    @Override
    public void onHidePicker(int inputId) {
        setViewDrawablesLTRB(edtType, null, null, downArrow, null);
    }

    @Override
    public void onShowPicker(int inputId) {
        setViewDrawablesLTRB(edtType, null, null, upArrow, null);
    }

    /**
     * Returns false, so the touch is not consumed and normal handling goes on after the keyboard
     * is hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    @Override
    public void onValueChangedListener(int index, String selectedValue, int inputID) {
        onValueReceived(index, selectedValue, inputID);
    }

    /**
     * Arguments are parsed first, then views and listeners are prepared, and only then is the
     * presenter created from the parsed data.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgumentsData();
        initViews();
        setEventListeners();
        initPresenters();
        // The button state comes from the current field lengths rather than being assumed empty.
        enableDisableSubmitButton(edtPostTitle.length(), edtDescription.length());

    }

    @Override
    public void resetFields() {
        try {
            enableDisableSubmitButton(0,0);
            edtPostTitle.setText("");
            edtDescription.setText("");
            resetImage();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Hides the right icons and sets the title. A delete icon is added only when feedRequest is
     * non-null; confirming its dialog calls presenter.deleteFeed, and Cancel does nothing.
     */
    @Override
    public void setCustomTopBar(CustomTopBar bar) {
        super.setCustomTopBar(bar);
        try {
            bar.hideRightIcons();
            bar.setTitle("Create a Post");
            if(feedRequest!=null){
                bar.setRightMenuClickListener(R.drawable.ic_delete_white_24dp, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInfoDialog("", "Are you sure you want to delete this post?", "Okay", "Cancel", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object item) {
                                presenter.deleteFeed();
                            }
                        }, new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object item) {

                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Touches on either root layout hide the keyboard through onTouch.
     */
    @Override
    protected void setEventListeners() {
        try {
            relRoot1.setOnTouchListener(this);
            relRoot2.setOnTouchListener(this);
            // Each watcher passes its own new length together with the other field's current
            // length, so the button always reflects both fields after any edit.
            edtDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after){}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count){}

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        enableDisableSubmitButton(edtPostTitle.length(), s.length());
                    } catch (Exception e) {
                        Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    }
                }
            });
            edtPostTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {
                    enableDisableSubmitButton(s.length(), edtDescription.length());
                }
            });
            btnSubmitFeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the current text of both fields; what happens next is left to the
                    // presenter.
                    presenter.addFeed(getText(edtPostTitle), getText(edtDescription));
                }
            });
            btnAddPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCameraDialog();
                }
            });
            // The image is cleared only after the user confirms; Cancel leaves it in place.
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfoDialog("", "Do you want to delete this image? ", "Okay", "Cancel", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                            resetImage();
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {

                        }
                    });
                }
            });
            edtType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.manageTypes();
                }
            });
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showDescription(String description) {
        try {
            edtDescription.setText(description);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void showDialog(){
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    /**
     * A null or empty path leaves the current image and delete icon as they are; otherwise the
     * path becomes a URL through Utilities.getEncryptedImageUrl before loading.
     */
    @Override
    public void showImage(String imagePath) {
        if (imagePath != null && !imagePath.isEmpty()) {

            String url = Utilities.getEncryptedImageUrl(imagePath);
            RequestCreator requestCreator = Utilities.picasso(getMainActivity()).load(url);
            requestCreator.transform(roundedTransform);
            requestCreator.placeholder(R.drawable.ic_image_place_holder);
            requestCreator.into(imgPick);
            imgDelete.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    /**
     * Loads the values for inputId into the picker, opens it, then hides the keyboard.
     */
    @Override
    public void showPicker(String[] values, int inputId) {
        try {
            nextGenPicker.setValuesWithIndex(values, inputId);
            nextGenPicker.showPicker();
            hideKeyboard();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showPostTypes() {
        try {
            lblTypes.setVisibility(View.VISIBLE);
            edtType.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * A type with id 0 is stored but shows an empty field instead of its name. A null postType
     * throws inside the try and is only logged.
     */
    @Override
    public void showSelectedType(PostType postType) {
        try {
            this.postType = postType;
            edtType.setText(postType.getPostTypeId() != 0 ? postType.getPostTypeName() : "");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showSubmitButtonText(String text) {
        try {
            btnSubmitFeed.setText(text);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, text);
        }
    }

    @Override
    public void showTitle(String title) {
        try {
            edtPostTitle.setText(title);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

}
