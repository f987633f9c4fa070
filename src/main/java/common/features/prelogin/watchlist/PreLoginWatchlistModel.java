/*
 * Loads the list of pre-login watchlist groups and shows them in a selectable group list. When a
 * group position is picked, it loads that group's quotes into a scrolling grid and passes the
 * grid's adapter to the view presenter. getGroupWatchlist must finish first: its response refills
 * uriList, and spinnerPosition looks up the URI at the chosen index, so a position outside that
 * list throws IndexOutOfBoundsException. spinnerPosition also stores the index in selectedPos,
 * which bodyListener reads when colouring cells. Each network callback hides the progress shown at
 * the start of its request only if the fragment is still available, and otherwise leaves the view
 * alone.
 */
package common.features.prelogin.watchlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivibex.phillip.R;
import com.brivibex.poems.preloginwatchlistcommon.Column;
import com.brivibex.poems.preloginwatchlistcommon.CounterData;
import com.brivibex.poems.preloginwatchlistcommon.PreLoginWatchlistCommonResponseResponse;
import com.brivibex.poems.preloginwatchlistgetgroups.PreLoginWatchlistGetGroupsRequest;
import com.brivibex.poems.preloginwatchlistgetgroups.PreLoginWatchlistGetGroupsResponse;
import com.brivibex.poems.preloginwatchlistgetgroups.PreloginList;
import com.brivibex.poems.preloginwatchlistworldindices.PreLoginWatchlistWorldIndicesRequest;

import common.features.adapter.MSFCommonHorizontalListAdapter;
import common.features.adapter.SpinnerAdapter;
import common.features.base.BaseModel;
import common.features.commonviews.CommonActivity;
import common.utils.PoemsMobileUtils;

import java.util.ArrayList;
import java.util.List;

import network.ResponseCallBack;

import requests.prelogin.watchlist.PreloginWatchlistImpl;

import retrofit2.Call;
import retrofit2.Response;

import ui.IMSFHorizontalListPopulationListener;
import ui.IMSFPopulationListener;
import ui.MSFCommonAdapter;

import utils.PoemsUtils;

/*--------------------------------------------------------------------------
 * Prelogin Watchlist
 *                     PreLoginWatchlistModel
--------------------------------------------------------------------------*/

public class PreLoginWatchlistModel extends BaseModel implements IPreLoginWatchlistModelPresenter
{
    /**
     * Receives progress, adapter and group-list updates; every callback checks isFragmentAvailable
     * on it before touching the view.
     */
    private IPreLoginWatchlistViewPresenter mViewPresenter;
    /**
     * Used for resources, theme colours, request parameters and adapters; the phone group list
     * also casts it to CommonActivity, so there it must be one.
     */
    private Context mContext;
    /**
     * Replaced by a new adapter on every group data response that has both columns and counters.
     */
    private MSFCommonHorizontalListAdapter<PreLoginWatchlistData> adapter;
    /**
     * Holds one URI per group, in the same order as the group titles shown, so a list position
     * maps straight to its URI; cleared and refilled on each non-empty group response.
     */
    private ArrayList<String> uriList = new ArrayList<>();
    /**
     * Last position passed to spinnerPosition; bodyListener uses it to decide whether change
     * colouring applies.
     */
    private int selectedPos;


    public PreLoginWatchlistModel(IPreLoginWatchlistViewPresenter viewPresenter, Context context)
    {
        mViewPresenter = viewPresenter;
        mContext = context;
    }

