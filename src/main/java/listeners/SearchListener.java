/*
 * Adds query, keyword and position callbacks to the item-click callbacks.
 */
package listeners;

public interface SearchListener extends ItemClickListener {

    void onQuerySubmitted(String query, String typeFilter);
    void onKeywordSelected(String keyword);
    void onPositionSelected(int position);
}
