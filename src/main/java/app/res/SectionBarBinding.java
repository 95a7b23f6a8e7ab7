/*
 * Holds four literal int ids as public, non-final static fields and nothing else.
 */
package app.res;

public abstract class SectionBarBinding {
    public static int section_0001 = 2132017153;
    public static int section_0002 = 2132017154;
    public static int section_0005 = 2132017157;
    public static int section_0006 = 2132017158;
}
