/*
 * Declares a single mapping from a raw title to a display title.
 */
package action;

public interface TitleFormatter {
    String format(String title);
}
