/*
 * Hosts the payment SDK screen: onCreate launches it, and onActivityResult turns its JSON result
 * into either a TradeResult request or a failure code, then closes itself.
 */
package com.lorralor.mycard.unity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.mycard.paymentsdk.baseLib.Config;

/*
     開啟MyCard SDK交易畫面並接收交易結果
 */
public class PurchaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyCard.StartPayActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for other request codes return before finish, leaving the activity open.
		if (requestCode != 9999)
			return;

		if (Activity.RESULT_OK == resultCode) {
			try {
				JSONObject result = new JSONObject(data.getStringExtra(Config.PaySDK_Result));
				// Only returnCode 1 together with payResult 3 goes on to confirmation; for
				// example, returnCode 1 with payResult 0 reports TradingFailed with returnMsg.
				if (result.optInt("returnCode") == 1 && result.optInt("payResult") == 3) {
					new MyCard.TradeResult().execute();
				} else {
					MyCard.PurchaseResult(MyCard.ResultCode_Payment_TradingFailed, result.optString("returnMsg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				MyCard.PurchaseResult(MyCard.ResultCode_Payment_JsonException);
			}
		} else {
			// Any result other than RESULT_OK is reported as a user cancel.
			MyCard.PurchaseResult(MyCard.ResultCode_Payment_UserCanceled);
		}

		// TradeResult still completes after this, since it reports through MyCard's static state.
		finish();
	}
}
