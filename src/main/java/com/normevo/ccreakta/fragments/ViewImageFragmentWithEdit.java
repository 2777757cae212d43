/*
 * Shows a member's picture full-screen and lets it be replaced when the member's profile settings
 * allow it. After the image is drawn in onViewCreated, profile settings are fetched for memberId.
 * If they permit editing, the member details are fetched and decrypted, and setCustomTopBar is run
 * again to add an edit icon. Tapping that icon opens an image picker when pictures are shown and
 * the camera permission is granted. The picked image is stored as a data URI on memberDetails and
 * uploaded; on success the new picture is displayed, copied to the shared Configuration member and
 * a refresh-screen event is posted. Destroying the fragment after such an update posts a general
 * refresh event.
 */
package com.normevo.ccreakta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberRequest;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.PermissionUtil;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.io.File;

@Instrumented
public class ViewImageFragmentWithEdit extends BaseFragment implements View.OnClickListener
{
  @BindView(R.id.imageFull)
  ImageView imageFull;
  @BindView(R.id.txtImageDescription)
  AnyTextView txtImageDescription;
  @BindView(R.id.linViewImageRoot)
  RelativeLayout linViewImageRoot;
  @BindView(R.id.btnReset)
  AnyButtonView btnReset;

  View view;
  private boolean incomingFile;
  private boolean generalPlaceHolder = false;
  /**
   * Set only when an upload succeeds and the member has a picture image; read in onDestroy.
   */
  private boolean imageUpdated=false;

  /**
   * Read from key_member. It stays 0 when the key is absent and is still passed to
   * getMemberSettings.
   */
  private int memberId;


  ImageInfo imageInfo;
  private int chooserType;
  private String mediaPath;
  private String finalPath;
  private String thumbPath;
  private String thumbPathSmall;
  /**
   * Null until the settings fetch returns a valid response; it gates the edit icon and the click
   * handler.
   */
  MemberProfileProperties profileProperties;
  /**
   * Decrypted member filled by getMemberInfo; pickImage writes the new picture into it before
   * uploading.
   */
  MemberDetails memberDetails;

  /**
   * Created in onCreate and used for the settings and member fetches.
   */
  MemberManager memberManager;

  /**
   * The refresh event is posted once, on leaving, and only if the picture actually changed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if(imageUpdated){
      refreshMemberProfile();
    }

  }

  private void applyImageSettings()
  {
  }
  /**
   * The loader is hidden on every response, valid or not. Only a valid response that allows
   * editing goes on to fetch the member.
   */
  private void getMemberProperties(final int memberId)
  {
    showLoader();
    memberManager.getMemberSettings(memberId,Constants.MEMBER_PROFILE, new OnFetchData()
    {
      @Override
      public void receivedData(Response response)
      {
        hideLoader();
        if (response.isValid() && response.getResponse() != null)
        {
          profileProperties = (MemberProfileProperties) response.getResponse();
          // Without edit permission the chain stops here and the top bar never gets the edit icon.
          if(profileProperties!=null&&profileProperties.isEditProfileImage()){
            getMemberInfo(memberId);
          }

        }
      }
    });
  }


  /**
   * Unlike the event-image case of the plain viewer, there are just two paths here. A local file
   * is loaded uncached and unresized; anything else goes through Utilities.displayImage.
   */
  private void loadViews(ImageInfo imageInfo)
  {
    if (picasso != null)
    {
      if (isIncomingFile())
      {
        RequestCreator creator = picasso.load(new File(imageInfo.getImageUrl()));
        creator.memoryPolicy(MemoryPolicy.NO_CACHE);
        creator.placeholder(generalPlaceHolder ? R.drawable.ic_image_place_holder : R.drawable.image_placeholder);
        creator.into(imageFull, new Callback()
        {
          @Override
          public void onSuccess()
          {
            hideLoader();
          }

          @Override
          public void onError()
          {
            hideLoader();
          }
        });
      }
      else
      {

        Utilities.displayImage(getMainActivity(), imageInfo.getImageUrl(), imageFull, !generalPlaceHolder ? R.drawable.image_placeholder : R.drawable.ic_image_place_holder, 600, true, false);
      }
    }

    txtImageDescription.setText(imageInfo.getImageDescription());
    applyImageSettings();
  }

