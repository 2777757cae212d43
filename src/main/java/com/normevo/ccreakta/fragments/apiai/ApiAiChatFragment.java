/*
 * Runs a text chat with an API.AI agent alongside a one-second poll for shared events, and both
 * feed one list shown in a RecyclerView. onCreate turns the JSON argument into either a group or a
 * single buddy, then builds the Socializable that the poll sends to BuddyManager. onViewCreated
 * binds the list and configures the agent service and mic button. It then sends an opening request
 * that carries the member number, and starts the poll. Typed text goes through sendRequest on a
 * background AsyncTask, and voice results arrive in onResult; each reply is appended on the main
 * thread. onPause stops the poll by clearing the handler, and onResume starts it again.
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
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.normevo.ccreakta.adapters.AiChatAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.MemberBuddy;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.buddy.BuddyGroup;
import com.normevo.ccreakta.dao.buddy.BuddyManager;
import com.normevo.ccreakta.dao.buddy.Socializable;
import com.normevo.ccreakta.dao.calendar.Publishable;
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
public class ApiAiChatFragment extends BaseFragment implements View.OnClickListener, AIButton.AIButtonListener {

    /**
     * Read on the AsyncTask background thread in sendRequest, so it must be set in onViewCreated
     * before the opening request is sent there.
     */
    String MEMBER_NUMBER;
    /**
     * Created in onViewCreated before the first sendRequest, which calls it from the background
     * thread.
     */
    AIDataService aiDataService;
    View view;
    @BindView(R.id.bottom_container)
    LinearLayout bottomContainer;
    @BindView(R.id.imgCross)
    ImageView imgCross;
    @BindView(R.id.recyclerChat)
    RecyclerView recyclerChat;
    @BindView(R.id.edtChat)
    AnyEditTextView edtChat;
    @BindView(R.id.imgSend)
    Button imgSend;
    @BindView(R.id.resultTextView)
    TextView resultTextView;
    @BindView(R.id.micButton)
    AIButton micButton;
    private BuddyGroup buddyGroup;
    private MemberBuddy participant;
    private boolean pollingEnabled;
    /**
     * Gson comes from GsonFactory.getGson() instead of new Gson(), so the arguments read in onCreate
     * are parsed with that configured instance.
     */
    private Gson gson = GsonFactory.getGson();
    /**
     * Query text of the opening request; sendRequest compares every text with it to decide whether
     * to attach the member number.
     */
    private final String NEW_MEMBER_NUMBER_INTENT = "New Number";
    /**
     * Set to null in onPause and recreated by startPolling when polling starts again.
     */
    private Handler handler;
    /**
     * Holds both AIChat messages and Publishable events, hence the Object element type; the
     * adapter receives this list in initViews and is told about each append by index.
     */
    private ArrayList<Object> chats;
    private AiChatAdapter adapter;
    /**
     * Null until startPolling first runs; onResume relies on that to restart polling only if it
     * was started before.
     */
    private Runnable runnable;
    /**
     * Delay in milliseconds between one event fetch's response and the next fetch.
     */
    private static final long WAIT_TIME = 1000;
    private static final String TAG = ApiAiChatFragment.class.getSimpleName();
    BuddyManager buddyManager;
    Socializable socializable;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so postDelayed
     * callbacks run on that thread.
     */
    public ApiAiChatFragment() {
        handler = new Handler();
        chats = new ArrayList<>();
    }

    /**
     * Uses views bound in onCreateView, so it can only run after ButterKnife.bind; onViewCreated
     * calls it first. The header shows the current date in the "MMM dd yyyy" pattern.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerChat.setLayoutManager(layoutManager);
        adapter = new AiChatAdapter(getActivity(), getChats(), this);
        recyclerChat.setAdapter(adapter);
        recyclerChat.setHasFixedSize(true);
        resultTextView.setText(Utilities.getFormattedDate(new Date(), "MMM dd yyyy"));
    }

    private void markUnshared() {
        // The callback ignores the response, so success and failure look the same from here.
        buddyManager.markUnShared(socializable, new OnFetchData() {
            @Override
            public void receivedData(Response response) {

            }
        });
    }

    public static BaseFragment newInstance() {
        return new ApiAiChatFragment();
    }

    /**
     * A null or empty response changes nothing. For example, with 3 items already shown and 2
     * events received, start is 3, items 3 and 4 are reported as inserted and the list scrolls to
     * index 4.
     */
    private void pushEvents(ArrayList<Publishable> response) {
        if (response != null && !response.isEmpty()) {
            int start = chats.size();
            chats.addAll(response);
            // Reports the whole range of added items, starting at the first new index.
            adapter.notifyItemRangeInserted(start, response.size());
            recyclerChat.smoothScrollToPosition(chats.size() - 1);
        }
    }

    /**
     * Runs the query off the main thread, then shows the reply on the main thread in
     * onPostExecute. An empty text or an AIServiceException failure returns null and adds nothing.
     */
    final void sendRequest(final String text) {
        new AsyncTask<String, Void, AIResponse>() {
            @Override
            protected AIResponse doInBackground(String... params) {
                // params[0] is the same text handed to execute, so queryString and text hold one
                // value.
                final String queryString = params[0];
                // An empty query returns null without a network call, and onPostExecute then adds
                // nothing.
                if (TextUtils.isEmpty(queryString))
                    return null;
                try {
                    final AIRequest request = new AIRequest();
                    // Only the exact text "New Number" gets extra data: the query is still set,
                    // and the member number is attached under the key "number" in the original
                    // request data.
                    if (!text.equals(NEW_MEMBER_NUMBER_INTENT)) {
                        request.setQuery(queryString);
                    } else {
                        request.setQuery(queryString);
                        Map<String, JsonElement> params1 = new HashMap<>();
                        // MEMBER_NUMBER is parsed as JSON text, so a digits-only value such as
                        // 12345 becomes the JSON number 12345 rather than a string.
                        JsonElement number = new JsonParser().parse(MEMBER_NUMBER);
                        params1.put("number", number);
                        AIOriginalRequest originalRequest = new AIOriginalRequest();
                        originalRequest.setData(params1);
                        request.setOriginalRequest(originalRequest);
                    }
                    // Blocking network call, made here because doInBackground runs off the main
                    // thread.
                    return aiDataService.request(request);
                } catch (final AIServiceException e) {
                    // The failure is only logged, from the UI thread, and execution falls through
                    // to return null.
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
                    // onPostExecute runs on the main thread, where RecyclerView changes belong.
                    // The reply is added with false, the opposite of the true flag onClick uses
                    // for the member's own text.
                    final String speech = response.getResult().getFulfillment().getSpeech();

                    chats.add(new AIChat(false, speech));
                    adapter.notifyItemInserted(chats.size() - 1);
                    recyclerChat.smoothScrollToPosition(chats.size() - 1);

                }
            }


        }.execute(text, null, null);

    }


    /**
     * Tints the close icon with the theme's font background colour.
     */
    @Override
    protected void applyFragmentTheme() {
        themeManager.applyIconsColorFilter(imgCross, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
    }


    public BuddyGroup getBuddyGroup() {
        return buddyGroup;
    }


    public ArrayList<Object> getChats() {
        return chats;
    }

    public MemberBuddy getParticipant() {
        return participant;
    }

    public boolean isPollingEnabled() {
        return pollingEnabled;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancelled() {
        // AIButton listener callback; it only logs, on the UI thread, and leaves the chat
        // unchanged.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onCancelled");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCross:
                onBackPressed();
                break;
            case R.id.imgSend:
                // Only the exact empty string is ignored; whitespace-only text is still shown and
                // sent.
                if (!getText(edtChat).equals("")) {
                    Utilities.hideKeyboard(getActivity());
                    // The member's message is added with true and shown before the request goes
                    // out, so it always precedes the reply.
                    chats.add(new AIChat(true, getText(edtChat)));
                    adapter.notifyItemInserted(chats.size() - 1);
                    sendRequest(getText(edtChat));
                    // Cleared only after sendRequest has captured the text; clearing first would
                    // send an empty string, which doInBackground drops.
                    edtChat.setText("");
                }


        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be set before creation: KEY_GROUP holds a JSON object and KEY_TYPE
        // chooses how it is read.
        String parameter = getArguments().getString("KEY_GROUP");
        Socializable createResponse;
        int type = getArguments().getInt("KEY_TYPE");
        // Type 1 reads a BuddyGroup; any other value, including 0 when KEY_TYPE is absent, reads a
        // MemberBuddy. Either way the Socializable is built from the reference id, the reference
        // type and the current member id.
        if (type == 1) {
            setBuddyGroup((BuddyGroup) gson.fromJson(parameter, BuddyGroup.class));
            createResponse = new Socializable(getBuddyGroup().getReferenceId(), getBuddyGroup().getReferenceType(), getMemberId());


        } else {
            setParticipant((MemberBuddy) gson.fromJson(parameter, MemberBuddy.class));

            createResponse = new Socializable(getParticipant().getReferenceId(), getParticipant().getReferenceType(), getMemberId());
        }
        socializable = createResponse;

        TTS.init(getActivity());
        // Created here so it exists before startPolling in onViewCreated uses it.
        buddyManager = new BuddyManager(getActivity());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields stay null until ButterKnife.bind runs on the inflated view.
        view = inflater.inflate(R.layout.fragment_api_ai_chat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Makes the top bar visible again when this view goes away.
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
        micButton.pause();
        // Removing pending callbacks and nulling the handler ends the poll. A fetch already in
        // flight then finds a null handler in its callback, so it neither adds events nor
        // schedules another fetch.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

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

                // The reply joins the same list as typed replies and polled events, and the view
                // scrolls to it.
                chats.add(new AIChat(false, speech));
                adapter.notifyItemInserted(chats.size() - 1);
                recyclerChat.smoothScrollToPosition(chats.size() - 1);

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
        // Called on every resume; restarts polling that onPause stopped.
        micButton.resume();
        // On the first resume after onViewCreated the handler still exists, so this fires only
        // after onPause has nulled it, and only if startPolling ran before and set runnable.
        if (handler == null && runnable != null) {
            startPolling();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Set before sendRequest below, which reads it on the background thread.
        MEMBER_NUMBER = getMember().getMemberNumber();


        // Any exception during setup is logged and shown as a dialog, and then neither the opening
        // request nor polling starts.
        try {
            // Uses the client access token from settings, English and the system recognition
            // engine. The service URL and the three recognizer sounds go on the same config that
            // the mic button and the data service share.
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
            startPolling();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            showInfoDialog("Something went wrong");
        }
    }

    public void setBuddyGroup(BuddyGroup buddyGroup) {
        this.buddyGroup = buddyGroup;
    }

    public void setChats(ArrayList<Object> chats) {
        this.chats = chats;
    }

    /**
     * Titles the bar "Chat" and hides its right icons.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setVisibility(View.VISIBLE);
        customTopBar.setTitle("Chat");
        customTopBar.hideRightIcons();
    }

    @Override
    protected void setEventListeners() {
        imgCross.setOnClickListener(this);
        imgSend.setOnClickListener(this);
    }

    public void setParticipant(MemberBuddy participant) {
        this.participant = participant;
    }

    public void setPollingEnabled(boolean pollingEnabled) {
        this.pollingEnabled = pollingEnabled;
    }

    /**
     * Shows a ConfirmationDialog on the activity's fragment manager, tagged with its class name.
     */
    public void showDialog() {
        new ConfirmationDialog().show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    // Fetches shared events repeatedly; each response schedules the next fetch until the handler is cleared
    public void startPolling() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // The fetch is started on the UI thread, whichever thread the handler runs on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        buddyManager.getEventShareable(socializable, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                // A null handler means onPause stopped polling, so the result is
                                // dropped and the chain ends.
                                if (handler != null) {
                                    // An invalid response adds nothing but still schedules the
                                    // next fetch.
                                    if (response.isValid()) {
                                        pushEvents((ArrayList<Publishable>) response.getResponse());
                                    }
                                    // The next fetch is scheduled only once this response arrives,
                                    // so within one chain fetches do not overlap and the gap is at
                                    // least WAIT_TIME.
                                    handler.postDelayed(runnable, WAIT_TIME);
                                }
                            }
                        });
                    }
                });
            }
        };
        // Recreated here when onPause has nulled it.
        if (handler == null) {
            handler = new Handler();
        }
        // Drops any fetch already posted, so the new runnable is the only one pending; it first
        // runs 1000 ms later.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, WAIT_TIME);
    }

}
