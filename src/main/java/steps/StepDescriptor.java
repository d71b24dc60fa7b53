package steps;

/**
 * One repro step as it is being described: what the user touched ("the button \"Pay\"", "a
 * button"...) and, when known, the target it names (an icon's file, a screen).
 */
public final class StepDescriptor {
    public String description;
    public String target;

    public StepDescriptor() {
    }

    public StepDescriptor(String description, String target) {
        this.description = description;
        this.target = target;
    }

    @Override
    public String toString() {
        return target == null ? String.valueOf(description) : description + " " + target;
    }
}
