/*
 * Adds a list of Remisier entries to the common BaseResponse fields. The list is created empty at
 * construction, and its getter hands out that same list object.
 */
package com.brivibex.poems.callbroker;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The remisiers of the account.
 */
public class CallBrokerResponse extends BaseResponse {

    private List<Remisier> remisier = new ArrayList<Remisier>();

    public List<Remisier> getRemisier() {
        return remisier;
    }
}