    /**
     * Requests the group list with the device OS version and app language; a non-empty result goes
     * to handleWatchlistGroupResponse.
     */
    @Override
    public void getGroupWatchlist()
    {
        mViewPresenter.showProgress();
        PreLoginWatchlistGetGroupsRequest preLoginWatchlistGetGroupsRequest = new PreLoginWatchlistGetGroupsRequest();
        preLoginWatchlistGetGroupsRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        preLoginWatchlistGetGroupsRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        new PreloginWatchlistImpl().getPreloginGroup(preLoginWatchlistGetGroupsRequest, new ResponseCallBack<PreLoginWatchlistGetGroupsResponse>(mContext)
        {
            protected void onResponse(PreLoginWatchlistGetGroupsResponse response)
            {
                // The reply can arrive after the fragment is gone, and in that case nothing on the
                // view is touched.
                if (mViewPresenter.isFragmentAvailable())
                {
                    mViewPresenter.hideProgress();
                    // An empty group list only hides progress, leaving uriList and the groups
                    // shown as they were.
                    if (response != null && !response.getPreloginList().isEmpty())
                    {
                        handleWatchlistGroupResponse(response.getPreloginList());
                    }
                }
            }

            // Status-code path: only progress is hidden, and the group list and uriList stay
            // unchanged.
            @Override
            protected boolean onResponse(int statusCode, String statusMesage, Call call, Response response)
            {
                if (mViewPresenter.isFragmentAvailable())
                    mViewPresenter.hideProgress();
                return false;
            }

            // Error path: progress is hidden, and the view keeps whatever data it had before.
            @Override
            protected boolean onError(Call call, String errorMsg)
            {
                if (mViewPresenter.isFragmentAvailable())
                    mViewPresenter.hideProgress();
                return false;
            }
        });

    }

    /**
     * Loads the data for the group at position, using the URI stored at the same index of uriList.
     */
    @Override
    public void spinnerPosition(int position)
    {
        // Written before the request is sent; bodyListener reads this field when cells are drawn,
        // while handleIndicesResponse gets the position captured by this call's callback.
        selectedPos = position;
        // Throws IndexOutOfBoundsException if the group list has not loaded yet or position is
        // past its end.
        String uri = uriList.get(position);
        mViewPresenter.showProgress();
        PreLoginWatchlistWorldIndicesRequest prelogintWatchlistWorldIndicesRequest = new PreLoginWatchlistWorldIndicesRequest();
        prelogintWatchlistWorldIndicesRequest.setOsVersion_Query(PoemsUtils.getOSVersion(mContext));
        prelogintWatchlistWorldIndicesRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(mContext));

