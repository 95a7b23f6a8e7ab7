/*
 * Declares no methods, so implementers meet only BaseView's contract.
 */
package app.sort;

import app.session.BaseView;

public interface SortOptionsView extends BaseView {
}
