/*
 * Gson maps quote data onto string fields here: prices, volumes, changes, pre-market values and
 * chart arrays. Each field accepts several wire keys, for example "5", "F005" or "P400" for the
 * bid price. Gson writes the fields by reflection, so parsed text lands raw. The accessors then
 * apply a shared cleanup: text longer than two characters that contains Constants.POINTER loses
 * its trailing zeros and then a trailing dot. Most price getters save that cleaned text back into
 * the field and format it with PoemsUtils.thousandSeparatorWithTrailingZero, so reading a value
 * can change the object. Instances sort by the number after "-C" in pmpTopics.
 */
package streamer;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import utils.Constants;
import utils.PoemsUtils;

/**
 * The natural order looks only at pmpTopics. Two objects with different prices but the same topic
 * number compare as 0.
 */
public class StreamerParser implements Comparable<StreamerParser> {

    /**
     * Gson accepts the primary name or any alternate. If one payload carries several of them, the
     * value read last is the one kept.
     */
    @SerializedName(value = "1", alternate = {"F001", "P2"})
    @Expose
    private String company_name;
    @SerializedName(value = "2", alternate = "F002")
    @Expose
    private String _2;
    @SerializedName(value = "3", alternate = "F003")
    @Expose
    private String symbolWithRY;
    /**
     * Gson fills this field directly, without calling setBidPriceOrBuyPrice, so a parsed value
     * stays untrimmed until the getter runs. The same holds for every annotated field below.
     */
    @SerializedName(value = "5", alternate = {"F005", "P400"})
    @Expose
    private String bidPriceOrBuyPrice;
    @SerializedName(value = "6", alternate = {"F006", "P410"})
    @Expose
    private String askPriceOrSellPrice;
    @SerializedName(value = "7", alternate = {"F007", "P10"})
    @Expose
    private String dayHighPrice;
    @SerializedName(value = "8", alternate = {"F008", "P11"})
    @Expose
    private String dayLowPrice;
    @SerializedName(value = "9", alternate = {"F009", "P23"})
    @Expose
    private String lastDone;
    @SerializedName(value = "10", alternate = {"F010", "P13"})
    @Expose
    private String volume;
    @SerializedName(value = "11", alternate = {"F011", "P8"})
    @Expose
    private String change;
    @SerializedName(value = "12", alternate = "F012")
    @Expose
    private String _12;
    @SerializedName(value = "13", alternate = {"F013", "P9"})
    @Expose
    private String openPrice;
    @SerializedName(value = "14", alternate = "F014")
    @Expose
    private String _14;
    @SerializedName(value = "15", alternate = {"F015", "P170"})
    @Expose
    private String buyVolume;
    @SerializedName(value = "16", alternate = {"F016", "P180"})
    @Expose
    private String sellVolume;
    @SerializedName(value = "17", alternate = {"F017", "P7"})
    @Expose
    private String changePercentage;
    @SerializedName(value = "18", alternate = "F018")
    @Expose
    private String prevClose;
    /**
     * Keys "25", "20" and "9990" have no alternates, so only those exact names fill tsxList,
     * lastRecNum and totalPages.
     */
    @SerializedName(value = "25")
    @Expose
    private String tsxList;
    @SerializedName(value = "20")
    @Expose
    private String lastRecNum;
    @SerializedName(value = "9990")
    @Expose
    private String totalPages;
    @SerializedName(value = "41")
    @Expose
    private String closingAuctionPrice;
    /**
     * Stored and returned exactly as received. Neither accessor trims it, unlike the price fields.
     */
    @SerializedName(value = "999", alternate = {"F999", "P201"})
    @Expose
    private String timeDone;
    @SerializedName(value = "p")
    @Expose
    private String p;
    @SerializedName(value = "v")
    @Expose
    private String v;
    @SerializedName(value = "t")
    @Expose
    private String t;
    private String pmpTopics;
    /**
     * Filled from "d", "c" or "m", each read as a JSON array of numeric arrays. It stays null when
     * none of those keys is present.
     */
    @SerializedName(alternate = {"c", "m"}, value = "d")
    @Expose
    private List<List<Double>> liveStreamingValues = null;
    @SerializedName(value = "liveChartKey")
    @Expose
    private String liveChartKey;
    @SerializedName(value = "P6")
    @Expose
    private String ipo;
    /**
     * Only keys "2008" to "2011" map to the pre-market fields. The size has plain accessors, while
     * price, change and percent get the same trim as the day fields.
     */
    @SerializedName(value = "2008")
    @Expose
    private String preMarketPrice;
    @SerializedName(value = "2009")
    @Expose
    private String preMarketSize;
    @SerializedName(value = "2010")
    @Expose
    private String preMarketChange;
    @SerializedName(value = "2011")
    @Expose
    private String preMarketChangePercent;


    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String get2() {
        return _2;
    }

