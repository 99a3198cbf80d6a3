/*
 * Shows HostModel entries as rows with the host name, its number and the fixed label "GSM", and
 * reuses rows through a Holder kept in each view's tag. The adapter does not delete hosts itself.
 * Its delete button posts a message to the handler that the owner installs with setHandler, and
 * the owner acts on that message.
 */
package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gizwits.opensource.appkit.R;

import java.util.List;

/**
 * Description：GSM主机列表的适配器
 */
@SuppressLint("InflateParams")
public class GsmDeviceListAdapter extends BaseAdapter {


    Context context;
    List<HostModel> deviceList;
    /**
     * Until setHandler replaces it, messages go to a plain Handler on the looper of the thread
     * that built the adapter.
     */
    Handler handler = new Handler();
    /**
     * Receivers compare msg.what with this value to recognise a delete request; msg.obj then
     * carries the host number as a String.
     */
    protected static final int UNBOUNDGSM = 996;


    public GsmDeviceListAdapter(Context context, List<HostModel> deviceList) {
        this.context = context;
        this.deviceList = deviceList;

    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return deviceList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gos_device_list, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final HostModel device = deviceList.get(position);
        String name = device.getHostName();
        holder.getTvDeviceName().setText(name);
        holder.getTvDeviceMac().setText(device.getHostNumber());

        holder.getTvDeviceStatus().setText("GSM");

        // 解绑设备
        holder.getDelete2().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = UNBOUNDGSM;
                msg.obj = device.hostNumber.toString();
                handler.sendMessage(msg);
            }
        });
        return convertView;
    }


}
