// Stand-in for the Alipay client SDK (com.alipay.sdk:alipaysdk, class com.alipay.sdk.app.PayTask),
// which no registry here serves. There is no Alipay here, so payV2 answers at once as if the user had
// left the payment unpaid: resultStatus "6001", result "", memo "用户取消". Only tests call
// setNextResult, to have the next payV2 answer with their own map instead (once).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays for orderInfo; answers {resultStatus, result, memo}. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored, unlike the real payV2, which pays the order given
        // and blocks its thread until the payment ends.
        synchronized (PayTask.class) {
            if (nextResult != null) {
                Map<String, String> result = new HashMap<>(nextResult);
                nextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /** Only tests call this: the next payV2 answers with result (a copy) instead of "unpaid". */
    public static void setNextResult(Map<String, String> result) {
        synchronized (PayTask.class) {
            nextResult = result == null ? null : new HashMap<>(result);
        }
    }
}
