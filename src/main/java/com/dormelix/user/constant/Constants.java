/*
 * Holds app-wide settings as static fields: mutable runtime values such as location, city and
 * flags that start empty or false, server endpoint paths in URLConstants, and file and preference
 * key names. Each nested class initializes on its own first use, so URLConstants reads
 * VERSION_NAME only once, at that moment, and every endpoint path then carries the version
 * captured then. The mutable fields have no setters or checks; any code can reassign them
 * directly.
 */
package com.dormelix.user.constant;

public class Constants {


    /**
     * Nested holder for file-system names; its field is not final, so it can be reassigned at run
     * time.
     */
    public static class FileConstants{
        /**
         * Starts with a slash, so it reads as a subdirectory when appended to a base path string,
         * e.g. a base of /data gives /data/mycache.
         */
        public static String CACHE_PACKET_DIR = "/mycache";

    }

    /**
     * The public mutable flags and strings below start as false or empty and hold state for the
     * whole process; this class only sets their initial values.
     */
    public static boolean ToBanding = false;
    /**
     * A plain name with no slash, unlike CACHE_PACKET_DIR, so callers must supply any separator
     * themselves.
     */
    public static String BASE_PATH = "dormelix";
    public static String CENTER_BRANDID = "";  //品牌id(每个品牌的汽车信息都不一样，按品牌id筛选出对应车型)
    /**
     * Coordinates are kept as strings, not numbers, so no range or format check happens here; they
     * stay empty until something assigns them.
     */
    public static String LNG = "";
    public static String LAT = "";
    public static String PAY_STATUS = "";
    /**
     * Read only once, when URLConstants first initializes: VP copies it then, so it must be
     * assigned before any URLConstants field is touched. Assigning it afterwards changes none of
     * the endpoint paths.
     */
    public static String VERSION_NAME="";
    public static String CITY_ID = "";
    public static boolean TO_SELECT_STORE = false;

    /**
     * 选车型页面跳转到detail界面
     * */
    public static boolean TO_CAR_DETAIL = false;

    /**
     * 选择店铺界面跳转到选车页面
     * */
    public static boolean TO_SELECT_BRAND = false;

    /**
     * Each endpoint below is a relative path with no scheme or host, built once at class
     * initialization by appending VP. Because VP is not a compile-time constant, these final
     * strings are not inlined into callers and always reflect VP as it was at initialization.
     */
    public static class URLConstants{

        /**
         * Unlike the relative endpoints, this is a full address taken from the system property
         * dormelix.crash.url when set, falling back to the built-in default; the property is read
         * once, at class initialization, and the field stays reassignable.
         */
        public static String CRASH=System.getProperty("dormelix.crash.url", "https://crash-log.example/index.php?m=api&c=projectApp&a=appErrorLog"); //保存奔溃信息的接口

        /**
         * Query suffix shared by every endpoint. With VERSION_NAME still empty at initialization,
         * LOGIN becomes api/user/auth/login?version=&platform=Android. It must stay declared above
         * its users, since Java rejects a simple-name forward reference in a static initializer,
         * and reassigning VP later leaves the already built finals unchanged.
         */
        public  static String VP = "?version="+Constants.VERSION_NAME+"&platform=Android";


