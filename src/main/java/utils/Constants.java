/*
 * Gathers the literal values the rest of the app shares as static fields of one class: preference
 * and bundle keys, server status and alert codes, product and market codes, date patterns, display
 * labels, and integer positions of table columns and rows. Most fields are static final with
 * literal initialisers, so Java inlines them into each class that reads them, and a changed value
 * reaches a caller only when that caller is recompiled. Some fields are plain static, so they can
 * be reassigned while the app runs and readers get the current value. The static initialiser fills
 * the one map when the class is first initialised, before any other code can read it. A nested
 * enum pairs named result codes with their integers.
 */
package utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so no instance is needed; it declares no constructor, so Java
 * supplies a public no-argument one.
 */
public class Constants {

    /**
     * Holds "ST", the same text as ST_PRODUCT. Equal literals are interned, so equals and even ==
     * between the two fields compare true.
     */
    public static final String DEFAULT_PRODUCT_INDEX_KEY = "ST";
    public static final String TOPMOVER_INDEX_KEY = "TopMover";
    public static final String E_STATEMENT_INDEX_KEY = "eStatement";
    public static final String HELP_INDEX_KEY = "Help";
    public static final String LANDING_PAGE_KEY = "LANDING_PAGE_KEY";
    public static final String LANDING_PAGE_VALUE = "LANDING_PAGE_VALUE";
    public static final String PNL_INDEX_KEY = "ProfitnLoss";
    /**
     * Holds the same "Discover" as DISCOVER_INDEX_KEY, so an entry stored under one name is found
     * by a lookup under the other.
     */
    public static final String MENU_DISCOVER_ID = "Discover";
    public static final String RSP_KEY="RSP_Key";
    public static final String UT_RSP_PRODUCT = "UTRSP";
    public static final String DISCOVER_INDEX_KEY = "Discover";
    /**
     * Several menu keys repeat other constants' text: ALERT_INDEX_KEY equals MENU_ALERT_ID,
     * ORDERSTATUS_INDEX_KEY equals MENU_ORDERSTATUS_ID, ONLINEFORMS_INDEX_KEY equals
     * MENU_ONLINEFORM_ID and UTBASKET_INDEX_KEY equals MENU_UT_BASKET_ID. Either name of a pair
     * matches the same key.
     */
    public static final String ALERT_INDEX_KEY = "Alert";
    public static final String INBOX_INDEX_KEY = "inbox";
    public static final String UTBASKET_INDEX_KEY = "UTBasket";
    public static final String ORDERSTATUS_INDEX_KEY = "OrderStatus";
    public static final String ONLINEFORMS_INDEX_KEY = "OnlineForms";
    /**
     * Not final, so the value 1 can be replaced at run time. The next field has no initialiser and
     * starts at the int default 0, which keeps the two performance types distinct unless one of
     * them is reassigned.
     */
    public static int UT_PERFORMANCE_TYPE_ANNUAL = 1;
    public static int UT_PERFORMANCE_TYPE_PERFORMANCE;
    public static final String UT_PERFORMANCE = "UT_PERFORMANCE";
    public static final String UT_PLOT_TYPE = "UT_PLOT_TYPE";
    public static final String UT_RESEARCH = "utresearch";
    public static final String UT_MARKETOUTLOOK = "marketoutlook";
    public static final String UT_ALL = "all";
    public static final String UT_FUNDANNOUNCEMENT = "fundannouncement";
    public static final String UT_FUNDCOMMENTARY = "fundcommentary";
    /**
     * Volume levels come as int and text pairs: 4 with HIGH, 3 with MED, 2 with LOW and 1 with
     * ALL. Neither form is derived from the other, so converting needs an explicit mapping such as
     * a switch, and an int outside 1 to 4 matches no pair.
     */
    public static final int VOL_TYPE_FOUR_HIGH = 4;
    public static final String VOL_TYPE_HIGH_TEXT = "HIGH";
    public static final int VOL_TYPE_THREE_MED = 3;
    public static final String VOL_TYPE_MED_TEXT = "MED";
    public static final int VOL_TYPE_TWO_LOW = 2;
    public static final String VOL_TYPE_LOW_TEXT = "LOW";
    public static final int VOL_TYPE_ONE_ALL = 1;
    public static final String VOL_TYPE_ALL_TEXT = "ALL";
    /**
     * Price modes are digit strings, so they are compared with equals against text.
     * Integer.parseInt turns them into 1 and 2, but the fields themselves are not numbers.
     */
    public static final String PRICE_MODE_SHORT = "1";
    public static final String PRICE_MODE_DETAILS = "2";
    public static final String NOT_AVAILABLE = "N/A";
    public static final String LIVE_ACCOUNT_OPENING = "ACCOUNTOPENING";
    /**
     * URL and DEMOURL are not final and start out holding key names rather than addresses. Because
     * they are not compile-time constants, each read fetches the current value instead of an
     * inlined copy, so an assignment made anywhere is seen by every later reader.
     */
    public static String URL = "BASE_URL";
    public static String DEMOURL = "BASE_URL_DEMO";
    /**
     * Negative codes kept as text: Integer.parseInt gives -1001 for IO_EXCEPTION and -1002 for
     * IO_EXCEPTION_2. Matching a response code against them with equals works only if the response
     * is text in exactly this form.
     */
    public static final String IO_EXCEPTION_2 = "-1002";
    public static final String IO_EXCEPTION = "-1001";
    public static final String PRELOGIN_TAB = "PRELOGINTAB";
    public static final String PRELOGIN_QUICKTOUR = "PRELOGINQUICKTOUR";
    public static final String PRELOGIN_HOTLINE = "preloginhotline";
    /**
     * The only non-final prelogin key, so unlike its neighbours it is read at each use and may
     * hold a reassigned value.
     */
    public static String PRELOGIN_WATCHLIST = "preloginwatchlist";
    public static final String PRELOGIN_NEWS = "PRELOGINNEWS";
    public static final String PRELOGIN_TOUCH = "TouchID";
    public static final String PRELOGIN_HEADER = "pre_login_header";
    public static final String PRELOGIN_URL_RESEARCH = "research_url";
    public static final String PRELOGIN_URL_PROMOTION = "promotion_url";
    /**
     * Holds "0", the same text as SBP_ZERO_AMOUNT and SEARCH_TRADE_VALUE_DEFAULT.
     * AMOUNT_ZERO_VALUE "0.00" is numerically equal but fails equals against it, so a numeric zero
     * test must parse first.
     */
    public static final String IS_FIRSTTIME = "FIRST_TIME";
    public static final String IS_VALUE_ZERO = "0";
    /**
     * INTENT_COMPANYCODE, INTENT_EXCHANGE and INTENT_PRODUCT hold the same text as
     * ALERT_STOCKANALYTIC_COMPANYCODE, ALERT_STOCKANALYTIC_EXCHANGE and
     * ALERT_STOCKANALYTIC_PRODUCT. A value written under one name can be read back under the
     * other.
     */
    public static final String INTENT_COMPANYCODE = "companycode";
    public static final String INTENT_EXCHANGE = "exchange";
    public static final String INTENT_PRODUCT = "producttype";
    /**
     * AT_SIGN has a space on both sides, while AT_VALUE has only a trailing one. "10" + AT_SIGN +
     * "1.25" gives "10 @ 1.25", but "10" + AT_VALUE + "1.25" gives "10@ 1.25".
     */
    public static final String AT_SIGN = " @ ";
    public static final String POEMS_AT = "at";
    /**
     * Alert type codes are four-digit strings, and no two share a value. Parsed as integers, the
     * order alerts fill 9100 to 9110 without a gap: 9100 general, 9101 done, 9102 part done, 9103
     * rejected, 9104 part rejected, 9105 triggered, 9106 withdrawn, 9107 part withdrawn, 9108
     * received, 9109 amended, 9110 other. Account alerts take 9201 to 9203. 9001, 9301, 9401, 9501
     * and the announcement code 9601 each stand alone.
     */
    public static final String UTACCOUTALERT = "9203";
    public static final String STOCKACCOUNTALERT = "9201";
    public static final String CFDACCOUNTALERT = "9202";
    public static final String YOUR_MESSAGE = "9501";
    public static final String ORDERALERT = "9100";
    public static final String PARTDONE_ORDERALERT = "9102";
    public static final String DONE_ORDERALERT = "9101";
    public static final String RECEIVED_ORDERALERT = "9108";
    public static final String TRIGGERED_ORDERALERT = "9105";
    public static final String PARTREJECTED_ORDERALERT = "9104";
    public static final String REJECTED_ORDERALERT = "9103";
    public static final String WITHDRAW_ORDERALERT = "9106";
    public static final String PARTWITDRAW_ORDERALERT = "9107";
    public static final String AMMENDED_ORDERALERT = "9109";
    public static final String OTHERSTATUS_ORDERALERT = "9110";
    public static final String ANNOUNCEMENTACCOUNTALERT = "9301";
    public static final String DISCOVERALERT = "9401";
    public static final String PRICEALERT = "9001";
    /**
     * DEMOUSER_NAME_LENGTH 8 and USER_NAME_LENGTH 7 differ by one. Code that checks a length by
     * account kind has to pick the field for that kind, since the two are not interchangeable.
     */
    public static final int DEMOUSER_NAME_LENGTH = 8;
    public static final String DEMO_ACCOUNT_NO = "DEMO_ACCOUNT_NO";
    public static final String DEMO_DEFAULT_LOGIN = "DEMO_DEFAULT_LOGIN";
    /**
     * DEVICEOTP "0101" and OUTBOUNDTOPSMSOTP "0103" keep a leading zero. Integer.parseInt would
     * give 101 and 103 and drop it, so both stay strings when sent or compared.
     */
    public static final String DEVICEOTP = "0101";
    public static final int USER_NAME_LENGTH = 7;
    /**
     * Three-letter currency codes compared as case-sensitive strings, so "sgd" does not equal
     * CURRENCY_SGD unless it is upper-cased first. SBP_SGD holds the same "SGD".
     */
    public static final String CURRENCY_SGD = "SGD";
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_HKD = "HKD";
    public static final String CURRENCY_MYR = "MYR";
    public static final String CURRENCY_EURO = "EUR";
    public static final String CURRENCY_UK = "GBP";
    public static final String CURRENCY_CNY = "CNY";
    public static final String CURRENCY_AUD = "AUD";
    public static final String CURRENCY_IDR = "IDR";
    public static final String CURRENCY_JPY = "JPY";
    public static final String CURRENCY_CAD = "CAD";
    public static final String CURRENCY_NZD = "NZD";
    public static final String CURRENCY_THB = "THB";
    public static final String CURRENCY_CHF = "CHF";
    public static final String CURRENCY_TRY = "TRY";
    public static final String CURRENCY_CNH = "CNH";

