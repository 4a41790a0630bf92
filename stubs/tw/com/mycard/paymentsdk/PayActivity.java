// 替身: MyCard 支付SDK 的交易畫面. 不連MyCard, 也沒有付款模式: 一律回報未付款
package tw.com.mycard.paymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import tw.com.mycard.paymentsdk.baseLib.Config;

public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String message = "stand-in SDK, unpaid: authcode " + intent.getStringExtra(MyCardSDK.EXTRA_AUTH_CODE)
				+ " on " + (intent.getBooleanExtra(MyCardSDK.EXTRA_SANDBOX, false) ? "sandbox" : "production");
		// The real SDK builds this JSON from the outcome of a MyCard transaction; here returnCode
		// and payResult are fixed, and returnMsg only repeats the extras it was sent.
		String result = "{\"returnCode\":1,\"payResult\":0,\"returnMsg\":" + JSONObject.quote(message) + "}";
		setResult(RESULT_OK, new Intent().putExtra(Config.PaySDK_Result, result));
		finish();
	}
}
