/*
 * Shows a member's school affiliations as label/value rows, reusing the committee layout.
 * Construction creates an EducationViewOperationsImpl presenter and inflates the layout. Unlike
 * the committee view, every constructor then requests educations, including those without a
 * fragment, which use memberId 0. The loader callbacks forward to the fragment only when one
 * exists. Results arrive through showEducations, which appends one row per affiliation to
 * linChilds, styled through themeManager.
 */
package com.normevo.ccreakta.fragments.user.educationmvp;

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
import com.normevo.ccreakta.dao.member.model.SchoolAffiliation;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class EducationView extends LinearLayout implements EducationViewOperations {
    Context context;
    private ScrollView scrollView;
    private LinearLayout linChilds;
    private View mainView;
    LinearLayout linRootTopBar;
    BaseFragment fragment;
    int memberId;
    EducationViewOperationsImpl committeeViewOperations;
    private ThemeManager themeManager;

    public EducationView(Context context, BaseFragment fragment, int memberId, ThemeManager themeManager) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        this.memberId = memberId;
        this.themeManager = themeManager;
        // Fields are assigned before initSettings so that loadInfo sends the given memberId and
        // the loader reaches the fragment.
        initSettings();
    }

    /**
     * These constructors leave fragment and themeManager null and memberId at 0, yet a fetch still
     * starts. If results arrive while themeManager is null, the first row throws, and the
     * exception is logged.
     */
    public EducationView(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    public EducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    public EducationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSettings();
    }

    public EducationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initSettings();
    }

    /**
     * Loading starts here for every constructor. The presenter must be created before loadInfo,
     * and the layout must be inflated before rows are added.
     */
    private void initSettings() {
        committeeViewOperations = new EducationViewOperationsImpl(this, new MemberManager(context));
        initView();
        loadInfo();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This reuses the committee layout; only linChilds is filled, one row per affiliation.
        mainView = inflater.inflate(R.layout.view_committees, this, true);
        linRootTopBar = (LinearLayout) mainView.findViewById(R.id.linRootTopBar);
        scrollView = (ScrollView) mainView.findViewById(R.id.scrollView);
        linChilds = (LinearLayout) mainView.findViewById(R.id.linChilds);
    }

    /**
     * Rows are appended, never cleared, so calling this twice duplicates entries. Any exception is
     * logged and ends the loop, but earlier rows stay.
     */
    private void loadEdcations(ArrayList<SchoolAffiliation> schoolAffiliations) {
        try {
            for (SchoolAffiliation affiliation :
                    schoolAffiliations) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convilkjhjhertView = inflater.inflate(R.layout.list_item_address_item_, null);
                AnyTextView txtLbl = (AnyTextView) convilkjhjhertView.findViewById(R.id.txtLbl);
                AnyTextView txtValue = (AnyTextView) convilkjhjhertView.findViewById(R.id.txtValue);
                View dividerLineView = convilkjhjhertView.findViewById(R.id.viewDivider);
                themeManager.applyDividerColor(dividerLineView);
                themeManager.applyBoldStyle(txtLbl);
                // A null entry still adds a row, styled but with the template's own texts.
                if (affiliation != null) {
                    // A missing school name hides the label instead of showing empty text.
                    if (affiliation.getSchoolName() != null)
                        txtLbl.setText(affiliation.getSchoolName());
                    else
                        txtLbl.setVisibility(GONE);
                    // The value joins level and undergrad year; for example, level Bachelor and
                    // year 2010 give "Bachelor, 2010". Only the level is checked for null.
                    if (affiliation.getEducationLevel() != null)
                        txtValue.setText(affiliation.getEducationLevel() + ", " + affiliation.getUnderGradYear());
                    else
                        txtValue.setVisibility(GONE);
                }
                linChilds.addView(convilkjhjhertView);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void loadInfo() {
        committeeViewOperations.loadEducations(memberId);
    }

    public ThemeManager getThemeManager() {
        return themeManager;
    }

    /**
     * The null checks let the presenter call these even on a view built without a fragment.
     */
    @Override
    public void showLoader() {
        if (fragment != null)
            fragment.showLoader();
    }

    @Override
    public void hideLoader() {
        if (fragment != null)
            fragment.hideLoader();
    }

    public void setThemeManager(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }

    @Override
    public void showEducations(ArrayList<SchoolAffiliation> schoolAffiliations) {
        // A null list is ignored, and an empty list adds no rows.
        if (schoolAffiliations != null) {
            loadEdcations(schoolAffiliations);
        }
    }
}
