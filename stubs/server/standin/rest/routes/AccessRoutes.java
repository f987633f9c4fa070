/*
 * Part of the stand-in for the app's REST server (no such server is to be had): security, the
 * digital token, settings, preferences and help (access part).
 */
package standin.rest.routes;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import standin.rest.Data;
import standin.rest.Record;
import standin.rest.RestReply;
import standin.rest.RestRequest;
import standin.rest.RestRoutes;
import standin.rest.RestServer;
import standin.rest.Session;

/**
 * Touch ID registration, the 2FA risk acknowledgement, the digital token (one-time codes sent by
 * SMS or e-mail, the secret, the paired device, codes checked per RFC 6238, de-linking), the
 * particulars, the password, the client settings and their options, Google account links, the
 * hotline and contact-us form, and the account's remisiers. State lives on the account records
 * (fields of accounts.json, some added here); the options, hotline numbers, remisiers and texts
 * come from stubs/server/data/access.json.
 * <p>
 * A code the server "sends" is kept on the account: sentCode and sentCodeTo, as the user would
 * read it from the message.
 */
public class AccessRoutes implements RestRoutes {

    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final int PERIOD = 30;

    private final SecureRandom mRandom = new SecureRandom();
    private List<Map<String, Object>> mData;
    /**
     * Contact-us messages received, in order (name, email, category, message, accountNo).
     */
    private final List<Map<String, String>> mContactMessages = new ArrayList<>();

