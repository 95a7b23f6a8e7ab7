package app.res;

/**
 * Android resource ids pack package, type and entry as 0xPPTTEEEE. For example, 2130903049 is
 * 0x7F030009, so package 0x7F, type 0x03, entry 0x0009, which matches the name suffix. The values
 * must match the packaged resource table, so change them only together with it.
 */
public abstract class LayoutIds {
    /**
     * The fields are non-final, so callers read them at run time rather than inlining them as
     * constants.
     */
    public static int layout_0009 = 2130903049;
    public static int layout_000a = 2130903050;
}
