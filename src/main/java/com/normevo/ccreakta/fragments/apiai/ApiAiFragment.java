/*
 * Runs a voice-driven conversation with an API.AI agent, on a screen without text input or
 * polling. onCreate only starts TTS. onViewCreated binds the list, configures the mic button and
 * data service with one shared AIConfiguration, and sends the opening "New Number" request with
 * the member number. The opening reply arrives through sendRequest's AsyncTask. Each later voice
 * result comes through onResult, which adds the recognised question and the reply to the list and
 * speaks the reply.
 */
package com.normevo.ccreakta.fragments.apiai;

import ai.api.AIServiceException;
import ai.api.android.AIConfiguration;
import ai.api.android.AIDataService;
import ai.api.android.GsonFactory;
import ai.api.model.AIError;
import ai.api.model.AIOriginalRequest;
import ai.api.model.AIRequest;
import ai.api.model.AIResponse;
import ai.api.model.Metadata;
import ai.api.model.Result;
import ai.api.model.Status;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.AiAdapter;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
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

@Instrumented
public class ApiAiFragment extends BaseFragment implements View.OnClickListener, AIButton.AIButtonListener {

    /**
     * Read by sendRequest on the background thread; set in onViewCreated before the opening
     * request.
     */
    String MEMBER_NUMBER;
    AIDataService aiDataService;

    private Gson gson = GsonFactory.getGson();

    /**
     * Text of the opening request; only this exact text makes sendRequest attach the member
     * number.
     */
    private final String NEW_MEMBER_NUMBER_INTENT = "New Number";


    /**
     * Holds only AIChat items; the adapter receives this list in initViews and is told about each
     * append by index.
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

    /**
     * Only the empty list is created; this screen keeps no handler because it does not poll.
     */
    public ApiAiFragment() {
        chats = new ArrayList<>();
    }

