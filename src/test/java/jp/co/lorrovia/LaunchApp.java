package jp.co.lorrovia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would and lets a person go on step by step.
 * {@code -Dlaunch.steps="tap:id_or_text;type:id=text;enter:id;scroll:id;pull:id;back;link:uri;wait"} runs each step and prints
 * the screen after it. Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = LaunchApp.PostingWebView.class)
public class LaunchApp {

  private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  /** Intents the app sent outside itself (system settings, browser, other apps), oldest first. */
  public final List<Intent> outside = new ArrayList<>();

  /** Each activity the app started, with the activity that started it and the intent. */
  private final java.util.Map<Activity, Object[]> startedFor = new java.util.IdentityHashMap<>();
  private File out;

  public static void main(String[] args) {
    runAndExit(LaunchApp.class, "launch");
  }

  /** Runs one method of a Robolectric class as a program (the start command and the SDK examples), printing its failures. */
  public static void runAndExit(Class<?> cls, String method) {
    org.junit.runner.Result r = new JUnitCore().run(Request.method(cls, method));
    for (Failure f : r.getFailures()) {
      System.out.println(f.getTrace());
    }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    out = new File(System.getProperty("launch.out", "target/launch"));
    out.mkdirs();
    // Each start writes its own screens.
    new File(out, "screens.txt").delete();
    // The backend stand-in; it points the app's base URLs at this machine while it runs.
    jp.co.lorrovia.stub.server.LorroviaApiServer.start();
    jp.co.lorrovia.stub.server.ServerState s = jp.co.lorrovia.stub.server.LorroviaApiServer.state();
    jp.co.lorrovia.stub.server.HomeServerState.addSample(s);
    jp.co.lorrovia.stub.server.VelralixServerState.addSample(s);
    jp.co.lorrovia.stub.server.ServerState.addSample(s);
    jp.co.lorrovia.stub.server.LidServerState.addSample(s);
    jp.co.lorrovia.stub.server.CouponServerState.addSample(s);
    jp.co.lorrovia.stub.server.StoreServerState.addSample(s);
    jp.co.lorrovia.stub.server.CampaignServerState.addSample(s);
    jp.co.lorrovia.stub.server.BelvetixServerState.addSample(s);
    jp.co.lorrovia.stub.server.TorsavikServerState.addSample(s);
    jp.co.lorrovia.stub.server.SelfPayServerState.addSample(s);
    jp.co.lorrovia.stub.server.PayServerState.addSample(s);
    jp.co.lorrovia.stub.server.AstServerState.addSample(s);
    // Marketing Cloud, which the Application leaves out under Robolectric, started as on a device,
    // with two messages in the member's inbox (the notice screen lists them).
    jp.co.lorrovia.utils.MarketingCloudHelper.INSTANCE.initMarketingCloud(RuntimeEnvironment.getApplication());
    long now = System.currentTimeMillis();
    for (String[] m : new String[][] {{"n1", "年末年始の営業について", "https://www.store.example/news/1.html"},
        {"n2", "アプリをリニューアルしました", "https://www.store.example/news/2.html"}}) {
      com.salesforce.marketingcloud.sfmcsdk.SFMCSdk.requestSdk(sdk -> {
        sdk.mp((kotlin.jvm.functions.Function1<com.salesforce.marketingcloud.sfmcsdk.PushModuleInterface, kotlin.Unit>) push -> {
          push.getInboxMessageManager().addMessage(new com.salesforce.marketingcloud.messages.inbox.InboxMessage(m[0], m[1], m[2],
              new java.util.Date(now), new java.util.Date(now - 3_600_000L), new java.util.Date(now + 86_400_000L), false));
          return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
      });
    }
    try {
      run();
    } finally {
      jp.co.lorrovia.stub.server.LorroviaApiServer.stop();
    }
  }

  /** Opens the launcher activity as Android would, and the activities it asks for. */
  public Activity boot() throws Exception {
    if (out == null) {
      out = new File(System.getProperty("launch.out", "target/launch"));
      out.mkdirs();
    }
    DeviceKeyStore.install();
    // The sounds the app plays (e.g. the scanner's beep) play as a short clip on the device.
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    // A phone's back camera, mounted as a phone's is (turned 90 degrees): the scanners open it.
    android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
    back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
    back.orientation = 90;
    org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
    // A launch starts a new process: the main screen's "started" flag of an earlier run is gone.
    AndroidApplication.Companion.setStartupDone(false);
    Application app = RuntimeEnvironment.getApplication();
    // A phone on a network: the app checks the connection before each request to its servers.
    android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
    android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    return current();
  }

  /**
   * Gives each laid-out texture view its surface, as a phone's renderer does when it first draws
   * it (Robolectric draws no TextureView): the scanners start their camera preview on it.
   */
  private static void giveSurfaces(View v) {
    if (v instanceof android.view.TextureView) {
      android.view.TextureView t = (android.view.TextureView) v;
      if (t.isAvailable() || !t.isAttachedToWindow() || t.getWidth() == 0 || t.getHeight() == 0) return;
      android.graphics.SurfaceTexture s = new android.graphics.SurfaceTexture(0);
      t.setSurfaceTexture(s);
      if (t.getSurfaceTextureListener() != null) t.getSurfaceTextureListener().onSurfaceTextureAvailable(s, t.getWidth(), t.getHeight());
    } else if (v instanceof ViewGroup) {
      for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) giveSurfaces(((ViewGroup) v).getChildAt(k));
    }
  }

  private void run() throws Exception {
    boot();
    show("start");
    String steps = System.getProperty("launch.steps", "");
    int n = 0;
    for (String step : steps.split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      if (step.equals("console")) {
        n = fromConsole(n);
        continue;
      }
      n++;
      doStep(step);
      show("step " + n + ": " + step);
    }
  }

  /**
   * The console step: the person types further steps on the console (e.g. the captcha text or
   * the PIN the stand-in wrote there), separated by ';', until an empty line or the end of input;
   * then the given steps go on.
   */
  private int fromConsole(int n) throws Exception {
    java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8));
    System.out.println("[launch] steps? (';' between steps; an empty line goes on)");
    for (String line; (line = in.readLine()) != null && !line.trim().isEmpty(); ) {
      for (String step : line.split(";")) {
        if (step.trim().isEmpty()) continue;
        n++;
        doStep(step.trim());
        show("step " + n + ": " + step.trim());
      }
      System.out.println("[launch] steps? (';' between steps; an empty line goes on)");
    }
    return n;
  }

  /** How far the phone's clock was moved on (clock: step), in milliseconds. */
  private long clockAhead;

  /** iBeacons in range (beacon: step). */
  private final List<android.bluetooth.le.ScanResult> beacons = new ArrayList<>();

  void idle() {
    for (int i = 0; i < 50; i++) {
      if (!beacons.isEmpty()) {
        for (android.bluetooth.le.ScanCallback cb : new ArrayList<>(shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()
            .getBluetoothLeScanner()).getScanCallbacks())) {
          for (android.bluetooth.le.ScanResult r : beacons) cb.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
        }
      }
      // The windows on screen, as Android's window manager would report them to their views, and
      // their texture views' surfaces once laid out.
      for (ActivityController<? extends Activity> c : stack) {
        if (c.get().isDestroyed()) continue;
        aggregateVisibility(c.get().getWindow().getDecorView());
        giveSurfaces(c.get().getWindow().getDecorView());
      }
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
      // Background work (Lottie's composition parse, IO coroutines, HTTP) runs on real threads.
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Tells each view whether it is shown, as a real window does after its traversal (Robolectric
   * skips this for views attached after the first one, so drawables such as Lottie's never start).
   */
  private static void aggregateVisibility(View v) {
    v.onVisibilityAggregated(v.isShown());
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) aggregateVisibility(g.getChildAt(i));
    }
  }

  public Activity current() {
    for (int i = stack.size() - 1; i >= 0; i--) {
      Activity a = stack.get(i).get();
      if (!a.isFinishing() && !a.isDestroyed()) return a;
    }
    return null;
  }

  @SuppressWarnings("unchecked")
  public void start(Intent intent) throws Exception {
    Class<? extends Activity> cls =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
    // As Android does: an activity started over another one of the app's is not its task's root.
    shadowOf(c.get()).setIsTaskRoot(stack.stream().allMatch(o -> o.get().isFinishing()));
    stack.add(c);
    // As Android does: an activity that finishes in onCreate is destroyed without being shown.
    c.create();
    if (c.get().isFinishing()) {
      c.destroy();
    } else {
      c.start().postCreate(null).resume().visible();
    }
    settle();
  }

  /** Idles, then starts each activity that the current one asked for, as Android would. */
  private void settle() throws Exception {
    for (int round = 0; round < 20; round++) {
      idle();
      // As Android does: a finished activity goes away and the one below it comes back to the front.
      for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
        if (c.get().isFinishing() && !c.get().isDestroyed()) {
          c.pause().stop().destroy();
          // As Android does: an activity started for a result hands it to the one that started it.
          Object[] from = startedFor.remove(c.get());
          if (from != null) {
            try {
              shadowOf((Activity) from[0]).receiveResult((Intent) from[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
              // started without asking for a result
            }
          }
          Activity top = current();
          for (ActivityController<? extends Activity> u : stack) {
            if (u.get() == top && top instanceof androidx.lifecycle.LifecycleOwner && !((androidx.lifecycle.LifecycleOwner) top)
                .getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
              u.restart().resume();
            }
          }
          idle();
        }
      }
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next == null) {
        for (ActivityController<? extends Activity> c : stack) {
          Intent i = shadowOf(c.get()).getNextStartedActivity();
          if (i != null) { next = i; break; }
        }
      }
      if (next == null) break;
      if (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
        System.out.println("[launch] not handled inside the app: " + next + (next.getData() != null ? " " + next.getDataString() : ""));
        outside.add(next);
        continue;
      }
      Activity top = current();
      if (top != null) {
        for (ActivityController<? extends Activity> c : stack) {
          if (c.get() == top) { c.pause().stop(); break; }
        }
      }
      int below = stack.size();
      start(next);
      if (top != null && stack.size() > below) startedFor.put(stack.get(below).get(), new Object[] {top, next});
    }
  }

  private static boolean hostNamed(android.content.pm.ResolveInfo r) {
    return r.filter != null && r.filter.countDataAuthorities() > 0;
  }

  private static android.webkit.WebView webView(View v) {
    if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
        if (w != null) return w;
      }
    }
    return null;
  }

  /** Robolectric's WebView records loaded addresses only: a page sent with a POST is recorded as a loaded one, so its address shows. */
  @org.robolectric.annotation.Implements(android.webkit.WebView.class)
  public static class PostingWebView extends org.robolectric.shadows.ShadowWebView {
    @org.robolectric.annotation.Implementation
    protected void postUrl(String url, byte[] postData) {
      loadUrl(url);
    }
  }

  /** The README's start: fresh install, tutorial, terms read and accepted, login skipped. */
  public Activity toMainScreen() throws Exception {
    boot();
    return passStartScreens();
  }

  /** After boot (and any sign-in): the first-run tutorial, the terms, and the login menu's skip. */
  public Activity passStartScreens() throws Exception {
    for (String step : new String[] {"tap:btnStart", "scroll:webView", "tap:btnAgree", "tap:action_lid_login_menu_skip"}) {
      doStep(step);
    }
    return current();
  }

  public void doStep(String step) throws Exception {
    Activity a = current();
    if (step.equals("back")) {
      a.onBackPressed();
    } else if (step.equals("wait")) {
      idle();
    } else if (step.startsWith("tap:")) {
      View v = findOnTop(a, step.substring(4));
      if (v == null) throw new IllegalStateException("nothing to tap: " + step);
      if (!takesTap(v)) {
        // A finger's tap on it does nothing; the screen stays.
      } else if (v.isClickable()) {
        v.performClick();
      } else {
        touch(v);
      }
    } else if (step.startsWith("swipe:")) {
      // A finger slides across the view from its left end to its right end (a swipe-to-confirm
      // button); a dialog on screen takes it first.
      View v = findOnTop(a, step.substring(6));
      if (v == null) throw new IllegalStateException("nothing to swipe: " + step);
      int[] at = new int[2];
      v.getLocationInWindow(at);
      float y = at[1] + v.getHeight() / 2f;
      long t = android.os.SystemClock.uptimeMillis();
      View root = v.getRootView();
      root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 1, y, 0));
      for (int k = 1; k <= 10; k++) {
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * k, android.view.MotionEvent.ACTION_MOVE, at[0] + v.getWidth() * k / 10f, y, 0));
      }
      root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, at[0] + v.getWidth() - 1, y, 0));
    } else if (step.startsWith("menu:")) {
      // Picks a toolbar menu item (also one in the overflow) by its id name, as a tap on it would.
      int id = a.getResources().getIdentifier(step.substring(5), "id", a.getPackageName());
      androidx.appcompat.widget.Toolbar t = firstShown(a.getWindow().getDecorView(), androidx.appcompat.widget.Toolbar.class);
      if (t == null || t.getMenu().findItem(id) == null) throw new IllegalStateException("no menu item: " + step);
      t.getMenu().performIdentifierAction(id, 0);
    } else if (step.startsWith("scroll:")) {
      // Scrolls a view to its end, as a finger would; the window then tells its scroll listeners.
      View v = find(a.getWindow().getDecorView(), step.substring(7));
      if (v == null) throw new IllegalStateException("nothing to scroll: " + step);
      v.scrollBy(0, 100000);
      org.robolectric.util.ReflectionHelpers.callInstanceMethod(v.getViewTreeObserver(), "dispatchOnScrollChanged");
    } else if (step.startsWith("pull:")) {
      // Pulls a swipe-to-refresh layout down: as at the end of the finger's pull, its listener is told;
      // with no name, the one on screen (e.g. a tab's layout without an id).
      View v = step.length() == 5 ? firstShown(a.getWindow().getDecorView(), androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class) : find(a.getWindow().getDecorView(), step.substring(5));
      if (!(v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) throw new IllegalStateException("nothing to pull: " + step);
      ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(v, "mListener")).onRefresh();
    } else if (step.startsWith("type:")) {
      String[] kv = step.substring(5).split("=", 2);
      View v = findOnTop(a, kv[0]);
      // A text-field component types into the edit box it holds.
      if (v instanceof ViewGroup && !(v instanceof EditText)) v = editBox(v);
      if (!(v instanceof EditText)) throw new IllegalStateException("no field: " + kv[0]);
      ((EditText) v).setText(kv.length > 1 ? kv[1] : "");
    } else if (step.startsWith("enter:")) {
      // The keyboard's action key (search, done, go ...) in a field, as the field's IME options name it.
      View v = find(a.getWindow().getDecorView(), step.substring(6));
      if (!(v instanceof TextView)) throw new IllegalStateException("no field: " + step);
      ((TextView) v).onEditorAction(((TextView) v).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
    } else if (step.startsWith("link:")) {
      Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5)));
      i.setPackage(a.getPackageName());
      android.content.pm.ResolveInfo ri = a.getPackageManager().resolveActivity(i, 0);
      // The filter of the highest priority takes the link; among equals, one that names the link's host.
      for (android.content.pm.ResolveInfo r : a.getPackageManager().queryIntentActivities(i, android.content.pm.PackageManager.GET_RESOLVED_FILTER)) {
        if (ri == null || r.priority > ri.priority || (r.priority == ri.priority && hostNamed(r) && !hostNamed(ri))) ri = r;
      }
      if (ri == null) throw new IllegalStateException("no activity takes " + step);
      i.setClassName(a.getPackageName(), ri.activityInfo.name);
      // As Android does: a single-task activity already running, or a single-top one on top, gets the link (onNewIntent).
      int mode = ri.activityInfo.launchMode;
      if (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP) {
        for (ActivityController<? extends Activity> c : stack) {
          if (c.get().getClass().getName().equals(ri.activityInfo.name) && !c.get().isFinishing()
              && (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || c.get() == a)) {
            c.newIntent(i);
            settle();
            return;
          }
        }
      }
      start(i);
      return;
    } else if (step.startsWith("page:")) {
      // The web page on screen follows a link to this URL (a tap on a link in the page): the
      // page's client is asked first, as the WebView asks it; what it leaves is loaded in the page.
      android.webkit.WebView w = webView(a.getWindow().getDecorView());
      if (w == null) throw new IllegalStateException("no web page on screen: " + step);
      String url = step.substring(5);
      if (!shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url)) w.loadUrl(url);
    } else if (step.equals("pagedone")) {
      // The web page on screen finishes loading (Robolectric's WebView loads nothing): the page's client is told.
      android.webkit.WebView w = webView(a.getWindow().getDecorView());
      if (w == null) throw new IllegalStateException("no web page on screen: " + step);
      shadowOf(w).getWebViewClient().onPageFinished(w, w.getUrl());
    } else if (step.equals("allow")) {
      // The person taps "Allow" on the system's permission dialog the screen asked for.
      org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
      if (r == null) throw new IllegalStateException("no permission asked for");
      // The system's dialog covers the screen: it pauses, gets the answer, then resumes.
      ActivityController<? extends Activity> shown = null;
      for (ActivityController<? extends Activity> c : stack) if (c.get() == a && !a.isFinishing()) shown = c;
      if (shown != null) shown.pause();
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
      int[] granted = new int[r.requestedPermissions.length];
      // As Android's answer does, this ends the current request, so the screen may ask again.
      org.robolectric.util.ReflectionHelpers.setField(Activity.class, a, "mHasCurrentPermissionsRequest", false);
      a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
      if (shown != null) shown.resume();
    } else if (step.startsWith("scan:")) {
      // The camera reads a code (scan:<zxing format>:<text>): the scanner's decoder thread hands
      // its result to the screen's barcode view through the view's result handler.
      String[] ft = step.substring(5).split(":", 2);
      java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(java.util.List.of(a.getWindow().getDecorView()));
      View v = null;
      while (!q.isEmpty() && !((v = q.poll()) instanceof com.journeyapps.barcodescanner.BarcodeView)) {
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) q.add(((ViewGroup) v).getChildAt(k));
      }
      if (!(v instanceof com.journeyapps.barcodescanner.BarcodeView)) throw new IllegalStateException("no scanner: " + step);
      com.journeyapps.barcodescanner.BarcodeView bv = (com.journeyapps.barcodescanner.BarcodeView) v;
      android.os.Handler.Callback cb = org.robolectric.util.ReflectionHelpers.getField(bv, "resultCallback");
      com.google.zxing.Result r = new com.google.zxing.Result(ft[1], ft[1].getBytes(), null, com.google.zxing.BarcodeFormat.valueOf(ft[0]));
      cb.handleMessage(android.os.Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
          new com.journeyapps.barcodescanner.BarcodeResult(r, null)));
    } else if (step.startsWith("beacon:")) {
      // An iBeacon (beacon:<uuid>:<major>:<minor>) is in range from now on: it advertises, and
      // each Bluetooth LE scan the phone runs receives it (see idle()).
      String[] b = step.substring(7).split(":");
      java.nio.ByteBuffer ad = java.nio.ByteBuffer.allocate(30).put(new byte[] {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0, 2, 0x15});
      java.util.UUID u = java.util.UUID.fromString(b[0]);
      ad.putLong(u.getMostSignificantBits()).putLong(u.getLeastSignificantBits()).putShort((short) Integer.parseInt(b[1]))
          .putShort((short) Integer.parseInt(b[2])).put((byte) -59);
      android.bluetooth.le.ScanRecord rec = org.robolectric.util.ReflectionHelpers.callStaticMethod(android.bluetooth.le.ScanRecord.class,
          "parseFromBytes", org.robolectric.util.ReflectionHelpers.ClassParameter.from(byte[].class, ad.array()));
      beacons.add(new android.bluetooth.le.ScanResult(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
          String.format("00:11:22:33:44:%02X", beacons.size())), rec, -60, android.os.SystemClock.elapsedRealtimeNanos()));
    } else if (step.equals("turnon:bluetooth")) {
      // The person turns Bluetooth on in the phone's settings.
      shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    } else if (step.equals("turnon:location")) {
      // The person turns location on in the phone's settings.
      shadowOf(a.getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
    } else if (step.startsWith("install:")) {
      // Another app is installed on the phone (install:<package>/<activity class>[@<version code>]):
      // the package manager reports its activity (and version).
      String[] app = step.substring(8).split("@");
      android.content.ComponentName cn = android.content.ComponentName.unflattenFromString(app[0]);
      shadowOf(a.getPackageManager()).addActivityIfNotPresent(cn);
      if (app.length > 1) shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(cn.getPackageName()).versionCode = Integer.parseInt(app[1]);
    } else if (step.startsWith("push:")) {
      // A push message (data fields as a query string) delivered as FCM delivers it to the app's
      // messaging service.
      pushMessage(Uri.parse("push://m?" + step.substring(5)));
    } else if (step.startsWith("notification:")) {
      // Taps the posted notification with this title.
      tapNotification(step.substring(13));
    } else if (step.startsWith("broadcast:")) {
      // A system broadcast (action, then extras as a query string) to the manifest's receivers.
      Uri u = Uri.parse("b://b?" + step.substring(10).replaceFirst("\\?", "&"));
      Intent i = new Intent(u.getQueryParameterNames().iterator().next());
      for (String k : u.getQueryParameterNames()) if (!k.equals(i.getAction())) i.putExtra(k, u.getQueryParameter(k));
      i.setPackage(RuntimeEnvironment.getApplication().getPackageName());
      RuntimeEnvironment.getApplication().sendBroadcast(i);
    } else if (step.startsWith("check:")) {
      // Ticks the check box of the row that shows this text (a list row's box with neither id nor text).
      android.widget.CompoundButton box = rowBox(a.getWindow().getDecorView(), step.substring(6));
      if (box == null) throw new IllegalStateException("no box to check: " + step);
      if (takesTap(box)) box.performClick();
    } else if (step.equals("restart")) {
      // The person closes the app and starts it again from the launcher: a new process, the app's data kept.
      for (ActivityController<? extends Activity> c : stack) if (!c.get().isDestroyed()) c.get().finish();
      startedFor.clear();
      settle();
      // The phone's key store keeps its keys; the new process's main screen has not started yet.
      AndroidApplication.Companion.setStartupDone(false);
      start(a.getPackageManager().getLaunchIntentForPackage(a.getPackageName()));
    } else if (step.startsWith("clock:+")) {
      // The phone's clock moves on by this many minutes; each alarm that comes due goes off, as AlarmManager fires it.
      long by = java.util.concurrent.TimeUnit.MINUTES.toMillis(Long.parseLong(step.substring(7)));
      clockAhead += by;
      org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(by));
      org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf(a.getSystemService(android.app.AlarmManager.class));
      for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm al : new ArrayList<>(alarms.getScheduledAlarms())) {
        // The app sets wall-clock (RTC) alarms from the real time; elapsed-time alarms follow the looper's clock.
        boolean wall = al.type == android.app.AlarmManager.RTC || al.type == android.app.AlarmManager.RTC_WAKEUP;
        if (al.triggerAtTime <= (wall ? System.currentTimeMillis() + clockAhead : android.os.SystemClock.elapsedRealtime())) alarms.fireAlarm(al);
      }
    } else if (step.startsWith("revise:")) {
      // The maker revises its terms of this type now: the stand-in's listed revision of that type is dated now.
      jp.co.lorrovia.stub.server.LorroviaApiServer.state().reviseTerms(step.substring(7),
          java.time.LocalDateTime.now(java.time.ZoneId.of("Asia/Tokyo")).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
    } else if (step.startsWith("paysdk:")) {
      startPaySdk(step.substring(7));
    } else if (step.startsWith("signin:")) {
      // The person signs in with this account on the provider's sign-in page on screen.
      signInOnPage(a, step.substring(7));
    } else if (step.startsWith("log:")) {
      // The device log's lines of this tag so far (as `adb logcat -d -s <tag>` shows them), under the screen.
      for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogsForTag(step.substring(4))) {
        logLines.append("  [log] ").append(l.tag).append(": ").append(l.msg).append('\n');
      }
    } else {
      throw new IllegalArgumentException("unknown step " + step);
    }
    settle();
  }

  /**
   * paysdk:<VTKT>: a member with an au PAY session (signed in at the au ID stand-in, the wallet's
   * VTKT cookie) on a phone whose package is signed; the SDK is left as a successful initSDK leaves
   * it, but for the maker's native tamper library, which is neither called nor replaced (the
   * request secret it sets stays unset); then the app starts the SDK as it does for that member.
   */
  private void startPaySdk(String vtkt) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The device's part: the installed package carries its signing certificate (a debug key's).
    android.content.pm.Signature[] signed = {new android.content.pm.Signature(java.security.cert.CertificateFactory.getInstance("X.509")
        .generateCertificate(LaunchApp.class.getResourceAsStream("debug-signing.pem")).getEncoded())};
    android.content.pm.PackageInfo pi = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    pi.signatures = signed;
    pi.signingInfo = new android.content.pm.SigningInfo();
    shadowOf(pi.signingInfo).setSignatures(signed);
    com.lanretix.android.lola.secure.LOLaCore.signIn("au-" + vtkt);
    android.webkit.CookieManager.getInstance().setCookie("https://wallet.bravovel.jp/", "VTKT=" + vtkt);
    // The app's way in: its au ID client starts and its initSDK call stops there (no LOLa client id).
    jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModel2 vm = (jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModel2)
        ((jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl) ((BaseApplication) app).generatedComponent()).calbeZaViewModelContract();
    vm.getFailureState();
    // The member's au ID sign-in on this phone: the provider issued its tokens.
    manager.LolaManager.INSTANCE.api.getAuthToken(new com.lanretix.android.lola.secure.TokenRequestParam("paysdk", null, "paysdk"));
    // What initSDK then leaves: the SDK's Koin modules on this application (CalbeZaApplication's
    // registerCalbeZaApplication), the facade's context, the app's callback, preferences and flag.
    if (org.koin.core.context.GlobalContext.INSTANCE.getOrNull() != null) org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    org.koin.core.KoinApplication koin = org.koin.core.KoinApplication.Companion.init();
    org.koin.android.ext.koin.KoinExtKt.androidContext(koin, app);
    koin.modules(java.util.List.of(jp.bravovel.calbeza.di.PreferencesModule.INSTANCE.module(), jp.bravovel.calbeza.di.NetworkModule.INSTANCE.module(),
        jp.bravovel.calbeza.di.ApiModule.INSTANCE.module(), jp.bravovel.calbeza.di.DataSourceModule.INSTANCE.module(),
        jp.bravovel.calbeza.di.RepositoryModule.INSTANCE.module(), jp.bravovel.calbeza.di.ViewModelModule.INSTANCE.module(),
        jp.bravovel.calbeza.di.ComponentModule.INSTANCE.module()));
    org.koin.core.context.GlobalContext.INSTANCE.startKoin(koin);
    jp.bravovel.calbeza.util.CalbeZaFacade facade = jp.bravovel.calbeza.util.CalbeZaFacade.INSTANCE;
    org.robolectric.util.ReflectionHelpers.setField(facade, "context", app);
    org.robolectric.util.ReflectionHelpers.setField(facade, "callback", vm.new CalbeZaCallbackImpl());
    org.robolectric.util.ReflectionHelpers.setField(facade, "prefs", android.preference.PreferenceManager.getDefaultSharedPreferences(app));
    jp.bravovel.calbeza.util.component.ConcealmentComponent.INSTANCE.setMd5HashingConcealment(app, false);
    org.robolectric.util.ReflectionHelpers.setField(facade, "isInitializedSDK", true);
    new jp.bravovel.calbeza.util.component.CameraPermissionComponent().saveCameraSettingDialogTitle(app);
    jp.bravovel.calbeza.ui.BaseActivity.Companion.setShutdown(
        () -> facade.sendMessageToApp(jp.bravovel.calbeza.util.CalbeZaFacade.CalbeZaMessage.MSG_UNAVAILABLE_SDK));
    // SDK screens of an earlier run in this JVM are not this process's.
    jp.bravovel.calbeza.ui.BaseActivity.Companion.getRunningActivityes().removeIf(x -> x.getApplication() != app);
    // The app then starts the SDK for the logged-in member: token, start, its options (CalbeZaSdkAdapter).
    vm.getLogoutState();
  }

  /** Lines the log: step prints under the next screen. */
  private final StringBuilder logLines = new StringBuilder();

  /** The posted notifications already printed under a screen. */
  private final java.util.Set<android.app.Notification> shownNotifications = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

  /**
   * signin:<account>: the provider's page on screen signs the person in and goes on as it does: the
   * au ID page (LOLa SDK, any au ID) redirects with a code; the au PAY page (a wallet session of the
   * pay stand-in) keeps the wallet's cookie and ends on its completion address; the d ACCOUNT page (an
   * account of the LID stand-in) ties the token posted to it to the account and ends on its success address.
   */
  private void signInOnPage(Activity a, String account) {
    android.webkit.WebView w = webView(a.getWindow().getDecorView());
    if (w == null) throw new IllegalStateException("no sign-in page on screen");
    String url = shadowOf(w).getLastLoadedUrl();
    Object relation = a.getIntent().getParcelableExtra("OIDC_RELATION_TOKEN");
    String next;
    if (a instanceof com.lanretix.android.lola.client.oidc.OidcWebViewActivity) {
      com.lanretix.android.lola.secure.LOLaCore.signIn(account);
      next = com.lanretix.android.lola.secure.LOLaCore.redirectFor(url).toString();
    } else if (a.getIntent().hasExtra("AU_ID_EASY_LOGIN_URL")) {
      if (!jp.co.lorrovia.stub.server.LorroviaApiServer.state().pay().hasSession(account)) throw new IllegalStateException("no au PAY wallet " + account);
      android.webkit.CookieManager.getInstance().setCookie("https://wallet.bravovel.jp/", "VTKT=" + account);
      // The page's done address (the wallet's registration page) goes on to its target.
      next = Uri.parse(Uri.decode(url.substring(url.indexOf("done=") + 5))).getQueryParameter("targeturl");
    } else if (relation instanceof jp.co.lorrovia.presentation.scenes.webview.OidcRelation.DAccountConnect) {
      String token = ((jp.co.lorrovia.presentation.scenes.webview.OidcRelation.DAccountConnect) relation).getProviderToken();
      if (!jp.co.lorrovia.stub.server.LorroviaApiServer.state().lid().providerSignIn(token, account)) throw new IllegalStateException("no d ACCOUNT " + account);
      next = "https://id.retail.example/pn/pnrelation/success/";
    } else {
      throw new IllegalStateException("no sign-in page on screen");
    }
    if (!shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, next)) w.loadUrl(next);
  }

  private void pushMessage(Uri data) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
    android.content.pm.ResolveInfo ri = app.getPackageManager().resolveService(i, 0);
    if (ri == null) throw new IllegalStateException("no messaging service in the manifest");
    // The message as it arrives from FCM; the service is started for it and takes it from FCM's queue.
    Intent m = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName());
    // FCM drops a message id it has seen in this process, so each message gets a new one.
    m.putExtra("google.message_id", "0:" + java.util.UUID.randomUUID()).putExtra("from", "launch");
    for (String k : data.getQueryParameterNames()) m.putExtra(k, data.getQueryParameter(k));
    @SuppressWarnings("unchecked")
    Class<? extends android.app.Service> cls =
        (Class<? extends android.app.Service>) Class.forName(ri.serviceInfo.name);
    android.app.Service service = Robolectric.buildService(cls, i).create().get();
    // What the service's own worker thread does with each message taken from the queue.
    ((com.google.firebase.messaging.FirebaseMessagingService) service).handleIntent(m);
    service.onDestroy();
  }

  private void tapNotification(String title) throws Exception {
    android.app.NotificationManager nm =
        RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
    for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
      if (title.contentEquals(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))) {
        n.contentIntent.send();
        return;
      }
    }
    throw new IllegalStateException("no notification titled " + title);
  }

  /** A member who signed in on this phone earlier, with a Ponta card: the app's own store holds the session. */
  public static void signIn(String mail, String password, String pontaId) {
    jp.co.lorrovia.stub.server.LorroviaApiServer.state().addMember(mail, password, pontaId);
    jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl component =
        (jp.co.lorrovia.DaggerApplicationComponent.ApplicationComponentImpl)
            ((jp.co.lorrovia.BaseApplication) org.robolectric.RuntimeEnvironment.getApplication()).generatedComponent();
    lid2.LidLocalDataSource lid = component.lidLocalDataSource();
    lid.clearSession();
    lid.saveCredentials(mail, password);
    lid.setPointCardType(jp.co.lorrovia.domain.entity.PointCardType.PONTA);
    lid.updateLidProfile("0000000001", null, pontaId, null, null, null, "SESSION-" + mail, null,
        java.time.OffsetDateTime.now());
  }

  /** The texts a person sees in a view tree: each shown, non-empty text view's text, in order. */
  public static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    if (v.getVisibility() != View.VISIBLE) return out;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    }
    return out;
  }

  private static Activity owner(android.content.Context c) {
    while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
      c = ((android.content.ContextWrapper) c).getBaseContext();
    }
    return c instanceof Activity ? (Activity) c : null;
  }

  /** The view named by key; the dialogs shown over the activity are the top windows, so they are searched first, topmost first. */
  private static View findOnTop(Activity a, String key) {
    List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
    for (int i = shown.size() - 1; i >= 0; i--) {
      android.app.Dialog d = shown.get(i);
      View v = d.isShowing() && owner(d.getContext()) == a ? find(d.getWindow().getDecorView(), key) : null;
      if (v != null) return v;
    }
    return find(a.getWindow().getDecorView(), key);
  }

  /** The check box (any compound button) of the smallest part of the view tree that also shows the text: its row. */
  private static android.widget.CompoundButton rowBox(View v, String text) {
    if (!(v instanceof ViewGroup) || !v.isShown()) return null;
    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      android.widget.CompoundButton b = rowBox(((ViewGroup) v).getChildAt(i), text);
      if (b != null) return b;
    }
    if (!texts(v).contains(text)) return null;
    java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>(java.util.List.of(v));
    while (!q.isEmpty()) {
      View c = q.poll();
      if (c instanceof android.widget.CompoundButton && c.isShown()) return (android.widget.CompoundButton) c;
      for (int k = 0; c instanceof ViewGroup && k < ((ViewGroup) c).getChildCount(); k++) q.add(((ViewGroup) c).getChildAt(k));
    }
    return null;
  }

  private static View find(View v, String key) {
    if (v.getId() != View.NO_ID && v.getVisibility() == View.VISIBLE) {
      try {
        if (v.getResources().getResourceEntryName(v.getId()).equals(key)) return v;
      } catch (Exception ignored) {
      }
    }
    if (v instanceof TextView && key.contentEquals(((TextView) v).getText()) && v.isShown()) {
      return clickable(v);
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), key);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** As under a finger: a disabled view, or one with no width or no height on the screen, takes no tap. */
  private static boolean takesTap(View v) {
    return v.isEnabled() && v.getWidth() > 0 && v.getHeight() > 0;
  }

  /** A finger on the view's centre: the window hands the touch to whatever view lies on top there. */
  private static void touch(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float x = at[0] + v.getWidth() / 2f;
    float y = at[1] + v.getHeight() / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    View root = v.getRootView();
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
  }

  private static View editBox(View v) {
    if (v instanceof EditText) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View e = editBox(((ViewGroup) v).getChildAt(i));
        if (e != null) return e;
      }
    }
    return null;
  }

  /** The first shown view of this kind in the view tree (a toolbar, a swipe-to-refresh layout). */
  private static <T extends View> T firstShown(View v, Class<T> kind) {
    if (kind.isInstance(v) && v.isShown()) return kind.cast(v);
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      T t = firstShown(((ViewGroup) v).getChildAt(i), kind);
      if (t != null) return t;
    }
    return null;
  }

  private static View clickable(View v) {
    View c = v;
    // A list's row is tapped where it lies: the list, not the row, takes the touch.
    while (c != null && !c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof android.widget.AdapterView)) c = (View) c.getParent();
    return c != null && c.isClickable() ? c : v;
  }

  public void show(String title) {
    Activity a = current();
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    pw.println("==== " + title + " : " + (a == null ? "(no activity)" : a.getClass().getName()));
    if (a != null) {
      dump(a.getWindow().getDecorView(), pw, 0);
      for (androidx.fragment.app.Fragment f : fragments(a)) {
        if (f instanceof androidx.fragment.app.DialogFragment
            && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
            && ((androidx.fragment.app.DialogFragment) f).getDialog().isShowing()) {
          pw.println("  [dialog " + f.getClass().getName() + "]");
          dump(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), pw, 2);
        }
      }
      android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
      if (d != null && d.isShowing()) {
        pw.println("  [latest dialog]");
        dump(d.getWindow().getDecorView(), pw, 2);
      }
    }
    pw.print(logLines);
    logLines.setLength(0);
    // The notifications posted since the last screen, as the notification shade shows them: title and text.
    for (android.app.Notification n : shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
      if (shownNotifications.add(n)) {
        pw.println("  [notification] " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
      }
    }
    pw.flush();
    System.out.print(sw);
    try (FileOutputStream fo = new FileOutputStream(new File(out, "screens.txt"), true)) {
      fo.write(sw.toString().getBytes("UTF-8"));
    } catch (Exception ignored) {
    }
    savePng(a, title);
  }

  /** A suspending call run off the main thread while the main looper turns (the replies come on it). */
  @SuppressWarnings("unchecked")
  public static <T> T callSuspending(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<Object>, Object> call)
      throws Exception {
    java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(() -> (T) kotlinx.coroutines.BuildersKt.runBlocking(
        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((kotlin.coroutines.Continuation<Object>) (kotlin.coroutines.Continuation<?>) c)));
    new Thread(task).start();
    while (!task.isDone()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return task.get();
  }

  public static List<androidx.fragment.app.Fragment> fragments(Activity a) {
    List<androidx.fragment.app.Fragment> all = new ArrayList<>();
    if (a instanceof androidx.fragment.app.FragmentActivity) {
      collect(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager(), all);
    }
    return all;
  }

  private static void collect(androidx.fragment.app.FragmentManager fm, List<androidx.fragment.app.Fragment> all) {
    for (androidx.fragment.app.Fragment f : fm.getFragments()) {
      all.add(f);
      if (f.isAdded()) collect(f.getChildFragmentManager(), all);
    }
  }

  private static void dump(View v, PrintWriter pw, int depth) {
    if (v.getVisibility() == View.GONE) return;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (Exception ignored) {
      }
    }
    if (v.getVisibility() == View.INVISIBLE) sb.append(" (invisible)");
    if (!v.isEnabled()) sb.append(" (disabled)");
    android.graphics.drawable.Drawable d = v instanceof android.widget.ImageView ? ((android.widget.ImageView) v).getDrawable() : null;
    if (d instanceof android.graphics.drawable.BitmapDrawable) sb.append(" [image ").append(d.getIntrinsicWidth()).append('x').append(d.getIntrinsicHeight()).append(']');
    // A web page's address (Robolectric's WebView does not draw the page).
    if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
      sb.append(" url=").append(shadowOf((android.webkit.WebView) v).getLastLoadedUrl());
    }
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) sb.append(" \"").append(t.toString().replace('\n', ' ')).append('"');
      CharSequence h = ((TextView) v).getHint();
      if (v instanceof EditText && h != null) sb.append(" hint=\"").append(h).append('"');
    }
    pw.println(sb);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), pw, depth + 1);
    }
  }

  private int shot = 0;

  private void savePng(Activity a, String title) {
    if (a == null) return;
    try {
      View root = a.getWindow().getDecorView();
      if (root.getWidth() == 0) return;
      Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bmp));
      try (FileOutputStream fo = new FileOutputStream(new File(out, "screen-" + (shot++) + ".png"))) {
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
      }
    } catch (Throwable t) {
      // Drawing needs the native graphics runtime, which not every machine has: the text above stays.
    }
  }
}
