/*
 * Client binder proxy that asks a remote service to create a barcode detector and returns a proxy
 * for the binder it gets back. The request carries the wrapped object as a strong binder, then a
 * presence marker of 1 before the options, and is sent through BinderProxyBase as transaction code
 * 1.
 */
package app.core3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import binder.BinderProxyBase;
import wrapper.ObjectWrapper;

public final class BarcodeDetectorProxy extends BinderProxyBase implements BarcodeDetector {
    public BarcodeDetectorProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);

    }
    @Override
    public final BarcodeResultsProxy createBarcodeDetector(ObjectWrapper objectWrapper, ReportSettingsParcel barcodeDetectorOptions) {
        Parcel dataBlock=this.obtainParcel();

        int unusedFlag = ParcelConstants.flag;
        dataBlock.writeStrongBinder(objectWrapper);
        dataBlock.writeInt(1);
        barcodeDetectorOptions.writeToParcel(dataBlock,0);
        Parcel parcel=this.transact(dataBlock,1);

        BarcodeResultsProxy barcodeResultsProxy;
        // A null binder in the reply means no detector was returned, so the method returns null.
        IBinder binder = parcel.readStrongBinder();
        if (binder == null) {
            barcodeResultsProxy=null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // queryLocalInterface yields the local object when the binder lives in this process.
            // Otherwise a new proxy wraps the remote binder.
            barcodeResultsProxy = queryLocalInterface instanceof BarcodeResultsProxy ? (BarcodeResultsProxy) queryLocalInterface : new BarcodeResultsProxy(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 5);
        }
        // The reply is recycled only after the binder has been read from it.
        parcel.recycle();
        return barcodeResultsProxy;
    }
}
