package app.bugreport2;

import java.lang.ref.WeakReference;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

import events.EventSubscriber;
import reporting.ReportingContainerView;

/**
 * ReportingPresenter's subscriber on the ScreenCaptureType bus: a reporting action code posted
 * there (161 feedback, 162 bug, 163 question, 167 the report in progress) is handed to the
 * presenter of the reporting screen, while that screen is still alive.
 */
public final class ContinuationListener implements EventSubscriber {
    public final WeakReference viewReference;

    public ContinuationListener(ReportingContainerView view) {
        this.viewReference = new WeakReference(view);
    }

    @Override
    public void onEvent(Object event) {
        ReportingContainerView view = (ReportingContainerView) viewReference.get();
        if (!(event instanceof Integer) || !(view instanceof ReportingContainerActivity)) {
            return;
        }
        Object presenter = ((ReportingContainerActivity) view).presenter;
        if (presenter instanceof ReportingPresenter) {
            ((ReportingPresenter) presenter).handleAction((Integer) event);
        }
    }
}
