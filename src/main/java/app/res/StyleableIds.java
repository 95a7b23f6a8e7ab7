/*
 * Holds int arrays of attribute ids, along with index fields that give positions in those arrays.
 * Each attrs_<name>_indexN field selects entry N of the matching array. For example,
 * attrs_01f2_index1 = 1 selects 2130969074 from attrs_01f2. The arrays and indexes are public and
 * not final, so reassigning an index changes which entry every reader gets.
 */
package app.res;

public abstract class StyleableIds {
    /**
     * attrs_03b7, attrs_022d and attrs_058f have no index fields, so callers index them by number.
     */
    public static int[] attrs_03b7 = {2130969527, 2130969528};
    public static int[] attrs_01f2 = {16843121, 2130969074, 2130969076};
    // Positions within attrs_01f2
    public static int attrs_01f2_index0 = 0;
    public static int attrs_01f2_index1 = 1;
    public static int attrs_01f2_index2 = 2;
    public static int[] attrs_022d = {2130969133, 2130969676};
    /**
     * This array has twelve entries, and index0 through index11 below cover all of them; adding an
     * entry needs a new index field.
     */
    public static int[] attrs_04c6 = {2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804,
            2130969805, 2130969806, 2130969807, 2130969808, 2130969809};
    // Positions within attrs_04c6
    public static int attrs_04c6_index0 = 0;
    public static int attrs_04c6_index1 = 1;
    public static int attrs_04c6_index2 = 2;
    public static int attrs_04c6_index3 = 3;
    public static int attrs_04c6_index4 = 4;
    public static int attrs_04c6_index5 = 5;
    public static int attrs_04c6_index6 = 6;
    public static int attrs_04c6_index7 = 7;
    public static int attrs_04c6_index8 = 8;
    public static int attrs_04c6_index9 = 9;
    public static int attrs_04c6_index10 = 10;
    public static int attrs_04c6_index11 = 11;
    /**
     * Three entries, covered by index0 through index2 below.
     */
    public static int[] attrs_01d4 = {2130969044, 2130969045, 2130969046};
    // Positions within attrs_01d4
    public static int attrs_01d4_index0 = 0;
    public static int attrs_01d4_index1 = 1;
    public static int attrs_01d4_index2 = 2;
    public static int[] attrs_058f = {2130969999};

    /**
     * The CenteredIconButton array and its three positions are copied from R.styleable when the
     * class initializes; they are not literals.
     */
    public static int[] CenteredIconButton = R.styleable.CenteredIconButton;
    public static int CenteredIconButton_android_drawablePadding = R.styleable.CenteredIconButton_android_drawablePadding;
    public static int CenteredIconButton_iconSize = R.styleable.CenteredIconButton_iconSize;
    public static int CenteredIconButton_iconTint = R.styleable.CenteredIconButton_iconTint;
}
