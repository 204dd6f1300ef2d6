/*
 * Holds a url and status pair as public strings, with a toString that quotes both.
 */
package com.fenvofen.yatusydghsa.bemodel;

/**
 * @describe 获取风控信息地址
 */
public class BeaReportInfo {

    public String url;
    public String status;

    @Override
    public String toString() {
        return "ReportInfo{" +
                "url='" + url + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
