package com.brivibex.poems.loginpresession;

/**
 * Plain mutable holder of fifteen string values with no constructor of its own, so every field is
 * null until its setter runs. Nothing here checks that a stored value is non-empty or well formed.
 */
public class Urls {

    /**
     * No field has a default, so a getter called before its setter returns null rather than an
     * empty string. Test for null before building a link or request from any of these values.
     */
    private String accountOpening;
    private String appStore;
    private String cfdaccountOpening;
    private String demoOpening;
    private String facebook;
    private String faq;
    private String forgotPwd;
    private String promotion;
    private String researchURL;
    private String termsAndConditions;
    private String totpFAQ;
    private String totpLanding;
    private String totpTNC;
    private String twitter;
    private String youtube;

    /**
     * 
     * @return
     *     The accountOpening
     */
    public String getAccountOpening() {
        // Returns the reference last stored. String is immutable, so a caller cannot change the
        // held value through it.
        return accountOpening;
    }

    /**
     * 
     * @param accountOpening
     *     The accountOpening
     */
    public void setAccountOpening(String accountOpening) {
        // Stores the argument as given, including null or an empty string. A later call replaces
        // it, and no other field is touched.
        this.accountOpening = accountOpening;
    }

    /**
     * 
     * @return
     *     The appStore
     */
    public String getAppStore() {
        return appStore;
    }

    /**
     * 
     * @param appStore
     *     The appStore
     */
    public void setAppStore(String appStore) {
        this.appStore = appStore;
    }

    /**
     * 
     * @return
     *     The cfdaccountOpening
     */
    public String getCfdaccountOpening() {
        return cfdaccountOpening;
    }

    /**
     * 
     * @param cfdaccountOpening
     *     The cfdaccountOpening
     */
    public void setCfdaccountOpening(String cfdaccountOpening) {
        this.cfdaccountOpening = cfdaccountOpening;
    }

    /**
     * 
     * @return
     *     The demoOpening
     */
    public String getDemoOpening() {
        return demoOpening;
    }

    /**
     * 
     * @param demoOpening
     *     The demoOpening
     */
    public void setDemoOpening(String demoOpening) {
        this.demoOpening = demoOpening;
    }

    /**
     * 
     * @return
     *     The facebook
     */
    public String getFacebook() {
        return facebook;
    }

    /**
     * 
     * @param facebook
     *     The facebook
     */
    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    /**
     * 
     * @return
     *     The faq
     */
    public String getFaq() {
        return faq;
    }

    /**
     * 
     * @param faq
     *     The faq
     */
    public void setFaq(String faq) {
        this.faq = faq;
    }

    /**
     * 
     * @return
     *     The forgotPwd
     */
    public String getForgotPwd() {
        return forgotPwd;
    }

    /**
     * 
     * @param forgotPwd
     *     The forgotPwd
     */
    public void setForgotPwd(String forgotPwd) {
        this.forgotPwd = forgotPwd;
    }

    /**
     * 
     * @return
     *     The promotion
     */
    public String getPromotion() {
        return promotion;
    }

    /**
     * 
     * @param promotion
     *     The promotion
     */
    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    /**
     * 
     * @return
     *     The researchURL
     */
    public String getResearchURL() {
        return researchURL;
    }

    /**
     * 
     * @param researchURL
     *     The researchURL
     */
    public void setResearchURL(String researchURL) {
        this.researchURL = researchURL;
    }

    /**
     * 
     * @return
     *     The termsAndConditions
     */
    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    /**
     * 
     * @param termsAndConditions
     *     The termsAndConditions
     */
    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    /**
     * 
     * @return
     *     The totpFAQ
     */
    public String getTotpFAQ() {
        return totpFAQ;
    }

    /**
     * 
     * @param totpFAQ
     *     The totpFAQ
     */
    public void setTotpFAQ(String totpFAQ) {
        this.totpFAQ = totpFAQ;
    }

    /**
     * 
     * @return
     *     The totpLanding
     */
    public String getTotpLanding() {
        return totpLanding;
    }

    /**
     * 
     * @param totpLanding
     *     The totpLanding
     */
    public void setTotpLanding(String totpLanding) {
        this.totpLanding = totpLanding;
    }

    /**
     * 
     * @return
     *     The totpTNC
     */
    public String getTotpTNC() {
        return totpTNC;
    }

    /**
     * 
     * @param totpTNC
     *     The totpTNC
     */
    public void setTotpTNC(String totpTNC) {
        this.totpTNC = totpTNC;
    }

    /**
     * 
     * @return
     *     The twitter
     */
    public String getTwitter() {
        return twitter;
    }

    /**
     * 
     * @param twitter
     *     The twitter
     */
    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    /**
     * 
     * @return
     *     The youtube
     */
    public String getYoutube() {
        return youtube;
    }

    /**
     * 
     * @param youtube
     *     The youtube
     */
    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

}
