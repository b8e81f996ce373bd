/*
 * Holds server addresses and request paths as mutable static strings. The host is read once from
 * the api.host system property when the class loads, with a fallback, and the four full URLs are
 * built from it at that moment. A later change to apiHost therefore does not update chatBaseUrl,
 * photoInfoUrl, agreementUrl or helpUrl. Paths ending in "code=" or "count=" expect the value to
 * be appended.
 */
package com.gtdev5.zgjt.constant;

public class ApiUrls {
    public static String apiHost = System.getProperty("api.host", "203.0.113.10");
    public static String chatBaseUrl = "http://" + apiHost + ":8080/jietugaitu/";
    public static String photoInfoUrl = "http://" + apiHost + ":8045/photo/PhotoInfo?count=";
    public static String agreementUrl = "http://" + apiHost + ":7080/xieyi.html";
    public static String helpUrl = "http://" + apiHost + ":7080/使用帮助.html";
    public static String chatWxAloneBg = "CHAT_WX_ALONE_BG";
    public static String marketReviewListPath = "MarketReview/getMarketReviewList";
    public static String svipListPath = "SVIP/getSVIPList";//拉去vip价格列表
    public static String svipPayOrderPath = "SVIP/payOrder";//支付vip
    public static String promoCodeSelectPath = "/PromoCode/selPromoCode?code=";//查询推广码
    public static String promoCodeUpdatePath = "/PromoCode/upPromoCode?code=";//推广码用过更新
    public static String activationCodeSelectPath = "/ActivationCode/selActivationCode?code=";//选择激活码

    public static String activationCodeUpdatePath = "/ActivationCode/upActivationCode?code=";//激活码用过 更新
    public static String appVersionPath = "/AppVersion/getAppVersion";//请求获取app的版本

}
