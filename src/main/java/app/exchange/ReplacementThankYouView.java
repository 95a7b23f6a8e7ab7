/*
 * One callback that shows the strings a presenter passes as eligible items.
 */
package app.exchange;

import app.session.BaseView;

import java.util.ArrayList;

public interface ReplacementThankYouView extends BaseView {
    void showEligibleItems(ArrayList<String> eligibilityList);
}
