package com.zalratec.basdo.study.entity;

import java.util.Map;

/**
 * The answer of api/queryConfigByKey: a status code, the config as a map of strings, the closeAd
 * switch and the vacation value.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
