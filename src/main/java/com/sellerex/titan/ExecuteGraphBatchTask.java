/*
 * Runnable that sends one prepared Graph request through the SDK's batch executor, so the send can
 * be posted to another thread. SDK and state exceptions thrown while starting the send are
 * reported instead of ending the thread.
 */
package com.sellerex.titan;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;

final class ExecuteGraphBatchTask implements Runnable
{
    final NativeFacebookManager manager;
    final GraphRequest request;

    ExecuteGraphBatchTask(NativeFacebookManager manager, GraphRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run()
    {
        try
        {
            GraphRequest.executeBatchAsync(request);
        }
        catch (FacebookException e)
        {
            GameApp.debuggerException(e);
        }
        catch (IllegalStateException e)
        {
            GameApp.debuggerException(e);
        }
    }
}
