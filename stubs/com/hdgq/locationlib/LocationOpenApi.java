// Stand-in for the freight-location SDK, which no registry serves and which reports to an outside
// platform. It keeps the book of the notes in transit on this device; the device's position is not read.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LocationOpenApi {
    private static Application application;
    // Notes in transit, by shipping note number and serial number.
    private static final Map<String, ShippingNoteInfo> inTransit = new LinkedHashMap<>();

    public static void init(Application app) {
        application = app;
        inTransit.clear();
    }

    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        if (context.getApplicationContext() != application) {
            listener.onFailure("NOT_INITIALIZED", "init was not called for this application");
        } else {
            listener.onSuccess(new ArrayList<>(inTransit.values()));
        }
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        List<ShippingNoteInfo> started = notes(shippingNoteInfos, true);
        if (!started.isEmpty()) {
            listener.onFailure("IN_TRANSIT", "already in transit: " + keys(started));
            return;
        }
        for (ShippingNoteInfo note : shippingNoteInfos) {
            inTransit.put(key(note), note);
        }
        listener.onSuccess(Arrays.asList(shippingNoteInfos));
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        List<ShippingNoteInfo> failed = notes(shippingNoteInfos, false);
        if (failed.isEmpty()) {
            listener.onSuccess(Arrays.asList(shippingNoteInfos));
        } else {
            listener.onFailure("NOT_IN_TRANSIT", "not in transit: " + keys(failed), failed);
        }
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        List<ShippingNoteInfo> failed = notes(shippingNoteInfos, false);
        if (!failed.isEmpty()) {
            listener.onFailure("NOT_IN_TRANSIT", "not in transit: " + keys(failed));
            return;
        }
        for (ShippingNoteInfo note : shippingNoteInfos) {
            inTransit.remove(key(note));
        }
        listener.onSuccess(Arrays.asList(shippingNoteInfos));
    }

    // The given notes that are in transit, or that are not.
    private static List<ShippingNoteInfo> notes(ShippingNoteInfo[] shippingNoteInfos, boolean transit) {
        return Arrays.stream(shippingNoteInfos).filter(note -> inTransit.containsKey(key(note)) == transit)
                .collect(Collectors.toList());
    }

    private static String key(ShippingNoteInfo note) {
        return note.getShippingNoteNumber() + "/" + note.getSerialNumber();
    }

    private static List<String> keys(List<ShippingNoteInfo> notes) {
        return notes.stream().map(LocationOpenApi::key).collect(Collectors.toList());
    }
}
