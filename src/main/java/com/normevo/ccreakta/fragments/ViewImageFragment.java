/*
 * Shows one image full-screen, with its description below it and its title in the top bar.
 * onCreate reads the fragment arguments: the image info comes from JSON via gson, and flags choose
 * the placeholder drawable and say whether the URL is a local file or an event image.
 * onViewCreated then calls loadViews, which picks a loading path from those flags. Because
 * onCreate runs before onViewCreated, imageInfo is set by the time it is read.
 */
package com.normevo.ccreakta.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * onCreate reads getArguments() without a null check, and newInstance attaches none. The caller
 * must therefore set arguments holding KEY_IMAGE_INFO before the fragment is created.
 */
@Instrumented
public class ViewImageFragment extends BaseFragment implements View.OnClickListener
{
  @BindView(R.id.imageFull)
  PhotoView imageFull;
  @BindView(R.id.txtImageDescription)
  AnyTextView txtImageDescription;
  @BindView(R.id.linViewImageRoot)
  RelativeLayout linViewImageRoot;
  @BindView(R.id.btnReset)
  AnyButtonView btnReset;
   
  
  /**
   * Root view inflated in onCreateView.
   */
  View view;
  /**
   * When true, the image URL is read as a local file path. It comes from the boolean stored under
   * receiver_file_path.
   */
  private boolean incomingFile;
  /**
   * Selects the direct Picasso URL load in loadViews instead of Utilities.displayImage. It is only
   * consulted when incomingFile is false.
   */
  private boolean eventImage;
  /**
   * When true, ic_image_place_holder is used instead of image_placeholder. It is set by the mere
   * presence of KEY_IMAGE_INFO_GENERAL_PH, whatever its value.
   */
  private boolean generalPlaceHolder = false;
  ImageInfo imageInfo;

  private void applyImageSettings()
  {
  }

  /**
   * incomingFile is tested first, so when both flags are true the local-file path wins.
   */
  private void loadViews(ImageInfo imageInfo)
  {
    // Without a Picasso instance no image is loaded at all, but the description below is still
    // set.
    if (picasso != null)
    {
      // The local file is loaded without the memory cache and scaled to 600 by 600 pixels.
      if (isIncomingFile())
      {
        RequestCreator creator = picasso.load(new File(imageInfo.getImageUrl()));
        creator.memoryPolicy(MemoryPolicy.NO_CACHE);
        creator.resize(600,600);
        creator.placeholder(generalPlaceHolder ? R.drawable.ic_image_place_holder : R.drawable.image_placeholder);
        // Both outcomes hide the loader, so a failed load does not leave it showing.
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
      else if(!isEventImage())
      {
        // A remote non-event image goes through the shared display helper with a size of 600.
        Utilities.displayImage(getMainActivity(), imageInfo.getImageUrl(), imageFull, !generalPlaceHolder ? R.drawable.image_placeholder : R.drawable.ic_image_place_holder, 600, true, false);
      }
      else {
        // An event image is loaded straight from its URL, with no memory cache and the same 600 by
        // 600 resize as local files.
        RequestCreator creator = picasso.load(imageInfo.getImageUrl());
        creator.memoryPolicy(MemoryPolicy.NO_CACHE);
        creator.resize(600,600);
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
    }

    // Runs whatever path was taken; imageInfo must be non-null here.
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
    // No arguments are attached here; see the precondition on the class.
    ViewImageFragment base = new ViewImageFragment();
    return base;
  }

  @Override
  protected void applyFragmentTheme()
  {
    // The background is always black, whatever the theme. The description takes its colour from
    // the theme's font background colour.
    themeManager.applyBackgroundCustomColor(linViewImageRoot, "#000000");
    themeManager.applyH2TextStyle(txtImageDescription);
    themeManager.applyCustomFontColor(txtImageDescription, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
  }

  public ImageInfo getImageInfo()
  {
    return imageInfo;
  }

  public boolean isEventImage()
  {
    return eventImage;
  }

  public boolean isIncomingFile()
  {
    return incomingFile;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // The class's simple name tells the base fragment which screen's bottom menu state to apply.
    handleBottomMenu(ViewImageFragment.class.getSimpleName());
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
    // The JSON under KEY_IMAGE_INFO is parsed into an ImageInfo at the end of this method.
    String imageInfoJson = getArguments().getString(Constants.KEY_IMAGE_INFO);
    if(getArguments().containsKey(Constants.KEY_IMAGE_INFO_GENERAL_PH)){

      generalPlaceHolder =true;
    }
    // The flags are only overwritten when their keys are present, so absent keys leave both false.
    if (getArguments().containsKey("receiver_file_path"))
    {
      setIncomingFile(getArguments().getBoolean("receiver_file_path"));
    }
    if (getArguments().containsKey(Constants.KEY_EVENT_IMAGE))
    {
      setEventImage(getArguments().getBoolean(Constants.KEY_EVENT_IMAGE));
    }
    setImageInfo(gson.fromJson(imageInfoJson, ImageInfo.class));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The view is not attached here; the container attaches the returned view.
    view = inflater.inflate(R.layout.fragment_view_image, container, false); 
    
    // Fills the four @BindView fields. loadViews and the theme and listener methods rely on them
    // afterwards.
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
    // Uses the imageInfo parsed in onCreate.
    loadViews(getImageInfo());
  }


  @Override
  public void setCustomTopBar(CustomTopBar customTopBar)
  {
    super.setCustomTopBar(customTopBar);
    // After the base setup, nothing more is done until both a top bar and the image info exist.
    if (customTopBar == null || getImageInfo() == null)
    {
      return;
    }
    customTopBar.hideRightIcon();

    customTopBar.setTitle(getImageInfo().getTitle());

    // A GONE bar is made visible. A visible bar shorter than 10 px is treated as collapsed and
    // expanded; for example, a height of 0 triggers expand.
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
  }

  public void setEventImage(boolean eventImage)
  {
    this.eventImage = eventImage;
  }

  /**
   * Initialize all the event listeners.
   */
  @Override
  protected void setEventListeners()
  {

    // Routes reset taps to onClick.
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

}
