/*
 * Shows a list of tee-time reservations in a dialog and reports the row the user taps. onCreate
 * turns the JSON string from the arguments into the list, onCreateView inflates the layout and
 * binds the views, and onViewCreated builds the adapter over that list, wires the item listener
 * and applies theme styles. A tap marks only that row as selected, dismisses the dialog and passes
 * the item to the callback when one is set.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.viewbinders.AddLastPlayersBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Deprecated
@Instrumented
public class TeeTimeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * onCreate reads the argument under this key and expects it to hold a JSON array of
     * ReservationTeeTime objects.
     */
    public static final String KEY_PLAYERS_LIST = "key_players_list";
    View view;

    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;

    @BindView(R.id.txtTitle)
    AnyTextView txtTitle;

    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;

    /**
     * Filled in onCreate; handleList rewrites the selected flag of every item and then asks the
     * adapter to redraw.
     */
    private ArrayList<ReservationTeeTime> listReservationTeeTime;
    private OnItemClickCallback callback;
    private ArrayListAdapter<ReservationTeeTime> adapter;


    private void applyTheme(){
        BaseApplication.themeManager.applyH2TextStyle(txtTitle);
        BaseApplication.themeManager.applyPrimaryColor(txtTitle);

        BaseApplication.themeManager.applyListDividerColor(listPlayers);
    }

    /**
     * Keeps exactly one row selected: every flag is cleared, the tapped item is set, then the list
     * redraws. With three rows and a tap on row 1, rows 0 and 2 end false and row 1 ends true.
     */
    private void handleList(ReservationTeeTime reservationTeeTime) {
        for (ReservationTeeTime i : listReservationTeeTime) {
            i.setSelected(false);
        }
        reservationTeeTime.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        // Runs after ButterKnife.bind in onCreateView, so listPlayers and linH2Bg are already set;
        // the row binder receives this dialog as its click listener.
        adapter = new ArrayListAdapter<ReservationTeeTime>(getActivity(), getListReservationTeeTime(), new AddLastPlayersBinder(getActivity(), this));
        listPlayers.setAdapter(adapter);
        BaseApplication.themeManager.applyBackgroundColor(linH2Bg);

    }

    private void setEventListeners() {
        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReservationTeeTime item = adapter.getItem(position);
                // The index is stored on the item before handleList runs, so the callback gets
                // both the selection flag and the row position.
                item.setSelectedIndex(position);
                handleList(item);
                // The dialog is dismissed before the callback, so the receiver runs while the
                // dialog is already closing.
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

    public ArrayList<ReservationTeeTime> getListReservationTeeTime() {
        return listReservationTeeTime;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String playersList = getArguments().getString(KEY_PLAYERS_LIST);
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // drop from a plain class literal, so Gson builds ReservationTeeTime objects rather than
        // generic maps.
        Type type = new TypeToken<ArrayList<ReservationTeeTime>>() {
        }.getType();
        Gson gson = new Gson();
        setListReservationTeeTime((ArrayList<ReservationTeeTime>) gson.fromJson(playersList, type));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // A window feature has to be requested before the dialog's content is set, so this call
        // comes before the view is returned.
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
        // All three steps use the fields bound in onCreateView, which is why they wait for this
        // callback instead of running in onCreate.
        initViews();
        setEventListeners();
        applyTheme();
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public void setListReservationTeeTime(ArrayList<ReservationTeeTime> listReservationTeeTime) {
        this.listReservationTeeTime = listReservationTeeTime;
    }


}
