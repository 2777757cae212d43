package com.normevo.ccreakta.fragments.apiai;

import ai.api.ui.AIButton;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.a_1;
import b.a.m.a_2;
import b.a.m.b_2;
import b.a.m.d_2;
import b.a.o.e_2;
import b.a.o.f_2;
import b.a.o.h_2;
import b.a.o.k_2;
import b.a.o.l_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AiAdapter;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.ai.AIChat;
import com.normevo.ccreakta.utils.TTS;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Voice screen: the user speaks through the mic button, and each result shows the recognized query
 * and the spoken reply, and the reply is read aloud.
 */
@Instrumented
public class ApiAiFragment extends BaseFragment implements View.OnClickListener, AIButton.h_2 {

    String MEMBER_NUMBER;
    b_2 aiDataService;

    private Gson gson = d_2.a();

    private final String NEW_MEMBER_NUMBER_INTENT = "New Number";


    /**
     * The adapter shares this list, so entries appended here show after notifyItemInserted.
     */
    private ArrayList<AIChat> chats;
    private AiAdapter adapter;
    private static final String TAG = ApiAiFragment.class.getSimpleName();

    @BindView(R.id.resultTextView)
    TextView resultTextView;

    @BindView(R.id.micButton)
    AIButton micButton;

    @BindView(R.id.bottom_container)
    RelativeLayout bottomContainer;
    @BindView(R.id.imgCross)
    ImageView imgCross;
    @BindView(R.id.recyclerChat)
    RecyclerView recyclerChat;


    View view;

    public ApiAiFragment() {
        chats = new ArrayList<>();
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerChat.setLayoutManager(layoutManager);
        adapter = new AiAdapter(getActivity(), getChats(), this);
        recyclerChat.setAdapter(adapter);
        // Ties the adapter to the current chats list. A later setChats does not reach the adapter.
        recyclerChat.setHasFixedSize(true);
        resultTextView.setText(Utilities.getFormattedDate(new Date(), "MMM dd yyyy"));
    }


    public static BaseFragment newInstance() {
        return new ApiAiFragment();
    }


    /**
     * Same flow as the chat fragment: an empty text or an a_1 failure adds nothing. Replies from
     * text requests are shown but not spoken.
     */
    final void sendRequest(final String text) {
        new AsyncTask<String, Void, e_2>() {
            @Override
            protected e_2 doInBackground(String... params) {
                final String queryString = params[0];
                if (TextUtils.isEmpty(queryString))
                    return null;
                try {
                    final f_2 request = new f_2();
                    if (!text.equals(NEW_MEMBER_NUMBER_INTENT)) {
                        request.a(queryString);
                    } else {
                        request.a(queryString);
                        Map<String, JsonElement> params1 = new HashMap<>();
                        // The member number is parsed as JSON before it is sent as the "number"
                        // parameter.
                        JsonElement number = new JsonParser().parse(MEMBER_NUMBER);
                        params1.put("number", number);
                        request.a(params1);
                    }
                    return aiDataService.a(request);
                } catch (final a_1 e) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utilities.log("API", e.getMessage());
                        }
                    });
                }
                return null;
            }

            @Override
            protected void onPostExecute(e_2 response) {
                if (response != null) {
                    // Assumes the result and its fulfillment are non-null.
                    final String speech = response.b().b().a();
                    chats.add(new AIChat(false, speech));
                    adapter.notifyItemInserted(chats.size() - 1);
                    recyclerChat.smoothScrollToPosition(chats.size() - 1);
                }
            }


        }.execute(text, null, null);

    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyIconsColorFilter(imgCross, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.applyIconsColorFilter(micButton, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }

    public ArrayList<AIChat> getChats() {
        return chats;
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancelled() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onCancelled");

            }
        });
    }

    /**
     * Only the close icon is handled. The mic button reports through the listener callbacks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCross:
                onBackPressed();
                break;

        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up text-to-speech early, because onResult speaks every voice reply.
        TTS.init(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_api_ai, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getCustomTopBar() != null) {
            getCustomTopBar().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(b.a.o.b_2 error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onError");
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Stops the mic button on pause. There is no polling in this screen.
        micButton.q();

    }

    /**
     * The recognized user query is added before the reply so the pair reads in order, and the list
     * scrolls to the reply.
     */
    @Override
    public void onResult(final e_2 response) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onResult");

                Log.i(TAG, "Received success response");

                // this is example how to get different parts of result object
                l_2 status = response.c();
                Log.i(TAG, "Status code: " + status.b());
                Log.i(TAG, "Status type: " + status.d());

                k_2 result = response.b();
                Log.i(TAG, "Resolved query: " + result.e());

                Log.i(TAG, "Action: " + result.a());

                final String speech = result.b().a();
                Log.i(TAG, "Speech: " + speech);
                chats.add(new AIChat(true, result.e()));
                adapter.notifyItemInserted(chats.size() - 1);

                chats.add(new AIChat(false, speech));
                adapter.notifyItemInserted(chats.size() - 1);
                recyclerChat.smoothScrollToPosition(chats.size() - 1);
                // Only voice results are spoken. Replies from sendRequest are only shown.
                TTS.speak(speech);

                final h_2 metadata = result.c();
                if (metadata != null) {
                    Log.i(TAG, "Intent id: " + metadata.a());
                    Log.i(TAG, "Intent name: " + metadata.b());
                }

                final HashMap<String, JsonElement> params = result.d();
                if (params != null && !params.isEmpty()) {
                    Log.i(TAG, "Parameters: ");
                    for (final Map.Entry<String, JsonElement> entry : params.entrySet()) {
                        Log.i(TAG, String.format("%s: %s", entry.getKey(), entry.getValue().toString()));
                    }
                }
                // Runs on the UI thread, inside the posted runnable.
                applyFragmentTheme();
            }
        });
    }

    public void onResume() {
        super.onResume();
        micButton.r();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        MEMBER_NUMBER = getMember().getMemberNumber();


        try {
            final a_2 config = new a_2(prefHelper.getSettingsConfiguration().getClientAccessToken(),
                    b.a.a_2.a_3.English,
                    a_2.a_3.System);
            config.p(getResources().openRawResourceFd(R.raw.test_start));
            config.q(getResources().openRawResourceFd(R.raw.test_stop));
            config.o(getResources().openRawResourceFd(R.raw.test_cancel));

            micButton.p(config);
            micButton.setResultsListener(this);

            aiDataService = new b_2(getActivity(), config);
            // Sends the member number once when the view is created. Any earlier failure skips it
            // and shows a dialog.
            sendRequest(NEW_MEMBER_NUMBER_INTENT);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            showInfoDialog("Something went wrong");
        }
    }


    public void setChats(ArrayList<AIChat> chats) {
        this.chats = chats;
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setVisibility(View.VISIBLE);
        customTopBar.setTitle("Say it");
        customTopBar.hideRightIcons();
    }

    @Override
    protected void setEventListeners() {
        imgCross.setOnClickListener(this);

    }


    public void showDialog() {
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

}
