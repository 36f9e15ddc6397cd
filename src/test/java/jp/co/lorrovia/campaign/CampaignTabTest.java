/*
 * Robolectric tests that drive the campaign tab end to end against a stub API server. Setup seeds
 * a mileage campaign, a regular campaign, two receipt stamps and the member's stamp count. Each
 * test then boots the app, signs in or stays a guest, and taps through screens with LaunchApp
 * steps. Assertions read the visible text of the current activity, check which activity is on top,
 * and inspect the stub server's state or recorded requests. Tests that need extra campaign or
 * coupon data add it before the tab opens, and one test forces a failure on a server path and then
 * clears it.
 */
package jp.co.lorrovia.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import jp.co.lorrovia.LaunchApp;
import jp.co.lorrovia.presentation.scenes.MainActivity;
import jp.co.lorrovia.presentation.scenes.lottery.LotteryCampaignActivity;
import jp.co.lorrovia.presentation.scenes.midetia.MideTiaActivity;
import jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignActivity;
import jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignActivity;
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity;
import jp.co.lorrovia.stub.server.CampaignServerState;
import jp.co.lorrovia.stub.server.LorroviaApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static jp.co.lorrovia.LaunchApp.texts;

/**
 * The campaign tab and the campaign screens its cards open, as the program
 * runs them: from the launcher through the main screen's bottom navigation, for a member signed in
 * on this phone with a Ponta card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CampaignTabTest {

  /**
   * These are the credentials and card number that openCampaignTab signs in with. PONTA_ID is also
   * the key for the member's stamp count, profile and bonus entries on the stub server.
   */
  static final String MAIL = "member@example.com";
  static final String PASSWORD = "secret-pass";
  static final String PONTA_ID = "1234567890123456";

  private final LaunchApp app = new LaunchApp();

  @Before
  public void startServer() throws Exception {
    LorroviaApiServer.start();
    CampaignServerState c = LorroviaApiServer.state().campaigns();
    // In the tests below, M001's card opens the mileage campaign screen and R001's card opens the
    // regular campaign screen.
    c.putMileageCampaign("M001", 6, "マイレージキャンペーン", "20200101000000", "20991231235959",
        "20200101000000", "20991231235959", "https://www.store.example/mileage/top",
        "https://www.store.example/mileage/mypage?cp=M001", 1, "", "", "ためてもらえる", "詳しくはこちら");
    c.putMileageCampaign("R001", 0, "特別キャンペーン", "20200101000000", "20991231235959",
        "20200101000000", "20991231235959", "https://www.store.example/regular/top",
        "https://www.store.example/regular/mypage?cp=R001", 2, "", "", "", "");
    // K001's card opens the stamp sheet, which shows its 100ポイント text and the member's stamp
    // count.
    c.putReceiptStamp("K001", "レシートスタンプ", "20200101000000", "20991231235959", "20991231235959",
        "20991231235959", 100, "100ポイント", 0, "https://www.store.example/stamp/detail",
        "https://www.store.example/stamp/mypage", 3);
    // K002 is also a receipt stamp, but the tests open its card in LotteryCampaignActivity rather
    // than in the stamp sheet.
    c.putReceiptStamp("K002", "スマホで抽選", "20200101000000", "20991231235959", "20991231235959",
        "20991231235959", 0, "抽選", 1, "https://www.store.example/lottery/detail",
        "https://www.store.example/lottery/mypage", 4);
    // The stamp count is keyed by the Ponta ID zero-padded to 20 digits, so 1234567890123456
    // becomes 00001234567890123456. Without the padding, the count of 3 asserted by the card and
    // sheet tests would not be found.
    c.setStampCount(String.format("%020d", Long.parseLong(PONTA_ID)), "K001", 3);
  }

  @After
  public void stopServer() {
    LorroviaApiServer.stop();
  }

  /** From the launcher, as a signed-in member, to the campaign tab. */
  static void openCampaignTab(LaunchApp app) throws Exception {
    // Boots the app, signs in with the constants above, passes the start screens, then taps the
    // campaign item in the bottom navigation. Any server data a test needs must be added before
    // calling this method.
    app.boot();
    LaunchApp.signIn(MAIL, PASSWORD, PONTA_ID);
    app.passStartScreens();
    app.doStep("tap:nav_campaign");
  }

  /**
   * Returns every text found under the activity's decor view, as LaunchApp.texts collects them.
   */
  static List<String> screen(Activity a) {
    return texts(a.getWindow().getDecorView());
  }

  @Test
  public void campaignTabListsEachKindOfCampaignWithTheMembersStamps() throws Exception {
    openCampaignTab(app);
    Activity main = app.current();
    assertEquals(MainActivity.class, main.getClass());
    List<String> shown = screen(main);
    // The failure message is the whole list of texts, which shows what was on screen instead.
    assertTrue(shown.toString(), shown.contains("スマホで抽選"));
    assertTrue(shown.contains("レシートスタンプ"));
    // The receipt stamp card shows the member's count from the server.
    assertTrue(shown.contains("3"));
    // The later cards lie below the screen's end: the list scrolls to them.
    app.doStep("scroll:recyclerView");
    // The texts are read again after scrolling, because the earlier list held only the cards that
    // were laid out at that time.
    shown = screen(main);
    assertTrue(shown.toString(), shown.contains("特別キャンペーン"));
    assertTrue(shown.contains("マイレージキャンペーン"));
  }

  @Test
  public void lotteryCardOpensTheLotteryAndItsApplyButtonTheMembersPage() throws Exception {
    openCampaignTab(app);
    app.doStep("tap:スマホで抽選");
    app.show("lottery");
    assertEquals(LotteryCampaignActivity.class, app.current().getClass());
    assertTrue(screen(app.current()).contains("スマホで抽選"));
    app.doStep("tap:抽選キャンペーン申込ボタン");
    app.show("lottery applied");
    assertEquals(WebViewActivity.class, app.current().getClass());
  }

  @Test
  public void receiptStampCardOpensTheStampSheet() throws Exception {
    openCampaignTab(app);
    app.doStep("tap:レシートスタンプ");
    app.show("receipt stamp");
    assertEquals(MideTiaActivity.class, app.current().getClass());
    List<String> shown = screen(app.current());
    assertTrue(shown.contains("100ポイント"));
    assertTrue(shown.contains("3"));
    app.doStep("tap:btnFooter");
    app.show("receipt stamp my page");
    assertEquals(WebViewActivity.class, app.current().getClass());
  }

  @Test
  public void theHomeTabsReceiptStampCardOpensTheStampSheet() throws Exception {
    app.boot();
    LaunchApp.signIn(MAIL, PASSWORD, PONTA_ID);
    app.passStartScreens();
    app.doStep("tap:レシートスタンプ");
    assertEquals(MideTiaActivity.class, app.current().getClass());
    assertTrue(screen(app.current()).contains("100ポイント"));
  }

  @Test
  public void aBonusPointCardTheMemberEnteredOpensItsDetailWithTheGroups() throws Exception {
    // A LinkedHashMap keeps insertion order, so G1 is passed before G2.
    java.util.Map<String, String> groups = new java.util.LinkedHashMap<>();
    groups.put("G1", "おにぎり");
    groups.put("G2", "からあげ");
    // The same campaign id, B001, is set on both the coupon state and the campaign state, and the
    // member gets a profile on the coupon state.
    LorroviaApiServer.state().coupons().putBonusCampaign("B001", "2400000000017", "2400000000017", List.of("G1", "G2"));
    LorroviaApiServer.state().coupons().setMemberProfile(PONTA_ID, "19900101", "1", false, false);
    CampaignServerState c = LorroviaApiServer.state().campaigns();
    c.putBonusPointCampaign("B001", "ボーナスポイント", "対象商品で50ポイント", "20200101000000", "20991231235959", 2, 50,
        "おにぎりとからあげでボーナス", "対象商品を買うとポイントがつきます", "お一人様1回まで", groups, 50);
    // Only G1 is entered beforehand, which leaves G2 with an entry button on the detail screen.
    c.enterBonusPointGroup(PONTA_ID, "B001", "G1");

    openCampaignTab(app);
    // The bonus card is not among the texts until the list has been scrolled.
    app.doStep("scroll:recyclerView");
    app.doStep("tap:おにぎりとからあげでボーナス");
    app.show("bonus point detail");
    assertEquals(jp.co.lorrovia.presentation.scenes.bonuspoint.detail.BonusPointDetailActivity.class, app.current().getClass());
    List<String> shown = screen(app.current());
    assertTrue(shown.toString(), shown.contains("からあげ"));
    // The first group is entered already; the other group's entry button enters it on the server,
    // once the server answers: a failed entry shows the app's error and enters nothing.
    LorroviaApiServer.state().failPath("/bonus_api/entry/", 500);
    app.doStep("tap:ボーナスポイント詳細ボタンなしエントリー");
    // The latest dialog must be showing the app's system error text after the forced 500 response.
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(d.isShowing() && texts(d.getWindow().getDecorView()).contains("システムエラーが発生しました。しばらくしてから再度お試しください。"));
    assertTrue(!LorroviaApiServer.state().coupons().isBonusEntered(PONTA_ID, "B001", "G2"));
    // Passing 0 clears the forced failure, which lets the second tap enter G2 on the server.
    LorroviaApiServer.state().failPath("/bonus_api/entry/", 0);
    app.doStep("tap:ボーナスポイント詳細ボタンなしエントリー");
    assertTrue(LorroviaApiServer.state().coupons().isBonusEntered(PONTA_ID, "B001", "G2"));
    // Once G2 is entered, its entry button's text is gone from the screen.
    assertTrue(screen(app.current()).toString(), !screen(app.current()).contains("ボーナスポイント詳細ボタンなしエントリー"));
  }

  @Test
  public void aMemberWithBonusPointEntriesPullsTheCampaignTabWithoutAnError() throws Exception {
    java.util.Map<String, String> groups = new java.util.LinkedHashMap<>();
    groups.put("G1", "おにぎり");
    LorroviaApiServer.state().coupons().putBonusCampaign("B001", "2400000000017", "2400000000017", List.of("G1"));
    LorroviaApiServer.state().coupons().setMemberProfile(PONTA_ID, "19900101", "1", false, false);
    LorroviaApiServer.state().campaigns().putBonusPointCampaign("B001", "ボーナスポイント", "対象商品で50ポイント",
        "20200101000000", "20991231235959", 2, 50, "おにぎりでボーナス", "対象商品を買うとポイントがつきます",
        "お一人様1回まで", groups, 50);
    LorroviaApiServer.state().campaigns().enterBonusPointGroup(PONTA_ID, "B001", "G1");

    openCampaignTab(app);
    // The pull stores the member's bonus point states again over the ones the first load stored.
    app.doStep("pull:");
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The test passes if no dialog was ever shown, or if the latest dialog is closed.
    assertTrue(d == null || !d.isShowing());
  }

  @Test
  public void regularCardOpensTheRegularCampaign() throws Exception {
    openCampaignTab(app);
    app.doStep("tap:特別キャンペーン");
    app.show("regular");
    assertEquals(RegularCampaignActivity.class, app.current().getClass());
    assertTrue(screen(app.current()).contains("特別キャンペーン"));
    app.doStep("tap:btnFooter");
    app.show("regular my page");
    assertEquals(WebViewActivity.class, app.current().getClass());
  }

  /** The member's page opens once per tap on apply: not again when the screen's view is made anew (as on rotation). */
  @Test
  public void regularCampaignsPageIsNotOpenedAgainWhenItsViewIsMadeAnew() throws Exception {
    openCampaignTab(app);
    app.doStep("tap:特別キャンペーン");
    app.doStep("tap:btnFooter");
    app.doStep("back");
    Activity regular = app.current();
    assertEquals(RegularCampaignActivity.class, regular.getClass());
    // The fragment's view is rebuilt while its view model stays, the same as a rotation.
    remakeViewOf(regular, jp.co.lorrovia.presentation.scenes.regularcampaign.RegularCampaignFragment.class);
    // The wait lets queued work run. If the page-open event were delivered again, WebViewActivity
    // would be on top at this point.
    app.doStep("wait");
    assertEquals(RegularCampaignActivity.class, app.current().getClass());
  }

  /** Makes the screen's fragment view anew, as a rotation does, keeping its view model. */
  private static void remakeViewOf(Activity activity, Class<?> fragmentClass) {
    // Takes the first attached fragment of the given class. get() throws if there is none, which
    // fails the test.
    androidx.fragment.app.Fragment screen = LaunchApp.fragments(activity).stream()
        .filter(fragmentClass::isInstance).findFirst().get();
    // Detaching and then attaching, each committed at once with commitNow, destroys and recreates
    // the fragment's view while the fragment instance itself is kept.
    screen.getParentFragmentManager().beginTransaction().detach(screen).commitNow();
    screen.getParentFragmentManager().beginTransaction().attach(screen).commitNow();
  }

  @Test
  public void mileageCardOpensTheMileageCampaignAndItsButtonEntersTheMember() throws Exception {
    openCampaignTab(app);
    app.doStep("scroll:recyclerView");
    app.doStep("tap:マイレージキャンペーン");
    assertEquals(MileageCampaignActivity.class, app.current().getClass());
    assertTrue(screen(app.current()).contains("ためてもらえる"));
    app.doStep("tap:マイレージキャンペーンエントリーボタン");
    app.show("mileage entered");
    // The server's recorded requests are read as text to confirm that the entry call reached its
    // path.
    assertTrue(LorroviaApiServer.state().requests().toString().contains("/ldcp_api/mileageEntry/"));
    // Entered: the server's reply is kept and the member's page opens.
    assertEquals(WebViewActivity.class, app.current().getClass());
  }

  /** The member's page opens once per tap on entry: not again when the screen's view is made anew (as on rotation). */
  @Test
  public void mileagePageIsNotOpenedAgainWhenItsViewIsMadeAnew() throws Exception {
    openCampaignTab(app);
    app.doStep("scroll:recyclerView");
    app.doStep("tap:マイレージキャンペーン");
    app.doStep("tap:マイレージキャンペーンエントリーボタン");
    app.doStep("back");
    Activity mileage = app.current();
    assertEquals(MileageCampaignActivity.class, mileage.getClass());
    remakeViewOf(mileage, jp.co.lorrovia.presentation.scenes.mileage.MileageCampaignFragment.class);
    app.doStep("wait");
    assertEquals(MileageCampaignActivity.class, app.current().getClass());
  }

  @Test
  public void mileageEntryRefusedByTheServerShowsItsMessage() throws Exception {
    openCampaignTab(app);
    app.doStep("scroll:recyclerView");
    app.doStep("tap:マイレージキャンペーン");
    // The member's password was changed elsewhere: the entry's sign-in check fails on the server.
    LorroviaApiServer.state().addMember(MAIL, "changed-elsewhere", PONTA_ID);
    app.doStep("tap:マイレージキャンペーンエントリーボタン");
    app.show("mileage refused");
    // The refusal leaves the member on the mileage screen, with the entry button still there to
    // try again.
    assertEquals(MileageCampaignActivity.class, app.current().getClass());
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertNotNull(d);
    assertTrue(texts(d.getWindow().getDecorView()).toString(), texts(d.getWindow().getDecorView()).contains("ログインできませんでした。"));
    assertTrue(screen(app.current()).contains("マイレージキャンペーンエントリーボタン"));
  }

  @Test
  public void aGuestSeesAStampRallyCardUnreadAndWithoutItsStampCount() throws Exception {
    LorroviaApiServer.state().campaigns().putStampRally("S001", "スタンプラリー", "", "", "20200101000000",
        "20991231235959", "20991231235959", "https://www.store.example/stamprally/top", 1, 5, 2, 3);
    // Because signIn is never called, the app runs as a guest.
    app.toMainScreen();
    app.doStep("tap:nav_campaign");
    app.doStep("scroll:recyclerView");
    app.doStep("wait");
    // Finds the card's binding through its title view. executePendingBindings applies any bound
    // values still queued before the visibilities are read.
    jp.co.lorrovia.databinding.ItemCardBinding card =
        androidx.databinding.DataBindingUtil.findBinding(textView(app.current().getWindow().getDecorView(), "スタンプラリー"));
    card.executePendingBindings();
    // Not opened yet: the unread tag shows; the stamp count is a member's only.
    assertEquals(View.VISIBLE, card.secondTag.getVisibility());
    assertEquals(View.GONE, card.container.getVisibility());
  }

  /**
   * Depth-first search that checks a view before its children and returns the first TextView whose
   * text equals the given string. It returns null when no view matches.
   */
  static TextView textView(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      TextView t = textView(((ViewGroup) v).getChildAt(i), text);
      if (t != null) return t;
    }
    return null;
  }

  @Test
  public void aGuestTappingAStampCardIsAskedToSignInWithAPointCardAndStaysOnTheTab() throws Exception {
    app.toMainScreen();
    app.doStep("tap:nav_campaign");
    // A guest sees the campaigns, without stamp counts.
    assertTrue(screen(app.current()).contains("レシートスタンプ"));
    app.doStep("tap:レシートスタンプ");
    // The tap does not leave the tab; the sign-in request appears as a dialog on the main screen.
    assertEquals(MainActivity.class, app.current().getClass());
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertNotNull(d);
    // contains on the list needs a single collected text to equal this whole string exactly.
    assertTrue(texts(d.getWindow().getDecorView()).contains("会員IDログイン確認ログインポイントカード"));
  }
}
