/*
 * Holds one ticket record as a plain bean, with a getter and setter per field and a nested
 * CustomFields for the custom_fields object. Field names are snake_case, so a name-matching JSON
 * mapper lines them up only with keys spelled the same way. Getters hand back the stored lists and
 * objects themselves.
 */
package com.normevo.ccreakta.dao.bugreport;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ReportBugResponse {

    /**
     * A primitive int, so an unset id reads as 0, while the Integer fields below read as null when
     * unset, which tells absent apart from zero.
     */
    private int id;

    private String subject;

    private String description;

    /**
     * Held beside description as a separate string; neither is derived from the other here.
     */
    private String description_text;

    private Integer status;

    private Integer source;

    private Integer priority;

    private String type;

    private Integer requester_id;

    private Integer responder_id;

    /**
     * Due dates and the created_at and updated_at timestamps are raw strings with no parsing, so
     * any comparison or arithmetic must parse them first.
     */
    private String due_by;

    private String fr_due_by;

    /**
     * cc_emails, fwd_emails, tags and reply_cc_emails are lists, whereas to_emails and attachments
     * are single strings.
     */
    private ArrayList<String> cc_emails;

    private Integer group_id;

    private String created_at;

    private String updated_at;

    private Integer company_id;

    private ArrayList<String> fwd_emails;
    private String product_id;
    private CustomFields custom_fields;
    private String email_config_id;
    private ArrayList<String> tags;
    private String attachments;
    private String to_emails;
    /**
     * is_escalated relies on the false default of a primitive boolean; fr_escalated and spam set
     * false explicitly, which has the same effect.
     */
    private boolean is_escalated;
    private boolean fr_escalated = false;
    private ArrayList<String> reply_cc_emails;
    private boolean spam = false;

    public String getAttachments() {
        return attachments;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this response.
     */
    public ArrayList<String> getCc_emails() {
        return cc_emails;
    }

    public Integer getCompany_id() {
        return company_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public CustomFields getCustom_fields() {
        return custom_fields;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_text() {
        return description_text;
    }

    public String getDue_by() {
        return due_by;
    }

    public String getEmail_config_id() {
        return email_config_id;
    }

    public String getFr_due_by() {
        return fr_due_by;
    }

    public ArrayList<String> getFwd_emails() {
        return fwd_emails;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public int getId() {
        return id;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getProduct_id() {
        return product_id;
    }

    public ArrayList<String> getReply_cc_emails() {
        return reply_cc_emails;
    }

    public Integer getRequester_id() {
        return requester_id;
    }

    public Integer getResponder_id() {
        return responder_id;
    }

    public Integer getSource() {
        return source;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getTo_emails() {
        return to_emails;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isFr_escalated() {
        return fr_escalated;
    }

    public boolean isSpam() {
        return spam;
    }

    /**
     * Keeps the field's own spelling instead of isIs_escalated; its matching setter is
     * setIs_escalated.
     */
    public boolean is_escalated() {
        return is_escalated;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setCc_emails(ArrayList<String> cc_emails) {
        this.cc_emails = cc_emails;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustom_fields(CustomFields custom_fields) {
        this.custom_fields = custom_fields;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_text(String description_text) {
        this.description_text = description_text;
    }

    public void setDue_by(String due_by) {
        this.due_by = due_by;
    }

    public void setEmail_config_id(String email_config_id) {
        this.email_config_id = email_config_id;
    }

    public void setFr_due_by(String fr_due_by) {
        this.fr_due_by = fr_due_by;
    }

    public void setFr_escalated(boolean fr_escalated) {
        this.fr_escalated = fr_escalated;
    }

    public void setFwd_emails(ArrayList<String> fwd_emails) {
        this.fwd_emails = fwd_emails;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_escalated(boolean is_escalated) {
        this.is_escalated = is_escalated;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setReply_cc_emails(ArrayList<String> reply_cc_emails) {
        this.reply_cc_emails = reply_cc_emails;
    }

    public void setRequester_id(Integer requester_id) {
        this.requester_id = requester_id;
    }

    public void setResponder_id(Integer responder_id) {
        this.responder_id = responder_id;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSpam(boolean spam) {
        this.spam = spam;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setTo_emails(String to_emails) {
        this.to_emails = to_emails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * A private class, so only code inside ReportBugResponse can use its type, and being
     * non-static each instance belongs to an enclosing ReportBugResponse.
     */
    private class CustomFields {
        /**
         * Every custom field, including awaiting_response and ticket_number, is a String, so
         * flag-like or numeric values are held as text.
         */
        private String awaiting_response;
        private String eom;
        private String modules;
        private String northstar_version;
        private String ticket_number;

        public String getAwaiting_response() {
            return awaiting_response;
        }

        public String getEom() {
            return eom;
        }

        public String getModules() {
            return modules;
        }

        public String getNorthstar_version() {
            return northstar_version;
        }

        public String getTicket_number() {
            return ticket_number;
        }

        public void setAwaiting_response(String awaiting_response) {
            this.awaiting_response = awaiting_response;
        }

        public void setEom(String eom) {
            this.eom = eom;
        }

        public void setModules(String modules) {
            this.modules = modules;
        }

        public void setNorthstar_version(String northstar_version) {
            this.northstar_version = northstar_version;
        }

        public void setTicket_number(String ticket_number) {
            this.ticket_number = ticket_number;
        }
    }
}
