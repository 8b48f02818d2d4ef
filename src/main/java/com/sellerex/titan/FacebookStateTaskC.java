package com.sellerex.titan;

final class FacebookStateTaskC implements Runnable
{
    @Override
    public void run()
    {
        // Skipped when no manager instance exists.
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookStateUpdate(NativeFacebookManager.instance);
        }
    }
}
