/*
 * Gives screens one object for notification server calls: the constructor fetches the operations
 * implementation from Operations once, and each method forwards its arguments and callback to it
 * unchanged. Results never come back as return values; they arrive later through the OnFetchData
 * callback, so callers must handle the outcome there. The int argument's meaning varies by call: a
 * notification id for single reads and details, a case file id for setting categories, and the
 * value forwarded as fullFetch for loading and unread lists.
 */
package com.normevo.ccreakta.dao.notification;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.model.notifications.NotificationRequest;

public class NotificationManagerNS {

	
	private final Context context;
	NotificationOperationsProtocol notificationOperationsProtocol;
	
	public NotificationManagerNS(Context _context) {
		context=_context;
		// Resolved once here, so a later change to what Operations returns does not reach an
		// existing manager.
		notificationOperationsProtocol=Operations.getNotificationOperations();
	}
	
	
	public void deleteAllNotifications(int id,OnFetchData callBack) {
		notificationOperationsProtocol.deleteAllNotifications(id, callBack);
	}

	/**
	 * Batch delete: the wrapper's whole list goes out in one request.
	 */
	public void deleteCustomNotifications(NotificationWrapper notificationWrapper,OnFetchData callBack) {
		notificationOperationsProtocol.deleteNotifications(notificationWrapper, callBack);
	}

	public void deleteNotification(Notification notification,OnFetchData callBack) {
		notificationOperationsProtocol.deleteNotification(notification, callBack);
	}

	

	public void getNotificationDetails(int id,OnFetchData callBack) {
		notificationOperationsProtocol.getNotificationDetails(id, callBack);
	}

	public void getNotificationSettingCategories(int caseFileId,OnFetchData callBack) {
		notificationOperationsProtocol.getNotificationSettingCategories(caseFileId, callBack);
	}

	public void getUnreadNotifications(int id,OnFetchData callBack) {
		notificationOperationsProtocol.getUnreadNotifications(id, callBack);
	}

	
	public void loadNotifications(int id, OnFetchData callBack) {
		notificationOperationsProtocol.loadNotifications(id, callBack);
	}

	public void readAllNotifications(int id,OnFetchData callBack) {
		notificationOperationsProtocol.readAllNotifications(id, callBack);
	}

	public void readSingleNotification(int id,OnFetchData callBack) {
		notificationOperationsProtocol.readSingleNotification(id, callBack);
	}

	public void readSpecificNotificaitons(NotificationWrapper notificationWrapper,OnFetchData callBack) {
		notificationOperationsProtocol.readSpecificNotificaitons(notificationWrapper, callBack);
	}

	public void saveNotificationSettings(NotificationRequest notificationRequest,OnFetchData callBack) {
		notificationOperationsProtocol.saveNotificationSettings(notificationRequest, callBack);
	}

	
}
