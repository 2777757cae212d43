/*
 * Carries a chat module id and an Authorization string. The constructor fills Authorization from
 * Utilities.getEncryptedAuthKey() at creation time, and setAuthorization can replace that value
 * afterwards.
 */
package com.normevo.ccreakta.model.chat;

import com.normevo.ccreakta.utils.Utilities;

public class AbstractChatEvent {
    private int moduleId;
    private String Authorization;

    public AbstractChatEvent(int moduleId, String authorization) {
        this.moduleId = moduleId;
        Authorization = Utilities.getEncryptedAuthKey();
    }

    public String getAuthorization() {
        return Authorization;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setAuthorization(String authorization) {
        Authorization = authorization;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
