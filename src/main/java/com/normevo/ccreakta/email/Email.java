/*
 * Holds the subject, body, recipients and attachments of an email, and can build its recipients
 * and subject from the stored settings configuration plus the current member and client.
 * Recipients carry a numeric type that EmailManager.getMailTo reads as 1 for TO, 2 for CC and 3
 * for BCC, and this class itself creates only types 1 and 2. The getters return the held sets
 * themselves, so changes made through them show up when EmailManager composes the message.
 */
package com.normevo.ccreakta.email;

import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.utils.BasePreferenceHelper;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Email {

    private String subject;

    private String bodyMessage;

    private Set<EmailRecipient> emailRecipients = null;
    private Set<Attachment> attachments = null;
    private final String SUBJECT="Bug Report";
    BasePreferenceHelper prefHelper ;

    public Email() {
        emailRecipients = new HashSet<EmailRecipient>();
        attachments = new HashSet<Attachment>();
    }

    /**
     * prefHelper, currentClient and currentMember are all dereferenced, so none may be null; a
     * null settings configuration leaves the recipient set empty.
     */
    public Email(BasePreferenceHelper prefHelper, Client currentClient, Member currentMember) {
        this();
        this.prefHelper=prefHelper;
        if (prefHelper.getSettingsConfiguration() != null) {
            if (prefHelper.getSettingsConfiguration().getEmailTOList() != null && !prefHelper.getSettingsConfiguration().getEmailTOList().isEmpty()) {
                for (String emailAddress : prefHelper.getSettingsConfiguration().getEmailTOList()) {
                    EmailRecipient recpt = new EmailRecipient(1, emailAddress, emailAddress);
                    emailRecipients.add(recpt);
                }
            } else {
                // With no configured TO addresses, a single TO recipient with an empty address and
                // name is still added.
                EmailRecipient recpt = new EmailRecipient(1, "", "");
                emailRecipients.add(recpt);
            }
        }
        if(prefHelper.getSettingsConfiguration()!=null)
        {
            for (String emailAddress : prefHelper.getSettingsConfiguration().getEmailCCList()) {
                EmailRecipient recpt = new EmailRecipient(2, emailAddress, emailAddress);
                emailRecipients.add(recpt);
            }
        }
        // The configured subject, or "Bug Report" when the configuration or its subject is null,
        // gets the member and client appended: member number 42 at client Club gives "Bug Report :
        // 42 at Club".
        this.subject=(prefHelper.getSettingsConfiguration()!=null&&prefHelper.getSettingsConfiguration().getEmailSubject()!=null?prefHelper.getSettingsConfiguration().getEmailSubject(): SUBJECT)+" : "+currentMember.getMemberNumber()+" at "+currentClient.getClientName();
    }

    public void addAttachment(Attachment attachment) {
        this.attachments.add(attachment);
    }

    public void addAttachment(File file) {
        Attachment attachment = new Attachment(file);
        this.attachments.add(attachment);
    }

    public Set<Attachment> getAttachments() {
        return this.attachments;
    }

    public String getBodyMessage() {
        return this.bodyMessage;
    }

    public Set<EmailRecipient> getEmailRecipients() {
        return this.emailRecipients;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setAttachments(Set<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setBodyMessage(String bodyMessage) {
        this.bodyMessage = bodyMessage;
    }

    public void setEmailRecipients(Set<EmailRecipient> emailRecipients) {
        this.emailRecipients = emailRecipients;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
