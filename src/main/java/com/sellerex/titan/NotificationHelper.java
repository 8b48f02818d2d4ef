/*
 * Builds and posts a status-bar notification that reopens the given activity when tapped. The
 * title comes from the app label, the icon from the app or an "ic_notification" drawable, and the
 * text and sound from the arguments. One number serves as both the pending intent's request code
 * and the notification id, so a second call with the same non-empty user id replaces the earlier
 * notification.
 */
package com.sellerex.titan;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public final class NotificationHelper {

	public static void showNotification(Context context, String message, String sound, String userId, Class<?> activityClass){
		String appName = "";
		
		ApplicationInfo ai = context.getApplicationInfo();
		int stringId;
		String packageName = context.getPackageName();
		Resources res = context.getResources();
		
		// An app with no label resource falls back to an "app_name" string resource; getIdentifier
		// returns 0 when that is missing too, which leaves the title empty.
		if(ai.labelRes == 0) {
			stringId = res.getIdentifier("app_name", "string", packageName);
		} else {
			stringId = ai.labelRes;
		}
		
		if(stringId != 0) {
			appName= context.getString(stringId);
		}
		
		int icon = ai.icon;
		Intent intent = new Intent(context, activityClass);

		// These flags bring an already running instance of the activity forward and close the
		// activities above it, instead of starting another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		int hashCode;
		// An empty user id falls back to the app name's hash, so every such notification from this
		// app shares one id.
		if(!userId.isEmpty()){
			intent.putExtra("userId", userId);
			hashCode = userId.hashCode();
		}else{			hashCode = appName.hashCode();
		}
		
		PendingIntent pendingIntent = PendingIntent.getActivity(context, hashCode,  intent, 0);

		NotificationCompat.Builder builder = new  NotificationCompat.Builder(context)
		.setContentIntent(pendingIntent)
		.setSmallIcon(icon)
		.setGroup(context.getPackageName())
		.setAutoCancel(true);
		
		try {
			int resourceId = res.getIdentifier("ic_notification", "drawable", packageName);
			if(resourceId != 0) {
				builder.setSmallIcon(resourceId);
			}
		} catch(Resources.NotFoundException e) {
			
		}
		
		try {
			int resourceId = res.getIdentifier("ic_icon", "drawable", packageName);
			if(resourceId != 0) {
				builder.setLargeIcon(BitmapFactory.decodeResource(res, resourceId));
			}
		} catch(Resources.NotFoundException e) {
			
		}

		if(appName != null && !appName.isEmpty()) {
			builder.setContentTitle(appName);
		}
		if(message!= null && !message.isEmpty()) {
			builder.setContentText(message);
			builder.setTicker(message);
			builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
		}
		if(sound != null && !sound.isEmpty()){
			builder.setSound(Uri.parse(sound));
		}

		Notification notification = builder.build();

		if (sound == null || sound.isEmpty()) {
			notification.defaults |= Notification.DEFAULT_SOUND; 
		}

		// Lights and vibration always use the defaults; auto-cancel removes the notification once
		// it is tapped.
		notification.defaults |= Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		NotificationManager notificationManager = (NotificationManager)  context.getSystemService(Context.NOTIFICATION_SERVICE);

		if (notificationManager != null) {
			try {
				// A SecurityException is dropped silently; any other failure is reported through
				// GameApp.debuggerException and not rethrown.
				notificationManager.notify(hashCode, notification);
			} catch(SecurityException securityException) {
			} catch (Exception e) {
				GameApp.debuggerException(e);
			}
		}

	}
}
