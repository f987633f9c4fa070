/*
 * Holds one watchlist row: identity and display strings, a PriceList of quote values, per-column
 * boolean flag pairs and a list of column strings, all set and read through plain accessors with
 * no logic between them. Sorting is done with the static Comparator fields, one ascending and one
 * descending per column. Each comparator reads either this object's own strings or a PriceList
 * getter, turns numeric text into a Double (mostly through parseOrNaN) and compares the two. The
 * comparators keep no state and never read the flags, so a caller picks the direction by picking
 * the field, and the natural ordering from compareTo plays no part.
 */
package requests.response.watchlistdata;

import android.util.Log;

import com.brivibex.poems.quotemultigetcountesinfo.PriceList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import utils.MSFLog;

public class WatchlistCounter implements Comparable<WatchlistCounter> {

    /**
     * Identity and display strings. Inside the class only their setters write them, and none has a
     * default, so each stays null until set. No setter checks or trims its argument.
     */
    private String counterID;
    private String name;
    private String code;
    private String symbol;
    private String market;
    private String index;
    private String oldIndex;
    private String exchange;
    private String product;
    private String nameDisplay;
    private String exchangeDisplay;
    private String globalChartExchange;

    private String pmpTopic;

    /**
     * Every boolean here starts false; the ones without an initializer get Java's default false as
     * well. No comparator or other method in the class reads them. In particular, isAscending does
     * not steer sorting, since the direction comes from which comparator field the caller uses.
     */
    private boolean isAscending = false;
    private boolean isLTPStreamingFlashRequired = false;
    private boolean isBidStreamingFlashRequired = false;
    private boolean isAskStreamingFlashRequired = false;
    private boolean closingAuctionPriceStreamingFlashRequired;
    private boolean closingAuctionPriceRed;
    private boolean isLTPRed = false;
    private boolean isBidRed = false;
    private boolean isAskRed = false;
    private boolean streaming = false;
    private String productIcon;
    private String delayIndicator;

    /**
     * Two separate arrow flags with no link between them; setting upArrow leaves upArrowFX as it
     * was, and the other way round.
     */
    private boolean upArrowFX;
    private boolean upArrow;

    /**
     * From here down the flags come in pairs per column, a Red flag and a StreamingFlashRequired
     * flag. Each pair is two independent fields: setting one never changes the other, and nothing
     * resets either, so a flag keeps its last set value until a setter changes it.
     */
    private boolean openRed;
    private boolean openStreamingFlashRequired;

    private boolean highRed;
    private boolean highStreamingFlashRequired;

    private boolean lowRed;
    private boolean lowStreamingFlashRequired;

    private boolean prevCloseRed;
    private boolean prevCloseStreamingFlashRequired;

    private boolean volKRed;
    private boolean volKStreamingFlashRequired;

    private boolean SVolKRed;
    private boolean SVolKStreamingFlashRequired;

    private boolean BVolKRed;
    private boolean BVolKStreamingFlashRequired;

    private boolean changeRed;
    private boolean changeStreamingFlashRequired;

    private boolean changePercentRed;
    private boolean changePercentStreamingFlashRequired;

    private boolean disableArrow;

    /**
     * Package-private, so classes in the same package may read or replace it directly without the
     * accessors. It starts as an empty ArrayList, so getColumnValues returns null only if null is
     * stored into it.
     */
    List<String>          columnValues = new ArrayList<String>();

    /**
     * May be null. The asset and currency comparators check for this, and the price and return
     * comparators treat it as NaN. In the VolK and investment comparators, a null throws inside
     * their try block and ends in the catch.
     */
    private PriceList priceList;

    public String getOldIndex() {
        return oldIndex;
    }

    public void setOldIndex(String oldIndex) {
        this.oldIndex = oldIndex;
    }

    public boolean isAscending() {
        return isAscending;
    }

    public void setAscending(boolean ascending) {
        isAscending = ascending;
    }

