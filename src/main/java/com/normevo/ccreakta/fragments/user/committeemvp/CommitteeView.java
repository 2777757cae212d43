/*
 * Shows a member's committees as label/value rows inside an inflated scrolling layout.
 * Construction creates a CommitteeViewOperationsImpl presenter over a new MemberManager and
 * inflates the layout. If a fragment was passed, it then asks the presenter to load committees for
 * memberId. The presenter calls showLoader and hideLoader, which forward to the fragment, and then
 * showCommittees, which appends one row per committee to linChilds. The themeManager must be set
 * before rows are built, because every row is styled through it.
 */
package com.normevo.ccreakta.fragments.user.committeemvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.Committee;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class CommitteeView extends LinearLayout implements CommitteeViewOperations {
    Context context;
    private ScrollView scrollView;
    private LinearLayout linChilds;
    private View mainView;
    LinearLayout linRootTopBar;
    BaseFragment fragment;
    int memberId;
    CommitteeViewOperationsImpl committeeViewOperations;
    private ThemeManager themeManager;

    public CommitteeView(Context context, BaseFragment fragment, int memberId, ThemeManager themeManager) {
        super(context);
        this.context=context;
        this.fragment=fragment;
        this.memberId=memberId;
        this.themeManager=themeManager;
        // Fields are assigned before initSettings runs, because its fragment check and loadInfo
        // read them; calling it earlier would skip loading.
        initSettings();
    }

    /**
     * Leaves fragment and themeManager null, so no loading is started.
     */
    public CommitteeView(Context context) {
        super(context);
        this.context=context;
        initSettings();
    }

    /**
     * The layout-inflation constructors also leave fragment null, so they only build the empty
     * layout and start no fetch.
     */
    public CommitteeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initSettings();
    }

    public CommitteeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initSettings();
    }

    public CommitteeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context=context;
        initSettings();
    }
    /**
     * Order matters: the presenter must exist before loadInfo uses it, and linChilds must be
     * inflated before any row can be added to it. The fragment guard keeps loading from starting
     * when showLoader has no fragment to forward to.
     */
    private void initSettings() {
        committeeViewOperations = new CommitteeViewOperationsImpl(this, new MemberManager(context));
        initView();
        if (fragment != null) {
            loadInfo();
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes this LinearLayout the parent of the inflated
        // content.
        mainView=inflater.inflate(R.layout.view_committees,this,true);
        linRootTopBar=(LinearLayout)mainView.findViewById(R.id.linRootTopBar);
        scrollView=(ScrollView)mainView.findViewById(R.id.scrollView);
        linChilds=(LinearLayout)mainView.findViewById(R.id.linChilds);
    }
    /**
     * Each row is inflated without a parent and appended, so repeated calls add to the existing
     * rows rather than replacing them. Any exception, such as a null themeManager or a null
     * committee in the list, is logged and ends the loop. Rows added before it stay.
     */
    private void loadCommittees(ArrayList<Committee> committees) {
        try {
            for (Committee committee :
                    committees) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convilkjhjhertView = inflater.inflate(R.layout.list_item_address_item_, null);
                AnyTextView txtLbl = (AnyTextView) convilkjhjhertView.findViewById(R.id.txtLbl);
                AnyTextView txtValue = (AnyTextView) convilkjhjhertView.findViewById(R.id.txtValue);
                View dividerLineView = convilkjhjhertView.findViewById(R.id.viewDivider);
                themeManager.applyDividerColor(dividerLineView);
                themeManager.applyBoldStyle(txtLbl);
                // The committee name goes in the bold label, and its post goes in the value field.
                txtLbl.setText(committee.getName());
                txtValue.setText(committee.getPost());
                linChilds.addView(convilkjhjhertView);
            }
        }
        catch (Exception e)
        {
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
    }
    private void loadInfo() {
        committeeViewOperations.loadCommittees(memberId);
    }

    /**
     * The setter only stores the reference, so a new theme affects rows built afterwards, not rows
     * already shown.
     */
    public ThemeManager getThemeManager() {
        return themeManager;
    }

    /**
     * There is no null check here; within this class, loading starts only when a fragment is set.
     */
    @Override
    public void showLoader() {
        fragment.showLoader();
    }

    @Override
    public void hideLoader() {
        fragment.hideLoader();
    }

    public void setThemeManager(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void showCommittees(ArrayList<Committee> committees) {
        // A null list is ignored, and an empty list adds no rows.
        if(committees!=null)
        {
            loadCommittees(committees);
        }
    }
}
