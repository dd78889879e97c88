/*
 * Immutable bundle of request flags, a tag, a scale and a retry count that is sent across process
 * boundaries as a SafeParcelable. writeToParcel writes each field under a fixed numeric id from 2
 * to 10, and CREATOR reads them back, so the ids on both sides must stay in step.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import parcel.ParcelableCreator;

public final class RequestOptions extends AbstractSafeParcelable {
    /**
     * Rebuilds instances from parcels; it must read the same field ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<RequestOptions> CREATOR = new ParcelableCreator(3);
    public final boolean allowCookies;
    public final boolean allowHistory;
    public final String tag;
    public final boolean showBanner;
    public final float scale;
    public final int maxRetries;
    public final boolean enabled;
    public final boolean verbose;
    public final boolean debugMode;

    public RequestOptions(boolean allowCookies, boolean allowHistory, String tag, boolean showBanner, float scale, int maxRetries, boolean enabled, boolean verbose, boolean debugMode) {
        this.allowCookies = allowCookies;
        this.allowHistory = allowHistory;
        this.tag = tag;
        this.showBanner = showBanner;
        this.scale = scale;
        this.maxRetries = maxRetries;
        this.enabled = enabled;
        this.verbose = verbose;
        this.debugMode = debugMode;
    }

    /**
     * Shorthand that leaves the tag null and sets maxRetries to -1.
     */
    public RequestOptions(boolean allowCookies, boolean allowHistory, boolean showBanner, float scale, boolean enabled, boolean verbose, boolean debugMode) {
        this(allowCookies, allowHistory, null, showBanner, scale, -1, enabled, verbose, debugMode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header reserves room for the object's length, which finishObjectHeader fills in, so
        // readers can skip ids they do not know.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, this.allowCookies);
        SafeParcelWriter.writeBoolean(parcel, 3, this.allowHistory);
        // With writeNull false, a null tag is left out of the parcel entirely rather than written
        // as a null entry.
        SafeParcelWriter.writeString(parcel, 4, this.tag, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.showBanner);
        SafeParcelWriter.writeFloat(parcel, 6, this.scale);
        SafeParcelWriter.writeInt(parcel, 7, this.maxRetries);
        SafeParcelWriter.writeBoolean(parcel, 8, this.enabled);
        SafeParcelWriter.writeBoolean(parcel, 9, this.verbose);
        SafeParcelWriter.writeBoolean(parcel, 10, this.debugMode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
