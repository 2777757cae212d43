/*
 * Shows one profile screen for either a single chat buddy or a chat group, chosen by a flag stored
 * in the fragment arguments next to the JSON form of the profile. On view creation the arguments
 * are parsed back into a BuddyResponse or GroupResponse, a ChatProfilePOpsImpl presenter is built
 * and handed that profile, and then the tag and shared-group grids are set up. The presenter calls
 * back through the ChatProfileVOps methods to fill or hide sections and to wire the bottom buttons
 * for the buddy or the group case. User actions such as block, unfriend, leave, delete, rename,
 * member removal and picture change are confirmed in dialogs and then passed to the presenter. The
 * callbacks share the current buddyResponse or groupResponse, the groupParticipents list behind
 * the members adapter, and the adminEnabled flag.
 */
package com.normevo.ccreakta.fragments.buddy.profile;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.BuddiesListAdapter;
import com.normevo.ccreakta.adapters.GroupsInfoAdapter;
import com.normevo.ccreakta.adapters.TagsAdapter;
import com.normevo.ccreakta.callbacks.OnClickListenerWithData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnPermissionsCallBack;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberDetails;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialogWithText;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.ccreakta.fragments.buddy.chat.ChatFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.chat.BuddyResponse;
import com.normevo.ccreakta.model.chat.BuddyTags;
import com.normevo.ccreakta.model.chat.GroupHolder;
import com.normevo.ccreakta.model.chat.GroupRecipient;
import com.normevo.ccreakta.model.chat.GroupResponse;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.utils.FileUploadAwsS3;
import com.normevo.ccreakta.utils.ImageHelper;
import com.normevo.ccreakta.utils.Utilities;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder;
import gun0912.tedimagepicker.builder.type.MediaType;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

