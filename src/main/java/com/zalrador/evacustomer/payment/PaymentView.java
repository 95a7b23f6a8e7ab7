/*
 * Declares a payment view with evacuate, which takes a message, and showPaymentResult.
 * DefaultImpls.evacuate sends null as the message when bit 1 of the mask is set.
 */
package com.zalrador.evacustomer.payment;

import app.session.BaseView;

public interface PaymentView extends BaseView {
    void evacuate(String message);

    void showPaymentResult();

    // Applies default arguments selected by the bit mask.
    abstract class DefaultImpls {
        public static void evacuate(PaymentView paymentView, String message, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: evacuate");
            } else if ((mask & 1) != 0) {
                message = null;
            }
            paymentView.evacuate(message);
        }
    }
}
