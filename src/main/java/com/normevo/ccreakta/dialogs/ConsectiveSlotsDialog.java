/*
 * Lets the user pick one integer from a list shown in a titleless dialog. onCreate parses a JSON
 * integer array from the arguments. Once the views are bound, onViewCreated builds the adapter
 * with the slots binder, sets a fixed title and installs the click handler. A click dismisses the
 * dialog and then passes the chosen Integer to the callback, if one is set.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.viewbinders.ConsectiveSlotsBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Instrumented
public class ConsectiveSlotsDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Argument key holding the JSON integer array parsed in onCreate.
     */
    public static final String KEY_PLAYERS_LIST = "key_players_list";
    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;
    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    View view;
    private OnItemClickCallback callback;
    /**
     * Parsed options in display order; initViews builds the adapter over this list.
     */
    private ArrayList<Integer> listinteger;
    private ArrayListAdapter<Integer> adapter;

    private void applyTheme() {

    }

    private void initViews() {
        // Must run after ButterKnife binding, because listPlayers and txtTitle are null until
        // then.
        adapter = new ArrayListAdapter<Integer>(getActivity(), getListinteger(), new ConsectiveSlotsBinder(getActivity(), this));
        listPlayers.setAdapter(adapter);
        txtTitle.setText("Please Select the number of Tee Times");
    }

    private void setEventListeners() {
        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                Integer st = adapter.getItem(pos);
                // Dismisses before notifying, so the callback runs while the dialog is already
                // closing.
                dismiss();
                if (getCallback() != null) {
                    getCallback().onItemClicked(st);
                }
            }
        });
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public ArrayList<Integer> getListinteger() {
        return listinteger;
    }

    public void setListinteger(ArrayList<Integer> listinteger) {
        this.listinteger = listinteger;
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        Gson gson = new Gson();
        String json = bundle.getString(KEY_PLAYERS_LIST);
        // The TypeToken subclass carries the generic type ArrayList<Integer>, so Gson builds
        // Integer elements instead of its default Double for untyped numbers.
        Type retType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        ArrayList<Integer> players = GsonInstrumentation.fromJson(gson, json, retType);
        setListinteger(players);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back press and outside touches can close the dialog without a selection, and in that
        // case the callback is never invoked.
        setCancelable(true);
        // Requested before inflation, because window features must precede content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_tee_time_last_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created first because the click handler reads items from it.
        initViews();
        setEventListeners();
        applyTheme();
    }

}
