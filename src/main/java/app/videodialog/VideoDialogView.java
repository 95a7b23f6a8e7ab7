/*
 * Marker view interface adding no methods beyond those of BaseView.
 */
package app.videodialog;

import app.session.BaseView;

public interface VideoDialogView extends BaseView {
}
