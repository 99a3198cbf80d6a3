package com.gizwits.opensource.appkit.ChefilModule.Function.FunctionGSM;

import android.view.View;
import android.widget.TextView;

import com.gizwits.opensource.appkit.R;

/**
 * The views of one row of the GSM host list (item_gos_device_list).
 */
public class Holder {
    private final TextView tvDeviceName;
    private final TextView tvDeviceMac;
    private final TextView tvDeviceStatus;
    private final View delete2;

    public Holder(View view) {
        tvDeviceName = view.findViewById(R.id.tvDeviceName);
        tvDeviceMac = view.findViewById(R.id.tvDeviceMac);
        tvDeviceStatus = view.findViewById(R.id.tvDeviceStatus);
        delete2 = view.findViewById(R.id.delete2);
    }

    public TextView getTvDeviceName() {
        return tvDeviceName;
    }

    public TextView getTvDeviceMac() {
        return tvDeviceMac;
    }

    public TextView getTvDeviceStatus() {
        return tvDeviceStatus;
    }

    /**
     * The control that deletes the host of this row.
     */
    public View getDelete2() {
        return delete2;
    }
}
