/*
 * Model for the daily e-statement page. getStatementList builds a request from a filter and asks
 * the server for statements. It keeps only those with files enabled in the shared list, toggles
 * the empty message and rebuilds the adapter, which the view attaches to its list. Each row shows
 * a date header only where the contract date changes. Tapping a row's PDF area calls downloadPDF,
 * which fetches the file and asks the view to display it. Progress is shown before each request
 * and hidden on every outcome.
 */
package common.features.e_statement.daily_statement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.estatementdownload.EStatementDownloadResponse;
import com.brivibex.poems.estatementlinkedaccount.Product;
import com.brivibex.poems.estatementlist.EStatementListResponse;
import com.brivibex.poems.estatementlist.Statement;
import com.brivibex.poems.estatementlist.StatementList;
import com.brivibex.poems.estatementoption.EStatementOptionRequest;
import com.brivibex.poems.estatementoption.Headers;

import common.features.commonviews.CommonActivity;
import common.features.e_statement.filter.ModelFilter;
import common.features.e_statement.util.EStatementUtil;
import common.utils.PoemsMobileUtils;
import common.utils.ThemeChanger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import network.ResponseCallBack;

import requests.estatement.EStatementRequestImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.Constants;
import utils.PoemsUtils;

public class DailyEStatementModel implements IDailyEStatementModelPresenter {
    private Context mContext;
    private IEStatementDailyViewPresenter viewPresenter;
    /**
     * Recreated by initAdapter on every successful list fetch; it wraps the same list instance
     * below.
     */
    MSFCommonAdapter adapter;
    /**
     * Shared by the adapter and by the date-header check in populateFrom, which compares each row
     * with the one before it, so rows must keep the order in which they were added.
     */
    ArrayList<Statement> list = new ArrayList<>();


    public DailyEStatementModel(Context context, IEStatementDailyViewPresenter viewPresenter) {
        mContext = context;
        this.viewPresenter = viewPresenter;
    }