        // The last argument is the group URI without its first character, so "ab" becomes "b"; an
        // empty URI would make substring throw StringIndexOutOfBoundsException.
        new PreloginWatchlistImpl().getIndicesGroup(prelogintWatchlistWorldIndicesRequest, new ResponseCallBack<PreLoginWatchlistCommonResponseResponse>(mContext)
        {
            protected void onResponse(PreLoginWatchlistCommonResponseResponse response)
            {
                if (mViewPresenter.isFragmentAvailable())
                {
                    mViewPresenter.hideProgress();
                    // The grid is rebuilt only when there is at least one column and at least one
                    // counter; otherwise the previous grid stays.
                    if (response != null && !response.getColumns().isEmpty() && !response.getCounterData().isEmpty())
                    {
                        handleIndicesResponse(response.getColumns(), response.getCounterData(), position);
                    }
                }
            }

            @Override
            protected boolean onResponse(int statusCode, String statusMesage, Call call, Response response)
            {
                if (mViewPresenter.isFragmentAvailable())
                    mViewPresenter.hideProgress();
                return false;
            }

            @Override
            protected boolean onError(Call call, String errorMsg)
            {
                if (mViewPresenter.isFragmentAvailable())
                    mViewPresenter.hideProgress();
                return false;
            }
        }, uri.substring(1));
    }


    /**
     * Builds the table as a list of rows. Row 0 holds one header cell per column title, and each
     * counter then adds one row with a cell for every column. For example, 5 columns and 3
     * counters give 4 rows of 5 cells, 20 in all. Every row has exactly numberOfColumns cells
     * whatever fields a counter carries, and the finished adapter replaces the previous one.
     */
    private void handleIndicesResponse(List<Column> columnList, List<CounterData> counterDataList, int tabPos)
    {
        int numberOfColumns = columnList.size();
        List<List<PreLoginWatchlistData>> rowDataList = new ArrayList<>();
        List<PreLoginWatchlistData> firstRowObjects = new ArrayList<>();

        for (int rows = 0; rows < numberOfColumns; rows++)
        {
            PreLoginWatchlistData cellScrollItemModel = new PreLoginWatchlistData();
            // Header cell text is the column title, via getValueForCell.
            cellScrollItemModel.setValue(PreloginWatchlistRowUtil.getValueForCell(columnList.get(rows)));
            cellScrollItemModel.setHeader(true);
            firstRowObjects.add(cellScrollItemModel);
        }

        rowDataList.add(firstRowObjects);

        // Counters keep the order of the response, and each becomes one body row.
        for (int row = 0; row < counterDataList.size(); row++)
        {
            List<PreLoginWatchlistData> cellScrollData = new ArrayList<>();
            for (int bodyColumns = 0; bodyColumns < numberOfColumns; bodyColumns++)
            {
                PreLoginWatchlistData watchlistData = new PreLoginWatchlistData();
                watchlistData.setHeader(false);
                CounterData item = counterDataList.get(row);
                // tabPos chooses which field mapping applies; a column index with no mapping gives
                // the cell a null value.
                watchlistData.setValue(PreloginWatchlistRowUtil.getValueForCellBody(bodyColumns, item, tabPos));
                String productIcon = item.getProductIcon();
                String product = item.getProduct();

                // Product and icon are copied only as a pair, so a cell never holds one without
                // the other; firstColumnListener reads them to draw the icon.
                if (productIcon != null && product != null)
                {
                    watchlistData.setProductIcon(productIcon);
                    watchlistData.setProduct(product);
                }
                cellScrollData.add(watchlistData);
            }
            rowDataList.add(cellScrollData);
        }

        // The listeners read viewItems[0] as the value text and, in the first column, viewItems[1]
        // as the icon view, so the order of ids here lines up with those indexes.
        int[] firstBox = new int[]{R.id.tvFXInvestRowValue, R.id.rootLayout};
        int[] firstColumn = new int[]{R.id.tvFXInvestBaseCUrrency, R.id.productIcon};

        // Four sets of layout, ids and listener are passed (body cells, row cells, first-column
        // cells and first-row cells), followed by the row data; three of the sets share the
        // firstBox ids.
        adapter = new MSFCommonHorizontalListAdapter<>(mContext, R.layout.fxinvest_body_cell, firstBox,
                bodyListener, R.layout.fxinvest_row_cell, firstBox, firstBoxListener,
                R.layout.prelogin_watchlist_first_column, firstColumn, firstColumnListener, R.layout.fxinvest_first_row_cell,
                firstBox, firstRowListener, rowDataList);

        adapter.setFirstColumnWidth(90);
        adapter.setHeight(60);
        adapter.setHeaderHeight(25);
        mViewPresenter.updateAdapter(adapter);
    }

    /**
     * Builds the group models and uriList in one pass, so index i of each refers to the same
     * group, then picks the phone or tablet layout for the group list.
     */
    private void handleWatchlistGroupResponse(List<PreloginList> preLoginList)
    {
        List<PreLoginDataList> preLoginDataLists = new ArrayList<>();
        ArrayList<String> groupList = new ArrayList<>();
        // Cleared first so that URIs from an earlier response cannot shift the indices.
        uriList.clear();
        for (int pre = 0; pre < preLoginList.size(); pre++)
        {
            PreLoginDataList preLoginDataList = new PreLoginDataList();
            preLoginDataList.setGroupName(preLoginList.get(pre).getTitle());
            groupList.add(preLoginList.get(pre).getTitle());
            uriList.add(preLoginList.get(pre).getUri());
            preLoginDataLists.add(preLoginDataList);
        }
        // Phones get the spinner row layout with an icon marker; tablets get the layout with a
        // highlighter view.
        if (!PoemsMobileUtils.isTablet(mContext))
        {
            MSFCommonAdapter watchListGroupSpinnerAdapter = handleGroupResponse(preLoginDataLists);
            mViewPresenter.setUpAdapter(watchListGroupSpinnerAdapter);
        } else
        {
            MSFCommonAdapter watchListGroupSpinnerAdapter = handleGroupResponseTablet(preLoginDataLists);
            mViewPresenter.setUpAdapter(watchListGroupSpinnerAdapter);
        }
    }


    /**
     * Draws body cells. Only columns 1 and 2 can be coloured by their value, and not when the
     * selected group is position 2, which getValueForCellBody maps to the FX fields.
     */
    IMSFHorizontalListPopulationListener<PreLoginWatchlistData> bodyListener = new IMSFHorizontalListPopulationListener<PreLoginWatchlistData>()
    {
        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, PreLoginWatchlistData cellScrollItemModel, View[] views)
        {

        }

        @Override
        public void populateFrom(int row, int column, View rowCell, ViewGroup columnCell, PreLoginWatchlistData data, View[] viewItems)
        {
            ((TextView) viewItems[0]).setText(data.getValue());
            int defaultColor = PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary);
            // Every branch sets a text colour, so no cell keeps a colour from an earlier value.
            if (column == 1 || column == 2)
            {
                if (selectedPos != 2)
                {
                    // updateColorBasedOnChange picks a colour from the cell text; a plain black
                    // result is replaced by the theme's secondary text colour.
                    int custColor = PoemsUtils.updateColorBasedOnChange(mContext, data.getValue());
                    int black = ContextCompat.getColor(mContext, R.color.colorBlack);
                    if (custColor == black)
                        ((TextView) viewItems[0]).setTextColor(defaultColor);
                    else
                        ((TextView) viewItems[0]).setTextColor(custColor);
                } else
                    ((TextView) viewItems[0]).setTextColor(defaultColor);
            } else
                ((TextView) viewItems[0]).setTextColor(defaultColor);
        }


    };

    /**
     * Used for row cells; only the text is set.
     */
    IMSFHorizontalListPopulationListener<PreLoginWatchlistData> firstBoxListener = new IMSFHorizontalListPopulationListener<PreLoginWatchlistData>()
    {
        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, PreLoginWatchlistData cellScrollItemModel, View[] views)
        {

        }

        @Override
        public void populateFrom(int row, int column, View rowCell, ViewGroup columnCell, PreLoginWatchlistData data, View[] viewItems)
        {
            ((TextView) viewItems[0]).setText(data.getValue());
        }
    };

    /**
     * Draws the first column: the value text, plus a product icon in the second view.
     */
    IMSFHorizontalListPopulationListener<PreLoginWatchlistData> firstColumnListener = new IMSFHorizontalListPopulationListener<PreLoginWatchlistData>()
    {
        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, PreLoginWatchlistData cellScrollItemModel, View[] views)
        {

        }

        @Override
        public void populateFrom(int row, int column, View rowCell, ViewGroup columnCell, PreLoginWatchlistData data, View[] viewItems)
        {
            ((TextView) viewItems[0]).setText(data.getValue());
            // Cells whose product is null use the fixed pair "ST" and "EQ" instead of their own
            // values.
            if (data.getProduct() != null)
                PoemsMobileUtils.setProductIcon(mContext, data.getProduct(), data.getProductIcon(), (TextView) viewItems[1]);
            else
                PoemsMobileUtils.setProductIcon(mContext, "ST", "EQ", (TextView) viewItems[1]);
        }
    };

    /**
     * Used for the header row; only the column title text is set.
     */
    IMSFHorizontalListPopulationListener<PreLoginWatchlistData> firstRowListener = new IMSFHorizontalListPopulationListener<PreLoginWatchlistData>()
    {
        @Override
        public void onRowCreate(int i, int i1, View view, ViewGroup viewGroup, PreLoginWatchlistData cellScrollItemModel, View[] views)
        {

        }

        @Override
        public void populateFrom(int row, int column, View rowCell, ViewGroup columnCell, PreLoginWatchlistData data, View[] viewItems)
        {
            ((TextView) viewItems[0]).setText(data.getValue());
        }
    };

    /**
     * Builds a plain SpinnerAdapter over a list of strings with no population listeners; center
     * controls whether the text is centred.
     */
    public SpinnerAdapter createSpinnerAdapter(List<String> valueList, boolean center)
    {
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, valueList);
        spinnerAdapter.setPopulationListener(null, null);
        spinnerAdapter.setTextInCenter(center);
        return spinnerAdapter;

    }

    /**
     * Phone group list. The selected position gets an orange title and a visible marker view whose
     * text is "_" drawn with the icon typeface. Every other row gets the theme's secondary text
     * colour and a hidden marker.
     */
    private MSFCommonAdapter handleGroupResponse(List<PreLoginDataList> preLoginDataList)
    {
        final MSFCommonAdapter watchListGroupSpinnerAdapter =
                new MSFCommonAdapter<>(mContext, preLoginDataList);

        watchListGroupSpinnerAdapter.setLayoutTextViews(R.layout.item_watchlistgroupspinner,
                new int[]
                        {
                                R.id.spinnerTitle_txt, R.id.spinnerTitle_txt_font
                        });


        watchListGroupSpinnerAdapter.setPopulationListener(new IMSFPopulationListener<PreLoginDataList>()
        {
            @Override
            public void populateFrom(View rowView, int position, PreLoginDataList item, View[] childViews)
            {
                // Both branches set the colour and marker visibility, so each row shows the state
                // that matches the adapter's current selection.
                if (watchListGroupSpinnerAdapter.getmSelectedPos() == position)
                {
                    ((TextView) childViews[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
                    // The cast below needs mContext to be a CommonActivity; otherwise a
                    // ClassCastException is thrown when the selected row is drawn.
                    childViews[1].setVisibility(View.VISIBLE);
                    ((TextView) childViews[1]).setText("_");
                    ((CommonActivity) mContext).setTypefaceForIcon((TextView) childViews[1]);
                } else
                {
                    ((TextView) childViews[0]).setTextColor(PoemsUtils.getCustomDefinedColor(mContext, android.R.attr.textColorSecondary));
                    // INVISIBLE rather than GONE keeps the marker's space, so titles stay aligned
                    // between selected and unselected rows.
                    childViews[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) childViews[0]).setText(item.getGroupName());

            }

            @Override
            public void onRowCreate(View rowView, int position, PreLoginDataList item, View[] childViews)
            {
            }
        });
        return watchListGroupSpinnerAdapter;
    }

    /**
     * Tablet group list: the same selection logic, with a white title for unselected rows and a
     * highlighter view shown only on the selected row.
     */
    private MSFCommonAdapter handleGroupResponseTablet(List<PreLoginDataList> preLoginDataList)
    {

        final MSFCommonAdapter watchListGroupSpinnerAdapter =
                new MSFCommonAdapter<>(mContext, preLoginDataList);

        watchListGroupSpinnerAdapter.setLayoutTextViews(R.layout.item_watchlistgroup_tablet,
                new int[]
                        {
                                R.id.group_name, R.id.group_highlighter
                        });

        watchListGroupSpinnerAdapter.setPopulationListener(new IMSFPopulationListener<PreLoginDataList>()
        {
            @Override
            public void populateFrom(View rowView, int position, PreLoginDataList item, View[] childViews)
            {
                if (watchListGroupSpinnerAdapter.getmSelectedPos() == position)
                {
                    ((TextView) childViews[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorOrange));
                    childViews[1].setVisibility(View.VISIBLE);
                } else
                {
                    ((TextView) childViews[0]).setTextColor(ContextCompat.getColor(mContext, com.brivibex.core.R.color.colorWhite));
                    // Hidden with INVISIBLE, so the highlighter still takes its space in the
                    // layout.
                    childViews[1].setVisibility(View.INVISIBLE);
                }
                ((TextView) childViews[0]).setText(item.getGroupName());

            }

            @Override
            public void onRowCreate(View rowView, int position, PreLoginDataList item, View[] childViews)
            {

            }
        });

        return watchListGroupSpinnerAdapter;
    }
}
