package common.features.base;

import android.content.Context;

import java.util.List;

import common.features.commonviews.CommonActivity;
import utils.PoemsUtils;

/**
 * Base of the screen models: the checks a model makes before it sends a request or subscribes
 * to streaming prices.
 */
public class BaseModel {

    /**
     * Whether a counter's topic may be subscribed on the streaming server: the topic and market
     * must be known, and the product must be among the products the server enabled streaming
     * for, as the main activity holds them (compared ignoring case). Outside the main activities
     * nothing streams.
     */
    public boolean isStreamingCanBeAdded(String pmpTopic, String product, String market, Context context) {
        if (pmpTopic == null || pmpTopic.isEmpty() || product == null || market == null || market.isEmpty()
                || !(context instanceof CommonActivity)) {
            return false;
        }
        List<String> enabledProducts = ((CommonActivity) context).getStreamingEnabledProducts();
        if (enabledProducts == null) {
            return false;
        }
        for (String enabledProduct : enabledProducts) {
            if (product.equalsIgnoreCase(enabledProduct)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the device has a connected network of any kind.
     */
    public boolean haveNetworkConnection(Context context) {
        return PoemsUtils.haveNetworkConnection(context);
    }
}
