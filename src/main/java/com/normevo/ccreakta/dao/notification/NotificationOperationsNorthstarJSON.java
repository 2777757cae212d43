/*
 * Sends notification requests to the server and turns each reply into a typed value before the
 * caller sees it. Every method follows one pattern: it builds an OnFetchData that replaces the
 * response payload with the result of NorthstarJSON.getJsonEncodedObjectGson and then hands the
 * response to the caller's callback, asks super.get(callBack) for the endpoint call, and enqueues
 * it with super.getCallBack wrapping that converter. Because the call is enqueued, the conversion
 * and the caller's callback run when the reply arrives, not before the method returns. Integer ids
 * and flags are sent as decimal strings via Integer.toString.
 */
package com.normevo.ccreakta.dao.notification;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.notifications.NotificationRequest;
import com.normevo.ccreakta.model.notifications.NotificationSettingCategory;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationOperationsNorthstarJSON extends NetworkOperations implements NotificationOperationsProtocol{
	

	public NotificationOperationsNorthstarJSON(Client client) {
		super(client);
	}

	@Override
	public void deleteAllNotifications(int id, OnFetchData callBack) {
		 OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
				 callBack.receivedData(response);
			}
		};
		// The caller's callback goes to get while the converter goes to enqueue; only the
		// converter sees the raw reply, so dropping it would hand callers the payload as received.
		super.get(callBack).deleteAllNotifications(Integer.toString(id)).enqueue(super.getCallBack(onFetchData));		
	}

	@Override
	public void deleteNotification(Notification notification, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
				 callBack.receivedData(response);
			}
		};
		// Both the id and the type are sent; getId is unboxed here, so a notification whose id was
		// set to null throws NullPointerException before any request is made.
		super.get(callBack).deleteNotification(Integer.toString(notification.getId()),Integer.toString(notification.getType())).enqueue(super.getCallBack(onFetchData));		
		
	}

	@Override
	public void deleteNotifications(NotificationWrapper notificationWrapper, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).deleteNotifications(notificationWrapper).enqueue(super.getCallBack(onFetchData));		
		
	}
	

	@Override
	public void getNotificationDetails(int id, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((Notification) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).getNotificationDetail(Integer.toString(id)).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void getNotificationSettingCategories(int caseFileId,OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 // The element class is passed and the result cast to ArrayList, so the helper
				 // must return a list for this reply; a single object would throw
				 // ClassCastException.
				 response.setResponse((ArrayList<NotificationSettingCategory>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), NotificationSettingCategory.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).getNotificationSettingCategories(Integer.toString(caseFileId)).enqueue(super.getCallBack(onFetchData));	
	}

	@Override
	public void getUnreadNotifications(int fullFetch, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 // Same list conversion as for categories, with Notification as the element class.
				 response.setResponse((ArrayList<Notification> ) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
				 callBack.receivedData(response);
			}
		};
		// fullFetch is forwarded as a string, so 1 becomes "1".
		super.get(callBack).getUnReadNotifications(Integer.toString(fullFetch)).enqueue(super.getCallBack(onFetchData));
		
		
	}
	@Override
	public void loadNotifications(int fullFetch, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((ArrayList<Notification> ) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).getNotifications(Integer.toString(fullFetch)).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void readAllNotifications(int id, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).readAllNotifications(Integer.toString(id)).enqueue(super.getCallBack(onFetchData));
	}
	@Override
	public void readSingleNotification(int id, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 // Unlike the other mark-read calls, this one converts the reply to a single
				 // Notification rather than a String.
				 response.setResponse((Notification) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Notification.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).readSingleNotification(Integer.toString(id)).enqueue(super.getCallBack(onFetchData));
	}

	@Override
	public void readSpecificNotificaitons(NotificationWrapper notificationWrapper, OnFetchData callBack) {
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).readSpecificNotifications(notificationWrapper).enqueue(super.getCallBack(onFetchData));
		
	}

	@Override
	public void saveNotificationSettings(NotificationRequest notificationRequest, OnFetchData callBack) {
		// Only this method converts its request to a HashMap first, and it does so before building
		// the callback, so the body sent is the map built at this moment from notificationRequest.
		HashMap<String,Object>json=NorthstarJSON.getJSON(notificationRequest);
		OnFetchData onFetchData=new OnFetchData() {
			@Override
			public void receivedData(Response response) {
				 response.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), String.class));
				 callBack.receivedData(response);
			}
		};
		super.get(callBack).saveNotificationSettings(json).enqueue(super.getCallBack(onFetchData));		
	}
}
