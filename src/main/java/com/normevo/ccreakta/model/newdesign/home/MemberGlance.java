/*
 * Links a member to one AppGlanceType, with its own id and an order value. The copy constructor
 * copies the ids and order and builds a fresh AppGlanceType from the source's, so changing the
 * copy's glance type does not change the original.
 */
package com.normevo.ccreakta.model.newdesign.home;

public class MemberGlance {
    private int memberGlanceId;
    private int memberId;
    private AppGlanceType appGlanceType;
    private int glanceOrder;

    public MemberGlance(){}
    public MemberGlance(MemberGlance memberGlance){
        this.memberGlanceId = memberGlance.getMemberGlanceId();
        this.memberId = memberGlance.getMemberId();
        // Throws NullPointerException when the source has no AppGlanceType, because the
        // AppGlanceType copy constructor reads from its argument.
        this.appGlanceType = new AppGlanceType(memberGlance.getAppGlanceType());
        this.glanceOrder = memberGlance.getGlanceOrder();
    }

    public AppGlanceType getAppGlanceType() {
        return appGlanceType;
    }

    public int getGlanceOrder() {
        return glanceOrder;
    }

    public int getMemberGlanceId() {
        return memberGlanceId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setAppGlanceType(AppGlanceType appGlanceType) {
        this.appGlanceType = appGlanceType;
    }

    public void setGlanceOrder(int glanceOrder) {
        this.glanceOrder = glanceOrder;
    }

    public void setMemberGlanceId(int memberGlanceId) {
        this.memberGlanceId = memberGlanceId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
