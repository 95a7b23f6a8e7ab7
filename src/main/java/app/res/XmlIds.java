/*
 * Holds one literal id and REMOTE_CONFIG_DEFAULTS, which is copied from R.xml at class
 * initialization.
 */
package app.res;

public abstract class XmlIds {
    public static int xml_0001 = 2132279297;

    public static int REMOTE_CONFIG_DEFAULTS = R.xml.remote_config_defaults;
}
