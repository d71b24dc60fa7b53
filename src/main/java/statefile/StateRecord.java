package statefile;

/** A state file of a report and the text to write to it. */
public class StateRecord {
    public Object file;
    public Object content;
}
