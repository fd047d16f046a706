// Stand-in for Flutter's Android embedding (not served by any reachable registry): a plain Application.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
