/*
 * Runs the SDK under Robolectric and checks plugin setup, Countly sessions, events and level
 * timing, LC's exit dialog, and how XiaoMiSDK.pay turns payment answers into result codes. Before
 * each test, a resumed activity is passed to YMSDK.init with a listener that records every result
 * code, so lastResult reads the newest one. After each test, Countly is halted so that the next
 * test starts it again.
 */
package com.ym.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Process;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.wxwap.HyWxWapPay;
import com.ym.sdk.countly.CountlyUser;
import com.ym.sdk.lc.LCUser;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IUser;
import com.ym.sdk.xiaomi.R;
import com.ym.sdk.xiaomi.XiaoMiSDK;
import com.ym.sdk.xiaomi.XiaoMiUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.count.android.sdk.Countly;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class YMSDKTest {
	/**
	 * Every code passed to the game's listener, in arrival order.
	 */
	private final List<Integer> results = new ArrayList<Integer>();
	private Activity game;

	/** A game whose build lists no user plugins. */
	public static class NoPluginsActivity extends Activity {
		/**
		 * Answers an empty string for USER_PLUGINS only. PluginFactory.initPlugin then finds no
		 * names and returns null, while every other string still comes from the real resources.
		 */
		@Override
		public Resources getResources() {
			Resources res = super.getResources();
			return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
				@Override
				public String getString(int id) {
					return id == R.string.USER_PLUGINS ? "" : super.getString(id);
				}
			};
		}
	}

	@Before
	public void startGame() {
		// setup() takes the activity through create, start and resume before it is handed to init.
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// Pay tests set this flag, so each test starts logged out.
		XiaoMiSDK.getInstance().isLogin = false;
		YMSDK.getInstance().init(game, (code, msg) -> results.add(code));
	}

	@After
	public void haltCountly() {
		Countly.sharedInstance().halt();
	}

	/** What Countly queued under that key of its store. */
	private String stored(String key) {
		// Countly keeps its queued requests and events in this preferences file. A missing key
		// reads as "", so an empty queue gives "" and not null.
		return game.getSharedPreferences("COUNTLY_STORE", Context.MODE_PRIVATE).getString(key, "");
	}

	/** The event with that key as Countly queued it, or null. */
	private String event(String key) {
		// Queued events are joined by ":::" in the EVENTS entry. For example, the key buy matches
		// only the part containing "key":"buy".
		for (String event : stored("EVENTS").split(":::")) {
			if (event.contains("\"key\":\"" + key + "\"")) {
				return event;
			}
		}
		return null;
	}

	private static boolean logged(String tag, String msg) {
		// Compares whole messages, so a message that only contains msg does not count.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	private int lastResult() {
		// Throws when no result has arrived yet, so tests call it only after a pay.
		return results.get(results.size() - 1);
	}

	@Test
	public void appStartInitsXiaomiWithTrimmedIds() {
		// Robolectric created the manifest's application class, so mainappref was set during
		// attach.
		assertTrue(YMSDK.mainappref instanceof YMApplication);
		String[] uid = new String[1];
		// miLogin answers synchronously with the app id given to MiCommplatform.Init as the uid,
		// so the assertion checks that the id reached Init in exactly this form.
		MiCommplatform.getInstance().miLogin(game, (code, account) -> uid[0] = account.getUid());
		assertEquals("2882303761500000001", uid[0]);
		assertTrue(logged("HyWxWapPay", "init 2882303761500000001"));
	}

	@Test
	public void initBuildsListedPluginsInOrder() {
		// The order follows the comma-separated USER_PLUGINS list that PluginFactory reads.
		List<IUser> users = YMUser.getInstance().getsdkusers();
		assertEquals(Arrays.asList(CountlyUser.class, XiaoMiUser.class, LCUser.class),
				Arrays.asList(users.get(0).getClass(), users.get(1).getClass(), users.get(2).getClass()));
		assertFalse(users.get(1).isSupportMethod("login"));
	}

	@Test
	public void withoutPluginListYMUserDoesNothing() {
		// Re-initialises with an activity that lists no plugins. Every YMUser call below must then
		// return without throwing, and no event may be queued.
		YMSDK.getInstance().init(Robolectric.buildActivity(NoPluginsActivity.class).get(), (code, msg) -> results.add(code));
		YMUser user = YMUser.getInstance();
		assertNull(user.getsdkusers());
		assertFalse(user.isSupportMethod("SendEvent"));
		user.login();
		user.exit();
		user.SendEvent("countly", "lost", "k-v");
		user.CountlyLevel("StartLevel", "1");
		assertNull(event("lost"));
	}

	@Test
	public void countlySessionsFollowTheActivity() {
		// The forwarded onStart must reach Countly, which queues a begin_session request carrying
		// the app key and records a view event.
		YMSDK.getInstance().onStart();
		assertTrue(stored("CONNECTIONS").contains("app_key=ym-game-app-key"));
		assertTrue(stored("CONNECTIONS").contains("begin_session=1"));
		assertNotNull(event("[CLY]_view"));
		YMSDK.getInstance().onStop();
		assertTrue(stored("CONNECTIONS").contains("end_session=1"));
	}

	@Test
	public void ymUserSendsCountlyEventsThroughFirstPlugin() {
		YMUser user = YMUser.getInstance();
		// YMUser is expected to answer from its first plugin, Countly: it supports SendEvent but
		// not exit, even though LC at index 2 has exit.
		assertTrue(user.isSupportMethod("SendEvent"));
		assertFalse(user.isSupportMethod("exit"));
		// Pairs split at "|" and then at the first "-", so "k1-v1|k2-v2" gives
		// {"k1":"v1","k2":"v2"}. A part with no dash, such as vip, gets an empty value, and a
		// value holding more dashes keeps everything after the first one. The type umeng queues
		// nothing.
		user.SendEvent("countly", "buy", "k1-v1|k2-v2");
		user.SendEvent("umeng", "elsewhere", "k1-v1");
		user.SendEvent("countly", "vip", "vip|day-2026-12-17");
		assertTrue(event("buy").contains("\"k1\":\"v1\"") && event("buy").contains("\"k2\":\"v2\""));
		assertTrue(event("vip").contains("\"vip\":\"\"") && event("vip").contains("\"day\":\"2026-12-17\""));
		assertNull(event("elsewhere"));
	}

	@Test
	public void countlyLevelsAreTimedAndEndWithTheirState() {
		YMUser user = YMUser.getInstance();
		// A start and an end of the same level give one timed event, Level3 with LevelState Finish
		// and a dur field. An unknown type such as Unknown queues nothing.
		user.CountlyLevel("StartLevel", "3");
		user.CountlyLevel("FinishLevel", "3");
		user.CountlyLevel("StartLevel", "4");
		user.CountlyLevel("FailLevel", "4");
		user.CountlyLevel("PayEvent", "6.0|60|1");
		user.CountlyLevel("pay", "6|coins|1|6.0|1001");
		user.CountlyLevel("Unknown", "5");
		assertTrue(event("Level3").contains("\"LevelState\":\"Finish\"") && event("Level3").contains("\"dur\""));
		assertTrue(event("Level4").contains("\"LevelState\":\"Fail\""));
		assertNull(event("Level5"));
	}

	@Test
	public void payBeforeLoginAsksToBuyAgainAndLogsIn() {
		// Paying while logged out logs in instead of buying, reports only code 9 and never reaches
		// miUniPay.
		XiaoMiSDK.getInstance().pay("05");
		assertEquals(Arrays.asList(9), results);
		assertTrue(XiaoMiSDK.getInstance().isLogin);
		assertFalse(logged("MiCommplatform", "miUniPay ymcode_05"));
	}

	@Test
	public void payWithoutWeChatBuysChargeCodeAndMapsAnswers() {
		XiaoMiSDK xiaomi = XiaoMiSDK.getInstance();
		xiaomi.isLogin = true;
		xiaomi.pay("05");
		// With no answer set, MiCommplatform answers -18003, which must come back as 7.
		assertTrue(logged("MiCommplatform", "miUniPay ymcode_05"));
		assertEquals(7, lastResult());
		// Each pair is the code MiCommplatform answers and the result code XiaoMiSDK must pass to
		// the game.
		int[][] answers = { { 0, 6 }, { -12, 8 }, { -18004, 8 }, { -18006, 9 }, { -18005, 9 }, { -102, 9 } };
		for (int[] answer : answers) {
			MiCommplatform.getInstance().setPayResult(answer[0]);
			xiaomi.pay("05");
			assertEquals(answer[1], lastResult());
		}
		assertTrue(logged("YMMID", "小米登陆成功"));
	}

	@Test
	public void payWithWeChatPicksPurchaseKindByProduct() {
		// With this package installed, pay goes through HyWxWapPay: product 01 as an
		// UnrepeatPurchase and 05 as a RepeatPurchase. An onError answer gives 7, and onSuccess
		// after setPaid gives 6.
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		shadowOf(game.getPackageManager()).installPackage(weChat);
		XiaoMiSDK.getInstance().isLogin = true;
		XiaoMiSDK.getInstance().pay("01");
		assertTrue(logged("HyWxWapPay", "UnrepeatPurchase ymcode_01"));
		assertEquals(7, lastResult());
		HyWxWapPay.getInstance().setPaid(true);
		XiaoMiSDK.getInstance().pay("05");
		assertTrue(logged("HyWxWapPay", "RepeatPurchase ymcode_05"));
		assertEquals(6, lastResult());
	}

	@Test
	public void lcExitConfirmsBeforeFinishingAndSendsEventsToCountly() {
		// Index 2 is LCUser, per the USER_PLUGINS order checked above.
		IUser lc = YMUser.getInstance().getsdkusers().get(2);
		assertTrue(lc.isSupportMethod("exit") && lc.isSupportMethod("SendEvent"));
		assertFalse(lc.isSupportMethod("login"));
		lc.exit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click posted to the main looper before the activity's state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.isFinishing());
		lc.exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.getString(R.string.SDK_EXIT), shadowOf(dialog).getMessage().toString());
		// Under Robolectric, killProcess only records the pid, so the test survives and can check
		// both the finish and the kill.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
		// LC passes events to CountlySDK, so this lands in the same Countly queue.
		lc.SendEvent("countly", "lc_event", "from-lc");
		assertNotNull(event("lc_event"));
	}

}