        /**
         * Because each path already contains a '?', any extra query parameters must be appended
         * with '&', not another '?'.
         */
        public static final String CHECK_UPDATE = "api/public/downloadApk/update"+VP;    //检测更新
        public static final String DOWNLOAD_APK = "api/public/downloadApk/download"+VP;  //下载Apk
        public static final String UPLOAD_IMAGE = "api/public/upload/uploadImage"+VP;    //上传图片
        public static final String MAIN = "api/user/main/main"+VP;    //获取首页
        public static final String MAIN_LIST = "api/user/main/mainWorthVehicleList"+VP;    //获取首页列表
        /**
         * The auth paths here share the api/user/auth prefix with the WeChat login, binding and
         * unbinding paths further down.
         */
        public static final String SEND_SMS = "api/public/sms/sendSms"+VP;//发送短信
        public static final String REGISTER = "api/user/auth/register"+VP;//注册
        public static final String LOGIN = "api/user/auth/login"+VP;//登录
        public static final String MODIFY_PASSWORD = "api/user/auth/modifyPassword"+VP;//修改密码
        public static final String FIND_PASSWORD = "api/user/auth/findPassword"+VP;//找回密码
        public static final String CREATE_QRCODE = "api/public/qrCode/createRrCodeBase64"+VP;//生成二维码
        public static final String ALL_VEHICLE_LIST = "api/user/experienceCenter/allVehicleList"+VP;//所有的车型列表(公用接口)
        public static final String EXPERIENCE_CENTER  = "api/user/experienceCenter/experienceCenter"+VP;//体验中心页面
        public static final String EXPERIENCE_CENTER_VEHICLE_LIST  = "api/user/experienceCenter/experienceCenterVehicleList"+VP;//体验中心页面的车型列表
        public static final String EXPERIENCE_STORE_DETAIL  = "api/user/experienceCenter/experienceStoreDetail"+VP;//体验店详情
        public static final String EXPERIENCE_STORE_LIST  = "api/user/experienceCenter/experienceStoreList"+VP;//体验店列表
        public static final String SERVICE_STORE  = "api/user/experienceCenter/serviceStore"+VP;//服务店列表
        /**
         * Same path as ACTIVITY_LIST below; the two are separate fields, so editing one does not
         * change the other.
         */
        public static final String VEHICLE_ACTIVITY_LIST  = "api/user/experienceCenter/vehicleActivityList"+VP;//获取热门活动
        public static final String CLICK_HOT_SEARCH  = "api/user/hotSearch/clickHotSearch"+VP;//热门搜索   点击量
        public static final String HOT_SEARCH_LIST  = "api/user/hotSearch/hotSearchList"+VP;//热门搜索列表
        public static final String GOODSSHOPINDEX     = "api/user/GoodsShopIndex/index"+VP;//用品销售首页
        public static final String SHOPPINGCARTLIST   = "api/user/serviceStoreGoodsShoppingCar/serviceStoreGoodsShoppingCars"+VP;//用品销售购物车
        public static final String ADDSHOPPINGCART    = "api/user/serviceStoreGoodsShoppingCar/insertOrUpdateShoppingCar"+VP;//添加购物车
        public static final String DELETESHOPPINGCART = "api/user/serviceStoreGoodsShoppingCar/batchDelete"+VP;//批量删除购物车
        public static final String CHANGEACCOUNT      = "api/user/user/updateAccount"+VP;//修改账号
        public static final String CHANGEUSERINFO     = "api/user/user/updateUserInfo"+VP;//修改推荐人和用户名
        public static final String USERFRIENDINDEX    = "api/user/user/userFiendIndex"+VP;//财富
        public static final String USERINFODETAIL     = "api/user/user/userInfo"+VP;//用户详情
        public static final String USERINFOINDEX      = "api/user/user/userInfoIndex"+VP;//用户首页
        public static final String ADDCOLLECTION      = "api/user/collection/addCollection"+VP;//收藏
        public static final String COLLECTIONLIST     = "api/user/collection/collections"+VP;//收藏列表
        public static final String CANCELCOLLECTION   = "api/user/collection/giveUpCollection"+VP;//取消收藏
        public static final String FOOTPRINTLIST      = "api/user/footprint/footprints"+VP;//足迹列表
        public static final String SUBUSER            = "api/user/user/sonUser"+VP;//下级用户
        public static final String USERWALLT          = "api/user/userWallet/userWallet"+VP;//钱包
        public static final String USERCONNUSSION     = "api/user/userCommission/myCommissionIndex"+VP;//用户佣金首页
        public static final String ADDUSERWITHDRAW    = "api/user/userWithdraw/addUserWithdraw"+VP;//提现
        public static final String USERWITHDRAW       = "api/user/userWithdraw/userWithdraw"+VP;//提现明细
        public static final String DISCOUNTLIST       = "api/user/discount/discountList"+VP;//优惠券列表
        public static final String RECEIVEDISCOUNT    = "api/user/discount/receiveDiscount"+VP;//领取优惠券
        public static final String USERDISCOUNTLIST   = "api/user/discount/userDiscountList"+VP;//我的优惠券
        public static final String USERRECEIVEDISCOUNTLIST   = "api/user/discount/userReceiveDiscountList"+VP;//我领取的优惠券
        public static final String GETBANNER          = "api/user/systemBanner/position"+VP;//首页获取轮播图
        public static final String CLASSIFILS         = "api/user/systemNewClassify/systemNewClassifies"+VP;//首页获取新闻分类
        public static final String NEWS               = "api/user/systemNew/systemNews"+VP;//获取新闻列表
        public static final String NEW_INFO           = "api/user/systemNew/getInfoById"+VP;//获取单个新闻
        public static final String HOTSALELIST        = "api/user/goods/hostGoodsList"+VP;//  热点销售列表
        public static final String STUDENTS_LIST      = "api/user/academicStudent/academicStudents"+VP;// 学员列表
        public static final String STUDENT_INFO       = "api/user/academicStudent/infoById"+VP;// 学员详情
        public static final String TEACHER_LIST       = "api/user/academicTeacher/academicTeachers"+VP;// 讲师列表
        public static final String TEACHER_INFO       = "api/user/academicTeacher/infoById"+VP;// 老师详情
        /**
         * These service-store paths sit under api/serviceStore rather than api/user, so a prefix
         * change for user endpoints does not cover them.
         */
        public static final String SERVICEINFO        = "api/serviceStore/basic"+VP;// 服务店基本信息
        public static final String EDITSERVICEINFO    = "api/serviceStore/edit"+VP;// 编辑服务店基本信息
        public static final String ADDRESSLIST        = "api/serviceStore/address/list"+VP;// 收货地址列表
        public static final String NEWADDRESS         = "api/serviceStore/address/add"+VP;// 新增地址
        public static final String DELETEADDRESS      = "api/serviceStore/address/delete"+VP;// 删除地址
        public static final String EDITADDRESS        = "api/serviceStore/address/edit"+VP;// 编辑地址
        public static final String AREALIST           = "api/area/allArea"+VP;// 获取全部地址
        public static final String GOODSLIST          = "api/user/goods/goodsList"+VP;// 商品列表
        public static final String GOODSDETAIL        = "api/user/goods/getOneById"+VP;// 商品详情
        public static final String SEARVH_PARAMS      = "api/manager/searchParams"+VP;// 筛选的各种字段
        public static final String VEHICLE_LIST       = "api/user/experienceCenter/vehicleList"+VP;// 车型列表
        public static final String ORDERCOMMIT        = "api/user/hotSearch/orderInfo"+VP;// 提交订单
        public static final String CREATORDER         = "api/user/hotSearch/createOrder"+VP;// 创建提车订单
        public static final String CARDETAILS         = "api/user/experienceCenter/vehicleDetails"+VP;// 车型详情
        public static final String SELECTSTORE         = "api/user/experienceCenter/moreStore"+VP;// 更多门店
        public static final String SUBMITTRYORDER                 = "api/user/testDriver/apply"+VP;// 提交试驾
        public static final String TRYOREDRLIST                 = "api/user/testDriver/list"+VP;// 试驾列表
        public static final String CANCELTRYORDER                 = "api/user/testDriver/cancelOrder"+VP;// 取消试驾
        public static final String TRYORDERDETAIL                 = "api/user/testDriver/detail"+VP;// 试驾详情
        public static final String ALL_BRAND                  = "api/user/vehicleBrand/allEffectiveVehicleBrand"+VP;// 获取所有的品牌
        public static final String SERVICEORDERLIST                  = "api/serviceStore/trade/list"+VP;// 服务订单表
        public static final String SERVICEORDERDETAIL                  = "api/serviceStore/trade/detail"+VP;// 服务订单详情
        public static final String GETSERVICEORDERREASON                  = "api/serviceStore/trade/cancelReasonList"+VP;// 取消订单的原因
        public static final String CANCELSERVICEORDER                  = "api/serviceStore/trade/cancelOrder"+VP;// 取消服务订单
        public static final String APPLYREFUND                  = "api/serviceStore/trade/applyRefund"+VP;// 下单退款
        public static final String APPLYRETURNGOODS                  = "api/serviceStore/trade/applyReturnGoods"+VP;// 申请退货
        public static final String CONFIRMACCEPT                  = "api/serviceStore/trade/confirmAccept"+VP;// 确认收货
        public static final String REGAINSHIPPING                  = "api/serviceStore/trade/regainShipping"+VP;// 提醒发货
        public static final String ALL_CLASSIFY                  = "api/user/GoodsClassify/getAllClassifyHierarchyDivision"+VP;// 用品分类
        /**
         * The vehicle reservation paths share the api/user/vehicleReserve prefix with the
         * payment-parameter and score endpoints further down.
         */
        public static final String ORDERCAR                  = "api/user/vehicleReserve/submit"+VP;// 下单,订车
        public static final String ORDERCARLIST                  = "api/user/vehicleReserve/list"+VP;// 订单列表
        public static final String ORDERCARDETAIL                  = "api/user/vehicleReserve/detail"+VP;// 订单详情
        public static final String CANCELORDERCAR                  = "api/user/vehicleReserve/cancel"+VP;// 取消订单
        public static final String REFUNDORDER                  = "api/user/vehicleReserve/refund"+VP;// 订单退款
        public static final String JOIN                  = "api/user/serviceStore/apply"+VP;// 申请成为服务店
        public static final String NOTICES                  = "api/notice/getNotices"+VP;// 平台公告列表
        public static final String NOTICE_BY_ID                  = "api/notice/getOneById"+VP;// 平台公告详情
        public static final String ORDERPAY                  = "api/serviceStore/trade/pay"+VP;// 订单支付
        public static final String BANKLIST                  = "api/manager/bankList"+VP;// 银行列表
        public static final String ALIPAYPARM                  = "api/user/vehicleReserve/aliPayParam"+VP;// 支付宝支付
        public static final String WECHATPARM                  = "api/user/vehicleReserve/weChatPayParam"+VP;// 微信支付
        public static final String WECHATBANDING                  = "api/user/auth/appBindingWx"+VP;// app用户微信登录后去绑定微信
        public static final String SHARE                  = "api/user/share/getAppShareParams"+VP;// 获取app分享参数
        public static final String WECHATLOGIN                  = "api/user/auth/weChatLogin"+VP;// 微信登录
        public static final String EVALUATE                  = "api/user/vehicleReserve/score"+VP;// 订单评分
        public static final String LOGIN_BIND_PHONE                  = "api/user/auth/weChatLoginBindingPhone"+VP;// 微信第三方登录绑定手机号
        public static final String ALL_RECOMMEND                  = "api/user/recommendedLocation/allRecommendedLocation"+VP;// 获取所有的链接
        /**
         * Identical path to VEHICLE_ACTIVITY_LIST above.
         */
        public static final String ACTIVITY_LIST                  = "api/user/experienceCenter/vehicleActivityList"+VP;// 活动列表
        public static final String REGISTERAGREEMENT                  = "api/snapshot/getRegisterAgreement"+VP;// 注册协议
        public static final String ABOUTUS                  = "api/snapshot/getAboutUs"+VP;//  关于我们
        public static final String UNTIEWX                  = "api/user/auth/untieWx"+VP;//  解绑微信
        public static final String NOTICEREAD                  = "api/notice/noticeRead"+VP;//  消息回执接口
        public static final String CHECKNEICE                  = "api/betaOrNot/beta"+VP;//  审查是否要处于测试页面
        public static final String SEARCH_NUM                  = "api/user/search"+VP;//  获取热门搜索
        public static final String SHOWSPLASH                  = "api/snapshot/appSplash"+VP;//  获取启动页参数

