package resources;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class FontIds {
    public static int alertFont = R.font.alert_font;
}
