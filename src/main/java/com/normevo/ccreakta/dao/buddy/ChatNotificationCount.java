/*
 * Holds a notification count marked as belonging to a group or a buddy. Until set, the type is
 * buddy and the count is 0.
 */
package com.normevo.ccreakta.dao.buddy;

public class ChatNotificationCount {
    private COUNT_TYPE type = COUNT_TYPE.buddy;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public COUNT_TYPE getType() {
        return type;
    }

    public void setType(COUNT_TYPE type) {
        this.type = type;
    }

    public enum COUNT_TYPE {
        group, buddy
    }
}
