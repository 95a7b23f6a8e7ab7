package login;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class LayoutRes {
    public static int buttonsPanel = com.zalrador.evacustomer.R.layout.buttons_panel;
    public static int formLayout = com.zalrador.evacustomer.R.layout.form_layout;
    public static int recyclerLayout = com.zalrador.evacustomer.R.layout.recycler_layout;
    public static int scrollLabels = com.zalrador.evacustomer.R.layout.scroll_labels;
}