    /**
     * Returns the live list, not a copy: adding to or clearing the result changes this object's
     * column values.
     */
    public List<String> getColumnValues() {
        return columnValues;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here too. Passing null leaves the field null.
     */
    public void setColumnValues(List<String> columnValues) {
        this.columnValues = columnValues;
    }

    public String getGlobalChartExchange() {
        return globalChartExchange;
    }

    public void setGlobalChartExchange(String globalChartExchange) {
        this.globalChartExchange = globalChartExchange;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getExchangeDisplay() {
        return exchangeDisplay;
    }

    public void setExchangeDisplay(String exchangeDisplay) {
        this.exchangeDisplay = exchangeDisplay;
    }

    /**
     * Returns the same PriceList object the comparators read, so changing its values between sorts
     * changes the sort keys on the next sort.
     */
    public PriceList getPriceList() {
        return priceList;
    }

    /**
     * Replacing the PriceList takes effect on the next comparison. Null is accepted here, and each
     * comparator family handles it as the note on the field describes.
     */
    public void setPriceList(PriceList priceList) {
        this.priceList = priceList;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public boolean isLTPStreamingFlashRequired() {
        return isLTPStreamingFlashRequired;
    }

    public void setLTPStreamingFlashRequired(boolean LTPStreamingFlashRequired) {
        isLTPStreamingFlashRequired = LTPStreamingFlashRequired;
    }

    public boolean isBidStreamingFlashRequired() {
        return isBidStreamingFlashRequired;
    }

    public void setBidStreamingFlashRequired(boolean bidStreamingFlashRequired) {
        isBidStreamingFlashRequired = bidStreamingFlashRequired;
    }

    public boolean isAskStreamingFlashRequired() {
        return isAskStreamingFlashRequired;
    }

    public void setAskStreamingFlashRequired(boolean askStreamingFlashRequired) {
        isAskStreamingFlashRequired = askStreamingFlashRequired;
    }

    public void setClosingAuctionPriceStreamingFlashRequired(boolean closingAuctionPriceStreamingFlashRequired) {
        this.closingAuctionPriceStreamingFlashRequired = closingAuctionPriceStreamingFlashRequired;
    }

    public boolean isClosingAuctionPriceStreamingFlashRequired() {
        return closingAuctionPriceStreamingFlashRequired;
    }

    public void setClosingAuctionPriceRed(boolean closingAuctionPriceRed) {
        this.closingAuctionPriceRed = closingAuctionPriceRed;
    }

    public boolean isClosingAuctionPriceRed() {
        return closingAuctionPriceRed;
    }

    /**
     * Parses the text only to see whether parsing fails. The parsed value is thrown away and the
     * method returns nothing, so its sole effect is an error log with the stack trace when val is
     * null or not a number; a caller learns nothing from it.
     */
    private static void isDouble(String val) {
        try {
            Double.parseDouble(val);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Turns formatted numeric text into a Double, or into NaN when it cannot. Each strip string is
     * removed from val before parsing: "1,023.50" with strip "," becomes "1023.50" and returns
     * 1023.5, while "n/a" returns NaN. Double.compareTo ranks NaN above every number and equal to
     * itself, so callers never throw on bad text. Ascending sorts put unparsable entries after all
     * numbers; descending sorts put them before.
     */
    private static Double parseOrNaN(String val, String... strips) {
        try {
            // Strips run in the order given, and String.replace removes every literal occurrence,
            // not just the first. A null val throws here on the first strip and ends as NaN.
            for (String strip : strips) {
                val = val.replace(strip, "");
            }
            // Double.parseDouble ignores leading and trailing whitespace, so " 12.5 " parses as
            // 12.5. Any other leftover character, such as a currency sign, makes it throw. With no
            // strips given, a null val throws here instead.
            return Double.parseDouble(val);
        } catch (Exception e) {
            return Double.NaN;
        }
    }

    public boolean isLTPRed() {
        return isLTPRed;
    }

    public void setLTPRed(boolean LTPRed) {
        isLTPRed = LTPRed;
    }

    public boolean isBidRed() {
        return isBidRed;
    }

    public void setBidRed(boolean bidRed) {
        isBidRed = bidRed;
    }

    public boolean isAskRed() {
        return isAskRed;
    }

    public void setAskRed(boolean askRed) {
        isAskRed = askRed;
    }

    public String getNameDisplay() {
        return nameDisplay;
    }

    public void setNameDisplay(String nameDisplay) {
        this.nameDisplay = nameDisplay;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    public boolean isUpArrowFX() {
        return upArrowFX;
    }

    public void setUpArrowFX(boolean upArrowFX) {
        this.upArrowFX = upArrowFX;
    }

    public boolean isUpArrow() {
        return upArrow;
    }

    public void setUpArrow(boolean upArrow) {
        this.upArrow = upArrow;
    }

    public boolean isOpenRed() {
        return openRed;
    }

    public void setOpenRed(boolean openRed) {
        this.openRed = openRed;
    }

    public boolean isOpenStreamingFlashRequired() {
        return openStreamingFlashRequired;
    }

    public void setOpenStreamingFlashRequired(boolean openStreamingFlashRequired) {
        this.openStreamingFlashRequired = openStreamingFlashRequired;
    }

    public boolean isHighRed() {
        return highRed;
    }

    public void setHighRed(boolean highRed) {
        this.highRed = highRed;
    }

    public boolean isHighStreamingFlashRequired() {
        return highStreamingFlashRequired;
    }

    public void setHighStreamingFlashRequired(boolean highStreamingFlashRequired) {
        this.highStreamingFlashRequired = highStreamingFlashRequired;
    }

    public boolean isLowRed() {
        return lowRed;
    }

    public boolean isLowStreamingFlashRequired() {
        return lowStreamingFlashRequired;
    }

    public void setLowRed(boolean lowRed) {
        this.lowRed = lowRed;
    }

    public void setLowStreamingFlashRequired(boolean lowStreamingFlashRequired) {
        this.lowStreamingFlashRequired = lowStreamingFlashRequired;
    }

    public boolean isBVolKRed() {
        return BVolKRed;
    }

    public boolean isBVolKStreamingFlashRequired() {
        return BVolKStreamingFlashRequired;
    }

    public void setBVolKRed(boolean BVolKRed) {
        this.BVolKRed = BVolKRed;
    }

    public void setBVolKStreamingFlashRequired(boolean BVolKStreamingFlashRequired) {
        this.BVolKStreamingFlashRequired = BVolKStreamingFlashRequired;
    }

    public void setPrevCloseRed(boolean prevCloseRed) {
        this.prevCloseRed = prevCloseRed;
    }

    public boolean isPrevCloseRed() {
        return prevCloseRed;
    }

    public boolean isPrevCloseStreamingFlashRequired() {
        return prevCloseStreamingFlashRequired;
    }

    public void setPrevCloseStreamingFlashRequired(boolean prevCloseStreamingFlashRequired) {
        this.prevCloseStreamingFlashRequired = prevCloseStreamingFlashRequired;
    }

    public boolean isSVolKRed() {
        return SVolKRed;
    }

    public boolean isSVolKStreamingFlashRequired() {
        return SVolKStreamingFlashRequired;
    }

    public void setSVolKRed(boolean SVolKRed) {
        this.SVolKRed = SVolKRed;
    }

    public void setSVolKStreamingFlashRequired(boolean SVolKStreamingFlashRequired) {
        this.SVolKStreamingFlashRequired = SVolKStreamingFlashRequired;
    }

    public boolean isVolKRed() {
        return volKRed;
    }

    public boolean isVolKStreamingFlashRequired() {
        return volKStreamingFlashRequired;
    }

    public void setVolKRed(boolean volKRed) {
        this.volKRed = volKRed;
    }

    public void setVolKStreamingFlashRequired(boolean volKStreamingFlashRequired) {
        this.volKStreamingFlashRequired = volKStreamingFlashRequired;
    }

    public void setChangeRed(boolean changeRed) {
        this.changeRed = changeRed;
    }

    public boolean isChangeRed() {
        return changeRed;
    }

    public boolean isChangeStreamingFlashRequired() {
        return changeStreamingFlashRequired;
    }

    public void setChangeStreamingFlashRequired(boolean changeStreamingFlashRequired) {
        this.changeStreamingFlashRequired = changeStreamingFlashRequired;
    }

    public boolean isChangePercentStreamingFlashRequired() {
        return changePercentStreamingFlashRequired;
    }

    public boolean isChangePercentRed() {
        return changePercentRed;
    }

    public void setChangePercentStreamingFlashRequired(boolean changePercentStreamingFlashRequired) {
        this.changePercentStreamingFlashRequired = changePercentStreamingFlashRequired;
    }

    public void setChangePercentRed(boolean changePercentRed) {
        this.changePercentRed = changePercentRed;
    }

    public void setDisableArrow(boolean disableArrow) {
        this.disableArrow = disableArrow;
    }

    public boolean isDisableArrow() {
        return disableArrow;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    /**
     * Always reports equal, so natural-order sorting does nothing: a stable sort such as
     * Collections.sort keeps the list in its existing order. A TreeSet or TreeMap relying on this
     * ordering would treat every counter as a duplicate of the first one added.
     */
    @Override
    public int compareTo(WatchlistCounter another) {
        return 0;
    }

    /**
     * Orders by nameDisplay, not by the symbol field, using String.compareTo. That comparison
     * works on UTF-16 code units and is case-sensitive, so "Zeta" sorts before "alpha" because 'Z'
     * (90) is below 'a' (97).
     */
    public static Comparator<WatchlistCounter> SORT_BY_SYMBOL_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                // A null display name on either side ends the comparison with 0, the same result
                // as two equal names, and nothing is logged.
                if(lhs.nameDisplay == null || rhs.nameDisplay == null) {
                    return 0;
                }
                return lhs.nameDisplay.compareTo(rhs.nameDisplay);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }
        }
    };

    /**
     * Same null handling as the ascending version, with the operands swapped. With lhs "B" and rhs
     * "A" it returns "A".compareTo("B"), a negative number, so B sorts first.
     */
    public static Comparator<WatchlistCounter> SORT_BY_SYMBOL_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                if(lhs.nameDisplay == null || rhs.nameDisplay == null) {
                    return 0;
                }
                return rhs.nameDisplay.compareTo(lhs.nameDisplay);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }
        }
    };

    /**
     * Reads the product field directly with no null guard. A null product on either side makes
     * String.compareTo throw: on lhs as the receiver, on rhs as the argument.
     */
    public static Comparator<WatchlistCounter> SORT_BY_PRODUCT_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                return lhs.product.compareTo(rhs.product);
            } catch (Exception e) {
                // Logged with the full stack trace through MSFLog on every failed comparison, so a
                // list with several null products logs once per comparison that touches them; the
                // pair then counts as equal.
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }
        }
    };

    /**
     * Reverse of the product ascending order, with the same logged fall-back to 0 on any null.
     */
    public static Comparator<WatchlistCounter> SORT_BY_PRODUCT_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                return rhs.product.compareTo(lhs.product);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }
        }
    };

    /**
     * Compares whatever getCounterName returns by its own compareTo. There is no guard, so a null
     * PriceList on either side, or a null name on the lhs side, throws, is logged, and the pair
     * then counts as equal.
     */
    public static Comparator<WatchlistCounter> SORT_BY_COUNTERNAME_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                return lhs.priceList.getCounterName().compareTo(rhs.priceList.getCounterName());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Descending twin of the counter-name order. Its receiver is the rhs name, so here it is a
     * null rhs name that surely throws.
     */
    public static Comparator<WatchlistCounter> SORT_BY_COUNTERNAME_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                return rhs.priceList.getCounterName().compareTo(lhs.priceList.getCounterName());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Parses VolK text directly with Double.parseDouble after removing commas, not through
     * parseOrNaN, so the failure path differs from the price columns. Bad or missing text throws,
     * is logged, and the pair compares as 0 instead of sorting after the numbers.
     */
    public static Comparator<WatchlistCounter> SORT_BY_VOLK_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {

            try {
                // Example: "12,345.6" becomes "12345.6" and parses to 12345.6, while "1.2K" would
                // throw because the letter is left in.
                Double lhsDouble = Double.parseDouble(lhs.getPriceList().getVolK().replace(",", ""));
                Double rhsDouble = Double.parseDouble(rhs.getPriceList().getVolK().replace(",", ""));
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Same parsing and 0-on-failure as the ascending VolK order, with the Double comparison
     * reversed so larger volumes come first.
     */
    public static Comparator<WatchlistCounter> SORT_BY_VOLK_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = Double.parseDouble(lhs.getPriceList().getVolK().replace(",", ""));
                Double rhsDouble = Double.parseDouble(rhs.getPriceList().getVolK().replace(",", ""));
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Last-done price ordering. Commas are stripped before parsing, so "1,023.50" becomes 1023.5
     * and sorts after "998.00". Parse failures and a null PriceList count as NaN and sort last.
     */
    public static Comparator<WatchlistCounter> SORT_BY_LASTDONE_ASCENIDNG = new Comparator<WatchlistCounter>() {
        // The catch here returns 1, placing lhs after rhs. Since parseOrNaN never throws, it is
        // reached, for example, when lhs or rhs itself is null and its getPriceList call fails.
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                // The ternary checks getPriceList before calling getLastDone and hands null to
                // parseOrNaN, which turns it into NaN rather than throwing.
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getLastDone(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getLastDone(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                // Returning 1 tells the sort that lhs is greater, whichever side caused the
                // exception.
                return 1;
            }

        }
    };

    /**
     * Operands are swapped, so Double.compareTo's NaN-is-largest rule now puts unparsable or
     * missing last-done prices first: values 5, NaN and 2 sort as NaN, 5, 2.
     */
    public static Comparator<WatchlistCounter> SORT_BY_LASTDONE_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getLastDone(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getLastDone(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Closing auction price, with the same comma stripping and NaN handling as last-done.
     * "2,150.00" becomes 2150.0, and entries with no PriceList or with unparsable text follow
     * every numeric one.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CLOSINGAUCTIONPRICE_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getClosingAuctionPrice(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getClosingAuctionPrice(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Reversed closing-auction order; missing or unparsable prices come first, ahead of the
     * largest price.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CLOSINGAUCTIONPRICE_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getClosingAuctionPrice(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getClosingAuctionPrice(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Change values keep their sign through parsing, so "-0.50" sorts before "0.25".
     * Double.compareTo also ranks -0.0 below 0.0, so "-0.00" sorts before "0.00" even though the
     * two are numerically equal.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CHANGE_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getChange(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getChange(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Largest rise first down to largest fall, with unparsable values ahead of all of them.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CHANGE_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getChange(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getChange(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Only the percent sign is stripped here, so "-2.35%" parses as -2.35. A grouping comma is
     * left in, so a value such as "1,200%" fails to parse, counts as NaN and sorts last.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CHANGE_PERCENTAGE_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                // The strip list here is "%" alone, unlike the one-year and three-year returns,
                // which strip both "%" and ",".
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getChangePercent(), "%");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getChangePercent(), "%");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Reversed percentage order. "+3.1%" parses as 3.1, because Double.parseDouble accepts a
     * leading plus, and comes before "-2.35%"; NaN entries lead the list.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CHANGE_PERCENTAGE_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getChangePercent(), "%");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getChangePercent(), "%");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * SVolK text with commas stripped through parseOrNaN. Unlike the VolK comparators, a bad value
     * here becomes NaN and sorts after the numbers instead of comparing as 0.
     */
    public static Comparator<WatchlistCounter> SORT_BY_SVOLK_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getSVolK(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getSVolK(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending SVolK; NaN values sort before the largest volume, whereas in the VolK descending
     * order a failed parse simply compares as equal.
     */
    public static Comparator<WatchlistCounter> SORT_BY_SVOLK_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getSVolK(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getSVolK(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * High price, comma stripped, NaN for missing or bad text. "1,005.5" and "998" give 1005.5 and
     * 998.0, so 998 comes first.
     */
    public static Comparator<WatchlistCounter> SORT_BY_HIGH_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getHigh(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getHigh(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending high price; with 1005.5, NaN and 998 the order is NaN, 1005.5, 998.
     */
    public static Comparator<WatchlistCounter> SORT_BY_HIGH_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getHigh(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getHigh(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Opening price with the shared parse-and-compare pattern. Each pair carries its own copy of
     * that pattern, so a change to how one column parses does not reach the others.
     */
    public static Comparator<WatchlistCounter> SORT_BY_OPEN_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getOpen(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getOpen(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending opening price; unparsable values come first.
     */
    public static Comparator<WatchlistCounter> SORT_BY_OPEN_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getOpen(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getOpen(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Ask price, comma stripped. Only commas are removed, so a currency sign or a space inside the
     * number makes the text unparsable, and the row sorts last.
     */
    public static Comparator<WatchlistCounter> SORT_BY_ASK_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getAsk(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getAsk(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending ask price. Rows with no PriceList come first alongside unparsable ones, as both
     * become NaN.
     */
    public static Comparator<WatchlistCounter> SORT_BY_ASK_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getAsk(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getAsk(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Previous close, same parsing. "0.005" and "0.01" compare by value, 0.005 first, not by text
     * length.
     */
    public static Comparator<WatchlistCounter> SORT_BY_PREV_CLOSE_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getPrevClose(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getPrevClose(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending previous close, with NaN entries leading.
     */
    public static Comparator<WatchlistCounter> SORT_BY_PREV_CLOSE_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getPrevClose(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getPrevClose(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Bid price, comma stripped, NaN for missing or bad text.
     */
    public static Comparator<WatchlistCounter> SORT_BY_BID_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                // Logs on every call. A sort calls compare many times, roughly n log n for n rows,
                // so one sort of a long list writes many of these lines.
                MSFLog.msg("CHANGING:: BID");
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getBid(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getBid(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Reverse bid order; NaN bids come first.
     */
    public static Comparator<WatchlistCounter> SORT_BY_BID_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                // Also logged on every comparison, with text that tells this direction apart from
                // the ascending one.
                MSFLog.msg("CHANGING:: BID DES");
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getBid(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getBid(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * BVolK through parseOrNaN with commas stripped, so it shares the NaN rule of SVolK rather
     * than the 0-on-failure rule of VolK.
     */
    public static Comparator<WatchlistCounter> SORT_BY_BVOLK_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getBVolK(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getBVolK(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending BVolK; NaN values lead, then the largest volume.
     */
    public static Comparator<WatchlistCounter> SORT_BY_BVOK_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getBVolK(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getBVolK(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Low price, same pattern as high: comma stripped, NaN after all numbers.
     */
    public static Comparator<WatchlistCounter> SORT_BY_LOW_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getLow(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getLow(), ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending low price; NaN values come first.
     */
    public static Comparator<WatchlistCounter> SORT_BY_LOW_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getLow(), ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getLow(), ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * One-year return with both "%" and "," stripped, percent first. "1,250.5%" becomes "1,250.5",
     * then "1250.5", giving 1250.5. The order of the two strips does not change the result, since
     * each removes a different character.
     */
    public static Comparator<WatchlistCounter> SORT_BY_ONE_YEAR_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getOneYearReturn(), "%", ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getOneYearReturn(), "%", ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending one-year return. "-12.0%" sorts after "3.4%", and NaN entries come before both.
     */
    public static Comparator<WatchlistCounter> SORT_BY_ONE_YEAR_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getOneYearReturn(), "%", ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getOneYearReturn(), "%", ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Three-year return with the same two strips as the one-year return. "15%" and "9.75%" compare
     * as 15.0 and 9.75, so 9.75 comes first.
     */
    public static Comparator<WatchlistCounter> SORT_BY_THREE_YEAR_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getThreeYearReturn(), "%", ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getThreeYearReturn(), "%", ",");
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Descending three-year return; NaN entries lead.
     */
    public static Comparator<WatchlistCounter> SORT_BY_THREE_YEAR_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = parseOrNaN(lhs.getPriceList() == null ? null : lhs.getPriceList().getThreeYearReturn(), "%", ",");
                Double rhsDouble = parseOrNaN(rhs.getPriceList() == null ? null : rhs.getPriceList().getThreeYearReturn(), "%", ",");
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 1;
            }

        }
    };

    /**
     * Compares asset values by their own compareTo, with no parsing. A missing PriceList or a null
     * asset on either side returns 0 before any compareTo call, so those pairs never reach the
     * catch and nothing is logged for them.
     */
    public static Comparator<WatchlistCounter> SORT_BY_ASSET_YEAR_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                if((lhs.getPriceList() == null || lhs.getPriceList().getAsset() == null) || (rhs.getPriceList() == null || rhs.getPriceList().getAsset() == null))
                    return 0;
                return lhs.getPriceList().getAsset().compareTo(rhs.getPriceList().getAsset());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                // Reached when lhs or rhs is itself null, or when a PriceList call or compareTo
                // throws; the pair then counts as equal.
                return 0;
            }

        }
    };

    /**
     * Reverse asset order with the same guard. The 0 for a null side is the same in both
     * directions, so those pairs are not reversed.
     */
    public static Comparator<WatchlistCounter> SORT_BY_ASSET_YEAR_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                if((lhs.getPriceList() == null || lhs.getPriceList().getAsset() == null) || (rhs.getPriceList() == null || rhs.getPriceList().getAsset() == null))
                    return 0;
                return rhs.getPriceList().getAsset().compareTo(lhs.getPriceList().getAsset());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Currency values by their own compareTo, guarded the same way as the asset comparator: any
     * null on either side gives 0 without a log.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CURRENCY_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                if((lhs.getPriceList() == null || lhs.getPriceList().getCurrency() == null) || (rhs.getPriceList() == null || rhs.getPriceList().getCurrency() == null))
                    return 0;
                return lhs.getPriceList().getCurrency().compareTo(rhs.getPriceList().getCurrency());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Descending currency. The operands are swapped only in the compareTo call, after the shared
     * null guard.
     */
    public static Comparator<WatchlistCounter> SORT_BY_CURRENCY_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                if((lhs.getPriceList() == null || lhs.getPriceList().getCurrency() == null) || (rhs.getPriceList() == null || rhs.getPriceList().getCurrency() == null))
                    return 0;
                return rhs.getPriceList().getCurrency().compareTo(lhs.getPriceList().getCurrency());
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Minimum investment is parsed with Double.parseDouble after removing "%" and ",". replaceAll
     * takes a regular expression, but neither character is special in one, so each is removed
     * literally, as with replace; "5,000" becomes 5000.0.
     */
    public static Comparator<WatchlistCounter> SORT_BY_MIN_INVEST_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = Double.parseDouble(lhs.getPriceList().getMinInvestment().replaceAll("%", "").replaceAll(",", ""));
                Double rhsDouble = Double.parseDouble(rhs.getPriceList().getMinInvestment().replaceAll("%", "").replaceAll(",", ""));
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                // Any failure, from a null PriceList to text such as "N/A", is logged and gives 0,
                // so such rows compare equal to every other row rather than sorting to one end.
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Descending minimum investment; the 0-on-failure result is the same in both directions.
     */
    public static Comparator<WatchlistCounter> SORT_BY_MIN_INVEST_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = Double.parseDouble(lhs.getPriceList().getMinInvestment().replaceAll("%", "").replaceAll(",", ""));
                Double rhsDouble = Double.parseDouble(rhs.getPriceList().getMinInvestment().replaceAll("%", "").replaceAll(",", ""));
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * SubInvestment text, parsed the same way as MinInvestment: "%" and "," removed, then
     * Double.parseDouble, so "1,000.00" gives 1000.0.
     */
    public static Comparator<WatchlistCounter> SORT_BY_SUB_INVEST_ASCENIDNG = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = Double.parseDouble(lhs.getPriceList().getSubInvestment().replaceAll("%", "").replaceAll(",", ""));
                Double rhsDouble = Double.parseDouble(rhs.getPriceList().getSubInvestment().replaceAll("%", "").replaceAll(",", ""));
                return lhsDouble.compareTo(rhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };

    /**
     * Reverse of the SubInvestment order; bad or missing values are logged and compare as 0 in
     * both directions.
     */
    public static Comparator<WatchlistCounter> SORT_BY_SUB_INVEST_DESCENDING = new Comparator<WatchlistCounter>() {
        @Override
        public int compare(WatchlistCounter lhs, WatchlistCounter rhs) {
            try {
                Double lhsDouble = Double.parseDouble(lhs.getPriceList().getSubInvestment().replaceAll("%", "").replaceAll(",", ""));
                Double rhsDouble = Double.parseDouble(rhs.getPriceList().getSubInvestment().replaceAll("%", "").replaceAll(",", ""));
                return rhsDouble.compareTo(lhsDouble);
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return 0;
            }

        }
    };
}
