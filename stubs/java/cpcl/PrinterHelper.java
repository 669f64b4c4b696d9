// Stand-in for the HPRT CPCL Bluetooth printer SDK: there is no printer here, so it keeps the
// port state and records each page it would print (in PRINTED) instead of sending it.
package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PrinterHelper {
    public static final List<String> PRINTED = new ArrayList<>();
    private static final StringBuilder page = new StringBuilder();
    private static String address;
    private static boolean endStatus, lastPrinted;

    public static int portOpenBT(Context context, String mac) {
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) return -1;
        address = mac;
        return 0;
    }

    public static boolean IsOpened() {
        return address != null;
    }

    public static void portClose() {
        address = null;
    }

    public static void openEndStatic(boolean open) {
        endStatus = open;
    }

    public static void printText(String text) {
        page.append(text);
    }

    public static void papertype_CPCL_TWO(int type) {
        page.append("GAP-SENSE ").append(type).append("\r\n");
    }

    public static void Form() {
        page.append("FORM\r\n");
    }

    public static void Print() {
        page.append("PRINT\r\n");
        lastPrinted = address != null;
        if (lastPrinted) PRINTED.add(page.toString());
        page.setLength(0);
    }

    // -1: no status (timeout), 0: printed, 1: failed.
    public static int getEndStatus(int timeout) {
        return !endStatus ? -1 : lastPrinted ? 0 : 1;
    }
}
