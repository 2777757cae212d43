/*
 * Shows an event questionnaire as one scrolling list of question rows, grouped for the reservation
 * and then for each attendee, and passes the answers back when the top-bar tick is tapped.
 * onCreate reads questions, saved reservation answers and attendees as JSON from the arguments,
 * makes one copy of each attendee-level question per attendee, and flattens all saved answers into
 * one list. onViewCreated then renders each question through handleQuestion, which picks a text,
 * single-select or multi-select builder by the question's type string. The builders prefill from
 * the flattened answers and store the user's input on the QuestionExtended objects themselves.
 * After validateQuestions passes, loadProperData turns those stored indices into option names.
 * Option rows tag their text view with the question and reuse the checkbox view id as the option
 * index, and select, selectMultiText and unSelectAll rely on both.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.events.QuestionExtended;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.QuestionAnswer;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.event.QuestionOption;
import com.normevo.ccreakta.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Serves as the touch listener of the scroll view, its container and every option row, so a touch
 * anywhere hides the keyboard; its onClick does nothing.
 */
@Instrumented
public class EventQuestionnaireFragmentExtended extends BaseFragment implements View.OnClickListener, View.OnTouchListener{
    /**
     * Bound by ButterKnife in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Receives one inflated row per question, appended by handleQuestion in render order.
     */
    @BindView(R.id.linParent)
    LinearLayout linParentViewGroup;
    /**
     * Set in onCreate from the activity's inflater service; the row builders inflate with a null
     * parent through it.
     */
    LayoutInflater inflater;
    View view;

    /**
     * After onCreate this holds the reservation questions first and then the per-attendee copies;
     * it is both the list rendered and the list validated and sent.
     */
    ArrayList<QuestionExtended> questions = null;
    /**
     * Flattened saved answers built in onCreate: reservation answers first, then attendee answers
     * that carry the attendee's member id.
     */
    ArrayList<QuestionAnswer> questionAnswers = null;
    /**
     * Raw reservation answers keyed by question id, as parsed from the arguments.
     */
    Map<Integer,String> questionAnswerMap = null;
    /**
     * Parsed attendees; createQuestionsForAll overwrites the member id of each attendee that is
     * not a system member.
     */
    ArrayList<Attendee> attendees = null;

    ArrayList<QuestionExtended> questionsToSend;

    /**
     * Keyed by reference, so each question copy maps to the attendee it was made for, whatever
     * equals QuestionExtended defines.
     */
    private final Map<QuestionExtended, Attendee> questionAttendees = new IdentityHashMap<>();

    /**
     * Receives the answered questions; taken from the target fragment in onCreate, or replaced
     * through setCallback.
     */
    OnReceivedCallBack callback;

