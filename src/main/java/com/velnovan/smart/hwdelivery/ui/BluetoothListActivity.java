/*
 * Builds a list of the paired Bluetooth devices and hands the tapped one's address back to the
 * opener. initView sets up an empty adapter and the tap handler, then either loads the devices at
 * once or asks for the permission. In the second case onRequestPermissionsResult loads them after
 * a grant. devices and the adapter's rows are filled in the same loop, so a row's position also
 * indexes its device.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择打印机: lists the paired Bluetooth devices. Tapping one finishes with result
 * code 103 and its address in "SelectedBDAddress". From Android 12 the list needs the
 * BLUETOOTH_CONNECT permission, asked for here when missing.
 */
public class BluetoothListActivity extends BaseActivity {

    /**
     * Bonded devices in the same order as the adapter's rows; the click handler reads this list by
     * row position.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_bluetooth_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.title);
        title.setTitle("选择打印机");
        ListView listView = findViewById(R.id.lv_devices);
        // Starts with no rows, so the empty view set below shows until loadDevices adds some.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position is the adapter row, which lines up with devices because loadDevices fills
            // both lists together.
            setResult(103, new Intent().putExtra("SelectedBDAddress", devices.get(position).getAddress()));
            finish();
        });

        // On API 31 and later, reading bonded devices needs BLUETOOTH_CONNECT, so loading waits
        // for the grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);
        } else {
            loadDevices();
        }
    }

    private void loadDevices() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            // With no Bluetooth adapter on the device, devices stays empty and only the empty view
            // is shown.
            devices.addAll(bluetoothAdapter.getBondedDevices());
        }
        for (BluetoothDevice device : devices) {
            adapter.add(device.getName() + "\n" + device.getAddress());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. A denial leaves the list empty and the permission is
        // not asked for again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadDevices();
        }
    }

    @Override
    protected void addListener() {
    }
}
