package app.observers;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer's hold on its subscription: the slot keeps the upstream subscription while the
 * observer listens, and DisposableUtils.dispose empties it to stop listening.
 */
public class SubscriptionRef extends AtomicReference<Object> {
}
