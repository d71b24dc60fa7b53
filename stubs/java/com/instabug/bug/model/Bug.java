// Stand-in for the Instabug SDK's bug model (com.instabug.bug.model), which no registry serves:
// the report being written, as the bug-reporting screens fill it in.
package com.instabug.bug.model;

import java.util.ArrayList;
import java.util.List;

import ibg.state.SessionRecord;

public class Bug {
    /** The report's title (the title field of the form). */
    public String title;
    /** The reporter's e-mail and the description, with the device state. */
    public SessionRecord session = new SessionRecord();
    /** The category path chosen for the report: the report kind first, then its sub-categories. */
    public List<String> L = new ArrayList<>();
    /** Whether the view hierarchy is captured with the report. */
    public boolean E;
    /** Path of the screen recording attached to the report, or null. */
    public String M;
    /** Paths of the files attached to the report, in the order they were added. */
    public final List<String> attachments = new ArrayList<>();

    /** Appends one step of the category path. */
    public void f(String category) {
        L.add(category);
    }

    public int getAttachmentCount() {
        return attachments.size();
    }
}
