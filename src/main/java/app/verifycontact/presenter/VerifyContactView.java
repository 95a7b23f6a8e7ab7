package app.verifycontact.presenter;

import app.session.BaseView;

/**
 * The verify-contact screen: the countdown before a resend once a code has been sent, and the
 * finish once the code is verified.
 */
public interface VerifyContactView extends BaseView {
  void startResendCountdown();

  void finishWithSuccess();
}
