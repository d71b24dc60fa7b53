package reporting;

/**
 * The bug report form's options that the SDK's setOptions call changes: whether the email field
 * is optional or required, whether a comment is required, and whether the dialog after sending
 * is shown.
 */
public class ReportSettings {
    public boolean emailOptional;
    public boolean emailRequired = true;
    public boolean commentRequired;
    public boolean postSendingDialogEnabled = true;
}
