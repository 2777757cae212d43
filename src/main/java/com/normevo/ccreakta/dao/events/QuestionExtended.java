/*
 * Pairs the definition of one question with the answer state gathered for it. The definition
 * covers its text, type, whether it is mandatory, and its options as both an id-to-label map and a
 * QuestionOption list. The answer state is stored for one event attendee. Selection state starts
 * empty: nothing selected, no text, index -1, empty lists and an empty name. A caller then fills
 * this state through setters. The class only stores values and never checks that the selection
 * fields agree with each other or with the options.
 */
package com.normevo.ccreakta.dao.events;

import com.normevo.ccreakta.model.event.QuestionOption;

import java.util.ArrayList;
import java.util.Map;

public class QuestionExtended {

	private int questionId;
	private String question;
	private boolean mandatory;
	/**
	 * Maps an option id to its label. It has no initializer, so it stays null until setOptions is
	 * called.
	 */
	private Map<Integer, String> options;
	private String questionType;
	/**
	 * The accessors for this field are named getQuestionOptions and setQuestionOptions, so its
	 * bean property name is questionOptions, not optionList.
	 */
	private ArrayList<QuestionOption> optionList;
	private int questionStatus;
	private int questionFor;
	private boolean selected = false;
	/**
	 * Stays null rather than "" until it is set, unlike singleSelectionRow and name, which start
	 * as empty strings.
	 */
	private String selectedText = null;
	/**
	 * Begins at -1, which lies outside every valid list index, so a value of 0 or more means a
	 * single option has been recorded.
	 */
	private int singleSelectedIndex = -1;
	/**
	 * Both multi-selection lists start empty, not null, so a caller can add to the list returned
	 * by the getter before any setter is called. A setter given null removes that guarantee.
	 */
	private ArrayList<Integer> multiSelection = new ArrayList<Integer>();
	private String singleSelectionRow = "";
	private ArrayList<String> multiSelectedOptions = new ArrayList<String>();
	private int eventAttendeeId;
	private String name = "";

	public int getEventAttendeeId() {
		return eventAttendeeId;
	}

	public ArrayList<String> getMultiSelectedOptions() {
		return multiSelectedOptions;
	}

	public ArrayList<Integer> getMultiSelection() {
		return multiSelection;
	}

	public String getName() {
		return name;
	}

	public Map<Integer, String> getOptions() {
		return options;
	}

	public String getQuestion() {
		return question;
	}

	public int getQuestionFor() {
		return questionFor;
	}

	public int getQuestionId() {
		return questionId;
	}

	public ArrayList<QuestionOption> getQuestionOptions() {
		return optionList;
	}

	public int getQuestionStatus() {
		return questionStatus;
	}

	public String getQuestionType() {
		return questionType;
	}

	public String getSelectedText() {
		return selectedText;
	}

	public int getSingleSelectedIndex() {
		return singleSelectedIndex;
	}

	public String getSingleSelectionRow() {
		return singleSelectionRow;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setEventAttendeeId(int eventAttendeeId) {
		this.eventAttendeeId = eventAttendeeId;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setMultiSelectedOptions(ArrayList<String> multiSelectedOptions) {
		this.multiSelectedOptions = multiSelectedOptions;
	}

	public void setMultiSelection(ArrayList<Integer> multiSelection) {
		this.multiSelection = multiSelection;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptions(Map<Integer, String> options) {
		this.options = options;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestionFor(int questionFor) {
		this.questionFor = questionFor;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setQuestionOptions(ArrayList<QuestionOption> optionList) {
		this.optionList = optionList;
	}

	public void setQuestionStatus(int questionStatus) {
		this.questionStatus = questionStatus;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSelectedText(String selectedText) {
		this.selectedText = selectedText;
	}

	public void setSingleSelectedIndex(int singleSelectedIndex) {
		this.singleSelectedIndex = singleSelectedIndex;
	}

	public void setSingleSelectionRow(String singleSelectionRow) {
		this.singleSelectionRow = singleSelectionRow;
	}

}
