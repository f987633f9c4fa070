/*
 * Maps a column index from 0 to 4 to either a header label or a field value for the Lipper and
 * Morningstar grids, and returns "" for any other index. Each header method and its row method
 * must keep the same index order, because the model builds the header row and the value rows cell
 * by cell by index.
 */
package common.features.quotes.ut.generalinfo;

import android.content.Context;

import com.brivibex.core.R;
import com.brivibex.poems.utfundsdetailsgeneralinfo.LipperRating;
import com.brivibex.poems.utfundsdetailsgeneralinfo.MorningstarRating;

public class UTGeneralInfoUtils {

    /*Get First Row Data*/
    public static String getFirstRowData(Context context, final int cellCount){

        // Lipper header order: classification, total return, consistent return, preservation,
        // expense.
        if(cellCount ==0){
            return context.getString(R.string.UT_CLASSIFICATION);
        }else if(cellCount ==1){
            return context.getString(R.string.QT_UT_DETAIL_HEAD_TOT_RETURN);
        } else if(cellCount ==2){
            return context.getString(R.string.QT_UT_DETAIL_HEAD_CONSIST_RETURN);
        }else if(cellCount ==3){
            return context.getString(R.string.QT_UT_DETAIL_HEAD_PRESERVATION);
        }else if(cellCount ==4){
            return context.getString(R.string.QT_UT_DETAIL_HEAD_EXPENSE);
        }
        return "";
    }

    /* Get Row Data */
    public static String getRowData(final int cellCount,LipperRating data){
        // Same order as getFirstRowData, so each value sits under its own header.
        if(cellCount ==0){
            return data.getClassification();
        }else if(cellCount ==1){
            return data.getTotalReturn();
        } else if(cellCount ==2){
            return data.getConsistentReturn();
        }else if(cellCount ==3){
            return data.getPreservation();
        }else if(cellCount ==4){
            return data.getExpense();
        }

        return "";
    }

    /**
     * Morningstar header order: the first label for the title column, then overall, three-year,
     * five-year and ten-year.
     */
    public static String getFirstRowDataStar(Context context, final int cellCount){

        if(cellCount ==0){
            return context.getString(R.string.QT_LBL_FUNDAWARD_TBL_HEAD_MORN);
        } else if(cellCount ==1){
            return context.getString(R.string.QT_LBL_FUNDAWARD_TBL_HEAD_OVR);
        }else if(cellCount ==2){
            return context.getString(R.string.QT_LBL_FUNDAWARD_TBL_HEAD_THREEY);
        }else if(cellCount ==3){
            return context.getString(R.string.QT_LBL_FUNDAWARD_TBL_HEAD_FIVEY);
        }else if(cellCount ==4){
            return context.getString(R.string.QT_LBL_FUNDAWARD_TBL_HEAD_TENY);
        }
        return "";
    }

    /* Get Row Data */
    public static String getRowDataStar(final int cellCount, MorningstarRating data,String title){
        // Column 0 returns the caller's title rather than a rating field, so data is not read for
        // this index.
        if(cellCount ==0){
            return title;
        } else if(cellCount ==1){
            return data.getOverall();
        }else if(cellCount ==2){
            return data.getThreeYears();
        }else if(cellCount ==3){
            return data.getFiveYears();
        }else if(cellCount ==4){
            return data.getTenYears();
        }

        return "";
    }
}
