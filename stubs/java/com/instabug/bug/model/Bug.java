// Stand-in for the Instabug SDK's bug model (com.instabug.bug.model), which no registry serves:
// the report being written, as the bug-reporting screens fill it in.
package com.instabug.bug.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ibg.state.AttachmentRecord;
import ibg.state.AttachmentType;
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
    /** The files attached to the report, in the order they were added. */
    public CopyOnWriteArrayList<AttachmentRecord> attachments = new CopyOnWriteArrayList<>();
    /** The report's id: the key of its row in bugs_table and of its attachments. */
    public String id;
    /** The report's message, as stored with it. */
    public String message;
    /** Where the report is in its upload (stored by constant name). */
    public app.reports.ReportUploadState state;
    /** The token the server gave the report before its attachments were uploaded, or null. */
    public String temporaryServerToken;
    /** The captured view hierarchy, or null. */
    public String viewHierarchy;
    /** The device state saved with the report, or null. */
    public SessionRecord stateRecord;
    /** The report kind chosen in the prompt: "bug", "feedback" or "ask a question". */
    public String type;
    /** The screenshot taken when the report was invoked, or null. */
    public String screenshotUri;

    /** Appends one step of the category path. */
    public void f(String category) {
        L.add(category);
    }

    public int getAttachmentCount() {
        return attachments.size();
    }

    public List<AttachmentRecord> getAttachments() {
        return attachments;
    }

    /** Whether the invocation screenshot is already among the attachments. */
    public boolean hasMainScreenshot() {
        for (AttachmentRecord record : attachments) {
            if (AttachmentType.MAIN_SCREENSHOT.toString().equals(record.type)) {
                return true;
            }
        }
        return false;
    }

    /** Attaches the file at uri as the given kind; a remote file is not on the device yet. */
    public void addAttachment(Uri uri, AttachmentType kind, boolean remote) {
        if (uri == null) {
            return;
        }
        AttachmentRecord record = new AttachmentRecord();
        record.name = uri.getLastPathSegment();
        record.localPath = uri.getPath();
        record.type = kind.toString();
        record.ready = !remote;
        attachments.add(record);
    }

    /** The category path as a JSON array of strings, the form bugs_table stores. */
    public org.json.JSONArray getCategoriesJson() {
        return new org.json.JSONArray(L);
    }

    /** Replaces the category path with the strings of a stored JSON array. */
    public void setCategories(org.json.JSONArray categories) throws org.json.JSONException {
        L = new ArrayList<>();
        for (int i = 0; i < categories.length(); i++) {
            L.add(categories.getString(i));
        }
    }

    /**
     * Attaches the file at uri as the given kind (see addAttachment); a kind that has no uploaded
     * name in AttachmentType throws IllegalArgumentException.
     */
    public void b(Uri uri, app.attachment.AttachmentKind kind, boolean remote) {
        addAttachment(uri, AttachmentType.valueOf(kind.name()), remote);
    }
}
