/*
 * Shows a member's credit books as a vertical list. onCreate parses a JSON list of member credit
 * books from the fragment arguments. onViewCreated then builds the presenter and hands it that
 * list. The presenter flattens the list into CreditBook rows and calls showCreditBooks, which
 * copies the rows into the display list and rebuilds the RecyclerView. This order matters: the
 * arguments are parsed before any view exists, and ButterKnife binds listData in onCreateView
 * before the presenter can trigger initRecyclerView. The loader and message callbacks do nothing
 * here, so failures are only logged.
 */
package com.normevo.ccreakta.fragments.statements.creditbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.statement.CreditBook;
import com.normevo.ccreakta.dao.statement.MemberCreditBook;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;
import com.normevo.ccreakta.viewbinders.recyclerviews.CreditBookRecyclerBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fragment to get and represent member's credit books
 */
@Instrumented
public class MemberCreditBookFragment extends BaseFragment implements CreditBookVOps, View.OnClickListener {
    @BindView(R.id.listData)
    RecyclerView listData;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;

    View view;
    /**
     * Display list; showCreditBooks replaces its contents, so repeated calls do not accumulate rows.
     */
    ArrayList<CreditBook> creditBooks = new ArrayList<>();
    private CreditBookRecyclerBinder adapterCreditBooks;
    /**
     * Recreated in initPresenters each time the view is created, so a recreated view gets a fresh
     * presenter with an empty row buffer.
     */
    private MemberCreditPOpsImpl presenter;
    /**
     * Replaced by the list parsed from the arguments. Gson returns null when the JSON string is
     * null, and the presenter's null check then shows nothing.
     */
    ArrayList<MemberCreditBook> memberCreditBooks = new ArrayList<>();
    String memberCreditBooksJSON;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing here, before onCreateView, guarantees memberCreditBooks is filled by the time
        // onViewCreated hands it to the presenter.
        getArgumentsData();
    }

    public ArrayList<MemberCreditBook> getMemberCreditBooks() {
        return memberCreditBooks;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_credit_books, container, false);
        // Fills listData and viewScroll through the generated binding class; initRecyclerView
        // depends on listData being bound here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenters();
    }

    @Override
    public void initPresenters() {
        presenter = new MemberCreditPOpsImpl(getMainActivity(), this);
        // The presenter calls showCreditBooks back from inside this call, so the list is populated
        // before initPresenters returns.
        presenter.handleCreditBooks(getMemberCreditBooks());
    }

    @Override
    protected void setEventListeners() {
    }

    @Override
    public void getArgumentsData() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MemberCreditBook objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<MemberCreditBook>>() {
        }.getType();
        // Expects the fragment to have been created with arguments holding the JSON array under
        // KEY_CREDITBOOKS.
        memberCreditBooksJSON = getArguments().getString("KEY_CREDITBOOKS");
        memberCreditBooks = gson.fromJson(memberCreditBooksJSON, listType);
        setMemberCreditBooks(memberCreditBooks);
    }

    @Override
    protected void applyFragmentTheme() {
    }

    @Override
    public void showCreditBooks(ArrayList<CreditBook> creditBooks) {
        try {
            // A null or empty list returns early, leaving the previous rows and the adapter
            // untouched.
            if (creditBooks != null && !creditBooks.isEmpty()) {
                this.creditBooks.clear();
                this.creditBooks.addAll(creditBooks);
                initRecyclerView();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void initRecyclerView() {
        try {
            // Each call installs a new layout manager and a new adapter built over
            // this.creditBooks.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listData.setLayoutManager(linearLayoutManager);
            // The decoration is added only once per RecyclerView, so repeated calls keep the
            // spacing between rows.
            if (listData.getItemDecorationCount() == 0) {
                listData.addItemDecoration(new VerticalSpaceItemDecoration(1));
            }
            adapterCreditBooks = new CreditBookRecyclerBinder(getActivity(), creditBooks);
            listData.setAdapter(adapterCreditBooks);
            adapterCreditBooks.notifyDataSetChanged();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {

    }

    @Override
    public void hideLoaders() {

    }

    @Override
    public void showMessage(String message) {

    }

    public void setMemberCreditBooks(ArrayList<MemberCreditBook> memberCreditBooks) {
        this.memberCreditBooks = memberCreditBooks;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcons();
        // Sets a fixed title with no right-side actions on the shared top bar for this screen.
        customTopBar.setTitle("Credit Book");
    }

    @Override
    public void onClick(View v) {
    }
}
