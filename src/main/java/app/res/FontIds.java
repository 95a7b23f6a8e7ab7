package app.res;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class FontIds {
    public static int labelFont = R.font.label_font;
}