    public static final String PASSWORD_POLICY_ENABLE = "PASSWORD_POLICY_ENABLE";
    public static final String PASSWORD_POLICY_ENFORCE = "PASSWORD_POLICY_ENFORCE";
    public static final int PASSWORD_POLICY_ID = 1;
    public static final String CACHE_ACCOUNT_OPENING = "CACHE_ACCOUNT_OPENING";
    public static final String CACHE_FACEBOOK = "CACHE_FACEBOOK";
    public static final String CACHE_TWITTER = "CACHE_TWITTER";
    public static final String CACHE_YOUTUBE = "CACHE_YOUTUBE";
    public static final String CACHE_APP_STORE = "CACHE_APP_STORE";
    /**
     * CACHE_PUBLIC_KEY, CACHE_RANDOM_NO, CACHE_SESSION_ID, CACHE_URL and CACHE_ACCOUNT_TYPE leave
     * the CACHE_ prefix out of their text, unlike most CACHE_* fields. A search for stored keys by
     * that prefix would miss them.
     */
    public static final String CACHE_PUBLIC_KEY = "PUBLIC_KEY";
    public static final String CACHE_RANDOM_NO = "RANDOM_NO";
    public static final String CACHE_SESSION_ID = "SESSION_ID";
    public static final String CACHE_URL = "URL";
    public static final String CACHE_FAQ = "CACHE_FAQ";
    public static final String CACHE_TOTPLANDING = "CACHE_TOTPLANDING";
    public static final String CACHE_TOTPFAQ = "CACHE_TOTPFAQ";
    public static final String CACHE_TOTPTAC = "CACHE_TOTPTAC";
    public static final String CACHE_DEMO_ACCOUNT_OPENING = "CACHE_DEMO_ACCOUNT_OPENING";
    public static final String CACHE_TERMS_CONDITION = "CACHE_TERMS_CONDITION";
    public static final String CACHE_FORGOT_PASSWORD = "CACHE_FORGOT_PASSWORD";
    public static final String CACHE_PROMOTION = "CACHE_PROMOTION";
    public static final String CACHE_RESEARCH = "CACHE_RESEARCH";
    public static final String CACHE_TOUCH_ID = "CACHE_TOUCH_ID";
    public static final String CACHE_IS_SBD_DIALOG_SHOW = "CACHE_IS_SBD_DIALOG_SHOW";
    public static final String CACHE_ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String ESTATEMENT_PDF = "ESTATEMENT_PDF";
    /**
     * PDF_FILE and PDF_FILE_NAME both hold ".pdf" with the dot included, so a base name is joined
     * directly: "statement" + PDF_FILE gives "statement.pdf".
     */
    public static final String PDF_FILE = ".pdf";
    public static final String COUNTER_PMP = "COUNTER_PMP";
    /**
     * SESSION_ID "sessionId" and CACHE_SESSION_ID "SESSION_ID" are different keys, so a value
     * stored under one is not found under the other.
     */
    public static final String SESSION_ID = "sessionId";
    public static final String VERSION_NUMBER = "versionNo";
    public static final String FORWARD_SLASH = "/";
    /**
     * Holds the four-letter text "null", not a null reference. Java string concatenation turns a
     * null reference into exactly this text, so "" + (Object) null equals NULLVALUE. Comparing
     * with equals therefore catches strings built from a missing value.
     */
    public static final String NULLVALUE = "null";
    public static final String SGX_PRICE = "price";
    public static final String SGX_QUANTITY = "quantity";
    public static final String SGX_URI = "uriFromSGX";
    public static final String SGX_FROM = "FROMSGX";
    public static final String SGX_SCHEME = "poems2.sg";
    public static final String SGX_STOCKCODE = "stockcode";
    public static final String SGX_ACTION = "action";
    public static final String ORD_TYPE_STOP = "Stop";
    public static final String ORD_TYPE_LIMIT = "Limit";
    public static final String ORD_TYPE_STOP_LIMIT = "Stop Limit";
    public static final String ORD_VALIDITY_DAY = "Day";
    public static final String CHANGE_PASSWORD_MESSAGE = "CHANGE_PASS";
    /**
     * Holds the text "100", and Integer.parseInt gives 100. The number in the name is not the
     * value.
     */
    public static final String BUY_AMOUNT_VALUE_125 = "100";
    public static final String ECONOMIC_CALENDAR_INDEX_KEY = "EconomicCalendar";
    /**
     * Not final, and holds the same "." as the final ORDER_STS_DOT. As a regex a lone dot matches
     * any character, so split or replaceAll on it needs Pattern.quote(POINTER) or "\\." to match a
     * literal point.
     */
    public static String POINTER = ".";
    public static final String POEMS_NO = "No";
    public static final String POEMS_OF = "of";
    public static final String COLUMN_USER_NAME = "user_name";
    public static final String COLUMN_ACCOUNT_NO = "account_no";
    public static final String COLUMN_SECRETE_KEY = "secrete_key";
    public static final String WEB_VIEW = "webview";
    public static final String EQ_PRODUCT_ICON = "EQ";
    public static final String CFD_PRODUCT_ICON = "CFD";
    /**
     * Product icon labels break into two lines with a carriage return and line feed, so this value
     * is eight characters. RSP_PRODUCT_ICON uses only "\n", so equals against text built with the
     * other line break fails. CFDDMA_PRODUCT_SPACE and CFDDMAORDER_PRODUCT hold identical text;
     * CFDDMA_PRODUCT "CFDDMA" does not.
     */
    public static final String CFDMA_PRODUCT_ICON = "CFD\r\nDMA";
    public static final String FT_PRODUCT_ICON = "FUT";
    public static final String FUT_FX_PRODUCT_ICON = "FUT\r\nFX";
    public static final String REG_FX_PRODUCT_ICON = "REG\r\nFX";
    public static final String RSP_PRODUCT_ICON = "UT\nRSP";
    public static final String UT_PRODUCT_ICON = "UT";
    public static final String MMF = "MMF";
    public static final String MCF = "MCF";
    /**
     * RSI, SMA, EMA, VEMA and VSMA share the MIN and MAX pair 1 and 200. The BB_* and MACD_*
     * bounds differ: the band periods and MACD slow start at 2, MACD fast stops at 119 and MACD
     * signal at 9.
     */
    public static final int RSI_MIN = 1;
    public static final int RSI_MAX = 200;
    public static final int SMA_MIN = 1;
    public static final int SMA_MAX = 200;
    public static final int EMA_MIN = 1;
    public static final int EMA_MAX = 200;
    public static final int VEMA_MIN = 1;
    public static final int VEMA_MAX = 200;
    public static final int VSMA_MIN = 1;
    public static final int VSMA_MAX = 200;
    public static final String GCMENABLED = "enable";
    public static final String SESSIONEXPIRE = "sessionExpire";
    public static final String SHOW_TAC = "SHOW_TAC";
    public static final String SELECT_THEME = "SELECT_THEME";
    public static final String LANGUAGES = "language";
    public static final String SHOWTITLE = "SHOWTITLE";
    public static final String KEYCODEEVENT = "KeyEventKeyCode";
    public static final String LANDINGSCREEN = "landingScreen";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String ISAGREED = "isAgreed";
    public static final String RDS_TNC = "RDS_TNC";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String SHOW_PHILLIPCHART = "SHOW_PHILLIPCHART";
    public static final String SPINNERVALUE = "SPINNVALUE";
    public static final String STRING_SPACE = " ";
    public static final String EXCHANGE_CODE = "EXCHANGE_CODE";
    public static final String PORTFOLIO_REQUEST_TYPE = "Portfolio";
    public static final String SELECTED_EXCHANGE = "SELECTED_EXCHANGE";
    public static final String PHILLIPCHART_URL = "PHILLIPCHART_URL";
    public static final String DIALOG_ADDTOWATCHLIST = "DIALOG_ADDTO";
    public static final String DIALOG_CONTEXTMENU = "CONTEXT_FG";
    public static final String PROGRESS_FG = "PROGRESS_FG";
    public static final String PNL_OPTIONS = "PNL_OPTIONS";
    /**
     * An int divisor, so division truncates: 1079 / DIVIDE_LAYOUT_BY gives 269, and the remainder
     * 3 is dropped.
     */
    public static final int DIVIDE_LAYOUT_BY = 4;
    public static final String LASTSORTEDCOLUMN = "LASTSORTEDCOLUMN";
    public static final String IS_MARKET_INDICES = "IS_MARKET_INDICES";
    public static final String SEARCH_FG = "SEARCH_FRAG";
    /**
     * PORTFOLIO_INDEX_KEY holds "Portfolio", the same text as PORTFOLIO_REQUEST_TYPE, and
     * TRADE_INDEX_KEY holds "Trade", the same as TRADE. LAST_VIEWED_INDEX_KEY "LastViewed" differs
     * from the display text LAST_VIEWED_TEXT "Last Viewed" by its space.
     */
    public static final String PORTFOLIO_INDEX_KEY = "Portfolio";
    public static final String TRANSACTIONHISTORY_INDEX_KEY = "TransactionHistory";
    public static final String OSPAYMENT_INDEX_KEY = "OSPayment";
    public static final String TRADE_INDEX_KEY = "Trade";
    public static final String WATCHLIST_INDEX_KEY = "Watchlist";
    public static final String NEWS_INDEX_KEY = "News";
    public static final String TOTP_SECURE_PIN_INDEX_KEY = "SecurePin";
    public static final String LOGOUT_INDEX_KEY = "Logout";
    public static final String LAST_VIEWED_INDEX_KEY = "LastViewed";
    public static final String RSP_INDEX_KEY = "RegularSavingsPlan";
    public static final String SETTINGS_INDEX_KEY = "Settings";
    public static final String FXINVEST_INDEX_KEY = "FXInvest";
    public static final String DEFAULT_PRODUCT_KEY = "DEFAULT_PRODUCT_KEY";
    public static final String DEFAULT_PRODUCT_VALUE = "DEFAULT_PRODUCT_VALUE";
    /**
     * Five distinct key names, one per shortcut slot. Adding a sixth slot needs a new key with its
     * own text.
     */
    public static final String FIRST_SHORTCUT = "FIRST_SHORTCUT_KEY";
    public static final String SECOND_SHORTCUT = "SECOND_SHORTCUT_KEY";
    public static final String THIRD_SHORTCUT = "THIRD_SHORTCUT_KEY";
    public static final String FOURTH_SHORTCUT = "FOURTH_SHORTCUT_KEY";
    public static final String FIFTH_SHORTCUT = "FIFTH_SHORTCUT_KEY";
    /**
     * Four item types, 0 to 3 with no gap, so they can index a four-element array or serve as
     * distinct view types.
     */
    public static final int ITEM_TYPE_FIRST_CELL = 0;
    public static final int ITEM_TYPE_FIRST_HEADER = 1;
    public static final int ITEM_TYPE_FIRST_COLUMN = 2;
    public static final int ITEM_TYPE_FIRST_BODY = 3;
    public static final String PNL_COLUMNS = "PNL_COLUMNS";
    public static final String WD_ROW = "WD_ROW"; //WITHDRAWL
    public static final String FX_ROW = "FX_ROW";
    public static final String CUSTOM_TITLE = "CUSTOM_TITLE";
    public static final String TOKEN = "token";
    /**
     * These receipt labels end in " : ", so a value is appended directly: ENET_AMOUNT + "25.00"
     * reads "Amount : 25.00". ENET_MERCHANT_NAME and the three ENET_TRANSACTION_* strings are
     * complete lines with nothing to append.
     */
    public static final String ENET_MERCHANT_REF = "Merchant Ref : ";
    public static final String ENET_REF = "eNETS Ref : ";
    public static final String ENET_AMOUNT = "Amount : ";
    public static final String ENET_COLUMNS = "ENET_COLUMNS";
    public static final String ENET_TRANSACTION_SUCCESS = "Transaction Status : Transaction Successful";
    public static final String ENET_TRANSACTION_FAIL = "Transaction Status : Transaction Failed";
    public static final String ENET_TRANSACTION_CANCEL = "Transaction Status : Cancelled by client";
    public static final String ENET_DATETIME = "Date/Time : ";
    public static final String ENET_MERCHANT_NAME = "Merchange Name : OptiasMax Brokerage Co.";
    public static final String ENET_ERROR_CODE = "Error Code : ";
    /**
     * Upper-case column names for stored receipt fields, kept apart from the display labels above.
     * ENET_COLUMNS is a separate key, not one of these columns.
     */
    public static final String ENET_COLUMN_MERCHANT_REFERENCE ="MERCHANT_REFERENCE";
    public static final String ENET_COLUMN_REFERENCE ="REFERENCE";
    public static final String ENET_COLUMN_AMOUNT ="AMOUNT";
    public static final String ENET_COLUMN_STATUS ="STATUS";
    public static final String ENET_COLUMN_DATE_TIME ="DATE_TIME";
    public static final String ENET_COLUMN_TRADING_ACCOUNT_NO="TRADING_ACCOUNT_NO";
    public static final String ENET_COLUMN_LEDGER="LEDGER";
    public static final String ENET_COLUMN_COMPLETE_DATE ="COMPLETE_DATE";
    public static final String ENET_COLUMN_PAYMENT_MODE="PAYMENT_MODE";
    /**
     * Holds only the parameter name "apikey", not a key value.
     */
    public static final String API_KEY = "apikey";
    public static final String IS_FROM_ONLINE_FORM_SUCCESS = "fxconv-success";
    public static final String IS_FROM_ONLINE_FORM_CURRENCYCODE = "currency_code";
    public static final String IS_FROM_ONLINE_FORM_BALANCECODE = "balance_code";
    /**
     * LOAD_VALUE, LOAD_INITIALZER, SEPERATOR, SEPARATOR and HYPEN all hold "-". They are equal
     * under equals, so a "-" loading placeholder cannot be told apart from a separator by its
     * value alone.
     */
    public static final String LOAD_VALUE = "-";
    public static final String SUBSCREENT_TOSEARCH = "SUBSCREENT_TOSEARCH";
    public static final String ETITTEXTVALUE = "EDITVALUE";
    public static final String STI_Component = "STI";
    /**
     * A file name with a .db extension and a lowercase table name. Like the COLUMN_* names, both
     * are bare identifiers that need no quoting inside SQL text.
     */
    public static final String DATABASE_NAME = "TOTPLinkedAccount.db";
    public static final String TABLE_NAME = "linkedaccounts";
    /**
     * PORTFOLIO_ACCOUNT_T, C, M and V types repeat ACCOUNT_T, C, M and V exactly. KC and CC have
     * two letters, so a check on the first character alone would treat "CC" as "C".
     */
    public static final String PORTFOLIO_ACCOUNT_T_TYPE = "T";
    public static final String PORTFOLIO_ACCOUNT_C_TYPE = "C";
    public static final String PORTFOLIO_ACCOUNT_M_TYPE = "M";
    public static final String PORTFOLIO_ACCOUNT_V_TYPE = "V";
    public static final String PORTFOLIO_ACCOUNT_KC_TYPE = "KC";
    public static final String PORTFOLIO_ACCOUNT_CC_TYPE = "CC";
    public static final String IS_FROM_RSP = "FROM_RSP";
    public static final String IS_FROM_TRADE_ONLINE_FORM = "IS_FROM_TRADE_ONLINE_FORM";
    public static final String TOTP_TYPE = "TOTP_TYPE";
    public static final String TWOFA_WAITTIME = "prev";
    /**
     * Position table columns run 0 to 6 with no gap, giving seven indexes.
     */
    public static final int POSITION_NAME = 0;
    public static final int POSITION_UNREALIZED_PROFIT_LOSS = 1;
    public static final int POSITION_QUANTITY = 2;
    public static final int POSITION_ROLLOVER_PRICE = 3;
    public static final int POSITION_ENTRY_PRICE = 4;
    public static final int POSITION_MARKET_TO_MARKET_PRICE = 5;
    public static final int POSITION_CURRENCY = 6;
    public static final String PORTFOLIO_HOLDINGS_REQUEST_TYPE = "Holdings";
    /**
     * The index key "PortfolioRealizedPL" and the request type "RealizePL" are different texts, so
     * the one cannot be sent where the other is expected.
     */
    public static final String PORTFOLIO_REALIZEDPL_INDEX_KEY = "PortfolioRealizedPL";
    public static final String PORTFOLIO_REALIZEDPL_REQUEST_TYPE = "RealizePL";
    public static final String PORTFOLIO_INDEX_POSITION = "PORTFOLIO_INDEX_POSITION";
    public static final String PORTFOLIO_PREVIEW = "PORTFOLIO_PREVIEW";
    public static final String PORTFOLIO_DISCLAIMER_CONTENT_TYPE = "PORTFOLIO_DISCLAIMER_CONTENT_TYPE";
    public static final String PORTFOLIO_DISCLAIMER_CONTENT = "PORTFOLIO_DISCLAIMER_CONTENT";
    public static final String PORTFOLIO_DISCLAIMER_TYPE = "PORTFOLIO_DISCLAIMER_TYPE";
    public static final String PORTFOLIO_PRODUCT = "PORTFOLIO_PRODUCT";
    /**
     * Fills the gap in the HOLDING_* indexes declared further down: NAME 0, UNREALIZED_PROFIT_LOSS
     * 1, QUANTITY 2, MARKET_VALUE 3, AVG_COST_PRICE 4, CLOSING_PRICE 5, SUSPENDED_QUANTITY 7,
     * TOTAL_COST 8. Together they cover 0 to 8 without a hole.
     */
    public static final int HOLDING_TRADING_CURRENCY = 6;
    /**
     * The general PORTFOLIO_* row indexes are spread through the class. DESCRIPTION 0,
     * BALANCE_AS_YESTERDAY 1, FUND_RECEIVING_TODAY 2, OPENING_BALANCE_TODAY 3,
     * ITEMS_DUE_SETTLEMENT 4, AVAIL_BALANCE 5, ALL_ITEMS_OUTSTANDING 6, NET_AMOUNT 7,
     * TOTAL_ASSET_VALUE 8, COLLATERAL_VALUE 9, MARGIN_CALL 10, MARGIN_RATIO 11, CREDIT_LIMIT 12,
     * then PURCHASE_A to PURCHASE_C at 13 to 15. PORTFOLIO_CASH_CALL also holds 10, so it names
     * the same slot as MARGIN_CALL.
     */
    public static final int PORTFOLIO_CREDIT_LIMIT = 12;
    public static final int PORTFOLIO_COLLATERAL_VALUE = 9;
    public static final int PORTFOLIO_TOTAL_ASSET_VALUE = 8;
    /**
     * Each DISPLAY_HOLDING_UT_* is one higher than the HOLDING_UT_* of the same name, except NAME
     * (0) and FUND_SOURCE (1), which match. For example, UNREALIZED_PROFIT_LOSS is 2 against 1,
     * UNITS 3 against 2, COST 7 against 6 and ISIN_CODE 10 against 9.
     * DISPLAY_HOLDING_UT_DIVIDEND_OPTION and DISPLAY_HOLDING_UT_URPL_CHANGE_PERCENTAGE are both
     * 11.
     */
    public static final int DISPLAY_HOLDING_UT_PSPL_CODE_FUND = 9;
    public static final int DISPLAY_HOLDING_UT_CURRENCY = 6;
    public static final int DISPLAY_HOLDING_UT_COST = 7;
    public static final int DISPLAY_HOLDING_UT_UNREALIZED_PROFIT_LOSS = 2;
    public static final int DISPLAY_HOLDING_UT_INDICATIVE_NAV = 4;
    public static final int DISPLAY_HOLDING_UT_COST_PRICE = 5;
    public static final int DISPLAY_HOLDING_UT_UNITS = 3;
    public static final int DISPLAY_HOLDING_UT_FUND_SOURCE = 1;
    public static final int DISPLAY_HOLDING_UT_MARKET_VALUE = 8;
    /**
     * Stock portfolio rows run 0 to 8 in order. PORTFOLIO_ST_CREDIT_LIMIT is 8 here, but the
     * general PORTFOLIO_CREDIT_LIMIT is 12, so one table must not mix the two sets.
     */
    public static final int PORTFOLIO_ST_DESCRIPTION = 0;
    public static final int PORTFOLIO_ST_LEDGER_BAL = 1;
    public static final int PORTFOLIO_ST_UNREALIZED_P_L = 2;
    public static final int PORTFOLIO_ST_EQUITY_BALANCE = 3;
    public static final int PORTFOLIO_ST_AVAIL_CASH = 4;
    public static final int PORTFOLIO_ST_MAINTANANCE_MARGIN = 5;
    public static final int PORTFOLIO_ST_MARGIN_UTILIZATION = 6;
    public static final int PORTFOLIO_ST_CREDIT_LEFT = 7;
    public static final int PORTFOLIO_ST_CREDIT_LIMIT = 8;
    /**
     * Unit trust summary rows run 0 to 5 without a gap.
     */
    public static final int PORTFOLIO_UT_ROW_DESCRITPION = 0;
    public static final int PORTFOLIO_UT_ROW_LEFT_AVAILABLE_CASH = 1;
    public static final int PORTFOLIO_UT_ROW_LEFT_TOTAL_COST = 2;
    public static final int PORTFOLIO_UT_ROW_LEFT_MARKET_VALUE = 3;
    public static final int PORTFOLIO_UT_ROW_LEFT_UNREALIZED_PL = 4;
    public static final int PORTFOLIO_UT_ROW_LEFT_PERCENTAGE_GAIN_LOSS = 5;
    public static final String STOCK_BUNDLE = "STOCK_BUNDLE";
    public static final String STOCK_ANALYTIC_HOST = "poemsshowstockanalayticsmobile";
    /**
     * Parameter key names. Several repeat other constants' text ("exchange", "producttype",
     * "companycode", "action", "market"), so the same value is found under either name.
     */
    public static final String ALERT_STOCKANALYTIC_PMP_TOPIC = "pmptopic";
    public static final String ALERT_STOCKANALYTIC_EXCHANGE = "exchange";
    public static final String ALERT_STOCKANALYTIC_PRODUCT = "producttype";
    public static final String ALERT_STOCKANALYTIC_MARKET = "market";
    public static final String ALERT_STOCKANALYTIC_COUNTER_NAME = "countername";
    public static final String ALERT_STOCKANALYTIC_COMPANYCODE = "companycode";
    public static final String ALERT_STOCKANALYTIC_PRODUCT_ICON = "producticon";
    public static final String ALERT_STOCKANALYTIC_ACTION = "action";
    public static final int PORTFOLIO_ALL_ITEMS_OUTSTANDING = 6;
    public static final String IS_JP_REQUIRE_TRANSLATE = "IS_JP_REQUIRE_TRANSLATE";
    public static final String COUNTER_OBJECT = "counterObj";
    public static final String COUNTER_ID = "counterID";
    public static final String IS_LIVE_ACCOUNT = "IS_LIVE_ACCOUNT";
    public static final String PORTFOLIO_SUPPORTED_PRODUCTS = "PORTFOLIO_SUPPORTED_PRODUCTS";
    /**
     * Equals ERRORCODES.SUCCESS.getValue(), and as text matches SUCCESS_CODE_STRING "1". Int and
     * string forms of a success status can each be checked against a constant of their own type.
     */
    public static final int SUCCESS_CODE = 1;
    public static final int THREE = 3;
    /**
     * This regex and TRAILING_REMOVAL_REGEX trim decimals when applied with replaceAll, zeros
     * first. "12.3400".replaceAll(TRAILING_REMOVAL_REGEX, "") gives "12.34". "12.000" gives "12.",
     * which this pattern then turns into "12". On text without a decimal point "0*$" also strips
     * integer zeros, turning "1500" into "15", so the input has to contain a point.
     */
    public static final String TRAILING_REMOVAL_REGEX_POINTER = "\\.$";
    public static final String TRAILING_REMOVAL_REGEX = "0*$";
    public static final String LOAD_INITIALZER = "-";
    /**
     * TOPICKEY_ID and TOPICKEY_H2 spell out ST_PRODUCT + SEPERATOR + ID_MARKET or H2_MARKET: "ST"
     * + "-" + "H2" gives "ST-H2". They are literals, so changing a part does not update them.
     */
    public static final String H2_MARKET = "H2";
    public static final String INDX_MARKET = "IX";
    public static final String ID_MARKET = "ID";
    public static final String MY_MARKET = "MY";
    public static final String SG_MARKET = "SG";
    public static final String HK_MARKET = "HK";
    public static final String HK_GRAY_MARKET = "HK Pre-IPO";
    public static final String H2_EXCHANGE = "HIPO";
    public static final String ID_EXCHANGE = "IDX";
    /**
     * World indices come as three values: exchange code "WIDX", display text, and market code
     * "WI". REMARK_WI_ID also holds "WI", so a bare "WI" string can mean either.
     */
    public static final String WI_EXCHANGE_CODE = "WIDX";
    public static final String WI_EXCHANGE_DISPLAY = "World Indices";
    public static final String WI_MARKET = "WI";
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;
    /**
     * Relative paths with a "fonts/" folder prefix and a .ttf extension.
     */
    public static final String FONT_PSREGHULAR = "fonts/expand_collapse.ttf";
    public static final String FONT_REGULAR = "fonts/Roboto-Regular.ttf";
    public static final String FONT_LIGHT = "fonts/Font-Light.ttf";
    /**
     * The product values are powers of two: ST 1, CFD 2, CFDDMA 4, FT 8, UT 64, NFX 128, SBP 256.
     * Each sets its own bit, so any set ORed together stays unique. For example, ST_PRODUCT_VALUE
     * | FT_PRODUCT_VALUE is 9, and (9 & CFD_PRODUCT_VALUE) == 0 shows CFD is absent. Bits 16 and
     * 32 have no product here.
     */
    public static final int CFD_PRODUCT_VALUE = 2;
    public static final int DEFAULT_SEARCH_COUNT = 5;
    public static final String NFX_EDIT = "NFX_EDIT";
    public static final String CFDDMA_PRODUCT = "CFDDMA";
    public static final String CFDDMA_PRODUCT_SPACE = "CFD\r\nDMA";
    public static final String FXINVEST_DISCLAIMER = "FX_DISCLAIMER";
    public static final String FXINVEST_TERMS = "FXINVEST_TERMS";
    public static final String SPLASH_LOGIN_KEY = "SPLASH_LOGIN_KEY";
    public static final String PUSHNOTIFICATION_PRODUCTKEY = "ProductKey";
    public static final String PUSHNOTIFICATION_COUNTERID = "CounterID";
    public static final String PUSHNOTIFICATION_TITLEKEY = "title";
    public static final String PUSHNOTIFICATION_MESSAGEKEY = "message";
    public static final String PUSHNOTIFICATION_ACCNUMBER = "enableAccount";
    public static final String PUSHNOTIFICATION_SENDTIME = "google.sent_time";
    public static final String PUSHNOTIFICATION_MESSAGEID = "YMessageId";
    public static final String PUSHNOTIFICATION_ANNOUNCEMENT_ID = "AnnouncementId";
    public static final int FT_PRODUCT_VALUE = 8;
    public static final int ST_PRODUCT_VALUE = 1;
    public static final int NFX_PRODUCT_VALUE = 128;
    public static final int SBP_PRODUCT_VALUE = 256;
    public static final int UT_PRODUCT_VALUE = 64;
    public static final int CFDDMA_PRODUCT_VALUE = 4;
    /**
     * Three distinct validation kinds, 0 to 2.
     */
    public static final int VALIDATION_FX = 0;
    public static final int VALIDATION_FXMN = 1;
    public static final int VALIDATION_FT = 2;
    public static final String DEFAULTPRODUCT = "defaultProduct";
    public static final String S_HAS_PERMANETN_KEY = "sHasPermanentMenuKey";
    public static final String LAST_VIEWED_TEXT = "Last Viewed";
    public static final String DISABLE_PROGRESS = "DISABLE_PROGRESS";
    /**
     * A DecimalFormat pattern with one required integer digit and up to five optional fraction
     * digits. 3 formats as "3" and 0.5 as "0.5". 1.234567 rounds, HALF_EVEN by default, to
     * "1.23457".
     */
    public static final String EC_NUMBER_FORMAT = "0.#####";
    /**
     * FX watchlist columns run 0 to 6, and FXINVEST_WATCHLIST_TOTALCOUNT 7 is the last index plus
     * one, so it fits as an array size or item count.
     */
    public static final int FXINVEST_WATCHLIST_CURRENCY_PAIR = 0;
    public static final int FXINVEST_WATCHLIST_BID = 1;
    public static final int FXINVEST_WATCHLIST_OFFER = 2;
    public static final int FXINVEST_WATCHLIST_HIGH = 3;
    public static final int FXINVEST_WATCHLIST_LOW = 4;
    public static final int FXINVEST_WATCHLIST_OPEN = 5;
    public static final int FXINVEST_WATCHLIST_CLOSE = 6;
    public static final int FXINVEST_WATCHLIST_TOTALCOUNT = 7;
    public static final String SYMBOL = "symbol";
    public static final String CHARTS_INPUT = "CHARTS_INPUT";
    public static final String CHARTS_PRODUCT_HISTORICAL_URL = "CHARTS_PRODUCT_HISTORICAL_URL";
    public static final String CHARTS_PRODUCT_LIVE_URL = "CHARTS_PRODUCT_LIVE_URL";
    public static final String CHARTS_PRODUCT_TOPIC_URL = "CHARTS_PRODUCT_TOPIC_URL";
    public static final String CHARTS_MARKET_HISTORICAL_URL = "CHARTS_MARKET_HISTORICAL_URL";
    public static final String CHARTS_MARKET_LIVE_URL = "CHARTS_MARKET_LIVE_URL";
    public static final String CHARTS_MARKET_TOPIC_URL = "CHARTS_MARKET_TOPIC_URL";
    public static final String NEW_SEARCH = "NEW_SEARCH";
    public static final String POEMS_NEWLINE = "\n";
    /**
     * POEMS_NEWLINE is one newline character; this value is two characters, a backslash and n.
     * String.replace(POEMS_NEWLINEREPLACE, POEMS_NEWLINE) turns an escaped \n in text into a real
     * line break. With replaceAll the same two characters form the regex \n and match real
     * newlines instead.
     */
    public static final String POEMS_NEWLINEREPLACE = "\\n";


