package com.sellerex.titan;

final class FacebookStringTaskC implements Runnable
{
    final String value;

    FacebookStringTaskC(String value) {
        this.value = value;
    }

    @Override
    public void run()
    {
        // Forwards the failure text; nothing happens without a manager instance.
        if (NativeFacebookManager.instance != null)
        {
            NativeFacebookManager.facebookPostFailed(NativeFacebookManager.instance, value);
        }
    }
}
