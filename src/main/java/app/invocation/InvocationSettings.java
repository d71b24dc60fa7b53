package app.invocation;

import java.util.ArrayList;
import java.util.List;

/**
 * How the user calls up the SDK: the chosen invocation events, and the invokers that listen for
 * them (shake detector, screenshot observer, gesture watcher, floating button). The invokers
 * listen only between registerListeners and unregisterListeners.
 */
public final class InvocationSettings {
    private static InvocationSettings instance;

    private volatile InvocationType[] invocationEvents = {InvocationType.SHAKE};
    private final List<Invoker> invokers = new ArrayList<>();
    private boolean listening;

    private InvocationSettings() {
    }

    public static synchronized InvocationSettings getInstance() {
        if (instance == null) {
            instance = new InvocationSettings();
        }
        return instance;
    }

    public InvocationType[] getInvocationEvents() {
        return invocationEvents;
    }

    public void setInvocationEvents(InvocationType... events) {
        this.invocationEvents = events;
    }

    /** Adds an invoker; it starts listening at once when the invokers are listening. */
    public synchronized void addInvoker(Invoker invoker) {
        if (invoker != null && !invokers.contains(invoker)) {
            invokers.add(invoker);
            if (listening) {
                invoker.listen();
            }
        }
    }

    /** Starts every invoker listening for its event. */
    public synchronized void registerListeners() {
        listening = true;
        for (Invoker invoker : invokers) {
            invoker.listen();
        }
    }

    /** Stops every invoker; the SDK cannot be called up until registerListeners. */
    public synchronized void unregisterListeners() {
        listening = false;
        for (Invoker invoker : invokers) {
            invoker.sleep();
        }
    }

    /** Something that calls up the SDK when its invocation event happens. */
    public interface Invoker {
        void listen();

        void sleep();
    }

    /** The chosen invocation events, as the onboarding screens ask for them. */
    public InvocationType[] getTypes() {
        return getInvocationEvents();
    }
}