    public void set2(String s) {
        _2 = s;
    }

    public String getSymbolWithRY() {
        return symbolWithRY;
    }

    public void setSymbolWithRY(String symbolWithRY) {
        this.symbolWithRY = symbolWithRY;
    }


    /**
     * When PoemsUtils.isLoadingValue accepts the raw text, null comes back and nothing else runs.
     * Otherwise, text containing Constants.POINTER has "0*$" remove trailing zeros and "\\.$"
     * remove a dot left at the end, so "12.500" becomes "12.5" and "12.000" becomes "12". Text of
     * two characters or fewer, such as "0", is returned unformatted.
     */
    public String getBidPriceOrBuyPrice() {
        if (PoemsUtils.isLoadingValue(bidPriceOrBuyPrice)) return null;
        if (bidPriceOrBuyPrice.length() > 2) {
            // The trimmed text is written back to the field, so a later call finds nothing left to
            // strip, and toString then shows the trimmed form.
            bidPriceOrBuyPrice = (bidPriceOrBuyPrice.contains(Constants.POINTER)) ? bidPriceOrBuyPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : bidPriceOrBuyPrice;
            return PoemsUtils.thousandSeparatorWithTrailingZero(bidPriceOrBuyPrice);
        }
        return bidPriceOrBuyPrice;

    }


    /**
     * A null argument returns early and keeps the current value. Longer text gets the same trim as
     * in the getter, and short text is stored unchanged by the else branch.
     */
    public void setBidPriceOrBuyPrice(String bidPriceOrBuyPrice) {
        if (bidPriceOrBuyPrice == null) return;
        if (bidPriceOrBuyPrice.length() > 2) {
            bidPriceOrBuyPrice = (bidPriceOrBuyPrice.contains(Constants.POINTER)) ? bidPriceOrBuyPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : bidPriceOrBuyPrice;
            this.bidPriceOrBuyPrice = bidPriceOrBuyPrice;
        } else this.bidPriceOrBuyPrice = bidPriceOrBuyPrice;
    }


    /**
     * Follows the same path as getBidPriceOrBuyPrice: null for a loading value, trim and write
     * back above two characters, then thousand-separator formatting.
     */
    public String getAskPriceOrSellPrice() {
        if (PoemsUtils.isLoadingValue(askPriceOrSellPrice)) return null;
        if (askPriceOrSellPrice.length() > 2) {
            askPriceOrSellPrice = (askPriceOrSellPrice.contains(Constants.POINTER)) ? askPriceOrSellPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : askPriceOrSellPrice;
            return PoemsUtils.thousandSeparatorWithTrailingZero(askPriceOrSellPrice);
        }
        return askPriceOrSellPrice;
    }


    public void setAskPriceOrSellPrice(String askPriceOrSellPrice) {
        if (askPriceOrSellPrice == null) return;
        if (askPriceOrSellPrice.length() > 2) {
            askPriceOrSellPrice = (askPriceOrSellPrice.contains(Constants.POINTER)) ? askPriceOrSellPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : askPriceOrSellPrice;
            this.askPriceOrSellPrice = askPriceOrSellPrice;
        } else this.askPriceOrSellPrice = askPriceOrSellPrice;
    }


