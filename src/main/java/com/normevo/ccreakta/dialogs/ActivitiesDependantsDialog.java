/*
 * Dialog showing a single-choice list of dependant members. It receives them as a JSON array in
 * its arguments. onCreate parses the list, onCreateView inflates the layout and binds the views,
 * and onViewCreated fills the RecyclerView through ActivitiesDependantsBinder, with this dialog as
 * the row click listener. A tap on a row's panel runs manageMember, which keeps one member
 * selected and reports a newly chosen member to the OnItemClickCallback, if one is set.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.recyclerviews.ActivitiesDependantsBinder;

import java.util.ArrayList;

@Instrumented
public class ActivitiesDependantsDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Argument key whose value must be a Gson-serialized JSON array of Member objects.
     */
    public static final String KEY_DEPENDANTS_LIST = "key_dependants_list";
    private ActivitiesDependantsBinder dependantsAdapter;
    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    @BindView(R.id.listDependants)
    RecyclerView listDependants;
    @BindView(R.id.txtTitle)
    AnyTextView txtTitle;
    private ArrayListAdapter<ReservationTeeTimeExtended> adapter;
    private OnItemClickCallback callback;
    private ArrayList<Member> members;

    View view;

    private void applyTheme() {
        BaseApplication.themeManager.applyH2TextStyle(txtTitle);
        BaseApplication.themeManager.applyPrimaryColor(txtTitle);
    }

    private void initViews() {

        try {
            BaseApplication.themeManager.applySecondaryColor(linH2Bg);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listDependants.setLayoutManager(linearLayoutManager);

            dependantsAdapter = new ActivitiesDependantsBinder(members, this, getActivity());
            listDependants.setAdapter(dependantsAdapter);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Enforces single selection. Each list entry that is not equal to the tapped member is
     * deselected, and the tapped member is marked selected. For example, with A, B and C where B
     * is selected, tapping C clears A and B and selects C, and the callback fires. Tapping B while
     * it is already selected clears the others, but no callback fires. Any exception is logged
     * under Constants.KEY_PACKAGE and swallowed.
     */
    private void manageMember(Member member) {

        if (member != null) {
            try {
                boolean send = false;
                for (Member memberObj : members) {
                    if (memberObj != null && memberObj.equals(member)) {
                        if (!member.isSelected()) {
                            member.setSelected(true);
                            send = true;
                        }
                    } else {
                        memberObj.setSelected(false);
                    }
                }

                // The callback fires only when the tap changed the selection, so a repeat tap on
                // the current choice is not reported twice.
                if (send && getCallback() != null) {
                    getCallback().onItemClicked(member);
                }

                // Refreshes every row, because any number of entries may have changed their
                // selected state in the loop.
                dependantsAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }

    }

    private void setEventListeners() {
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public ArrayList<Member> getMembers() {
        return members;
    }

    /**
     * The binder receives this dialog as its listener. A click on a row's linPanel carries the
     * Member in the view's tag, which must be set for manageMember to act, since a null tag is
     * ignored.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linPanel:
                manageMember((Member) v.getTag());
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A missing or unparsable argument is logged and swallowed, so members stays null and
            // the binder is created with a null list.
            String members = getArguments().getString(KEY_DEPENDANTS_LIST);
            setMembers(GsonInstrumentation.fromJson(new Gson(), members, new TypeToken<ArrayList<Member>>() {
            }.getType()));
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setCancelable(true);
        // requestFeature must run before the dialog's content is set, so it stays ahead of
        // inflating and returning the view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_activities_dependants, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The views are bound in onCreateView before this runs, so initViews and applyTheme can use
     * them. initViews also needs members, which onCreate has already parsed.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
        applyTheme();
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public void setMembers(ArrayList<Member> members) {
        this.members = members;
    }
}
