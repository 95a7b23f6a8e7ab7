/*
 * Turns a qualified class name into a loading title: "a.b.Main" gives "Loading Main", and a name
 * without dots is kept whole.
 */
package action;

public class ClassTitleFormatter implements TitleFormatter {
    @Override
    public String format(String className) {
        int dotIndex = className.lastIndexOf(".");
        if (dotIndex >= 0) className = className.substring(dotIndex + 1);
        return "Loading " + className;
    }
}
