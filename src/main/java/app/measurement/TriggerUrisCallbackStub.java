/*
 * Receives a list of trigger URIs from a parcel and hands it to a waiting thread through a shared
 * AtomicReference.
 */
package app.measurement;

import android.os.Parcel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends com.google.android.gms.internal.measurement.x implements TriggerUrisCallback {

    public final AtomicReference resultRef;

    public TriggerUrisCallbackStub(AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = atomicReference;
    }

    /**
     * Only transaction code 2 is handled, by reading a typed TriggerUri list and passing it on;
     * any other code returns false.
     */
    @Override
    public final boolean Y0(int i, Parcel parcel, Parcel parcel2) {
        if (i != 2) {
            return false;
        }
        List listCreateTypedArrayList = parcel.createTypedArrayList(TriggerUri.CREATOR);
        com.google.android.gms.internal.measurement.y_2.b(parcel);
        onTriggerUris(listCreateTypedArrayList);
        return true;
    }

    @Override
    public final void onTriggerUris(List list) {
        AtomicReference atomicReference = this.resultRef;
        // Setting and notifyAll under the reference's monitor wake threads waiting on that same
        // object; notifyAll requires holding it.
        synchronized (atomicReference) {
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
