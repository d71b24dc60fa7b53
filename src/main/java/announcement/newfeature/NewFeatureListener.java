/*
 * Marker interface that extends BaseView and declares no members of its own.
 */
package announcement.newfeature;

import ui.reporting.BaseView;

public interface NewFeatureListener extends BaseView {
}
