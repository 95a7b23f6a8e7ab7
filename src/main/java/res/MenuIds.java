package res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class MenuIds {
    public static int menu_home = R.menu.menu_home;
}
