// Stand-in for the freight-location SDK's listener of send: a failure carries the notes that failed.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList);

    void onFailure(String code, String message, List<ShippingNoteInfo> failedShippingNoteArray);
}
