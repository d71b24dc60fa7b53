/*
 * Binder proxy for a created detector: it sends one input and reads back an array of results. The
 * request holds the wrapped object, a presence marker of 1 and the input, sent as transaction code
 * 1.
 */
package app.core3;

import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxyBase;
import wrapper.ObjectWrapper;

public final class BarcodeResultsProxy extends BinderProxyBase {
    public BarcodeResultsProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);

    }

    public final BarcodeResult[] detectResults(ObjectWrapper objectWrapper, ParcelableInput input) {
        Parcel dataBlock = this.obtainParcel();
        int unusedFlag = ParcelConstants.flag;
        dataBlock.writeStrongBinder(objectWrapper);
        dataBlock.writeInt(1);
        input.writeToParcel(dataBlock, 0);
        Parcel parcel = this.transact(dataBlock, 1);
        // The reply is decoded with BarcodeResult.CREATOR before the parcel is recycled.
        BarcodeResult[] results = parcel.createTypedArray(BarcodeResult.CREATOR);
        parcel.recycle();
        return results;
    }
}