    /**
     * Adds one checkbox row per option and toggles option indices in the question's multiSelection
     * list. It then restores a saved comma-separated answer, if one matches.
     */
    private void addMultiSelectRows(final LinearLayout linChildParent, final QuestionExtended question, ArrayList<QuestionOption> options, Attendee attendee) {
        int i = 0;
        for (QuestionOption op : options) {
            View view = inflater.inflate(R.layout.list_item_event_question_option_multi_select_row, null);
            view.setOnTouchListener(this);
            final TextView txtOption = (AnyTextView) view.findViewById(R.id.txtQuestionOption);
            txtOption.setText(op.getName());
            final ImageView chkOption = (ImageView) view.findViewById(R.id.chkQuestionOption);

            View dv = view.findViewById(R.id.viewDivider);
            themeManager.applyDividerColor(dv);

            // The checkbox id doubles as the option's 0-based position, which the click handlers,
            // selectMultiText and loadProperData all read as an index into the options.
            chkOption.setId(i);
            // The tag ties the row to its question; select, selectMultiText and unSelectAll skip
            // rows whose tag is null.
            txtOption.setTag(question);
            themeManager.applyB1TextStyle(txtOption);
            themeManager.applyIconsColorFilter(chkOption, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            txtOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles the option. If its index is already selected it is removed and
                    // the box unchecked; otherwise the index is appended, so the list keeps the
                    // order of taps.
                    if (question.getMultiSelection().contains(chkOption.getId())) {
                        // The index is found and removed by position, so only its first occurrence
                        // leaves the list.
                        for (int i = 0; i < question.getMultiSelection().size(); i++) {
                            if (question.getMultiSelection().get(i) == chkOption.getId()) {
                                question.getMultiSelection().remove(i);
                                break;
                            }
                        }
                        setImageResource(chkOption, R.drawable.ic_check_box_un_checked);
                    } else {
                        question.getMultiSelection().add(chkOption.getId());
                        setImageResource(chkOption, R.drawable.ic_check_box_check);
                    }
                }
            });
            // Same toggle as the text view, so tapping either the label or the box changes the
            // selection.
            chkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (question.getMultiSelection().contains(chkOption.getId())) {
                        for (int i = 0; i < question.getMultiSelection().size(); i++) {
                            if (question.getMultiSelection().get(i) == chkOption.getId()) {
                                question.getMultiSelection().remove(i);
                                break;
                            }
                        }
                        setImageResource(chkOption, R.drawable.ic_check_box_un_checked);
                    } else {
                        question.getMultiSelection().add(chkOption.getId());
                        setImageResource(chkOption, R.drawable.ic_check_box_check);
                    }
                }
            });
            i++;
            linChildParent.addView(view);
        }

        // Prefill: with no saved answers, the rows stay unchecked.
        if (questionAnswers == null)
            return;
        for (QuestionAnswer qa : questionAnswers) {
            //Check if its for reservation
            if(question.getEventAttendeeId()==0||qa.getEventAttendeeId()==0){
                if (qa.getQuestionId() == question.getQuestionId()) {
                    for (QuestionOption op : options) {
                        // The answer is split on commas without trimming. For example, "Red,Blue"
                        // against options Red, Green, Blue adds indices 0 and 2, but "Red, Blue"
                        // would miss " Blue".
                        for (String answer : qa.getAnswer().split(",")) {
                            if (answer.equalsIgnoreCase(op.getName())) {
                                question.getMultiSelection().add(getIndexOfAnswer(question, answer));
                                selectMultiText(linChildParent,question);
                                break;
                            }
                        }
                    }
                    // Only the first matching answer is applied; later answers for the same
                    // question are ignored.
                    break;
                }
            }else {
                if (qa.getQuestionId() == question.getQuestionId()&&question.getEventAttendeeId() == qa.getEventAttendeeId()) {
                    for (QuestionOption op : options) {
                        for (String answer : qa.getAnswer().split(",")) {
                            if (answer.equalsIgnoreCase(op.getName())) {
                                question.getMultiSelection().add(getIndexOfAnswer(question, answer));
                                selectMultiText(linChildParent,question);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }

    }

    /**
     * Adds one row per option with a tick that only one option may show. Tapping records the
     * option index and hides the other options' ticks. A saved answer equal to an option name,
     * ignoring case, is then preselected.
     */
    private void addSingleSelectRows(final LinearLayout linChildParent, final QuestionExtended question, ArrayList<QuestionOption> options,Attendee attendee) {
        int i = 0;
        for (QuestionOption op : options) {
            View view = inflater.inflate(R.layout.list_item_event_question_option_single_select_row, null);
            view.setOnTouchListener(this);
            final TextView txtOption = (AnyTextView) view.findViewById(R.id.txtQuestionOption);
            txtOption.setText(op.getName());
            View dv = view.findViewById(R.id.viewDivider);
            themeManager.applyDividerColor(dv);
            final ImageView chkOption = (ImageView) view.findViewById(R.id.chkQuestionOption);
            // As with multi-select, the checkbox id is the option's position, compared against the
            // question's singleSelectedIndex.
            chkOption.setId(i);
            txtOption.setTag(question);
            themeManager.applyB1TextStyle(txtOption);

            themeManager.applyIconsColorFilter(chkOption, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

            txtOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the option that is already selected does nothing. Otherwise its tick
                    // is shown, the index is stored, and unSelectAll hides every other tick of
                    // this question.
                    if (chkOption.getId() != question.getSingleSelectedIndex()) {
                        chkOption.setVisibility(View.VISIBLE);
                        question.setSingleSelectedIndex(chkOption.getId());
                        setImageResource(chkOption, R.drawable.ic_white_tick_small);
                        unSelectAll(linChildParent, question);
                    }
                }
            });
            chkOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkOption.getId() != question.getSingleSelectedIndex()) {
                        chkOption.setVisibility(View.VISIBLE);
                        question.setSingleSelectedIndex(chkOption.getId());
                        setImageResource(chkOption, R.drawable.ic_white_tick_small);
                        unSelectAll(linChildParent, question);
                    }
                }
            });
            i++;
            linChildParent.addView(view);
        }


        // i is reused here to count option positions while scanning for the saved answer.
        i = 0;
        if(questionAnswers==null)return;
        for (QuestionAnswer qa : questionAnswers) {
            //Check if its for Reservation
            if(question.getEventAttendeeId()==0||qa.getEventAttendeeId()==0) {
                if (qa.getQuestionId() == question.getQuestionId()) {
                    for (QuestionOption op : options) {
                        // The whole answer must equal an option name, ignoring case. For example,
                        // "Yes" against options No, Yes stops with i = 1.
                        if (qa.getAnswer().equalsIgnoreCase(op.getName())) {
                            question.setSingleSelectedIndex(i);
                            // select shows the tick of the chosen index, and unSelectAll then
                            // hides the rest, so the restored state matches a tap.
                            select(linChildParent,question);
                            unSelectAll(linChildParent,question);
                            break;
                        }
                        i++;
                    }
                    break;
                }
            }else {
                if (qa.getQuestionId() == question.getQuestionId()&&question.getEventAttendeeId() == qa.getEventAttendeeId()) {
                    for (QuestionOption op : options) {
                        if (qa.getAnswer().equalsIgnoreCase(op.getName())) {
                            question.setSingleSelectedIndex(i);
                            select(linChildParent,question);
                            unSelectAll(linChildParent,question);
                            break;
                        }
                        i++;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Adds one editable text field, prefills it from the first matching saved answer, and keeps
     * the question's selectedText in step with every edit.
     */
    private void addTextRow(final LinearLayout linChildParent, final QuestionExtended question, ArrayList<QuestionOption> options,Attendee attendee) {
        View view = inflater.inflate(R.layout.list_item_event_question_option_text_row, null);
        final EditText txt = (AnyEditTextView) view.findViewById(R.id.txtQuestionOption);
        themeManager.applyB1TextStyle(txt);
        txt.setTag(question);
        if(questionAnswers!=null) {
            for (QuestionAnswer qa : questionAnswers) {
                if(question.getEventAttendeeId()==0||qa.getEventAttendeeId()==0){
                    if (qa.getQuestionId() == question.getQuestionId()) {
                        // The watcher is attached only afterwards, so this setText does not fire
                        // it; selectedText is therefore set explicitly on the next line.
                        txt.setText(qa.getAnswer());
                        question.setSelectedText(qa.getAnswer());
                        break;
                    }
                }else {
                    if (qa.getQuestionId() == question.getQuestionId()&&question.getEventAttendeeId() == qa.getEventAttendeeId()) {
                        txt.setText(qa.getAnswer());
                        question.setSelectedText(qa.getAnswer());
                        break;
                    }
                }
            }
        }
        else {
            // With no saved answers the field starts empty and selectedText keeps whatever the
            // question already held.
            txt.setText("");
        }
        txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input stores null, which validateQuestions treats as
                // unanswered; any other input is stored untrimmed.
                question.setSelectedText(s.toString().trim().equalsIgnoreCase("") ? null : s.toString());
            }
        });

        linChildParent.addView(view);
    }
    /**
     * Turns each attendee's question-to-answer map and the reservation map into one list of
     * QuestionAnswer, with reservation answers first and then attendee answers in attendee order.
     */
    private ArrayList<QuestionAnswer> createQuestionAnswersForAll(Map<Integer,String> reservationAnswers, ArrayList<Attendee> attendees){
        ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>();
        ArrayList<QuestionAnswer> questionAnswer1 = new ArrayList<>();
        ArrayList<QuestionAnswer> questionAnswer2 = new ArrayList<>();
        String key;
        String value;
        for(Attendee attendee:attendees){
            if(attendee.getQuestionIdAndAnswerMap()!=null) {
                for (Map.Entry<Integer, String> entry : attendee.getQuestionIdAndAnswerMap().entrySet()) {
                    key = entry.getKey().toString();
                    // Concatenating with "" turns a null answer into the text "null".
                    value = entry.getValue() + "";
                    QuestionAnswer questionAnswer = new QuestionAnswer();
                    questionAnswer.setAnswer(value);
                    questionAnswer.setQuestionId(Integer.parseInt(key));
                    questionAnswer.setEventAttendeeId(attendee.getMemberId());
                    // The copy keeps only question id and answer, so the attendee id has to be set
                    // again afterwards.
                    questionAnswer = createQuestionAnswerCopy(questionAnswer);
                    questionAnswer.setEventAttendeeId(attendee.getMemberId());
                    questionAnswer2.add(questionAnswer);
                }
            }
        }
        // Reservation answers get no attendee id, which the row builders' matching treats as a
        // reservation answer when it reads 0.
        if(reservationAnswers!=null){
            for (Map.Entry<Integer, String> entry : reservationAnswers.entrySet()) {
                QuestionAnswer questionAnswer = new QuestionAnswer();
                questionAnswer.setQuestionId(entry.getKey());
                questionAnswer.setAnswer(entry.getValue()+"");
                questionAnswer1.add(questionAnswer);
            }
        }
        // i continues across both loops, so the attendee answers follow directly after the
        // reservation answers.
        int i=0;
        for(QuestionAnswer questionAnswer:questionAnswer1){
            questionAnswers.add(i,questionAnswer);
            i++;
        }
        for(QuestionAnswer questionAnswer:questionAnswer2){
            questionAnswers.add(i,questionAnswer);
            i++;
        }
        return questionAnswers;
    }

    /**
     * Copies only question id and answer; the attendee id is not carried over.
     */
    private QuestionAnswer createQuestionAnswerCopy(QuestionAnswer q){
        QuestionAnswer questionAnswer = new QuestionAnswer();
        questionAnswer.setQuestionId(q.getQuestionId());
        questionAnswer.setAnswer(q.getAnswer());
        return questionAnswer;
    }
    /**
     * Builds the rendered question list. Reservation questions (questionFor 0) keep their original
     * objects, and each attendee question (questionFor 1) is copied once per attendee and tagged
     * with that attendee's id and last name. Reservation questions come first.
     */
    private ArrayList<QuestionExtended> createQuestionsForAll(ArrayList<QuestionExtended> questions, ArrayList<Attendee> attendees) {
        ArrayList<QuestionExtended> allQuestions = new ArrayList<>();
        ArrayList<QuestionExtended> questions1 = new ArrayList<>();
        ArrayList<QuestionExtended> questions2 = new ArrayList<>();
        QuestionExtended q;

        try {
            //Get Attendees Questions
            int i = 1;
            for (Attendee attendee : attendees) {
                for (QuestionExtended question : questions) {
                    q = createQuestionCopy(question);
                    if (q.getQuestionFor() == 1) {
                        if(attendee.isSystemMember()){
                            q.setEventAttendeeId(attendee.getMemberId());
                        }else {
                            // A non-system attendee's member id is overwritten for each copy. For
                            // example, with one such attendee and two attendee questions, the
                            // copies get ids 1 and 2 and the attendee ends with member id 2.
                            attendee.setMemberId(i);
                            q.setEventAttendeeId(i);
                        }
                        // The last name is stored in name. The owning attendee is recorded so that
                        // onViewCreated can pair copies with attendees.
                        q.setName(attendee.getLastName());
                        questionAttendees.put(q, attendee);
                        i++;

                        questions2.add(q);
                    }
                }
            }
            //Get Reservation Questions
            for (QuestionExtended question : questions) {
                // These are the parsed objects themselves, not copies, so selections made on them
                // land in the input list.
                if (question.getQuestionFor() == 0) {
                    questions1.add(question);
                }
            }
            // Reservation questions go to the front, followed by the per-attendee copies in
            // attendee order.
            i = 0;
            for (QuestionExtended q1 : questions1) {
                allQuestions.add(i, q1);
                i++;
            }
            for (QuestionExtended q2 : questions2) {
                allQuestions.add(i, q2);
                i++;
            }
        }
        catch (Exception e){Utilities.log(e);}

        return allQuestions;
    }

    /**
     * Copies only the listed fields; name, text and selection state are not carried over from the
     * source question.
     */
    private QuestionExtended createQuestionCopy(QuestionExtended q){
        QuestionExtended question = new QuestionExtended();
        question.setQuestion(q.getQuestion());
        question.setQuestionId(q.getQuestionId());
        question.setQuestionType(q.getQuestionType());
        question.setMandatory(q.isMandatory());
        question.setQuestionOptions(q.getQuestionOptions());
        question.setQuestionFor(q.getQuestionFor());
        question.setEventAttendeeId(q.getEventAttendeeId());
        return question;
    }


    /**
     * Returns the position of the first option whose name equals selected, ignoring case. It
     * returns 0 both for that first option and when nothing matches or an input is null.
     */
    private int getIndexOfAnswer(QuestionExtended question, String selected) {
        if (question == null ||
                question.getQuestionOptions() == null ||
                selected == null)
            return 0;
        int i = 0;
        for (QuestionOption option : question.getQuestionOptions()) {
            if (option.getName().equalsIgnoreCase(selected)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Inflates one question row, sets its header, mandatory marker and text, adds the input rows
     * for its type, and appends it to the parent container.
     */
    private void handleQuestion(QuestionExtended qe, Attendee attendee,int index) {
        View view = inflater.inflate(R.layout.list_item_question_row, null);

        TextView txtMemberName = (AnyTextView) view.findViewById(R.id.txtMemberName);
        String memberName;
        // index 1 marks an attendee's first question, which gets the "Questions for" header with
        // last and first name. Every reservation question is passed index 0 and gets the
        // reservation header. All other rows hide the header.
        if(attendee!=null&&index==1){
            themeManager.applyPrimaryFontColor(txtMemberName);
            themeManager.applyB1TextStyle(txtMemberName);
            themeManager.applySecondaryColor(txtMemberName);
            memberName = "Questions for "+attendee.getLastName() +" "+attendee.getFirstName();
            txtMemberName.setText(memberName);
        }else if(index==0){
            themeManager.applyPrimaryFontColor(txtMemberName);
            themeManager.applyB1TextStyle(txtMemberName);
            themeManager.applySecondaryColor(txtMemberName);
            memberName = "Questions for Reservation";
            txtMemberName.setText(memberName);
        }else {
            txtMemberName.setVisibility(View.GONE);
        }

        TextView txtQuestion = (AnyTextView) view.findViewById(R.id.txtQuestion);
        ImageView viewSteric = view.findViewById(R.id.viewSteric);
        RelativeLayout linQuestion = view.findViewById(R.id.linQuestion);
        txtQuestion.setText(qe.getQuestion());
        // INVISIBLE keeps the marker's space, so non-mandatory questions stay aligned with
        // mandatory ones.
        if (qe.isMandatory()) {
            viewSteric.setVisibility(View.VISIBLE);
        } else {
            viewSteric.setVisibility(View.INVISIBLE);
        }
        LinearLayout linChildrens = (LinearLayout) view.findViewById(R.id.linChildrens);
        themeManager.applyB1TextStyle(txtQuestion);
        themeManager.applyPrimaryFontColor(txtQuestion);
        themeManager.applyH2ViewStyle(linQuestion);

        // An unknown type shows the question text with no input rows.
        switch (qe.getQuestionType()) {
            case "text":
            case "textbox":
                addTextRow(linChildrens, qe, qe.getQuestionOptions(),attendee);
                break;
            case "singleSelect":
                addSingleSelectRows(linChildrens, qe, qe.getQuestionOptions(),attendee);
                break;
            case "multiSelect":
                addMultiSelectRows(linChildrens, qe, qe.getQuestionOptions(),attendee);
                break;
            default:
                break;
        }
        linParentViewGroup.addView(view);
    }

    /**
     * A touch on the scroll area or its container hides the keyboard through onTouch.
     */
    private void initViews() {
        scrollView.setOnTouchListener(this);
        linParentViewGroup.setOnTouchListener(this);
    }

    /**
     * Prepares the questions for sending by writing option names next to the stored indices; it
     * changes the same objects and returns the same list.
     */
    private ArrayList<QuestionExtended> loadProperData(ArrayList<QuestionExtended> questions) {
        for (QuestionExtended question : questions) {
            switch (question.getQuestionType()) {

                case "text":
                case "textbox":
                    break;
                case "singleSelect":
                    // For example, index 1 with options No, Yes stores "Yes"; index -1 stores "".
                    question.setSelectedText(question.getSingleSelectedIndex() != -1 ? question.getQuestionOptions().get(question.getSingleSelectedIndex()).getName() : "");
                    break;
                case "multiSelect":
                    question.getMultiSelectedOptions().clear();
                    // The names are rebuilt from scratch in selection order. For example,
                    // selection [2, 0] over Red, Green, Blue gives Blue, Red.
                    for (int i = 0; i < question.getMultiSelection().size(); i++) {
                        question.getMultiSelectedOptions().add(question.getQuestionOptions().get(question.getMultiSelection().get(i)).getName());
                    }
                    break;
                default:
                    break;
            }
        }
        return questions;
    }

    /**
     * Leaves the arguments unset; the caller must supply the three JSON strings that onCreate
     * reads.
     */
    public static BaseFragment newInstance() {
        return new EventQuestionnaireFragmentExtended();
    }

    /**
     * Checks only mandatory questions: text must not be blank, single-select needs an index other
     * than -1, and multi-select needs at least one index. One dialog is shown however many
     * questions fail.
     */
    private boolean validateQuestions(ArrayList<QuestionExtended> questions) {
        boolean isAllAnswered = true;
        for (QuestionExtended q : questions) {
            if (q.isMandatory()) {
                switch (q.getQuestionType()) {
                    case "text":
                    case "textbox":
                        if (q.getSelectedText() == null || q.getSelectedText().trim().isEmpty()) {
                            isAllAnswered = false;
                        }
                        break;
                    case "singleSelect":
                        if (q.getSingleSelectedIndex() == -1) {
                            isAllAnswered = false;
                        }
                        break;
                    case "multiSelect":
                        if (q.getMultiSelection().isEmpty()) {
                            isAllAnswered = false;
                        }
                        break;

                    default:
                        break;
                }
            }

        }
        if (!isAllAnswered) {
            showInfoDialog("Please answer to all mandatory(*) questions.");
            return false;
        }
        return true;
    }

    @Override
    protected void applyFragmentTheme() {

    }


    /**
     * May be null when there is no target fragment and setCallback was not called; in that case
     * the tick does nothing.
     */
    public OnReceivedCallBack getCallback() {
        return callback;
    }

    @Override
    public CustomTopBar getCustomTopBar() {
        return super.getCustomTopBar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes this class's simple name to the base class's bottom-menu handling.
        handleBottomMenu(EventQuestionnaireFragmentExtended.class.getSimpleName());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds all data before any view exists, so onViewCreated can render straight from the
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        questionsToSend = new ArrayList<>();
        // The builders use this inflater rather than the one passed to onCreateView.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Throws ClassCastException if a target fragment is set but does not implement
        // OnReceivedCallBack.
        callback = (OnReceivedCallBack) getTargetFragment();
        Gson gson = new Gson();
        String questionString = getArguments().getString("event_questions");
        String reservationAnswersString = getArguments().getString("event_question_answers_reservation");
        String eventAttendeesString = getArguments().getString("event_attendee");

        Type questionList = new TypeToken<ArrayList<QuestionExtended>>(){}.getType();
        Type answerList = new TypeToken<Map<Integer,String>>(){}.getType();
        Type attendeeList = new TypeToken<ArrayList<Attendee>>(){}.getType();

        questions = GsonInstrumentation.fromJson(gson, questionString, questionList);
        questionAnswerMap = GsonInstrumentation.fromJson(gson, reservationAnswersString, answerList);
        attendees = GsonInstrumentation.fromJson(gson, eventAttendeesString, attendeeList);

        // This must run before the answers are built, because it assigns the member ids of
        // non-system attendees that the attendee answers then copy.
        questions = createQuestionsForAll(questions,attendees);

        questionAnswers = createQuestionAnswersForAll(questionAnswerMap,attendees);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root view in the field and binds the ButterKnife views to it.
        view = inflater.inflate(R.layout.fragment_event_questionnaire, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard as the view goes away, so it does not stay open over the previous
        // screen.
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false, so the touch still reaches scrolling and the row's own click handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(getActivity());
        }
        return false;
    }

    /**
     * Renders reservation questions in list order. It then renders, for each attendee in turn,
     * that attendee's question copies, found through the reference map.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        ArrayList<QuestionExtended> attndeeQuestions = new ArrayList<>();
        for (QuestionExtended qe : questions) {
            if (qe.getQuestionFor() == 1) {
                attndeeQuestions.add(qe);
            } else {
                // Every reservation question gets index 0, so each of their rows shows the
                // reservation header.
                handleQuestion(qe, null,0);
            }
        }

            // index restarts at 1 for each attendee, so only the first question of each attendee
            // shows the name header.
            for(Attendee attendee:attendees){
                int index = 1;
                for(QuestionExtended qe :attndeeQuestions){
                    // A copy is paired with the attendee it was created for.
                    if(questionAttendees.get(qe) == attendee){
                        // Resets the copy's id to the attendee's current member id. In the
                        // two-copy example above, both copies end with id 2, the id their answers
                        // were built with.
                        qe.setEventAttendeeId(attendee.getMemberId());
                        handleQuestion(qe, attendee,index);
                        index++;
                    }
                }
            }
    }

    /**
     * Shows the tick of the option whose position equals the question's singleSelectedIndex among
     * rows tagged with the same question id; other rows are left as they are.
     */
    public void select(LinearLayout ll, QuestionExtended question){
        for (int i = 0; i < ll.getChildCount(); i++) {
            // The casts require each option row to be a LinearLayout whose first child is a
            // LinearLayout with the checkbox at child position 1.
            LinearLayout view = (LinearLayout) ll.getChildAt(i);
            view = (LinearLayout) view.getChildAt(0);
            final TextView txtOption = view.findViewById(R.id.txtQuestionOption);
            ImageView chkOption = (ImageView) view.getChildAt(1);
            if(txtOption.getTag()!=null){
                QuestionExtended q = (QuestionExtended) txtOption.getTag();
                if(question.getQuestionId()==q.getQuestionId()){
                    if(chkOption.getId()==question.getSingleSelectedIndex()){
                        chkOption.setVisibility(View.VISIBLE);
                        question.setSingleSelectedIndex(chkOption.getId());
                        setImageResource(chkOption, R.drawable.ic_white_tick_small);
                    }
                }
            }
        }
    }
    /**
     * Checks every option box whose position is in the question's multiSelection, among rows
     * tagged with the same question id; boxes not selected are left as they are.
     */
    public void selectMultiText(LinearLayout ll, QuestionExtended question){
        for (int i = 0; i < ll.getChildCount(); i++) {
            LinearLayout view = (LinearLayout) ll.getChildAt(i);
            view = (LinearLayout) view.getChildAt(0);
            final TextView txtOption = view.findViewById(R.id.txtQuestionOption);
            ImageView chkOption = (ImageView) view.getChildAt(1);
            if(txtOption.getTag()!=null){
                QuestionExtended q = (QuestionExtended) txtOption.getTag();
                if(question.getQuestionId()==q.getQuestionId()){
                    if(question.getMultiSelection().contains(chkOption.getId())){
                        chkOption.setVisibility(View.VISIBLE);
                        setImageResource(chkOption, R.drawable.ic_check_box_check);
                    }
                }
            }
        }
    }

    /**
     * Replaces the callback taken from the target fragment in onCreate.
     */
    public void setCallback(OnReceivedCallBack callback) {
        this.callback = callback;
    }

    /**
     * Replaces the right icon with a tick. After a successful validation, the tick sends all
     * questions with option names filled in, passing code 0, and goes back.
     */
    @Override
    public void setCustomTopBar(final CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick_small, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If validation fails, the info dialog is the only result and the screen stays
                // open.
                if (validateQuestions(questions)) {
                    if (getCallback() != null) {
                        getCallback().onReceived(loadProperData(questions), 0);
                        onBackPressed();
                    }
                }
            }
        });
        customTopBar.setTitle("Questionnaire");

    }

    @Override
    protected void setEventListeners() {

    }

    /**
     * Shows a ConfirmationDialog tagged with its class's simple name.
     */
    public void showDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }



    /**
     * Hides, using GONE, the box of every option of this question except the one at
     * singleSelectedIndex; it never shows any box itself.
     */
    public void unSelectAll(LinearLayout ll, QuestionExtended question){
        for (int i = 0; i < ll.getChildCount(); i++) {
            LinearLayout view = (LinearLayout) ll.getChildAt(i);
            view = (LinearLayout) view.getChildAt(0);
            //Hide every other option of this question
            final TextView txtOption = view.findViewById(R.id.txtQuestionOption);
            ImageView chkOption = (ImageView) view.getChildAt(1);
            if(txtOption.getTag()!=null){
                QuestionExtended q = (QuestionExtended) txtOption.getTag();
                if(question.getQuestionId()==q.getQuestionId()) {
                    if (chkOption.getId() != question.getSingleSelectedIndex()) {
                        chkOption.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
