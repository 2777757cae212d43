/*
 * Custom LinearLayout that inflates the buddy picker layout, sets up a vertical RecyclerView and
 * asks its presenter for the current member's buddies as soon as it is built. Every constructor
 * stores the context, creates a BuddyPickerPImpl with this view as its target and then runs
 * initViews, so loading starts during construction. The presenter reports back through
 * showLoaders, hideLoaders and showBuddies, and the loader events are passed on to an optional
 * CallBackBuddyPicker.
 */
package com.normevo.ccreakta.customviews.nsbuddypicker;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.BuddiesAdapter;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.buddy.Buddy;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class BuddyPickerView extends LinearLayout implements BuddyPickerVOperations, View.OnClickListener {
    private View view;
    private View parentView;
    /**
     * Holds Activity.RESULT_CANCELED until setType changes it.
     */
    private int type = Activity.RESULT_CANCELED;
    String[] values;

    /**
     * Set only by the five-argument constructor or by setCallBack, so it may be null; the loader
     * methods allow for that.
     */
    private CallBackBuddyPicker callBack;

    ArrayList<Buddy> buddies = new ArrayList<>();
    private RecyclerView recyclerViewBuddies;
    private BuddiesAdapter adapterBuddies;
    Context context;
    BuddyPickerPImpl presenter;
    /**
     * Parent that the layout is inflated into; every constructor except the five-argument one
     * leaves it null.
     */
    LinearLayout rootView;

    public BuddyPickerView(Context context) {
        super(context);
        this.context = context;
        initPresenters();
        initViews(context);
    }

    public BuddyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPresenters();
        initViews(context);
    }

    public BuddyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPresenters();
        initViews(context);
    }

    public BuddyPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initPresenters();
        initViews(context);
    }

    /**
     * The fields have to be set and initPresenters has to run before initViews, because initViews
     * calls presenter.getBuddies. The other constructors set only the context and presenter
     * before their initViews.
     */
    public BuddyPickerView(Context context, CallBackBuddyPicker callBackBuddyPicker, LinearLayout llRootSearch) {
        super(context);
        this.context = context;
        // The callback has to be in place before initViews, because the initial load calls
        // showLoaders and hideLoaders while the view is still being constructed.
        callBack = callBackBuddyPicker;
        rootView = llRootSearch;
        initPresenters();
        initViews(context);
    }

    @Override
    public void initPresenters() {
        // Passing this lets the presenter call back into this view's loader and showBuddies
        // methods.
        presenter = new BuddyPickerPImpl(context, this);
    }

    @Override
    public void getArgumentsData() {

    }

    public void initViews(Context context) {
        LayoutInflater informationInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true and a non-null rootView, inflate adds the layout to rootView and
        // returns rootView, so the lookup below searches the whole root.
        view = informationInflater.inflate(R.layout.layout_buddy_picker, rootView, true);
        recyclerViewBuddies = view.findViewById(R.id.recyclerViewBuddies);
        recyclerViewBuddies.setAdapter(adapterBuddies);
        recyclerViewBuddies.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewBuddies.setLayoutManager(linearLayoutManager);
        recyclerViewBuddies.addItemDecoration(new VerticalSpaceItemDecoration(2));
        BaseApplication.themeManager.applyBackgroundColor(rootView);
        // The member id comes from the Configuration singleton, so a member has to be loaded there
        // before this view is constructed.
        presenter.getBuddies(Configuration.getInstance().getMember().getMemberId());

    }


    @Override
    public void showLoaders() {
        // Loader events are passed on only when a callback exists; with the other constructors the
        // initial load runs before setCallBack can be called, so those events are dropped.
        if (getCallBack() != null) {
            getCallBack().showLoader();
        }

    }

    @Override
    public void hideLoaders() {
        if (getCallBack() != null) {
            getCallBack().hideLoader();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void showBuddies(ArrayList<Buddy> objects) {

    }

    public CallBackBuddyPicker getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBackBuddyPicker callBack) {
        this.callBack = callBack;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}