  /**
   * Creates fragment instance
   *
   * @return {@link BaseFragment}
   */
  public static BaseFragment newInstance()
  {
    ViewImageFragmentWithEdit base = new ViewImageFragmentWithEdit();
    return base;
  }

  @Override
  protected void applyFragmentTheme()
  {
    themeManager.applyBackgroundCustomColor(linViewImageRoot, "#000000");
    themeManager.applyH2TextStyle(txtImageDescription);
    themeManager.applyCustomFontColor(txtImageDescription, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
  }

  public ImageInfo getImageInfo()
  {
    return imageInfo;
  }

  public boolean isIncomingFile()
  {
    return incomingFile;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    handleBottomMenu(ViewImageFragmentWithEdit.class.getSimpleName());
  }

  /**
   * Handle click event
   *
   * @param view clicked {@link View}
   */
  @Override
  public void onClick(View view)
  {
    view.getId();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Any exception while reading arguments is logged and not rethrown. Fields not yet assigned
    // keep their defaults, so imageInfo stays null and memberId stays 0.
    try
    {
      memberManager = new MemberManager(getMainActivity());
      String imageInfoJson = getArguments().getString(Constants.KEY_IMAGE_INFO);
      if (getArguments().containsKey(Constants.KEY_IMAGE_INFO_GENERAL_PH))
      {

        generalPlaceHolder = true;
      }
      // The member whose settings and details are fetched in onViewCreated.
      if (getArguments().containsKey("key_member")){
        memberId=getArguments().getInt("key_member");
      }
      setImageInfo(gson.fromJson(imageInfoJson, ImageInfo.class));
    }
    catch (Exception e)
    {
      Utilities.log(e);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    view = inflater.inflate(R.layout.fragment_view_image, container, false);

    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    loadViews(getImageInfo());
    // The image is shown first. The edit icon appears only after both network calls return.
    getMemberProperties(memberId);

  }


  @Override
  public void setCustomTopBar(CustomTopBar customTopBar)
  {
    super.setCustomTopBar(customTopBar);
    if (customTopBar == null || getImageInfo() == null)
    {
      return;
    }
    customTopBar.hideRightIcon();

    customTopBar.setTitle(getImageInfo().getTitle());

    if (customTopBar.getVisibility() == View.GONE)
    {
      customTopBar.setVisibility(View.VISIBLE);
    }
    else
    {
      if (customTopBar.getHeight() < 10)
      {
        expand(customTopBar);
      }
    }
    // profileProperties is null until the settings fetch succeeds. getMemberInfo calls this method
    // again afterwards so the icon can be attached.
    if(profileProperties!=null&&profileProperties.isEditProfileImage()){
      customTopBar.setRightMenuClickListener(R.drawable.ic_edit_black_24dp, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The settings are checked again at tap time. If pictures are not shown the tap does
          // nothing; without camera permission an info dialog appears instead of the picker.
          if(profileProperties.isEditProfileImage()){
            if(profileProperties.isShowPicture()) {
              if(PermissionUtil.hasPermission(getActivity(),"android.permission.CAMERA")) {
                pickImage();
              }else{
                showInfoDialog("Camera permissions not available");
              }
            }
          }

        }
      });

    }
  }

  /**
   * Initialize all the event listeners.
   */
  @Override
  protected void setEventListeners()
  {

    btnReset.setOnClickListener(this);
  }

  public void setImageInfo(ImageInfo imageInfo)
  {
    this.imageInfo = imageInfo;
  }

  public void setIncomingFile(boolean incomingFile)
  {
    this.incomingFile = incomingFile;
  }


