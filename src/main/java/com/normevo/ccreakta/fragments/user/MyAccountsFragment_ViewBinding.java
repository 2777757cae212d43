/*
 * Finds each view that MyAccountsFragment declares with @BindView in the inflated layout and
 * writes it into the fragment's field; unbind later sets those fields back to null. Each required
 * lookup throws if its id is missing or its view has the wrong type, so the layout must contain
 * all thirteen ids.
 */
package com.normevo.ccreakta.fragments.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;

public class MyAccountsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  private MyAccountsFragment target;

  public MyAccountsFragment_ViewBinding(MyAccountsFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the lookup fails.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.txtRecentTab = Utils.findRequiredViewAsType(source, R.id.txtRecentTab, "field 'txtRecentTab'", AnyTextView.class);
    target.txtStatementsTab = Utils.findRequiredViewAsType(source, R.id.txtStatementsTab, "field 'txtStatementsTab'", AnyTextView.class);
    target.txtPayTab = Utils.findRequiredViewAsType(source, R.id.txtPayTab, "field 'txtPayTab'", AnyTextView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.viewScroll, "field 'viewScroll'", ImageView.class);
    target.frameChildContent = Utils.findRequiredViewAsType(source, R.id.frame_child_content, "field 'frameChildContent'", FrameLayout.class);
    // Plain View fields go through findRequiredView, which does no type check.
    target.viewTab = Utils.findRequiredView(source, R.id.viewTab, "field 'viewTab'");
    target.linH1Bg = Utils.findRequiredViewAsType(source, R.id.linH1Bg, "field 'linH1Bg'", LinearLayout.class);
    target.viewRecentTab = Utils.findRequiredView(source, R.id.viewRecentTab, "field 'viewRecentTab'");
    target.viewTxtStatementsTab = Utils.findRequiredView(source, R.id.viewTxtStatementsTab, "field 'viewTxtStatementsTab'");
    target.viewPaymentTab = Utils.findRequiredView(source, R.id.viewPaymentTab, "field 'viewPaymentTab'");
    target.relStatements = Utils.findRequiredViewAsType(source, R.id.relStatements, "field 'relStatements'", RelativeLayout.class);
    target.relPayment = Utils.findRequiredViewAsType(source, R.id.relPayment, "field 'relPayment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountsFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.swipeToRefresh = null;
    target.txtRecentTab = null;
    target.txtStatementsTab = null;
    target.txtPayTab = null;
    target.viewScroll = null;
    target.frameChildContent = null;
    target.viewTab = null;
    target.linH1Bg = null;
    target.viewRecentTab = null;
    target.viewTxtStatementsTab = null;
    target.viewPaymentTab = null;
    target.relStatements = null;
    target.relPayment = null;
  }
}
