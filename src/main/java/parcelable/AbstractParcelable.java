package parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcelables written in the SafeParcelable format: Google's AbstractSafeParcelable
 * (describeContents 0), which this hands on to.
 */
public abstract class AbstractParcelable extends AbstractSafeParcelable {
}
