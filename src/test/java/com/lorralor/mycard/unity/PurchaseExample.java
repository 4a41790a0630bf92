/*
 * Walks one purchase by hand the way a game would, stepping the Robolectric device at each
 * hand-off and printing what the listener reports. Control goes from MyCard.Purchase to the
 * authcode request, then to the PurchaseActivity that MyCard starts, then to the SDK's
 * PayActivity. That activity's result is passed back before the final result reaches the listener.
 * RunLooperUntil is the shared wait used here and by MyCardTest.
 */
package com.lorralor.mycard.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import mycardweb.GameServer;
import tw.com.mycard.paymentsdk.PayActivity;

/*
     範例: 扮演遊戲的角色買一件道具, 由 Robolectric 當作裝置一步步推進
     mvn -q -B test -Dtest=PurchaseExample
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseExample {
	/**
	 * Null until the listener fires; both waits poll it.
	 */
	private String result = null;

	@Test
	public void purchase() throws Exception {
		GameServer server = new GameServer();
		try {
			// A bare Activity plays the game; MyCard starts PurchaseActivity from it.
			Activity game = Robolectric.buildActivity(Activity.class).setup().get();
			MyCard.Initialize(Environment.Sandbox, server.getAuthCodeUrl(), server.getTradeResultUrl());

			QueryValues order = new QueryValues();
			order.append("userId", "player01");
			order.append("itemId", "gem_100");
			order.append("amount", "30");
			MyCard.Purchase(game, order, (resultCode, message) -> result = "result code " + resultCode + ": " + message);

			// 等 authcode 請求結束, 開啟 MyCard 啟動的 PurchaseActivity
			RunLooperUntil(() -> result != null || shadowOf(game).peekNextStartedActivity() != null);
			// A result already set means the authcode step failed and no PurchaseActivity was
			// started, so the payment steps are skipped.
			if (result == null) {
				Intent purchaseIntent = shadowOf(game).getNextStartedActivity();
				Activity purchaseActivity = Robolectric.buildActivity(PurchaseActivity.class, purchaseIntent).create().get();

				// SDK 的交易畫面把結果交回 PurchaseActivity
				ShadowActivity.IntentForResult pay = shadowOf(purchaseActivity).getNextStartedActivityForResult();
				Activity payActivity = Robolectric.buildActivity(PayActivity.class, pay.intent).create().get();
				// Hands PayActivity's result code and Intent back to PurchaseActivity under the
				// original request intent.
				shadowOf(purchaseActivity).receiveResult(pay.intent, shadowOf(payActivity).getResultCode(), shadowOf(payActivity).getResultIntent());
				RunLooperUntil(() -> result != null);
			}
			System.out.println(result);
		} finally {
			// Stops the server even when a step throws.
			server.stop();
		}
	}

	// 推進主執行緒, 直到 done 成立; 最多約10秒
	static void RunLooperUntil(BooleanSupplier done) throws InterruptedException {
		// Checks done before each round, so it returns at once when done is already true; after
		// 1000 rounds of 10 ms sleep plus looper work it simply returns, leaving the caller's
		// asserts to catch the timeout.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			// Runs everything now queued on the main looper; the sleep then gives the server's own
			// threads time to answer.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
