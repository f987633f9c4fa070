package com.brivibex.poems.utfundsdetailsdocuments;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Documents of a unit trust (prospectus, fact sheet...).
 */
public class UTFundsDetailsDocumentsResponse extends BaseResponse {

    private List<Document> documents = new ArrayList<>();

    public List<Document> getDocuments() {
        return documents;
    }
}