    /**
     * FX categories as digit strings "1", "2" and "0"; compare with equals.
     */
    public static final String FX_FOREX = "1";
    public static final String FX_EQUITY_COMMODITY = "2";
    public static final String FX_OTHERS = "0";
    public static final String CHAT_BOT = "CHAT_BOT";
    public static final String ENGLISH = "English";
    //Exchange Month
    public static final String EXCHANGE_MONTH = "EXCHANGE_MONTH";
    //Product
    public static final String FT_PRODUCT = "FT";
    public static final String FUT_PRODUCT = "FUT";
    public static final String FXMN_PRODUCT = "FXMN";
    public static final String RDS_KEY = "rds_key";
    public static final String ST_T_ACCOUNT = "ST_T_ACCOUNT";
    public static final String EQ_PRODUCT = "EQ";
    public static final String EQUITY_BUNDLE = "EQUITY_BUNDLE";
    public static final String EQUITY_HEADLINES_CODE = "all";
    public static final String EQUITY_EARNINGS_CODE = "%7Cc151%7Cc1514%7Cc152%7Ce1104%7C";
    public static final String EQUITY_STOCK_MARKET_CODE = "%7Cnmsmc%7Cnngmc%7Cnsmcm%7C";
    public static final String EQUITY_ACTION_NEWS_CODE = "%7Cc02%7Cc12%7Ccactio%7Cccawrd%7Cccname%7C";
    public static final String EQUITY_IPO_NEWS_CODE = "%7Cnpress%7Cc22%7Ccsbnew%7C";
    public static final String EQUITY_M_A_NEWS_CODE = "%7Ccmaia%7C";
    public static final String EQUITY_ANALYST_CODE = "%7Cc1521%7C";
    public static final String EQUITY_DIVIDEND_CODE = "%7Cc1512%7C";
    public static final String STREAMING_CONFIRMATION = "STREAMING_CONFIRMATION";
    public static final String QUOTE_HEADER_ISDELAYED = "QUOTE_HEADER_ISDELAYED";
    /**
     * DELAY_INDICATOR and CONSTANT_STAR both hold "*". A lone "*" is not a valid regex, so split
     * or replaceAll on it throws PatternSyntaxException unless the value is quoted with
     * Pattern.quote.
     */
    public static final String DELAY_INDICATOR = "*";
    public static final String SUCCESS_MSG_HANDLER_ERROR = "SUCCESS";
    public static final String FAILURE_MSG_HANDLER_ERROR = "ERROR";
    public static final String MIN_FX_PRODUCT_ICON = "Mini\r\nFX";
    public static final String SEPERATOR = "-";
    public static final String NFX_PRODUCT = "NFX";
    /**
     * In String.format a "%" starts a conversion, so this value placed in a format string throws.
     * It has to be doubled there or passed as an argument.
     */
    public static final String PERCENTAGE_SYMBOL = "%";
    public static final String HASH = "#";
    public static final String FRAGMENT_FT = "FRAGMENT_FT";
    public static final String FRAGMENT_LEFT = "LEFT_FRAGMENT";
    public static final String FRAGMENT_FX = "FRAGMENT_FX";
    public static final String FRAGMENT_HEADER = "HEADER_FG";
    public static final String FRAGMENT_RSP_DIALOG = "FRAGMENT_RSP_DIALOG";
    public static final String FRAGMENT_ONLINEFORMS = "FRAGMENT_ONLINEFORMS";
    public static final String FRAGMENT_ST = "FRAGMENT_ST";
    public static final String FRAGMENT_UT = "FRAGMENT_UT";
    public static final String FRAGMENT_FX_CATEGORYID = "FRAGMENT_FX_CATEGORYID";
    public static final String FRAGMENT_FX_NEWSID = "FRAGMENT_FX_NEWSID";
    public static final String ACCOUNT_TYPE = "accountType";
    public static final String ACCOUNT_T = "T";
    public static final String ACCOUNT_C = "C";
    public static final String ACCOUNT_M = "M";
    public static final String ACCOUNT_V = "V";
    public static final String BALANCE = "BALANCE";
    public static final String ACCOUNT_F = "F";
    public static final String FX_PRODUCT = "FX";
    /**
     * Transaction history periods are two-letter codes: TD, YD, CM and PM.
     * TRANSACTION_HISTORY_SIZE is the string "1000" and needs Integer.parseInt before any
     * arithmetic.
     */
    public static final String TR_HISTORY_TODAY = "TD";
    public static final String TR_HISTORY_YESTERDAY = "YD";
    public static final String TR_HISTORY_CURRENT_MONTH = "CM";
    public static final String TR_HISTORY_PAST_MONTH = "PM";
    public static final String TRANSACTION_HISTORY_SIZE = "1000";
    public static final String LOGIN_STREAMING_TAG = "GNIMAERTS NIGOL ";
    public static final String SUBSCRIBE_STREAMING_TAG = "GNIMAERTS EBIRCSBUS ";
    public static final String SEPERATOR_FOR_ERROR = ",";
    public static final String TOUCH_ID = "TOUCH_ID";
    public static final String TOUCHID_KEY = "TOUCHID_KEY";
    public static final String COUNTER_POS = "position";
    public static final String INTENT_UNIT = "unit";
    public static final String INTENT_AMOUNT = "amount";
    public static final String COUNTER_NAME = "counter_name";
    public static final String COUNTER_PRODUCT_TYPE = "counter_type";
    public static final String INTENT_URI = "uriFromIntent";
    public static final String FROMCONTEXTMENU_TO_ORDERSTATUS = "CONTEXTMENU";
    public static final String LANGUAGE = "LANGUAGE";
    public static final String CHANNEL_NAME = "OptiasMax Channel";
    /**
     * If these are used to build an Android NotificationChannel, the user-visible settings stay
     * bound to the ID. A new CHANNEL_ID then creates a separate channel instead of renaming the
     * old one.
     */
    public static final String CHANNEL_ID = "channel-01";
    public static final String STREMER_USER_ID = "test";
    public static final String STREMER_PASSWORD = "1111";
    public static final String COMPANY_NAME = "comp_name";
    public static final String COMPANY_CODE = "comp_code";
    public static final String MENU_LAST_SELECTED = "MENU_LAST_SELECTED";
    /**
     * Settings menu positions, declared out of order: POEMS_TOKEN 0, UPDATE_PARTICULARS 1,
     * LOGIN_PASSWORD 2, PREFERENCE 3, CHART_SETTINGS 4, ALERT_SETTINGS 5, INBOX_ALERT 6,
     * LINK_GOOGLE_ACOUNTS 7. MENU_NEWS_SETTING also holds 6, so one switch cannot use both as case
     * labels.
     */
    public static final int MENU_CHART_SETTINGS = 4;
    public static final int MENU_PREFERENCE = 3;
    public static final int MENU_ALERT_SETTINGS = 5;
    public static final int MENU_INBOX_ALERT = 6;
    public static final int MENU_LINK_GOOGLE_ACOUNTS = 7;
    public static final int MENU_POEMS_TOKEN = 0;
    public static final int MENU_UPDATE_PARTICULARS = 1;
    public static final int MENU_LOGIN_PASSWORD = 2;
    public static final String ALERTNOTIFYTYPE = "NotifyType";
    /**
     * Produces a fixed 14-digit string (4 + 2 + 2 + 2 + 2 + 2) with a 0 to 23 hour.
     * ALERTTIMEFORMAT holds the identical pattern, so either one parses the other's output.
     */
    public static final String ALERTTIMEFORMATYEARMONDATHOUR ="yyyyMMddHHmmss";
    public static final String PRICELIST = "PRICELIST";
    public static final String AMOUNT_ZERO_VALUE = "0.00";
    public static final String OF_CONVERTOFFSET = "Convert to offset debit balance";
    public static final String OF_CONVERTAMOUNT = "Convert amount";
    public static final String OF_STATUS_S = "S";
    public static final String PASS_URL = "url";
    public static final String GOOGLE_EMAIL = "GOOGLE_EMAIL";
    public static final String ETF_PRODUCT = "ETF";
    /**
     * SBP header columns run 0 to 5 without a gap.
     */
    public static final int SBP_HEADER_COUNTER_NAME = 0;
    public static final int SBP_HEADER_TOTAL = 1;
    public static final int SBP_HEADER_DOLLAR_COST = 2;
    public static final int SBP_HEADER_LAST_DONE = 3;
    public static final int SBP_HEADER_UNREALIZE_PL = 4;
    public static final int SBP_HEADER_MARKET_VALUE = 5;
    /**
     * Not final, and holds the same "Status" as TH_STATUS. Each can be reassigned on its own,
     * after which they differ.
     */
    public static String STATUS = "Status";
    public static final String SBP_LIST_COUNTER_OBJECT = "SBP_LIST_COUNTER_OBJECT";
    public static final String TOTP_OPT_IN = "TOTP_OPT_IN";
    public static final String TOTP_AUTH_TOKEN = "TOTP_AUTH_TOKEN";
    public static final String TOTP_VERIFY_TRIGGER = "TOTP_VERIFY_TRIGGER";
    public static final String TOTP_RESETUP_REQUIRED = "TOTP_RESETUP_REQUIRED";
    public static final String TOTP_MOBILE = "TOTP_MOBILE";
    public static final String TOTP_EMAIL = "TOTP_EMAIL";
    public static final String TOTP_PAIRED_TO_DEVICE = "TOTP_PAIRED_TO_DEVICE";
    public static final String TOTP_PAIRED_DEVICE_NAME = "TOTP_PAIRED_DEVICE_NAME";
    public static final String IS_FROM_LEDGER = "ledger";
    public static final String CALL_BROKER_REMISIER_TR = "TR";
    public static final String CALL_BROKER_REMISIER_AE = "AE";
    public static final String DEVICE_ID = "deviceId";
    public static final String TOTP_DEFAULT_DEVICE_NAME = "Android Device";
    /**
     * These are standard names. "SHA256withECDSA" is a JCA Signature algorithm, ECG_SPEC
     * "secp256r1" is a named curve for ECGenParameterSpec, and "AndroidKeyStore" names the Android
     * Keystore provider. A key made on this curve needs an ECDSA signature algorithm such as this
     * one, so changing one without the other breaks Signature.initSign.
     */
    public static final String SHA_ID = "SHA256withECDSA";
    public static final String REGISTER = "register";
    public static final String FROM_SETTINGS = "FROM_SETTINGS";
    public static final String TOTP_FROM_SETTING = "TOTP_FROM_SETTING";
    public static final String TOTP_FROM_SECURE_PIN = "TOTP_FROM_SECURE_PIN";
    public static final String TOTP_FROM_ACTIVATION = "TOTP_FROM_ACTIVATION";
    public static final String TOTP_AFTER_LOGIN = "TOTP_AFTER_LOGIN";
    public static final String TOTP_IS_TWOFA_BYPASS = "TOTP_IS_TWOFA_BYPASS";
    public static final String TOTP_IS_TWOFA_MANDATORY = "TOTP_IS_TWOFA_MANDATORY";
    public static final String TOTP_UPDATE_PARTICULAR_ALLOW = "TOTP_UPDATE_PARTICULAR_ALLOW";
    public static final String TOTP_PARTICULAR_NEED_MASKING = "TOTP_PARTICULAR_NEED_MASKING";
    public static final String TOTP_CURRENT_MOBILE = "TOTP_CURRENT_MOBILE";
    public static final String TOTP_CURRENT_EMAIL = "TOTP_CURRENT_EMAIL";
    public static final String OUTBOUNDTOPSMSOTP = "0103";
    public static final String TOTP_VERIFY_VIEW = "TOTP_VERIFY_VIEW";
    public static final String TOTP_PENDING_VERIFICATION = "TOTP_PENDING_VERIFICATION";
    public static final String TOTP_UPDATE_MSG = "TOTP_UPDATE_MSG";
    public static final String TOTP_CODE_WAITTIME = "TOTP_CODE_WAITTIME";
    public static final String TOTP_CODE_SEND_MSG = "TOTP_CODE_SEND_MSG";
    public static final String TOTP_NEW_MOBILE = "TOTP_NEW_MOBILE";
    public static final String TOTP_NEW_EMAIL = "TOTP_NEW_EMAIL";
    public static final String TOTP_OLD_MOBILE = "TOTP_OLD_MOBILE";
    public static final String TOTP_OLD_EMAIL = "TOTP_OLD_EMAIL";
    public static final String TOTP_TWOFA_USERNAME = "TOTP_TWOFA_USERNAME";
    public static final String EXCHANGE_YEAR = "EXCHANGE_YEAR";
    public static final String TOTP_SETUP_LATER = "TOTP_SETUP_LATER";
    public static final String TOTP_INSIDE_SETTING = "TOTP_INSIDE_SETTING";
    public static final String TOTP_AUTHTOKEN = "TOTP_AUTHTOKEN";
    public static final String TOTP_REINSTALL_IN_PAIRED_DEVICE = "TOTP_REINSTALL_IN_PAIRED_DEVICE";
    public static final String TOTP_SHOWREG = "TOTP_SHOWREG";
    public static final String TOTP_SETUP_LATER_ACK_CODE = "TOTR";
    public static final String TOTP_SETUP_LATER_ACKNOWLEDE = "1";
    public static final String OTP = "OTP";
    public static final String TOTP = "TOTP";
    public static String TWOFALOGINENABLE = "TWOFALOGIN";
    public static final String W8BEN_CODE = "USW8";
    public static final String W8BEN_ACKNOWLEDGE_SESSION = "W8BEN_ACKNOWLEDGE_SESSION";

