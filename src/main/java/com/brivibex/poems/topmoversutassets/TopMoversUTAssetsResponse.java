package com.brivibex.poems.topmoversutassets;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The unit trust asset classes to choose top movers from.
 */
public class TopMoversUTAssetsResponse extends BaseResponse {

    private List<String> utAssetlist = new ArrayList<String>();

    public List<String> getUtAssetlist() {
        return utAssetlist;
    }
}