    /**
     * Needs the views bound in onCreateView; onViewCreated calls it before anything is added to
     * chats.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerChat.setLayoutManager(layoutManager);
        adapter = new AiAdapter(getActivity(), getChats(), this);
        recyclerChat.setAdapter(adapter);
        recyclerChat.setHasFixedSize(true);
        resultTextView.setText(Utilities.getFormattedDate(new Date(), "MMM dd yyyy"));
    }


    public static BaseFragment newInstance() {
        return new ApiAiFragment();
    }


    /**
     * Same flow as the chat fragment: an empty text or an AIServiceException failure adds nothing.
     * Replies from text requests are shown but not spoken.
     */
    final void sendRequest(final String text) {
        new AsyncTask<String, Void, AIResponse>() {
            @Override
            protected AIResponse doInBackground(String... params) {
                final String queryString = params[0];
                if (TextUtils.isEmpty(queryString))
                    return null;
                try {
                    final AIRequest request = new AIRequest();
                    // Only the exact "New Number" text adds data: the member number goes into the
                    // original request under the key "number".
                    if (!text.equals(NEW_MEMBER_NUMBER_INTENT)) {
                        request.setQuery(queryString);
                    } else {
                        request.setQuery(queryString);
                        Map<String, JsonElement> params1 = new HashMap<>();
                        // A digits-only member number such as 12345 is parsed into the JSON number
                        // 12345, not a string.
                        JsonElement number = new JsonParser().parse(MEMBER_NUMBER);
                        params1.put("number", number);
                        AIOriginalRequest originalRequest = new AIOriginalRequest();
                        originalRequest.setData(params1);
                        request.setOriginalRequest(originalRequest);
                    }
                    return aiDataService.request(request);
                } catch (final AIServiceException e) {
                    // The failure is logged on the UI thread and execution falls through to return
                    // null, so onPostExecute adds nothing.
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
            protected void onPostExecute(AIResponse response) {
                if (response != null) {
                    // Runs on the main thread. The reply is added with false but, unlike in
                    // onResult, it is not passed to TTS.
                    final String speech = response.getResult().getFulfillment().getSpeech();
                    chats.add(new AIChat(false, speech));
                    adapter.notifyItemInserted(chats.size() - 1);
                    recyclerChat.smoothScrollToPosition(chats.size() - 1);
                }
            }


        }.execute(text, null, null);

    }

    @Override
    protected void applyFragmentTheme() {
        // Tints both the close icon and the mic button with the same theme colour.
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

    @Override
    public void onClick(View view) {
        // Only imgCross is given this listener in setEventListeners, so other ids fall through.
        switch (view.getId()) {
            case R.id.imgCross:
                onBackPressed();
                break;

        }

    }

    public void onCreate(Bundle savedInstanceState) {
        // Reads no arguments, unlike the chat fragment; it only initialises TTS so that onResult
        // can speak.
        super.onCreate(savedInstanceState);
        TTS.init(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields stay null until ButterKnife.bind runs on the inflated fragment_api_ai
        // layout.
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
    public void onError(AIError error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onError");
            }
        });
    }

    public void onPause() {
        super.onPause();
        // Only the mic is paused, since nothing is scheduled that needs stopping.
        micButton.pause();

    }

    @Override
    public void onResult(final AIResponse response) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onResult");

                Log.i(TAG, "Received success response");

                // this is example how to get different parts of result object
                Status status = response.getStatus();
                Log.i(TAG, "Status code: " + status.getCode());
                Log.i(TAG, "Status type: " + status.getErrorType());

                Result result = response.getResult();
                Log.i(TAG, "Resolved query: " + result.getResolvedQuery());

                Log.i(TAG, "Action: " + result.getAction());

                final String speech = result.getFulfillment().getSpeech();
                Log.i(TAG, "Speech: " + speech);
                // The recognised query is added as the member's message (true) before the reply,
                // so each voice turn adds two items. From 4 items, indices 4 and 5 are inserted
                // and the list scrolls to 5.
                chats.add(new AIChat(true, result.getResolvedQuery()));
                adapter.notifyItemInserted(chats.size() - 1);

                chats.add(new AIChat(false, speech));
                adapter.notifyItemInserted(chats.size() - 1);
                recyclerChat.smoothScrollToPosition(chats.size() - 1);
                // Only voice replies are spoken; replies to sendRequest are shown silently.
                TTS.speak(speech);

                final Metadata metadata = result.getMetadata();
                if (metadata != null) {
                    Log.i(TAG, "Intent id: " + metadata.getIntentId());
                    Log.i(TAG, "Intent name: " + metadata.getIntentName());
                }

                final HashMap<String, JsonElement> params = result.getParameters();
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
        // Resumes the mic that onPause paused.
        micButton.resume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Set before sendRequest below, which reads it on the background thread.
        MEMBER_NUMBER = getMember().getMemberNumber();


        // Any exception during setup is logged and shown as a dialog, and the opening request is
        // then not sent.
        try {
            final AIConfiguration config = new AIConfiguration(prefHelper.getSettingsConfiguration().getClientAccessToken(),
                    ai.api.AIConfiguration.SupportedLanguages.English,
                    AIConfiguration.RecognitionEngine.System);
            config.setServiceUrl(Configuration.getInstance().getAssistantServiceUrl());
            config.setRecognizerStartSound(getResources().openRawResourceFd(R.raw.test_start));
            config.setRecognizerStopSound(getResources().openRawResourceFd(R.raw.test_stop));
            config.setRecognizerCancelSound(getResources().openRawResourceFd(R.raw.test_cancel));

            micButton.initialize(config);
            micButton.setResultsListener(this);

            // Created before sendRequest, which needs it for the opening request.
            aiDataService = new AIDataService(getActivity(), config);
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
        // Titles the bar "Say it" and hides its right icons.
        super.setCustomTopBar(customTopBar);
        customTopBar.setVisibility(View.VISIBLE);
        customTopBar.setTitle("Say it");
        customTopBar.hideRightIcons();
    }

    @Override
    protected void setEventListeners() {
        // Only the close icon gets a listener; this layout has no send button.
        imgCross.setOnClickListener(this);

    }


    public void showDialog() {
        // Shows a ConfirmationDialog on the activity's fragment manager, tagged with its class
        // name.
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

}
