/*
 * Holds nine literal resource ids as non-final statics, plus one layout id copied from the
 * generated R class at class initialization.
 */
package res.ids;

public abstract class IntegerIds {
    public static int integerIdA = 2131624538;
    public static int integerIdB = 2131624539;
    public static int integerIdC = 2131624540;
    public static int integerIdD = 2131624541;
    public static int integerIdE = 2131624542;
    public static int integerIdF = 2131624543;
    public static int integerIdG = 2131624545;
    public static int integerIdH = 2131624546;
    public static int integerIdI = 2131624547;

    public static int dialogLayout = com.zalrador.evacustomer.R.layout.dialog_layout;
}
