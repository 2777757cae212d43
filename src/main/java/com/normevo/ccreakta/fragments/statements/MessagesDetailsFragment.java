/*
 * Screen listing message strings. onViewCreated reads a JSON array of strings from the
 * "KEY_MESSAGES" argument and parses it with Gson. The entries go into an ArrayListAdapter whose
 * rows MessagesBinder renders. Clicks on a view with id txtShowSideMenu open a ConfirmationDialog.
 */
package com.normevo.ccreakta.fragments.statements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.viewbinders.MessagesBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Instrumented
public class MessagesDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created empty in initViews and filled once by loadMessages.
     */
    private ArrayListAdapter<String> adapter;
    @BindView(R.id.listAllMessages)
    ScrollListenerListView listAllMessages;

    /**
     * Parsed message list; it is null when the "KEY_MESSAGES" string is absent.
     */
    ArrayList<String> listMessages;
    View view;

    public static BaseFragment newInstance(ArrayList<String> balanceDues) {
        BaseFragment fragment = new MessagesDetailsFragment();
        return fragment;
    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Messages");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(MessagesDetailsFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
        view = inflater.inflate(R.layout.fragment_message_details, container, false);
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
        String messagesJson = getArguments().getString("KEY_MESSAGES");
        // An anonymous TypeToken subclass keeps the generic ArrayList<String> type that erasure
        // would drop, so Gson builds a list of strings.
        Type typeListPersonDue = new TypeToken<ArrayList<String>>() {
        }.getType();
        initViews();
        // Gson returns null for a null JSON string, and loadMessages accepts that.
        listMessages = gson.fromJson(messagesJson, typeListPersonDue);
        loadMessages(listMessages);
    }

    private void initViews() {
        adapter = new ArrayListAdapter<String>(getActivity(), new ArrayList<String>(), new MessagesBinder(getActivity(), this));
        listAllMessages.setAdapter(adapter);
    }

    /**
     * Null or empty input leaves the list empty; otherwise every entry is appended in order.
     */
    private void loadMessages(ArrayList<String> messages) {
        if (messages != null && messages.size() > 0) {
            adapter.addAll(messages);
        }
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyListDividerColor(listAllMessages);
    }

    /**
     * Shows the dialog through the activity's support fragment manager, tagged with the dialog's
     * class name.
     */
    public void showDialog() {
        ConfirmationDialog dialogFragment = new ConfirmationDialog();
        dialogFragment.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

}
