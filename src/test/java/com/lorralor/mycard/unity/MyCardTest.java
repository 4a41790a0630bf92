/*
 * Drives MyCard's purchase flow end to end under Robolectric against a loopback GameServer,
 * checking the result code and message the game's listener hears. Each test starts at
 * MyCard.Purchase and waits on the main looper until the authcode request ends and
 * PurchaseActivity is started. It then builds that activity and answers its SDK request through
 * Pay. Results collect in heard, which the waiting helpers poll, so heard must be empty before
 * each step that waits on it. setUp and tearDown give every test its own server and a fresh
 * Initialize.
 */
package com.lorralor.mycard.unity;

import static com.lorralor.mycard.unity.PurchaseExample.RunLooperUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import mycardweb.GameServer;
import tw.com.mycard.paymentsdk.PayActivity;
import tw.com.mycard.paymentsdk.baseLib.Config;

@RunWith(RobolectricTestRunner.class)
public class MyCardTest {
	/**
	 * Payment result handed back as the SDK's answer in the tests that expect the purchase to go
	 * on to the trade-result request.
	 */
	private static final String PAID = "{\"returnCode\":1,\"payResult\":3}";

	private final List<String> heard = new ArrayList<>();
	/**
	 * Records each callback as the code, a space, then the message, one entry per callback, so an
	 * empty message gives a string ending in a space, which the list assertions compare against.
	 */
	private final MyCard.OnPurchaseResultListener listener = (resultCode, message) -> heard.add(resultCode + " " + message);
	private GameServer server;
	private Activity game;

	@Before
	public void setUp() throws Exception {
		server = new GameServer();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// Runs before every test, so a test that re-initializes with other URLs or with Production
		// affects only itself.
		MyCard.Initialize(Environment.Sandbox, server.getAuthCodeUrl(), server.getTradeResultUrl());
	}

	@After
	public void tearDown() {
		MyCard.PurchaseResult(0);	// 失敗的測試留下的交易不擋下一個
		// Each test's server sits on its own system-chosen loopback port, so stopping it here
		// leaves the next test's server untouched.
		server.stop();
	}

	@Test
	public void paidPurchaseReportsTheTradeResultOfTheOrdersAuthCode() throws Exception {
		purchase(order("itemId", "gem_100")).answer(Activity.RESULT_OK, PAID);

		assertEquals(1, heard.size());
		// GameServer echoes the order it stored for the authcode, so this message shows the
		// trade-result request carried the authcode issued for this order; the authcode is a UUID
		// without dashes, hence the \w+.
		assertTrue(heard.get(0), heard.get(0).matches(MyCard.ResultCode_Success + " authcode \\w+ for itemId=gem_100"));
	}

	@Test
	public void authCodeFailuresReportAndOpenNoPurchaseActivity() throws Exception {
		// Nothing listens at deadUrl, so the authcode request cannot connect and the flow must
		// stop before PurchaseActivity with an empty message.
		MyCard.Initialize(Environment.Sandbox, deadUrl(), server.getTradeResultUrl());
		assertEquals(List.of(MyCard.ResultCode_AuthCode_NetworkConnectionFailed + " "), purchaseEndingAtAuthCode(order("itemId", "gem_100")));

		MyCard.Initialize(Environment.Sandbox, server.getAuthCodeUrl(), server.getTradeResultUrl());
		// An empty order makes GameServer answer 0 instead of an authcode, which must be reported
		// as UnknownResult.
		assertEquals(List.of(MyCard.ResultCode_AuthCode_UnknownResult + " "), purchaseEndingAtAuthCode(new QueryValues()));
	}

	@Test
	public void payStepReportsWhatTheSdkAnswered() throws Exception {
		// PayActivity answers unpaid and puts its text in returnMsg, which must reach the listener
		// as the message alongside TradingFailed.
		purchase(order("itemId", "gem_100")).answerAsTheSdk();
		assertEquals(1, heard.size());
		assertTrue(heard.get(0), heard.get(0).matches(MyCard.ResultCode_Payment_TradingFailed + " stand-in SDK, unpaid: authcode \\w+ on sandbox"));

		heard.clear();
		// A cancel that carries no data Intent must report UserCanceled with an empty message.
		purchase(order("itemId", "gem_100")).answer(Activity.RESULT_CANCELED, null);
		assertEquals(List.of(MyCard.ResultCode_Payment_UserCanceled + " "), heard);

		heard.clear();
		// An OK answer whose payload is not JSON must report JsonException.
		purchase(order("itemId", "gem_100")).answer(Activity.RESULT_OK, "not json");
		assertEquals(List.of(MyCard.ResultCode_Payment_JsonException + " "), heard);

		heard.clear();
		// Production must reach PayActivity as sandbox false, which its message spells as on
		// production.
		MyCard.Initialize(Environment.Production, server.getAuthCodeUrl(), server.getTradeResultUrl());
		purchase(order("itemId", "gem_100")).answerAsTheSdk();
		assertTrue(heard.toString(), heard.get(0).endsWith(" on production"));
	}

