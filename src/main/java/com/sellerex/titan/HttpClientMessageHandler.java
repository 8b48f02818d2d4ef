/*
 * Handler that moves the HttpRequestTask carried in a message from NativeHTTPClientManager's
 * active list to its finished list. A message holding any other object type is reported and
 * changes neither list.
 */
package com.sellerex.titan;

import android.os.Handler;
import android.os.Message;

final class HttpClientMessageHandler extends Handler
{
	@Override
	public void handleMessage(Message msg)
	{
		HttpRequestTask task = null;
		try
		{
			task = (HttpRequestTask)msg.obj;
		}
		catch (Exception e)
		{
            GameApp.debuggerException(e);
			return;
		}
		NativeHTTPClientManager.activeRequests.remove(task);
		NativeHTTPClientManager.finishedRequests.add(task);
	}
}
