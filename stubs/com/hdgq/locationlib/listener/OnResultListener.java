// Stand-in for the freight-location SDK's listener (the SDK is not served by any registry).
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList);

    void onFailure(String code, String message);
}
