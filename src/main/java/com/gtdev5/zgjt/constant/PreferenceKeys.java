package com.gtdev5.zgjt.constant;

/**
 * The string value, not the field name, is what gets stored, so changing a string leaves data
 * saved under the old key unread. The fields are not final and can be reassigned at runtime.
 */
public class PreferenceKeys {

    public static String redbagSenderId = "redbag_sender_id";//发送者id

    public static String redbagIsSend = "redbag_issend";//是不是发出去的红包

    public static String redbagCharge = "redbag_charge";//红包的金额

    public static String redbagWish = "redbag_wish";//红包的备注或者是祝福语

    /**
     * The stored key is spelled differently from the field name; keep the string as it is so
     * values saved earlier are still found.
     */
    public static String redbagGetterId = "redbag_geter_id";//领取人的id

    public static String redbagTime = "redbag_time";//领取or发出 的  时间

    public static String redbagHasGet = "redbag_hasget";//是不是已经领取

    public static String transferIsGet = "transfer_isget";//是不是领取的一方

    public static String transferCharge = "transfer_charge";//转账的金额

    public static String transferName = "transfer_name";//转账发送者的名字

    public static String transferSendTime = "transfer_send_time";//转账发送的时间

    public static String transferGetTime = "transfer_get_time";//转账领取的时间

    public static String transferState = "transfer_state";//转账状态

    public static String qqCountBgPath = "qqcount_bgpath";//qq统计的背景图

    public static String qqCountCharge = "qqcount_charge";//qq统计的金额

    public static String qqCountQqCoin = "qqcount_qqcoin";//qq币的金额

    public static String makeCashCharge = "makecash_charge";//提现的金额

    public static String makeCashTime = "makecash_time";//提现的时间

    public static String makeCashCardInfo = "makecash_cardinfo";//提现的银行卡信息

    public static String makeCashIsNeedCharge = "makecash_isneedcharge";//是不是需要手续费

    /**
     * Plain keys like this and the one below are shared by every screen that uses them, so writes
     * from one screen overwrite the other's value.
     */
    public static String charge = "charge";//金额

    public static String time = "time";//时间存储

    public static String screenMy = "screen_my";//我的屏幕图片

    public static String screenOther = "screen_other";//对方的屏幕图片

    public static String momentString = "momentstring";//朋友圈的评论信息

    public static String momentStringPosition = "momentstring_position";//朋友圈的评论是第几个

    /**
     * This is markup, not a key. It is used together with highlightCloseTag; for example, open +
     * "Tom" + close gives "<font color='#576b95'>Tom</font>".
     */
    public static String highlightOpenTag = "<font color='#576b95'>";//高亮文字开始标签

    public static String highlightCloseTag = "</font>";

    public static String payType = "pay_type";//支付方式

    public static String payCharge = "pay_charge";//支付金额

    public static String payName = "pay_name";//支付名称

    public static String payPersonId = "pay_personid";//支付人id

    /**
     * As with redbagGetterId, the stored string differs from the field name and must stay
     * unchanged.
     */
    public static String payGongzhonghao = "pay_gongzhognhao";//付款的公共号

    public static String yebBg = "yeb_bg";//余额宝背景图

    public static String yebAllCharge = "yeb_all_charge";//余额宝总金额

    public static String yebAllGetCharge = "yeb_all_getcharge";//总的累计收益

    public static String yebWanGet = "yeb_wan_get";//余额宝的万份收益

    public static String yebSevenDaysGet = "yeb_7_daysget";//7日收益


    public static String zfbTxCardId = "zfbtx_cardid";//支付宝提现 银行卡的id

    public static String zfbTxName = "zfbtx_name";//支付宝提现 银行卡的name

    public static String zfbTxCharge = "zfbtx_charge";//支付宝提现 提现的金额

    public static String zfbTxMakeTime = "zfbtx_maketime";//支付宝提现 申请提现的时间

    public static String zfbTxGetTime = "zfbtx_gettime";//支付宝提现 到账时间

    public static String zfbTxBillType = "zfbtx_billtype";//支付宝提现 账单类型

    public static String zfbTxIsNeedReduce = "zfbtx_isneedreduce";//支付宝提现 是否需要扣税


    public static String zfbTransferPersonId = "zfbzz_personid";//支付宝转账 接收者id

    public static String zfbTransferCharge = "zfbzz_charge";//支付宝转账 转账金额

    public static String zfbTransferReason = "zfbzz_reason";//支付宝转账 支付宝转账原因

    public static String zfbTransferTime = "zfbzz_time";//支付宝转账 转账时间

    public static String zfbTransferPayType = "zfbzz_paytype";//支付宝转账 转账类型

    public static String zfbTransferBillType = "zfbzz_billtype";//支付宝转账 账单类型

    public static String zfbTransferDealState = "zfbzz_dealstate";//支付宝转账 处理状态

    public static String zfbTransferIsShowRecord = "zfbzz_isshowrecord";//支付宝转账 是否显示记录

    public static String zfbTransferIsGet = "zfbzz_isget";//支付宝转账 是否已领取

    public static String qrCodeString = "qrcode_string";//二维码生成的信息

    public static String browserTitle = "browser_title";//浏览器的标题
    public static String browserUrl = "browser_url";//浏览器的链接
}
