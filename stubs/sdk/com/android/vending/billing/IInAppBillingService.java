// Stand-in for the Play billing service's interface (a billing service, not rebuilt here): the calls
// this game makes, with the letters the game uses. a(ver, pkg, type) is billing support,
// a(ver, pkg, sku, type, payload) the buy intent, a(ver, pkg, type, token) the owned purchases,
// a(ver, pkg, type, skus) the product details, b(ver, pkg, token) the consume and
// a(ver, pkg, sku, type, payload, extras) the buy intent with extras.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {

    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    int a(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    int b(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams)
            throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {

        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder, or null when there is none. */
        public static IInAppBillingService a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