  /**
   * Decrypts the fetched member with the stored nskey and the activity's useNewService flag. It
   * then re-applies the current top bar so the edit icon is added. An invalid response or a null
   * result leaves the bar unchanged.
   */
  public void getMemberInfo(int memberId)
  {

    try
    {

      memberManager.getMember(memberId, new OnFetchData()
      {
        @Override
        public void receivedData(Response response)
        {
          if (response.isValid())
          {

            memberDetails = Utilities.decryptMember((MemberDetails) response.getResponse(), prefHelper.getSettingsConfiguration().getNskey(), getMainActivity().useNewService);


            if (memberDetails != null)
            {
              setCustomTopBar(getCustomTopBar());
            }

          }

        }
      });
    }
    catch (Exception e)
    {
      Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
    }
  }


  /**
   * The callback writes into memberDetails, so it relies on getMemberInfo having filled it first.
   */
  private void pickImage()
  {
    TedImagePickerBaseBuilder builder = TedImagePicker.with(getMainActivity());
    builder.mediaType(MediaType.IMAGE);
    // the picked image is converted to a data URI in the background and uploaded
    ((TedImagePicker.Builder) builder).start(uri -> AsyncTaskInstrumentation.execute(new ImageHelper(getMainActivity(), uri, 2,
        (bitmap, dataUri, cameraFile, rotation) -> {
          memberDetails.setPictureImageBase64DataURI(dataUri);

          updateUserImage(memberDetails);
        }), new Void[0]));
  }
  /**
   * Builds its own MemberManager for the upload. The loader is hidden on every response, and an
   * invalid response does nothing more.
   */
  private void updateUserImage(Member memberInfo)
  {
    try
    {
      showLoader();
      MemberRequest memberInfoRequest = new MemberRequest(memberInfo);
      MemberManager memberManager = new MemberManager(getMainActivity());
      memberManager.updateMemberImage(memberInfoRequest, new OnFetchData()
      {
        @Override
        public void receivedData(Response response)
        {
          hideLoader();
          if (response.isValid())
          {
            try
            {

              // Picture handling is skipped when settings hide pictures. The response dialog below
              // is still shown.
              if (profileProperties != null && profileProperties.isShowPicture())
              {

                if (profileProperties.isShowPicture() && picasso != null)
                {

                  // If getMember() has no picture image, nothing is reloaded and imageUpdated
                  // stays false.
                  if (getMember().getPictureImage() != null)
                  {
                    imageUpdated = true;
                    // NO_CACHE skips Picasso's memory cache, so a copy cached earlier under the
                    // same address is not shown.
                    RequestCreator requestCreator = picasso.load(getMember().getPictureImage().getImageInfo());
                    requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
                    requestCreator.placeholder(R.drawable.image_placeholder);

                    requestCreator.into(imageFull);
                    // Copies the picture onto the shared Configuration member so other screens
                    // read the new one.
                    Configuration.getInstance().getMember().setPictureImage(getMember().getPictureImage());
                    // Tells subscribers to refresh their screen, naming this class as the source.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH_SCREEN, ViewImageFragmentWithEdit.class.getSimpleName()));
                  }
                }
                else
                {
                  if (picasso != null)
                  {
                    picasso.load(R.drawable.image_placeholder).into(imageFull);
                  }
                }
              }
            }
            catch (Exception e)
            {
              Utilities.log(ViewImageFragmentWithEdit.class.getSimpleName(), e.getMessage());
            }

            // Shown for every valid response, even if the picture update above threw and was
            // logged.
            showInfoDialog(response.getResponseMessage());
          }
        }
      });
    }
    catch (Exception e)
    {
      Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
    }
  }
  /**
   * Posts a general REFRESH event; any failure while posting is logged and swallowed.
   */
  private void refreshMemberProfile()
  {
    try
    {
      org.greenrobot.eventbus.EventBus.getDefault().post(new WebSocketEvent(MESSAGE_TYPES.REFRESH, "REFRESH"));

    }
    catch (Exception ex)
    {
      Utilities.log(ex);
    }
  }
}