        public static final String CAPTCHA                  = "/api/captcha/captcha"+VP;

    }
    /**
     * Preference file name and key strings. The string values, not the Java names, are what gets
     * stored, so renaming a constant is harmless but changing its value orphans data already saved
     * under the old key.
     */
    public static class SpConstants{

        public static final String SHARED_PREFERENCE_NAME = "dormelix";
        public static final String HAS_LOGGED = "has_logged";
        public static final String STORE_IMAGE = "store_image";
        public static final String STORE_NAME = "store_name'";
        public static final String STORE_DISTANCE = "store_distance";
        public static final String STORE_ADDRESS = "store_address";
        public static final String STORE_ID = "store_id";
        public static final String TOKEN = "token";
        /**
         * Needs the l suffix: 9999999999 exceeds the int maximum of 2147483647, so without it the
         * literal would not compile. It is a numeric value, not a key.
         */
        public static final  long  PRICE_STATE = 9999999999l;
        public static final String POINTDATA = "point_data";
        public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
        public static final String TENCRNT_APP_ID = "YOUR_TENCENT_APP_ID";
        public static final String ADDRESS_ID = "address_id";
        public static final String CONSIGNEE_NAME = "consignee_name";
        public static final String CONSIGNEE_ADDRESS = "consignee_address";
        public static final String CONSIGNEE_PHONE = "consignee_phone";
        public static final String HISTORY_LIST = "history_list";
        public static final String SCROLL_POSITION = "scroll_position";
        public static final String DISCOUNT_ID = "discount_id";
        public static final String DISCOUNT_MONEY = "diucount_money";
        public static final String WEIXIN_LOGIN = "weixin_login";
        /**
         * Display text, not a storage key, despite sitting among the keys.
         */
        public static final String LATER = "敬请期待";
        public static final String IS_FINISH = "is_finish";
        public static final String IS_NO_UPDATE = "is_no_update";
        public static final String USER_PASSWORD = "password";
        public static final String USER_PHONE = "phone";
        public static final String USER_IS_CHANGE = "user_is_change" ;
        /**
         * Mutable runtime state rather than a key: a long starting at 0 that any code in the
         * process can overwrite.
         */
        public static long mBackPressed = 0;
        /**
         * Not final, unlike the surrounding keys, so its value can be reassigned at run time; data
         * stored under the original value would no longer be found after a reassignment.
         */
        public  static  String NO_UPDATE_VERSION = "no_update_version";
        /**
         * A camelCase value, unlike the snake_case keys; keep it as is, since renaming the stored
         * string loses the flag already saved.
         */
        public static final String IS_FIRST_LAUNCH = "isFirstLaunch";
        public static final String USER_TYPE = "user_type";

    }
}