    @Override
    public void initAdapter() {
        adapter = new MSFCommonAdapter<Statement>(mContext, list);
        // The order of these ids fixes the viewHolders indices used in populateFrom: 0 img_pdf, 1
        // txt_name, 2 img_next, 3 txt_date, 4 ll_pdf.
        adapter.setLayoutTextViews(R.layout.item_estatement, new int[]{R.id.img_pdf, R.id.txt_name, R.id.img_next, R.id.txt_date, R.id.ll_pdf});
        adapter.setPopulationListener(new IMSFPopulationListener<Statement>() {


            @Override
            public void onRowCreate(View view, int pos, Statement object, View[]
                    viewHolders) {


            }

            @Override
            public void populateFrom(View view, final int pos, final Statement object, View[] viewHolders) {
                // Server dates are reformatted for display; if parsing fails, the raw server
                // string is shown instead.
                String newContractDate = "";
                try {
                    Date d = EStatementUtil.serverFormat.parse(object.getContractDate());
                    newContractDate = EStatementUtil.listFormat.format(d);
                } catch (ParseException e) {
                    newContractDate = object.getContractDate();
                    e.printStackTrace();
                }
                // Rows are grouped by date: for contract dates D1, D1, D2 the header shows on rows
                // 0 and 2 and is hidden on row 1. The comparison uses the raw strings, ignoring
                // case, not the parsed dates.
                if (pos == 0) {
                    ((TextView) viewHolders[3]).setText(newContractDate);
                    viewHolders[3].setVisibility(View.VISIBLE);
                } else {
                    if (!object.getContractDate().equalsIgnoreCase(list.get(pos - 1).getContractDate())) {
                        ((TextView) viewHolders[3]).setText(newContractDate);
                        viewHolders[3].setVisibility(View.VISIBLE);
                    } else {
                        viewHolders[3].setVisibility(View.GONE);
                    }
                }
                // The header background follows the current theme: a light-dark gray in the dark
                // theme, white otherwise.
                if (ThemeChanger.getsTheme(mContext) == Constants.THEME_DARK) {
                    viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorGray_light_dark));
                } else {
                    viewHolders[3].setBackgroundColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                }
                ((CommonActivity) mContext).setTypefaceForIcon((TextView) viewHolders[0]);
                ((CommonActivity) mContext).setTypefaceForIcon((TextView) viewHolders[2]);
                ((TextView) viewHolders[1]).setText((object.getDisplayName()));
                // The click goes straight to downloadPDF, not through the view's checkPermission.
                viewHolders[4].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadPDF(object.getAccountNo(), object.getFileName(), object.getFilePath());
                    }
                });
            }
        });

        // The view sets this adapter on its ListView, replacing any earlier one.
        viewPresenter.setAdapter(adapter);


    }

    @Override
    public void getStatementList(ModelFilter filter) {
        viewPresenter.showProgress();
        EStatementOptionRequest eStatementOptionRequest = new EStatementOptionRequest();
        eStatementOptionRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        eStatementOptionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));
        Headers headers = new Headers();
        List<String> stringList = new ArrayList<>();
        // With a null filter, the headers carry only the group type set below.
        if (filter != null) {
            // Products are scanned in order, and the scan stops at the first checked one. If that
            // one is ALL, every product except ALL is sent, whatever its check state, so [ALL
            // checked, A, B] gives [A, B]. Otherwise only that one product is sent, so [ALL, A
            // checked, B checked] gives [A].
            outer:
            for (Product product : filter.getProductList()) {
                if (product.getCheck() && product.getProduct().equalsIgnoreCase("ALL")) {
                    for (Product product1 : filter.getProductList()) {
                        if (!product1.getProduct().equalsIgnoreCase("ALL"))
                            stringList.add(product1.getProduct());
                    }
                    break outer;
                } else if (product.getCheck()) {
                    stringList.add(product.getProduct());
                    break;
                }
            }
            headers.setAccountType(stringList);
            // Size is the count of account types sent, as a string: two types give "2".
            headers.setSize(String.valueOf(stringList.size()));
            headers.setStartDate(filter.getStartDate());
            headers.setEndDate(filter.getEndDate());
            headers.setLinkedAccountNo(filter.getAccountNo());
        }
        // Group type 2 is sent whether or not a filter was given.
        headers.setGroupType("2");
        eStatementOptionRequest.setHeaders(headers);

        ResponseCallBack responseCallBack = new ResponseCallBack<EStatementListResponse>(mContext) {
            @Override
            protected void onResponse(EStatementListResponse requestPojo) {
                viewPresenter.hideProgress();
                // The shared list is cleared before it is refilled, so a new fetch replaces the
                // previous rows instead of adding to them.
                list.clear();
                for (StatementList statementList : requestPojo.getStatementList()) {
                    for (Statement statement : statementList.getStatements()) {
                        // Statements with files disabled are dropped, so a response holding only
                        // such statements shows the empty message.
                        if (statement.getFileEnabled()) {
                            list.add(statement);
                        }
                    }
                }
                if (list.size() > 0) {
                    viewPresenter.hideErrorMessage();
                } else {
                    viewPresenter.showErrorMessage();
                }
                // A fresh adapter is built even when the list is empty, so old rows are not left
                // on screen.
                initAdapter();


            }

            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                // On failure, the list, adapter and error message keep their previous state; only
                // the progress is hidden.
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                viewPresenter.hideProgress();
                return false;
            }
        };
        EStatementRequestImpl eStatementRequest = new EStatementRequestImpl();
        eStatementRequest.getEstatementList(eStatementOptionRequest, responseCallBack);
    }

    @Override
    public void downloadPDF(String accountNo, final String filename, String filePath) {
        viewPresenter.showProgress();

        EStatementOptionRequest eStatementOptionRequest = new EStatementOptionRequest();
        eStatementOptionRequest.setLanguage(PoemsMobileUtils.getLanguage(mContext));
        eStatementOptionRequest.setOsVersion(PoemsUtils.getOSVersion(mContext));

        ResponseCallBack responseCallBack = new ResponseCallBack<EStatementDownloadResponse>(mContext) {
            @Override
            protected void onResponse(EStatementDownloadResponse requestPojo) {
                // A null or empty buffer means no file content: a short toast is shown instead of
                // opening the PDF page.
                if (requestPojo.getBuffer() != null && !requestPojo.getBuffer().isEmpty()) {
                    viewPresenter.showPDFFile(requestPojo, filename);

                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.POEMS_NO_DATA_AVAILABLE), Toast.LENGTH_SHORT).show();
                }
                viewPresenter.hideProgress();



            }

            @Override
            protected boolean onResponse(int statusCode, String errorMessage, Call call, Response response) {
                viewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMessage) {
                viewPresenter.hideProgress();
                return false;
            }
        };
        EStatementRequestImpl eStatementRequest = new EStatementRequestImpl();
        // The account number, file name and path go to the download call as separate arguments;
        // the option request carries only language and OS version.
        eStatementRequest.download(eStatementOptionRequest, responseCallBack, accountNo, filename, filePath);
    }

}