    public static final String TOUCHID = "touchid";
    public static final String TOUCHID_ACC = "TOUCHID_ACC";
    public static final String HYPEN = "-";
    /**
     * Works as a prefix test: "0.25".startsWith(ZERODOT) is true, while "10.25" and "0" give
     * false.
     */
    public static final String ZERODOT = "0.";
    public static final String URL_SOCIAL_NETWORK = "social_urls";

    public static final String IS_FULL_CHART="IS_FULL_CHART";
    public static final String IS_SHOW_DISCLAIMER_BUTTON="IS_SHOW_DISCLAIMER_BUTTON";

    // COMMON
    public static final String COMMA_SEPARATOR = ",";

    //Unit Trust
    public static final String UT_SELL = "sell";
    /**
     * UT actions are lowercase ("buy", "sell", "switch"), while ORD_STATUS_BUY and ORD_STATUS_SELL
     * are upper case. equals fails across the two sets unless equalsIgnoreCase is used.
     */
    public static final String UT_BUY = "buy";

    public static final String UT_SWITCH = "switch";

    public static final String PRODUCT = "product";
    /**
     * Event names contain spaces and, in one case, an apostrophe, so they are kept as literal text
     * and not used as identifiers or keys that forbid those characters.
     */
    public static final String APPSFLYER_LIVE_LOGIN = "Live Login";
    public static final String APPSFLYER_OPEN_LIVE_ACCT = "Open Live Account";
    public static final String APPSFLYER_NEWS = "News";
    public static final String APPSFLYER_VIEW_PRICE = "Prelogin View Price";
    public static final String APPSFLYER_WHATS_NEW = "Prelogin What's New";
    public static final String APPSFLYER_SIGNUP_DEMO = "Prelogin Signup Demo";
    public static final String APPSFLYER_DEMO_LOGIN = "Demo Login";
    public static final String APPSFLYER_TOPMOVERS = "Topmovers";
    public static final String APPSFLYER_WATCHLIST = "Watchlist";
    public static final String APPSFLYER_FXINVEST = "FXInvest";
    public static final String APPSFLYER_TRADE = "Trade";
    public static final String APPSFLYER_UT_BASKET = "UT Basket";
    /**
     * Together with STREAMING_SUBSCRIBE 1 and STREAMING_UNSUBSCRIBE 2, this gives three distinct
     * streaming request kinds.
     */
    public static final int STREAMING_QUERY = 3;
    public static final String SYSTEM_NAME = "system_name";
    public static final String KEY_RECENT_SEARCH = "KEY_RECENT_SEARCH";
    public static final String progress = "progress";
    public static final String MULTIPY = "X ";
    public static final String AT_VALUE = "@ ";
    public static final String OPEN_PARENTHESIS = "(";
    public static final String CLOSE_PARENTHESIS = ")";
    /**
     * HIGH_COLON and LOW_COLON put the space before the colon, so "H :" + "1.25" reads "H :1.25".
     */
    public static final String HIGH_COLON = "H :";
    public static final String LOW_COLON = "L :";
    public static final String CLOSE_VALUE = "close";
    public static final String CHART_N = "N";
    public static final String ONLINE_WITHDRAWAL_URI = "onlinewithdrawal";
    public static final String RSP_VALIDATE_ENTRY = "RSP_VALIDATE_ENTRY";
    public static final String RSP_TRADE_CONFIRM = "RSP_TRADE_CONFIRM";
    public static final String RSP_MSG_OBJECT = "RSP_MSG_OBJECT";
    /**
     * Two-letter ISO 639-1 language codes, usable directly in new Locale(LANGUAGE_JAPAN).
     * LANGUAGE_SETTINGS_ENGLISH 0, LANGUAGE_SETTINGS_CHINEES 1 and JP_LANGUAGE 3 are a separate
     * set of integer codes, and 2 has no language in it.
     */
    public static final String LANGUAGE_CHINESE = "zh";
    public static final String LANGUAGE_JAPAN = "ja";
    public static final String LANGUAGE_ENGLISH = "en";
    /**
     * Scheme prefixes joined directly to a value: URI_TELL + "12345678" gives "tel:12345678",
     * which Uri.parse reads with scheme "tel".
     */
    public static final String URI_SMS = "smsto:";
    public static final String URI_TELL = "tel:";


    /**
     * Named result codes with their integers. SUCCESS is 1, each failure is negative, and no two
     * constants share a number. Finding the constant for an int means looping over values() and
     * comparing getValue(), since the enum keeps no lookup map; an unknown int matches none.
     */
    public enum ERRORCODES {
        SUCCESS(1), REQUEST_FAILED_ERROR(-1), SESSION_EXPIRED(-42),
        CONFIRMATION_WARNING_ALERT(-333), CONFIRMATION_WARNING(-334), CONFIRMATION_WARNING_FT(-335), DEMO_NOT_SUPPORTED(-222),
        CFD_NOT_ACTIVATED(-336), EQ_W8BEN_FORM_FOR_US(-337);
        /**
         * Public and not final. Each enum constant exists once, so an assignment here changes that
         * constant's number for every user.
         */
        public int value;

        /**
         * Enum constructors are implicitly private, so each constant sets its number once, when
         * the enum is initialised.
         */
        ERRORCODES(int value) {
            this.value = value;
        }

        /**
         * Returns the same field that direct access to value reads.
         */
        public int getValue() {
            return value;
        }
    }

    public static final String OCO_NO = "OCO No";
    public static final String OCO_LIMIT = "OCO Limit";
    /**
     * Order sides in upper case, with spaces in "SHORT SELL", "SWITCH OUT" and "SWITCH IN".
     */
    public static final String ORD_STATUS_BUY = "BUY";
    public static final String ORD_STATUS_SHORT_SELL = "SHORT SELL";
    public static final String ORD_STATUS_SELL = "SELL";
    public static final String ORD_STATUS_SWITCH_OUT = "SWITCH OUT";
    public static final String ORD_STATUS_SWITCH_IN = "SWITCH IN";
    public static final String ORD_STATUS_DONE = "Done";
    /**
     * An int, while ONLINEFORMS_NONACCESS holds the string "-2". The two are not interchangeable
     * without parsing.
     */
    public static final int SORT_NOT_REQUIRED = -2;
    public static final String ONLINEFORMS_NONACCESS = "-2";
    public static final String ONLINE_FORMS_HISTORY_SUBMITTED = "Submitted";
    // Holding
    public static final int HOLDING_NAME = 0;
    /**
     * HOLDING_UT_UNREALIZED_PROFIT_LOSS and HOLDING_UT_FUND_SOURCE are both 1, and
     * HOLDING_UT_DIVIDEND_OPTION and HOLDING_UT_URPL_CHANGE_PERCENTAGE are both 10. Each pair
     * addresses one slot; the other unit trust indexes run 2 to 9 without gaps.
     */
    public static final int HOLDING_UNREALIZED_PROFIT_LOSS = 1;
    public static final int HOLDING_UT_NAME = 0;
    public static final int HOLDING_UT_UNREALIZED_PROFIT_LOSS = 1;
    public static final int HOLDING_UT_FUND_SOURCE = 1;
    public static final int HOLDING_UT_UNITS = 2;
    public static final int HOLDING_UT_INDICATIVE_NAV = 3;
    public static final int HOLDING_UT_COST_PRICE = 4;
    public static final int HOLDING_UT_CURRENCY = 5;
    public static final int HOLDING_UT_COST = 6;
    public static final int HOLDING_UT_MARKET_VALUE = 7;
    public static final int HOLDING_UT_PSPL_CODE_FUND = 8;
    public static final int HOLDING_UT_ISIN_CODE = 9;
    public static final int HOLDING_UT_DIVIDEND_OPTION = 10;
    public static final int HOLDING_QUANTITY = 2;
    public static final int HOLDING_UT_URPL_CHANGE_PERCENTAGE = 10;
    // Portfolio
    public static final int PORTFOLIO_DESCRIPTION = 0;
    public static final int PORTFOLIO_BALANCE_AS_YESTERDAY = 1;
    public static final int PORTFOLIO_ITEMS_DUE_SETTLEMENT = 4;
    public static final int PORTFOLIO_MARGIN_CALL = 10;
    public static final int PORTFOLIO_NET_AMOUNT = 7;
    // FT
    public static final int PORTFOLIO_FT_DESCRIPTION = 0;
    /**
     * FT portfolio rows: DESCRIPTION 0, LEDGER_BAL 1, ACCOUNT_BALANCE 2, UNREALIZED_P_L 3. The
     * rest come further down: MARGIN_UEXCESS_DEFICIT 4, INITIAL_MARGIN 5, MAINTANANCE_MARGIN 6,
     * MARGIN_UTILIZATION 7, CREDIT_LEFT 8, CREDIT_LIMIT 9. That makes ten rows, 0 to 9, split by
     * the SBP rows declared between them.
     */
    public static final int PORTFOLIO_FT_LEDGER_BAL = 1;
    public static final int PORTFOLIO_FT_ACCOUNT_BALANCE = 2;
    public static final int PORTFOLIO_FT_UNREALIZED_P_L = 3;
    // Portfolio SBP
    public static final int PORTFOLIO_SBP_DESCRIPTION = 0;
    /**
     * SBP portfolio rows run 0 to 2.
     */
    public static final int PORTFOLIO_SBP_LEDGER_BAL = 1;
    public static final int PORTFOLIO_SBP_TOTAL_MARKET_VALUE = 2;
    public static final int PORTFOLIO_FT_CREDIT_LIMIT = 9;
    public static final int PORTFOLIO_FT_CREDIT_LEFT = 8;
    public static final int PORTFOLIO_FT_MARGIN_UEXCESS_DEFICIT = 4;
    public static final int PORTFOLIO_FT_INITIAL_MARGIN = 5;
    public static final int PORTFOLIO_FT_MAINTANANCE_MARGIN = 6;
    public static final int PORTFOLIO_FT_MARGIN_UTILIZATION = 7;
    public static final int PORTFOLIO_CASH_CALL = 10;
    public static final int PORTFOLIO_MARGIN_RATIO = 11;
    public static final int PORTFOLIO_FUND_RECEIVING_TODAY = 2;
    public static final int PORTFOLIO_OPENING_BALANCE_TODAY = 3;
    public static final int PORTFOLIO_AVAIL_BALANCE = 5;
    public static final int PORTFOLIO_PURCHASE_A = 13;
    public static final int PORTFOLIO_PURCHASE_B = 14;
    public static final int PORTFOLIO_PURCHASE_C = 15;
    //Trade
    public static final int TRADE_BEFORE_PRECISION_ST = 12;
    /**
     * The ST precision pair is 12 and 4, and the FT pair is 6 and 10. TRADE_AFTER_PRECISION_CFDFX
     * 5 has no matching "before" value.
     */
    public static final int TRADE_AFTER_PRECISION_ST = 4;
    public static final int TRADE_BEFORE_PRECISION_FT = 6;
    public static final int TRADE_AFTER_PRECISION_FT = 10;
    public static final String TRADE_TWOFA_MARKET_ = "TRADE_TWOFA_MARKET";
    /**
     * Validity codes are strings: "0" for day and "6" for GTD. TRADE_VAIDITY_DAY and
     * TRADE_VALIDIATY_GTD repeat them. VALIDITY_GTD_STRING "GTD" and ORD_VALIDITY_DAY "Day" are
     * words and will not equal the codes.
     */
    public static final String VALIDITY_DAY_CFD = "0";
    public static final String VALIDITY_GTD_CFD = "6";
    public static final String CFDFX_MARKET = "FX";
    /**
     * Selector codes, not colours. Read as ARGB ints, 100, 200 and 300 have an alpha of zero and
     * would draw fully transparent, so they have to be mapped to a real colour before use.
     */
    public static final int COLOR_RED = 100;
    public static final int COLOR_GREEN = 200;
    public static final int COLOR_NORMAL = 300;
    public static final String BUNDLE_FRAGMENT = "BUNDLE_FRAGMENT";
    public static final String HTML_TEXT = "HTML_TEXT";
    public static final String BUNDLE_FRAGMENT_DETAIL = "BUNDLE_FRAGMENT_DETAIL";
    public static final String BUNDLE_FRAGMENT_MAIN_TAB = "BUNDLE_FRAGMENT_MAIN_TAB";
    public static final String WATCHLIST_COLUMNS = "WATCHLIST_COLUMNS";
    public static final String WATCHLIST_FIRSTTIME_DIALOG_FLAG = "WATCHLIST_FIRSTTIME_DIALOG_FLAG";
    public static final String VALIDITY_GTD_STRING = "GTD";
    public static final String EMPTY_STRING = "";
    public static final String TOPICKEY_ID = "ST-ID";
    public static final String TOPICKEY_H2 = "ST-H2";
    public static final String TOPMOVERS_COLUMN_WIDX = "TOPMOVERS_COLUMN_WIDX";
    public static final String TOPMOVERS_COLUMN_SGX = "TOPMOVERS_COLUMN_SGX";
    public static final String TOPMOVERS_COLUMN_ID = "TOPMOVERS_COLUMN_ID";
    public static final String TOPMOVERS_COLUMN_H2 = "TOPMOVERS_COLUMN_H2";
    public static final String TOPMOVERS_COLUMN = "TOPMOVERS_COLUMN";
    public static final String TOPMOVERS_MARKETINDICES = "marketindices";
    public static final String US_PREMARKET_ENABLE = "US_PREMARKET_ENABLE";
    public static final String WATCHLISTID = "WATCHLISTID";
    /**
     * Maps two-letter index codes to market codes; the static block puts seven entries. get("HI")
     * returns "HK" and get("SI") returns "SG", the same text as SG_MARKET. Any other key,
     * including a lowercase one, returns null, which callers have to handle. Only the reference is
     * final: put or remove from elsewhere changes the contents for every reader.
     */
    public static final Map<String, String> indicesMarketsMap = new HashMap<String, String>();

