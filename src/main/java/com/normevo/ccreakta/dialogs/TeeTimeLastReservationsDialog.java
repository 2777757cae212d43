/*
 * Lists extended tee-time reservations in a dialog and returns the row the user taps. The JSON
 * list from the arguments is parsed in onCreate. onCreateView inflates and binds the layout, and
 * onViewCreated creates the adapter, sets the item listener and themes the list dividers. Tapping
 * a row selects only that row, closes the dialog and gives the item to the callback if one has
 * been set.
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
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTimeExtended;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.viewbinders.AddLastPlayersBinderExtended;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Instrumented
public class TeeTimeLastReservationsDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Argument key read in onCreate, whose value is expected to be a JSON array of
     * ReservationTeeTimeExtended.
     */
    public static final String KEY_PLAYERS_LIST = "key_players_list";
    View view;

    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;

    /**
     * Parsed from the arguments in onCreate and used as the adapter's data; handleList toggles
     * selection flags on these items.
     */
    private ArrayList<ReservationTeeTimeExtended> listReservationTeeTime;
    private OnItemClickCallback callback;
    private ArrayListAdapter<ReservationTeeTimeExtended> adapter;


    private void applyTheme(){
        // Only the divider color is themed; title and header background keep what the layout
        // defines.
        BaseApplication.themeManager.applyListDividerColor(listPlayers);
    }

    /**
     * Enforces a single selection by clearing every item's flag before setting the tapped one.
     * With four rows and a tap on row 3, rows 0 to 2 end false and row 3 true, then the list
     * redraws.
     */
    private void handleList(ReservationTeeTimeExtended reservationTeeTime) {
        for (ReservationTeeTimeExtended i : listReservationTeeTime) {
            i.setSelected(false);
        }
        reservationTeeTime.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // Needs listPlayers, which ButterKnife binds in onCreateView; this dialog is passed to the
        // row binder as its click listener.
        adapter = new ArrayListAdapter<ReservationTeeTimeExtended>(getActivity(), getListReservationTeeTime(), new AddLastPlayersBinderExtended(getActivity(), this));
        listPlayers.setAdapter(adapter);
    }

    private void setEventListeners() {
        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReservationTeeTimeExtended item = adapter.getItem(position);
                // Storing the index first lets the callback read which row was chosen as well as
                // the selected flag.
                item.setSelectedIndex(position);
                handleList(item);
                // Dismissal happens before the callback fires, so the receiver sees the dialog
                // already closing.
                dismiss();
                if (getCallback() != null) {
                    getCallback().onItemClicked(item);
                }

            }
        });
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public ArrayList<ReservationTeeTimeExtended> getListReservationTeeTime() {
        return listReservationTeeTime;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String playersList = getArguments().getString(KEY_PLAYERS_LIST);
        // The TypeToken subclass preserves the list's element type so Gson creates
        // ReservationTeeTimeExtended objects and not generic maps.
        Type type = new TypeToken<ArrayList<ReservationTeeTimeExtended>>() {
        }.getType();
        Gson gson = new Gson();
        setListReservationTeeTime((ArrayList<ReservationTeeTimeExtended>) gson.fromJson(playersList, type));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // Requested before the inflated view is returned, because a window feature cannot be
        // requested once content is set.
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
        initViews();
        setEventListeners();
        applyTheme();
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public void setListReservationTeeTime(ArrayList<ReservationTeeTimeExtended> listReservationTeeTime) {
        this.listReservationTeeTime = listReservationTeeTime;
    }


}
