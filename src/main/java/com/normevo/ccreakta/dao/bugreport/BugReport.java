/*
 * Holds the fields of one bug report that BugReportOperationsJson turns into a map with
 * NorthstarJSON.getJSON before sending it to the tickets endpoint. Callers set email, subject and
 * description; priority, status, group, trace, module and version start with preset values that a
 * setter can replace.
 */
package com.normevo.ccreakta.dao.bugreport;

@SuppressWarnings({"ALL", "MagicConstant"})
public class BugReport {

    private String email;

    private String subject;

    private String description;

    // Priority, status and group start at fixed codes and are boxed Integers, so a setter can also
    // replace them with null.
    private Integer priority = 1;

    private Integer status = 2;

    private Integer group = 81023;

    // Starts empty rather than null, so getTrace returns null only after setTrace(null).
    private String trace = "";

    // Module and version are preset strings kept on every report unless overwritten.
    private String module = "Club Now";

    private String version = "5.2 P5";

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public Integer getGroup() {
        return group;
    }

    public String getModule() {
        return module;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getTrace() {
        return trace;
    }

    public String getVersion() {
        return version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroup(Integer aGroup) {
        group = aGroup;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
