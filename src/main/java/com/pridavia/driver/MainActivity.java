/*
 * Bridges a Flutter method channel to a location-reporting SDK for shipping orders. Each of the
 * three Dart calls (orderStart, sendLocation and orderEnd) first authenticates with the SDK. It
 * then builds one shipping note from the call's arguments and passes it to the SDK's start, send
 * or stop operation. The SDK answers through listener callbacks, and those callbacks complete the
 * pending Dart call. A success returns the SDK's note list serialized as JSON, and a failure
 * returns the SDK's error code and message. The SDK must already be initialized, which the
 * application class does when the process starts.
 */
package com.pridavia.driver;

import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * Hosts the Flutter UI, and its only native addition is the order channel registered in
 * configureFlutterEngine.
 */
public class MainActivity extends FlutterActivity {
    /**
     * The Dart side must open a channel with exactly this name, or its calls never reach the
     * handler below.
     */
    private static final String CHANNEL = "com.56httx.http/order";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The superclass setup runs before the channel is added, so the engine's default
        // configuration is in place first.
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL)
                .setMethodCallHandler(
                        (call, result) -> {
                            // A new Gson is created for each incoming call, and the success
                            // callbacks below capture it to turn the SDK's note list into the JSON
                            // string returned to Dart.
                            Gson gson = new Gson();
                            // Only these three method names do any work, and any other name skips
                            // everything below.
                            if (call.method.equals("orderStart") || call.method.equals("sendLocation") || call.method.equals("orderEnd")) {
                                // Authentication is repeated on every call, and start, send and
                                // stop run only from its success callback. A failed authentication
                                // therefore means no SDK operation runs for that call. The string
                                // literals are the credentials and environment handed to the SDK.
                                LocationOpenApi.auth(this, "YOUR_APP_ID",
                                        "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release", new OnResultListener() {
                                            @Override
                                            public void onFailure(String code, String message) {
                                                Log.v("authcode", code);
                                                Log.v("authmsg", message);
                                                // An authentication failure ends the Dart call with
                                                // the SDK's own code and message, and the details
                                                // are left empty.
                                                result.error(code, message, null);
                                            }

                                            @Override
                                            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList) {
                                                // The list delivered by auth is ignored, and a fresh
                                                // note is filled from the Dart arguments. All three
                                                // operations receive a note of this same shape, and
                                                // missing string arguments stay null.
                                                ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
                                                shippingNoteInfo.setShippingNoteNumber(call.argument("shippingNoteNumber"));
                                                shippingNoteInfo.setSerialNumber(call.argument("serialNumber"));
                                                shippingNoteInfo.setStartCountrySubdivisionCode(call.argument("startCountrySubdivisionCode"));
                                                shippingNoteInfo.setEndCountrySubdivisionCode(call.argument("endCountrySubdivisionCode"));
                                                // A coordinate is converted to Double only when its
                                                // argument is present, so an absent coordinate
                                                // reaches the SDK as null instead of being
                                                // converted. Each argument is looked up twice, once
                                                // for the check and once for the conversion.
                                                shippingNoteInfo.setStartLatitude(call.argument("startLatitude") != null ? Double.valueOf(call.argument("startLatitude")) : null);
                                                shippingNoteInfo.setStartLongitude(call.argument("startLongitude") != null ? Double.valueOf(call.argument("startLongitude")) : null);
                                                shippingNoteInfo.setEndLatitude(call.argument("endLatitude") != null ? Double.valueOf(call.argument("endLatitude")) : null);
                                                shippingNoteInfo.setEndLongitude(call.argument("endLongitude") != null ? Double.valueOf(call.argument("endLongitude")) : null);
                                                shippingNoteInfo.setStartLocationText(call.argument("startLocationText"));
                                                shippingNoteInfo.setEndLocationText(call.argument("endLocationText"));

                                                // Marks the map location client's privacy notice as
                                                // shown and agreed, and this runs again before every
                                                // operation rather than once per process.
                                                AMapLocationClient.updatePrivacyAgree(MainActivity.this, true);
                                                AMapLocationClient.updatePrivacyShow(MainActivity.this, true, true);

                                                if (call.method.equals("orderStart")) {
                                                    Log.v("starting orderstart", "starting orderstart");
                                                    // Starts tracking with the vehicle number, the
                                                    // driver name, a fixed remark string and a
                                                    // one-element note array.
                                                    LocationOpenApi.start(MainActivity.this, call.argument("vehicleNumber"), call.argument("driverName"), "这里是备注", new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
                                                        @Override
                                                        public void onFailure(String code, String message) {
                                                            Log.v("startcode", code);
                                                            Log.v("startmsg", message);
                                                            // A start failure reaches Dart with the SDK's code
                                                            // and message, just like an authentication failure.
                                                            result.error(code, message, null);
                                                        }

                                                        @Override
                                                        public void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList) {
                                                            // On success Dart receives a JSON string, not a
                                                            // structured map, so the Dart side has to decode it.
                                                            result.success(gson.toJson(shippingNoteInfoList));
                                                        }
                                                    });
                                                } else if (call.method.equals("sendLocation")) {
                                                    Log.v("starting sendLocation", "starting sendLocation");
                                                    // Sends a location report for the single note, using
                                                    // a different fixed remark than start and stop.
                                                    LocationOpenApi.send(MainActivity.this, call.argument("vehicleNumber"), call.argument("driverName"), "无", new ShippingNoteInfo[]{shippingNoteInfo}, new OnSendResultListener() {
                                                        @Override
                                                        public void onFailure(String code, String message, List<ShippingNoteInfo> failedShippingNoteArray) {
                                                            Log.v("sendLocationcode", code);
                                                            Log.v("sendLocationmsg", message);
                                                            // The SDK also supplies the list of notes that
                                                            // failed, but only the code and message are passed
                                                            // back to Dart.
                                                            result.error(code, message, null);
                                                        }

                                                        @Override
                                                        public void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList) {
                                                            result.success(gson.toJson(shippingNoteInfoList));
                                                        }
                                                    });
                                                } else if (call.method.equals("orderEnd")) {
                                                    Log.v("starting orderEnd", "starting orderEnd");
                                                    // Stops tracking, taking the same arguments and the
                                                    // same fixed remark as orderStart.
                                                    LocationOpenApi.stop(MainActivity.this, call.argument("vehicleNumber"), call.argument("driverName"), "这里是备注", new ShippingNoteInfo[]{shippingNoteInfo}, new OnResultListener() {
                                                        @Override
                                                        public void onFailure(String code, String message) {
                                                            Log.v("orderEndcode", code);
                                                            Log.v("orderEndmsg", message);
                                                            result.error(code, message, null);
                                                        }

                                                        @Override
                                                        public void onSuccess(List<ShippingNoteInfo> shippingNoteInfoList) {
                                                            // As with start and send, the stop result returns to
                                                            // Dart as the JSON form of the SDK's note list.
                                                            result.success(gson.toJson(shippingNoteInfoList));
                                                        }
                                                    });
                                                } // end of orderEnd
                                            }
                                        });// end of auth
                            }
                        }//end of set MethodCall Handler
                );// end of new method channel

    };

}
