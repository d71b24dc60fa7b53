package featuremodel;

import java.util.ArrayList;

/** The timeline of one feature request: its comments and status changes, oldest first. */
public class Timeline {
    public ArrayList entries = new ArrayList();
}
