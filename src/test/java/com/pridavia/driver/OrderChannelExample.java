/*
 * Plays the Dart caller of the order channel; MainActivityTest reuses its static launch and send.
 * run gets one messenger from launch and passes it to send for each line of the file, so all calls
 * see the same activity's handler. send builds a MethodCall from one line and turns the callback
 * into text.
 */
package com.pridavia.driver;

import com.google.gson.Gson;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

// Does the Dart side's part: launches the app from the manifest, then sends each line of the file
// named by -Dcalls (written "method {JSON object of arguments}") on the order channel and prints the reply.
@RunWith(RobolectricTestRunner.class)
public class OrderChannelExample {
    @Test
    public void run() throws Exception {
        BinaryMessenger messenger = launch();
        // Without -Dcalls the property is null, and Paths.get throws NullPointerException before
        // any call is sent.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.isBlank()) {
                System.out.println(send(messenger, line));
            }
        }
    }

    static BinaryMessenger launch() {
        // setup() takes the activity through creation, whose onCreate builds the engine and runs
        // configureFlutterEngine, so the channel handler is set before the messenger is returned.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @SuppressWarnings("unchecked")
    static String send(BinaryMessenger messenger, String line) {
        // The line is split at most once: "orderEnd {...}" gives ["orderEnd", "{...}"]. A line
        // with no space gives one part, and the call then has null arguments.
        String[] parts = line.trim().split(" ", 2);
        // Gson reads a JSON object into a raw Map, with JSON numbers as Double and nested objects
        // as maps.
        Map<String, Object> arguments = parts.length > 1 ? new Gson().fromJson(parts[1], Map.class) : null;
        // The reply is kept in a one-element array so the anonymous Result can write to it.
        String[] reply = {"no reply"};
        messenger.send("com.56httx.http/order", new MethodCall(parts[0], arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = "success: " + result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                // errorDetails is left out of the text.
                reply[0] = "error " + errorCode + ": " + errorMessage;
            }
        });
        // The reply is read as soon as messenger.send returns, so only a callback made during that
        // call is seen. A later callback would leave "no reply".
        return parts[0] + " -> " + reply[0];
    }
}
