/*
 * View operations the token generator model depends on: exposing the list and database helper,
 * installing the linked-account adapter, and switching to the empty state.
 */
package common.features.poemstoken.generateandsaveOTP;

import androidx.recyclerview.widget.RecyclerView;

import common.features.base.IBasePresenter;
import common.features.poemstoken.generateandsaveOTP.adapter.LinkedAccountAdapter;
import common.features.poemstoken.generateandsaveOTP.localdb.DBHelper;

public interface ITokenGeneratorViewPresenter extends IBasePresenter{
    RecyclerView getRecyclerView();

    void setAdapter(LinkedAccountAdapter adapter);

    DBHelper getDBHelper();

    void updateEmptyView();
}
