/*
 * Pages through a list of event waivers, one at a time. onCreate parses the list from the
 * "event_waivers" JSON argument and starts at index 0. inflateUI draws the current waiver's name
 * in the top bar and its HTML note in a WebView, and refreshes the "n of m" label and the previous
 * and next buttons. The first draw comes from setCustomTopBar; after that each Previous or Next
 * tap moves the index within bounds and redraws. Setting goBack makes the next onPause press back.
 */
package com.normevo.ccreakta.fragments.events;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.event.Waiver;
import com.normevo.ccreakta.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class EventWaiverFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txtHtmlContent)
    WebView txtHtmlContent;
    @BindView(R.id.txtPageNumber)
    AnyTextView txtPageNumber;
    @BindView(R.id.btnPrevious)
    AnyTextView btnPrevious;
    @BindView(R.id.btnNext)
    AnyTextView btnNext;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.linBackground)
    LinearLayout linBackground;

    View view;
    private List<Waiver> waiverList = null;
    private Waiver currentWaiver = null;
    /**
     * Zero-based position in waiverList, kept between 0 and waiverCount - 1 by onNext and
     * onPrevious.
     */
    private int currentWaiverIndex;
    /**
     * Fixed in onCreate from the parsed list's size and never updated later.
     */
    private int waiverCount;
    private boolean goBack;

    /**
     * An empty or null list leaves currentWaiver null, so the title and web content stay as they
     * were, while the label and buttons are still refreshed.
     */
    private void inflateUI() {
        try {
            if (waiverList != null && waiverList.size() > 0)
                currentWaiver = waiverList.get(currentWaiverIndex);
            else
                currentWaiver = null;
            if (currentWaiver != null) {
                if (getCustomTopBar() != null)
                    getCustomTopBar().setTitle(currentWaiver.getWaiverName());
                // The waiver note is loaded as raw HTML in UTF-8 with a null base.
                txtHtmlContent.loadDataWithBaseURL(null, currentWaiver.getNote(), "text/html", "utf-8", null);
            }
            updatePageNumberLabel();
            displayNext();
            displayPrevious();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public static BaseFragment newInstance() {
        return new EventWaiverFragment();
    }

    private void updatePageNumberLabel() {
        // Example: index 0 with 3 waivers gives "1 of 3"; with 0 waivers the label is empty.
        String pageNumber = (waiverCount > 0) ? currentWaiverIndex + 1 + " of " + waiverCount : "";
        txtPageNumber.setText(pageNumber);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyDividerColor(viewDivider);
        themeManager.applyB1TextStyle(txtPageNumber);
        themeManager.applyB1TextStyle(btnPrevious);
        themeManager.applyB1TextStyle(btnNext);
        themeManager.applyH2ViewStyle(linBackground);
    }

    public void displayNext() {
        // Example: with 3 waivers, index 2 satisfies 2 >= 2, so Next is hidden. With 0 waivers, 0
        // >= -1 also hides it. INVISIBLE keeps the button's space in the layout.
        boolean last = (currentWaiverIndex >= (waiverCount - 1));
        if (!last) {
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.INVISIBLE);
        }
    }

    public void displayPrevious() {
        // Previous is shown only when index > 0.
        boolean first = (currentWaiverIndex > 0);
        if (first) {
            btnPrevious.setVisibility(View.VISIBLE);
        } else {
            btnPrevious.setVisibility(View.INVISIBLE);
        }

    }

    public List<Waiver> getWaiverList() {
        return waiverList;
    }

    /**
     * Only sets the flag; the back action itself runs in onPause.
     */
    public void goBack() {
        setGoBack(true);
    }

    public boolean isGoBack() {
        return goBack;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                onNext();
                break;
            case R.id.btnPrevious:
                onPrevious();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle. If there is no "event_waivers" string, Gson returns null and
        // waiverList.size() throws a NullPointerException.
        String waivers = this.getArguments().getString("event_waivers");
        Type listType = new TypeToken<ArrayList<Waiver>>() {
        }.getType();
        setWaiverList(gson.fromJson(waivers, listType));
        waiverCount = waiverList.size();
        currentWaiverIndex = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_event_waiver, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * At the last waiver the index stays put, but the page is still redrawn.
     */
    public void onNext() {
        if (currentWaiverIndex < (waiverCount - 1))
            currentWaiverIndex++;
        inflateUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When goBack was set, leaving this screen also performs back navigation.
        if(isGoBack()){
            onBackPressed();
        }
    }

    /**
     * At index 0 the index stays put, but the page is still redrawn.
     */
    public void onPrevious() {
        if (currentWaiverIndex > 0)
            currentWaiverIndex--;
        inflateUI();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fully transparent WebView background lets the themed linBackground show through.
        txtHtmlContent.setBackgroundColor(Color.parseColor("#00000000"));
        setEventListeners();

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The first draw happens here because inflateUI writes the title into the top bar it
        // receives. Failures are logged instead of thrown.
        try {
            customTopBar.showRightButton();
            customTopBar.hideRightIcon();
            inflateUI();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    public void setGoBack(boolean goBack) {
        this.goBack = goBack;
    }

    public void setWaiverList(List<Waiver> waiverList) {
        this.waiverList = waiverList;
    }

    /**
     * Same confirmation dialog as EventFragment, tagged with the dialog's class name.
     */
    public void showDialog() {
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }
}
