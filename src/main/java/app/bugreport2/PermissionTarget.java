package app.bugreport2;

import ui.reporting.BaseView;

/**
 * A report form as its presenter and the form's tasks see it (ReportFragment is the one
 * implementation): the view that asks for the storage permission and shows the attachments.
 */
public interface PermissionTarget extends BaseView {
}
