/*
 * Holds a conditional user property: name, origin, value, creation and trigger timestamps, an
 * active flag, a trigger event name, a time-to-live and three event parcels. It can be built field
 * by field or from another instance, and writeToParcel serializes it as a SafeParcelable object
 * with field ids 2 to 12.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConditionalUserProperty extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new creators.IndexedCreator(14);
    public boolean active;
    public long creationTimestamp;
    /**
     * timedOutEvent, timeToLive and expiredEvent are final, so only a constructor sets them; the
     * other fields can be reassigned later.
     */
    public final EventParcel expiredEvent;
    public String name;
    public String origin;
    public final EventParcel timedOutEvent;
    public final long timeToLive;
    public long triggerTimestamp;
    public String triggerEventName;
    public EventParcel triggeredEvent;
    public UserPropertyParcel value;

    /**
     * Assigns each field from the source, so both instances share the same value and event
     * objects; a null source fails the precondition before any field is read.
     */
    public ConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        Preconditions.checkNotNull(conditionalUserProperty);
        this.name = conditionalUserProperty.name;
        this.origin = conditionalUserProperty.origin;
        this.value = conditionalUserProperty.value;
        this.creationTimestamp = conditionalUserProperty.creationTimestamp;
        this.active = conditionalUserProperty.active;
        this.triggerEventName = conditionalUserProperty.triggerEventName;
        this.timedOutEvent = conditionalUserProperty.timedOutEvent;
        this.triggerTimestamp = conditionalUserProperty.triggerTimestamp;
        this.triggeredEvent = conditionalUserProperty.triggeredEvent;
        this.timeToLive = conditionalUserProperty.timeToLive;
        this.expiredEvent = conditionalUserProperty.expiredEvent;
    }

    public ConditionalUserProperty(String name, String origin, UserPropertyParcel value, long creationTimestamp, boolean active, String triggerEventName, EventParcel timedOutEvent, long triggerTimestamp, EventParcel triggeredEvent, long timeToLive, EventParcel expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimestamp = triggerTimestamp;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every write must sit between opening and finishing this header, which completes the
        // object's length once the last field is in.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids follow the constructor's parameter order; the false flag leaves a null string
        // or parcelable out instead of writing a null marker.
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeString(parcel, 3, this.origin, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.value, flags, false);
        SafeParcelWriter.writeLong(parcel, 5, this.creationTimestamp);
        SafeParcelWriter.writeBoolean(parcel, 6, this.active);
        SafeParcelWriter.writeString(parcel, 7, this.triggerEventName, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.timedOutEvent, flags, false);
        SafeParcelWriter.writeLong(parcel, 9, this.triggerTimestamp);
        SafeParcelWriter.writeParcelable(parcel, 10, this.triggeredEvent, flags, false);
        SafeParcelWriter.writeLong(parcel, 11, this.timeToLive);
        SafeParcelWriter.writeParcelable(parcel, 12, this.expiredEvent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
