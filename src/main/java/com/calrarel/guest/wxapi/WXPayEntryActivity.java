/*
 * Receives WeChat's callback through handleIntent, which calls onResp. A pay response is repacked
 * into the map form PayResult reads and forwarded to PayResultActivity with the stored order id.
 * The activity finishes after every response.
 */
package com.calrarel.guest.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calrarel.guest.activity.PayResultActivity;
import com.calrarel.guest.pay.PayResult;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Where WeChat returns the answer to the pay request that PayActivity sent: opens PayResultActivity
 * for the order kept in the session, as the Alipay path does, and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are ignored, though the activity still closes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Map<String, String> result = new HashMap<>();
            // errCode becomes resultStatus as text and errStr becomes memo. No result key is set,
            // so PayResult's result stays null.
            result.put("resultStatus", String.valueOf(resp.errCode));
            result.put("memo", resp.errStr);
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", new PayResult(result));
            // The order id is read from AppDataHolder, so it must have been stored there before
            // the payment started.
            bundle.putLong("orderInfoId", AppDataHolder.getInstance().getOrderInfoId());
            ActivityNavigator.startActivityWithExtras(this, PayResultActivity.class, bundle);
        }
        finish();
    }
}
