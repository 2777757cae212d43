/*
 * Shows the status messages stored in the preferences and, while not paused, reloads them once a
 * second on the main thread. One Runnable re-posts itself after each load; onResume starts that
 * chain, onPause and the pause button cut it, and resuming from the button runs a load at once.
 * Every load swaps the adapter's contents for the full current list and switches between the list
 * and the empty image.
 */
package com.normevo.ccreakta.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.viewbinders.VerboseBinder;

import java.util.ArrayList;

/**
 * Support screen with the app's latest status messages (the status list of the preferences, newest
 * last). The list refreshes every second until paused; a tapped message is shown whole below it.
 */
public class SuperModeVerboseLogFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Delay between reloads, in milliseconds.
     */
    private static final long REFRESH_INTERVAL = 1000;

    @BindView(R.id.listVerbose)
    ScrollListenerListView listVerbose;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtData)
    AnyTextView txtData;
    @BindView(R.id.scrollFull)
    ScrollView scrollFull;
    @BindView(R.id.btnPause)
    Button btnPause;

    private ArrayListAdapter<String> adapter;
    /**
     * Bound to the main looper, so refresh runs on the UI thread and may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paused = false;
    /**
     * Loads, then schedules the next run only while not paused, so a pause ends the chain after
     * the current run.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            loadStatusList();
            if (!paused) {
                handler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    public static BaseFragment newInstance() {
        return new SuperModeVerboseLogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_super_mode_verbose_log, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrayListAdapter<String>(getActivity(), new ArrayList<String>(), new VerboseBinder(getActivity(), this));
        listVerbose.setAdapter(adapter);
        setEventListeners();
        // The first load happens at once; the timed chain only starts in onResume.
        loadStatusList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!paused) {
            // Removing first keeps a single chain even if a run is still queued from before.
            handler.removeCallbacks(refresh);
            handler.postDelayed(refresh, REFRESH_INTERVAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the chain while the screen is not in front; paused keeps its value across this.
        handler.removeCallbacks(refresh);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyPrimaryFontColor(txtData);
    }

    @Override
    protected void setEventListeners() {
        btnPause.setOnClickListener(this);
        listVerbose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The tapped row's whole message is shown below the list.
                showMessage(adapter.getItem(position));
            }
        });
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.hideRightIcon();
            customTopBar.setTitle("Verbose Log");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPause) {
            // Any queued run is dropped either way; on resume one runs at once instead of after a
            // second.
            paused = !paused;
            btnPause.setText(paused ? "Resume" : "Pause");
            handler.removeCallbacks(refresh);
            if (!paused) {
                handler.post(refresh);
            }
        }
    }

    private void loadStatusList() {
        // Nothing to load before the adapter exists or when no preferences helper can be had.
        if (adapter == null || getPrefHelper() == null) {
            return;
        }
        ArrayList<String> status = getPrefHelper().getStatusList();
        // Clear then addAll replaces the list wholesale, so the rows match the stored list,
        // removals included.
        adapter.clearList();
        adapter.addAll(status);
        imgEmpty.setVisibility(status.isEmpty() ? View.VISIBLE : View.GONE);
        listVerbose.setVisibility(status.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showMessage(String message) {
        txtData.setText(message);
        scrollFull.setVisibility(View.VISIBLE);
        // Each shown message starts at its top rather than at the previous scroll position.
        scrollFull.scrollTo(0, 0);
    }
}
