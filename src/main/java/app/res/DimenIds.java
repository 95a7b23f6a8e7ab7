package app.res;

/**
 * Type 0x7F08. For example, dimen_00a9 is 2131165353, which is 0x7F0800A9; the suffix is the entry
 * index.
 */
public abstract class DimenIds {
    public static int dimen_00a9 = 2131165353;
    public static int dimen_023e = 2131165758;
    public static int dimen_0241 = 2131165761;
    public static int dimen_0242 = 2131165762;
    public static int dimen_0249 = 2131165769;
    public static int dimen_0251 = 2131165777;
    public static int dimen_0256 = 2131165782;
    public static int dimen_025a = 2131165786;
    public static int dimen_025b = 2131165787;
    public static int dimen_0261 = 2131165793;
    public static int dimen_0267 = 2131165799;
    public static int dimen_0285 = 2131165829;
    public static int dimen_028a = 2131165834;
    public static int dimen_028b = 2131165835;
    public static int dimen_0296 = 2131165846;
    public static int dimen_029e = 2131165854;
    public static int dimen_02a2 = 2131165858;
    public static int dimen_02ab = 2131165867;
}