    /**
     * Same loading check, trim, write-back and formatting as the bid price.
     */
    public String getDayHighPrice() {
        if (PoemsUtils.isLoadingValue(dayHighPrice)) return null;
        if (dayHighPrice.length() > 2) {
            dayHighPrice = (dayHighPrice.contains(Constants.POINTER)) ? dayHighPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : dayHighPrice;
            return PoemsUtils.thousandSeparatorWithTrailingZero(dayHighPrice);
        }
        return dayHighPrice;
    }


    public void setDayHighPrice(String dayHighPrice) {
        if (dayHighPrice == null) return;
        if (dayHighPrice.length() > 2) {
            dayHighPrice = (dayHighPrice.contains(Constants.POINTER)) ? dayHighPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : dayHighPrice;
            this.dayHighPrice = dayHighPrice;
        } else this.dayHighPrice = dayHighPrice;
    }


    /**
     * Same path as getDayHighPrice.
     */
    public String getDayLowPrice() {
        if (PoemsUtils.isLoadingValue(dayLowPrice)) return null;
        if (dayLowPrice.length() > 2) {
            dayLowPrice = (dayLowPrice.contains(Constants.POINTER)) ? dayLowPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : dayLowPrice;
            return PoemsUtils.thousandSeparatorWithTrailingZero(dayLowPrice);
        }
        return dayLowPrice;
    }


    public void setDayLowPrice(String dayLowPrice) {
        if (dayLowPrice == null) return;
        if (dayLowPrice.length() > 2) {
            dayLowPrice = (dayLowPrice.contains(Constants.POINTER)) ? dayLowPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : dayLowPrice;
            this.dayLowPrice = dayLowPrice;
        } else this.dayLowPrice = dayLowPrice;
    }


    /**
     * Same path as getDayHighPrice. Short text such as "5" is returned without separators.
     */
    public String getLastDone() {
        if (PoemsUtils.isLoadingValue(lastDone)) return null;
        if (lastDone.length() > 2) {
            lastDone = (lastDone.contains(Constants.POINTER)) ? lastDone.replaceAll("0*$", "").replaceAll("\\.$", "") : lastDone;
            return PoemsUtils.thousandSeparatorWithTrailingZero(lastDone);
        }
        return lastDone;
    }


    public void setLastDone(String lastDone) {
        if (lastDone == null) return;
        if (lastDone.length() > 2) {
            lastDone = (lastDone.contains(Constants.POINTER)) ? lastDone.replaceAll("0*$", "").replaceAll("\\.$", "") : lastDone;
            this.lastDone = lastDone;
        } else this.lastDone = lastDone;
    }


    /**
     * Unlike the price getters, this wraps the work in a catch. If the trim or
     * thousandSeparatorWithTrailingZero throws, the field is returned as it stands, which is
     * already the trimmed text when the formatter was the part that failed.
     */
    public String getVolume() {
        if (PoemsUtils.isLoadingValue(volume)) return null;
        try {
            if (volume.length() > 2) {
                volume = (volume.contains(Constants.POINTER)) ? volume.replaceAll("0*$", "").replaceAll("\\.$", "") : volume;
                return PoemsUtils.thousandSeparatorWithTrailingZero(volume);
            }
        } catch (Exception e) {
            return volume;
        }
        return volume;
    }


    /**
     * Null keeps the current value, and longer text is trimmed before storing.
     */
    public void setVolume(String volume) {
        if (volume == null) return;
        if (volume.length() > 2) {
            volume = (volume.contains(Constants.POINTER)) ? volume.replaceAll("0*$", "").replaceAll("\\.$", "") : volume;
            this.volume = volume;
        } else this.volume = volume;
    }


