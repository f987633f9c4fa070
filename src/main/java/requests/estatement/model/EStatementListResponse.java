/*
 * Response model for the e-statement list call, adding a list of StatementList entries, read and
 * replaced through getStatementsList and setStatementsList, to the inherited BaseResponse fields.
 */
package requests.estatement.model;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.estatementlist.StatementList;

import java.util.List;

public class EStatementListResponse extends BaseResponse {

    List<StatementList> statementList;
    String totalRows;

    public List<StatementList> getStatementsList(){
        return statementList;
    }

    public void setStatementsList(List<StatementList> statementList){
        this.statementList = statementList;
    }
}
