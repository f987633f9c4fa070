/*
 * Holds one boxed flag. If it is null, unboxing it, as in if (getIsVisible()), throws
 * NullPointerException.
 */
package com.brivibex.poems.enetsvisibility;

import com.brivibex.json.BaseResponse;

public class ENetsVisibilityResponse extends BaseResponse {

    private Boolean isVisible;

    /**
     * 
     * @return
     *     The isVisible
     */
    public Boolean getIsVisible() {
        return isVisible;
    }
}
