/*
 * Dialog where the user picks and drag-reorders the alternate tee times of a lottery entry.
 * onCreate parses a LotteryTime from JSON arguments. initViews turns its timing strings into
 * LotteryTimeData rows, if that has not been done, and shows them in a RecyclerView with drag
 * support. The dismiss icon closes the dialog only once enough times are selected. On dismissal,
 * the timings list is rewritten from the rows in their current order and handed to the callback.
 */
package com.normevo.ccreakta.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.RecyclerDragAndDropAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.onDragStopped;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.LotteryTimeData;
import com.normevo.ccreakta.dao.teetime.ReservationTeeTime;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.utils.OnStartDragListener;
import com.normevo.ccreakta.utils.SimpleItemTouchHelperCallback;

import java.util.ArrayList;

@Instrumented
public class BookTeePlayersDialog extends BaseDialog implements View.OnClickListener, OnStartDragListener, onDragStopped {

    /**
     * Argument key whose value must be a Gson-serialized LotteryTime.
     */
    public static final String KEY_LOTTERY_TIME = "key_lottery_time";

    RecyclerDragAndDropAdapter adapter;
    ScrollListenerListView listPlayers;
    @BindView(R.id.imgDismiss)
    ImageView imgDismiss;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txtBookTeeTimeLable)
    AnyTextView txtBookTeeTimeLable;
    int totalSelection = 1;
    int minimumSelection = 1;
    View view;
    private OnItemClickCallback callback;
    private ArrayList<ReservationTeeTime> listReservationTeeTime;
    private LotteryTime lotteryTime = null;
    private androidx.recyclerview.widget.ItemTouchHelper mItemTouchHelper;

    private void initViews() {
        // The rows are built only when absent. A LotteryTime that already carries LotteryTimeData
        // keeps its selections and order instead of being reset.
        if (getLotteryTime().getLotteryTimeDatas() == null) {
            getLotteryTime().setLotteryTimeDatas(getLotteryTimeData(getLotteryTime().getTimings()));
        }

        // The adapter receives the same LotteryTime instance that onDismiss later reads, so row
        // order and selection changes made through it are what get reported.
        adapter = new RecyclerDragAndDropAdapter(getActivity(), this, getLotteryTime());
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Dragging is wired through ItemTouchHelper. The callback object gets this dialog as its
        // onDragStopped listener, which leads to onDragStopped below.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter, this);
        mItemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        BaseApplication.themeManager.applyCustomFontColor(txtBookTeeTimeLable, "#000000");
    }

    private void setEventListeners() {
        imgDismiss.setOnClickListener(this);
    }

    /**
     * Counts the selected rows and compares them with the mandatory count. For example, with 2
     * mandatory and 3 rows of which 1 is selected, 1 < 2 shows the toast and returns false, so the
     * dialog stays open.
     */
    private boolean validateTimings() {
        ArrayList<LotteryTimeData> timings = lotteryTime.getLotteryTimeDatas();
        int selected = 0;
        for (int i = 0; i < timings.size(); i++) {
            if (timings.get(i).isSelected())
                selected++;
        }

        if (selected < lotteryTime.getMandatoryNumberOfAlternateTimes()) {
            Toast.makeText(getActivity(), "Please enter mendatory timings", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public ArrayList<ReservationTeeTime> getListReservationTeeTime() {
        return listReservationTeeTime;
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    /**
     * Wraps each timing string in an unselected LotteryTimeData, keeping the order. An empty list
     * gives an empty result.
     */
    public ArrayList<LotteryTimeData> getLotteryTimeData(ArrayList<String> timings) {
        ArrayList<LotteryTimeData> lotteryTimeDatas = new ArrayList<LotteryTimeData>();
        for (String timing : timings) {
            lotteryTimeDatas.add(new LotteryTimeData(timing, false));
        }
        return lotteryTimeDatas;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this button checks validateTimings. Because the dialog is cancelable, Back or
            // an outside touch also dismisses it and reaches onDismiss without that check.
            case R.id.imgDismiss:
                if (validateTimings())
                    dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This parse has no try block, so a missing or malformed argument throws here.
        String lotteryTime = getArguments().getString(KEY_LOTTERY_TIME);
        setLotteryTime(GsonInstrumentation.fromJson(new Gson(), lotteryTime, LotteryTime.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setCancelable(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_tee_time_drag_drop, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With a callback set, the timings strings are cleared and refilled from every
     * LotteryTimeData, selected or not, in list order. This writes any drag reordering back before
     * the whole LotteryTime is passed to onItemClicked. Without a callback, timings stays
     * unchanged.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getCallback() != null) {
            lotteryTime.getTimings().clear();
            for (LotteryTimeData lotteryTimeData : getLotteryTime().getLotteryTimeDatas()) {
               lotteryTime.getTimings().add(lotteryTimeData.getTime());
            }
            getCallback().onItemClicked(getLotteryTime());
        }
    }

    /**
     * Redraws every row once a drag ends, so the display matches the order the adapter now holds.
     */
    @Override
    public void onDragStopped(Object reservationTeeTime) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        lotteryTime.getTimings();
    }

    /**
     * The views are bound in onCreateView and lotteryTime is set in onCreate, and initViews needs
     * both.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        setEventListeners();
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }
}
