package chart.chart.msfindicators;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson mapping of one element of "IndicatorList": the overlays ("Overlays") and the indicators
 * ("Indicators"). An element may hold only one of the two; the other list then stays empty.
 */
public class IndicatorList {
    @SerializedName("Overlays")
    @Expose
    private List<Overlay> overlays = new ArrayList<Overlay>();
    @SerializedName("Indicators")
    @Expose
    private List<Indicator> indicators = new ArrayList<Indicator>();

    /**
     * @return The overlays
     */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    /**
     * @return The indicators
     */
    public List<Indicator> getIndicators() {
        return indicators;
    }
}