    /**
     * Trims but neither writes the result back nor adds separators, so the field keeps its raw
     * text. With Constants.POINTER present, "-0.050" comes back as "-0.05".
     */
    public String getChange() {
        if (PoemsUtils.isLoadingValue(change)) return null;
        if (change.length() > 2)
            return (change.contains(Constants.POINTER)) ? change.replaceAll("0*$", "").replaceAll("\\.$", "") : change;
        return change;
    }


    /**
     * Null is ignored, and trimmed text is stored.
     */
    public void setChange(String change) {
        if (change == null) return;
        if (change.length() > 2) {
            change = (change.contains(Constants.POINTER)) ? change.replaceAll("0*$", "").replaceAll("\\.$", "") : change;
            this.change = change;
        } else this.change = change;
    }


    /**
     * Returns the field as stored. Only set12 trims, and values Gson writes directly stay raw.
     */
    public String get12() {
        return _12;
    }


    /**
     * Same null guard and trim as the price setters.
     */
    public void set12(String s) {
        if (s == null) return;
        if (s.length() > 2) {
            s = (s.contains(Constants.POINTER)) ? s.replaceAll("0*$", "").replaceAll("\\.$", "") : s;
            _12 = s;
        } else _12 = s;
    }


    public String getOpenPrice() {
        if (PoemsUtils.isLoadingValue(openPrice)) return null;
        if (openPrice.length() > 2) {
            openPrice = (openPrice.contains(Constants.POINTER)) ? openPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : openPrice;
            return PoemsUtils.thousandSeparatorWithTrailingZero(openPrice);
        }
        return openPrice;
    }


    public void setOpenPrice(String openPrice) {
        if (openPrice == null) return;
        if (openPrice.length() > 2) {
            openPrice = (openPrice.contains(Constants.POINTER)) ? openPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : openPrice;
            this.openPrice = openPrice;
        } else this.openPrice = openPrice;
    }


    public String get14() {
        return _14;
    }


    /**
     * Unlike set12, this stores null and applies no trimming.
     */
    public void set14(String s) {
        _14 = s;
    }


    /**
     * Same guarded path as getVolume: any exception during trim or formatting returns the current
     * field text.
     */
    public String getBuyVolume() {
        if (PoemsUtils.isLoadingValue(buyVolume)) return null;
        try {
            if (buyVolume.length() > 2) {
                buyVolume = (buyVolume.contains(Constants.POINTER)) ? buyVolume.replaceAll("0*$", "").replaceAll("\\.$", "") : buyVolume;
                return PoemsUtils.thousandSeparatorWithTrailingZero(buyVolume);
            }
        } catch (Exception e) {
            return buyVolume;
        }
        return buyVolume;
    }


    public void setBuyVolume(String buyVolume) {
        if (buyVolume == null) return;
        if (buyVolume.length() > 2) {
            buyVolume = (buyVolume.contains(Constants.POINTER)) ? buyVolume.replaceAll("0*$", "").replaceAll("\\.$", "") : buyVolume;
            this.buyVolume = buyVolume;
        } else this.buyVolume = buyVolume;
    }


    /**
     * Same guarded path as getVolume.
     */
    public String getSellVolume() {
        if (PoemsUtils.isLoadingValue(sellVolume)) return null;
        try {
            if (sellVolume.length() > 2) {
                sellVolume = (sellVolume.contains(Constants.POINTER)) ? sellVolume.replaceAll("0*$", "").replaceAll("\\.$", "") : sellVolume;
                return PoemsUtils.thousandSeparatorWithTrailingZero(sellVolume);
            }
        } catch (Exception e) {
            return sellVolume;
        }
        return sellVolume;
    }


    public void setSellVolume(String sellVolume) {
        if (sellVolume == null) return;
        if (sellVolume.length() > 2) {
            sellVolume = (sellVolume.contains(Constants.POINTER)) ? sellVolume.replaceAll("0*$", "").replaceAll("\\.$", "") : sellVolume;
            this.sellVolume = sellVolume;
        } else this.sellVolume = sellVolume;
    }


