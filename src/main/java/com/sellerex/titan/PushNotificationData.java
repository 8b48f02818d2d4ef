/*
 * Holds one push notification's fields; its strings start empty rather than null.
 */
package com.sellerex.titan;

import android.app.PendingIntent;

final class PushNotificationData {
	
	int errorCode;
	
	String title = "";
	String message = "";
	String id = "";
	
	PendingIntent pendingIntent;

}
