/*
 * Fills one roster row with a member's name, email, phone and picture, reading the views back from
 * the ViewHolder stored as the row's tag. Each binder uses one of two modes. If it is not in
 * family mode and was given properties at construction, those shared properties decide what every
 * row shows. Otherwise each member's own profile properties decide, and the delete icon is hidden.
 * Email, phone and picture carry the Member as their tag and share one listener. An exception
 * inside bindView skips the remaining steps, including the theme styling, and is only logged.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;
import com.squareup.picasso.RequestCreator;

public class MyProfileFamilyBinder extends ViewBinder<Member> {
    private Context context;
    private View.OnClickListener listener;
    /**
     * Fixed at construction. When true, every row uses the member's own properties, even if shared
     * properties were passed in.
     */
    private final boolean isFamily;
    /**
     * Shared display settings for the non-family mode. If it is null, every row falls into the
     * per-member branch.
     */
    public MemberProfileProperties memberRoasterProperties;

    public MyProfileFamilyBinder(Context context, View.OnClickListener listener, boolean isFamily,
                                 MemberProfileProperties memberRoasterProperties) {
        // Passed to the base binder as the row layout. The ids read in ViewHolder come from this
        // layout.
        super(R.layout.list_item_member_roasters);
        this.context = context;
        this.listener = listener;
        this.isFamily = isFamily;
        this.memberRoasterProperties = memberRoasterProperties;
    }

    /**
     * The row's tag must be the holder built by createViewHolder. This cast sits outside the try,
     * so a wrong tag is not caught here.
     */
    public void bindView(Member member, int index, int position, View rowView, Activity owner) {
        ViewHolder model = (ViewHolder) rowView.getTag();
        try {
            // Email text, tag and listener are set in both modes. Its visibility is decided later
            // by whichever branch runs.
            model.txtFamilyMemberEmail.setText(Utilities.getSpannableString(member.getEmail()));
            model.txtFamilyMemberEmail.setTag(member);
            model.txtFamilyMemberEmail.setOnClickListener(listener);
            // Example: isFamily false with non-null properties uses the shared settings below.
            // isFamily true, or null properties, goes to the per-member branch.
            if (!isFamily() && memberRoasterProperties != null) {
                // The roster full name is preferred, and getFullName is used only when it is null.
                if (member.getRosterFullName() != null) {
                    model.txtFamilyMemberName.setText(member.getRosterFullName());
                } else {
                    model.txtFamilyMemberName.setText(member.getFullName());
                }
                // The name is shown if either part is non-empty. First name "Ann" with an empty
                // last name shows it. If both are null or empty it is hidden, even when a roster
                // full name was set above.
                if ((member.getLastName() != null && !member.getLastName().isEmpty()) || (member.getFirstName() != null && !member.getFirstName().isEmpty())) {
                    model.txtFamilyMemberName.setVisibility(View.VISIBLE);
                } else {
                    model.txtFamilyMemberName.setVisibility(View.GONE);
                }
                if (memberRoasterProperties.isShowPicture()) {
                    // The photo is loaded only with a non-null context and image info. The picture
                    // then becomes clickable with the member as its tag.
                    if (context != null && member.getPicture() != null && member.getPicture().getImageInfo() != null) {
                        Utilities.displayImage(context, member.getPicture().getImageInfo(), model.profilePicture, R.drawable.image_placeholder);
                        model.profilePicture.setOnClickListener(listener);
                        model.profilePicture.setTag(member);
                    } else {
                        // With no picture, the placeholder is loaded explicitly so a reused row
                        // does not keep the previous member's photo, and a tap goes to the row.
                        model.profilePicture.setOnClickListener(null);
                        model.profilePicture.setClickable(false);
                        model.profilePicture.setTag(null);
                        RequestCreator placeHolder = Utilities.picasso(context).load(R.drawable.image_placeholder);
                        placeHolder.placeholder(R.drawable.image_placeholder);
                        placeHolder.into(model.profilePicture);
                    }
                } else {
                    model.profilePicture.setVisibility(View.GONE);
                }

                // Any of the three phone constants turns the phone on. The text is always
                // getPhone(), not the type-specific number used in the per-member branch. An empty
                // number hides the view.
                if (memberRoasterProperties.getShowPhone() == Constants.BUSINESS_PHONE || memberRoasterProperties.getShowPhone() == Constants.CELL_PHONE || memberRoasterProperties.getShowPhone() == Constants.HOME_PHONE) {
                    if (member.getPhone() != null && !member.getPhone().isEmpty()) {
                        model.txtPhone.setVisibility(View.VISIBLE);
                        model.txtPhone.setTag(member);
                        model.txtPhone.setText(member.getPhone());
                        model.txtPhone.setOnClickListener(listener);
                        model.txtPhone.setText(Utilities.getSpannableString(member.getPhone()));
                    } else {
                        model.txtPhone.setVisibility(View.GONE);
                    }
                } else {
                    model.txtPhone.setVisibility(View.GONE);
                }

                // Email shows only when it is non-empty and the settings allow it. Either check
                // failing hides it.
                if (member.getEmail() == null || member.getEmail().isEmpty() || !memberRoasterProperties.isShowEmail()) {
                    model.txtFamilyMemberEmail.setVisibility(View.GONE);
                } else {
                    model.txtFamilyMemberEmail.setVisibility(View.VISIBLE);
                }
            } else {

                // A local copy shadows the field, so the constructor properties stay in place for
                // later rows.
                MemberProfileProperties memberRoasterProperties = member.getMemberProfileProperties();
                // The dependent type is added in parentheses only when showType is on and the type
                // string is non-empty. Example: full name "Sam Lee" with type "Child" gives "Sam
                // Lee (Child)".
                if (memberRoasterProperties != null && memberRoasterProperties.isShowType() && Utilities.notNullOrEmpty(member.getDependentTypeString())) {
                    model.txtFamilyMemberName.setText(member.getFullName() + " (" + member.getDependentTypeString() + ")");
                } else {
                    model.txtFamilyMemberName.setText(member.getFullName());
                }
                // The delete icon is touched only in this branch, and it is always hidden here.
                model.imgDeleteDependant.setVisibility(View.GONE);
                if (memberRoasterProperties != null) {
                    if (memberRoasterProperties.isShowName()) {
                        model.txtFamilyMemberName.setVisibility(View.VISIBLE);
                    } else {
                        model.txtFamilyMemberName.setVisibility(View.GONE);
                    }
                    if (memberRoasterProperties.isShowEmail()) {
                        model.txtFamilyMemberEmail.setVisibility(View.VISIBLE);
                    } else {
                        model.txtFamilyMemberEmail.setVisibility(View.GONE);
                    }
                    // The phone constant picks which number is shown: home, cell or business. Any
                    // other value hides the phone. Unlike the shared branch, a null or empty
                    // number still leaves the view visible.
                    if (memberRoasterProperties.getShowPhone() == Constants.HOME_PHONE) {
                        model.txtPhone.setVisibility(View.VISIBLE);
                        model.txtPhone.setText(member.getHomePhone());
                        model.txtPhone.setOnClickListener(listener);
                        model.txtPhone.setTag(member);
                    } else if (memberRoasterProperties.getShowPhone() == Constants.CELL_PHONE) {
                        model.txtPhone.setVisibility(View.VISIBLE);
                        model.txtPhone.setText(member.getCellPhone());
                        model.txtPhone.setOnClickListener(listener);
                        model.txtPhone.setTag(member);
                    } else if (memberRoasterProperties.getShowPhone() == Constants.BUSINESS_PHONE) {
                        model.txtPhone.setVisibility(View.VISIBLE);
                        model.txtPhone.setText(member.getBusinessPhone());
                        model.txtPhone.setOnClickListener(listener);
                        model.txtPhone.setTag(member);
                    } else {
                        model.txtPhone.setVisibility(View.GONE);
                    }
                    // The picture needs both the setting and a non-null picture image. Without
                    // profile image info the placeholder is loaded instead, so a reused row loses
                    // the earlier photo. If picasso(context) returns null, neither load runs and
                    // the view keeps whatever it showed.
                    if (memberRoasterProperties.isShowPicture() && member.getPictureImage() != null) {
                        model.profilePicture.setVisibility(View.VISIBLE);
                        if (Utilities.picasso(context) != null && member.getPictureImage().getMemberProfileImageInfo() != null && member.getMemberProfileProperties().isShowPicture()) {
                            Utilities.displayImage(context, member.getPictureImage().getMemberProfileImageInfo(), model.profilePicture, R.drawable.image_placeholder);
                        } else if (Utilities.picasso(context) != null) {
                            Utilities.picasso(context).load(R.drawable.image_placeholder).into(model.profilePicture);
                        }
                    } else {
                        model.profilePicture.setVisibility(View.GONE);
                    }
                } else {
                    // With no per-member properties, email is shown and phone hidden. The name
                    // text was already set above, and name and picture visibility keep their
                    // earlier state.
                    model.txtFamilyMemberEmail.setVisibility(View.VISIBLE);
                    model.txtPhone.setVisibility(View.GONE);
                }
            }

            // Styling runs after the content on every bind that does not throw, bold first and
            // then the B1 style on the name.
            BaseApplication.themeManager.applyBoldStyle(model.txtFamilyMemberName);
            BaseApplication.themeManager.applyB1TextStyle(model.txtFamilyMemberName);
            BaseApplication.themeManager.applyB1TextStyle(model.txtFamilyMemberEmail);
        } catch (Exception e) {
            // Only the exception message is logged, so the row may be left partly bound.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    public boolean isFamily() {
        return isFamily;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the five row views once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    protected static class ViewHolder extends BaseViewHolder {
        ImageView profilePicture;
        TextView txtFamilyMemberName;
        private final TextView txtFamilyMemberEmail;
        ImageView imgDeleteDependant;
        TextView txtPhone;

        ViewHolder(View itemView) {
            profilePicture = (ImageView) itemView.findViewById(R.id.profilePicture);
            imgDeleteDependant = (ImageView) itemView.findViewById(R.id.imgDeleteDependant);
            txtFamilyMemberName = (TextView) itemView.findViewById(R.id.txtFamilyMemberName);
            txtFamilyMemberEmail = (TextView) itemView.findViewById(R.id.txtFamilyMemberEmail);
            txtPhone = (TextView) itemView.findViewById(R.id.txtPhone);

        }
    }


}