    /**
     * "%" is added only to text over two characters that lacks one. With Constants.POINTER
     * present, "1.250" becomes "1.25%", while "-2" or "5" comes back with no sign. The result is
     * not stored, so repeated calls never add a second "%".
     */
    public String getChangePercentage() {
        if (PoemsUtils.isLoadingValue(changePercentage)) return null;
        if (changePercentage.length() > 2 && !changePercentage.contains("%"))
            return (changePercentage.contains(Constants.POINTER)) ? changePercentage.replaceAll("0*$", "").replaceAll("\\.$", "") + "%" : changePercentage + "%";
        return changePercentage;
    }


    /**
     * Besides null, a lone "-" (compared ignoring case) is dropped, so it never replaces a
     * percentage already held.
     */
    public void setChangePercentage(String changePercentage) {
        if (changePercentage == null || changePercentage.equalsIgnoreCase("-")) return;
        if (changePercentage.length() > 2) {
            changePercentage = (changePercentage.contains(Constants.POINTER)) ? changePercentage.replaceAll("0*$", "").replaceAll("\\.$", "") : changePercentage;
            this.changePercentage = changePercentage;
        } else this.changePercentage = changePercentage;
    }


    /**
     * Same path as getBidPriceOrBuyPrice.
     */
    public String getPrevClose() {
        if (PoemsUtils.isLoadingValue(prevClose)) return null;
        if (prevClose.length() > 2) {
            prevClose = (prevClose.contains(Constants.POINTER)) ? prevClose.replaceAll("0*$", "").replaceAll("\\.$", "") : prevClose;
            return PoemsUtils.thousandSeparatorWithTrailingZero(prevClose);
        }
        return prevClose;
    }


    public void setPrevClose(String prevClose) {
        if (prevClose == null) return;
        if (prevClose.length() > 2) {
            prevClose = (prevClose.contains(Constants.POINTER)) ? prevClose.replaceAll("0*$", "").replaceAll("\\.$", "") : prevClose;
            this.prevClose = prevClose;
        } else this.prevClose = prevClose;
    }


    public String getTsxList() {
        return tsxList;
    }


    /**
     * Null is ignored but nothing is trimmed. setLastRecNum and setTotalPages below behave the
     * same way.
     */
    public void setTsxList(String tsxList) {
        if (tsxList == null) return;
        this.tsxList = tsxList;
    }


    public String getLastRecNum() {
        return lastRecNum;
    }


    public void setLastRecNum(String lastRecNum) {
        if (lastRecNum == null) return;
        this.lastRecNum = lastRecNum;
    }


    public String getTotalPages() {
        return totalPages;
    }


    public void setTotalPages(String totalPages) {
        if (totalPages == null) return;
        this.totalPages = totalPages;
    }


    /**
     * Same loading check, trim, write-back and formatting as the other price getters.
     */
    public String getClosingAuctionPrice() {
        if (PoemsUtils.isLoadingValue(closingAuctionPrice)) return null;
        if (closingAuctionPrice.length() > 2) {
            closingAuctionPrice = (closingAuctionPrice.contains(Constants.POINTER)) ? closingAuctionPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : closingAuctionPrice;
            return PoemsUtils.thousandSeparatorWithTrailingZero(closingAuctionPrice);
        }
        return closingAuctionPrice;
    }


    /**
     * Same null guard and trim as the other price setters.
     */
    public void setClosingAuctionPrice(String closingAuctionPrice) {
        if (closingAuctionPrice == null) return;
        if (closingAuctionPrice.length() > 2) {
            closingAuctionPrice = (closingAuctionPrice.contains(Constants.POINTER)) ? closingAuctionPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : closingAuctionPrice;
            this.closingAuctionPrice = closingAuctionPrice;
        } else this.closingAuctionPrice = closingAuctionPrice;
    }


    public String getTimeDone() {
        return timeDone;
    }


    public void setTimeDone(String timeDone) {
        this.timeDone = timeDone;
    }


    public String getP() {
        return p;
    }


