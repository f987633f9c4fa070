/*
 * Holds the view presenter and context it is constructed with; the message fragment creates it in
 * initVariables, passing itself as the view.
 */
package common.features.regularsavingsplan.dialogmsg;

import android.content.Context;

import common.features.base.BaseModel;

public class RspMessageModel extends BaseModel implements IRspMessageModelPresenter {
    private Context mContext;
    private IRspMessageViewPresenter viewPresenter;

    public RspMessageModel(IRspMessageViewPresenter viewPresenter, Context context) {
        this.mContext = context;
        this.viewPresenter = viewPresenter;
    }

    @Override
    public void sendDownloadFileRequest(String downloadUrl) {

    }
}