    static {


        // Runs once when the class is initialised, so every entry exists before other code can
        // reach the map. The seven keys are distinct, so the order of the put calls does not
        // affect the result.
        indicesMarketsMap.put("SI", "SG");
        indicesMarketsMap.put("UI", "US");
        indicesMarketsMap.put("U2", "UK");
        indicesMarketsMap.put("HI", "HK");
        indicesMarketsMap.put("JI", "JP");
        indicesMarketsMap.put("MI", "MY");
        indicesMarketsMap.put("CI", "CN");

    }

    /**
     * STOCKS_NAME, INDICES_NAME and LTP_POSITION have no initialiser and start at 0, making the
     * name column 0. STOCKS_LAST_TRADE to STOCKS_VOLUME run 1 to 4, and INDICES_LAST_TRADE to
     * INDICES_CHANGE_PERCENT run 1 to 3. All are non-final, so any of these positions can be
     * changed at run time.
     */
    public static int STOCKS_NAME;
    public static int STOCKS_LAST_TRADE = 1;
    public static int STOCKS_CHANGE = 2;
    public static int STOCKS_CHANGE_PERCENT = 3;
    public static int STOCKS_VOLUME = 4;
    public static int INDICES_NAME;
    public static int INDICES_LAST_TRADE = 1;
    public static int INDICES_CHANGE = 2;
    /**
     * FX column positions, declared out of order among the index fields: FX_SYMBOL 0, FX_BID 1,
     * FX_SPREAD 2, FX_ASK 3, FX_HIGH 4, FX_LOW 5.
     */
    public static int FX_BID = 1;
    public static int INDICES_CHANGE_PERCENT = 3;
    public static int FX_SPREAD = 2;
    public static int FX_ASK = 3;
    public static int FX_HIGH = 4;
    public static int FX_LOW = 5;
    public static int FX_SYMBOL = 0;
    public static int LTP_POSITION;
    /**
     * Eighteen toolbar element codes, each one distinct character: "1" to "9", then "A" to "I". A
     * set of elements can therefore be written as one string, such as "19F", and tested with
     * contains. Being typed as CharSequence, they cannot be switch labels, and comparing one with
     * a non-String CharSequence needs toString() or contentEquals.
     */
    public static final CharSequence TAB_TOOLBAR_TITLE = "1";
    public static final CharSequence TAB_TOOLBAR_ICON_LEFT = "2";
    public static final CharSequence TAB_TOOLBAR_ICON_TXT = "3";
    public static final CharSequence TAB_TOOLBAR_EDIT_TITLE = "4";
    public static final CharSequence TAB_TOOLBAR_CENTRE_CNTR = "5";
    public static final CharSequence TAB_TOOLBAR_ICON_RIGHT = "6";
    public static final CharSequence TAB_TOOLBAR_SWITCH_LEFT = "7";
    public static final CharSequence TAB_TOOLBAR_SWITCH_RIGHT = "8";
    public static final CharSequence TAB_TOOLBAR_SPINNER_FIRST = "9";
    public static final CharSequence TAB_TOOLBAR_SPINNER_SECOND = "A";
    public static final CharSequence TAB_TOOLBAR_SPINNER_THIRD = "B";
    public static final CharSequence TAB_TOOLBAR_EDITXT_RIGHT = "C";
    public static final CharSequence TAB_TOOLBAR_DROP_DOWN_ICON = "D";
    public static final CharSequence TAB_TOOLBAR_SPINNER_FOURTH = "E";
    public static final CharSequence TAB_TOOLBAR_SORT = "F";
    public static final CharSequence TAB_TOOLBAR_CONTAINER_FRAGMENT = "G";
    public static final CharSequence TAB_TOOLBAR_SWITCH_THIRD = "H";
    public static final CharSequence TAB_TOOLBAR_SWITCH_SECOND = "I";


    /**
     * Non-final pair, 0 for hide and 1 for show, which can be reassigned at run time.
     */
    public static int HIDE_PASSWORD = 0;
    public static int SHOW_PASSWORD = 1;
    public static final int STREAMING_SUBSCRIBE = 1;
    public static final int STREAMING_UNSUBSCRIBE = 2;

    public static final int CONSTANTS_SEVEN = 7;
    public static final int CONSTANTS_SIX = 6;
    public static final int CONSTANTS_FIVE = 5;
    public static final int CONSTANTS_FOUR = 4;
    public static final int CONSTANTS_THREE = 3;
    public static final int CONSTANTS_TWO = 2;
    public static final int CONSTANTS_TWELVE = 12;
    public static final int CONSTANTS_ONE = 1;
    public static final int CONSTANTS_ZERO = 0;
    public static final int CONSTANTS_MINUSONE = -1;

    /**
     * In these SimpleDateFormat patterns, "HH" is the 0 to 23 hour and "hh" or "h" the 1 to 12
     * hour. "a" and "aa" print the AM/PM marker, and "MMM" is a short month name in the
     * formatter's locale. The quoted 'T' in CONSTANTS_FULL_DATETIME is a literal letter.
     */
    public static final String CONSTANTS_MONTHDAMOYEHOMINSE = "MMM dd, yyyy HH:mmaa";
    public static final String CONSTANTS_MONTHDAMOYEHOMINSEFORMINIFX = "MMM dd, yyyy HH:mm:ssaa";
    public static final String CONSTANTS_DAMOYEHOMINSE = "dd-MMM, hh:mma";
    public static final String CONSTANTS_DATEMONTHHOURMIN = "dd-MMM, h:mm a";
    public static final String CONSTANTS_DATEMONTHYEAR = "dd-MMM-yyyy";
    public static final String CONSTANTS_MONTDATE = "dd MMM yyyy";
    public static final String CONSTANTS_MONTDATETIME = "dd MMM yyyy hh:mm:ss";
    public static final String CONSTANTS_FULL_DATETIME = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String CONSTANTS_HOUR_DATETIME = "HH:mm";
    public static final String CONSTANTS_DAY_HOUR_DATETIME = "MMM dd, HH:mm";
    public static final String CONSTANTS_DAY_DATETIME = "EEEE, MMM dd";
    public static final String CONSTANTS_MONTH_YEAR = "MMM-yyyy";
    public static final String CONSTANTS_DATEMONTHYEARHOURMIN = "dd MMM yyyy HH:mm";
    /**
     * Day first with slashes, the reverse field order of the chart's "yyyy/MM/dd" patterns. Text
     * has to be parsed with the pattern it was written in, or ParseException or wrong fields
     * result.
     */
    public static final String CONSTANTS_DATEMONTHYEARHOUR = "dd/MM/yyyy hh:mm:ss";
    public static final String ALERTTIMEFORMAT = "yyyyMMddHHmmss";
    /**
     * Order status labels are non-final. Several repeat other labels' text: ORDERSTATUS_SUBMITTED
     * matches ONLINE_FORMS_HISTORY_SUBMITTED, ORDERSTATUS_ORDERNO matches TH_ORDER_NO,
     * ORDERSTATUS_INVESTEDAMOUNT matches TH_INVESTEDAMOUNT and ORDERSTATUS_NETSALESCHARGE matches
     * TH_NETSALES_CHARGE.
     */
    public static String ORDERSTATUS_DATESUBMITTED = "Date/Time Submitted";
    public static String ORDERSTATUS_DATERECEIVED = "Date/Time Received";
    public static String ORDERSTATUS_INVESTEDAMOUNT = "Invested Amount";
    public static String ORDERSTATUS_SUBMITTED = "Submitted";
    public static String ORDERSTATUS_ORDERNO = "Order No";
    public static String ORDERTYPE = "Order Type";
    public static final String ORDERDETAILS = "Order Details";
    public static String ORDERSTATUS_FILL_DURING = "Allow Fill During";
    public static String ORDERSTATUS_EXECUTED = "Executed";
    public static String ORDERSTATUS_STOPPRICE = "Stop Price";

  public static String ORDERSTATUS_STOPLIMITPRICE= "Stop Limit Price";
    public static String ORDERSTATUS_NETSALESCHARGE = "Net Sales Charge";
    public static final String ORDER_STS_EXCUTEDSTS = "Part";
    /**
     * Each frequency has a one-letter code and an upper-case description: M with MONTHLY, Q with
     * QUARTERLY.
     */
    public static final String UT_RSP_FREQUENCY_MONTHLY = "M";
    public static final String UT_RSP_FREQUENCY_MONTHLY_DESC = "MONTHLY";
    public static final String UT_RSP_FREQUENCY_QUARTERLY = "Q";
    public static final String UT_RSP_FREQUENCY_QUARTERLY_DESC = "QUARTERLY";
    public static final String K_VALUE = "K";
    public static final String UT_RSP = "rsp";

    public static final String SBP_TYPE_DONE = "SBP_TYPE_DONE";
    public static final String SBP_TYPE_AMEND = "SBP_TYPE_AMEND";
    /**
     * "MMMM yyyy" prints the full month name. "yyyyMM" gives six digits with no separator, which
     * sort correctly as text.
     */
    public static final String CONSTANTS_ONLINEMONTHYEAR="MMMM yyyy";
    public static final String CONSTANTS_ONLINEYEARMONTH="yyyyMM";

    public static String TWOFAUSERLIST = "TWOFAUSERLIST";
    public static String TWOFAACKNOWLEDGE="TWOFAACKNOWLEDGE";
    public static final String IS_RECENTS_REQUIRED = "RECENTS";
    public static final String PRODUCT_ACCESS_KEY = "PRODUCT_ACCESS_KEY";
    public static final String PRODUCT_ACCESS_FOR_ALL_SEARCH_KEY = "PRODUCT_ACCESS_FOR_ALL_SEARCH_KEY";

    public static final String EDIT_COLUMN_FIRST_TIME_EVENT = "EDIT_COLUMN_FIRST_TIME_EVENT";
    public static final String MESSAGE = "message";
    /**
     * ALLALERT, PRODUCT_ALL and PRODUCT_ACCESS_ALL hold "All" with a capital A. UT_ALL,
     * EQUITY_HEADLINES_CODE and COUNTRY_TYPE_ALL_TEXT hold lowercase "all", and equals treats the
     * two spellings as different.
     */
    public static final String ALLALERT = "All";
    public static final String PRODUCT_ALL="All";
    public static final String PRODUCT_ACCESS_ALL="All";


    /**
     * The string "24", which needs Integer.parseInt before numeric use.
     */
    public static final String MAX_ESTIMATE_COUNT="24";
    public static final String TOTP_NO_UPDATE_PARTICULAR_MSG = "TOTP_NO_UPDATE_PARTICULAR_MSG";
    public static final String IS_MESSAGE = "Is_Message";
    /**
     * Alert condition keys come in up and down pairs for bid, ask, last done and percentage
     * change. Trade volume has only an up key here.
     */
    public static final String ALERT_BIDPRICEUP = "bid_price_up";
    public static final String ALERT_BIDPRICEDOWN = "bid_price_down";
    public static final String ALERT_ASKPRICEUP = "ask_price_up";
    public static final String ALERT_ASKPRICEDOWN = "ask_price_down";
    public static final String ALERT_LASTDONEUP = "last_done_up";
    public static final String ALERT_LASTDONEDOWN = "last_done_down";
    public static final String ALERT_VOLUP = "trade_vol_up";
    public static final String ALERT_PERCENTAGEUP = "pct_change_up";
    public static final String ALERT_PERCENTAGEDOWN = "pct_change_down";
    /**
     * "Ind. NAV" has a space after the dot, while ORDERSTATUS_NAV "Ind.NAV" does not, so exact
     * comparisons between the two fail.
     */
    public static final String ALERT_INDNAV = "Ind. NAV";
    public static final String UT_BASKET_DECLARTIONS = "UT_BASKET_DECLARTION";
    /**
     * No initialiser, so the count starts at 0. It is non-final and can be changed from anywhere.
     */
    public static int UT_BASKET_COUNT;
    /**
     * Basket columns run 0 to 4, and BASKET_TOTAL_COUNT 5 is the last index plus one.
     */
    public static final int BASKET_FUND_NAME = 0;
    public static final int BASKET_CURRENCY = 1;
    public static final int BASKET_INVESTMENT_AMOUNT = 2;
    public static final int BASKET_IND_NAV = 3;
    public static final int BASKET_SALES_CHARGE = 4;
    public static final int BASKET_TOTAL_COUNT = 5;

    //Calendar
    public static final String EC_DATE_FORMAT = "yyyyMMdd HH:mm:ss";
    /**
     * The date part of EC_DATE_FORMAT without the time, so formatting the same moment gives the
     * first eight characters of the longer pattern's output.
     */
    public static final String EC_DATE_FORMAT_REQUEST = "yyyyMMdd";
    /**
     * The create and reload codes (0, 1) and the recent, today and week codes (0, 1, 2) reuse the
     * same ints, so each set belongs in its own switch.
     */
    public static final int ECONOMIC_CREATE_ADAPTER_AND_FRAGMENT = 0;
    public static final int ECONOMIC_RELOAD_ADAPTER_AND_FRAGMENT = 1;
    public static final int ECONOMIC_RECENT_NEXT = 0;
    public static final int ECONOMIC_TODAY = 1;
    public static final int ECONOMIC_THIS_WEEK = 2;
    public static final String DATA = "data_pdf";
    public static final String PDF_FILE_NAME = ".pdf";
    public static final String IS_LIVE_LEDGER = "LIVE LEDGER";
    public static final String ALERT_CONTEXTMENU = "Context_menu";
    public static final String ALERT_CANCEL = "alertcancel";
    /**
     * Each product is folded at compile time: CONNECTION_PMP_TIMEOUT is 10000,
     * CONNECTION_CHARTPMP_TIMEOUT 30000, and CONNECTION_TIMEOUT 15000, equal to READ_TIME_OUT.
     */
    public static final int CONNECTION_PMP_TIMEOUT = 10 * 1000;
    public static final int CONNECTION_CHARTPMP_TIMEOUT = 30 * 1000;
    public static final int CONNECTION_TIMEOUT = 15 * 1000;
    public static final int READ_TIME_OUT = 15000;
    public static final String SHARED_PREFS_PACKAGE = "com.brivibex.phillip";

    public static final String APPSFLYER_RESEARCH = "Prelogin Research";

    public static final String PASSWORD_CONFORMATION = "passwordConfirmation";
    public static final String OFFSET = "OFFSET";
    public static final String SETTINGS_UPDATE_PARTICULAR = "SETTINGS_UPDATE_PARTICULAR";

    public static final String SBP_STATUS = "SBP_STATUS";
    public static final String SBP_TYPE_SEARCH = "SBP_TYPE_SEARCH";
    public static final String SBP_TYPE = "SBP_TYPE";
    public static final String SBP_TYPE_PENDING = "P";
    public static final String SBP_TYPE_REACTIVATE = "reactivate";

    /**
     * Status letters overlap. SBP_TYPE_ACTIVE and SBP_AMEND are both "A", SBP_TYPE_REJECTED and
     * SBP_REACTIVATE both "R", SBP_TYPE_SUSPENDED and SBP_SUBMIT both "S".
     * SBP_TYPE_ACTIVE.equals(code) is therefore also true for an amend code, and the surrounding
     * context has to say which set a letter came from.
     */
    public static final String SBP_TYPE_REJECTED = "R";
    public static final String SBP_TYPE_SUSPENDED = "S";
    public static final String SBP_AMEND = "A";
    public static final String SBP_TYPE_ACTIVE = "A";
    public static final String SBP_TYPE_NOT_SUBSCRIBE = "N";
    public static final String SBP_TYPE_ALREADY_SUBSCRIBE = "O";
    public static final String SBP_REACTIVATE = "R";
    public static final String SBP_SUBMIT = "S";
    public static final String SBP_ZERO_AMOUNT = "0";
    public static final String SBP_PASSWORD_REQUIRE = "SBP_PASSWORD_REQUIRE";
    public static final String TRADE_DATA_INPUT = "TRADE_DATA_INPUT";
    public static final String SBP_REACTIVATE_STATUS = "SBP_REACTIVATE_STATUS";
    public static final String SBP_PRODUCT = "SBP";
    public static final String SEARCH_RESULT_OBJECT_SBP = "SEARCH_RESULT_OBJECT_SBP";
    public static final String SBP_EDIT_SEARCH = "SBP_EDIT_SEARCH";
    public static final String SBP_SGD = "SGD";
    /**
     * SBP message types run 0 to 2.
     */
    public static final int SBP_MSG_TYPE_SUBSCRIBE = 0;
    public static final int SBP_MSG_TYPE_UNSUBSCRIBE = 1;
    public static final int SBP_MSG_TYPE_EXECUTION = 2;
    public static final String SBP_AUTH_TOKEN = "SBP_AUTH_TOKEN";
    public static final String SBP_PREFFERED_COUNTER = "SBP_PREFFERED_COUNTER";