    public void setP(String p) {
        this.p = p;
    }


    public String getV() {
        return v;
    }


    public void setV(String v) {
        this.v = v;
    }


    public String getT() {
        return t;
    }


    public void setT(String t) {
        this.t = t;
    }


    /**
     * Only setPmpTopics fills this. compareTo reads it on both objects, so it must be non-null
     * before sorting.
     */
    public String getPmpTopics() {
        return pmpTopics;
    }


    public void setPmpTopics(String pmpTopics) {
        this.pmpTopics = pmpTopics;
    }

    /**
     * Reads the fields directly rather than through the getters. It therefore shows whatever form
     * each value holds: raw from Gson, trimmed by a setter, or trimmed by an earlier getter call,
     * and never the separator-formatted text.
     */
    @Override
    public String toString() {
        return "StreamerParser{" +
                "company_name='" + company_name + '\'' +
                ", _2='" + _2 + '\'' +
                ", symbolWithRY='" + symbolWithRY + '\'' +
                ", bidPriceOrBuyPrice='" + bidPriceOrBuyPrice + '\'' +
                ", askPriceOrSellPrice='" + askPriceOrSellPrice + '\'' +
                ", dayHighPrice='" + dayHighPrice + '\'' +
                ", dayLowPrice='" + dayLowPrice + '\'' +
                ", lastDone='" + lastDone + '\'' +
                ", volume='" + volume + '\'' +
                ", change='" + change + '\'' +
                ", _12='" + _12 + '\'' +
                ", openPrice='" + openPrice + '\'' +
                ", _14='" + _14 + '\'' +
                ", buyVolume='" + buyVolume + '\'' +
                ", sellVolume='" + sellVolume + '\'' +
                ", changePercentage='" + changePercentage + '\'' +
                ", prevClose='" + prevClose + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", tsxList='" + tsxList + '\'' +
                ", lastRecNum='" + lastRecNum + '\'' +
                ", closingAuctionPrice='" + closingAuctionPrice + '\'' +
                ", timeDone='" + timeDone + '\'' +
                ", p='" + p + '\'' +
                ", v='" + v + '\'' +
                ", t='" + t + '\'' +
                ", pmpTopics='" + pmpTopics + '\'' +
                ", chartValues='" + liveStreamingValues + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", lastRecNum='" + lastRecNum + '\'' +
                ", tsxList='" + tsxList + '\'' +
                ", liveChartKey='" + liveChartKey + '\'' +
                ", ipo='" + ipo + '\'' +
                ", preMarketPrice='" + preMarketPrice + '\'' +
                ", preMarketSize='" + preMarketSize + '\'' +
                ", preMarketChange='" + preMarketChange + '\'' +
                ", preMarketChangePercent='" + preMarketChangePercent + '\'' +
                ", liveStreamingValues=" + liveStreamingValues +
                '}';
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public List<List<Double>> getLiveStreamingValues() {
        return liveStreamingValues;
    }

    public void setLiveStreamingValues(List<List<Double>> liveStreamingValues) {
        this.liveStreamingValues = liveStreamingValues;
    }

    public String getLiveChartKey() {
        return liveChartKey;
    }

    public void setLiveChartKey(String liveChartKey) {
        this.liveChartKey = liveChartKey;
    }

    public String getIpo() {
        return ipo;
    }

    public void setIpo(String ipo) {
        this.ipo = ipo;
    }

    /**
     * After splitting on "-C", arr[1] holds only the text between the first and second occurrence.
     * For example, "X-C3" against "Y-C10" compares 3 with 10 and returns -1. Integer.parseInt
     * throws NumberFormatException when that text is not a plain integer. split drops trailing
     * empty strings, so "X-C" has length 1 and counts as having no part.
     */
    @Override
    public int compareTo(@NonNull StreamerParser o) {
        String[] arr = getPmpTopics().split("-C");
        String[] arr1 = o.getPmpTopics().split("-C");
        // both topics need a part after "-C" to be compared
        if (arr.length > 1 && arr1.length > 1) {
            if (Integer.parseInt(arr[1]) > Integer.parseInt(arr1[1])) {
                return 1;
            } else if (Integer.parseInt(arr[1]) < Integer.parseInt(arr1[1])) {
                return -1;
            }
        } else if (arr.length > 1 || arr1.length > 1) {
            // a topic without a "-C" part orders before one that has it
            return arr.length > 1 ? 1 : -1;
        }
        // Also reached when neither topic has a "-C" part. Such topics compare equal to each
        // other.
        return 0;
    }

    /**
     * Same path as getBidPriceOrBuyPrice.
     */
    public String getPreMarketPrice() {
        if (PoemsUtils.isLoadingValue(preMarketPrice)) return null;
        if (preMarketPrice.length() > 2) {
            preMarketPrice = (preMarketPrice.contains(Constants.POINTER)) ? preMarketPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : preMarketPrice;
            return PoemsUtils.thousandSeparatorWithTrailingZero(preMarketPrice);
        }
        return preMarketPrice;
    }

    public void setPreMarketPrice(String preMarketPrice) {
        if (preMarketPrice == null) return;
        if (preMarketPrice.length() > 2) {
            preMarketPrice = (preMarketPrice.contains(Constants.POINTER)) ? preMarketPrice.replaceAll("0*$", "").replaceAll("\\.$", "") : preMarketPrice;
            this.preMarketPrice = preMarketPrice;
        } else this.preMarketPrice = preMarketPrice;
    }

    /**
     * No null guard and no trim here, unlike the other pre-market accessors.
     */
    public String getPreMarketSize() {
        return preMarketSize;
    }

    public void setPreMarketSize(String preMarketSize) {
        this.preMarketSize = preMarketSize;
    }

    /**
     * Works like getChange: a trimmed copy is returned, the field is left raw, and no separators
     * are added.
     */
    public String getPreMarketChange() {
        if (PoemsUtils.isLoadingValue(preMarketChange)) return null;
        if (preMarketChange.length() > 2) {
            return (preMarketChange.contains(Constants.POINTER)) ? preMarketChange.replaceAll("0*$", "").replaceAll("\\.$", "") : preMarketChange;
        }
        return preMarketChange;
    }

    public void setPreMarketChange(String preMarketChange) {
        if (preMarketChange == null) return;
        if (preMarketChange.length() > 2) {
            preMarketChange = (preMarketChange.contains(Constants.POINTER)) ? preMarketChange.replaceAll("0*$", "").replaceAll("\\.$", "") : preMarketChange;
            this.preMarketChange = preMarketChange;
        } else this.preMarketChange = preMarketChange;
    }

    /**
     * Same "%" rule as getChangePercentage. Text already containing "%", or of two characters or
     * fewer, is returned as it is.
     */
    public String getPreMarketChangePercent() {
        if (PoemsUtils.isLoadingValue(preMarketChangePercent)) return null;
        if (preMarketChangePercent.length() > 2 && !preMarketChangePercent.contains("%"))
            return (preMarketChangePercent.contains(Constants.POINTER)) ? preMarketChangePercent.replaceAll("0*$", "").replaceAll("\\.$", "") + "%" : preMarketChangePercent + "%";
        return preMarketChangePercent;
    }

    /**
     * Null and a lone "-" are ignored, as in setChangePercentage.
     */
    public void setPreMarketChangePercent(String preMarketChangePercent) {
        if (preMarketChangePercent == null || preMarketChangePercent.equalsIgnoreCase("-"))
            return;
        if (preMarketChangePercent.length() > 2) {
            preMarketChangePercent = (preMarketChangePercent.contains(Constants.POINTER)) ? preMarketChangePercent.replaceAll("0*$", "").replaceAll("\\.$", "") : preMarketChangePercent;
            this.preMarketChangePercent = preMarketChangePercent;
        } else this.preMarketChangePercent = preMarketChangePercent;
    }
}
