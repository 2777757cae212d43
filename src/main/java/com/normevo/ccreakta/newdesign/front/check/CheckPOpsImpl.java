/*
 * Presenter for an open-checks screen that loads a member's open checks and submits quick payments
 * through ChecksManager, reporting results to the CheckVOps view. Each request shows the view's
 * loaders first and hides them when the asynchronous callback arrives. getOpenChecks stores the
 * fetched list in memberChecks, and the payment callback reads that list to decide whether to
 * reload, so checks are expected to be loaded before a payment is sent.
 */
package com.normevo.ccreakta.newdesign.front.check;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.newdesign.openchecks.CheckRequest;
import com.normevo.ccreakta.model.newdesign.openchecks.ChecksManager;
import com.normevo.ccreakta.model.newdesign.openchecks.MemberCheck;
import com.normevo.ccreakta.model.newdesign.openchecks.PaymentRequest;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class CheckPOpsImpl implements CheckPOps {
    ChecksManager checksManager;
    /**
     * Holds the last list delivered by getOpenChecks; it is replaced on each valid fetch and read
     * only by the payment callback.
     */
    ArrayList<MemberCheck> memberChecks;
    private Member member;
    private final CheckVOps vOps;
    private final int memberId;
    private final Context context;

    public CheckPOpsImpl(Context context, CheckVOps view, Member member) {
        this.context = context;
        this.vOps = view;
        memberId = member.getMemberId();
        checksManager = new ChecksManager(context);
        this.member = member;
    }

    @Override
    public void addPaymentRequest(final PaymentRequest paymentRequest) {
        try {
            vOps.showLoaders();
            checksManager.quickPayment(paymentRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid()) {
                        // A valid payment response carries a Boolean: true takes the refresh path
                        // below, false falls through to the message handling.
                        final boolean responseBody = (boolean) response.getResponse();
                        if (responseBody) {
                            // here we will start again the services which get checks to refresh updated data
                            for (MemberCheck memberCheck : memberChecks) {
                                // Only a check whose id matches the paid one triggers a reload and
                                // the server message; if none matches, the callback returns
                                // without showing anything.
                                if (memberCheck.getCheckId() != paymentRequest.getCheckId()) {
                                    continue;
                                }
                                getOpenChecks();
                                vOps.showMessage(response.getResponseMessage());
                                return;
                            }
                            return;
                        } else {
                            String message = response.getResponseMessage();
                            // A false result with no message shows nothing; otherwise the message
                            // reaches showMessage below.
                            if (message == null) {
                                return;
                            }
                        }
                        vOps.showMessage(response.getResponseMessage());
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    @Override
    public void getOpenChecks() {
        try {
            // A site id of 0 falls back to 1: a member with siteId 0 queries site 1, one with
            // siteId 5 queries site 5.
            int siteId = member.getSiteId() != 0 ? member.getSiteId() : 1;
            CheckRequest checkRequest = new CheckRequest(memberId, siteId);
            vOps.showLoaders();
            checksManager.getOpenChecks(checkRequest, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid()) {
                        memberChecks = (ArrayList<MemberCheck>) response.getResponse();
                        // A null or empty list shows the empty view instead; an invalid response
                        // only hides the loaders.
                        if (!Utilities.isObjectNullOrEmpty(memberChecks))
                            vOps.showMemberChecks(memberChecks);
                        else
                            vOps.showEmptyView();
                    }

                }
            });
        } catch (Exception ignored) {

        }
    }


}