    public static final int SBP_SEARCH_COUNT_DEFAULT = 150;

    public static final String IS_FROM_CFD_ST = "cfd_st";

  /**
   * Transaction history labels are non-final, so any of them can be replaced at run time.
   */
  public static String TH_FUND_NAME= "Fund Name";
    public static String TH_STATUS= "Status";
    public static String TH_ACTION= "Action";
    public static String TH_UNIT= "Unit";
    public static String TH_PRICE= "Price";
    public static String TH_CURRENCY= "Currency";
    public static String TH_FUND_SOURCE= "Fund Source";
    public static String TH_INVESTEDAMOUNT= "Invested Amount";
    public static String TH_SALE_PROCEEDS= "Sales Proceeds";
    public static String TH_NETSALES_CHARGE="Net Sales Charge";

    //UT History
    public static String TH_ORDER_STATUS = "Order Status";
    public static String TH_DIVIDEND_OPTION = "Dividend Option";
    public static String TH_ORDER_NO = "Order No";
    public static String TH_CANCELLATION_DATE = "Cancellation Date";

    public static String UT_DATE_TRANSHISTORY= "UT_DATE_TRANSHISTORY";
    public static String UT_DATE_SPINNER_TRANSHISTORY= "UT_DATE_SPINNER_TRANSHISTORY";

    /**
     * Non-final, holding 10, the same number as TRADE_AFTER_PRECISION_FT and PMP_DECIMAL_FT. The
     * three are separate fields, so changing one leaves the others at 10.
     */
    public static int QUANTITY_FIELD_PRECISION=10;
    public static final int SPINNER_POS_0=0;
    public static final int SPINNER_POS_1=1;
    public static final int SPINNER_POS_2=2;
    public static final int SPINNER_POS_3=3;

    public static String SEARCH_FULL_WIDTH="SEARCH_FULL_WIDTH";

    //Alert settings
    public static final String ACC_ALERTS_PREFS = "ACC_ALERTS_PREFS";

    //Watchlist
    public static String TAB_WATCHLIST ="TAB_WATCHLIST";

    public static final String FROM_FX_INVEST = "FX_INVEST";


    /**
     * Computed at class initialisation by toLowerCase(), which follows the default locale's rules;
     * under English rules the value is "topmovers_lastvieweditem". It is not a compile-time
     * constant, so it is read at run time and cannot be a switch case label.
     */
    public static final String TOPMOVERS_LASTVIEWEDITEM = "TOPMOVERS_LASTVIEWEDITEM".toLowerCase();

    public static final String COLOR_SEPERATOR = ":";

    public static final String TOTP_TOKEN_EMPTY_VIEW="TOTP_TOKEN_EMPTY_VIEW";
    public static final int TOTP_TOKEN_LIFE= 30;

    public static final String TOTP_ONETIME_TIMER_SMS="TOTP_ONETIME_TIMER_SMS";
    public static final String TOTP_ONETIME_TIMER_EMAIL="TOTP_ONETIME_TIMER_EMAIL";
    public static final String TOTP_ACTIVATE_BY_EMAIL="TOTP_ACTIVATE_BY_EMAIL";

    public static final String RSP_TOOLBAR_TITLE= "RSP_TOOLBAR_TITLE";
    public static final String RSP_TRADE_PREVIEW= "RSP_TRADE_PREVIEW";


    public static final String TRADE_EXCHANGE = "TRADE_EXCHANGE";
    public static final String TRADE_MARKET = "TR_MARKET";
    /**
     * MOO and MOC sit beside TRADE_MARKET_ORDER "MO", TRADE_LIMIT_ACTION_DEFAULT "LO",
     * TRADE_LIMIT_IF_TOUCHED "LIT" and TRADE_STOP_LIMIT "SLO", and all are distinct. "MO" is a
     * prefix of "MOO" and "MOC", so startsWith cannot tell them apart; equals can.
     */
    public static final String TRADE_MARKET_ON_OPEN = "MOO";
    public static final String TRADE_MARKET_ON_CLOSE = "MOC";
    public static final String TRADE_INPUT = "TRADE_INPUT";
    /**
     * Same text as WATCHLIST_HEADER_ASK and WATCHLIST_HEADER_BID, but those headers are non-final
     * and may be changed while these stay fixed.
     */
    public static final String TRADE_ASK_BASED_ON = "Ask";
    public static final String TRADE_BID_BASED_ON = "Bid";

    /**Trade Specific Constants*/

    public static final String TRADE_VALIDATION_EXCEPTION = "TRADE EXCEPTION";

    public static final String TOTP_CHECKED = "TOTP_CHECKED";

    public static final String TRADE_TWOFA_COUNTERID="TRADE_TWOFA_COUNTERID";
    public static final String TRADE_TWOFA_COLUMN="TRADE_TWOFA_COLUMN";
    public static final String TRADE_TWOFA_PRODUCT="TRADE_TWOFA_PRODUCT";
    public static final String TRADE_TWOFA_NAME="TRADE_TWOFA_NAME";
    public static final String TRADE_TWOFA_ISBID_ASK="TRADE_TWOFA_ISBID_ASK";

    public static final int TOTP_ONETIMEOTP_UPDATEINFO_REGISTERDEVICE = 0;
    public static final int TOTP_ONETIMEOTP_UPDATEINFO_UPDATEPARTICULAR = 1;

    public static final String AUTHENTICATE = "authenticate";
    public static final String REFRESH = "refresh";

    public static final String ALERT_DISCLAIMER="ALERT_DISCLAIMER";

    /**
     * Columns for non-T holdings: NAME 0, UNREALIZED_PL 1, QTY_ON_HAND 2, UNSETTLE_PURCHASES 3,
     * UNSETTLE_SALES 4, TOTAL_QTY 5, MARKET_VALUE 6, AVE_COST_PRICE 7, CLOSING_PRICE 8,
     * TRADED_CURRENCY 9. That is ten indexes, 0 to 9, declared out of numeric order.
     */
    public static final int HOLDING_NOT_T_NAME = 0;
    public static final int HOLDING_NOT_T_UNREALIZED_PL = 1;
    public static final int HOLDING_NOT_T_QTY_ON_HAND = 2;
    public static final int HOLDING_NOT_T_UNSETTLE_PURCHASES = 3;
    public static final int HOLDING_NOT_T_UNSETTLE_SALES = 4;
    public static final int HOLDING_NOT_T_CLOSING_PRICE = 8;
    public static final int HOLDING_NOT_T_MARKET_VALUE = 6;
    public static final int HOLDING_NOT_T_AVE_COST_PRICE = 7;
    public static final int HOLDING_NOT_T_TOTAL_QTY = 5;
    public static final int HOLDING_NOT_T_TRADED_CURRENCY = 9;

    /**
     * Four columns, 0 to 3.
     */
    public static final int HOLDING_STFR_NAME = 0;
    public static final int HOLDING_STFR_MARKET_VALUE = 1;
    public static final int HOLDING_STFR_QUANTITY = 2;
    public static final int HOLDING_STFR_CLOSING_PRICE = 3;

    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String KEY_NAME = "phillipKey";
    public static final String ECG_SPEC = "secp256r1";
    /**
     * Fund source codes are powers of two written as strings: 2, 4, 8, 16, 128, 512, 2048. After
     * Integer.parseInt each occupies its own bit, so sources can be ORed: CASH 2 | SRS 16 is 18,
     * and (18 & 4) == 0 shows CPFOA is absent. As strings they cannot be combined directly.
     */
    public static final String UT_FUNDSOURCE_CASH = "2";
    public static final String UT_FUNDSOURCE_CPFOA = "4";
    public static final String UT_FUNDSOURCE_CPFSA = "8";
    public static final String UT_FUNDSOURCE_SRS = "16";
    public static final String UT_FUNDSOURCE_CPFOAIA = "128";
    public static final String UT_FUNDSOURCE_CPFSAIA = "512";
    public static final String UT_FUNDSOURCE_SRSIA = "2048";

    /**
     * Non-final pager positions: 0 for rates, 1 for transaction history.
     */
    public static int FX_RATES_PAGER_POSITION=0;
    public static int FX_TRANSACTION_HISTORY_PAGER_POSITION=1;

    public static final String CURRENCY = "CURRENCY";

    public static final String TR_TRADE_TRADE_PREVIEW= "TR_TRADE_TRADE_PREVIEW";
    public static final String TAB_TRADE_TYPE = "TAB_TRADE_BASKET";

    public static final String CHART_INPUT_CHANGED = "CHART_INPUT_CHANGED";
    /**
     * BB periods allow 2 to 200. The MACD fast maximum of 119 sits below the slow maximum of 200,
     * and the signal is limited to 1 to 9.
     */
    public static final int BB_PERIOD_1_MIN = 2;
    public static final int BB_PERIOD_1_MAX = 200;
    public static final int BB_PERIOD_LOWER_BAND_MIN = 2;
    public static final int BB_PERIOD_LOWER_BAND_MAX = 200;
    public static final int BB_PERIOD_UPPER_BAND_MIN = 2;
    public static final int BB_PERIOD_UPPER_BAND_MAX = 200;
    public static final int MACD_FAST_MIN = 1;
    public static final int MACD_FAST_MAX = 119;
    public static final int MACD_SLOW_MIN = 2;
    public static final int MACD_SLOW_MAX = 200;
    public static final int MACD_SIGNAL_MIN = 1;
    public static final int MACD_SIGNAL_MAX = 9;

    //UT TOP MOVERS
    public static final String UTTOPMOVERS_COLUMN = "UTTOPMOVERS_COLUMN";

    public static final String ADD_TO_GROUP_ZERO = "LeftTop";
    public static final String ADD_TO_GROUP_ONE = "LeftAcctMgmt";
    public static final String ADD_TO_GROUP_TWO = "LeftBottom";
    public static final String ANNOUNCEMENT = "9601";
    /**
     * "+" is a regex quantifier, so split or replaceAll on this value alone throws
     * PatternSyntaxException unless it is quoted.
     */
    public static final String ADDALERT = "+";
    public static String TRADE_UT_SEARCH_FUND = "UT_SWITCH_IN_SEARCH";

    public static final int GOOGLE_REQUEST_CODE = 112;

    public static final String CHART_SELECTION_FUTURES = "CHART_SELECTION_FUTURES";
    public static final String CHART_SELECTION_UNIT_TRUST = "CHART_SELECTION_UNIT_TRUST";
    public static final String CHART_SELECTION_ST_CFD = "CHART_SELECTION_ST_CFD";

    public static final String CHART_MACD = "MACD";
    public static final String CHART_VSMA = "VSMA";
    /**
     * Written as java.lang.String, the same type as String. CHART_VOLUME is lowercase "volume",
     * unlike the upper-case indicator names beside it.
     */
    public static final java.lang.String CHART_RSI = "RSI";
    public static final java.lang.String CHART_VOLUME = "volume";
    public static final java.lang.String CHART_VEMA = "VEMA";

    public static final String ALERT_HOST = "poemssetalertmobile";

    public static final String INBOX_YOUR_MESSAGE = "Inbox_Your_Message";

    public static final String MARKET_US = "US";

    public static final int MAX_RECENTS_SEARCH_LIST = 10;

    public static final int SPLASH_DELAY_DURATION = 1000;

    public static final String FUTURE_FX_GOLD = "Future/Fx-Gold";
    /**
     * Chart Settings menu Constants
     */
    public static final String CHART_CHART_TYPE = "CHART_CHART_TYPE";
    public static final String CHART_CHART_VALUE = "CHART_CHART_VALUE";

    public static final String TRADE_VAIDITY_DAY = "0";

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int FOUR = 4;

    public static final String CFD_PREF = "CFD_PREF";
    public static final String FXCC_PREF = "FXCC_PREF";

    /**
     * Futures holding columns run 1 to 7; this set assigns no index 0.
     */
    public static final int HOLDING_FUT_BROUGHT_FWD = 1;
    public static final int HOLDING_FUT_INTRADAY = 2;
    public static final int HOLDING_FUT_NET = 3;
    public static final int HOLDING_FUT_ACTION = 4;
    public static final int HOLDING_FUT_QUANTITY = 5;
    public static final int HOLDING_FUT_PRICE = 6;
    public static final int HOLDING_FUT_TIME = 7;

    /**
     * Detail tabs share positions across products: details (or the FX chart) 0, news 1, market
     * depth 2, times and sales 3, and stock analytics 4 for ST only. TAB_CFDMA_DETAILS, also 0, is
     * declared further down.
     */
    public static final int TAB_ST_DETAILS = 0;
    public static final int TAB_FX_CHART = 0;
    public static final int TAB_FT_DETAILS = 0;
    public static final int TAB_ST_NEWS = 1;
    public static final int TAB_FX_NEWS = 1;
    public static final int TAB_FT_NEWS = 1;
    public static final int TAB_CFDMA_NEWS = 1;
    public static final int TAB_ST_MARKETDEPTH = 2;
    public static final int TAB_FT_MARKETDEPTH = 2;
    public static final int TAB_CFDMA_MARKETDEPTH = 2;
    public static final int TAB_ST_TIMESANDSALES = 3;
    public static final int TAB_CFDMA_TIMESANDSALES = 3;
    public static final int TAB_ST_STOCK_ANALYTICS = 4;

    public static final String ECO_TYPE_CATEGORY = "ECO_TYPE_CATEGORY";
    public static final String ECO_TYPE_COUNTRY = "ECO_TYPE_COUNTRY";
    public static final String ECO_TYPE_RECENT = "ECO_TYPE_RECENT";
    public static final String ECO_TYPE_WEEK = "ECO_TYPE_WEEK";
    public static final String ECO_TYPE_TODAY = "ECO_TYPE_TODAY";

