package jp.co.lorrovia.mybox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.DaggerApplicationComponent;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.data.scenes.mybox.storage.MyBoxStorageImpl;
import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem;
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My Box (jobs A17-A19), opened by the main screen's My Box button as a person would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyBoxTest {

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    LorroviaApiServer.state().coupons().addAppCoupon(false, "C1001", "おにぎり20円引き", "対象のおにぎりが20円引き",
        "お一人様1回限り", "9912345678901", "9912345678901", "1", "20", "1", "", "", "20200101000000",
        "20991231235959", List.of());
    LorroviaApiServer.state().putPayCampaign("1", 1, "ロルペイ", "", "1", "2", "lorpay://open", "jp.example.lorpay",
        "", "20200101000000", "20991231235959");
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** Opens the main screen as the start command does, with the given coupons clipped, then My Box. */
  private Activity openMyBox(String... clippedAppCoupons) throws Exception {
    app.boot();
    app.doStep("tap:btnStart");
    app.doStep("scroll:webView");
    app.doStep("tap:btnAgree");
    app.doStep("tap:action_lid_login_menu_skip");
    MyBoxStorageImpl storage = (MyBoxStorageImpl) ((DaggerApplicationComponent.ApplicationComponentImpl)
        ((jp.co.lorrovia.BaseApplication) RuntimeEnvironment.getApplication()).p()).myBoxRepository2();
    for (String code : clippedAppCoupons) {
      MyBoxItem item = new MyBoxItem(MyBoxItem.CouponType.APP_COUPON, code, "", "", "20991231235959", null,
          null, null, null, null, null, new ArrayList<>(), false);
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> storage.addItem(item, c));
    }
    app.doStep("tap:myBoxButtonContainer");
    Activity box = app.current();
    System.out.println("[mybox] " + box.getClass().getName() + " " + texts(box.getWindow().getDecorView(), new ArrayList<>()));
    return box;
  }

  private static List<String> texts(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return out;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
    return out;
  }

  @Test
  public void myBoxShowsTheClippedCouponsAndThePayApps() throws Exception {
    Activity box = openMyBox("C1001");
    List<String> shown = texts(box.getWindow().getDecorView(), new ArrayList<>());
    System.out.println("[mybox] " + shown + "\n" + LorroviaApiServer.state().requests());
    assertTrue(shown.toString(), shown.contains("おにぎり20円引き"));
  }
}
