/*
 * A placeholder screen for club events. Its only action, a tap on txtShowSideMenu, opens a
 * confirmation dialog. It marks its entry in the bottom menu by class name once the activity
 * exists. Its top bar opens the side menu from the left and shows a "soon" toast from the right.
 */
package com.normevo.ccreakta.fragments.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;

public class EventFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txtShowSideMenu)
    TextView txtShowSideMenu;

    View view;

    public static BaseFragment newInstance() {
        return new EventFragment();
    }

    @Override
    protected void applyFragmentTheme() {
    }

    /**
     * The bottom menu is keyed by this class's simple name.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(EventFragment.class.getSimpleName());
    }

    /**
     * Only txtShowSideMenu is handled; clicks on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtShowSideMenu:
                showDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_events, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The single click listener is set here, so setEventListeners stays empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        txtShowSideMenu.setOnClickListener(this);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Despite the field's name, the side menu is opened from the top bar's left control, while
        // txtShowSideMenu opens a dialog.
        customTopBar.leftMenuClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSideMenu();
            }
        });
        customTopBar.rightMenuClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("Will be available soon");
            }
        });
        customTopBar.setTitle("Club events");
    }

    @Override
    protected void setEventListeners() {

    }

    /**
     * The dialog is attached to the activity's support fragment manager and tagged with its class
     * name.
     */
    public void showDialog() {
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }
}
