/*
 * Copies the three fields from the map the payment flow builds. A null map leaves all of them
 * null, and a missing key leaves that field null.
 */
package com.calrarel.guest.pay;

import java.io.Serializable;
import java.util.Map;

/**
 * What the payment SDK answered: its resultStatus, result and memo.
 */
public class PayResult implements Serializable {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
    }
}
