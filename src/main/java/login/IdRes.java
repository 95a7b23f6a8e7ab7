/*
 * Holds view ids as static fields, each copied from R.id once, when the class is first
 * initialised. The fields are plain, non-final static ints, so a value assigned to one at run time
 * is what every later reader gets, and R stays unchanged.
 */
package login;

/**
 * Resource ids read by name; each field points at the generated R.
 */
public abstract class IdRes {
    /**
     * These fields are not constants, so they cannot serve as case labels in a Java switch
     * statement; compare them with if instead.
     */
    public static int btn = com.zalrador.evacustomer.R.id.btn;
    public static int btnsText = com.zalrador.evacustomer.R.id.btnsText;
    public static int buttonsLayout = com.zalrador.evacustomer.R.id.buttonsLayout;
    public static int codeInput = com.zalrador.evacustomer.R.id.codeInput;
    /**
     * Each suffixed field copies its own R.id entry, so codeInput and codeInput1 are separate ids,
     * as are the email and phone pairs.
     */
    public static int codeInput1 = com.zalrador.evacustomer.R.id.codeInput1;
    public static int emailImage = com.zalrador.evacustomer.R.id.emailImage;
    public static int emailInput = com.zalrador.evacustomer.R.id.emailInput;
    public static int emailInput1 = com.zalrador.evacustomer.R.id.emailInput1;
    public static int emailInputStrokeExample = com.zalrador.evacustomer.R.id.emailInputStrokeExample;
    public static int emailInputStrokeExample3 = com.zalrador.evacustomer.R.id.emailInputStrokeExample3;
    public static int firstRadioButton = com.zalrador.evacustomer.R.id.firstRadioButton;
    public static int header = com.zalrador.evacustomer.R.id.header;
    public static int hRow = com.zalrador.evacustomer.R.id.hRow;
    public static int hRow2 = com.zalrador.evacustomer.R.id.hRow2;
    public static int hScroll = com.zalrador.evacustomer.R.id.hScroll;
    public static int imageName = com.zalrador.evacustomer.R.id.imageName;
    public static int phoneInput = com.zalrador.evacustomer.R.id.phoneInput;
    public static int phoneInput1 = com.zalrador.evacustomer.R.id.phoneInput1;
    public static int primaryButton = com.zalrador.evacustomer.R.id.primaryButton;
    public static int primaryButton2 = com.zalrador.evacustomer.R.id.primaryButton2;
    public static int radioGroup = com.zalrador.evacustomer.R.id.radioGroup;
    /**
     * The four row1Btn fields are separate copies, and nothing here makes their values
     * consecutive, so reach each one by name.
     */
    public static int row1Btn1 = com.zalrador.evacustomer.R.id.row1Btn1;
    public static int row1Btn2 = com.zalrador.evacustomer.R.id.row1Btn2;
    public static int row1Btn3 = com.zalrador.evacustomer.R.id.row1Btn3;
    public static int row1Btn4 = com.zalrador.evacustomer.R.id.row1Btn4;
    public static int row2Text = com.zalrador.evacustomer.R.id.row2Text;
    public static int rowLayout = com.zalrador.evacustomer.R.id.rowLayout;
    public static int rView = com.zalrador.evacustomer.R.id.rView;
    public static int secondRadioButton = com.zalrador.evacustomer.R.id.secondRadioButton;
    public static int spinner = com.zalrador.evacustomer.R.id.spinner;
    public static int timer = com.zalrador.evacustomer.R.id.timer;
    public static int tInfom = com.zalrador.evacustomer.R.id.tInfom;
    public static int tInfom2 = com.zalrador.evacustomer.R.id.tInfom2;
    public static int tInfom3 = com.zalrador.evacustomer.R.id.tInfom3;
    public static int tInfom4 = com.zalrador.evacustomer.R.id.tInfom4;
    public static int tInfom5 = com.zalrador.evacustomer.R.id.tInfom5;
    /**
     * A field added after this one is copied at class initialisation like the rest.
     */
    public static int tPw = com.zalrador.evacustomer.R.id.tPw;
}
