/*
 * Shows the launcher's two lists and routes taps on their rows. Each onResume reloads the WiFi
 * hosts from the SDK into mDevices and the GSM hosts from the database into mHosts. The listeners
 * set in onCreate use the row position to index those same lists, so each list and its adapter
 * must be reloaded together. Deleting a GSM host goes through mHandler, which removes the host
 * from the database and reloads both lists. The options menu holds a single entry, which opens the
 * screen for adding a GSM host.
 */
package com.gizwits.opensource.appkit.ChefilModule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.GsmAddActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.GsmDeviceControlActivity;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.GsmDeviceListAdapter;
import com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM.HostModel;
import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;
import com.gizwits.opensource.appkit.ControlModule.GosControlModuleBaseActivity;
import com.gizwits.opensource.appkit.R;
import com.gizwits.opensource.appkit.gen.HostModelDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the bound WiFi hosts and the stored GSM hosts. A tap on a WiFi host opens its
 * control screen, a long press its SMS control; a tap on a GSM host opens its control screen.
 */
public class DeviceListActivity extends GosControlModuleBaseActivity {

    /**
     * This is the item id of the add-host entry, and onOptionsItemSelected matches on it.
     */
    private static final int MENU_ADD_HOST = 1;

    private ListView mDeviceListView;
    private ListView mGsmListView;
    private HostModelDao mHostModelDao;
    /**
     * These are the WiFi devices as last loaded; row positions of the device list index into this
     * list.
     */
    private List<GizWifiDevice> mDevices;
    /**
     * These are the GSM hosts as last loaded from the database, in the row order of the GSM list.
     */
    private List<HostModel> mHosts;

    /**
     * Receives the delete message of the GSM list, which carries the host number.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Deletes, in one transaction, every stored host whose number equals msg.obj; nothing
            // is deleted when no row matches.
            mHostModelDao.deleteInTx(mHostModelDao.queryBuilder().where(HostModelDao.Properties.HostNumber.eq(msg.obj)).list());
            // Reloads the lists so that mHosts and the GSM list drop the deleted row together;
            // otherwise a later tap could index a host that no longer exists.
            loadLists();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // The session already exists here, because Application.onCreate, where GosApplication
        // opens the database, runs before any activity starts.
        mHostModelDao = GreenDaoHelper.getDaoSession().getHostModelDao();
        mDeviceListView = findViewById(R.id.device_list);
        mGsmListView = findViewById(R.id.gsm_list);

        mDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDevice(DeviceControlActivity.class, position);
            }
        });
        mDeviceListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the plain tap listener does not also
                // open the control screen.
                openDevice(SendMessageActivity.class, position);
                return true;
            }
        });
        mGsmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeviceListActivity.this, GsmDeviceControlActivity.class);
                // HostModel is Serializable, so the whole host travels in the extra "hostModel".
                intent.putExtra("hostModel", mHosts.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up hosts added in GsmAddActivity and any change to the
        // SDK's device list while this screen was hidden.
        loadLists();
    }

    private void loadLists() {
        mDevices = GizWifiSDK.sharedInstance().getDeviceList();
        List<String> rows = new ArrayList<>();
        for (GizWifiDevice device : mDevices) {
            String name = TextUtils.isEmpty(device.getAlias()) ? device.getProductName() : device.getAlias();
            // Each row shows the alias, or the product name when the alias is empty, with the MAC
            // address on a second line.
            rows.add(name + "\n" + device.getMacAddress());
        }
        mDeviceListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));

        mHosts = mHostModelDao.loadAll();
        GsmDeviceListAdapter adapter = new GsmDeviceListAdapter(this, mHosts);
        // The adapter gets the handler so that a delete message from the list reaches
        // handleMessage.
        adapter.setHandler(mHandler);
        mGsmListView.setAdapter(adapter);
    }

    private void openDevice(Class<?> screen, int position) {
        Intent intent = new Intent(this, screen);
        Bundle bundle = new Bundle();
        // The key "GizWifiDevice" is the one DeviceControlActivity reads back with
        // getParcelableExtra.
        bundle.putParcelable("GizWifiDevice", mDevices.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_ADD_HOST, Menu.NONE, R.string.function_add_host);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ADD_HOST) {
            startActivity(new Intent(this, GsmAddActivity.class));
            return true;
        }
        // Other items, such as the home arrow, go to the base class, which finishes the screen on
        // home.
        return super.onOptionsItemSelected(item);
    }
}
