/*
 * Holds thirty public string constants that act as event keys, grouped by screen under Chinese
 * notes. The class has no methods and no state, so other code can only read these fields. Every
 * value starts with "k" and ends with "Event", and no two values are the same, so each key maps
 * back to exactly one field.
 */
package com.obnorel.client_android.event.umeng;

/**
 * Only static final fields are exposed. Each one is a compile-time constant String, so javac
 * copies the value into every class that reads it. A changed value therefore takes effect in those
 * classes only after they are recompiled.
 */
public class UMengEvent {

	// 欢迎页
	public static final String Welcome = "kWelcomePageShowEvent";// 欢迎页加载显示
	public static final String Welcome_register = "kWelcomeTapRegisterBtnEvent";// 欢迎页立即注册
	public static final String Welcome_login = "kWelcomeTapLoginBtnEvent";// 欢迎页已有账号
	// 手机登录注册
	public static final String ConfimAccountBtn = "kTapConfimAccountBtnEvent";// 点击立即领取（手机登录注册）
	public static final String ConfimPhoneBtn = "kTapConfimPhoneBtnEvent";// 点击确认号码（手机登录注册）
	public static final String PositioningItem = "kTapPositioningItemEvent";// 点击智能定位
	public static final String WeixinBtn = "kTapWeixinBtnEvent";// 点击微信登录（手机登录注册）
	public static final String QQBtn = "kTapQQBtnEvent";// 点击QQ登录（手机登录注册）
	public static final String VerificationCodeBtn = "kTapVerificationCodeBtnEvent";// 点击密码登陆/短信验证（手机登录注册）

	// 主页-【浏览】
	public static final String BrowsePullUp = "kTapBrowsePullUpEvent";// 点击查看更多附近门店（【浏览】下拉）
	public static final String BrowseSection = "kTapBrowseSectionEvent";// 点击切换店铺（【浏览】分段栏）
	public static final String BrowseSearch = "kTapBrowseSearchEvent";// 点击搜索（【浏览】主页）
	/**
	 * AddressFromBrowse sits among the browse keys but shares the kUserAddressNew prefix with
	 * AddressNewBeforeEnteringTheOrder and AddressFromAccount. The three address-creation keys
	 * differ only in what follows that prefix.
	 */
	public static final String AddressFromBrowse = "kUserAddressNewFromBrowseEvent";// 【浏览】新增地址
	public static final String BrowseDetailGoSmallShoppingCart = "kTapBrowseDetailGoSmallShoppingCartEvent";// 点击小购物车（【浏览】门店详情）
	public static final String BrowseDetailPayBtn = "kTapBrowseDetailPayBtnEvent";// 点击去结算（【浏览】门店详情）
	public static final String BrowseDetailSearchBtn = "kTapBrowseDetailSearchBtnEvent";// 点击搜索（【浏览】门店详情）

	public static final String BrowseDetailScreeningConfirmBtn = "kTapBrowseDetailScreeningConfirmBtnEvent";// 点击筛选确定（【浏览】门店详情）
	public static final String BrowseDetailScreeningCleanBtn = "kTapBrowseDetailScreeningCleanBtnEvent";// 点击筛选确定清空（【浏览】门店详情）
	public static final String BrowseDetailCuisineCleanBtn = "kTapBrowseDetailCuisineCleanBtnEvent";// 点击筛选口味的清空（【浏览】门店详情）
	public static final String BrowseDetailCuisineConfirmBtn = "kTapBrowseDetailCuisineConfirmBtnEvent";// 点击筛选口味的确定（【浏览】门店详情）

	// 点击购物车下单等付款（订单确定）
	public static final String OrderConfirmSubmitBtn = "kTapOrderConfirmSubmitBtnEvent";// 点击提交订单（【浏览】下单确认）

	// 新增地址
	public static final String AddressNewBeforeEnteringTheOrder = "kUserAddressNewBeforeEnteringTheOrderEvent";// 下单前新增地址
	public static final String AddressFromAccount = "kUserAddressNewFromAccountEvent";// 个人中心新增地址
	public static final String AddressCloseBtn = "kTapUserAddressCloseBtnEvent";// 点击、关闭（新增地址）
	public static final String AddressSaveBtn = "kTapUserAddressSaveBtnEvent";// 点击保存（新增地址）

	/**
	 * These five order keys share the kTapOrder prefix with OrderConfirmSubmitBtn above.
	 */
	public static final String OrderSegmentOngoingItem = "kTapOrderSegmentOngoingItemEvent";// 点击进行中的子项（【订单】分段导航）
	public static final String OrderSegmentHistoryItem = "kTapOrderSegmentHistoryItemEvent";// 点击历史订单的子项（【订单】分段导航）
	public static final String OrderSegmentNotPayItem = "kTapOrderSegmentNotPayItemEvent";// 点击未支付的子项（【订单】分段导航）
	public static final String OrderAgainBtn = "kTapOrderAgainBtnEvent";// 点击再来一单（【订单】分段导航）
	public static final String OrderReviewBtn = "kTapOrderReviewBtnEvent";// 点击评论点赞（【订单】RateView）
}
