package common.features.onlineforms.accountconversion.disclaimer;

import common.features.commonviews.WebViewFragment;

/**
 * Shows the account conversion disclaimer page. It takes the same arguments as WebViewFragment
 * ("CUSTOM_TITLE", "type", "social_urls", "SHOWTITLE") and shows the page the same way; it is a
 * type of its own so that the account conversion screen can tell its disclaimer apart from the
 * other web pages it opens.
 */
public class DisclaimerWebViewFragment extends WebViewFragment {
}
