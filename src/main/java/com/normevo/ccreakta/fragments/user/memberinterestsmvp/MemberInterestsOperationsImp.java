/*
 * Presenter for the member interests screen. It fetches a member's interests and sends interest
 * group updates through MemberManager, both asynchronously. Loaders show before each call, and the
 * view gets the result or a reset. It turns a list of interests into view calls, one name per
 * interest and one widget per attribute, chosen by data type and value count. The only state it
 * keeps is the last non-empty list given to manageMemberInterests.
 */
package com.normevo.ccreakta.fragments.user.memberinterestsmvp;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.model.member.memberinterests.Interest;
import com.normevo.ccreakta.model.member.memberinterests.InterestAttribute;
import com.normevo.ccreakta.model.member.memberinterests.InterestGroup;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class MemberInterestsOperationsImp implements MemberInterestPresenterOperations {

	/**
	 * Null until manageMemberInterests gets a non-empty list, then holds that list.
	 */
	private ArrayList<Interest> interests;
	private Context context;
	private final MemberManager memberManager;
	private MemberInterestsViewOperations viewOperations;

	public MemberInterestsOperationsImp(Context context, MemberInterestsViewOperations viewOperations, MemberManager memberManager) {
		this.context = context;
		this.viewOperations = viewOperations;
		this.memberManager = memberManager;
	}

	public ArrayList<Interest> getInterests() {
		return interests;
	}

	@Override
	public void getMemberInterests(int memberId) {
		viewOperations.showLoaders();
		memberManager.getMemberInterests(memberId, new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				// Loaders are hidden before the branch, so valid and invalid responses both clear
				// them.
				viewOperations.hideLoaders();
				if(response.isValid())
					viewOperations.loadInterests((ArrayList<Interest>) response.getResponse());
				else viewOperations.resetInterests();
			}
		});
	}

	@Override
	public void manageMemberInterests(ArrayList<Interest> interests) {

		// Null or empty input clears the view and returns before the stored list is replaced.
		if (interests == null || interests.isEmpty()) {
			viewOperations.resetInterests();
			return;
		}
		setInterests(interests);

		for (Interest interest : interests) {
			viewOperations.showInterestName(interest);
			// An interest with no attributes shows only its name.
			if (interest.getAttributes() == null || interest.getAttributes().isEmpty())
				continue;
			for (InterestAttribute attribute : interest.getAttributes()) {

				// data types: 2 = date, 3..5 = text values, 6 = pick list
				switch (attribute.getDataType()) {
					case 2:
						viewOperations.showDateInterest(interest, attribute);
						break;

					case 3:
					case 4:
					case 5:
						// Value count picks the widget: exactly 2 gives radio buttons, e.g. 3
						// gives a picker, and 0 or 1 gives a single text field that is passed the
						// data type.
						if (attribute.getValues().size() == 2)
							viewOperations.showRadioButtonInterest(interest, attribute);
						else if (attribute.getValues().size() > 2)
							viewOperations.showPickerInterest(interest, attribute);
						else
							viewOperations.showSingleText(interest, attribute, attribute.getDataType());
						break;

					case 6:
						// For pick lists, 0 or 1 values show no widget, 2 give radio buttons and
						// more give a picker. Data types outside 2–6 match no case and show only
						// the name.
						if (attribute.getValues().size() != 1) {
							if (attribute.getValues().size() == 2) // radioButton de 2 tamaños
								viewOperations.showRadioButtonInterest(interest, attribute);
							else if (attribute.getValues().size() > 2)
								viewOperations.showPickerInterest(interest, attribute);

						}
						break;
				}
			}
		}
	}


	@Override
	public void markInterestAsUsed(Interest interest) {
		// Any exception here, including one from a null interest, is logged with its message and
		// not rethrown.
		try {
			interest.setBeingUsed(true);
		}
		catch (Exception ex){
			Utilities.log(Constants.KEY_PACKAGE,ex.getMessage());
		}
	}

	public void setInterests(ArrayList<Interest> interests) {
		this.interests = interests;
	}

	@Override
	public void updateMemberInterest(InterestGroup interestGroup) {
		viewOperations.showLoaders();
		memberManager.updateMemberInterests(interestGroup, new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				viewOperations.hideLoaders();
				// On success the view shows the response's message; otherwise the interests are
				// reset.
				if(response.isValid())
					viewOperations.showMessage(response.getResponseMessage());
				else viewOperations.resetInterests();
			}
		});
	}


}
