package app.carwash;

/**
 * Marks the object a subscription row's click handler reaches its screen through
 * (SubscriptionFragmentBinder: the select screen and its progress callback).
 */
public interface RowClickListener {
}
