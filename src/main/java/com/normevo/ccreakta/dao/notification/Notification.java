/*
 * Holds one notification as the app passes it around: filled from server JSON by Gson, or built
 * from a push payload map by the map constructor. Numeric id, type and reference fields start at 0
 * and title at an empty string, so a notification built empty still gives non-null values for
 * those. Two boolean fields hold list-selection state and, with the raw date, are marked for
 * Jackson to ignore.
 */
package com.normevo.ccreakta.dao.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.utils.Utilities;

import java.util.Map;

@JsonIgnoreProperties({ "showCheckBox", "checkBoxSelected" , "date"})
@Instrumented
public class Notification {
	private String date;
	private String documentURI;
	private String formattedDate;

	public String getNotificationDate() {
		return notificationDate;
	}

	private String notificationDate;
	private boolean openLinksInNewWindow;
	private int status;
	// Defaults of 0 let the int getters for type and both reference fields unbox without a
	// NullPointerException on a freshly built object.
	private Integer id=0;
	private String title="";
	private Integer type=0;
	private Integer referenceType=0;
	private Integer referenceId=0;
	private boolean showCheckBox=false;
	private boolean checkBoxSelected=false;
	private String content;
	private Map<String, String> parameters;
	private String detail;

	// Parses a push payload map. A missing id, the literal string "null", or an unparseable id
	// leaves id at 0, and parse failures are logged. referenceType and referenceId have no such
	// guard: if either key is absent or not numeric, Integer.parseInt throws NumberFormatException
	// out of the constructor, so GCMNotification's constructor fails too.
	public Notification(Map<String,String> data) {
		this();
		try {
			if (data.get("id") != null && !"null".equals(data.get("id")))
				id = Integer.parseInt(data.get("id"));
		} catch (Exception ex) {
             Utilities.log(ex);
		}
		// Title is always empty for map-built notifications; the payload's message goes to content
		// instead.
		title = "";
		content = data.get("message");
		referenceType = Integer.parseInt(data.get("referenceType"));
		referenceId = Integer.parseInt(data.get("referenceId"));
		// The parameters value is a JSON string decoded by Gson into a raw Map, so value types
		// come from the JSON rather than the declared Map<String, String>; a JSON number, for
		// example, becomes a Double.
		parameters = GsonInstrumentation.fromJson(new Gson(), data.get("parameters"),
				Map.class);
		detail = data.get("detail");
	}

	public Notification() {
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getDetail() {
		return detail;
	}

	public String getDocumentURI() {
		return documentURI;
	}

	public String getFormattedDate() {
		return formattedDate;
	}

	public Integer getId() {
		return id;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public int getReferenceId() {
		return referenceId;
	}

	public int getReferenceType() {
		return referenceType;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public boolean isCheckBoxSelected() {
		return checkBoxSelected;
	}

	public boolean isOpenLinksInNewWindow() {
		return openLinksInNewWindow;
	}

	public boolean isShowCheckBox() {
		return showCheckBox;
	}

	public void setCheckBoxSelected(boolean checkBoxSelected) {
		this.checkBoxSelected = checkBoxSelected;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDocumentURI(String documentURI) {
		this.documentURI = documentURI;
	}

	public void setFormattedDate(String formattedDate) {
		this.formattedDate = formattedDate;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setNotificationDate(String notificationDate) {
		this.notificationDate = notificationDate;
	}

	public void setOpenLinksInNewWindow(boolean openLinksInNewWindow) {
		this.openLinksInNewWindow = openLinksInNewWindow;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	public void setReferenceId(int referenceId) {
		this.referenceId = referenceId;
	}

	public void setReferenceType(int referenceType) {
		this.referenceType = referenceType;
	}

	public void setShowCheckBox(boolean showCheckBox) {
		this.showCheckBox = showCheckBox;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
}