    /**
     * A full https address ending in a slash, so a path segment is appended with plain
     * concatenation and no extra separator.
     */
    public static final String ACCOUNTALERT_UTLINK = "https://funds.optiasmax.example/payment-details-info/";
    public static final String ACCOUNT_CONVERSION = "ACCOUNT_CONVERSION";
    public static final String ACCOUNT_NO = "ACCOUNT_NO";
    public static final String ACCOUNT_NUMBER = "accountNo";
    public static final String ANNOUNCEMENTID = "announcement";
    public static final String CFDDMAORDER_PRODUCT = "CFD\r\nDMA";
    public static final String CFD_PRODUCT = "CFD";
    public static final String CHART = "Chart";
    public static final String CHART_APPEND_DATA = "-C";
    public static final int CHART_CANDLESTICK_CHART = 1;
    public static final String CHART_CLOSE = "close";
    /**
     * Streaming chart fields by position: DATE 1, OPEN 2, HIGH 3, LOW 4, CLOSE 5, VOLUME 6. This
     * set assigns nothing to position 0.
     */
    public static final int CHART_CLOSE_STRAEAMING_POSITION = 5;
    /**
     * split(",") gives six tokens: "c", "5", "6", "7", "8", "999". The first equals
     * CHART_LIVE_STREAMING_MINUTELY. "5" matches CHART_CLOSE_STRAEAMING_POSITION only after
     * Integer.parseInt.
     */
    public static final String CHART_CLOSE_STREAMING_MAP = "c,5,6,7,8,999";
    public static final String CHART_DATE = "date";
    /**
     * Chart date patterns come with hyphens or slashes, each with minutes, with seconds, or date
     * only. Parsing text with a pattern of the other separator throws ParseException.
     */
    public static final String CHART_DATEFORMAT_HYPHEN = "yyyy-MM-dd HH:mm";
    public static final String CHART_DATEFORMAT_HYPHEN_WITHOUT = "yyyy-MM-dd";
    public static final String CHART_DATEFORMAT_SLASH = "yyyy/MM/dd HH:mm";
    public static final String CHART_DATEFORMAT_SLASH_WITOHOUT = "yyyy/MM/dd";
    public static final String CHART_DATEFORMAT_WITHTIME_HYPEHEN = "yyyy-MM-dd HH:mm:ss";
    public static final String CHART_DATEFORMAT_WITHTIME_SLASH = "yyyy/MM/dd HH:mm:ss";
    public static final int CHART_DATE_STRAEAMING_POSITION = 1;
    public static final String CHART_DAY = "d";
    public static final String CHART_DEFAULT_STORED = "CHART_DEFAULT_STORED";
    /**
     * In Java source "\\" is one backslash. CHART_REALTIME is therefore the nine-character text
     * \RealTime and CHART_DELAY is \RealTime\Delay. The first is a prefix of the second, so
     * startsWith(CHART_REALTIME) is true for both.
     */
    public static final String CHART_DELAY = "\\RealTime\\Delay";
    /**
     * The intervals are multiples of CHART_ONE_MINUTE 60: FIVE 300 is 5 × 60, FIFTEEN 900 is 15 ×
     * 60, THIRTY 1800 is 30 × 60. CHART_ONE_HOUR_MINUTE holds 3540, which is 59 × 60. The labels
     * "5-N", "15-N", "30-N" and "60-N" join a minute count, SEPERATOR and CHART_N.
     */
    public static final int CHART_FIFTEEN_MINUTE = 900;
    public static final String CHART_FIFTEEN_N = "15-N";
    public static final int CHART_FIVE_MINUTE = 300;
    public static final String CHART_FIVE_N = "5-N";
    /**
     * Range selections: ONE_DAY 1, TWO_DAY 2, ONE_WEEK 7, ONE_MONTH 30, THREE_MONTH 90, SIX_MONTH
     * 180, ONE_YEAR 360, TWO_YEAR 720, THREE_YEAR 1095, FIVE_YEAR 1825, TEN_YEAR 3600. Some year
     * values are multiples of 360 and others of 365, so 3 × CHART_ONE_YEAR_SELECTED is 1080, not
     * CHART_THREE_YEAR_SELECTED.
     */
    public static final int CHART_FIVE_YEAR_SELECTED = 1825;
    /**
     * Futures interval codes 1 to 8, ordered by length: MINUTELY 1, FIVE 2, FIFTEEN 3, THIRTY 4,
     * HOURLY 5, DAILY 6, WEEKLY 7, MONTHLY 8. No two share a value.
     */
    public static final int CHART_FUTURES_INTERVAL_DAILY_MINTUTELY = 6;
    public static final int CHART_FUTURES_INTERVAL_FIFTEEN_MINTUTELY = 3;
    public static final int CHART_FUTURES_INTERVAL_FIVE_MINTUTELY = 2;
    public static final int CHART_FUTURES_INTERVAL_HOURLY_MINTUTELY = 5;
    public static final int CHART_FUTURES_INTERVAL_MINTUTELY = 1;
    public static final int CHART_FUTURES_INTERVAL_MONTHLY_MINTUTELY = 8;
    public static final int CHART_FUTURES_INTERVAL_THIRTY_MINTUTELY = 4;
    public static final int CHART_FUTURES_INTERVAL_WEEKLY_MINTUTELY = 7;
    public static final String CHART_HIGH = "high";
    public static final int CHART_HIGH_STRAEAMING_POSITION = 3;
    public static final String CHART_INPUT_VALUES_CHANGED = "CHART_INPUT_VALUES_CHANGED";
    /**
     * DAILY 0, MINUTELY 1111, LIVE_PRICE 3, V 12345, C 123456 and M 54321 are all different, so
     * they can be case labels of one switch.
     */
    public static final int CHART_INTRA_DAY_C_MINUTELY = 123456;
    public static final int CHART_INTRA_DAY_DAILY = 0;
    public static final int CHART_INTRA_DAY_MINUTELY = 1111;
    public static final int CHART_INTRA_DAY_M_MINUTELY = 54321;
    public static final int CHART_INTRA_DAY_V_MINUTELY = 12345;
    public static final int CHART_INTRA_LIVE_PRICE = 3;
    public static final int CHART_LINE_CHART = 0;
    public static final String CHART_LIVE_STREAMING_MINUTELY = "c";
    public static final String CHART_LOW = "low";
    public static final int CHART_LOW_STRAEAMING_POSITION = 4;
    public static final int CHART_MAX_INDICATOR_SELECTION = 4;
    public static final String CHART_MINUTELY = "m";
    public static final int CHART_OHLC_CHART = 3;
    public static final int CHART_ONE_DAY_SELECTED = 1;
    public static final int CHART_ONE_HOUR_MINUTE = 3540;
    public static final int CHART_ONE_INTRADAY_SELECTED = 3;
    public static final int CHART_ONE_MINUTE = 60;
    public static final int CHART_ONE_MONTH_INTERVAL_SELECTED = 30;
    public static final int CHART_ONE_MONTH_SELECTED = 30;
    public static final int CHART_ONE_WEEK_INTERVAL = 7;
    public static final int CHART_ONE_WEEK_SELECTED = 7;
    public static final int CHART_ONE_YEAR_SELECTED = 360;
    public static final String CHART_OPEN = "open";
    public static final int CHART_OPEN_STRAEAMING_POSITION = 2;
    public static final String CHART_REALTIME = "\\RealTime";
    public static final String CHART_SIXTY_N = "60-N";
    public static final int CHART_SIX_MONTH_INTERVAL_SELECTED = 180;
    public static final int CHART_SIX_MONTH_SELECTED = 180;
    public static final int CHART_TEN_YEAR_SELECTED = 3600;
    public static final int CHART_THIRTY_MINUTE = 1800;
    public static final String CHART_THIRTY_N = "30-N";
    public static final int CHART_THREE_MONTH_INTERVAL_SELECTED = 90;
    public static final int CHART_THREE_MONTH_SELECTED = 90;
    public static final int CHART_THREE_YEAR_SELECTED = 1095;
    public static final int CHART_TWO_DAY_SELECTED = 2;
    public static final int CHART_TWO_YEAR_SELECTED = 720;
    public static final int CHART_VOLUME_STRAEAMING_POSITION = 6;
    public static final String CHART_V_DAILY = "v";
    public static final int CHART_WEEK = 7;
    public static final int CHART_YEAR = 12;
    public static final int CHART_YTD__SELECTED = 1230;
    public static final String CONSTANTS_FALSE = "false";
    public static final String CONSTANTS_ORDERSTS_LATESTUPDATED = "yyyy-MM-dd HH:mm:ss";
    public static final String CONSTANTS_ORDERSTS_SUBMITTED = "dd MMM yyyy hh:mm a";
    public static final String CONSTANTS_YEARMONDATE = "yyyyMMdd";
    public static final String CONSTANTS_YEARMONTHDATE = "yyyy-MM-dd";
    public static final String CONSTANTS_YEAR_MON = "yyyy-MM";
    public static final String CONSTANT_STAR = "*";
    /**
     * Country types come as int and text pairs: DEFAULT 1 with "default", ALL 2 with "all", NONE 3
     * with "none", CUSTOM 4 with "custom". Converting between the forms needs an explicit mapping.
     */
    public static final int COUNTRY_TYPE_ALL = 2;
    public static final String COUNTRY_TYPE_ALL_TEXT = "all";
    public static final int COUNTRY_TYPE_CUSTOM = 4;
    public static final String COUNTRY_TYPE_CUSTOM_TEXT = "custom";
    public static final int COUNTRY_TYPE_DEFAULT = 1;
    public static final String COUNTRY_TYPE_DEFAULT_TEXT = "default";
    public static final int COUNTRY_TYPE_NONE = 3;
    public static final String COUNTRY_TYPE_NONE_TEXT = "none";
    public static final String DIALOG_FRAGMENT_TAG = "phillipFragmentKey";
    public static final String DISCLAIMER_FG = "DISCLAIMER_FG";
    public static final String DISCOVER_DISCLAIMER_CONTENT = "DISCOVER_DISCLAIMER_CONTENT";
    public static final String DISCOVER_IS_CANCEL_REQUIRED = "DISCOVER_IS_CANCEL_REQUIRED";
    public static final String DISCOVER_MENU_FIRST_CLICK = "DISCOVER_MENU_FIRST_CLICK";
    public static final int DISPLAY_HOLDING_UT_DIVIDEND_OPTION = 11;
    public static final int DISPLAY_HOLDING_UT_ISIN_CODE = 10;
    public static final int DISPLAY_HOLDING_UT_NAME = 0;
    public static final int DISPLAY_HOLDING_UT_URPL_CHANGE_PERCENTAGE = 11;
    public static final int ECONOMIC_TYPE_DETAIL_SCREEN = 0;
    public static final int ECONOMIC_TYPE_FILTER_SCREEN = 1;
    public static final String EC_MSG_OBJECT = "EC_MSG_OBJECT";
    public static final String E_STATEMENT_EMAIL = "E_STATEMENT_EMAIL";
    public static final String FACTIVA_LOGO = "LOGO";
    public static final String FALSE_VALUE = "false";
    public static final String FIRST_GROUP_INDEX_KEY = "1";
    public static String FLURRY_PARAMS = "Product";
    public static final String FONT_SIZE_KEY = "FONT_SIZE_KEY";
    public static final String FRAGMENT_ECONOMIC_CALENDAR = "FRAGMENT_ECONOMIC_CALENDAR";
    public static final String FRAGMENT_ECONOMIC_CALENDAR_FILTER = "FRAGMENT_ECONOMIC_CALENDAR_FILTER";
    public static final String FRAGMENT_MINI_CHART = "MINI_CHART";
    public static final String FROM_CHANGE_SETTINGS = "FROM_CHANGE_SETTINGS";
    public static final String FROM_INTENT = "FROMINTENT";
    public static final String FUT_FX_PRODUCT = "FUT/FX";
    /**
     * FX transaction history columns: ORDER_NO 0, STATUS 1, PRICE 2, AMOUNT_TO_FROM 3, ORDERTYPE
     * 4. FX_TRAN_HISTORY_TOTAL_COUNT 5 is the column count.
     */
    public static final int FX_TRAN_HISTORY_AMOUNT_TO_FROM = 3;
    public static final int FX_TRAN_HISTORY_ORDERTYPE = 4;
    public static final int FX_TRAN_HISTORY_ORDER_NO = 0;
    public static final int FX_TRAN_HISTORY_PRICE = 2;
    public static final int FX_TRAN_HISTORY_STATUS = 1;
    public static final int FX_TRAN_HISTORY_TOTAL_COUNT = 5;
    public static String GCMREGISTER = "registergcm";
    public static final String GEOGRAPHY = "GEOGRAPHY";
    /**
     * History log columns: STATUS 0, QUANTITY 1, LIMITPRICE 2, DATETIME 3, MESSAGE 4.
     */
    public static final int HISTORYLOG_DATETIME = 3;
    public static final int HISTORYLOG_LIMITPRICE = 2;
    public static final int HISTORYLOG_MESSAGE = 4;
    public static final int HISTORYLOG_QUANTITY = 1;
    public static final int HISTORYLOG_STATUS = 0;
    public static final int HOLDING_AVG_COST_PRICE = 4;
    public static final int HOLDING_CLOSING_PRICE = 5;
    public static final int HOLDING_MARKET_VALUE = 3;
    public static final int HOLDING_SUSPENDED_QUANTITY = 7;
    public static final int HOLDING_TOTAL_COST = 8;
    /**
     * Same text as the Android platform's Intent.ACTION_MAIN and Intent.CATEGORY_LAUNCHER, so they
     * match those values wherever a string is compared.
     */
    public static final String INTENT_ACTIONMAIN = "android.intent.action.MAIN";
    public static final String INTENT_LAUNCHER = "android.intent.category.LAUNCHER";
    public static final String INTENT_MARKET = "market";
    public static final String INTENT_SOURCE = "source";
    public static final int IS_ENABLE_CHECKED = 0;
    public static final boolean IS_FLURRY_REQUIRED = true;
    public static final String IS_FROM_HOLDINGS = "FROM_HOLDINGS";
    public static final String IS_USER_ACK_FIRST = "false";
    /**
     * Repeats ANDROID_KEY_STORE; both name the same provider.
     */
    public static final String KEY_STORE = "AndroidKeyStore";
    public static final String LANGUAGE_KEY = "LANGUAGE_KEY";
    public static final int LANGUAGE_SETTINGS_CHINEES = 1;
    public static final int LANGUAGE_SETTINGS_ENGLISH = 0;
    public static final String LANGUAGE_VALUE = "LANGUAGE_VALUE";
    public static final int MARKET_DEPTH_FUT_COLUMNS = 3;
    public static final int MARKET_DEPTH_FUT_ROW_VALUES = 30;
    public static final int MARKET_DEPTH_MY_ROW_VALUES = 20;
    public static final int MARKET_DEPTH_ROW_VALUES = 80;
    public static final int MARKET_DEPTH_ROW_VALUES_SG = 120;
    /**
     * One of indicesMarketsMap's keys, mapped to "SG".
     */
    public static final String MARKET_INDEX = "SI";
    public static final int MAX_SEARCH_COUNT = 100;
    public static final String MENU_ALERT_ID = "Alert";
    public static final int MENU_MODEL_GROUP_POSITION_TWO = 2;
    public static final int MENU_MODEL_GROUP_POSITION_ZERO = 0;
    public static final int MENU_NEWS_SETTING = 6;
    public static final String MENU_ONLINEFORM_ID = "OnlineForms";
    public static final String MENU_ORDERSTATUS_ID = "OrderStatus";
    public static final String MENU_SEARCH_TO_TRADE = "MENU_SEARCH_TO_TRADE";
    public static final String MENU_UT_BASKET_ID = "UTBasket";
    public static final String ONEKEY_DEVICE_ID = "VA";
    public static final String ONEKEY_MOBILE_ID = "VK";
    public static final int ONLINEFORMS_DESCRIPTION = 0;
    public static final int ONLINEFORMS_PROCESS = 2;
    public static final String ONLINEFORMS_PRODUCT = "product";
    public static final int ONLINEFORMS_REMARKS = 3;
    public static final int ONLINEFORMS_STATUS = 1;
    public static final String ONLINEFORMS_TAB_POSITION = "position";
    public static final String ONLINE_CURRENCYCONVERSION_KEY = "Amount";
    public static final String ONLINE_REMITANCETOBANK = "7";
    public static final String ORDERSTATUS_COLUMNS = "ORDERSTATUS_COLUMNS";
    public static String ORDERSTATUS_DATEUPDATED = "Date/Time Updated";
    public static String ORDERSTATUS_NAV = "Ind.NAV";
    public static String ORDERSTATUS_TRAILINGSTOP = "Trailing Stop";
    /**
     * Same "." as POINTER, but final. It is a single regex metacharacter, so it must be quoted for
     * split or replaceAll.
     */
    public static final String ORDER_STS_DOT = ".";
    public static final String OUTSTANDING_DISCLAIMER = "https://www.optiasmax.example/outstandingpyamentsdisclaimer";
    public static final String PARTIAL = "Partial";
    public static final String PARTIALWITHDRAWAN = "Partial withdrawn";
    /**
     * Peer comparison columns: PEERS 0, ROA 1, ROE 2, PE 3, YIELD 4. PEER_COMPARISON_COLUMN_COUNT
     * 5 is the last index plus one.
     */
    public static final int PEER_COMPARISON_COLUMN_COUNT = 5;
    public static final int PEER_COMPARISON_INDUSTRY_PE = 3;
    public static final int PEER_COMPARISON_INDUSTRY_PEERS = 0;
    public static final int PEER_COMPARISON_INDUSTRY_ROA = 1;
    public static final int PEER_COMPARISON_INDUSTRY_ROE = 2;
    public static final int PEER_COMPARISON_INDUSTRY_YIELD = 4;
    public static final int PMP_DECIMAL_CFDFX = 5;
    public static final int PMP_DECIMAL_CHANGE_PERCENT = 2;
    public static final int PMP_DECIMAL_FT = 10;
    public static final int PMP_DECIMAL_FX = 10;
    public static final int PMP_DECIMAL_STOCKS_CFD_OTHERS = 3;
    public static final int PMP_DECIMAL_STOCKS_CFD_US = 4;
    public static final int PMP_DECIMAL_UT = 4;
    public static final int PMP_DECIMAL_VOLUME = 1;
    public static final String PNL_COLUMN_AVERAGE_PRICE_INDEX = "AVERAGE_PRICE";
    public static final String PNL_COLUMN_CURRENT_PRICE_INDEX = "CURRENT_PRICE";
    public static final String PNL_COLUMN_MARKET_VALUE_INDEX = "MARKET_VALUE";
    public static final String PNL_COLUMN_NAME_INDEX = "NAME";
    public static final String PNL_COLUMN_OPEN_QTY_COST_INDEX = "OPEN_QTY_COST";
    public static final String PNL_COLUMN_OPEN_QTY_INDEX = "OPEN_QTY";
    public static final String PNL_COLUMN_REALIZED_INDEX = "REALIZED";
    public static final String PNL_COLUMN_STOKE_CODE_INDEX = "STOCK";
    public static final String PNL_COLUMN_TRADED_CURRENCY_INDEX = "TRADED";
    public static final String PNL_COLUMN_UNREALIZE_INDEX = "UNREALIZE";
    public static final String PNL_IS_CANCEL_REQUIRED = "PNL_IS_CANCEL_REQUIRED";
    public static final String PORTFOLIO_IS_CANCEL_REQUIRED = "PORTFOLIO_IS_CANCEL_REQUIRED";
    public static final String PORTFOLIO_IS_DISABLE_AGREE_CANCEL = "PORTFOLIO_IS_DISABLE_AGREE_CANCEL";
    public static final int PORTFOLIO_MARGIN_UTILIZATION_VALUE = 100;
    /**
     * FT position columns: NAME 0, QUANTITY 2, MARKE_PRICE 3, AVERAGE_PRICE 4.
     * UNREALIZED_PROFIT_LOSS is also 2, so it shares QUANTITY's slot, and index 1 has no name
     * here.
     */
    public static final int POSITION_FT_AVERAGE_PRICE = 4;
    public static final int POSITION_FT_MARKE_PRICE = 3;
    public static final int POSITION_FT_NAME = 0;
    public static final int POSITION_FT_QUANTITY = 2;
    public static final int POSITION_FT_UNREALIZED_PROFIT_LOSS = 2;
    public static final String PREMARKET_INFO = "PREMARKET_INFO";
    public static final String PREMARKET_JOINT_NOPT = "PREMARKET_JOINT_NOPT";
    public static final String PREMARKET_NOPT = "PREMARKET_NOPT";
    public static final String RELOAD_MINI_CHART = "RELOAD_MINI_CHART";
    /**
     * Remark texts and IDs pair by name, REMARK_X with REMARK_X_ID; for example, REMARK_XD_ID "XD"
     * goes with REMARK_XD "Ex-Dividend". No map links them, and as non-final fields they cannot be
     * switch labels, so an id-to-text lookup needs an if-chain on equals or its own table. IDs
     * range from one letter ("H", "J") to four ("SUSP", "CIRB").
     */
    public static String REMARK_BI = "Trading is restricted to Buying-In market only";
    public static String REMARK_BI_ID = "BI";
    public static String REMARK_CA = "Cum-All";
    public static String REMARK_CA_ID = "CA";
    public static String REMARK_CB = "Cum-Bonus";
    public static String REMARK_CB_ID = "CB";
    public static String REMARK_CD = "Cum-Dividend";
    public static String REMARK_CD_ID = "CD";
    public static String REMARK_CI = "Cum-Interest";
    public static String REMARK_CIRB = "Circuit Breaker";
    public static String REMARK_CIRB_ID = "CIRB";
    public static String REMARK_CIRH = "Circuit Breaker Halt";
    public static String REMARK_CIRH_ID = "CIRH";
    public static String REMARK_CI_ID = "CI";
    public static String REMARK_CO = "Cum-Offer";
    public static String REMARK_CO_ID = "CO";
    public static String REMARK_CR = "Cum-Rights";
    public static String REMARK_CR_ID = "CR";
    public static String REMARK_CT = "Conditional trading";
    public static String REMARK_CT_ID = "CT";
    public static String REMARK_CW = "Conditional When Issued Basis";
    public static String REMARK_CW_ID = "CW";
    public static String REMARK_DL = "Security is delisted";
    public static String REMARK_DL_ID = "DL";
    public static String REMARK_H = "Trading halt";
    public static String REMARK_H_ID = "H";
    public static String REMARK_IMM = "Immediate delivery";
    public static String REMARK_IMM_ID = "IMM";
    public static String REMARK_J = "Adjust";
    public static String REMARK_J_ID = "J";
    public static String REMARK_MCE = "Mandatory Call Event";
    public static String REMARK_MCE_ID = "MCE";
    public static String REMARK_PA = "Pending announcement";
    public static String REMARK_PA_ID = "PA";
    public static String REMARK_PL = "Pending Listing";
    public static String REMARK_PL_ID = "PL";
    public static String REMARK_SC = "Scripless Conversion";
    public static String REMARK_SC_ID = "SC";
    public static String REMARK_SUSP = "Security is suspended";
    public static String REMARK_SUSP_ID = "SUSP";
    public static String REMARK_WI = "When Issued Basis";
    /**
     * "WI" is also the text of WI_MARKET.
     */
    public static String REMARK_WI_ID = "WI";
    public static String REMARK_XA = "Ex-All";
    public static String REMARK_XA_ID = "XA";
    public static String REMARK_XB = "Ex-Bonus";
    public static String REMARK_XB_ID = "XB";
    public static String REMARK_XD = "Ex-Dividend";
    public static String REMARK_XD_ID = "XD";
    public static String REMARK_XE = "Ex-Entitlement";
    public static String REMARK_XE_ID = "XE";
    public static String REMARK_XI = "Ex-Interest";
    public static String REMARK_XI_ID = "XI";
    public static String REMARK_XO = "Ex-Offer";
    public static String REMARK_XO_ID = "XO";
    public static String REMARK_XR = "Ex-Rights";
    public static String REMARK_XR_ID = "XR";
    public static final String RSP_DIALOG_FRAGMENT_TOOLBAR_IS_SHOW = "RSP_DIALOG_FRAGMENT_TOOLBAR_IS_SHOW";
    public static final String RSP_PRODUCT_KEY = "RSP_PRODUCT_KEY";
    public static final String SEARCH_EMPTY_MSG_RSP = "SEARCH_EMPTY_MSG_RSP";
    /**
     * Digit strings "0" and "1"; compare with equals.
     */
    public static final String SEARCH_TRADE_VALUE_DEFAULT = "0";
    public static final String SEARCH_TRADE_VALUE_TRADE = "1";
    public static final String SECOND_GROUP_INDEX_KEY = "2";
    public static final String SEPARATOR = "-";
    public static final int SETTINGS_MENU_LOGIN_REMEMBER = 0;
    public static final int SETTINGS_MENU_SESSION = 2;
    public static final String SETTING_NEWS_SETTING = "SETTING_NEWS_SETTING";
    public static final String SETTING_NEWS_UPDATE = "SETTING_NEWS_UPDATE";
    public static final String SETTING_UPDATED = "SETTING_UPDATED";
    /**
     * An IANA zone ID. TimeZone.getTimeZone falls back to GMT without error for an unknown ID,
     * while ZoneId.of throws, so a misspelt value shows up only with the second.
     */
    public static final String SINGAPORE_TIME = "Asia/Singapore";
    public static final String STOPONBID_ORDERTYPE = "OCO Stop on Bid";
    public static final String STOPONOFFER_ORDERTYPE = "OCO Stop on Offer";
    /**
     * The maximum wait is five intervals, 5 × 800 = 4000. STREAMER_DURATION_NO_DELAY 100 is one
     * eighth of the interval.
     */
    public static final int STREAMER_DURATION_INTERVAL = 800;
    public static final int STREAMER_DURATION_NO_DELAY = 100;
    public static final int STREAMER_MAX_WAIT_DURATION = 4000;
    public static final String ST_PRODUCT = "ST";
    public static final String SUCCESS_CODE_STRING = "1";
    public static final int TAB_CFDMA_DETAILS = 0;
    public static final String TAB_TRADE_ORDER_STATUS_BUNDLE = "TAB_TRADE_ORDER_STATUS_BUNDLE";
    public static final String TAB_TRADE_TYPE_BASKET = "TAB_TYPE_BASKET";
    public static final String TAB_TRADE_TYPE_FXINVEST = "TAB_TYPE_FX_INVEST";
    public static final String TAB_TRADE_TYPE_ONLINEFORM = "TAB_TYPE_ONLINEFORM";
    public static final String TAB_TRADE_TYPE_ONLINEFORM_CURRENCY = "TAB_TYPE_ONLINEFORM_CURRENCY";
    public static final String TAB_TRADE_TYPE_ORDER_STATUS = "TAB_TYPE_ORDER";
    public static final int TAB_UT_DOCUMENTS = 2;
    public static final int TAB_UT_FUND_MANAGER = 4;
    public static final int TAB_UT_GENERAL_INFO = 0;
    public static final int TAB_UT_PERFORMANCE = 1;
    public static final int TAB_UT_RSP = 3;
    public static final String THIRD_GROUP_INDEX_KEY = "3";
    public static String TM_LASTDONE = "Last Done";
    public static String TM_TAC = "TAC";
    public static final String TOOLBAR_TITLE = "TOOLBAR_TITLE";
    public static final String TOTP_DELINK_TOTP = "TOTP_DELINK_TOTP";
    public static final String TOUCHID_REG_PRE_POPULATE_USERNAME = "TOUCHID_REG_PRE_POPULATE_USERNAME";
    public static final String TOUCH_ID_REG = "TOUCH_ID_REG";
    public static final String TOUCH_ID_TERMS = "TOUCH_ID_TERMS";
    public static final String TRADE = "Trade";
    public static final int TRADE_AFTER_PRECISION_CFDFX = 5;
    public static final String TRADE_BUNDLE = "TRADE_BUNDLE";
    /**
     * Trade sides: TRADE_BUY 1, TRADE_SELL 2, TRADE_SWITCH_UT 3, TRADE_RSP_UT 4, TRADE_SHORT_SELL
     * 5. FX and NFX use 1 for buy and 0 for sell, so the general sell value 2 is not an FX sell.
     */
    public static final int TRADE_BUY = 1;
    public static final int TRADE_BUY_FX = 1;
    public static final int TRADE_BUY_NFX = 1;
    public static final int TRADE_BUY_UT = 1;
    public static final int TRADE_DAYS_MAX = 29;
    public static final String TRADE_LIMIT_ACTION_DEFAULT = "LO";
    public static final String TRADE_LIMIT_IF_TOUCHED = "LIT";
    public static final String TRADE_MARKET_ORDER = "MO";
    /**
     * CFD order types are strings "1" to "7": MARKET, LIMIT, STOP_LIMIT, TRAILING_STOP, IF_DONE,
     * OCO, CONTINGENCY. The FT, FX and NFX types are ints, and the same number names different
     * types per product: 3 is FT STOP but FX STOP_ON_BID. An order type is therefore only
     * meaningful together with its product.
     */
    public static final String TRADE_ORDERTYPE_CFD_CONTINGENCY = "7";
    public static final String TRADE_ORDERTYPE_CFD_IF_DONE = "5";
    public static final String TRADE_ORDERTYPE_CFD_LIMIT = "2";
    public static final String TRADE_ORDERTYPE_CFD_MARKET = "1";
    public static final String TRADE_ORDERTYPE_CFD_OCO = "6";
    public static final String TRADE_ORDERTYPE_CFD_STOP_LIMIT = "3";
    public static final String TRADE_ORDERTYPE_CFD_TRAILING_STOP = "4";
    public static final int TRADE_ORDERTYPE_FT_LIMIT = 2;
    public static final int TRADE_ORDERTYPE_FT_STOP = 3;
    public static final int TRADE_ORDERTYPE_FT_STOP_LIMIT = 4;
    public static final int TRADE_ORDERTYPE_FX_LIMIT = 2;
    public static final int TRADE_ORDERTYPE_FX_OCO_Bid = 5;
    public static final int TRADE_ORDERTYPE_FX_OCO_LIMIT = 7;
    public static final int TRADE_ORDERTYPE_FX_OCO_Offer = 6;
    public static final int TRADE_ORDERTYPE_FX_STOP_ON_BID = 3;
    public static final int TRADE_ORDERTYPE_FX_STOP_ON_OFFER = 4;
    public static final int TRADE_ORDERTYPE_NFX_LIMIT = 2;
    public static final int TRADE_ORDERTYPE_NFX_MARKET = 1;
    /**
     * "1", the same text as TRADE_ORDERTYPE_CFD_MARKET, so the product must be known to read it.
     */
    public static final String TRADE_ORDERTYPE_ST_STOP_LIMIT = "1";
    public static String TRADE_PREVIEW_FX_OCO_PRICE = "OCO Price";
    public static final int TRADE_RSP_UT = 4;
    public static final int TRADE_SELL = 2;
    public static final int TRADE_SELL_FX = 0;
    public static final int TRADE_SELL_NFX = 0;
    public static final int TRADE_SELL_UT = 2;
    public static final int TRADE_SHORT_SELL = 5;
    public static final String TRADE_STOP_LIMIT = "SLO";
    public static final int TRADE_SWITCH_UT = 3;
    public static final int TRADE_TAB_RESULT_CODE = 100;
    /**
     * Trigger bases here are ASK "1", LAST_DONE "2", BID "3". The TRIGGERPRICE_SPINNER_* set below
     * uses BID "1", ASK "2", LASTDONE "3", so one code means different bases in the two sets.
     * Spinner ASK "2" corresponds to TRADE_TRIGGER_BASED_ON_ASK "1" only through an explicit
     * mapping.
     */
    public static final String TRADE_TRIGGER_BASED_LAST_DONE_ON = "2";
    public static final String TRADE_TRIGGER_BASED_ON_ASK = "1";
    public static final String TRADE_TRIGGER_BASED_ON_BID = "3";
    public static final String TRADE_UT_FUND_SOURCE = "FUND_SOURCE";
    public static final String TRADE_UT_SEARCH_RSP = "UT_RSP_SEARCH";
    public static final String TRADE_UT_VALIDATION_RESPONSE = "UT_RES";
    /**
     * Validation field codes: LIMIT_PRICE 1, QUANTITY 2, GROSS_VALUE 3, PWD_VALUE 4,
     * ORDER_TYPE_TRIGGER_PRICE 5.
     */
    public static final int TRADE_VALIDATION_GROSS_VALUE = 3;
    public static final int TRADE_VALIDATION_LIMIT_PRICE = 1;
    public static final int TRADE_VALIDATION_ORDER_TYPE_TRIGGER_PRICE = 5;
    public static final int TRADE_VALIDATION_PWD_VALUE = 4;
    public static final int TRADE_VALIDATION_QUANTITY = 2;
    public static final String TRADE_VALIDIATY_GTD = "6";
    public static final String TRIGGERPRICE_SPINNER_ASK = "2";
    public static final String TRIGGERPRICE_SPINNER_BID = "1";
    public static final String TRIGGERPRICE_SPINNER_LASTDONE = "3";
    /**
     * TRUE is a boolean and TRUE_VALUE the text "true". Boolean.parseBoolean returns true for
     * "true" in any case and false for anything else, null included. FALSE_VALUE, CONSTANTS_FALSE
     * and IS_USER_ACK_FIRST all hold "false".
     */
    public static final boolean TRUE = true;
    public static final String TRUE_VALUE = "true";
    public static final String TYPE = "type";
    public static String UNITS = "Units";
    public static final String UT_PRODUCT = "UT";
    public static final String W8BEN_ACKNOWLEDGE = "1";
    public static final int WATCHLIST_GROUP_MAX_CHARS = 50;
    /**
     * Watchlist header labels are non-final. The TOPMOVER_HEADER_* labels put units in
     * parentheses, so "VolK" here does not equal "Vol(K)" there.
     */
    public static String WATCHLIST_HEADER_ASK = "Ask";
    public static String WATCHLIST_HEADER_BID = "Bid";
    public static String WATCHLIST_HEADER_BVOLK = "BVolK";
    public static String WATCHLIST_HEADER_CHANGE = "Change";
    public static String WATCHLIST_HEADER_CHANGE_PER = "Change%";
    public static String WATCHLIST_HEADER_HIGH = "High";
    public static String WATCHLIST_HEADER_LOW = "Low";
    public static String WATCHLIST_HEADER_OPEN = "Open";
    public static String WATCHLIST_HEADER_PREV_CLOSE = "Prev.Close";
    public static String WATCHLIST_HEADER_SVOLK = "SVolK";
    public static String WATCHLIST_HEADER_VOLK = "VolK";
    public static final int historyDayDate = 8;
    public static final int historyMinDate = 1;
    public static final int serverHisDaily = 6;
    public static final int serverHisDailyD = 4;
    public static final int serverHisMinutely = 9;
    public static final int serverHisMinutelyD = 2;
    public static final int serverLiveMinutely = 10;
    public static final int serverLiveMinutelyD = 3;
    public static final int topicHisDaily = 5;
    public static final int topicHisMinutely = 60;
    public static final int topicLiveMinutely = 7;
    public static String TOPMOVER_HEADER_BVOLK = "BVol(K)";
    public static String TOPMOVER_HEADER_SVOLK = "SVol(K)";
    public static String TOPMOVER_HEADER_VOLK = "Vol(K)";
    public static String TOPMOVER_HEADER_BVOLLOTS = "BVol(Lots)";
    public static String TOPMOVER_HEADER_SVOLLOTS = "SVol(Lots)";
    public static String TOPMOVER_HEADER_VOLLOTS = "Vol(Lots)";
    public static String TOPMOVER_HEADER_BVOL = "BVol";
    public static String TOPMOVER_HEADER_SVOL = "SVol";
    public static String TOPMOVER_HEADER_VOL = "Vol";
    public static String TOPMOVER_HEADER_IPO = "IPO";
    /**
     * A non-final, lowercase-named string that starts at "0" and can be reassigned anywhere.
     */
    public static String setting = "0";
    public static String UT_STATUS_GREEN = "Green";
    public static String UT_STATUS_RED = "Red";
    /**
     * A boxed Integer, not a compile-time constant, so it cannot be a switch case label. With ==
     * against another Integer it compares references, which gives true for 3 only because
     * Integer.valueOf caches small values. equals or intValue() is the comparison to use.
     */
    public static final Integer JP_LANGUAGE = 3;

}
