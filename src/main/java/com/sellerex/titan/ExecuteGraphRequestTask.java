/*
 * Runnable that starts a prepared Graph request asynchronously on whatever thread runs it. Any
 * exception thrown while starting the request is reported to the debugger and not passed on to
 * that thread.
 */
package com.sellerex.titan;

import com.facebook.FacebookException;
import com.facebook.GraphRequest;

final class ExecuteGraphRequestTask implements Runnable
{
    final NativeFacebookManager manager;
    final GraphRequest request;

    ExecuteGraphRequestTask(NativeFacebookManager manager, GraphRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run()
    {
        try
        {
            request.executeAsync();
        }
        catch (FacebookException e)
        {
            GameApp.debuggerException(e);
        }
        catch (IllegalStateException ex)
        {
            GameApp.debuggerException(ex);
        }
        catch (Exception e)
        {
            GameApp.debuggerException(e);
        }
    }
}