@Instrumented
public class ChatProfileFragment extends BaseFragment
		implements View.OnClickListener, ChatProfileVOps, ActivityCompat.OnRequestPermissionsResultCallback, OnPermissionsCallBack {
	/**
	 * The views below are bound by ButterKnife in onCreateView, so they are null before that call
	 * and only usable from onViewCreated on.
	 */
	@BindView(R.id.recyclerGridTags)
	RecyclerView recyclerGridTags;
	@BindView(R.id.recyclerSharedGroups)
	RecyclerView recyclerSharedGroups;
	@BindView(R.id.recyclerGroupMembers)
	RecyclerView recyclerGroupMembers;
	@BindView(R.id.linContactInformation)
	LinearLayout linContactInformation;
	@BindView(R.id.linTags)
	LinearLayout linTags;
	@BindView(R.id.linSharedGroups)
	LinearLayout linSharedGroups;
	@BindView(R.id.linGroupsInfo)
	LinearLayout linGroupsInfo;
	@BindView(R.id.linBottom)
	LinearLayout linBottom;
	@BindView(R.id.linRoot)
	LinearLayout linRoot;
	@BindView(R.id.lblAdminGroup)
	TextView lblAdminGroup;
	@BindView(R.id.txtEmail)
	AnyTextView txtEmail;
	@BindView(R.id.txtName)
	AnyTextView txtName;
	@BindView(R.id.txtLblGroups)
	AnyTextView txtLblGroups;
	@BindView(R.id.txtLblTags)
	AnyTextView txtLblTags;
	@BindView(R.id.txtLblSharedGroups)
	AnyTextView txtLblSharedGroups;
	@BindView(R.id.txtPhoneNo)
	AnyTextView txtPhoneNo;
	@BindView(R.id.txtLblContactInformation)
	AnyTextView txtLblContactInformation;
	@BindView(R.id.profilePicture)
	ImageView profilePicture;
	@BindView(R.id.relRoot)
	RelativeLayout relRoot;
	@BindView(R.id.btnOne)
	AnyButtonView btnOne;
	@BindView(R.id.btnChange)
	AnyButtonView btnChange;
	@BindView(R.id.btnTwo)
	AnyButtonView btnTwo;
	@BindView(R.id.nestedScroll)
	NestedScrollView nestedScroll;
	/**
	 * Root view inflated in onCreateView and returned to the framework.
	 */
	View view;
	private BuddiesListAdapter buddiesAdapter;
	private TagsAdapter buddiesTagAdapter;
	/**
	 * List handed to the TagsAdapter when initViews runs.
	 */
	private ArrayList<BuddyTags> buddyTags = new ArrayList<>();


	/**
	 * List handed to the GroupsInfoAdapter when initViews runs; it backs the shared-groups grid.
	 */
	private ArrayList<GroupResponse> groupResponses = new ArrayList<>();
	/**
	 * Members of the shown group, given to BuddiesListAdapter in setGroupEvents and to GroupHolder
	 * when adding participants; showGroupParticipants and updateMembers change it in place rather
	 * than replacing it, so those holders keep pointing at the same list object.
	 */
	private ArrayList<GroupRecipient> groupParticipents = new ArrayList<>();
	/**
	 * Two grid managers: two columns for buddy tags and four columns for shared groups.
	 */
	private GridLayoutManager gridLayoutManager, gridLayoutManagerGroups;

	/**
	 * Target fragment taken in onCreate; showGroupsInfo reports the loaded group back to it.
	 */
	private ChatFragment callBackFragment;
	private ChatProfilePOps presenter;
	private GroupsInfoAdapter groupsInfoAdapter;
	private BuddyResponse buddyResponse;
	private GroupResponse groupResponse;
	/**
	 * Read from the arguments in getArgumentsData; picks the group or buddy path in initPresenters
	 * and the top bar title.
	 */
	private boolean isGroup;
	/**
	 * Set to true by showDeleteGroup; onResume checks it to install the delete icon and admin mode
	 * again whenever the screen comes back.
	 */
	private boolean adminEnabled;
	private String mediaPath, thumbPath, thumbPathSmall, finalPath;

	/**
	 * The Image chooser manager.
	 */
	private com.kbeanie.imagechooser.api.ImageChooserManager imageChooserManager;
	private int chooserType;
	private String groupPicture;

	/**
	 * Sets up the tag grid and the shared-groups grid with their adapters; any exception is only
	 * logged, which leaves those sections without an adapter. It runs after initPresenters, so
	 * showTagsInfo and showFriendGroups can only reach their adapters once this has finished.
	 */
	private void initViews() {
		try {
			gridLayoutManager = new GridLayoutManager(getActivity(), 2);
			gridLayoutManagerGroups = new GridLayoutManager(getActivity(), 4);
			recyclerGridTags.setLayoutManager(gridLayoutManager);
			recyclerSharedGroups.setLayoutManager(gridLayoutManagerGroups);
			buddiesTagAdapter = new TagsAdapter(getActivity(), getBuddyTags(), this);
			// The shared-groups adapter receives the settings key, the transfer utility and the
			// bucket name from the activity's chat configuration, along with this fragment as its
			// click listener.
			groupsInfoAdapter = new GroupsInfoAdapter(getActivity(), getGroupResponses(), this, prefHelper
					.getSettingsConfiguration().getNskey(), transferUtility, getMainActivity().getChatConfigurations().getBucketName());
			recyclerGridTags.setAdapter(buddiesTagAdapter);
			recyclerSharedGroups.setAdapter(groupsInfoAdapter);
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * Accepts an Object so either a BuddyResponse or a GroupResponse can be passed; the flag must
	 * match the real type, because getArgumentsData picks the class to parse by that flag. For
	 * example, newInstance(group, true) stores the group JSON under key_buddy and true under
	 * key_is_group, so it is read back as a GroupResponse.
	 */
	public static BaseFragment newInstance(Object buddyResponse, boolean isGroup) {
		ChatProfileFragment fragment = new ChatProfileFragment();
		Bundle bundle = new Bundle();
		Gson gson = new Gson();
		String buddyJson = GsonInstrumentation.toJson(gson, buddyResponse);
		bundle.putString("key_buddy", buddyJson);
		bundle.putBoolean("key_is_group", isGroup);
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Lets the user pick one image, processes it in the background through ImageHelper, and
	 * uploads the result as the new group picture. Inside the ImageHelper callback the returned
	 * path keeps its extension and is turned into a file tied to the current member id. The upload
	 * target is the group file root followed by that file name, and GroupPictureUploadCallback
	 * gets this fragment and the file to handle the result.
	 */
	private void showCameraDialog() {
		TedImagePickerBaseBuilder builder = TedImagePicker.with(getMainActivity());
		// Limits the picker to images only.
		builder.mediaType(MediaType.IMAGE);
		((TedImagePicker.Builder) builder).start(uri -> AsyncTaskInstrumentation.execute(new ImageHelper(getMainActivity(), uri, 3, (bitmap, i, path, pos) -> {
			String ext = FilenameUtils.getExtension(path.getName());
			File f = Utilities.getFile(path.getAbsolutePath(), ext, getMemberId());
			// Utilities.getFile can return null; in that case nothing is uploaded and no loader is
			// shown.
			if (f != null) {

				try {
					showLoader();
					AsyncTaskInstrumentation.execute(new FileUploadAwsS3(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP + f.getName(), transferUtility, f, 0, getMainActivity(), new GroupPictureUploadCallback(this, f), getMainActivity().getChatConfigurations().getBucketName()));
				} catch (Exception ex) {
					Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
				}


			}
		}), new Void[0]));

	}

	/**
	 * Applies fixed text styles and colors to the labels, the name, email and phone fields and the
	 * two bottom buttons. The button backgrounds also take the theme's divider and primary font
	 * colors. Any failure is logged and the remaining styling steps are skipped.
	 */
	@Override
	protected void applyFragmentTheme() {
		try {
			themeManager.applyBackgroundCustomColor(relRoot, "#DCDCDC");
			themeManager.applyH2TextStyle(txtLblGroups);
			themeManager.applyH2TextStyle(txtLblContactInformation);
			themeManager.applyH2TextStyle(txtLblSharedGroups);
			themeManager.applyH2TextStyle(txtLblTags);
			themeManager.applyH2TextStyle(txtName);
			themeManager.applyCustomFontColor(txtLblContactInformation, "#323C47");
			themeManager.applyCustomFontColor(txtLblGroups, "#323C47");
			themeManager.applyCustomFontColor(txtName, "#323C47");
			themeManager.applyCustomFontColor(txtEmail, "#323C47");
			themeManager.applyCustomFontColor(txtPhoneNo, "#323C47");
			themeManager.applyCustomFontColor(txtLblSharedGroups, "#323C47");
			themeManager.applyCustomFontColor(txtLblTags, "#323C47");

			themeManager.setButtonBackground(btnOne, "#989898", "#0D1F34", BaseApplication.theme.getPalette().getDividerColor().getColorCode());
			setBackgroundDrawable(btnTwo, Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_white_transparent), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
			// btnTwo's background shape is recolored twice through the theme manager, first with a
			// transparent fill and then through the edit-text shape call, and its text color is
			// set to match.
			themeManager.setShapeBackgroundColor(btnTwo.getBackground(), "#00000000");
			themeManager.setShapeBackgroundColorEditText(btnTwo.getBackground(), "#FF4867");
			themeManager.applyCustomFontColor(btnTwo, "#FF4867");


			Drawable drawable = getDrawable(R.drawable.shadow_chat_profile);
			themeManager.getColoredDrawable(drawable, theme.getPalette().getAccentColor().getColorCode());
		} catch (
				Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * Rebuilds the profile from the arguments written by newInstance. The key_is_group flag
	 * decides whether the JSON is parsed as a GroupResponse or a BuddyResponse. When key_buddy is
	 * absent, neither response is set and both stay null for initPresenters.
	 */
	@Override
	public void getArgumentsData() {
		Bundle arguments;
		try {
			arguments = getArguments();
			String buddy = arguments.getString("key_buddy");
			isGroup = arguments.getBoolean("key_is_group");
			if (buddy != null) {

				if (isGroup) {
					// Parsing goes through the instrumentation wrapper when gson is a Gson
					// instance, and falls back to the plain call otherwise.
					setGroupResponse(gson instanceof Gson ? GsonInstrumentation.fromJson(gson, buddy, GroupResponse.class) : gson.fromJson(buddy, GroupResponse.class));
				} else {
					setBuddyResponse(gson instanceof Gson ? GsonInstrumentation.fromJson(gson, buddy, BuddyResponse.class) : gson.fromJson(buddy, BuddyResponse.class));
				}


			}
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	public BuddyResponse getBuddyResponse() {
		return buddyResponse;
	}

	public ArrayList<BuddyTags> getBuddyTags() {
		return buddyTags;
	}


	public String getGroupPicture() {
		return groupPicture;
	}

	public GroupResponse getGroupResponse() {
		return groupResponse;
	}

	public ArrayList<GroupResponse> getGroupResponses() {
		return groupResponses;
	}

	public ChatProfilePOps getPresenter() {
		return presenter;
	}

	@Override
	public void hideAdminGroupCheck() {
		lblAdminGroup.setVisibility(View.GONE);
	}

	@Override
	public void hideBottomView() {
		try {
			linBottom.setVisibility(View.GONE);
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void hideContactInfo() {
		try {
			if (linContactInformation != null) {
				linContactInformation.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void hideGroupMembers() {
		try {
			linGroupsInfo.setVisibility(View.GONE);
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void hideGroupsInfo() {
		try {
			linSharedGroups.setVisibility(View.GONE);
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void hideLoaders() {
		hideLoader();
	}

	@Override
	public void hideTags() {
		try {
			linTags.setVisibility(View.GONE);
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * Builds the presenter with the activity, this fragment as its view, the member id and the
	 * chat configurations, then passes it the profile read in getArgumentsData. The boolean tells
	 * handleProfile which kind of object it receives, so this must run after getArgumentsData.
	 */
	@Override
	public void initPresenters() {
		try {
			presenter = new ChatProfilePOpsImpl(getMainActivity(), this, getMemberId(), getMainActivity().getChatConfigurations());
			if (isGroup) {
				getPresenter().handleProfile(getGroupResponse(), true);
			} else {
				getPresenter().handleProfile(getBuddyResponse(), false);
			}
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	public boolean isAdminEnabled() {
		return adminEnabled;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}


	/**
	 * This fragment is given as click listener to the tags, shared-groups and members adapters,
	 * and clicks are told apart by view id. Each item view carries its model object in its tag.
	 * Ids other than the two handled here are ignored.
	 */
	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
				case R.id.txtInfo:
					try {
						// A tag chip carries its BuddyTags; the update uses the buddy id, so this
						// branch expects a buddy profile.
						BuddyTags tag = (BuddyTags) view.getTag();
						getPresenter().updateTag(tag, getBuddyResponse().getBuddyId());
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
					break;
				case R.id.btnAdmin:
					try {
						try {
							// A member row's admin button carries the GroupRecipient to remove;
							// nothing happens unless both it and the current group are present.
							final GroupRecipient groupRecipient = (GroupRecipient) view.getTag();
							if (groupRecipient != null && groupResponse != null) {
								try {
									// Only the YES callback acts, removing the member by group id
									// and recipient id; the NO callback is empty, so declining
									// just closes the dialog.
									showInfoDialog("", "Are you Sure?" + "\n" + "You want to remove " + groupRecipient.getRecipientName(), "YES", "NO", new OnItemClickCallback() {
										@Override
										public void onItemClicked(final Object item) {
											getPresenter().removeGroupMember(getGroupResponse().getGroupId(), groupRecipient.getGroupRecipientId());
										}
									}, new OnItemClickCallback() {
										@Override
										public void onItemClicked(Object item) {

										}
									});
								} catch (Exception ex) {
									Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
								}

							}
						} catch (Exception ex) {
							Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
						}
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
					break;
			}
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The target must be a ChatFragment, otherwise this cast throws; with no target set the
		// field stays null.
		callBackFragment = (ChatFragment) getTargetFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_chat_profile, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Only a granted camera permission is acted on, by opening the image picker; denials and any
	 * other permission are ignored.
	 */
	@Override
	public void onPermissionsGranted(boolean isSuccess, String permission) {
		if (isSuccess) {
			switch (permission) {
				case Manifest.permission.CAMERA:
					showCameraDialog();
					break;


			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Installs the delete icon again for an admin, because the shared top bar can be changed
		// while another screen is shown.
		if (isAdminEnabled()) {
			showDeleteGroup();
		}
	}

	/**
	 * Order matters: the arguments must be parsed before the presenter receives the profile, and
	 * the adapters are created after that.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getArgumentsData();
		initPresenters();
		initViews();
	}

	public void setAdminEnabled(boolean adminEnabled) {
		this.adminEnabled = adminEnabled;
	}


	/**
	 * Sets up the bottom buttons for a buddy profile: btnOne unfriends and btnTwo toggles block.
	 * If you have already blocked the buddy, btnOne starts hidden and btnTwo reads Unblock, so a
	 * blocked buddy cannot be unfriended from here until unblocked.
	 */
	@Override
	public void setBuddyEvents() {
		try {
			String blockText;
			if (getBuddyResponse().isYouBlockedBuddy()) {
				btnOne.setVisibility(View.INVISIBLE);
				blockText = "Unblock";
			} else {
				blockText = getString(R.string.block);
			}
			btnTwo.setText(blockText);

			btnOne.setText(getString(R.string.unfriend));
			btnOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						String name = (getBuddyResponse().getName());
						showInfoDialog("", "Are you Sure?" + "\n" + "You want to remove " + name, "YES", "NO", new OnItemClickCallback() {
							@Override
							public void onItemClicked(Object item) {
								// Buddy actions build their RecentMessage with
								// MessageResponse(false) and the buddy, while the group actions
								// further down pass true and the group.
								RecentMessage recentMessage = null;
								try {
									recentMessage = new RecentMessage();
									recentMessage.setMessage(new MessageResponse(false));
									recentMessage.setBuddy(getBuddyResponse());
									getPresenter().unFriend(recentMessage);
									// How many screens are popped after unfriending depends on the
									// isShowBuddyList setting: one when it is true, two when it is
									// false.
									if (prefHelper.getSettingsConfiguration().isShowBuddyList()) {
										onBackPressed();
									} else {
										onBackPressed();
										onBackPressed();
									}

								} catch (Exception ex) {
									Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
								}
							}
						}, new OnItemClickCallback() {
							@Override
							public void onItemClicked(Object item) {

							}
						});
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
				}
			});
			btnTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final RecentMessage recentMessage = new RecentMessage();
					recentMessage.setMessage(new MessageResponse(false));
					recentMessage.setBuddy(getBuddyResponse());
					// The block state is read when the button is clicked, not when it is set up,
					// so each click follows the latest toggle.
					boolean isYouBlocked = getBuddyResponse().isYouBlockedBuddy();

					try {
						if (isYouBlocked) {
							String name = (getBuddyResponse().getName());
							showInfoDialog("", "Are you Sure?" + "\n" + "You want to unblock " + name, "YES", "NO", new OnItemClickCallback() {
								@Override
								public void onItemClicked(Object item) {

									try {
										// The button, the label and the buddyResponse flag are
										// switched right after the presenter call without waiting
										// for a result, so the next click takes the other branch.
										getPresenter().unBlock(recentMessage);
										btnOne.setVisibility(View.VISIBLE);
										getBuddyResponse().setYouBlockedBuddy(false);
										btnTwo.setText("Block");
									} catch (Exception ex) {
										Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
									}
								}
							}, new OnItemClickCallback() {
								@Override
								public void onItemClicked(Object item) {

								}
							});

						} else {
							String name = (getBuddyResponse().getName());
							showInfoDialog("", "Are you Sure?" + "\n" + "You want to block " + name, "YES", "NO", new OnItemClickCallback() {
								@Override
								public void onItemClicked(Object item) {
									try {
										getPresenter().block(recentMessage);
										// Mirrors the unblock branch: the block flag is set, the
										// label turns to Unblock and btnOne is hidden.
										getBuddyResponse().setYouBlockedBuddy(true);
										btnTwo.setText("Unblock");
										btnOne.setVisibility(View.INVISIBLE);
									} catch (Exception ex) {
										Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
									}
								}
							}, new OnItemClickCallback() {
								@Override
								public void onItemClicked(Object item) {

								}
							});

						}
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}


				}
			});
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	protected void setEventListeners() {

	}


	public void setBuddyResponse(BuddyResponse buddyResponse) {
		this.buddyResponse = buddyResponse;
	}

	public void setBuddyTags(ArrayList<BuddyTags> buddyTags) {
		this.buddyTags = buddyTags;
	}

	@Override
	public void setCustomTopBar(final CustomTopBar customTopBar) {
		super.setCustomTopBar(customTopBar);
		try {
			customTopBar.hideRightIcons();
			customTopBar.setTitle(isGroup ? "Group Info" : "Buddy Profile");

		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * Sets up the group layout: a vertical members list backed by groupParticipents, with the
	 * group's creator passed to the adapter. btnOne becomes Leave and btnTwo is hidden. This
	 * creates buddiesAdapter, which showGroupParticipants, updateMembers and showDeleteGroup all
	 * depend on.
	 */
	@Override
	public void setGroupEvents() {
		try {
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
			recyclerGroupMembers.setLayoutManager(linearLayoutManager);
			buddiesAdapter = new BuddiesListAdapter(getActivity(), groupParticipents, this, getGroupResponse().getCreatedBy());
			recyclerGroupMembers.setAdapter(buddiesAdapter);
			recyclerGroupMembers.setHasFixedSize(true);
			btnTwo.setVisibility(View.GONE);
			txtLblContactInformation.setText(getString(R.string.txt_group_information));
			btnOne.setText(getString(R.string.txt_leave));
			btnTwo.setText(getString(R.string.block));
			btnOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						String name = (getGroupResponse().getGroupName());
						showInfoDialog("", "Are you Sure?" + "\n" + "You want to leave " + name, "YES", "NO", new OnItemClickCallback() {
							@Override
							public void onItemClicked(Object item) {
								// Leaving builds a group RecentMessage, asks the presenter to
								// leave, then pops two screens.
								RecentMessage recentMessage = null;
								try {
									recentMessage = new RecentMessage();
									recentMessage.setMessage(new MessageResponse(true));
									recentMessage.setGroup(getGroupResponse());
									getPresenter().leaveGroup(recentMessage);
									onBackPressed();
									onBackPressed();
								} catch (Exception ex) {
									Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
								}
							}
						}, new OnItemClickCallback() {
							@Override
							public void onItemClicked(Object item) {

							}
						});

					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
				}
			});
			// btnTwo is hidden in group mode and its listener does nothing.
			btnTwo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	public void setGroupPicture(String groupPicture) {
		this.groupPicture = groupPicture;
	}

	public void setGroupResponse(GroupResponse groupResponse) {
		this.groupResponse = groupResponse;
	}

	public void setGroupResponses(ArrayList<GroupResponse> groupResponses) {
		this.groupResponses = groupResponses;
	}

	public void setPresenter(ChatProfilePOps presenter) {
		this.presenter = presenter;
	}

	/**
	 * Turns the bottom area into admin controls. btnOne opens group editing with the current group
	 * and its member list, the name gets an edit icon and opens a rename dialog, and btnChange
	 * opens the picture picker. Whichever of setGroupEvents and showAdminControl runs last decides
	 * btnOne's text and listener.
	 */
	@Override
	public void showAdminControl() {
		try {
			btnOne.setText("Add participants");
			btnOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						replaceFragment(CreateBuddyGroupFragment.newInstance(new GroupHolder(getGroupResponse(), groupParticipents)));
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
				}
			});
			btnTwo.setVisibility(View.GONE);
			// The edit icon goes in the right-hand slot of the left, top, right, bottom order.
			setViewDrawablesLTRB(txtName, null, null, getDrawable(R.drawable.ic_edit_black_24dp), null);
			txtName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						if (getGroupResponse() != null) {
							// The dialog reads its title, info, button labels and input hint from
							// these argument keys.
							GenericConfirmationDialogWithText genericConfirmationDialog = new GenericConfirmationDialogWithText();
							Bundle bundle = new Bundle();
							bundle.putString("title", "Edit Group");
							bundle.putString("info", "");
							bundle.putString("cancel_info", "Cancel");
							bundle.putString("okay_info", "Edit");
							bundle.putString("hint", "New Name");
							genericConfirmationDialog.setArguments(bundle);
							genericConfirmationDialog.setCallBack(new OnClickListenerWithData() {
								@Override
								public void onCancelledPressed() {

								}

								@Override
								public void onCrossClicked() {

								}

								@Override
								public void onOkayPressed(Object data) {
									// Only String results are accepted; the rename keeps the
									// group's current picture name.
									if (data != null && data instanceof String) {
										getPresenter().changeGroupName(getGroupResponse(), (String) data, getGroupResponse().getGroupPicture());
										hideKeyboard();
									}
								}
							});
							genericConfirmationDialog.show(getActivity().getSupportFragmentManager(), genericConfirmationDialog.getClass().getSimpleName());
						}
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
				}
			});
			btnChange.setVisibility(View.VISIBLE);
			btnChange.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showCameraDialog();

				}
			});

		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void showAdminGroupCheck() {
		lblAdminGroup.setVisibility(View.VISIBLE);
	}

	/**
	 * Only hides the admin label for non-creators; it never shows it, so the label keeps its
	 * layout visibility for creators.
	 */
	@Override
	public void showAdminStatus(boolean isGroupCreater) {
		if (!isGroupCreater) {
			hideAdminGroupCheck();
		}
	}

	/**
	 * Marks admin mode, switches the members adapter to admin display, and puts a delete icon in
	 * the top bar. buddiesAdapter must already exist from setGroupEvents; if it is null, the
	 * exception also skips installing the icon. Confirming the delete calls deleteGroup and then
	 * pops two screens.
	 */
	@Override
	public void showDeleteGroup() {
		try {
			setAdminEnabled(true);
			buddiesAdapter.addAdmin();
			getCustomTopBar().setRightMenuClickListener(R.drawable.ic_delete_white_24dp, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						String name = (getGroupResponse().getGroupName());
						showInfoDialog("", "Are you Sure?" + "\n" + "You want to delete " + name, "YES", "NO", new OnItemClickCallback() {
							@Override
							public void onItemClicked(Object item) {

								RecentMessage recentMessage = null;
								try {
									recentMessage = new RecentMessage();
									recentMessage.setMessage(new MessageResponse(true));
									recentMessage.setGroup(getGroupResponse());
									getPresenter().deleteGroup(recentMessage);
									onBackPressed();
									onBackPressed();
								} catch (Exception ex) {
									Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
								}
							}
						}, new OnItemClickCallback() {
							@Override
							public void onItemClicked(Object item) {

							}
						});
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
				}
			});
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * Swaps the top bar icon for a tick. Tapping it resends the group's current name and picture
	 * through changeGroupName, then showDeleteGroup puts the delete icon back.
	 */
	@Override
	public void showEditPicture() {
		try {
			getCustomTopBar().setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					try {
						getPresenter().changeGroupName(getGroupResponse(), getGroupResponse().getGroupName(), getGroupResponse().getGroupPicture());
						showDeleteGroup();
					} catch (Exception ex) {
						Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
					}
				}
			});
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * A null list is ignored; otherwise the groups are handed to the adapter's addAll and the grid
	 * is refreshed.
	 */
	@Override
	public void showFriendGroups(ArrayList<GroupResponse> groupResponses) {
		if (groupResponses != null) {
			try {
				groupsInfoAdapter.addAll(groupResponses);
				groupsInfoAdapter.notifyDataSetChanged();
			} catch (Exception ex) {
				Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
			}
		}
	}

	/**
	 * Fills the buddy's contact section, with each item allowed or not by memberProfileProperties.
	 * When the name is not allowed, the text is left as it is; when email is not allowed, the
	 * field is hidden. Tapping the email opens a mail app with the MemberDetails kept in the
	 * view's tag.
	 */
	@Override
	public void showFriendInfo(MemberDetails memberDetails, MemberProfileProperties memberProfileProperties) {
		try {
			if (memberProfileProperties.isShowName()) {
				txtName.setText(memberDetails.getFullName());
			}
			if (memberProfileProperties.isShowEmail()) {
				txtEmail.setTag(memberDetails);
				txtEmail.setText(memberDetails.getEmail());
				txtEmail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							MemberDetails memberDetails = (MemberDetails) view.getTag();
							if (memberDetails != null) {
								openEmailApp(memberDetails.getEmail());
							}
						} catch (Exception ex) {
							Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
						}

					}
				});
			} else {
				txtEmail.setVisibility(View.GONE);
			}

			// The phone row depends on any one of the home, business or cell flags plus a
			// non-empty number. For example, the cell flag set with phone "" hides the row. When
			// no phone flag is set, the row keeps whatever visibility it already had.
			if (memberProfileProperties.isShowHomePhone() || memberProfileProperties.isShowBusinessPhone() || memberProfileProperties.isShowCellPhone()) {
				if (memberDetails.getPhone() == null || memberDetails.getPhone().isEmpty()) {
					txtPhoneNo.setVisibility(View.GONE);
				} else {
					txtPhoneNo.setVisibility(View.VISIBLE);
					txtPhoneNo.setTag(memberDetails);
					txtPhoneNo.setText(memberDetails.getPhone());
					txtPhoneNo.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Member member = (Member) view.getTag();
							try {
								if (member.getPhone() != null) {
									// Dashes are removed before dialing, so "12-34" is dialed as
									// "1234".
									dialPhone(member.getPhone().replaceAll("-", "").trim());
								}
							} catch (Exception ex) {
								Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
							}

						}
					});
				}
			}

			// The picture comes from buddyResponse rather than memberDetails. A tap opens the full
			// viewer only when both the picture and its image info are present.
			if (memberProfileProperties.isShowPicture()) {
				Utilities.displayImage(getMainActivity(), buddyResponse.getPicture()
						.getImageInfo(), profilePicture, R.drawable.ic_chat_place_holder);
				profilePicture.setTag(buddyResponse);
				profilePicture.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							BuddyResponse buddyResponse = (BuddyResponse) view.getTag();
							if (buddyResponse.getPicture() != null && buddyResponse.getPicture().getImageInfo() != null) {
								ImageInfo imageInfo = new ImageInfo();
								imageInfo.setImageUrl(buddyResponse.getPicture().getImageInfo());
								imageInfo.setTitle(buddyResponse.getName());
								imageInfo.setImageDescription("");
								getMainActivity().showImageView(imageInfo, false);
							}
						} catch (Exception ex) {
							Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
						}

					}
				});
			}


		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void showGroupCreatedBy(String createdBy) {
		try {
			// For groups the phone row is reused to show who created the group.
			txtPhoneNo.setText(createdBy);
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * A null list is ignored; otherwise the shared list is emptied and refilled in place so the
	 * members adapter sees the new rows.
	 */
	@Override
	public void showGroupParticipants(ArrayList<GroupRecipient> groupRecipients) {
		if (groupRecipients != null) {
			try {
				if (groupParticipents != null) {
					groupParticipents.clear();
				}
				groupParticipents.addAll(groupRecipients);
				buddiesAdapter.notifyDataSetChanged();
			} catch (Exception ex) {
				Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
			}
		}
	}

	/**
	 * Shows the group header: name, a created-since line with the date formatted as dd MMM yyyy,
	 * and the picture. The passed group replaces the one read from the arguments. After this, the
	 * target ChatFragment is given the group.
	 */
	@Override
	public void showGroupsInfo(final GroupResponse groupResponse) {
		try {
			linGroupsInfo.setVisibility(View.VISIBLE);
			try {
				setGroupResponse(groupResponse);
				txtLblGroups.setText(getString(R.string.txt_group_members));
				txtName.setText(groupResponse.getGroupName());
				String intro = getString(R.string.txt_created_since);
				String since = Utilities.getFormattedDate(groupResponse.getCreatedDate(), "dd MMM yyyy");
				txtEmail.setText(intro + " " + since);

				if (groupResponse.getGroupPicture() != null) {


					// Loads the picture from the group file root plus the stored picture name
					// through the transfer utility, using rounded corners and the group icon as
					// fallback. The load callback does nothing.
					Utilities.displayImageChatGroup(getMainActivity(), com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP + groupResponse.getGroupPicture(), profilePicture, transferUtility, new OnReceivedCallBack() {
						@Override
						public void onReceived(Object value, int index) {

						}
					}, 0, R.drawable.ic_group, new RoundedCornersTransformation(20, 2),  getMainActivity().getChatConfigurations().getBucketName());
					profilePicture.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try {
								// The preview needs a local copy from Utilities.getGroupFile; when
								// there is none, the tap does nothing.
								if (getGroupResponse() != null && getGroupResponse().getGroupPicture() != null && Utilities.getGroupFile(getGroupResponse().getGroupPicture()) != null) {
									ImageInfo imageInfo = new ImageInfo();
									imageInfo.setImageUrl(Utilities.getGroupFile(getGroupResponse().getGroupPicture()).getAbsolutePath());
									imageInfo.setImageDescription(getGroupResponse().getGroupName());
									imageInfo.setTitle("Group Picture Preview");
									getMainActivity().showImageViewVideo(imageInfo);
								}
							} catch (Exception ex) {
								Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
							}
						}
					});
				} else {
					// Without a stored picture name the default group icon is shown and no tap
					// handler is set.
					profilePicture.setImageResource(R.drawable.ic_group);
				}
			} catch (Exception ex) {
				Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
				// If filling the header fails, the target fragment is not notified.
				return;
			}
			callBackFragment.onGroupResponseReceived(getGroupResponse());

		} catch (
				Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	@Override
	public void showLoaders() {
		showLoader();
	}

	@Override
	public void showMessage(String error) {
		showInfoDialog(error);
	}

	@Override
	public void showTagsInfo(ArrayList<BuddyTags> buddyTags) {
		if (buddyTags != null) {
			try {
				buddiesTagAdapter.addAll(buddyTags);
				buddiesTagAdapter.notifyDataSetChanged();
			} catch (Exception ex) {
				Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
			}
		}
	}

	/**
	 * Redraws the tag grid, for example after the presenter has changed a tag.
	 */
	@Override
	public void updateChange() {
		try {
			buddiesTagAdapter.notifyDataSetChanged();
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

	/**
	 * position must be an index into groupParticipents; the row is removed from the list first and
	 * then the adapter is told about that single removal, so the list and the adapter stay in
	 * step. An out-of-range position throws, and the exception is only logged.
	 */
	@Override
	public void updateMembers(int position) {
		try {
			groupParticipents.remove(position);
			buddiesAdapter.notifyItemRemoved(position);
		} catch (Exception ex) {
			Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
		}
	}

}