    @Override
    public void register(RestServer server) {
        try {
            mData = Data.readList("access.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.get("global/onefa/touchid/termcondition", this::touchIdTerms);
        server.post("global/onefa/touchid/register", this::touchIdRegister);
        server.post("global/twofa/acknowledgeras", this::acknowledgeRas);
        server.get("global/settings/particular", this::particular);
        server.post("global/twofa/oneTimeOTP", this::oneTimeOtp);
        server.post("global/twofa/psplQR", this::secretKey);
        server.post("global/twofa/registerTwofaOTPDevice", this::registerDevice);
        server.post("global/twofa/authenticateTwofaOTP", this::authenticateToken);
        server.post("global/twofa/authenticateTwofaOTP/log", this::authenticateToken);
        server.get("global/twofa/twoFADeviceAccounts", this::deviceAccounts);
        server.post("global/twofa/validatedelink", this::validateDelink);
        server.post("global/twofa/submitdelink", this::submitDelink);
        server.post("global/settings/particular/poemsupdate", this::updateParticular);
        server.post("global/onefa/password/change", this::changePassword);
        server.get("global/settings/options/{settingType}", this::options);
        server.post("global/settings/account/update", this::updateSetting);
        server.get("global/onefa/googleidbyaccount", this::googleIdByAccount);
        server.get("global/onefa/accountsbygoogleid", this::accountsByGoogleId);
        server.post("global/onefa/googleid/validate", this::validateGoogleId);
        server.post("global/onefa/googleid/submit", this::linkGoogleId);
        server.post("global/onefa/googleid/update", this::changeDefaultAccount);
        server.post("global/onefa/googleid/unlink", this::unlinkGoogleId);
        server.get("global/settings/hotline", this::hotline);
        server.post("global/settings/contactus", this::contactUs);
        server.get("global/settings/remisier", this::remisiers);
    }

    // ---------------------------------------------------------------------------------------
    // What tests read, as a user reads a message or a token

    /**
     * The contact-us messages received so far.
     */
    public synchronized List<Map<String, String>> contactMessages() {
        return new ArrayList<>(mContactMessages);
    }

    /**
     * The RFC 6238 code (HMAC-SHA1, 30 seconds, 6 digits) of a Base32 secret at a time in seconds.
     */
    public static String totp(String base32Secret, long timeSeconds) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32Decode(base32Secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(timeSeconds / PERIOD).array());
            int offset = hash[hash.length - 1] & 0x0F;
            int binary = ((hash[offset] & 0x7F) << 24) | ((hash[offset + 1] & 0xFF) << 16)
                    | ((hash[offset + 2] & 0xFF) << 8) | (hash[offset + 3] & 0xFF);
            return String.format("%06d", binary % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] base32Decode(String text) {
        ByteBuffer out = ByteBuffer.allocate(text.length() * 5 / 8 + 1);
        int buffer = 0;
        int bits = 0;
        for (char c : text.toUpperCase().toCharArray()) {
            int value = BASE32.indexOf(c);
            if (value < 0) {
                continue;
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        byte[] bytes = new byte[out.position()];
        out.flip();
        out.get(bytes);
        return bytes;
    }

    /**
     * True when the code is the account's token code now, or one period before or after (clock
     * drift); false without a token.
     */
    private static boolean isTokenCode(Record account, String code) {
        String secret = account.get("tokenSecret");
        if (secret.isEmpty() || code == null) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000;
        for (long drift = -PERIOD; drift <= PERIOD; drift += PERIOD) {
            if (totp(secret, now + drift).equals(code)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------
    // Touch ID

    private RestReply touchIdTerms(RestRequest request) {
        return RestReply.success().put("disclaimer", text("touchIdTerms"));
    }

    /**
     * Checks the password and keeps the key the app made for this device; a later login with
     * global/onefa/touchid sends that key in place of the password.
     */
    private RestReply touchIdRegister(RestRequest request) {
        Session session = request.server().sessions().find(request.header("sessionId"));
        Record account = request.server().accounts().find(request.header("accountNo"), request.isDemo());
        List<String> pins = request.server().sessions().decryptPins(session, request.header("encryptedPIN"));
        if (account == null || pins == null || pins.size() != 2 || !pins.get(0).equals(account.get("password"))) {
            return RestReply.failure("-1", "Invalid account number or password.");
        }
        account.set("touchIdKey", pins.get(1));
        return RestReply.success();
    }

    // ---------------------------------------------------------------------------------------
    // 2FA risk acknowledgement (the token's "set up later", code TOTR, is kept by the trading
    // part's global/settings/acknowledge as ackTOTR, which twoFALink reads)

    private RestReply acknowledgeRas(RestRequest request) {
        Record account = request.account();
        if (!"1".equals(request.param("acknowledge"))) {
            return RestReply.failure("-1", "Please acknowledge to proceed.");
        }
        account.set("rasAcknowledged", true);
        return RestReply.success();
    }

    // ---------------------------------------------------------------------------------------
    // Particulars and one-time codes

    private RestReply particular(RestRequest request) {
        Record account = request.account();
        return RestReply.success().put("email", account.get("email")).put("handPhNumber", account.get("mobile"));
    }

    /**
     * Sends a 6-digit code by e-mail (type 1) or SMS (type 2) to the address in the header: the
     * account's own for token activation, a new one to update the particulars (updateInfo 1,
     * which also hands out the authToken the update must bring back).
     */
    private RestReply oneTimeOtp(RestRequest request) {
        Record account = request.account();
        boolean byEmail = "1".equals(request.param("type"));
        String to = text(request, byEmail ? "email" : "handPhNumber");
        boolean update = "1".equals(request.param("updateInfo"));
        if (to.isEmpty() || (!update && !to.equals(account.get(byEmail ? "email" : "mobile")))) {
            return RestReply.failure("-1", byEmail ? "The e-mail address is not the one on record."
                    : "The mobile number is not the one on record.");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        account.set("sentCode", code);
        account.set("sentCodeTo", to);
        String authToken = UUID.randomUUID().toString();
        account.set("authToken", authToken);
        return RestReply.success()
                .put("otpMsg", "A 6-digit code has been sent to " + to + ".")
                .put("expiryMsg", "The code expires in " + (byEmail ? "2 minutes." : "1 minute."))
                .put("authToken", authToken);
    }

    private static String text(RestRequest request, String header) {
        String value = request.header(header);
        return value == null ? "" : value.trim();
    }

    private static String decode(String value) {
        return value == null ? "" : value.trim();
    }

    private static boolean isSentCode(Record account, String code) {
        return code != null && !account.get("sentCode").isEmpty() && account.get("sentCode").equals(code.trim());
    }

    /**
     * Changes the particulars to the new ones, with the code sent to them and the authToken.
     */
    private RestReply updateParticular(RestRequest request) {
        Record account = request.account();
        if (!isSentCode(account, request.header("otp")) || !account.get("authToken").equals(request.header("authToken"))) {
            return RestReply.failure("-1", "The verification code is not correct.");
        }
        String email = text(request, "email");
        String mobile = text(request, "handPhNumber");
        if (!email.isEmpty()) {
            account.set("email", email);
        }
        if (!mobile.isEmpty()) {
            account.set("mobile", mobile);
        }
        account.set("sentCode", "");
        return RestReply.success();
    }

    // ---------------------------------------------------------------------------------------
    // The digital token

    /**
     * Hands out a new Base32 secret for the token; it takes effect when the device registers.
     */
    private RestReply secretKey(RestRequest request) {
        Record account = request.account();
        byte[] key = new byte[20];
        mRandom.nextBytes(key);
        StringBuilder secret = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : key) {
            buffer = (buffer << 8) | (b & 0xFF);
            bits += 8;
            while (bits >= 5) {
                secret.append(BASE32.charAt((buffer >> (bits - 5)) & 0x1F));
                bits -= 5;
            }
        }
        account.set("pendingTokenSecret", secret.toString());
        return RestReply.success().put("secretKey", secret.toString());
    }

    /**
     * Registers this device as the account's token: the code sent by SMS or e-mail, and the first
     * code of the token made from the secret handed out.
     */
    private RestReply registerDevice(RestRequest request) {
        Record account = request.account();
        if (!isSentCode(account, request.header("oneTimeOTP"))) {
            return RestReply.failure("-1", "The activation code is not correct.");
        }
        Record candidate = new Record(account.values());
        candidate.set("tokenSecret", account.get("pendingTokenSecret"));
        if (!isTokenCode(candidate, request.header("otp"))) {
            return RestReply.failure("-1", "The token could not be verified. Please try again.");
        }
        account.set("tokenSecret", account.get("pendingTokenSecret"));
        account.set("pendingTokenSecret", "");
        account.set("sentCode", "");
        account.set("twoFAOptIn", true);
        account.set("pairedDeviceID", request.header("deviceId"));
        account.set("pairedDeviceName", text(request, "deviceName"));
        return RestReply.success();
    }

    private RestReply authenticateToken(RestRequest request) {
        Record account = request.account();
        if (!account.is("twoFAOptIn") || !isTokenCode(account, request.header("otp"))) {
            return RestReply.failure("-1", "Invalid digital token PIN.");
        }
        account.set("tokenCheckedAt", String.valueOf(System.currentTimeMillis()));
        return RestReply.success();
    }

    /**
     * The accounts whose token is on the device asking (its deviceId header).
     */
    private RestReply deviceAccounts(RestRequest request) {
        List<String> accounts = new ArrayList<>();
        for (Record account : request.server().accounts().all()) {
            if (account.is("twoFAOptIn") && account.get("pairedDeviceID").equals(request.header("deviceId"))) {
                accounts.add(account.get("accountNo"));
            }
        }
        return RestReply.success().put("accounts", accounts);
    }

    private RestReply validateDelink(RestRequest request) {
        Record account = request.account();
        if (!isTokenCode(account, request.header("otp"))) {
            return RestReply.failure("-1", "The token on this device could not be verified.");
        }
        String authToken = UUID.randomUUID().toString();
        account.set("authToken", authToken);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("description", text("delinkDescription"));
        content.put("externalLink", request.server().url(RestServer.WEB_PATH + "totpTNC"));
        content.put("externalLinkDisplay", text("delinkLinkDisplay"));
        return RestReply.success().put("authToken", authToken).put("content", content);
    }

    private RestReply submitDelink(RestRequest request) {
        Record account = request.account();
        if (account.get("authToken").isEmpty() || !account.get("authToken").equals(request.header("authToken"))) {
            return RestReply.failure("-1", "Please validate the token first.");
        }
        account.set("authToken", "");
        account.set("twoFAOptIn", false);
        account.set("tokenSecret", "");
        account.set("pairedDeviceID", "");
        account.set("pairedDeviceName", "");
        account.set("twoFAShowReg", true);
        account.set("ackTOTR", false);
        return RestReply.success();
    }

    // ---------------------------------------------------------------------------------------
    // Password and client settings

    /**
     * The current and the new password, both encrypted by SncE2EEClient; the new one is 8 to 50
     * characters.
     */
    private RestReply changePassword(RestRequest request) {
        Record account = request.account();
        Session session = request.server().sessions().find(request.header("sessionId"));
        List<String> pins = request.server().sessions().decryptPins(session, request.header("encryptedPIN"));
        if (pins == null || pins.size() != 2 || !pins.get(0).equals(account.get("password"))) {
            return RestReply.failure("-1", "The current password is not correct.");
        }
        if (pins.get(1).length() < 8 || pins.get(1).length() > 50) {
            return RestReply.failure("-1", "The new password must have 8 to 50 characters.");
        }
        account.set("password", pins.get(1));
        return RestReply.success();
    }

    private RestReply options(RestRequest request) {
        request.account();
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> item : data("option")) {
            if (item.get("settingType").equals(request.pathParam("settingType"))) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("text", item.get("text"));
                option.put("value", item.get("value"));
                options.add(option);
            }
        }
        return RestReply.success().put("settingOptions", options);
    }

    /**
     * Keeps one client setting: its value, and the text of its option (what global/settings/account
     * answers). Turning off the password on trade needs the password.
     */
    private RestReply updateSetting(RestRequest request) {
        Record account = request.account();
        String type = request.param("settingType");
        String value = decode(request.param("settingValue"));
        if ("passwordConfirmation".equals(type)) {
            if ("false".equals(value)) {
                Session session = request.server().sessions().find(request.header("sessionId"));
                List<String> pins = request.server().sessions().decryptPins(session, request.header("encryptedPIN"));
                if (pins == null || pins.isEmpty() || !pins.get(0).equals(account.get("password"))) {
                    return RestReply.failure("-1", "The password is not correct.");
                }
            }
            account.set("passwordConfirmation", value);
            return RestReply.success();
        }
        for (Map<String, Object> item : data("option")) {
            if (item.get("settingType").equals(type) && item.get("value").equals(value)) {
                account.set(type, value);
                account.set(type + "Text", item.get("text"));
                return RestReply.success();
            }
        }
        return RestReply.failure("-1", "Unknown setting.");
    }

    // ---------------------------------------------------------------------------------------
    // Google accounts for voice trading (accounts linked to one Google e-mail, one the default)

    private List<Map<String, Object>> googleLinks(RestRequest request, String email) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (Record account : request.server().accounts().all()) {
            if (!email.isEmpty() && account.get("googleId").equalsIgnoreCase(email) && !account.is("demo")) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("accountNo", account.get("accountNo"));
                detail.put("emailId", account.get("googleId"));
                detail.put("defaultFlag", account.is("googleDefault") ? 1 : 0);
                detail.put("accountActivated", "Y");
                detail.put("linkDate", account.get("googleLinkDate"));
                detail.put("modifyDate", account.get("googleLinkDate"));
                detail.put("pwdStatus", "A");
                details.add(detail);
            }
        }
        return details;
    }

    private RestReply googleIdByAccount(RestRequest request) {
        Record account = request.account();
        return RestReply.success().put("accountDetails", googleLinks(request, account.get("googleId")).stream()
                .filter(detail -> detail.get("accountNo").equals(account.get("accountNo")))
                .collect(java.util.stream.Collectors.toList()));
    }

    private RestReply accountsByGoogleId(RestRequest request) {
        request.account();
        return RestReply.success().put("accountDetails", googleLinks(request, decode(request.param("email"))));
    }

    private RestReply validateGoogleId(RestRequest request) {
        Record account = request.account();
        String email = decode(request.param("email"));
        if (!email.contains("@")) {
            return RestReply.failure("-1", "This Google account cannot be used.");
        }
        if (!account.get("googleId").isEmpty()) {
            return RestReply.failure("-1", "This account is already linked to " + account.get("googleId") + ".");
        }
        return RestReply.success();
    }

    /**
     * The password of the logged-in account, as encryptPIN1 sends it, checked; else a reason.
     */
    private static String passwordRefusal(RestRequest request, Record account) {
        Session session = request.server().sessions().find(request.header("sessionId"));
        List<String> pins = request.server().sessions().decryptPins(session, request.header("encryptedPIN"));
        return pins != null && pins.size() == 1 && pins.get(0).equals(account.get("password"))
                ? null : "The password is not correct.";
    }

    private RestReply linkGoogleId(RestRequest request) {
        Record account = request.account();
        String refusal = passwordRefusal(request, account);
        String email = decode(request.param("email"));
        if (refusal != null || !email.contains("@")) {
            return RestReply.failure("-1", refusal != null ? refusal : "This Google account cannot be used.");
        }
        account.set("googleDefault", googleLinks(request, email).isEmpty());
        account.set("googleId", email);
        account.set("googleLinkDate", LocalDate.now().toString());
        return RestReply.success();
    }

    private RestReply changeDefaultAccount(RestRequest request) {
        Record account = request.account();
        String refusal = passwordRefusal(request, account);
        String email = decode(request.param("email"));
        String to = request.param("defaultAccountNoTo");
        boolean found = false;
        for (Map<String, Object> link : googleLinks(request, email)) {
            found |= link.get("accountNo").equals(to);
        }
        if (refusal != null || !found) {
            return RestReply.failure("-1", refusal != null ? refusal : "That account is not linked to " + email + ".");
        }
        for (Map<String, Object> link : googleLinks(request, email)) {
            request.server().accounts().find((String) link.get("accountNo"), false).set("googleDefault", link.get("accountNo").equals(to));
        }
        return RestReply.success();
    }

    private RestReply unlinkGoogleId(RestRequest request) {
        Record account = request.account();
        String refusal = passwordRefusal(request, account);
        String email = decode(request.param("email"));
        if (refusal != null || !account.get("googleId").equalsIgnoreCase(email)) {
            return RestReply.failure("-1", refusal != null ? refusal : "This account is not linked to " + email + ".");
        }
        boolean wasDefault = account.is("googleDefault");
        account.set("googleId", "");
        account.set("googleDefault", false);
        List<Map<String, Object>> others = googleLinks(request, email);
        if (wasDefault && !others.isEmpty()) {
            request.server().accounts().find((String) others.get(0).get("accountNo"), false).set("googleDefault", true);
        }
        return RestReply.success();
    }

    // ---------------------------------------------------------------------------------------
    // Help

    private RestReply hotline(RestRequest request) {
        Map<String, Object> numbers = data("hotline").get(0);
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> item : data("category")) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("text", item.get("text"));
            category.put("value", item.get("value"));
            categories.add(category);
        }
        return RestReply.success().put("stocks", numbers.get("stocks")).put("cfddma", numbers.get("cfddma"))
                .put("ftfx", numbers.get("ftfx")).put("contactUsCategories", categories);
    }

    /**
     * Keeps a message: from the login screen with a name and e-mail, after login from the
     * account.
     */
    private RestReply contactUs(RestRequest request) {
        Map<String, String> message = new LinkedHashMap<>();
        if (request.header("sessionId") != null && request.header("accountNo") != null) {
            Record account = request.account();
            message.put("accountNo", account.get("accountNo"));
            message.put("name", account.get("name"));
            message.put("email", account.get("email"));
        } else {
            message.put("name", decode(request.param("name")));
            message.put("email", decode(request.param("email")));
        }
        message.put("category", decode(request.param("category")));
        message.put("message", decode(request.param("message")));
        if (message.get("message").isEmpty() || message.get("name").isEmpty() || !message.get("email").contains("@")) {
            return RestReply.failure("-1", "Please fill in your name, e-mail and message.");
        }
        synchronized (this) {
            mContactMessages.add(message);
        }
        return RestReply.success();
    }

    private RestReply remisiers(RestRequest request) {
        Record account = request.account();
        List<Map<String, Object>> remisiers = new ArrayList<>();
        for (Map<String, Object> item : data("remisier")) {
            if (item.get("accountNo").equals(account.get("accountNo"))) {
                Map<String, Object> remisier = new LinkedHashMap<>(item);
                remisier.remove("kind");
                remisier.remove("accountNo");
                remisiers.add(remisier);
            }
        }
        return RestReply.success().put("remisier", remisiers);
    }

    // ---------------------------------------------------------------------------------------

    private List<Map<String, Object>> data(String kind) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : mData) {
            if (kind.equals(item.get("kind"))) {
                items.add(item);
            }
        }
        return items;
    }

    private String text(String name) {
        for (Map<String, Object> item : data("text")) {
            if (name.equals(item.get("name"))) {
                return (String) item.get("text");
            }
        }
        return "";
    }
}
