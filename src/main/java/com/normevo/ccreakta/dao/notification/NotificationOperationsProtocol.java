/*
 * Lists the notification server operations the manager forwards to;
 * NotificationOperationsNorthstarJSON implements it. Every method returns void and delivers its
 * outcome later through OnFetchData, so implementations may finish after the call returns.
 */
package com.normevo.ccreakta.dao.notification;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.model.notifications.NotificationRequest;

public interface NotificationOperationsProtocol {


	public void deleteAllNotifications(int id, OnFetchData callBack);

	/**
	 * The shown implementation reads both the id and the type of the notification.
	 */
	public void deleteNotification(Notification notification, OnFetchData callBack);

	public void deleteNotifications(NotificationWrapper notificationWrapper, OnFetchData callBack);

	public void getNotificationDetails(int id, OnFetchData callBack);

	public void getNotificationSettingCategories(int caseFileId, OnFetchData callBack);

	/**
	 * fullFetch is an int flag; the shown implementation sends it as its decimal string.
	 */
	public void getUnreadNotifications(int fullFetch, OnFetchData callBack);

	public void loadNotifications(int fullFetch, OnFetchData callBack);

	public void readAllNotifications(int id, OnFetchData callBack);

	public void readSingleNotification(int id, OnFetchData callBack);

	public void readSpecificNotificaitons(NotificationWrapper notificationWrapper, OnFetchData callBack);

	public void saveNotificationSettings(NotificationRequest notificationRequest, OnFetchData callBack);
	


}
