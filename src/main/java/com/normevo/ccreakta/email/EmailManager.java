/*
 * Turns an Email into an Android send-to intent and launches it through a chooser. getMailTo sorts
 * recipients by type into address arrays keyed by the intent extra names, and composeEmail copies
 * each array into the intent, then adds the subject, the body and at most one file attachment.
 */
package com.normevo.ccreakta.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EmailManager {

    /**
     * Recipients of an unknown type are dropped, and a key appears only when its list is
     * non-empty: TO a, CC b, CC c gives EMAIL [a] and CC [b, c] with no BCC entry.
     */
    private Map<String, String[]> getMailTo(Set<EmailRecipient> emailRecipients) {

        Map<String, String[]> mailMap = new HashMap<String, String[]>();
        ArrayList<String> toEmailsList = new ArrayList<String>();
        ArrayList<String> ccEmailsList = new ArrayList<String>();
        ArrayList<String> bccEmailsList = new ArrayList<String>();
        for (EmailRecipient emailRecipient : emailRecipients) {
            // 1 = TO, 2 = CC, 3 = BCC
            switch (emailRecipient.getToType()) {
                case 1:
                    toEmailsList.add(emailRecipient.getEmailAddress());
                    break;
                case 2:
                    ccEmailsList.add(emailRecipient.getEmailAddress());
                    break;
                case 3:
                    bccEmailsList.add(emailRecipient.getEmailAddress());
                    break;
            }
        }

        if (toEmailsList.size() > 0) {
            mailMap.put("android.intent.extra.EMAIL", toEmailsList.toArray(new String[0]));
        }
        if (ccEmailsList.size() > 0) {
            mailMap.put("android.intent.extra.CC", ccEmailsList.toArray(new String[0]));
        }
        if (bccEmailsList.size() > 0) {
            mailMap.put("android.intent.extra.BCC", bccEmailsList.toArray(new String[0]));
        }

        return mailMap;
    }


    /**
     * Opens a chooser to compose the email; a non-null message replaces the email's subject.
     */
    public void composeEmail(Context context, Email email, String message) {

        // A mailto URI with SENDTO limits the chooser to apps that handle mailto links.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));

        String[] aNow;

        for (Map.Entry<String, String[]> entry : getMailTo(email.getEmailRecipients()).entrySet()) {
            aNow = entry.getValue();
            emailIntent.putExtra(entry.getKey(), aNow);

        }

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, message==null?email.getSubject():message);
        emailIntent.putExtra(Intent.EXTRA_TEXT, email.getBodyMessage());
        // The Email constructor stores attachments in a HashSet, so the attachment taken is
        // whichever one iteration yields first, not necessarily the first one added.
        if ((email.getAttachments() != null) && (email.getAttachments().size() > 0)) {
            HashSet<Attachment> attachments = (HashSet<Attachment>) email.getAttachments();
            // only the first attachment is sent
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(email.getAttachments().iterator().next().getFile()));

        }
        context.startActivity(Intent.createChooser(emailIntent, "Composing email..."));

    }

}
