/*
 * Records one answer text for a question, tied to an event attendee by id. Both ids default to 0
 * and the answer to null until set, and nothing checks them.
 */
package com.normevo.ccreakta.model;

public class QuestionAnswer {

    private int questionId;
    private String answer;
    private int eventAttendeeId;

    public String getAnswer() {
        return answer;
    }

    public int getEventAttendeeId() {
        return eventAttendeeId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setEventAttendeeId(int eventAttendeeId) {
        this.eventAttendeeId = eventAttendeeId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
