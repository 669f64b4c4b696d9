/*
 * Holds two mutable static int codes, 999 for pay success and -1 for page exit.
 */
package lib.goaltall.core.common_moudle.activity.wallet.utils;

public class PayConact {

    public static int PAY_SUCCESS = 999;
    public static int PAGE_EXIT = -1;

}