	@Test
	public void paidPurchaseWithoutTradeResultServerReportsNetworkFailure() throws Exception {
		MyCard.Initialize(Environment.Sandbox, server.getAuthCodeUrl(), deadUrl());
		// The payment answer is paid, so only the second request, the one to the dead trade-result
		// URL, can fail here.
		purchase(order("itemId", "gem_100")).answer(Activity.RESULT_OK, PAID);
		assertEquals(List.of(MyCard.ResultCode_TradeResult_NetworkConnectionFailed + " "), heard);
	}

	@Test
	public void secondPurchaseWhileTheFirstIsInFlightIsIgnored() throws Exception {
		List<String> second = new ArrayList<>();
		// Both calls happen before the looper runs, so the first purchase is still in flight when
		// the second is made.
		MyCard.Purchase(game, order("itemId", "first"), listener);
		// The second order is empty, so had it run it would have reported UnknownResult; an empty
		// second list shows its listener was never called.
		MyCard.Purchase(game, new QueryValues(), (resultCode, message) -> second.add(resultCode + " " + message));

		// Cancelling the first purchase ends it, and the result must reach only the first
		// listener.
		new Pay(startedPurchaseActivity()).answer(Activity.RESULT_CANCELED, null);
		assertEquals(List.of(MyCard.ResultCode_Payment_UserCanceled + " "), heard);
		assertEquals(List.of(), second);
	}

	@Test
	public void queryValuesJoinsEveryPairAndKeepsTheLastValueOfAKey() {
		QueryValues values = order("itemId", "gem_100");
		values.append("amount", "30");
		values.append("itemId", "gem_500");

		// Splitting on & gives one entry per pair, so two entries show the repeated itemId was not
		// kept twice; containsAll keeps the test free of pair order.
		List<String> pairs = List.of(values.toString().split("&"));
		assertEquals(2, pairs.size());
		assertTrue(pairs.toString(), pairs.containsAll(List.of("itemId=gem_500", "amount=30")));
	}

	private static QueryValues order(String key, String value) {
		QueryValues order = new QueryValues();
		order.append(key, value);
		return order;
	}

	// 本機迴路上沒人監聽的埠
	private static String deadUrl() throws Exception {
		// Port 0 lets the system pick a free port; the socket closes when the try ends, leaving
		// that port with no listener.
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/mycardweb/dead.aspx";
		}
	}

	private List<String> purchaseEndingAtAuthCode(QueryValues order) throws Exception {
		// Cleared first because the wait below ends as soon as anything is heard.
		heard.clear();
		MyCard.Purchase(game, order, listener);
		RunLooperUntil(() -> !heard.isEmpty());
		// After the failure callback, the game must not have started PurchaseActivity.
		assertNull(shadowOf(game).getNextStartedActivity());
		// Returns the heard list itself, not a copy.
		return heard;
	}

	// 像遊戲一樣發起交易, 走到 PurchaseActivity 開啟 SDK 交易畫面
	private Pay purchase(QueryValues order) throws Exception {
		MyCard.Purchase(game, order, listener);
		return new Pay(startedPurchaseActivity());
	}

	private PurchaseActivity startedPurchaseActivity() throws Exception {
		// Peeks without removing until MyCard has started an activity from the game, then takes
		// that intent.
		RunLooperUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
		// Only onCreate runs; Pay then reads the SDK request that the activity must already have
		// made.
		return Robolectric.buildActivity(PurchaseActivity.class, intent).create().get();
	}

	// PurchaseActivity 開啟的 SDK 交易畫面, 由測試交回結果
	private class Pay {
		final PurchaseActivity purchaseActivity;
		/**
		 * The intent and request code PurchaseActivity started for the SDK screen; every answer is
		 * delivered against this intent.
		 */
		final ShadowActivity.IntentForResult request;

		Pay(PurchaseActivity purchaseActivity) {
			this.purchaseActivity = purchaseActivity;
			this.request = shadowOf(purchaseActivity).getNextStartedActivityForResult();
			shadowOf(purchaseActivity).getNextStartedActivity();	// 同一個 Intent 也記在一般的清單
		}

		void answerAsTheSdk() throws Exception {
			// Runs PayActivity on the very request intent, so it sees the authcode and sandbox
			// flag PurchaseActivity passed, and forwards whatever result it set.
			Activity sdk = Robolectric.buildActivity(PayActivity.class, request.intent).create().get();
			receive(shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
		}

		void answer(int resultCode, String result) throws Exception {
			// A null result sends no data Intent at all; otherwise the text goes under the extra
			// named by Config.PaySDK_Result.
			receive(resultCode, result == null ? null : new Intent().putExtra(Config.PaySDK_Result, result));
		}

		private void receive(int resultCode, Intent data) throws Exception {
			// Delivers the result to PurchaseActivity as if the SDK screen had returned, matched
			// to the original request.
			shadowOf(purchaseActivity).receiveResult(request.intent, resultCode, data);
			// Waits for the listener; heard must be empty before each answer or this returns at
			// once, which is why the tests clear it.
			RunLooperUntil(() -> !heard.isEmpty());
			// PurchaseActivity must close itself once it has reported the result.
			assertTrue(purchaseActivity.isFinishing());
		}
	}
}
